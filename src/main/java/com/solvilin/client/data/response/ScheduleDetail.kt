package com.solvilin.client.data.response

import java.io.Serializable

/**
 * One occurrence of a continuous session; the digital* fields are its times in the device's zone.
 */
data class ScheduleDetail(
    var sessionDate: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var digitalSessionDate: String = "",
    var digitalStartTime: String = "",
    var digitalEndTime: String = ""
) : Serializable
