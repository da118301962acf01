/*
 * Shows each class-time option as a tappable tile and keeps the caller's selection map in step
 * with taps. Selection lives only in selectedFilters, keyed by labelFilterStr. bind works out each
 * tile's highlight from that map, while a tap flips the key in the map, restyles the tapped tile
 * directly and hands the same map instance to filtersListener. Because the map is changed in
 * place, the caller holding it sees every change even before the callback runs.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.SessionClassTimeInfo
import com.solvilin.client.databinding.ClassTimeGridviewRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setTextColorRes
import com.solvilin.client.view.callbacks.FiltersListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

class SessionClassTimeAdapter(
	private val mContext: Activity,
	private var classTimeList: ArrayList<SessionClassTimeInfo>,
	private var selectedFilters: LinkedHashMap<String, String>,
	private val filtersListener: FiltersListener
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	companion object {
		const val TAG = "SessionClassTimeAdapter"
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return ChildViewHolder(
			ClassTimeGridviewRowBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
		)
	}


	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val listItem = classTimeList[position]
		(holder as ChildViewHolder).bind(listItem)
	}

	inner class ChildViewHolder(private val itemControllerChild: ClassTimeGridviewRowBinding) :
		RecyclerView.ViewHolder(itemControllerChild.root) {
		fun bind(itemName: SessionClassTimeInfo) {
			// Every branch sets both the tile style and the text colours, since a recycled holder
			// would otherwise keep the look of the item it showed before.
			if (selectedFilters.size > 0) {
				// Keys that do not match apply the plain style, a matching key then overwrites it
				// with the highlight, and break stops later keys from undoing that; e.g. keys
				// {"Morning","Evening"} binding "Evening" is plain after the first pass and
				// highlighted after the second.
				for (item in selectedFilters.keys) {
					if (item == itemName.labelFilterStr) {
						itemControllerChild.classTimeLayout.setRectangleOutlinedDrawable(
							3,
							Color.parseColor(ColorHelper.secondaryColor),
							Color.parseColor(ColorHelper.secondaryColor),
							12f
						)
						itemControllerChild.classTimeTextView.setTextColorRes(R.color.white)
						itemControllerChild.classTimeValTextView.setTextColorRes(R.color.white)
						break
					} else {
						itemControllerChild.classTimeLayout.setRectangleOutlinedDrawable(
							3,
							mContext.getColorCompat(R.color.borderColor),
							mContext.getColorCompat(R.color.bgColor1),
							12f
						)
						itemControllerChild.classTimeTextView.setTextColorRes(R.color.grey80)
						itemControllerChild.classTimeValTextView.setTextColorRes(R.color.grey64)
					}
				}
			} else {
				itemControllerChild.classTimeLayout.setRectangleOutlinedDrawable(
					3,
					mContext.getColorCompat(R.color.borderColor),
					mContext.getColorCompat(R.color.bgColor1),
					12f
				)
				itemControllerChild.classTimeTextView.setTextColorRes(R.color.grey80)
				itemControllerChild.classTimeValTextView.setTextColorRes(R.color.grey64)
			}
			itemControllerChild.classTimeTextView.text = itemName.labelFilterStr
			itemControllerChild.classTimeValTextView.text = itemName.labelFilterTime
			// A build resource flag decides whether the time text appears; GONE also frees its
			// space in the row.
			if (mContext.resources.getBoolean(R.bool.isSessionFilterTimesDisplay)) {
				itemControllerChild.classTimeValTextView.visibility = View.VISIBLE
			} else {
				itemControllerChild.classTimeValTextView.visibility = View.GONE
			}
			// The map is updated before the listener call, so the listener receives a selection
			// that already includes this tap.
			itemControllerChild.classTimeLayout.setOnSingleClickListener {
				setIsSelectedClassTimeHashMapAndView(
					itemName,
					itemControllerChild.classTimeLayout,
					itemControllerChild.classTimeTextView,
					itemControllerChild.classTimeValTextView,
				)
				filtersListener.onSelectedFiltersFields(selectedFilters)
			}
		}
	}

	override fun getItemCount(): Int {
		return classTimeList.size
	}

	/**
	 * Toggles one label: if absent, it maps labelFilterStr to labelFilterValue and highlights the
	 * tile; if present, it removes the key and restores the plain style. Items sharing a
	 * labelFilterStr share one entry, so a tap on one also changes how the others bind. No notify
	 * call is made: only the tapped views are restyled here, and other rows pick up the change on
	 * their next bind.
	 */
	private fun setIsSelectedClassTimeHashMapAndView(
		itemName: SessionClassTimeInfo,
		rowView: LinearLayout,
		classTimeTextView: TextView,
		classTimeValTextView: TextView
	) {

		if (!selectedFilters.containsKey(itemName.labelFilterStr)) {
			rowView.setRectangleOutlinedDrawable(
				3,
				Color.parseColor(ColorHelper.secondaryColor),
				Color.parseColor(ColorHelper.secondaryColor),
				12f
			)
			classTimeTextView.setTextColorRes(R.color.white)
			classTimeValTextView.setTextColorRes(R.color.white)
			selectedFilters.put(itemName.labelFilterStr, itemName.labelFilterValue)
		} else {
			rowView.setRectangleOutlinedDrawable(
				3,
				mContext.getColorCompat(R.color.borderColor),
				mContext.getColorCompat(R.color.bgColor1),
				12f
			)
			classTimeTextView.setTextColorRes(R.color.grey80)
			classTimeValTextView.setTextColorRes(R.color.grey64)
			selectedFilters.remove(itemName.labelFilterStr)

		}
	}
}
