/*
 * Shows one card per day, each with a date title, a tinted icon and a list of goals marked done or
 * not done. bind rebuilds the card's goal list from scratch each time: it clears the container,
 * inflates one small row per goal and sets a green or red start icon from the goal's Boolean. The
 * header icon and its circle take ColorHelper.secondaryColor at bind time.
 */
package com.solvilin.client.challenges.view.adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.databinding.DailyProgressRowBinding
import com.solvilin.client.databinding.DailyProgressRowDynamicViewBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.setCircleContainedDrawable

/**
 * Each item is a date title paired with its goals; each goal is a (done, name) pair.
 */
class DailyProgressAdapter(
    private val mContext: Activity,
    private var dailyProgressArrayList: ArrayList<Pair<String, ArrayList<Pair<Boolean, String>>>>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = DailyProgressRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ChildViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return dailyProgressArrayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ChildViewHolder) {
            bind(dailyProgressArrayList[position])
        }
    }

    inner class ChildViewHolder(private val dailyProgressRowBinding: DailyProgressRowBinding) :
        RecyclerView.ViewHolder(dailyProgressRowBinding.root) {
        fun bind(itemName: Pair<String, ArrayList<Pair<Boolean, String>>>) {
            dailyProgressRowBinding.performanceDateTitle.text = itemName.first
            dailyProgressRowBinding.imageView.imageTintList = ColorStateList.valueOf(
                Color.parseColor(ColorHelper.secondaryColor)
            )
            // Alpha 40 out of 255 gives a circle of the same secondary color at roughly 16%
            // opacity behind the icon.
            dailyProgressRowBinding.performanceImageLayout.setCircleContainedDrawable(
                ColorUtils.setAlphaComponent(
                    Color.parseColor(ColorHelper.secondaryColor),
                    40
                )
            )

            val goalsList = itemName.second
            val inflater = mContext.layoutInflater
            // Holders are reused, so without clearing, a recycled card would show the previous
            // day's goal rows followed by the new ones.
            dailyProgressRowBinding.progressGoalsDynamicView.removeAllViews()

            // An empty goal list leaves the container empty.
            for (goals in goalsList) {
                val itemBinding = DailyProgressRowDynamicViewBinding.inflate(
                    inflater,
                    dailyProgressRowBinding.progressGoalsDynamicView, false
                )
                // Rows are inflated with attachToParent false and added explicitly below, in list
                // order.
                with(itemBinding) {
                    title.text = goals.second
                    if (goals.first) {
                        title.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.booked, 0, 0, 0
                        )
                        // compoundDrawables[0] is the left drawable set on the line above, so the
                        // tint applies to that icon.
                        title.compoundDrawables[0].setTint(
                            ContextCompat.getColor(mContext, R.color.green)
                        )
                    } else {
                        title.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_cross_groo, 0, 0, 0
                        )
                        title.compoundDrawables[0].setTint(
                            ContextCompat.getColor(mContext, R.color.red)
                        )
                    }
                }
                dailyProgressRowBinding.progressGoalsDynamicView.addView(itemBinding.dynamicMainLayout)
            }
        }
    }
}
