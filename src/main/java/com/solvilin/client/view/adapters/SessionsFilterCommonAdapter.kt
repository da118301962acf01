/*
 * Shows one filter sheet's options with check boxes and keeps each FilterInfo's isSelected in step
 * with its box. The sheet type picks filterKey, the key of this sheet's choice in the shared
 * selectedFilters map. init ticks the options found there, bind wires each box, and unselectAll
 * clears both the flags and the map entry. Checks made after a clear are also written back to
 * selectedFilters; before a clear, only the listener hears about them.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.FilterInfo
import com.solvilin.client.databinding.SessionFilterCommonRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.callbacks.SessionListFiltersListener
import com.solvilin.client.view.fragment.SessionFilterType
import com.solvilin.client.view.fragment.SessionFilterViews
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The options of one session filter sheet (session types, rooms, times of day or instructors),
 * each with a check box. A row starts checked when its id is among the sheet's chosen ones in
 * [selectedFilters]; each change is told to [listener] and lights up [tvClear]. After
 * [unselectAll] (Clear) the sheet's entry in [selectedFilters] is the adapter's own new list.
 */
class SessionsFilterCommonAdapter(
    private val mContext: Activity,
    private val filterList: ArrayList<FilterInfo>,
    private val listener: SessionListFiltersListener,
    private val selectedFilters: HashMap<String, ArrayList<String>>,
    private val tvClear: TextView,
    bottomSheetType: Int
) : RecyclerView.Adapter<SessionsFilterCommonAdapter.ChildViewHolder>() {

    /**
     * Any sheet type other than sessions, rooms or class time falls through to instructors,
     * including an out-of-range ordinal.
     */
    private val filterKey = when (bottomSheetType) {
        SessionFilterViews.Sessions.ordinal -> SessionFilterType.SessionTemplates.value
        SessionFilterViews.Rooms.ordinal -> SessionFilterType.Rooms.value
        SessionFilterViews.ClassTime.ordinal -> SessionFilterType.SessionDayTime.value
        else -> SessionFilterType.SessionInstructors.value
    }
    /**
     * Set only by unselectAll and never reset here. From then on, every check change is mirrored
     * into selectedFilters.
     */
    private var cleared = false

    init {
        val chosen = selectedFilters[filterKey].orEmpty()
        // This overwrites isSelected on the caller's FilterInfo objects, so an option missing from
        // the map is unticked even if it was ticked before.
        filterList.forEach { it.isSelected = chosen.contains(it.id) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChildViewHolder(SessionFilterCommonRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) = holder.bind(filterList[position])

    override fun getItemCount() = filterList.size

    /** Unchecks every option and takes the sheet's choice out of [selectedFilters]. */
    fun unselectAll() {
        cleared = true
        filterList.forEach { it.isSelected = false }
        selectedFilters.remove(filterKey)
        // The rebind sets every box with its listener removed first, so clearing sends nothing to
        // listener.
        notifyDataSetChanged()
    }

    inner class ChildViewHolder(private val row: SessionFilterCommonRowBinding) : RecyclerView.ViewHolder(row.root) {
        fun bind(item: FilterInfo) {
            row.filterCommonName.text = item.name
            row.filterCommonNameTime.visibility = View.GONE
            // Removed before isChecked is set, so the recycled holder's previous listener, which
            // may belong to another item, does not fire for this programmatic change.
            row.filterCommonCheckBox.setOnCheckedChangeListener(null)
            row.filterCommonCheckBox.isChecked = item.isSelected
            paint(item.isSelected)
            // Tapping anywhere on the row toggles the box, which then runs the checked listener
            // below.
            row.filterCommonCheckedLayout.setOnSingleClickListener { row.filterCommonCheckBox.toggle() }
            row.filterCommonCheckBox.setOnCheckedChangeListener { _, isChecked ->
                item.isSelected = isChecked
                paint(isChecked)
                // The Clear label is darkened on any check, but this code never dims it again on
                // uncheck.
                if (isChecked) tvClear.setTextColor(ContextCompat.getColor(mContext, R.color.blackAndWhiteColor))
                if (cleared) {
                    // After a clear the key was removed, so the first change creates a fresh list
                    // under it. An id is added only once and is removed on uncheck.
                    val chosen = selectedFilters.getOrPut(filterKey) { arrayListOf() }
                    if (isChecked && !chosen.contains(item.id)) chosen.add(item.id) else if (!isChecked) chosen.remove(item.id)
                }
                listener.onSelectedFilters(isChecked, item.id)
            }
        }

        private fun paint(isChecked: Boolean) {
            // When checked, the box and the name both use the secondary color; when unchecked, the
            // box uses grey40 and the name grey64.
            val color = if (isChecked) Color.parseColor(ColorHelper.secondaryColor) else ContextCompat.getColor(mContext, R.color.grey40)
            row.filterCommonCheckBox.buttonTintList = ColorStateList.valueOf(color)
            row.filterCommonName.setTextColor(if (isChecked) color else ContextCompat.getColor(mContext, R.color.grey64))
        }
    }
}
