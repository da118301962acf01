/*
 * Lists people for the Block filter screen, each with a picture or initials and a selection mark.
 * Each ArticleInstructorInfo's selectedInstructor flag holds the selection state. A tap flips that
 * flag, rebinds the row, and sends the listener the full list of selected people together with
 * blockFilterType.
 */
package com.solvilin.client.view.adapters.block

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.databinding.VideoClickstatusRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.callbacks.BlockFilterListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The coaches (or athletes) offered by the Block filter screen: picture or initials, name and a
 * check. A tap toggles the person; the listener hears all those chosen, under the filter type.
 */
class BlockCoachAthleteFilterRowAdapter(
    private val mContext: Context,
    private val instructorList: ArrayList<ArticleInstructorInfo>,
    private val blockFilterListener: BlockFilterListener,
    private val blockFilterType: String
) : RecyclerView.Adapter<BlockCoachAthleteFilterRowAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: VideoClickstatusRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(VideoClickstatusRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = instructorList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = instructorList[position]
        holder.binding.apply {
            instructorName.text = info.instructorName
            // An empty image URL switches the row to initials built by MethodHelper.getSortName
            // from the name.
            if (info.profileImage.isEmpty()) {
                profileImageView.visibility = View.GONE
                shortName.visibility = View.VISIBLE
                shortName.text = MethodHelper.getSortName(info.instructorName)
            } else {
                shortName.visibility = View.GONE
                profileImageView.visibility = View.VISIBLE
                // A solid placeholder in the primary color fills the picture until Glide loads the
                // image.
                Glide.with(mContext).load(info.profileImage)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor))).into(profileImageView)
            }
            // The check box ignores taps; the whole row handles them through root below.
            instructorCheckBox.isClickable = false
            instructorCheckBox.isChecked = info.selectedInstructor
            // checkedLayout is shown only for selected people.
            checkedLayout.visibility = if (info.selectedInstructor) View.VISIBLE else View.GONE
            root.setOnSingleClickListener {
                info.selectedInstructor = !info.selectedInstructor
                notifyItemChanged(holder.bindingAdapterPosition)
                // A new list is built on every tap, in instructorList order. For example, with A
                // and C selected, tapping B sends [A, B, C]; unticking the last selected person
                // sends an empty list.
                blockFilterListener.selectedInstructor(instructorList.filterTo(ArrayList()) { it.selectedInstructor }, blockFilterType)
            }
        }
    }
}
