package com.solvilin.client.challenges.data.network

/**
 * How a challenge starts, as in its startType: a fixed challenge starts on its startDate.
 */
enum class ChType(val value: String) { Fixed("Fixed") }
