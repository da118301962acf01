/*
 * Wraps a whole carousel group in a single row. onBindViewHolder takes the title, the title's
 * visibility and the banner type from the group's first banner. It then hands the full list to a
 * horizontal MoreBannerSmallCarouselRowAdapter.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.MoreBannerInfo
import com.solvilin.client.databinding.LayoutMoreBannerSmallCarouselBinding

/**
 * One carousel group of More banners as one row: the group's title (when the group asks for it)
 * above a horizontal list of its banners, all shaped by the first banner's type.
 */
class MoreBannerSmallCarouselAdapter(val mContext: Activity, private val carouselList: ArrayList<MoreBannerInfo>) :
    RecyclerView.Adapter<MoreBannerSmallCarouselAdapter.CarouselViewHolder>() {

    inner class CarouselViewHolder(val binding: LayoutMoreBannerSmallCarouselBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CarouselViewHolder(LayoutMoreBannerSmallCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        /**
         * The position is ignored because there is at most one row. Reading index 0 is safe only
         * because getItemCount returns 0 for an empty list.
         */
        val first = carouselList[0]
        holder.binding.textViewCarouselGroupTitle.text = first.carouselGroupTitle
        holder.binding.textViewCarouselGroupTitle.visibility = if (first.displayTitle) View.VISIBLE else View.GONE
        /**
         * A new layout manager and a new inner adapter are made on every bind.
         */
        holder.binding.recyclerViewSmallCarousel.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        holder.binding.recyclerViewSmallCarousel.adapter =
            MoreBannerSmallCarouselRowAdapter(mContext, carouselList, first.bannerType)
    }

    /**
     * A non-empty group always gives one row; for example, five banners still give a count of 1.
     */
    override fun getItemCount() = if (carouselList.isEmpty()) 0 else 1
}
