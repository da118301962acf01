/*
 * Types and designs report through separate methods of the same shape: the ticked flag first, then
 * the chosen object.
 */
package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.CardDesigns
import com.solvilin.client.data.response.GiftCards

/** Told when a gift card type or a gift card design is ticked (isSelected) or unticked. */
interface GiftCardTypeListener {
    fun onGiftCardTypeRecyclerClick(isSelected: Boolean, giftCardInfo: GiftCards)
    fun onGiftCardDesignsRecyclerClick(isSelected: Boolean, giftCardDesignsInfo: CardDesigns)
}
