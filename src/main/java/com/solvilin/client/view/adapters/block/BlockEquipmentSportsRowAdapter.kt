/*
 * Shows each EquipmentInfo as a round icon tile with a title that the user can toggle on and off.
 * Each item's selectedEquipment flag holds its selection. The selected items are also mirrored in
 * one of two local lists, picked by blockFilterType. Construction gathers the items that start
 * selected. Each bind re-adds selected rows, and each tap adds or removes one. After each of these
 * steps the whole list goes to BlockFilterListener.selectedEquipment, tagged with the Equipment or
 * Sports value. On the "BlockVideoDetail" screen, rows are drawn grey and get no click listener.
 */
package com.solvilin.client.view.adapters.block

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.data.response.EquipmentInfo
import com.solvilin.client.databinding.EquipmentFilterRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setCircleOutlinedDrawable
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.view.callbacks.BlockFilterListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * equipmentList supplies the rows, and its items are changed in place through selectedEquipment.
 * Any blockFilterType other than the Equipment value, including the default "", takes the Sports
 * path.
 */
class BlockEquipmentSportsRowAdapter(
    private val mContext: Context,
    private val equipmentList: ArrayList<EquipmentInfo>,
    private var blockFilterListener: BlockFilterListener? = null,
    private val blockFilterType: String = "",
    val screenType: String = ""
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the list that matches blockFilterType is ever filled. Its entries are the same objects
     * as in equipmentList, and contains and remove depend on EquipmentInfo's equals.
     */
    private var equipmentsList: ArrayList<EquipmentInfo> = ArrayList()
    private var sportsList: ArrayList<EquipmentInfo> = ArrayList()

    /**
     * Runs once, before any bind. If no item starts selected, the listener is not called here. The
     * listener gets the list object itself, so later adds and removes show up through any
     * reference it keeps.
     */
    init {
        val preSelected = equipmentList.filter { it.selectedEquipment }
        if (preSelected.isNotEmpty()) {
            if (blockFilterType == BlockFilterType.Equipment.value) {
                equipmentsList.addAll(preSelected)
                blockFilterListener?.selectedEquipment(equipmentsList, BlockFilterType.Equipment.value)
            } else {
                sportsList.addAll(preSelected)
                blockFilterListener?.selectedEquipment(sportsList, BlockFilterType.Sports.value)
            }
        }
    }

    companion object {
        const val TAG = "BlockEquipmentSportsRowAdapter"
    }

    inner class BlockEquipmentRowViewHolder(private val equipmentFilterRowBinding: EquipmentFilterRowBinding) :
        RecyclerView.ViewHolder(equipmentFilterRowBinding.root) {
        val equipmentTitle: TextView = equipmentFilterRowBinding.equipmentTitleName
        val equipmentImage: ImageView = equipmentFilterRowBinding.equipmentImage
        val equipmentLayout: RelativeLayout = equipmentFilterRowBinding.equipmentImageLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val equipmentFilterRowBinding =
            EquipmentFilterRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockEquipmentRowViewHolder(equipmentFilterRowBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position indexes equipmentList directly, and getItemCount returns that list's size,
        // so the two stay in step.
        val info = equipmentList[position]
        (holder as BlockEquipmentRowViewHolder).apply {

            // Binding a row that is already selected adds it to the local list if missing and
            // notifies the listener again; pre-selected items are collected when the adapter is
            // created, and the listener is notified again on each rebind.
            if (info.selectedEquipment) {
                // Selected look: a green outline over the blockBgColor1 fill, with a check icon
                // after the title.
                equipmentLayout.setCircleOutlinedDrawable(
                    2,
                    mContext.getColorCompat(R.color.blockGreen),
                    mContext.getColorCompat(R.color.blockBgColor1)
                )
                info.selectedEquipment = true
                val drawable = mContext.resources.getDrawable(R.drawable.ic_block_check)
                // setCompoundDrawables draws nothing unless the drawable has bounds, so a 24 by 24
                // pixel box is set first.
                drawable.setBounds(0, 0, 24, 24)
                holder.equipmentTitle.setCompoundDrawables(null, null, drawable, null)
                if (blockFilterType == BlockFilterType.Equipment.value) {
                    if (!equipmentsList.contains(info)) {
                        equipmentsList.add(info)
                    }
                    blockFilterListener?.selectedEquipment(
                        equipmentsList,
                        BlockFilterType.Equipment.value
                    )
                } else {
                    if (!sportsList.contains(info)) {
                        sportsList.add(info)
                    }
                    blockFilterListener?.selectedEquipment(
                        sportsList,
                        BlockFilterType.Sports.value
                    )
                }

            } else {
                // Unselected look: a plain blockBgColor1 fill and no check icon.
                equipmentLayout.setCircleContainedDrawable(
                    mContext.getColorCompat(R.color.blockBgColor1)
                )
                info.selectedEquipment = false
                holder.equipmentTitle.setCompoundDrawables(null, null, null, null)

            }

            // A null title leaves the text null, and trim removes spaces at both ends.
            equipmentTitle.text = info.title?.trim()
            // An icon that is null or empty loads the local ic_block_none drawable instead of a
            // URL. Both branches show a solid primary-colour placeholder, and Color.parseColor
            // throws if ColorHelper.primaryColor is not a valid colour string.
            if (info.icon.isNullOrEmpty()) {
                Glide.with(mContext)
                    .load(R.drawable.ic_block_none)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(equipmentImage)
            } else {
                Glide.with(mContext).load(info.icon)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(equipmentImage)
            }

            // This grey fill replaces the selected or unselected look set above, so every row on
            // this screen looks the same.
            if (screenType == "BlockVideoDetail") {
                LogEx.d(TAG, "equipmentSports item not clickable")
                equipmentLayout.setCircleContainedDrawable(
                    mContext.getColorCompat(R.color.blockDarkGrey1)
                )
            } else {
                // The lambda captures the info from this bind. The branch is chosen by the flag at
                // the moment of the tap, not at bind time.
                equipmentLayout.setOnSingleClickListener {
                    // Deselect path: tint the icon mid-grey, drop the check, remove the item from
                    // the active list and report the list.
                    if (info.selectedEquipment) {
                        equipmentLayout.setCircleContainedDrawable(
                            mContext.getColorCompat(R.color.blockBgColor1)
                        )
                        info.selectedEquipment = false
                        equipmentImage.setColorFilter(
                            ContextCompat.getColor(mContext, R.color.blockMidGrey2),
                            PorterDuff.Mode.SRC_IN
                        )
                        holder.equipmentTitle.setCompoundDrawables(null, null, null, null)
                        if (blockFilterType == BlockFilterType.Equipment.value) {
                            if (equipmentsList.contains(info)) {
                                equipmentsList.remove(info)
                            }
                            // The listener is notified even when the item was not in the list, so
                            // each tap produces exactly one callback.
                            blockFilterListener?.selectedEquipment(
                                equipmentsList,
                                BlockFilterType.Equipment.value
                            )
                        } else {
                            if (sportsList.contains(info)) {
                                sportsList.remove(info)
                            }
                            blockFilterListener?.selectedEquipment(
                                sportsList,
                                BlockFilterType.Sports.value
                            )
                        }
                    } else {
                        // Select path: the same look as a selected bind, plus a white tint on the
                        // icon.
                        equipmentLayout.setCircleOutlinedDrawable(
                            2,
                            mContext.getColorCompat(R.color.blockGreen),
                            mContext.getColorCompat(R.color.blockBgColor1)
                        )
                        info.selectedEquipment = true
                        equipmentImage.setColorFilter(
                            ContextCompat.getColor(mContext, R.color.white),
                            PorterDuff.Mode.SRC_IN
                        )
                        val drawable = mContext.resources.getDrawable(R.drawable.ic_block_check)
                        drawable.setBounds(0, 0, 24, 24)
                        holder.equipmentTitle.setCompoundDrawables(null, null, drawable, null)
                        // The contains check keeps duplicates out. For example, tapping A and then
                        // B gives [A, B], and tapping A again gives [B].
                        if (blockFilterType == BlockFilterType.Equipment.value) {
                            if (!equipmentsList.contains(info)) {
                                equipmentsList.add(info)
                            }
                            blockFilterListener?.selectedEquipment(
                                equipmentsList,
                                BlockFilterType.Equipment.value
                            )
                        } else {
                            if (!sportsList.contains(info)) {
                                sportsList.add(info)
                            }
                            blockFilterListener?.selectedEquipment(
                                sportsList,
                                BlockFilterType.Sports.value
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return equipmentList.size
    }
}
