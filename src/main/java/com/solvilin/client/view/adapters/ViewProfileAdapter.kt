/*
 * Shows profile menu labels and passes the tapped label to ViewProfileListener.onClickItem. The
 * label text, not the position, identifies the item, so two equal labels look the same to the
 * listener.
 */
package com.solvilin.client.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.databinding.ViewProfileRowBinding
import com.solvilin.client.view.activity.ViewProfileListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The profile menu: one row per label; a tap passes the row's label to the listener.
 */
class ViewProfileAdapter(
    val context: Context,
    private val items: ArrayList<String>,
    private val viewProfileListener: ViewProfileListener
) : RecyclerView.Adapter<ViewProfileAdapter.ChildViewHolder>() {

    inner class ChildViewHolder(val binding: ViewProfileRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChildViewHolder(ViewProfileRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val itemName = items[position]
        holder.binding.itemTextView.text = itemName
        /**
         * The label captured at bind time is the one passed on tap.
         */
        holder.binding.mainLayout.setOnSingleClickListener { viewProfileListener.onClickItem(itemName) }
    }

    override fun getItemCount() = items.size
}
