package com.solvilin.client.challenges.data.network

/**
 * The sections of the member's challenge list; the ordinal is the list's view type.
 */
enum class ChStatus { Active, Attended }
