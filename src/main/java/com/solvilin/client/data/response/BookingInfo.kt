package com.solvilin.client.data.response

/**
 * Result of booking a session; callers only need to know it succeeded, the message says so.
 * unConfirmedPaymentID names a payment held because the session filled up (then it is an error).
 */
data class BookingInfo(var message: String = "", var unConfirmedPaymentID: String? = null)
