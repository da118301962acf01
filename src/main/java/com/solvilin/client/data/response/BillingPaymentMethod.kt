package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A stored payment method: paymentMethodType is one of the PaymentMethodType names ("visa",
 * "bank", ...), paymentMethodLast4 the card's last four digits, banklast4 the bank account's.
 */
data class BillingPaymentMethod(
    var paymentMethodType: String = "",
    var paymentMethodLast4: String = "",
    var banklast4: String = ""
) : Serializable
