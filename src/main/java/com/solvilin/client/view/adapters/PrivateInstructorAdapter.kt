/*
 * Shows one titled section of instructors in a sectioned RecyclerView, each row with a name, an
 * avatar and a checkbox, and lets at most one instructor be selected at a time. The selection
 * lives in selectedInstructor rather than in the recycled row views, so each bind redraws a row's
 * checked state from it. lastSelectedCheckboxBtn points at the checkbox view last seen showing the
 * selection, and its tag records which instructor that view was bound to. Selections and
 * deselections made through the checkbox listener are reported to PrivateInstructorListener
 * through onRecyclerClick, and a selection also passes the checkbox to onViewClick.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.refactor.library.SmoothCheckBox

import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getInstructorShortName
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.view.callbacks.PrivateInstructorListener
import com.solvilin.client.view.widgets.CircleImageView
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.view.widgets.setOnSmoothCheckClickListener

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class PrivateInstructorAdapter(private val mContext: Activity,
                               private val privateInstructorListener: PrivateInstructorListener,
                               private val headerName: String,
                               private var privateInstructorsList: List<InstructorInfo>) :
        Section(SectionParameters.builder().itemResourceId(R.layout.private_instructor_list_child)
                .headerResourceId(R.layout.private_instructor_section_header).build()) {

    companion object {
        const val TAG = "PrivateInstructorAdapter"
    }
    /**
     * Checkbox view that last displayed the selected instructor; because row views are recycled it
     * may since have been rebound to another instructor, which its tag reveals.
     */
    private var lastSelectedCheckboxBtn: SmoothCheckBox? = null
    /** The instructor whose checkbox is checked, or null when none is. */
    private var selectedInstructor: InstructorInfo? = null
    /**
     * One content row per instructor in the list.
     */
    override fun getContentItemsTotal(): Int {
        return privateInstructorsList.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }
    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }
    /**
     * Binds the instructor at position, restores its look from selectedInstructor, picks a photo
     * or an initials avatar, and installs the click handlers that move the single selection.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val mDatumEntry = privateInstructorsList[position]

        itemHolder.instructorName.text = mDatumEntry.instructorName

        itemHolder.instructorCheckBox.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))

        // Every bind draws the row's selection state: the unselected outline (width 3, radius 12)
        // or the selected outline (width 2, radius 10), with the matching text colour.
        val isSelected = mDatumEntry == selectedInstructor
        // Clears the checked-change listener first, so setting isChecked for the restored state is
        // not reported through one left over from an earlier bind of this recycled view.
        itemHolder.instructorCheckBox.setOnCheckedChangeListener(null)
        itemHolder.instructorCheckBox.isChecked = isSelected
        // The tag lets a later click tell whether this checkbox view still shows this instructor
        // after recycling.
        itemHolder.instructorCheckBox.tag = mDatumEntry
        if (isSelected) lastSelectedCheckboxBtn = itemHolder.instructorCheckBox
        itemHolder.instructorName.setTextColor(if (isSelected) Color.parseColor(ColorHelper.secondaryColor) else ContextCompat.getColor(mContext, R.color.grey80))
        if (isSelected) itemHolder.checkedLayout.setRectangleOutlinedDrawable(2, Color.parseColor(ColorHelper.secondaryColor), mContext.getColorCompat(
                R.color.bgColor1), 10f)
        else itemHolder.checkedLayout.setRectangleOutlinedDrawable(3, mContext.getColorCompat(
            R.color.borderColor), mContext.getColorCompat(R.color.bgColor1), 12f)
        // A non-empty profile URL is loaded with Glide, showing no_img until it arrives, and the
        // initials circle is made INVISIBLE, which keeps its layout space; otherwise the photo
        // view is GONE and the circle shows getInstructorShortName of the name.
        if (mDatumEntry.instructorProfile.isNotEmpty()) {
            itemHolder.circleLayout.visibility = View.INVISIBLE
            itemHolder.profileImageView.visibility = View.VISIBLE

            Glide.with(mContext).load(mDatumEntry.instructorProfile).placeholder(R.drawable.no_img).into(itemHolder.profileImageView)

        } else {
            itemHolder.profileImageView.visibility = View.GONE
            itemHolder.circleLayout.visibility = View.VISIBLE
            itemHolder.circleLayout.setCircleContainedDrawable(Color.parseColor(ColorHelper.secondaryColor))
            itemHolder.shortName.text = getInstructorShortName(mDatumEntry.instructorName)
        }

        // Checking a row makes it the single selection. Example: A is selected and B is checked;
        // selectedInstructor becomes B, then if the remembered checkbox is still tagged A it is
        // unchecked, otherwise the listener is told directly that A was deselected, and only then
        // is B reported as selected.
        itemHolder.instructorCheckBox.setOnSmoothCheckClickListener { _, isChecked ->
            if (isChecked) {
                val previous = selectedInstructor
                selectedInstructor = mDatumEntry
                if (previous != null && previous != mDatumEntry) {
                    // The tag test guards against a recycled view: if the remembered checkbox now
                    // shows another instructor, unchecking it would clear the wrong row, so only
                    // the listener is notified about the previous instructor.
                    if (lastSelectedCheckboxBtn != null && lastSelectedCheckboxBtn != itemHolder.instructorCheckBox && lastSelectedCheckboxBtn?.tag == previous)
                        lastSelectedCheckboxBtn?.isChecked = false
                    else privateInstructorListener.onRecyclerClick(false, previous)
                }
                lastSelectedCheckboxBtn = itemHolder.instructorCheckBox
                privateInstructorListener.onRecyclerClick(true, mDatumEntry)
                privateInstructorListener.onViewClick(lastSelectedCheckboxBtn!!)
                itemHolder.instructorName.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                itemHolder.checkedLayout.setRectangleOutlinedDrawable(2, Color.parseColor(ColorHelper.secondaryColor), mContext.getColorCompat(
                        R.color.bgColor1), 10f)
            } else {
                // Clears the selection only if it still points at this instructor, so unchecking a
                // stale row cannot drop a newer selection.
                if (selectedInstructor == mDatumEntry) selectedInstructor = null
                privateInstructorListener.onRecyclerClick(false, mDatumEntry)
                itemHolder.instructorName.setTextColor(ContextCompat.getColor(mContext, R.color.grey80))
                itemHolder.checkedLayout.setRectangleOutlinedDrawable(2, mContext.getColorCompat(
                    R.color.borderColor), mContext.getColorCompat(R.color.bgColor1), 10f)
            }
        }

        // Tapping the row checks an unchecked checkbox; tapping an already checked row does
        // nothing, so deselection happens only through the checkbox itself.
        itemHolder.checkedLayout.setOnSingleClickListener {
            if (itemHolder.instructorCheckBox.isChecked.not()) itemHolder.instructorCheckBox.setChecked(true, true)
        }
    }

    /**
     * The header always shows the headerName passed to the constructor.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val headerHolder = holder as HeaderViewHolder
        headerHolder.header.text = headerName
    }

    /**
     * Looks up the row's views once per holder; the !! makes construction throw if the layout
     * lacks any of these ids.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        val instructorName: TextView = itemView.findViewById(R.id.instructorName)!!
        val instructorCheckBox: SmoothCheckBox = itemView.findViewById(R.id.instructorCheckBox)!!
        val profileImageView: CircleImageView = itemView.findViewById(R.id.profileImageView)!!
        val shortName: TextView= itemView.findViewById(R.id.shortName)!!
        val checkedLayout: RelativeLayout= itemView.findViewById(R.id.checkedLayout)!!
        val circleLayout: LinearLayout= itemView .findViewById(R.id.circleLayout)!!

    }
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val header: TextView = view.findViewById(R.id.headerName)!!
    }

}
