/*
 * Binds a list of home banners to news-feed block cards in a RecyclerView, using ListAdapter
 * diffing so that a newly submitted list updates only the rows that differ. Each bind hides the
 * news title and shows or hides the caption. It then picks the tap behaviour from the banner's
 * link and type, sets the cover's aspect ratio from the type, and loads the cover image with
 * Glide. Tapping a banner that has a link opens a LinkAlertDialog through the activity's fragment
 * manager, and the dialog's callbacks copy the link with BannerLinkCopier1.
 */
package com.solvilin.client.view.adapters.home

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solvilin.client.R
import com.solvilin.client.data.response.HomeBannerInfo
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.databinding.NewsFeedBlockBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.fragment.BannerType
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.home.HomeViewModel

/**
 * mContext is a FragmentActivity because its supportFragmentManager shows the link dialog. It is
 * also the context for Glide and for the copier's clipboard.
 */
class HomeHeadlineBodyBannerAdapter(
    val mContext: FragmentActivity,
    private var homeInfo: HomeInfo,
    private var viewModel: HomeViewModel
) : ListAdapter<HomeBannerInfo, HomeHeadlineBodyBannerAdapter.HeadlineBodyBannerViewHolder>(
    HeadlineBodyBannerDiffCallBack()
) {
    private var webSettings: WebSettings? = null

    /**
     * The row is inflated with attachToParent false because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadlineBodyBannerViewHolder {
        val binding = NewsFeedBlockBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return HeadlineBodyBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HeadlineBodyBannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class HeadlineBodyBannerViewHolder(
        private val newsFeedHolder: NewsFeedBlockBinding
    ) : RecyclerView.ViewHolder(newsFeedHolder.root) {
        /**
         * Holders are reused, so each call sets every view state it touches; a branch that left a
         * view alone would keep the previous banner's value.
         */
        fun bind(homeBannerData: HomeBannerInfo) {
            newsFeedHolder.newsTitleLayout.visibility = View.GONE
            if (homeBannerData.displayCaption) {
                newsFeedHolder.captionLayout.visibility = View.VISIBLE
                newsFeedHolder.captionTitle.text = homeBannerData.title
            } else {
                newsFeedHolder.captionLayout.visibility = View.GONE
            }
            // The link is checked before the type, so a BannerAccuroFit banner with a link still
            // opens the dialog. Banners that match neither case clear the listener, so a reused
            // card does not keep an earlier banner's action.
            if (homeBannerData.bannerLink.isNotEmpty()) {
                newsFeedHolder.cardView.setOnSingleClickListener {
                    // The dialog receives the heading, the link and the same copier for both of
                    // its callbacks: the copy button and a tap on the link each copy it.
                    val alertFragment = LinkAlertDialog(
                        homeBannerData.linkHeading,
                        homeBannerData.bannerLink,
                        BannerLinkCopier1(this@HomeHeadlineBodyBannerAdapter),
                        BannerLinkCopier1(this@HomeHeadlineBodyBannerAdapter)
                    )
                    alertFragment.show(
                        mContext.supportFragmentManager,
                        "LinkAlertDialog"
                    )
                }
            } else if (homeBannerData.bannerType == BannerType.BannerAccuroFit.value) {
                newsFeedHolder.cardView.setOnClickListener {

                }
            } else {
                newsFeedHolder.cardView.setOnClickListener(null)
            }
            // "H,a:b" makes ConstraintLayout compute the height from the width. For example, a
            // 300px-wide cover of type Banner31 gets a height of 100px. Unknown types fall back to
            // 2:1. The cast throws ClassCastException unless newsCover sits inside a
            // ConstraintLayout.
            if (homeBannerData.bannerType == BannerType.Banner11.value) {
                var params = newsFeedHolder.newsCover.layoutParams
                (params as ConstraintLayout.LayoutParams).dimensionRatio= "H,1:1"
            } else if (homeBannerData.bannerType == BannerType.Banner21.value) {
                var params = newsFeedHolder.newsCover.layoutParams
                (params as ConstraintLayout.LayoutParams).dimensionRatio= "H,2:1"
            } else if (homeBannerData.bannerType == BannerType.Banner31.value) {
                var params = newsFeedHolder.newsCover.layoutParams
                (params as ConstraintLayout.LayoutParams).dimensionRatio= "H,3:1"
            } else if (homeBannerData.bannerType == BannerType.Banner41.value || homeBannerData.bannerType == BannerType.BannerAccuroFit.value) {
                var params = newsFeedHolder.newsCover.layoutParams
                (params as ConstraintLayout.LayoutParams).dimensionRatio= "H,4:1"

            } else {
                var params = newsFeedHolder.newsCover.layoutParams
                (params as ConstraintLayout.LayoutParams).dimensionRatio= "H,2:1"

            }

            // An empty image string loads the no_img drawable instead. Both paths show a
            // primary-colour placeholder while loading and round the corners with a 12px radius.
            // parseColor throws if the primary colour is not a valid colour string.
            if (homeBannerData.image.isEmpty()) {
                Glide.with(mContext)
                    .load(R.drawable.no_img)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .transform(RoundedCorners(12))
                    .into(newsFeedHolder.newsCover)
            } else {
                Glide.with(mContext)
                    .load(homeBannerData.image)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                    .transform(RoundedCorners(12))
                    .into(newsFeedHolder.newsCover)
            }
        }
    }

    /**
     * Both checks use equals, so a banner with any changed field counts as a different item:
     * DiffUtil removes and reinserts its row instead of rebinding it in place.
     */
    private class HeadlineBodyBannerDiffCallBack : DiffUtil.ItemCallback<HomeBannerInfo>() {
        override fun areItemsTheSame(
            oldItem: HomeBannerInfo,
            newItem: HomeBannerInfo
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: HomeBannerInfo,
            newItem: HomeBannerInfo
        ): Boolean = oldItem == newItem
    }
}
