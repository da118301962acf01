/*
 * Lists gift-card designs with a tick on the selected one and reports each chosen design.
 * selectedPosition is the only selection state. onBindViewHolder ticks the row whose position
 * matches it, and each tap moves it and rebinds both the old row and the new row.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.data.response.CardDesigns
import com.solvilin.client.databinding.LayoutGiftcardDesignRowBinding
import com.solvilin.client.view.callbacks.GiftCardTypeListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/** The designs a gift card can be sent with; exactly one is ticked, starting with selectedDesignID. */
class GiftCardDesignAdapter(
    private val mContext: Activity,
    private val listener: GiftCardTypeListener,
    private val designs: ArrayList<CardDesigns>,
    selectedDesignID: String
) : RecyclerView.Adapter<GiftCardDesignAdapter.ViewHolder>() {

    /**
     * indexOfFirst gives -1 when no design has the given id, so the first design is ticked
     * instead; for an empty list the value is 0, but no row exists to show it.
     */
    private var selectedPosition = designs.indexOfFirst { it.designID == selectedDesignID }.coerceAtLeast(0)

    inner class ViewHolder(val binding: LayoutGiftcardDesignRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutGiftcardDesignRowBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun getItemCount() = designs.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val design = designs[position]
        Glide.with(mContext).load(design.image).into(holder.binding.giftCardDesignCover)
        holder.binding.giftCheckBox.setChecked(position == selectedPosition, false)
        holder.binding.giftCardDesignBlockLayout.setOnSingleClickListener {
            val previous = selectedPosition
            // bindingAdapterPosition is read at tap time, so it follows the row even if items
            // moved after binding. Tapping the design that is already ticked keeps it ticked and
            // notifies the same row twice.
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            // The listener is always told true, because a tap here can only select a design, never
            // clear one.
            listener.onGiftCardDesignsRecyclerClick(true, design)
        }
    }
}
