package com.solvilin.client.database

/**
 * A booked session as written to the device calendar, kept so the event can be found and removed
 * again: date, start and end times and timezone as the session gave them, and the event title.
 */
data class CalEvent(
    var eventTitle: String = "",
    var sessionDate: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var timezone: String = ""
)
