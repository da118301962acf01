/*
 * Lists the sites of a shared package, filling each row's name and city from one SharedSitesInfo.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.SharedSitesInfo
import com.solvilin.client.databinding.LocationsRowBinding

/**
 * The sites a shared package can be used at: one row per site with its name and city.
 */
class ViewLocationsAdapter(
    private val mContext: Activity,
    private val locationsList: ArrayList<SharedSitesInfo>
) : RecyclerView.Adapter<ViewLocationsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LocationsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val site = locationsList[position]
        holder.binding.locationName.text = site.siteName
        holder.binding.cityName.text = site.siteCity
        // An empty city hides the city view entirely.
        holder.binding.cityName.visibility = if (site.siteCity.isEmpty()) View.GONE else View.VISIBLE
        // The star image is always hidden in these rows.
        holder.binding.starImg.visibility = View.GONE
    }

    override fun getItemCount() = locationsList.size

    class ViewHolder(val binding: LocationsRowBinding) : RecyclerView.ViewHolder(binding.root)
}
