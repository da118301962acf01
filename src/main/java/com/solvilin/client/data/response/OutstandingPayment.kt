/*
 * Serializable record of one unpaid payment, holding its date, amount, description, site and type.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class OutstandingPayment(
    var paymentID: String,
    var paymentDate: String,
    var paymentAmount: Double,
    var paymentDescription: String,
    var siteName: String,
    var siteID: String,
    var type: String,
    var paymentType: String

):Serializable
