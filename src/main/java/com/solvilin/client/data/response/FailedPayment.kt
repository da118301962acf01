package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A payment that failed; invoiceID is what a retry checks out again, at siteID.
 */
data class FailedPayment(
    var invoiceID: String = "",
    var siteID: String = "",
    var siteName: String = "",
    var paymentDate: String = "",
    var paymentDescription: String = "",
    var paymentAmount: Double = 0.0,
    var paymentMethod: BillingPaymentMethod = BillingPaymentMethod()
) : Serializable
