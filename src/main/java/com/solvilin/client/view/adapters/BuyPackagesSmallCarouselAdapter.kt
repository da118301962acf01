/*
 * Renders a whole banner group as a single outer item whose nested horizontal list, RowAdapter,
 * draws one image per banner. The group title and its visibility come from the first banner only.
 * Taps go to openPackageBanner, so they behave just as single banners do.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.data.response.PackageBannerInfo
import com.solvilin.client.databinding.LayoutBuypackagesSmallCarouselBinding
import com.solvilin.client.databinding.LayoutBuypackagesSmallCarouselRowBinding
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * One carousel group of package banners: a single item holding the group's title (when the group
 * shows it) above a horizontal row of the group's banners.
 */
class BuyPackagesSmallCarouselAdapter(
    private val mContext: Activity,
    private val carouselBanners: ArrayList<PackageBannerInfo>,
    private val buyPackagesList: ArrayList<BuyPackagesInfo>
) : RecyclerView.Adapter<BuyPackagesSmallCarouselAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutBuypackagesSmallCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The title and its display flag are read from the first banner; the other banners' group
        // fields are ignored.
        val first = carouselBanners.firstOrNull()
        holder.binding.textViewCarouselGroupTitle.text = first?.carouselGroupTitle ?: ""
        // Shown only when displayTitle is true.
        holder.binding.textViewCarouselGroupTitle.visibility = if (first?.displayTitle == true) View.VISIBLE else View.GONE
        // A new layout manager and RowAdapter are set on every bind.
        holder.binding.recyclerViewSmallCarousel.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        holder.binding.recyclerViewSmallCarousel.adapter = RowAdapter()
    }

    /**
     * An empty group gives no item at all, so neither title nor row appears.
     */
    override fun getItemCount() = if (carouselBanners.isEmpty()) 0 else 1

    class ViewHolder(val binding: LayoutBuypackagesSmallCarouselBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner, so it reads the outer adapter's banners and package list directly instead of holding
     * copies.
     */
    private inner class RowAdapter : RecyclerView.Adapter<RowViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowViewHolder(LayoutBuypackagesSmallCarouselRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
            // Positions index the same carouselBanners list the outer item was built from.
            val banner = carouselBanners[position]
            Glide.with(mContext).load(banner.image).into(holder.binding.smallCarouselRowImage)
            holder.binding.smallCarouselRowLayout.setOnSingleClickListener {
                // Resolved as single banners are: a matching package first, else the link.
                mContext.openPackageBanner(banner, buyPackagesList)
            }
        }

        override fun getItemCount() = carouselBanners.size
    }

    class RowViewHolder(val binding: LayoutBuypackagesSmallCarouselRowBinding) : RecyclerView.ViewHolder(binding.root)
}
