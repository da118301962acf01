/*
 * Lists digital session schedule entries in a plain RecyclerView, with one view-binding row for
 * each ScheduleDetail. Each row shows the session date and a start–end time range, and both are
 * reformatted from the stored string formats by the convertDate and convertTime extensions.
 */
package com.solvilin.client.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.data.response.ScheduleDetail
import com.solvilin.client.databinding.ContinuousSessionRowItemBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.convertTime

class ContinuousSessionAdapter(
    private var scheduleDetailList: ArrayList<ScheduleDetail>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "ContinuousSessionAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches each row view itself.
        val digitalSessionBinding = ContinuousSessionRowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChildViewHolder(digitalSessionBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemName = scheduleDetailList[position]
        // onCreateViewHolder creates only ChildViewHolder, so this cast matches every holder this
        // adapter receives.
        val itemHolder = holder as ChildViewHolder?
        itemHolder?.bind(itemName)
    }

    override fun getItemCount(): Int {
        return scheduleDetailList.size
    }

    inner class ChildViewHolder internal constructor(private val continuousSessionRowItemBinding: ContinuousSessionRowItemBinding) :
        RecyclerView.ViewHolder(
            continuousSessionRowItemBinding.root
        ) {

        /**
         * The date is converted from DateFormat2 to DateFormat7, and both times are converted from
         * TimeFormat1 to TimeFormat2.
         */
        fun bind(itemName: ScheduleDetail) {
            continuousSessionRowItemBinding.sessionDate.text = convertDate(
                itemName.digitalSessionDate,
                DateFormat.DateFormat2.value,
                DateFormat.DateFormat7.value
            )
            val startTime = convertTime(
                itemName.digitalStartTime,
                DateFormat.TimeFormat1.value,
                DateFormat.TimeFormat2.value
            )
            val endTime = convertTime(
                itemName.digitalEndTime,
                DateFormat.TimeFormat1.value,
                DateFormat.TimeFormat2.value
            )
            // The two converted times are joined as "start - end", with a spaced hyphen between
            // them.
            continuousSessionRowItemBinding.timeRange.text = "$startTime - $endTime"
        }
    }
}
