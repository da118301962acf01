/*
 * Lists month rows with their session counts as progress bars scaled to the busiest month.
 * onBindViewHolder scans the whole list on every bind to find that maximum.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.LastTwelvemonths
import com.solvilin.client.databinding.StatsHistoryRowBinding
import com.solvilin.client.extensions.ColorHelper

/**
 * One row per month of the last year: the month, its session count, and a bar measured against
 * the busiest month.
 */
class StatsHistoryAdapter(val mContext: Activity, private val monthList: ArrayList<LastTwelvemonths>) :
    RecyclerView.Adapter<StatsHistoryAdapter.MonthViewHolder>() {

    inner class MonthViewHolder(val binding: StatsHistoryRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MonthViewHolder(StatsHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val month = monthList[position]
        holder.binding.monthTitle.text = month.month
        holder.binding.monthValueCount.text = month.sessions.toString()
        /**
         * maxOf(1, ...) keeps the bar's max above zero. Counts of 3, 8 and 5 give a max of 8, so
         * the 3-session month fills 3/8. If every month is zero, the max is 1 and all bars are
         * empty. The list-wide maxOf never runs on an empty list, since no rows are bound then.
         */
        holder.binding.monthValueProgress.max = maxOf(1, monthList.maxOf { it.sessions })
        holder.binding.monthValueProgress.progress = month.sessions
        holder.binding.monthValueProgress.progressTintList =
            ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
    }

    override fun getItemCount() = monthList.size
}
