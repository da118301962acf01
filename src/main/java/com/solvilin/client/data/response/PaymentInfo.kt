package com.solvilin.client.data.response

/**
 * The checkout summary the payment screen shows before buying a package, a session, a gift card
 * or paying an invoice. amountDetails are the lines above the total (key is the line's label,
 * e.g. "Account credit" or "Promo code", value its amount); paymentMethod is the member's stored
 * card or bank account, with an empty paymentMethodType when there is none.
 */
data class PaymentInfo(
    var type: String = "",
    var packageID: String = "",
    var packageName: String = "",
    var billingCycle: String = "",
    var billingDate: String = "",
    var sessionID: String = "",
    var sessionName: String = "",
    var sessionDate: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var instructor: String = "",
    var siteName: String = "",
    var giftCardID: String = "",
    var giftCardName: String = "",
    var giftCardAmount: Double = 0.0,
    var paymentName: String = "",
    var invoiceDate: String = "",
    var promoCodeApplied: Boolean = false,
    var promoCodeValue: Double = 0.0,
    var accountCreditApplied: Boolean = false,
    var accountCredits: Double = 0.0,
    var accountCreditsUsed: Double = 0.0,
    var firstPayment: Boolean = false,
    var referralID: String = "",
    var amountDetails: ArrayList<AmountDetail> = ArrayList(),
    var total: Double = 0.0,
    var paymentMethod: PaymentMethod = PaymentMethod()
) {
    /** One line of the amount breakdown. */
    data class AmountDetail(var key: String = "", var value: Double = 0.0)

    /**
     * The stored payment method. paymentMethodType is a PaymentMethodType value ("bank" for a
     * bank account); paymentGatewayID tells which billing gateway holds it.
     */
    data class PaymentMethod(
        var paymentMethodType: String = "",
        var paymentMethodLast4: String = "",
        var banklast4: String = "",
        var paymentGatewayID: Int = 0
    )
}
