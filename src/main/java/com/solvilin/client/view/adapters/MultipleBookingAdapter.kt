/*
 * Shows session series as selectable card rows and reports the selected session dates to a click
 * listener each time a row is toggled. Site details are read as JSON from shared preferences once,
 * when the adapter is built, and decide which date field each row displays. Selection is held as
 * session-date strings in one list. Binding repaints a row from that list, while a click changes
 * the list, repaints that row in place and hands the list to the listener.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.SessionSeriesInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.MultipleBookingRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.view.callbacks.RecyclerViewClickListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.lang.reflect.Type

class MultipleBookingAdapter(
    private val mContext: Activity,
    private val recyclerlistener: RecyclerViewClickListener,
    private var sessionsList: ArrayList<SessionSeriesInfo>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These initialisers run in constructor order, so the preferences must already hold parsable
     * site details when the adapter is created; a missing value leaves nothing to cast to
     * SiteDetailsInfo.
     */
    val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(mContext)
    val siteDetailsResponse: String? = prefs["siteDetailsResponse"]
    /**
     * The TypeToken gives Gson the target type at runtime, because the generic parameter would
     * otherwise be erased.
     */
    val siteType: Type = object : TypeToken<SiteDetailsInfo?>() {}.type
    val siteDetailsInfo: SiteDetailsInfo =
        Gson().fromJson<Any>(siteDetailsResponse, siteType) as SiteDetailsInfo

    /**
     * Selection lives only in this list and in each checkbox's state. The bind step restores the
     * checkbox, tint and text colour from this list, so a recycled holder shows its own row's
     * selection.
     */
    private val checkedItemName = ArrayList<String>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: MultipleBookingRowBinding =
            MultipleBookingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    /**
     * The row count follows sessionsList. The adapter only reads that list and never changes it.
     */
    override fun getItemCount() = sessionsList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Despite its name, itemName holds the whole SessionSeriesInfo for this row.
        val itemName = sessionsList[position]
        (holder as ChildViewHolder).bind(itemName, position)
    }

    /**
     * The holder is an inner class so that it can read the adapter's site details, selection list,
     * context and listener.
     */
    inner class ChildViewHolder(private val itemControllerRowBinding: MultipleBookingRowBinding) :
        RecyclerView.ViewHolder(itemControllerRowBinding.root) {
        fun bind(itemName: SessionSeriesInfo, position: Int) {
           // Digital sites show digitalSessionDate and other sites show sessionDate. Both are
           // parsed with DateFormat2 and displayed in DateFormat14.
           if (siteDetailsInfo.digitalLocation) {
                itemControllerRowBinding.sessionDate.text = convertDate(
                    itemName.digitalSessionDate, DateFormat.DateFormat2.value,
                    DateFormat.DateFormat14.value
                )
            } else {
                itemControllerRowBinding.sessionDate.text = convertDate(
                    itemName.sessionDate, DateFormat.DateFormat2.value,
                    DateFormat.DateFormat14.value
                )
            }

            // The outline is first reset to the default border. This clears the highlight a
            // recycled holder may carry from a selected row, and the selected branch below then
            // overwrites it.
            itemControllerRowBinding.bookingSessionLayout.setRectangleOutlinedDrawable(
                3, mContext.getColorCompat(R.color.borderColor),
                mContext.getColorCompat(R.color.bgColor1), 10f
            )
            // Selection is keyed by sessionDate even when digitalSessionDate is displayed. Rows
            // that share a sessionDate therefore show as selected together after rebinding.
            val isSelected = checkedItemName.contains(itemName.sessionDate)
            itemControllerRowBinding.sessionCheckBox.isChecked = isSelected
            if (isSelected) {
                itemControllerRowBinding.sessionCheckBox.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
                itemControllerRowBinding.sessionDate.setTextColor(
                    Color.parseColor(ColorHelper.secondaryColor)
                )
                itemControllerRowBinding.bookingSessionLayout.setRectangleOutlinedDrawable(
                    3, Color.parseColor(ColorHelper.secondaryColor),
                    mContext.getColorCompat(R.color.bgColor1), 10f
                )
            } else {
                itemControllerRowBinding.sessionCheckBox.buttonTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.grey40))
                itemControllerRowBinding.sessionDate.setTextColor(
                    ContextCompat.getColor(mContext, R.color.grey80)
                )
            }
            // Toggles the session's selection and reports the selected session dates
            itemControllerRowBinding.bookingSessionLayout.setOnSingleClickListener {

                // The branch follows the checkbox rather than list membership. The two agree only
                // because bind sets the checkbox from the list.
                if (itemControllerRowBinding.sessionCheckBox.isChecked) {
                    checkedItemName.remove(itemName.sessionDate)
                    LogEx.e("ItemName After Remove", ("" + checkedItemName.toString()))
                    itemControllerRowBinding.sessionCheckBox.isChecked = false
                    // The listener receives the adapter's own list instance, so later toggles
                    // change the same object it was given.
                    recyclerlistener.onRecyclerClick(checkedItemName)
                    itemControllerRowBinding.sessionCheckBox.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            mContext,
                            R.color.grey40
                        )
                    )
                    itemControllerRowBinding.sessionDate.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.grey80
                        )
                    )
                    itemControllerRowBinding.bookingSessionLayout.setRectangleOutlinedDrawable(
                        3, mContext.getColorCompat(R.color.borderColor),
                        mContext.getColorCompat(R.color.bgColor1), 10f
                    )

                } else {
                    // Dates are appended in click order. For example, selecting rows dated A and
                    // then B reports [A, B]. Deselecting A afterwards removes its first occurrence
                    // and reports [B].
                    checkedItemName.add(itemName.sessionDate)
                    recyclerlistener.onRecyclerClick(checkedItemName)
                    // The checkbox is set after the listener call, but it is still set before the
                    // next click on this row. That keeps the check at the top of the handler in
                    // step with the list.
                    itemControllerRowBinding.sessionCheckBox.isChecked = true
                    itemControllerRowBinding.sessionCheckBox.buttonTintList =
                        ColorStateList.valueOf(
                            Color.parseColor(ColorHelper.secondaryColor)
                        )

                    itemControllerRowBinding.sessionDate.setTextColor(
                        Color.parseColor(
                            ColorHelper.secondaryColor
                        )
                    )
                    itemControllerRowBinding.bookingSessionLayout.setRectangleOutlinedDrawable(
                        3, Color.parseColor(ColorHelper.secondaryColor),
                        mContext.getColorCompat(R.color.bgColor1), 10f
                    )

                }
            }
        }
    }

    companion object {
        const val TAG = "MultipleBookingAdapter"
    }
}
