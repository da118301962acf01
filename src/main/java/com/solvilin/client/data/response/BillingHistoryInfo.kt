package com.solvilin.client.data.response

/**
 * One past payment; status "Processing" marks one still in progress, refund lists what was paid
 * back.
 */
data class BillingHistoryInfo(
    var description: String = "",
    var amount: Double = 0.0,
    var paymentDate: String = "",
    var siteName: String = "",
    var accountCredit: Double = 0.0,
    var status: String = "",
    var paymentMethod: ArrayList<BillingPaymentMethod> = ArrayList(),
    var refund: ArrayList<BillingRefundInfo> = ArrayList()
)

/**
 * An amount refunded on a payment and the date of the refund.
 */
data class BillingRefundInfo(var amount: Double = 0.0, var date: String = "")
