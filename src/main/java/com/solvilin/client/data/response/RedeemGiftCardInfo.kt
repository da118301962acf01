package com.solvilin.client.data.response

/**
 * Result of redeeming a gift card: the value added to the member's account credit and the
 * server's message.
 */
data class RedeemGiftCardInfo(var giftCardValue: Double = 0.0, var message: String = "")
