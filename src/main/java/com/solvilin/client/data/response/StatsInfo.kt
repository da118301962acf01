package com.solvilin.client.data.response

/**
 * The member's attendance figures: lifetime and last-30-day sessions, join date, how many
 * locations and instructors they visited, and one entry per month of the last year.
 */
data class StatsInfo(
    var sessionsLifetime: String = "",
    var sessions30days: Int = 0,
    var joinDate: String = "",
    var totalLocations: String = "",
    var totalInstructors: String = "",
    var last12months: ArrayList<LastTwelvemonths> = ArrayList()
)
