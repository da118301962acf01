package com.solvilin.client.data.response

import java.io.Serializable

/**
 * One coming bill of a membership: its amount and date.
 */
data class NextBillingDetailInfo(
    var billingPrice: Double? = null,
    var billingDate: String? = null
) : Serializable
