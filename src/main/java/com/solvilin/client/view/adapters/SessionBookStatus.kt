/*
 * Names the server's booking status strings as enum constants. Each value is in camel case, unlike
 * the capitalised constant names, so matching must use value.
 */
package com.solvilin.client.view.adapters

/**
 * The member's own booking state for a session; [value] is the bookingStatus string the server
 * sends (empty when not booked).
 */
enum class SessionBookStatus(val value: String) {
    Booked("booked"), WaitList("waitlist"), WaitListConfirmation("waitlistConfirmation"), CheckedIn("checkedIn"),
    Invite("invite"), AwaitingConfirmation("awaitingConfirmation"), LateCancel("lateCancel"), InEligible("inEligible")
}
