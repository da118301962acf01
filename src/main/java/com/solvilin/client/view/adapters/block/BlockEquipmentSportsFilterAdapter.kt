/*
 * Shows the equipment or sports section of the Block filter screen through a ListAdapter whose
 * items are lists of EquipmentInfo. Each item is bound to a three-column grid driven by
 * BlockEquipmentSportsRowAdapter, which receives the listener and the filter type.
 */
package com.solvilin.client.view.adapters.block

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.data.response.EquipmentInfo
import com.solvilin.client.databinding.BlockEquipmentSportsFilterBinding
import com.solvilin.client.view.callbacks.BlockFilterListener

/**
 * The equipment (or sports) section of the Block filter screen: its title over the options, three
 * to a row, each toggled by a tap (the listener hears the chosen ones under the filter type).
 */
class BlockEquipmentSportsFilterAdapter(
    private val mContext: Context,
    private val blockFilterType: String,
    private val blockFilterListener: BlockFilterListener
) : ListAdapter<ArrayList<EquipmentInfo>, BlockEquipmentSportsFilterAdapter.ViewHolder>(DiffCallBack()) {

    private class DiffCallBack : DiffUtil.ItemCallback<ArrayList<EquipmentInfo>>() {
        /**
         * Both checks use list equality, so two separately built lists with equal elements count
         * as the same item with the same contents.
         */
        override fun areItemsTheSame(oldItem: ArrayList<EquipmentInfo>, newItem: ArrayList<EquipmentInfo>) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ArrayList<EquipmentInfo>, newItem: ArrayList<EquipmentInfo>) = oldItem == newItem
    }

    inner class ViewHolder(val binding: BlockEquipmentSportsFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BlockEquipmentSportsFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * The Equipment filter type gets the equipment title; any other type, not only sports,
         * gets the sports title.
         */
        holder.binding.equipmentSportsFilterTitle.text = mContext.resources.getString(
            if (blockFilterType == BlockFilterType.Equipment.value) R.string.lableEquipment else R.string.lableSports
        )
        /**
         * A new grid manager and row adapter are made on each bind. With a span count of 3, nine
         * options fill three rows.
         */
        holder.binding.equipmentSportsRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
        holder.binding.equipmentSportsRecyclerView.adapter =
            BlockEquipmentSportsRowAdapter(mContext, getItem(position), blockFilterListener, blockFilterType)
    }
}
