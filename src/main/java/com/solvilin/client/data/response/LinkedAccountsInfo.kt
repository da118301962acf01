package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A buddy account linked to the member. buddyBookingStatus is the buddy's status for the session
 * at hand ("booked", "waitlist", "checkedIn", ...), empty when not booked.
 */
data class LinkedAccountsInfo(
    var buddyID: String = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var buddyImageUrl: String = "",
    var buddyBookingStatus: String = ""
) : Serializable
