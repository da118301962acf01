package com.solvilin.client.data.response

/**
 * Result of booking a session; callers only need to know it succeeded, the message says so.
 */
data class BookingInfo(var message: String = "")
