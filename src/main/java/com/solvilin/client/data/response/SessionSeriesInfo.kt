package com.solvilin.client.data.response

import java.io.Serializable

/**
 * One date of a session series that can be booked in one go; digitalSessionDate is that date in
 * the device's zone.
 */
data class SessionSeriesInfo(
    var sessionDate: String = "",
    var digitalSessionDate: String = ""
) : Serializable
