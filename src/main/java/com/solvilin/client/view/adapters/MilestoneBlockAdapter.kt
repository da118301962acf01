package com.solvilin.client.view.adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.MilestonesInfo
import com.solvilin.client.databinding.MilestoneBlockRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.view.fragment.MilestoneDialogFragment
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * Shows milestone tiles and checks each one against the fixed statsLifetime count. A tile counts
 * as achieved when statsLifetime is at least the milestone's totalAttended. Achieved tiles use the
 * grey80 title colour and imageAchieved, while pending tiles use grey56 and imagePending, and both
 * fall back to no_img when the URL is empty. ChildViewHolder.bind does all of the row setup.
 * Tapping an achieved tile that has both openBanner and imageAchieved set calls
 * milestoneFragmentDialog, which serialises the milestone to JSON and shows
 * MilestoneDialogFragment with it.
 */
class MilestoneBlockAdapter(
    val mContext: FragmentActivity,
    private var milestoneList: ArrayList<MilestonesInfo>,
    val statsLifetime: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        @JvmField
        val TAG: String = MilestoneBlockAdapter::class.java.simpleName
    }


    inner class ChildViewHolder(private val milestoneBlockRowBinding: MilestoneBlockRowBinding) :
        RecyclerView.ViewHolder(milestoneBlockRowBinding.root) {
        fun bind(milestoneData: MilestonesInfo) {
            // TextUtils.isEmpty treats null and "" alike, and the title is set in both branches so
            // a recycled row never keeps an earlier title.
            if (TextUtils.isEmpty(milestoneData.title)) {
                milestoneBlockRowBinding.milestoneTitle.text = ""
            } else {
                milestoneBlockRowBinding.milestoneTitle.text = milestoneData.title
            }


            // Achieved test: with statsLifetime 10, a totalAttended of 10 counts as achieved and
            // 11 as pending.
            if (statsLifetime >= milestoneData.totalAttended.toInt()) {
                milestoneBlockRowBinding.milestoneTitle.setTextColor(
                    mContext.getColorCompat(
                        R.color.grey80
                    )
                )

                // Both image branches use a 20-pixel RoundedCorners transform and a
                // primary-coloured placeholder, so achieved and pending tiles look the same while
                // loading.
                if (milestoneData.imageAchieved.isEmpty()) {
                    Glide.with(mContext)
                        .load(R.drawable.no_img)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .transform(RoundedCorners(20))
                        .into(milestoneBlockRowBinding.milestoneImage)
                } else {
                    Glide.with(mContext)
                        .load(milestoneData.imageAchieved)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .transform(RoundedCorners(20))
                        .into(milestoneBlockRowBinding.milestoneImage)
                }

            } else {
                milestoneBlockRowBinding.milestoneTitle.setTextColor(
                    mContext.getColorCompat(
                        R.color.grey56
                    )
                )
                if (milestoneData.imagePending.isEmpty()) {
                    Glide.with(mContext)
                        .load(R.drawable.no_img)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .transform(RoundedCorners(20))
                        .into(milestoneBlockRowBinding.milestoneImage)

                } else {
                    Glide.with(mContext)
                        .load(milestoneData.imagePending)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .transform(RoundedCorners(20))
                        .into(milestoneBlockRowBinding.milestoneImage)
                }
            }

            // The listener is set on every bind, but the condition runs at tap time against the
            // captured milestone, so pending tiles and achieved tiles with an empty openBanner or
            // imageAchieved ignore taps.
            milestoneBlockRowBinding.milestoneRow.setOnSingleClickListener {
                if (statsLifetime >= milestoneData.totalAttended.toInt() && milestoneData.openBanner.isNotEmpty() && milestoneData.imageAchieved.isNotEmpty()) {
                    milestoneFragmentDialog(mContext, milestoneData)
                }
            }
        }

    }

    // Method onCreateViewHolder which creates instance for our child view
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val milestoneBlockRowBinding = MilestoneBlockRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChildViewHolder(milestoneBlockRowBinding)

    }


    override fun getItemCount(): Int {
        return milestoneList.size
    }

    // It is called by RecyclerView to display
    // the data at the specified position
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val milestoneData = milestoneList[position]
        val itemControllerChild = holder as ChildViewHolder
        itemControllerChild.bind(milestoneData)

    }

    /**
     * The parameter shadows the mContext property. The Bundle keys "MileStoneData" and
     * "StatsLifetime" are the names a reader of these arguments must look up.
     */
    private fun milestoneFragmentDialog(mContext: FragmentActivity, milestoneData: MilestonesInfo) {
        val bundle = Bundle()
        // Gson serialises the whole milestone reflectively, so the dialog receives all of its
        // fields as one JSON string.
        val milestoneDataObj = Gson().toJson(milestoneData)
        bundle.putString("MileStoneData", milestoneDataObj)
        bundle.putInt("StatsLifetime", statsLifetime)
        val milestoneFragment = MilestoneDialogFragment()
        milestoneFragment.arguments = bundle
        val ft = mContext.supportFragmentManager.beginTransaction()
        // Any fragment already tagged "dialog" is removed in the same transaction before the new
        // one is added, so quick taps leave only one milestone dialog.
        val prev = mContext.supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft?.remove(prev)
        }
        // With a back stack entry, pressing back reverses the whole transaction, and show(ft, tag)
        // commits it.
        ft?.addToBackStack(null)
        ft?.let { milestoneFragment.show(it, "dialog") }
    }


}
