/*
 * Turns a list of audio entries into RecyclerView rows that all share one row layout.
 * onCreateViewHolder inflates that layout and wraps it in ChildViewHolder, which keeps references
 * to the row's views. onBindViewHolder reads the entry at the given position, fills or hides its
 * two text fields and passes its drawable resource to Glide for the cover. The adapter keeps the
 * caller's list itself rather than a copy, so edits to that list appear only after the caller
 * notifies the adapter.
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
import com.solvilin.client.data.response.AllAudiosInfo
import com.solvilin.client.databinding.AllAudiosListitemRowBinding
import com.solvilin.client.extensions.ColorHelper

class AllAudiosListAdapter(
    val context: Activity,
    private val items: ArrayList<AllAudiosInfo>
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
        val allArticlesInfo = items[position]
        // The cast always succeeds because onCreateViewHolder builds only ChildViewHolder
        // instances.
        val childViewHolder = holder as ChildViewHolder
        // TextUtils.isEmpty is true for both null and "", and either hides the title. GONE also
        // frees its layout space.
        if (TextUtils.isEmpty(allArticlesInfo.title)) {
            childViewHolder.articleTitle.visibility = View.GONE
        } else {
            // Recycled holders may still be GONE from an earlier item, so each branch sets
            // visibility explicitly.
            childViewHolder.articleTitle.visibility = View.VISIBLE
            childViewHolder.articleTitle.text = allArticlesInfo.title
        }
        // The description follows the same rule: a null or empty value collapses the subtitle
        // view.
        if (TextUtils.isEmpty(allArticlesInfo.description)) {
            childViewHolder.articleSubTitle.visibility = View.GONE
        } else {
            childViewHolder.articleSubTitle.visibility = View.VISIBLE
            childViewHolder.articleSubTitle.text = allArticlesInfo.description
        }
        showImage(childViewHolder.articleCoverImage, allArticlesInfo.resource)
    }

    /**
     * Glide is tied to the Activity's lifecycle, and into() replaces any earlier request on this
     * ImageView, so a recycled row does not show an old cover. The placeholder color is parsed on
     * every bind, and Color.parseColor throws if ColorHelper.primaryColor is not a valid color
     * string.
     */
    private fun showImage(articleCoverImage: ImageView, resource: Int) {
        Glide.with(context)
            .load(resource)
            .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
            .transform(RoundedCorners(20))
            .into(articleCoverImage)
    }

    /**
     * Resolves the row's views once per holder so that binding does not have to look them up
     * again.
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
        const val TAG = "AllAudiosListAdapter"
    }
}
