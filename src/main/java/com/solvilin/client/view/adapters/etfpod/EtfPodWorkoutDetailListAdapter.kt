/*
 * The adapter's items are whole pages (lists of sessions). Each holder is therefore a plain
 * vertical LinearLayout built in code, which inflates one history row per session on every bind.
 * DiffCallBack matches pages by list reference and compares them by list equality, so a newly
 * submitted page list keeps the pages that are the same objects. Every row tap goes to the
 * EtfListener as a history selection of that session.
 */
package com.solvilin.client.view.adapters.etfpod

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.AccuroFitSessionDataInfo
import com.solvilin.client.databinding.EtfPodWorkoutsHistoryRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertLongTimeToString
import com.solvilin.client.view.callbacks.EtfListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The workout history: each item is a page of workouts, shown as one row per workout (date,
 * class and start time, calories, average heart rate). Tapping a row opens that workout.
 */
class EtfPodWorkoutDetailListAdapter(
    private val mContext: Activity,
    private val etfListener: EtfListener
) : ListAdapter<ArrayList<AccuroFitSessionDataInfo>, EtfPodWorkoutDetailListAdapter.PageHolder>(DiffCallBack()) {

    private class DiffCallBack : DiffUtil.ItemCallback<ArrayList<AccuroFitSessionDataInfo>>() {
        /**
         * A page is the same item only if it is the same list object; a rebuilt list with equal
         * sessions counts as a different item.
         */
        override fun areItemsTheSame(oldItem: ArrayList<AccuroFitSessionDataInfo>, newItem: ArrayList<AccuroFitSessionDataInfo>) = oldItem === newItem
        /**
         * ArrayList equality compares the sessions pairwise, in order, using their equals.
         */
        override fun areContentsTheSame(oldItem: ArrayList<AccuroFitSessionDataInfo>, newItem: ArrayList<AccuroFitSessionDataInfo>) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val page = LinearLayout(parent.context)
        page.orientation = LinearLayout.VERTICAL
        page.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return PageHolder(page)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) = holder.bind(getItem(position))

    inner class PageHolder(private val page: LinearLayout) : RecyclerView.ViewHolder(page) {
        fun bind(sessions: ArrayList<AccuroFitSessionDataInfo>) {
            // A recycled page may still hold another page's rows, so they are cleared before the
            // new ones are inflated.
            page.removeAllViews()
            sessions.forEach { session ->
                val row = EtfPodWorkoutsHistoryRowBinding.inflate(LayoutInflater.from(mContext), page, false)
                // The first class member's start time dates the workout. With no members, 0 is
                // formatted instead.
                val start = session.classMembers.firstOrNull()?.workoutStartTime ?: 0L
                row.dateValueTextView.text = convertLongTimeToString(start, DateFormat.DateFormat30.value)
                val time = convertLongTimeToString(start, DateFormat.TimeFormat3.value)
                val className = session.className
                // A missing class name may arrive as null or as the text "null"; either way the
                // time shows alone. Otherwise the row reads "<class> • <time>".
                row.timeTextView.text = if (className == null || className == "null") time else "$className • $time"
                // Two decimals in the default locale, so 312.456 shows "312.46".
                row.caloriesValuesTextView.text = String.format("%.2f", session.totalCalories)
                row.hrAvgValueTextView.text = session.avgHeartRate.toString()
                row.icEtfPodBadge.imageTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
                row.mainLayout.setOnSingleClickListener { etfListener.onSelectItem(true, session) }
                page.addView(row.root)
            }
        }
    }
}
