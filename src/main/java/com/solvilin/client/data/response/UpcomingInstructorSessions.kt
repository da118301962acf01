package com.solvilin.client.data.response

import java.io.Serializable

/**
 * An upcoming session of an instructor; the digital* fields are its times in the device's zone.
 */
data class UpcomingInstructorSessions(
    var sessionDate: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var timezone: String = "",
    var digitalSessionDate: String = "",
    var digitalStartTime: String = "",
    var digitalEndTime: String = "",
    var digitalTimeZone: String = ""
) : Serializable
