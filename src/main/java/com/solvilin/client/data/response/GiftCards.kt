/*
 * Holds one gift card entry as an immutable Serializable record, compared and copied by data-class
 * rules.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class GiftCards(
    val giftCardID: String,
    val type: String,
    val name: String,
    val value: Double,
    val amount: Double,
    val defaultDesignID: String,
    val soldOnline: Boolean
): Serializable
