package com.solvilin.client.data.response

/**
 * The site's gift cards and designs, and whether a recipient must be given.
 */
data class GiftCardTypeInfo(
    var giftCards: ArrayList<GiftCards> = ArrayList(),
    var designs: ArrayList<CardDesigns> = ArrayList(),
    var recipientRequired: Boolean = false
)
