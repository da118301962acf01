/*
 * Shows a list of CMS banners as rows, each with a cover image loaded through Glide, an optional
 * caption and, when the banner has a link, a tap that opens it. onCreateViewHolder inflates a row
 * binding and wraps it in a ChildViewHolder, which keeps its views. onBindViewHolder reads the
 * item at that position and passes it to setRowData, which sets the caption, calls showImage and
 * sets or clears the click handler. The adapter keeps the passed list and reads it when binding
 * and when counting rows.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.CMSBannerInfo
import com.solvilin.client.databinding.InstructorBannerListRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.onesignal.DeepLinkManager
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The Activity is used both as the Glide request scope and as the context handed to
 * DeepLinkManager when a banner is tapped.
 */
class InstructorBannerAdapter(
    val context: Activity,
    private val items: ArrayList<CMSBannerInfo>,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        @JvmField
        val TAG: String = "InstructorArticleAdapter"
    }


    // Method onCreateViewHolder which creates instance for our child view

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val instructorBannerListRowBinding = InstructorBannerListRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ChildViewHolder(instructorBannerListRowBinding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val articleNames = items[position]
        // The cast holds because onCreateViewHolder builds only ChildViewHolder, whatever the
        // viewType.
        val itemControllerChild = holder as ChildViewHolder

        setRowData(articleNames, itemControllerChild)
    }

    private fun setRowData(
        itemName: CMSBannerInfo,
        itemControllerChild: ChildViewHolder
    ) {
        // The caption row is made visible here when displayCaption is true and hidden otherwise.
        if (itemName.displayCaption) {
            itemControllerChild.captionLayout.visibility = View.VISIBLE
            itemControllerChild.captionTitle.text = itemName.title
        } else {
            // GONE also frees the caption's space, and the else branch is needed because a
            // recycled row may still show the previous banner's caption.
            itemControllerChild.captionLayout.visibility = View.GONE
        }
        showImage(
            itemControllerChild.articleCoverImage, itemName.image
        )


        if (itemName.bannerLink.isNotEmpty()) {
            // The lambda keeps the banner bound at this moment, so a tap opens that banner's link
            // with its title.
            itemControllerChild.instructorBannerCardViewLayout.setOnSingleClickListener {
                DeepLinkManager.handleContentfulDeepLink(
                    context,
                    itemName.bannerLink,
                    itemName.title
                )
            }
        } else {
            // Clearing the listener stops a recycled row from keeping the handler of an earlier
            // banner that had a link.
            itemControllerChild.instructorBannerCardViewLayout.setOnClickListener(null)
        }

    }

    private fun showImage(articleCoverImage: ImageView, image: String) {
        // An empty URL loads the bundled no_img drawable instead, while both branches show a
        // primary-coloured placeholder until loading ends; Color.parseColor throws
        // IllegalArgumentException if the colour string cannot be parsed.
        if (image.isEmpty()) {
            Glide.with(context)
                .load(R.drawable.no_img)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .into(articleCoverImage)
        } else {
            Glide.with(context)
                .load(image)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .into(articleCoverImage)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Holds the row's view references once per created row, so binding reuses them rather than
     * reading the binding again.
     */
    inner class ChildViewHolder : RecyclerView.ViewHolder {
        val captionLayout: LinearLayout
        val captionTitle: TextView
        val articleCoverImage: ImageView
        val instructorBannerCardViewLayout: RelativeLayout

        constructor(instructorBannerListRowBinding: InstructorBannerListRowBinding) : super(
            instructorBannerListRowBinding.root
        ) {
            captionLayout = instructorBannerListRowBinding.captionLayout
            captionTitle = instructorBannerListRowBinding.captionTitle
            articleCoverImage = instructorBannerListRowBinding.articleCover
            instructorBannerCardViewLayout =
                instructorBannerListRowBinding.instructorBannerCardViewLayout


        }
    }
}
