/*
 * Shows a list of home banners, each as an image with an optional caption and an optional click
 * action. bannerType is fixed for the whole adapter and decides the image sizing in
 * ChildViewHolder.bind: the BannerSmall11 type gets a fixed square, and every other type keeps the
 * layout's size but gets an aspect ratio. onBindViewHolder passes each item to bind, which sizes
 * the image, loads it with Glide, shows or hides the caption, and sets or clears the click
 * listener. A click logs a banner event and then either opens or installs one specific app, or
 * hands the link to DeepLinkManager.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.HomeBannerInfo
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.databinding.LayoutHomeBannerSmallCarouselRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.GTMLogger
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.onesignal.DeepLinkManager
import com.solvilin.client.view.fragment.BannerType
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.ArrayList

/**
 * Shows Small Home Banner Carousel with image and caption.
 */
class HomeBannerSmallCarouselRowAdapter(
    internal val mContext: Activity,
    private val homeBannersSmallCarouselList: ArrayList<HomeBannerInfo>,
    private val bannerType: String,
    private var homeInfo: HomeInfo,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "HomeBannerSmallCarouselRowAdapter"
    }

    override fun getItemCount(): Int {
        return homeBannersSmallCarouselList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutHomeBannerSmallCarouselRowBinding =
            LayoutHomeBannerSmallCarouselRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(layoutHomeBannerSmallCarouselRowBinding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates ChildViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val homeBannerInfo = homeBannersSmallCarouselList[position]
        (holder as ChildViewHolder).bind(homeBannerInfo)
    }


    inner class ChildViewHolder(private val layoutHomeBannerSmallCarouselRowBinding: LayoutHomeBannerSmallCarouselRowBinding) :
        RecyclerView.ViewHolder(layoutHomeBannerSmallCarouselRowBinding.root) {

        /**
         * bind runs again each time a holder is recycled, so every visual property it changes must
         * be set on each path to avoid leftovers from an earlier item.
         */
        fun bind(homeBannerInfo: HomeBannerInfo) {
            if (bannerType == BannerType.BannerSmall11.value) {
                // New ConstraintLayout params carry none of the constraints or ratio from the
                // layout file, so this branch replaces the row's sizing entirely with
                // wrap-content.
                layoutHomeBannerSmallCarouselRowBinding.smallCarouselRowLayout.layoutParams =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                // A 160 dp length is passed through MethodHelper.dpToPx and truncated by toInt;
                // the same value is used for both width and height, which makes the image square.
                val width = MethodHelper.dpToPx(mContext, 160).toInt()
                layoutHomeBannerSmallCarouselRowBinding.smallCarouselRowImage.layoutParams = ConstraintLayout.LayoutParams(
                    width,
                    width
                )
                // The caption gets the image's width so that long titles wrap under the image
                // instead of widening the row; the params type must match the caption's parent.
                layoutHomeBannerSmallCarouselRowBinding.smallCaptionTitle.layoutParams =
                    LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
            } else {
                // Unlike the branch above, these cases change the existing params object in place,
                // so the layout's constraints stay. With "H,2:1" the height is derived from the
                // width: a 600 px wide image becomes 300 px tall.
                when (bannerType) {
                    BannerType.Banner21.value -> {
                        val constraintSet =
                            layoutHomeBannerSmallCarouselRowBinding.smallCarouselRowImage.layoutParams as ConstraintLayout.LayoutParams
                        constraintSet.dimensionRatio = "H,2:1"
                    }
                    BannerType.Banner31.value -> {
                        val constraintSet =
                            layoutHomeBannerSmallCarouselRowBinding.smallCarouselRowImage.layoutParams as ConstraintLayout.LayoutParams
                        constraintSet.dimensionRatio = "H,3:1"
                    }
                    BannerType.Banner41.value -> {
                        val constraintSet =
                            layoutHomeBannerSmallCarouselRowBinding.smallCarouselRowImage.layoutParams as ConstraintLayout.LayoutParams
                        constraintSet.dimensionRatio = "H,4:1"
                    }
                    else -> {
                        // Any bannerType not matched above, including unknown values, falls back
                        // to a square 1:1 ratio.
                        val constraintSet =
                            layoutHomeBannerSmallCarouselRowBinding.smallCarouselRowImage.layoutParams as ConstraintLayout.LayoutParams
                        constraintSet.dimensionRatio = "H,1:1"
                    }
                }
            }

            // set values to the ui
            if (homeBannerInfo.image.isEmpty()) {
                // When the image text is empty, the bundled no_img drawable is shown instead of a
                // URL load.
                Glide.with(mContext)
                    .load(R.drawable.no_img)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(layoutHomeBannerSmallCarouselRowBinding.smallCarouselRowImage)
            } else {
                Glide.with(mContext)
                    .load(homeBannerInfo.image)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .into(layoutHomeBannerSmallCarouselRowBinding.smallCarouselRowImage)
            }

            // The caption is hidden when displayCaption is false, so a recycled holder does not
            // keep an earlier caption.
            if (homeBannerInfo.displayCaption) {
                layoutHomeBannerSmallCarouselRowBinding.smallCaptionLayout.visibility =
                    View.VISIBLE
                // The title is set only when the caption is shown, so a hidden caption may still
                // hold an earlier item's text.
                layoutHomeBannerSmallCarouselRowBinding.smallCaptionTitle.text =
                    homeBannerInfo.title
            } else {
                layoutHomeBannerSmallCarouselRowBinding.smallCaptionLayout.visibility =
                    View.GONE
            }

            // Items without a link have any click listener from an earlier bind cleared.
            if (homeBannerInfo.bannerLink.isNotEmpty()) {
                layoutHomeBannerSmallCarouselRowBinding.smallCarouselRowLayout.setOnSingleClickListener {
                    LogEx.d("", "HomeBannerLink== " + homeBannerInfo.bannerLink)
                    // The event is logged before any navigation, on every click, with the banner
                    // title.
                    GTMLogger.logBannerEvent(
                        mContext,
                        "CMS Banner",
                        "view",
                        homeBannerInfo.title,
                        "HomeBanner"
                    )
                    // The match is a case-sensitive substring test anywhere in the link.
                    if (homeBannerInfo.bannerLink.contains("spivihome")) {
                        val launchApp = "com.spivitech.Spivi.Home"
                        if (MethodHelper.appInstalledOrNot(mContext, launchApp)) {
                            // getLaunchIntentForPackage returns null when the package has no
                            // launchable activity, so nothing starts in that case.
                            val launchIntent =
                                mContext.packageManager.getLaunchIntentForPackage(launchApp)
                            if (null != launchIntent) {
                                mContext.startActivity(launchIntent)//null pointer check in case package name was not found
                            }
                        } else {
                            // The market: URI needs an app store to handle it; when none does,
                            // ActivityNotFoundException is caught and the same package id is
                            // opened as a web URL instead, and that second call is not guarded.
                            try {
                                mContext.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$launchApp")
                                    )
                                )
                            } catch (e1: ActivityNotFoundException) {
                                mContext.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$launchApp")
                                    )
                                )
                            }
                        }
                    } else {
                        // Every other non-empty link, together with its title, goes to
                        // DeepLinkManager.
                        DeepLinkManager.handleContentfulDeepLink(
                            mContext, homeBannerInfo.bannerLink, homeBannerInfo.title,
                        )
                    }
                }
            } else {
                layoutHomeBannerSmallCarouselRowBinding.smallCarouselRowLayout.setOnClickListener(null)
            }
        }
    }

}
