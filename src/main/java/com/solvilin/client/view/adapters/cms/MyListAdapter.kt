/*
 * Joins three sources for each row: the saved item itself, the ContentInfo parsed from its
 * contentInfo JSON, and the ContentListInfo completed and progress lists matched by contentID.
 * Completion takes precedence over progress, so a finished video shows its check and never a
 * progress bar. Taps on either "more" view pass the item to onMore; the adapter itself changes
 * nothing.
 */
package com.solvilin.client.view.adapters.cms

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvilin.client.data.network.ContentInfo
import com.solvilin.client.data.response.ContentAddedInfo
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.databinding.MylistItemRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The member's My List: each saved item's cover, name, type and (videos) length and instructor,
 * checked when completed, with the watch progress of a video begun; "more" opens its actions.
 */
class MyListAdapter(
    private val context: Activity,
    private val items: ArrayList<ContentAddedInfo>,
    private val contentList: ContentListInfo,
    private val onMore: (ContentAddedInfo) -> Unit
) : RecyclerView.Adapter<MyListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: MylistItemRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(MylistItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Parsed anew on every bind. A null string or malformed JSON gives a null info, and the
        // length and instructor parts then stay hidden.
        val info = item.contentInfo?.let { runCatching { Gson().fromJson(it, ContentInfo::class.java) }.getOrNull() }
        holder.binding.apply {
            articleTitle.text = item.contentName
            // Only the first character is capitalised: "video" becomes "Video", and an empty type
            // stays empty.
            articleTypeName.text = item.contentType.replaceFirstChar { it.uppercase() }
            articleSubTitle.visibility = View.GONE
            val image = item.contentImageUrl.let { if (it.isEmpty() || it.contains("https:")) it else "https:$it" }
            Glide.with(context).load(image).placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor))).into(articleCover)
            // Minutes are truncated, not rounded: 12.9 shows "12 min". A zero or missing duration
            // hides the block.
            articleDurationLayout.visibility = if ((info?.duration ?: 0.0) > 0) View.VISIBLE else View.GONE
            articleTimeDuration.text = "${info?.duration?.toInt() ?: 0} min"
            val instructors = info?.instructor.orEmpty()
            multipleUsersLayout.visibility = if (instructors.isEmpty()) View.GONE else View.VISIBLE
            tvInstructorName.text = instructors.joinToString(", ") { it.instructorName }
            val completed = contentList.contentCompleted.any { it.contentID == item.contentID }
            // INVISIBLE rather than GONE keeps the checkbox's space, so done and undone rows keep
            // the same layout.
            checkBoxLayout.visibility = if (completed) View.VISIBLE else View.INVISIBLE
            checkboxBtn.isChecked = completed
            val progress = contentList.contentProgress.firstOrNull { it.contentID == item.contentID }
            // videoLength > 0 keeps the bar's max positive. For example, max 600 with seekTime 150
            // fills a quarter of the bar.
            if (!completed && progress != null && progress.videoLength > 0) {
                watchProgressLayout.visibility = View.VISIBLE
                simpleProgressBar.max = progress.videoLength
                simpleProgressBar.progress = progress.seekTime
            } else {
                watchProgressLayout.visibility = View.GONE
            }
            viewMoreLayout.setOnSingleClickListener { onMore(item) }
            verticalMore.setOnSingleClickListener { onMore(item) }
        }
    }
}
