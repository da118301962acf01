/*
 * Fills one row per entry of the given list with a date and six measured values.
 * onCreateViewHolder inflates the item binding and wraps it in ChildViewHolder, which keeps
 * references to the row's views. onBindViewHolder then reads the entry at the row's position,
 * reformats its utcCreated text for the date button, outlines that button, and writes each numeric
 * result as text. The list is only read here, so the count from getItemCount and the index used in
 * onBindViewHolder always refer to the same list.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.EvoltDataInfo
import com.solvilin.client.databinding.EvoltResultItemBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import java.util.ArrayList

class EvoltResultAdapter(
    private val items: ArrayList<EvoltDataInfo>, val mContext: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TAG = "EvoltResultAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = EvoltResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position lies in 0 until items.size, because RecyclerView takes its bounds from
        // getItemCount.
        val evoltInfo = items[position]
        (holder as ChildViewHolder).apply {
            // utcCreated is converted using the two DateFormat values passed with it, so the row
            // shows the converted text, not the raw utcCreated text.
            btnDate.text = convertDate(
                 evoltInfo.utcCreated,
                DateFormat.DateFormat13.value,
                DateFormat.DateFormat22.value
            )

            // Both colour arguments are the same secondary colour, and they are set on every bind,
            // so a recycled row never keeps another row's styling. Color.parseColor throws
            // IllegalArgumentException if ColorHelper.secondaryColor is not a valid colour string.
            btnDate.setRectangleOutlinedDrawable(
                1,
                Color.parseColor(ColorHelper.secondaryColor),
                Color.parseColor(ColorHelper.secondaryColor),
                10f
            )

            // Each amount is shown through toString with no unit or rounding added here.
            tvWeightAmount.text = evoltInfo.weightResult.toString()
            tvLeanBodyAmount.text = evoltInfo.leanBodyMassResult.toString()
            tvBodyFatAmount.text = evoltInfo.bodyFatResult.toString()
            tvSkeletalMuscleAmount.text = evoltInfo.skeletalMuscleMassResult.toString()
            tvBodyFatPercentAmount.text = evoltInfo.bodyFatPercentage.toString()
            tvVisceralFatAmount.text = evoltInfo.visceralFatLevel.toString()
        }

    }


    /**
     * The title views are kept, but onBindViewHolder never writes to them, so they show whatever
     * the item layout gives them.
     */
    inner class ChildViewHolder(evoltResultItemBinding: EvoltResultItemBinding) : RecyclerView.ViewHolder(evoltResultItemBinding.root) {
        var btnDate = evoltResultItemBinding.btnDate
        val tvWeightAmount = evoltResultItemBinding.tvWeightAmount
        val tvWeightTitle = evoltResultItemBinding.tvWeightTitle
        val tvLeanBodyAmount = evoltResultItemBinding.tvLeanBodyAmount
        val tvLeanBodyTitle = evoltResultItemBinding.tvLeanBodyTitle
        val tvBodyFatAmount = evoltResultItemBinding.tvBodyFatAmount
        val tvBodyFatTitle = evoltResultItemBinding.tvBodyFatTitle
        val tvSkeletalMuscleAmount = evoltResultItemBinding.tvSkeletalMuscleAmount
        val tvSkeletalMuscleTitle = evoltResultItemBinding.tvSkeletalMuscleTitle
        val tvBodyFatPercentAmount = evoltResultItemBinding.tvBodyFatPercentAmount
        val tvBodyFatPercentTitle = evoltResultItemBinding.tvBodyFatPercentTitle
        val tvVisceralFatAmount = evoltResultItemBinding.tvVisceralFatAmount
        val tvVisceralFatTitle = evoltResultItemBinding.tvVisceralFatTitle
    }
}
