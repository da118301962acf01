package com.solvilin.client.view.activity

/**
 * Where the policies screen was opened from; its ordinal travels in the "policyScreenType" extra.
 */
enum class PolicyScreenType { FromLogin }
