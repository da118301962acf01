/*
 * Binds MoreBannerInfo items to the rows of a small carousel, where every row takes its size from
 * a single banner type given to the adapter rather than from each item. bind first sizes the image
 * for that type, then loads the image through Glide with a primary-color placeholder, then sets or
 * clears the tap handler. A tap logs the banner event and then opens the hard-coded external app,
 * or its store page when the app is missing, or passes the link to DeepLinkManager.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.MoreBannerInfo
import com.solvilin.client.databinding.LayoutMoreBannerSmallCarouselRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.helpers.GTMLogger
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.onesignal.DeepLinkManager
import com.solvilin.client.view.fragment.BannerType
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.ArrayList

/**
 * bannerType is fixed for the adapter's whole lifetime, so all rows share one layout; the
 * bannerType field of each item is not read here.
 */
class MoreBannerSmallCarouselRowAdapter(
    val mContext: Activity,
    private val moreBannersSmallCarouselList: ArrayList<MoreBannerInfo>,
    private val bannerType: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "MoreBannerSmallCarouselRowAdapter"
    }

    override fun getItemCount(): Int {
        return moreBannersSmallCarouselList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutMoreBannerSmallCarouselRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position indexes the list directly; the cast holds because onCreateViewHolder only ever
        // returns a ChildViewHolder.
        val info = moreBannersSmallCarouselList[position]
        (holder as ChildViewHolder).bind(info)
    }

    inner class ChildViewHolder(private val layoutMoreBannerSmallCarouselRowBinding: LayoutMoreBannerSmallCarouselRowBinding) :
        RecyclerView.ViewHolder(layoutMoreBannerSmallCarouselRowBinding.root) {
        fun bind(moreBannerInfo: MoreBannerInfo) {

                // Since bannerType never changes, every bind applies the same sizing, so a
                // recycled row needs no reset of an earlier item's layout.
                when (bannerType) {
                    BannerType.BannerSmall11.value -> {
                        // BannerSmall11 makes the row wrap its content and gives the image new
                        // 160dp by 160dp params, which carry no dimension ratio and no constraints
                        // from the inflated ones.
                        layoutMoreBannerSmallCarouselRowBinding.smallCarouselRowLayout.layoutParams =
                            ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        val lp = ConstraintLayout.LayoutParams(
                            MethodHelper.dpToPx(mContext, 160).toInt(),
                            MethodHelper.dpToPx(mContext, 160).toInt()
                        )
                        layoutMoreBannerSmallCarouselRowBinding.smallCarouselRowImage.layoutParams =
                            lp
                    }
                    // "H,2:1" makes ConstraintLayout compute the height from the width, so an
                    // image 400px wide gets a height of 200px; the 3:1 and 4:1 branches work the
                    // same way.
                    BannerType.Banner21.value -> {
                        (layoutMoreBannerSmallCarouselRowBinding.smallCarouselRowImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                            "H,2:1"
                    }
                    BannerType.Banner31.value -> {
                        (layoutMoreBannerSmallCarouselRowBinding.smallCarouselRowImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                            "H,3:1"
                    }
                    BannerType.Banner41.value -> {
                        (layoutMoreBannerSmallCarouselRowBinding.smallCarouselRowImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                            "H,4:1"
                    }
                    else -> {
                        (layoutMoreBannerSmallCarouselRowBinding.smallCarouselRowImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                            "H,1:1"
                    }

                }

            // An empty image URL loads the bundled no_img drawable; these rows get no
            // rounded-corner transform. Color.parseColor throws IllegalArgumentException if the
            // primary color string is not a valid color.
            if (moreBannerInfo.image.isEmpty()) {
                Glide.with(mContext)
                    .load(R.drawable.no_img)
                    .placeholder(
                        ColorDrawable(
                            Color.parseColor(ColorHelper.primaryColor)
                        )
                    )
                    .into(layoutMoreBannerSmallCarouselRowBinding.smallCarouselRowImage)
            } else {
                Glide.with(mContext)
                    .load(moreBannerInfo.image)
                    .placeholder(
                        ColorDrawable(
                            Color.parseColor(ColorHelper.primaryColor)
                        )
                    )
                    .into(layoutMoreBannerSmallCarouselRowBinding.smallCarouselRowImage)
            }

            // Only non-empty links get a tap handler on the whole row layout, and the event is
            // logged before any navigation.
            if (moreBannerInfo.bannerLink.isNotEmpty()) {
                layoutMoreBannerSmallCarouselRowBinding.smallCarouselRowLayout.setOnSingleClickListener {
                    GTMLogger.logBannerEvent(
                        mContext,
                        "CMS Banner",
                        "view",
                        moreBannerInfo.title,
                        "MoreBanner"
                    )
                    // Spivi links open the Spivi Home app, or its store page when it is not installed
                    if (moreBannerInfo.bannerLink.contains("spivihome")) {
                        // When MethodHelper.appInstalledOrNot returns true, the app's launcher
                        // intent is started; if the package manager returns no launch intent, the
                        // tap opens nothing.
                        val appInstalledStatus =
                            MethodHelper.appInstalledOrNot(mContext, "com.spivitech.Spivi.Home")
                        if (appInstalledStatus) {
                            val launchIntent: Intent? = mContext.packageManager.getLaunchIntentForPackage("com.spivitech.Spivi.Home")
                            if (launchIntent != null) {
                                mContext.startActivity(launchIntent)
                            }
                        } else {
                            // The market URI is tried first; if no activity handles that scheme,
                            // ActivityNotFoundException is caught and the same store page is
                            // opened over https.
                            try {
                                mContext.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.spivitech.Spivi.Home")
                                    )
                                )
                            } catch (activityNotFoundException: ActivityNotFoundException) {
                                mContext.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.spivitech.Spivi.Home")
                                    )
                                )
                            }
                        }
                    } else {
                        // Any other non-empty link goes to DeepLinkManager along with the banner
                        // title.
                        DeepLinkManager.handleContentfulDeepLink(
                            mContext,
                            moreBannerInfo.bannerLink,
                            moreBannerInfo.title
                        )
                    }
                }
            } else {
                // Clears the row's click listener so a recycled row that last showed a linked
                // banner no longer reacts to taps.
                layoutMoreBannerSmallCarouselRowBinding.smallCarouselRowLayout.setOnClickListener(null)
            }
        }
    }

}
