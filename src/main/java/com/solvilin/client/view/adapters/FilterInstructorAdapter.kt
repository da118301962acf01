/*
 * Lists instructors as checkable filter rows and keeps the caller's selectedFilters map,
 * instructor ID to name, in step with the checkboxes. Each row's checked state lives in the list
 * item's filterSelected flag. bind restores that state, and the checkbox listener updates both the
 * flag and the map, then passes the whole map to filtersListener. Tapping the name only toggles
 * the box, so every change goes through that one listener. The map and the list are the caller's
 * own objects, so the caller sees the changes in them directly.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorListInfo
import com.solvilin.client.databinding.FilterinstructorRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.callbacks.FiltersListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.ArrayList
import java.util.LinkedHashMap

class FilterInstructorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var instructorsList: ArrayList<InstructorListInfo>
    val mContext: Activity
    /**
     * Because this is a LinkedHashMap, its entries stay in the order the filters were picked.
     */
    private var selectedFilters : LinkedHashMap<String,String>
    private val filtersListener : FiltersListener


    constructor(mContext: Activity, instructorsList: ArrayList<InstructorListInfo>, selectedFilters : LinkedHashMap<String,String>,
                filtersListener : FiltersListener) {
        this.instructorsList = instructorsList
        this.mContext = mContext
        this.selectedFilters = selectedFilters
        this.filtersListener = filtersListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FilterinstructorRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemPhoto: InstructorListInfo = instructorsList[position]
        val holder = holder as ChildViewHolder
        holder.bind(itemPhoto,position)
    }

    /**
     * Each position gets its own view type, so a holder only comes back for the same row, and its
     * old listeners point at that row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return instructorsList.size
    }

    /**
     * IDs follow position, not the instructor, so they change if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ChildViewHolder(val itemControllerChild: FilterinstructorRowBinding
    ) : RecyclerView.ViewHolder(itemControllerChild.root) {
        fun bind(template: InstructorListInfo, position: Int) {
            itemControllerChild.instructorName.text = template.instructorName

            // An empty or null profile falls back to a fixed placeholder image.
            if (TextUtils.isEmpty(template.instructorProfile)) {
                Glide.with(mContext).load("https://images.example/image/no_image.jpg").into(itemControllerChild.instructorImageView)
            } else {
                Glide.with(mContext).load(template.instructorProfile).into(itemControllerChild.instructorImageView)
            }

            // A row already marked selected, e.g. one kept from an earlier filter, is added to the
            // map again and reported on every bind.
            if(instructorsList[position].filterSelected){
                 // Removing before putting moves the entry to the end of the LinkedHashMap order,
                 // whereas a plain put on an existing key would keep its old place.
                 if(selectedFilters.containsKey(instructorsList[position].instructorID)) {
                     selectedFilters.remove(instructorsList[position].instructorID)
                 }
                selectedFilters[template.instructorID] = template.instructorName
                filtersListener.onSelectedFiltersFields(selectedFilters)
                // Color.parseColor throws if the helper's color string is not a valid color, so
                // that string must be well-formed.
                itemControllerChild.instructorCheckBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
                itemControllerChild.instructorName.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                // The box is checked here before this bind attaches its own change listener below.
                itemControllerChild.instructorCheckBox.isChecked = true

            }


            // Toggling the box from the name lets the checked-change listener below do the actual
            // update.
            itemControllerChild.instructorName.setOnSingleClickListener{
                if(itemControllerChild.instructorCheckBox.isChecked){
                    itemControllerChild.instructorCheckBox.isChecked = false
                }else{
                    itemControllerChild.instructorCheckBox.isChecked = true
                }
            }

            // position is the one captured at bind time, so the flag written belongs to the row as
            // it was bound.
            itemControllerChild.instructorCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked){
                    instructorsList[position].filterSelected = true
                    // Putting a key that already exists replaces the name but keeps its place in
                    // the order.
                    selectedFilters[template.instructorID] = template.instructorName
                    filtersListener.onSelectedFiltersFields(selectedFilters)
                    itemControllerChild.instructorCheckBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
                    itemControllerChild.instructorName.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                }else{
                    instructorsList[position].filterSelected = false
                    // Unchecking removes the instructor and still reports the map, which may now
                    // be empty.
                    if(selectedFilters.containsKey(instructorsList[position].instructorID)){
                        selectedFilters.remove(instructorsList[position].instructorID)
                    }
                    filtersListener.onSelectedFiltersFields(selectedFilters)
                    // Unselected rows go back to grey text and a grey checkbox tint.
                    itemControllerChild.instructorName.setTextColor(ContextCompat.getColor(mContext, R.color.grey64))
                    itemControllerChild.instructorCheckBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.grey40))

                }
            }
        }
    }

    companion object {
        const val TAG = "FilterInstructorAdapter"
    }
}
