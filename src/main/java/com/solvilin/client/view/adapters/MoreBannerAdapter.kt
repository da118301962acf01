/*
 * Binds a list of MoreBannerInfo items to RecyclerView rows, each showing one banner image sized
 * by its bannerType and, when the banner has a link, acting on a tap. onCreateViewHolder inflates
 * MoreBannersRowBinding into a ChildViewHolder, which saves the row's inflated card layout params
 * and image ratio once. onBindViewHolder then calls bind, which restores those saved defaults
 * before applying the item's type, so a recycled row does not keep the previous item's size.
 * Images load through Glide with a primary-color placeholder and rounded corners.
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
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solvilin.client.R
import com.solvilin.client.data.response.MoreBannerInfo
import com.solvilin.client.databinding.MoreBannersRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.helpers.GTMLogger
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.onesignal.DeepLinkManager
import com.solvilin.client.view.fragment.BannerType
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.ArrayList

/**
 * mContext is used to start activities, make Glide requests, convert dp and log events; the list
 * is held by reference and read by position, so changes to it show only after the adapter is
 * notified.
 */
class MoreBannerAdapter(val mContext: Activity,
                        private var moreBannersList: ArrayList<MoreBannerInfo>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        const val TAG = "MoreBannerAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MoreBannersRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position indexes the list directly; the cast holds because onCreateViewHolder only ever
        // returns a ChildViewHolder.
        val info = moreBannersList[position]
        (holder as ChildViewHolder).bind(info)
    }

    override fun getItemCount(): Int {
        return moreBannersList.size
    }

    inner class ChildViewHolder(private val itemControllerChild: MoreBannersRowBinding) : RecyclerView.ViewHolder(itemControllerChild.root) {

        /**
         * Copied once from the inflated params so bind can give the card its default size back
         * after a BannerSmall11 item replaced it with a fixed 160dp square.
         */
        private val defaultCardLayoutParams = RelativeLayout.LayoutParams(itemControllerChild.cardViewLayout.layoutParams as RelativeLayout.LayoutParams)
        /**
         * The inflated ratio string is kept here because the type branches in bind change the
         * ratio on the image's existing params object in place, and a recycled row would otherwise
         * keep it.
         */
        private val defaultImageRatio = (itemControllerChild.moreBannerImageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio

        fun bind(moreBannerInfo: MoreBannerInfo){
            // Only banners with a non-empty link get a tap handler; on tap the event is logged
            // first, then the link is routed.
            if(moreBannerInfo.bannerLink.isNotEmpty()) {
                itemControllerChild.moreBannerCardViewLayout.setOnSingleClickListener {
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
                        if (appInstalledStatus){
                            val launchIntent: Intent? = mContext.packageManager.getLaunchIntentForPackage("com.spivitech.Spivi.Home")
                            if (launchIntent != null) {
                                mContext.startActivity(launchIntent)
                            }
                        }
                        else {
                            // The market URI is tried first; if no activity handles that scheme,
                            // startActivity throws ActivityNotFoundException and the same store
                            // page is opened over https instead.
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
                        // Any other non-empty link is handed to DeepLinkManager together with the
                        // banner title.
                        DeepLinkManager.handleContentfulDeepLink(mContext, moreBannerInfo.bannerLink, moreBannerInfo.title)
                    }
                }
            } else {
                // Clears the card's click listener so a recycled row that last showed a linked
                // banner no longer reacts to taps.
                itemControllerChild.moreBannerCardViewLayout.setOnClickListener(null)
            }

            // A new copy is made on each bind so the saved defaults object is never attached to
            // the view and cannot be changed through it.
            itemControllerChild.cardViewLayout.layoutParams = RelativeLayout.LayoutParams(defaultCardLayoutParams)
            (itemControllerChild.moreBannerImageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = defaultImageRatio
            // A ratio of the form "H,w:h" makes ConstraintLayout derive the height from the width,
            // so for Banner31 an image 300px wide gets a height of 100px; a type that matches no
            // branch keeps the inflated ratio.
            when (moreBannerInfo.bannerType) {
                BannerType.Banner21.value -> {
                    (itemControllerChild.moreBannerImageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        "H,2:1"
                }
                BannerType.Banner31.value -> {
                    (itemControllerChild.moreBannerImageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        "H,3:1"
                }
                BannerType.Banner41.value -> {
                    (itemControllerChild.moreBannerImageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        "H,4:1"
                }
                // Besides the square ratio, BannerSmall11 fixes the card at 160dp by 160dp,
                // converted to whole pixels through MethodHelper.dpToPx; the reset above undoes
                // this for the next item bound to the row.
                BannerType.BannerSmall11.value -> {
                    (itemControllerChild.moreBannerImageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        "H,1:1"
                    val lp = RelativeLayout.LayoutParams(MethodHelper.dpToPx(mContext, 160).toInt(),
                        MethodHelper.dpToPx(mContext, 160).toInt())
                    itemControllerChild.cardViewLayout.layoutParams = lp
                }
            }

            // An empty image URL loads the bundled no_img drawable instead. Both paths show a
            // primary-color placeholder while loading and round the corners by 12 pixels.
            // Color.parseColor throws IllegalArgumentException if ColorHelper.primaryColor is not
            // a valid color string.
            if(moreBannerInfo.image.isEmpty()){
                Glide.with(mContext)
                    .load(R.drawable.no_img)
                    .placeholder(
                        ColorDrawable(
                            Color.parseColor(ColorHelper.primaryColor)
                        )
                    )
                    .transform(RoundedCorners(12))
                    .into(itemControllerChild.moreBannerImageView)
            }
            else {
                Glide.with(mContext)
                    .load(moreBannerInfo.image)
                    .placeholder(
                        ColorDrawable(
                            Color.parseColor(ColorHelper.primaryColor)
                        )
                    )
                    .transform(RoundedCorners(12))
                    .into(itemControllerChild.moreBannerImageView)
            }
        }
    }
}
