package com.solvilin.client.data.response

import java.io.Serializable

/**
 * The member's last attended session still waiting for feedback. sessionDate, startTime are in the
 * site's timeZone; the digital* fields are the device-zone copies.
 */
data class LastAttendanceFeedbackInfo(
    var sessionDate: String = "",
    var startTime: String = "",
    var timeZone: String = "",
    var digitalSessionDate: String = "",
    var digitalStartTime: String = "",
    var digitalTimeZone: String = ""
) : Serializable
