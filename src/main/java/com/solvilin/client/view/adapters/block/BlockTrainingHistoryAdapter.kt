/*
 * Binds each ContentCompletedInfo into the My List workout row layout, hiding that layout's extra
 * parts. The list is held by reference, not copied, so items its owner appends appear once the
 * owner notifies the adapter.
 */
package com.solvilin.client.view.adapters.block

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.ContentCompletedInfo
import com.solvilin.client.databinding.MylistWorkoutRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate

/**
 * The member's completed Block workouts, newest first: picture, name and the day completed (the
 * list given is shared with the screen, which pages more into it).
 */
class BlockTrainingHistoryAdapter(
    private val mContext: Activity,
    private val contentCompletedList: ArrayList<ContentCompletedInfo>
) : RecyclerView.Adapter<BlockTrainingHistoryAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: MylistWorkoutRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(MylistWorkoutRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = contentCompletedList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val completed = contentCompletedList[position]
        holder.binding.apply {
            workOutArticleName.text = completed.contentName
            // convertDate reads the stored timestamp in DateFormat13 and writes it out in
            // DateFormat4 for display.
            workOutDateTime.text = convertDate(completed.timestamp, DateFormat.DateFormat13.value, DateFormat.DateFormat4.value)
            // This list shows neither the row's "more" control nor its watch progress. Both are
            // set on every bind, so a recycled row never shows them.
            viewMoreLayout.visibility = View.GONE
            watchProgressLayout.visibility = View.GONE
            // With no URL, the bundled no_img drawable is shown. Otherwise the colour parsed from
            // ColorHelper.primaryColor fills the view until the picture loads.
            if (completed.contentImageUrl.isEmpty()) {
                Glide.with(mContext).load(R.drawable.no_img).into(workOutContentImage)
            } else {
                Glide.with(mContext).load(completed.contentImageUrl)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor))).into(workOutContentImage)
            }
        }
    }
}
