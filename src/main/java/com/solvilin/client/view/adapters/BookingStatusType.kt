/*
 * Pairs each My bookings state with its status string; WaitList and WaitListConfirmation are
 * separate states with separate strings.
 */
package com.solvilin.client.view.adapters

/**
 * The states a row of My bookings can be in; [value] is the booking's bookingStatus string.
 */
enum class BookingStatusType(val value: String) {
    Booked("booked"), WaitList("waitlist"), WaitListConfirmation("waitlistConfirmation"), CheckedIn("checkedIn"),
    Invite("invite"), AwaitingConfirmation("awaitingConfirmation"), Canceled("canceled")
}
