package com.solvilin.client.data.response

/**
 * Outcome of a payment that could not complete as asked. errorType is a NetworkErrorType
 * ordinal; unConfirmedPaymentID names the payment held while the member decides on the waitlist.
 */
data class RefundResponseInfo(
    var errorType: Int = 0,
    var msg: String = "",
    var message: String? = null,
    var unConfirmedPaymentID: String? = null
)
