package com.solvilin.client.data.response

/**
 * The member's billing details: saved payment methods (the first is shown), account credit and
 * whether the credit is used for recurring payments.
 */
data class BillingInfo(
    var paymentMethod: ArrayList<BillingPaymentMethod>? = null,
    var accountCredit: Double = 0.0,
    var accountCreditRecurring: Boolean = false
)
