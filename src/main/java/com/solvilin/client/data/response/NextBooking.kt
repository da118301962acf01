package com.solvilin.client.data.response

import java.io.Serializable

/**
 * The member's next booked session, as the home payload lists it.
 */
data class NextBooking(
    var bookingID: String = "",
    var sessionID: String = "",
    var sessionName: String = "",
    var sessionDate: String = "",
    var startTime: String = "",
    var siteName: String = ""
) : Serializable
