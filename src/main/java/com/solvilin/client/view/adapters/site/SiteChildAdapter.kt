/*
 * Selection lives in the adapter as one position, while favourites are written into each City
 * object. A favourite therefore stays with its site through scrolling and reuse, but the selection
 * only names an index in cityList. Every change redraws just the affected rows, then reports to
 * GetSelectLocation with the site's id, name and country and whether it is now selected.
 */
package com.solvilin.client.view.adapters.site

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.City
import com.solvilin.client.databinding.SiteChildRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.activity.SiteScreenType
import com.solvilin.client.view.callbacks.GetSelectLocation
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The sites of one state or country. One site at a time is selected (tapping it again unselects
 * it); when changing site, a logged-in member can also star favourite sites.
 */
class SiteChildAdapter(
    private val context: Context,
    private val getSelectLocation: GetSelectLocation,
    private val cityList: ArrayList<City>,
    private val screenType: String
) : RecyclerView.Adapter<SiteChildAdapter.ChildViewHolder>() {

    /**
     * NO_POSITION means no site is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    inner class ChildViewHolder(val binding: SiteChildRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChildViewHolder(SiteChildRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val city = cityList[position]
        holder.binding.childCityName.text = city.name
        holder.binding.checkboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
        holder.binding.checkboxBtn.isChecked = position == selectedPosition
        holder.binding.checkboxBtn.isClickable = false
        holder.binding.favoriteStarImage.visibility =
            if (screenType == SiteScreenType.SiteChange.value) View.VISIBLE else View.GONE
        holder.binding.favoriteStarImage.setImageResource(
            if (city.preferredlocation) R.drawable.fillstar else R.drawable.ic_greyemptystar
        )
        holder.binding.childCityLayout.setOnSingleClickListener {
            // The position is read at tap time, since rows may have shifted since binding; this
            // local shadows the bind parameter.
            val position = holder.adapterPosition
            val previous = selectedPosition
            // Tapping the selected row clears the selection. With row 2 selected, tapping 2 leaves
            // NO_POSITION and reports false. Tapping 4 next redraws only 4, since nothing was
            // selected, and reports true.
            selectedPosition = if (position == previous) RecyclerView.NO_POSITION else position
            // The previous row is redrawn so its tick clears; this is skipped when nothing was
            // selected before.
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(position)
            getSelectLocation.onSelectLocation(city.id, city.name, city.country, selectedPosition == position)
        }
        // The star flips at once; the screen puts it back if the server refuses the change.
        holder.binding.favoriteStarImage.setOnSingleClickListener {
            city.preferredlocation = !city.preferredlocation
            notifyItemChanged(holder.adapterPosition)
            getSelectLocation.onFavoriteSite(city.id, city.preferredlocation)
        }
    }

    override fun getItemCount() = cityList.size
}
