/*
 * Lists gift cards as tickable rows and reports each tick or untick. selectedPosition is the only
 * selection state, and -1 means nothing is ticked. onBindViewHolder ticks the matching row, and a
 * tap flips the tapped row while clearing any other.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.GiftCards
import com.solvilin.client.databinding.LayoutGiftCardRowBinding
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.view.callbacks.GiftCardTypeListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The gift cards a member can buy, one tickable row each (its name and value); at most one is
 * ticked, and every tick or untick is told to the listener.
 */
class GiftCardTypeAdapter(
    private val mContext: Activity,
    private val listener: GiftCardTypeListener,
    private val giftCards: ArrayList<GiftCards>
) : RecyclerView.Adapter<GiftCardTypeAdapter.ViewHolder>() {

    private var selectedPosition = -1

    inner class ViewHolder(val binding: LayoutGiftCardRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutGiftCardRowBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun getItemCount() = giftCards.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val giftCard = giftCards[position]
        // The row header is the card's name, a bullet, then its value formatted by getPriceText.
        holder.binding.giftCardHeaderValue.text = "${giftCard.name} \u2022 ${giftCard.value.getPriceText()}"
        holder.binding.giftCheckBox.setChecked(position == selectedPosition, false)
        holder.binding.checkedLayout.setOnSingleClickListener {
            val wasSelected = holder.bindingAdapterPosition == selectedPosition
            val previous = selectedPosition
            // Example: with row 2 ticked, tapping row 2 sets -1 and tells the listener false.
            // Tapping row 4 instead sets 4, rebinds rows 2 and 4, and tells the listener true.
            selectedPosition = if (wasSelected) -1 else holder.bindingAdapterPosition
            // Skipped when nothing was ticked before, since -1 is not a row.
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(holder.bindingAdapterPosition)
            listener.onGiftCardTypeRecyclerClick(!wasSelected, giftCard)
        }
    }
}
