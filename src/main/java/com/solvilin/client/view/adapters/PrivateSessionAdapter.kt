/*
 * Lists private session types in a RecyclerView, each row showing a name, a summary line of
 * duration and price or credits, an optional description button and a checkbox, with one type
 * selected at a time. ChildViewHolder.bind fills a row and wires its handlers, while
 * openDescriptionDialog builds the same summary line in a dialog together with the full
 * description. Checking a box unchecks the checkbox view remembered in lastSelectedCheckboxBtn,
 * moves the clicked flag across the list items to the checked one and reports the choice to
 * PrivateSessionTypeListener. Selection flags are written onto the PrivateSessionTypeInfo objects
 * of the list, not kept in the adapter.
 */
package com.solvilin.client.view.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import cn.refactor.library.SmoothCheckBox

import com.solvilin.client.R
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.databinding.LayoutPrivateSessionRowBinding
import com.solvilin.client.databinding.SessionDescriptionDialogBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.view.callbacks.PrivateSessionTypeListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.view.widgets.setOnSmoothCheckClickListener

class PrivateSessionAdapter(private val context: Context,
                            internal val privateSessionTypeListener: PrivateSessionTypeListener,
                            private val privateSessionTypeList: ArrayList<PrivateSessionTypeInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object{
        const val TAG= "PrivateSessionAdapter"
    }

    /**
     * Checkbox view of the last checked row; null until a row is checked.
     */
    var lastSelectedCheckboxBtn: SmoothCheckBox? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutPrivateSessionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemName = privateSessionTypeList[position]
        (holder as ChildViewHolder).bind(itemName, position)
    }

    override fun getItemCount(): Int {
        return privateSessionTypeList.size
    }


    /**
     * Shows a dialog with the session name, summary line and description. The line joins duration,
     * a bullet, the price and/or credit count; e.g. casualRate 20.0 and creditsRequired 2 give
     * duration + " • " + price + " or 2" followed directly by labelValidCredits, while exactly one
     * credit uses labelValidCredit. With neither a positive rate nor positive credits only the
     * duration shows.
     */
    internal fun openDescriptionDialog(itemName: PrivateSessionTypeInfo) {
        val binding = SessionDescriptionDialogBinding.inflate(LayoutInflater.from(context))
        val alertDialog = AlertDialog.Builder(context).setView(binding.root)

        binding.sessionName.text = itemName.sessionName
        val duration = itemName.duration
        val creditsRequired = itemName.creditsRequired

        var creditsText = context.resources.getString(R.string.labelValidCredit)
        if (itemName.creditsRequired > 1)
            creditsText = context.resources.getString(R.string.labelValidCredits)

        if (itemName.casualRate > 0.0 && creditsRequired > 0)
            binding.descriptionLabel.text =
                duration + " \u2022 " + itemName.casualRate.getPriceText() + " or " + itemName.creditsRequired + creditsText
        else if (itemName.casualRate > 0.0)
            binding.descriptionLabel.text = duration + " \u2022 " + itemName.casualRate.getPriceText()
        else if (itemName.creditsRequired > 0)
            binding.descriptionLabel.text = duration + " \u2022 " + itemName.creditsRequired + creditsText
        else
            binding.descriptionLabel.text = duration

            // Runs after the whole if/else chain, whichever branch set the label.
            binding.description.text = itemName.sessionDescription
        val dialog = alertDialog.show()
        // A transparent window background lets the dialog layout's own background show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.crossImage.setOnSingleClickListener { dialog.dismiss() }
    }

    /**
     * Returning the position as the view type means RecyclerView never reuses a holder created for
     * one position at a different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Fills the row with the same summary rules as openDescriptionDialog, draws the description
     * button as a rounded outline (width 2, radius 50) shown only when sessionDescription is
     * non-empty, and installs the checkbox and row click handlers.
     */
    inner class ChildViewHolder(internal val itemControllerChild: LayoutPrivateSessionRowBinding) : RecyclerView.ViewHolder(itemControllerChild.root) {
        fun bind(itemName: PrivateSessionTypeInfo, position: Int) {

            itemControllerChild.sessionName.text = itemName.sessionName
            val duration = itemName.duration
            val creditsRequired = itemName.creditsRequired


            var creditsText = context.resources.getString(R.string.labelValidCredit)
            if (itemName.creditsRequired > 1)
                creditsText = context.resources.getString(R.string.labelValidCredits)

            if (itemName.casualRate > 0.0 && creditsRequired > 0)
                itemControllerChild.descriptionLabel.text =
                    duration + " \u2022 " + itemName.casualRate.getPriceText() + " or " + itemName.creditsRequired + creditsText
            else if (itemName.casualRate > 0.0)
                itemControllerChild.descriptionLabel.text = duration + " \u2022 " + itemName.casualRate.getPriceText()
            else if (itemName.creditsRequired > 0)
                itemControllerChild.descriptionLabel.text = duration + " \u2022 " + itemName.creditsRequired + creditsText
            else
                itemControllerChild.descriptionLabel.text = duration


            itemControllerChild.viewDescription.setRectangleOutlinedDrawable(2, context.getColorCompat(
                R.color.borderColor), context.getColorCompat(R.color.bgColor1), 50f)
            if (itemName.sessionDescription.isEmpty())
                itemControllerChild.viewDescription.visibility = View.GONE
            else
                itemControllerChild.viewDescription.visibility = View.VISIBLE

            itemControllerChild.viewDescription.setOnSingleClickListener { openDescriptionDialog(itemName) }

            // Any toggle marks every item isFirstTimeCheckClicked and stores the new state in this
            // item's isPrivateSessionTypeSelected.
            itemControllerChild.checkboxBtn.setOnSmoothCheckClickListener { _, isChecked ->
                if (privateSessionTypeList.isNotEmpty()) {
                    for (itemName1 in privateSessionTypeList) {
                        itemName1.isFirstTimeCheckClicked = true
                    }
                }

                if (privateSessionTypeList.isNotEmpty()) {
                    itemName.isPrivateSessionTypeSelected = isChecked
                }

                // Checking enforces a single selection: the previous checkbox view is unchecked,
                // clicked is reset on all items and set only on this one, and the listener
                // receives this item and then its checkbox view.
                if (isChecked) {
                    if (lastSelectedCheckboxBtn != null && lastSelectedCheckboxBtn != itemControllerChild.checkboxBtn) lastSelectedCheckboxBtn?.isChecked = false
                    lastSelectedCheckboxBtn = itemControllerChild.checkboxBtn
                    if (privateSessionTypeList.isNotEmpty()) {
                        for (itemName1 in privateSessionTypeList) {
                            itemName1.clicked = false
                        }
                    }
                    itemName.isSelectedCheckValue = isChecked
                    itemName.clicked = true
                    privateSessionTypeListener.onPrivateSessionTypeRecyclerClick(true, itemName)

                    lastSelectedCheckboxBtn?.let { privateSessionTypeListener.onViewClick(it) }
                } else {
                    // Unchecking clears only this item's clicked flag and reports it as
                    // deselected; isSelectedCheckValue keeps the value it already had.
                    itemName.clicked = false
                    privateSessionTypeListener.onPrivateSessionTypeRecyclerClick(false, itemName)
                }
            }

            // Tapping anywhere on the row asks for the checked state, whether or not the box is
            // already checked.
            itemControllerChild.mainLayout.setOnSingleClickListener {
                itemControllerChild.checkboxBtn.setChecked(true, true)
            }

        }

    }

}
