/*
 * Shows a list of workout entries as RecyclerView rows, using the same row layout and binding
 * class as the audio list. onCreateViewHolder inflates one ChildViewHolder per row, and
 * onBindViewHolder copies the title and description into the text fields or collapses them, then
 * loads the entry's drawable resource into the rounded cover image through Glide. Only one view
 * type exists. The caller's list is used directly, and getItemCount reads its size on every call.
 */
package com.solvilin.client.view.adapters.cms

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solvilin.client.data.response.AllWorkoutsInfo
import com.solvilin.client.databinding.AllAudiosListitemRowBinding
import com.solvilin.client.extensions.ColorHelper

class AllWorkoutsListAdapter(
    val context: Activity,
    private val items: ArrayList<AllWorkoutsInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChildViewHolder(
            AllAudiosListitemRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val allWorkoutsInfo = items[position]
        // Safe because onCreateViewHolder never produces any other holder type.
        val childViewHolder = holder as ChildViewHolder
        // Null and empty titles both count as empty, and either one hides the view so no gap is
        // left.
        if (TextUtils.isEmpty(allWorkoutsInfo.title)) {
            childViewHolder.articleTitle.visibility = View.GONE
        } else {
            // VISIBLE has to be restored here because a recycled row may have hidden this view for
            // a previous entry.
            childViewHolder.articleTitle.visibility = View.VISIBLE
            childViewHolder.articleTitle.text = allWorkoutsInfo.title
        }
        // If there is no description, the subtitle is removed from the layout.
        if (TextUtils.isEmpty(allWorkoutsInfo.description)) {
            childViewHolder.articleSubTitle.visibility = View.GONE
        } else {
            childViewHolder.articleSubTitle.visibility = View.VISIBLE
            childViewHolder.articleSubTitle.text = allWorkoutsInfo.description
        }
        showImage(childViewHolder.articleCoverImage, allWorkoutsInfo.resource)
    }

    /**
     * Each bind starts a new Glide request on the ImageView and cancels any request from the row's
     * previous item. RoundedCorners(20) rounds the corners by a 20-pixel radius. Color.parseColor
     * throws IllegalArgumentException when the primary color string cannot be parsed.
     */
    private fun showImage(articleCoverImage: ImageView, resource: Int) {
        Glide.with(context)
            .load(resource)
            .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
            .transform(RoundedCorners(20))
            .into(articleCoverImage)
    }

    /**
     * Holds each row's views, taken from the binding when the holder is created.
     */
    inner class ChildViewHolder(allArticlesListItemRowBinding: AllAudiosListitemRowBinding) :
        RecyclerView.ViewHolder(allArticlesListItemRowBinding.root) {
        val articleTitle: TextView = allArticlesListItemRowBinding.articleTitle
        val articleSubTitle: TextView = allArticlesListItemRowBinding.articleSubTitle
        val verticalMoreIcon: ImageView = allArticlesListItemRowBinding.verticalMore
        val articleCoverImage: ImageView = allArticlesListItemRowBinding.articleCover
        val cardView : RelativeLayout = allArticlesListItemRowBinding.cardView
        val card: CardView = allArticlesListItemRowBinding.card
        val articleCategoryLayout: RelativeLayout =
            allArticlesListItemRowBinding.articleCategoryLayout
        val cardLayout : LinearLayout = allArticlesListItemRowBinding.cardLayout
    }

    companion object {
        const val TAG = "AllWorkoutsListAdapter"
    }
}
