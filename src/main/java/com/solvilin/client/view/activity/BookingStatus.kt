/*
 * Lowercased booking status strings that the Block live screens compare against.
 */
package com.solvilin.client.view.activity

/**
 * A session's booking status as the Block live screens compare it: the server's bookingStatus
 * lowercased ("checkedIn" becomes "checkedin").
 */
enum class BookingStatus(val value: String) {
    Booked("booked"),
    CheckedIn("checkedin")
}
