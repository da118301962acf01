package com.solvilin.client.data.response

import java.io.Serializable

/**
 * What the slide-to-check-in screen shows of the booked session, and the booking it checks in.
 */
data class SessionCheckInData(
    var bookingID: String = "",
    var sessionName: String = "",
    var instructorName: String = "",
    var siteName: String = "",
    var roomName: String = "",
    var sessionTime: String = "",
    var digitalSessionTime: String = "",
    var duration: String = ""
) : Serializable
