/*
 * Immutable record of one invoice: identifier, description, date and amount.
 */
package com.solvilin.client.data.response

data class OutstandingPaymentBillingInfo(
        val invoiceID : String,
        val invoiceDescription : String,
        val invoiceDate: String,
        val invoiceAmount: Double
)
