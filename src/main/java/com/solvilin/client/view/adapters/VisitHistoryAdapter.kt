/*
 * Binds a list of visit history records to RecyclerView rows, using one of two row layouts chosen
 * by the R.integer.sessionDisplay resource rather than by viewType. onCreateViewHolder inflates
 * the layout for that setting, and onBindViewHolder passes each record through initLayout.
 * initLayout reads the same resource again to pick normalLayout or grooLayout and casts the holder
 * to match. Both layouts fill the row's date, time, status and feedback views from the record.
 * Their rate buttons send the record to RateSessionActivity through the caller's
 * ActivityResultLauncher, so the result is handled by whoever registered that launcher.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.ImageInfo
import com.solvilin.client.data.response.VisitHistoryInfo
import com.solvilin.client.databinding.GrooVisitHistoryRowBinding
import com.solvilin.client.databinding.VisitHistoryRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.getAcronyms
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.AttendancesType
import com.solvilin.client.view.activity.BrandDisplayType
import com.solvilin.client.view.activity.RateSessionActivity
import com.solvilin.client.view.activity.SessionFeedBack
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * mContext is used both as the resource and asset source and as the activity whose transition
 * animations are overridden; visitHistoryList is indexed directly by adapter position.
 */
class VisitHistoryAdapter(private val mContext: Activity, private var visitHistoryList: ArrayList<VisitHistoryInfo>, private var visitHistoryActivity: ActivityResultLauncher<Intent>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "VisitHistoryAdapter"
     }

    /**
     * Read once when the adapter is built, so a change to is24hourFormat only shows in a newly
     * created adapter; the value is false when the key is absent.
     */
    val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(mContext)
    private val is24HourFormat = prefs.getBoolean("is24hourFormat",false)

    /**
     * Holds the views of the normal row so each bind can reach them without repeated binding
     * lookups.
     */
    inner class ChildViewHolder(visitHistoryRowBinding: VisitHistoryRowBinding) : RecyclerView.ViewHolder(visitHistoryRowBinding.root) {
        val date: TextView = visitHistoryRowBinding.date
        val visitDescription: TextView = visitHistoryRowBinding.visitDescription
        val status: TextView = visitHistoryRowBinding.status
        val time: TextView = visitHistoryRowBinding.time
        val instructorName: TextView = visitHistoryRowBinding.instructorName
        val siteName: TextView = visitHistoryRowBinding.siteName
        val visitHistoryLayout: LinearLayout = visitHistoryRowBinding.visitHistoryLayout
        val receivedFeedbackCheckBox: AppCompatCheckBox = visitHistoryRowBinding.receivedFeedbackCheckBox
        val btnRateSession: Button = visitHistoryRowBinding.btnRateSession
        val receivedFeedbackLayout: LinearLayout = visitHistoryRowBinding.receivedFeedbackLayout
    }

    /**
     * Holds the views of the alternative row, which adds a price, rating status, instructor or
     * session image stack and time zone label.
     */
    inner class GrooChildViewHolder(grooVisitHistoryRowBinding: GrooVisitHistoryRowBinding) : RecyclerView.ViewHolder(grooVisitHistoryRowBinding.root) {
        val sessionTitle: TextView = grooVisitHistoryRowBinding.sessionTitle
        val credit: TextView = grooVisitHistoryRowBinding.credit
        val date: TextView = grooVisitHistoryRowBinding.date
        val time: TextView = grooVisitHistoryRowBinding.time
        val siteName: TextView = grooVisitHistoryRowBinding.siteName
        val status: TextView = grooVisitHistoryRowBinding.status
        val rateStatus: TextView = grooVisitHistoryRowBinding.rateStatus
        val btnRate: Button = grooVisitHistoryRowBinding.btnRate
        val stackImageLayout: LinearLayout = grooVisitHistoryRowBinding.stackImageLayout
        val visitHistoryLayout: LinearLayout = grooVisitHistoryRowBinding.grooVisitHistoryLayout
        val timeZoneShortName: TextView = grooVisitHistoryRowBinding.timeZoneShortName
    }

    /**
     * A resource value of 0 gives the normal row; initLayout compares the same value with
     * BrandDisplayType.Normal.ordinal, so the two checks must agree or its holder cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (mContext.resources.getInteger(R.integer.sessionDisplay) == 0) {
            val binding = VisitHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChildViewHolder(binding)
        } else {
            val binding = GrooVisitHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GrooChildViewHolder(binding)
        }
    }

    /**
     * The position is used as a direct index, so the list must not change without the adapter
     * being notified.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val layoutLisItem: VisitHistoryInfo = visitHistoryList[position]
        initLayout(holder, layoutLisItem)
    }

    private fun initLayout(
            holder: RecyclerView.ViewHolder,
            itemName: VisitHistoryInfo
    ) {
        // Every other display value, not just one, goes to grooLayout, which receives the value to
        // choose between the session image and instructor images.
        val sessionDisplay = mContext.resources.getInteger(R.integer.sessionDisplay)
        if (sessionDisplay == BrandDisplayType.Normal.ordinal)
            normalLayout(holder as ChildViewHolder, itemName)
        else
            grooLayout(holder as GrooChildViewHolder, itemName, sessionDisplay)
    }

    private fun normalLayout(itemControllerChild: ChildViewHolder, itemName: VisitHistoryInfo) {
        // Today's date is formatted in DateFormat20 with Locale.US and compared as a plain string,
        // so "Today" shows only when the stored date text matches exactly; any other date is
        // converted from DateFormat4 to DateFormat5.
        val current = SimpleDateFormat(DateFormat.DateFormat20.value, Locale.US).format(Date())
        if (itemName.date == current) {
            itemControllerChild.date.text = mContext.resources.getString(R.string.labelToday)
        } else {
            itemControllerChild.date.text = convertDate(itemName.date, DateFormat.DateFormat4.value,DateFormat.DateFormat5.value)
        }
        // In 24-hour mode the stored time is converted from TimeFormat3 to TimeFormat5; otherwise
        // the stored text is shown unchanged.
        if(is24HourFormat == true)
            itemControllerChild.time.text = convertTime(itemName.time, DateFormat.TimeFormat3.value,DateFormat.TimeFormat5.value)
        else
            itemControllerChild.time.text = itemName.time
        itemControllerChild.visitDescription.text = itemName.visitDescription
        // With a room name the line reads site, a bullet (U+2022), then room; with none only the
        // site name is shown.
        if(itemName.roomName.isNotEmpty())
            itemControllerChild.siteName.text = itemName.siteName + " \u2022 " +itemName.roomName
        else
            itemControllerChild.siteName.text = itemName.siteName
        // Both branches set the text, so a recycled holder never keeps the previous row's
        // instructor or status.
        if (itemName.instructorName.isNotEmpty()) {
            itemControllerChild.instructorName.text = itemName.instructorName
        } else {
            itemControllerChild.instructorName.text = ""
        }
        if (itemName.attendanceStatus.isNotEmpty()) {
            itemControllerChild.status.text = itemName.attendanceStatus
        } else
            itemControllerChild.status.text = ""
        // Only the Session and GeneralCheckIn values change visibility; any other non-empty type,
        // or an empty one, keeps whatever visibility the recycled holder had.
        if (itemName.attendanceType.isNotEmpty()) {
            when (itemName.attendanceType) {
                AttendancesType.Session.value -> {
                    itemControllerChild.instructorName.visibility = View.VISIBLE
                    itemControllerChild.status.visibility = View.VISIBLE
                    // The match is exact and case-sensitive, so for example "late cancel" falls to
                    // the blue, full-alpha branch.
                    if (itemName.attendanceStatus == "Late cancel" || itemName.attendanceStatus == "No show") {
                        itemControllerChild.status.setTextColor(mContext.getColorCompat(R.color.red))
                        // Holders are recycled, so the booked branch below restores full alpha for
                        // a row that was dimmed before.
                        itemControllerChild.visitHistoryLayout.alpha = 0.7f
                        itemControllerChild.status.alpha = 0.7f
                    } else {
                        itemControllerChild.status.setTextColor(mContext.getColorCompat(R.color.blue))
                        itemControllerChild.visitHistoryLayout.alpha = 1f
                        itemControllerChild.status.alpha = 1f
                    }
                }
                AttendancesType.GeneralCheckIn.value -> {
                    itemControllerChild.instructorName.visibility = View.GONE
                    itemControllerChild.status.visibility = View.GONE
                }
            }
        }
        // An empty feedback value hides both the button and the received feedback layout.
        if (itemName.sessionFeedback.isNotEmpty()) {
            when (itemName.sessionFeedback) {
                // Pending shows an outlined rate button tinted with the brand secondary colour;
                // Color.parseColor throws IllegalArgumentException if ColorHelper.secondaryColor
                // is not a colour string it accepts.
                SessionFeedBack.Pending.value -> {
                    itemControllerChild.btnRateSession.visibility = View.VISIBLE
                    itemControllerChild.receivedFeedbackLayout.visibility = View.GONE
                    itemControllerChild.btnRateSession.setRectangleOutlinedDrawable(4, mContext.getColorCompat(R.color.grey12), mContext.getColorCompat(R.color.bgColor1), 75f)
                    itemControllerChild.btnRateSession.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                }
                // Complete swaps the rate button for the layout that shows feedback was received.
                SessionFeedBack.Complete.value -> {
                    itemControllerChild.btnRateSession.visibility = View.GONE
                    itemControllerChild.receivedFeedbackLayout.visibility = View.VISIBLE
                }
                else -> {
                    itemControllerChild.btnRateSession.visibility = View.GONE
                    itemControllerChild.receivedFeedbackLayout.visibility = View.GONE
                }
            }
        } else {
            itemControllerChild.btnRateSession.visibility = View.GONE
            itemControllerChild.receivedFeedbackLayout.visibility = View.GONE
        }
        // The checkbox is only an indicator, so it is disabled to keep the user from toggling it.
        itemControllerChild.receivedFeedbackCheckBox.isEnabled = false
        // The listener is replaced on every bind so it captures this row's record and not one from
        // an earlier use of the holder; the record goes as a Serializable extra under
        // "selectVisitHistory", and the cast throws ClassCastException if the type does not
        // implement Serializable.
        itemControllerChild.btnRateSession.setOnSingleClickListener {
            val intent = Intent(mContext, RateSessionActivity::class.java)
            intent.putExtra("selectVisitHistory", itemName as Serializable)
            visitHistoryActivity.launch(intent)
            mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }

    /**
     * sessionDisplay is the resource value already read by initLayout and decides which images
     * fill the stack.
     */
    private fun grooLayout(itemControllerChild: GrooChildViewHolder, itemName: VisitHistoryInfo, sessionDisplay: Int) {
        val current = SimpleDateFormat(DateFormat.DateFormat20.value, Locale.US).format(Date())
        // Preferences are read through the application context here, not through mContext.
        val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
        val currencySymbol = preferences.getString("currencySymbol", null)
        itemControllerChild.sessionTitle.text = itemName.visitDescription
        // Price takes the first match: credits, then casual rate, then the free label; for example
        // 2 credits with a casual rate of 10 shows the credit label and 2, while 0 credits and a
        // rate of 15 shows getPriceText of 15.
        if (itemName.creditsRequired > 0)
            itemControllerChild.credit.text = mContext.resources.getString(R.string.labelPriceCredit) + " " + itemName.creditsRequired
        else if (itemName.casualRate > 0) {
            itemControllerChild.credit.text = itemName.casualRate.getPriceText()
        } else
            itemControllerChild.credit.text = mContext.resources.getString(R.string.labelSessionPriceFree)
        if (itemName.date == current) {
            itemControllerChild.date.text = mContext.resources.getString(R.string.labelToday)
        } else {
            // Unlike the normal row, the date is converted from DateFormat4 to DateFormat20.
            itemControllerChild.date.text = convertDate(itemName.date, DateFormat.DateFormat4.value,DateFormat.DateFormat20.value)
        }
        if(is24HourFormat == true)
           itemControllerChild.time.text = convertTime(itemName.time, DateFormat.TimeFormat3.value,DateFormat.TimeFormat5.value)
        else
           itemControllerChild.time.text = itemName.time.replace(" ","").lowercase(Locale.ROOT)
        itemControllerChild.siteName.text = itemName.siteName
        if (itemName.attendanceStatus.isNotEmpty()) {
            itemControllerChild.status.text = itemName.attendanceStatus
            // The semibold font is loaded from assets on each bind that has a status;
            // createFromAsset throws if the asset is missing.
            val custom_font = Typeface.createFromAsset(mContext.assets, "fonts/averta_semibold.otf")
            itemControllerChild.status.typeface = custom_font
        } else {
            itemControllerChild.status.text = ""
        }
        if (itemName.attendanceType.isNotEmpty()) {
            when (itemName.attendanceType) {
                AttendancesType.Session.value -> {
                    itemControllerChild.status.visibility = View.VISIBLE
                    // Late cancel and no show differ only in their icon; both dim the row and
                    // colour text and icon red, while any other status gets the blue booked icon.
                    when {
                        itemName.attendanceStatus == "Late cancel" -> {
                            itemControllerChild.status.setTextColor(mContext.getColorCompat(R.color.red))
                            itemControllerChild.visitHistoryLayout.alpha = 0.7f
                            itemControllerChild.status.alpha = 0.7f
                            itemControllerChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ineligible,0,0,0)
                            // The compound drawable tint is set along with the text colour so icon
                            // and text always match.
                            TextViewCompat.setCompoundDrawableTintList(itemControllerChild.status, ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.red)))
                        }
                        itemName.attendanceStatus == "No show" -> {
                            itemControllerChild.status.setTextColor(mContext.getColorCompat(R.color.red))
                            itemControllerChild.visitHistoryLayout.alpha = 0.7f
                            itemControllerChild.status.alpha = 0.7f
                            itemControllerChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_groo_noshow_img,0,0,0)
                            TextViewCompat.setCompoundDrawableTintList(itemControllerChild.status, ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.red)))
                        }
                        else -> {
                            itemControllerChild.status.setTextColor(mContext.getColorCompat(R.color.blue))
                            itemControllerChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.booked,0,0,0)
                            TextViewCompat.setCompoundDrawableTintList(itemControllerChild.status, ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.blue)))
                        }
                    }
                }
                AttendancesType.GeneralCheckIn.value -> {
                    itemControllerChild.status.visibility = View.GONE
                }
            }
        }
        // Pending shows the outlined rate button, Complete shows the rating status, and any other
        // non-empty value hides both.
        if (itemName.sessionFeedback.isNotEmpty()) {
            when (itemName.sessionFeedback) {
                SessionFeedBack.Pending.value -> {
                    itemControllerChild.btnRate.visibility = View.VISIBLE
                    itemControllerChild.rateStatus.visibility = View.GONE
                    itemControllerChild.btnRate.setRectangleOutlinedDrawable(2, mContext.getColorCompat(R.color.borderColor), mContext.getColorCompat(R.color.bgColor1), 75f)
                    itemControllerChild.btnRate.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                }
                SessionFeedBack.Complete.value -> {
                    itemControllerChild.btnRate.visibility = View.GONE
                    itemControllerChild.rateStatus.visibility = View.VISIBLE
                }
                else -> {
                    itemControllerChild.btnRate.visibility = View.GONE
                    itemControllerChild.rateStatus.visibility = View.GONE
                }
            }
        }
        // As in normalLayout, the listener is rebound each time so it launches the rating screen
        // with this row's record.
        itemControllerChild.btnRate.setOnSingleClickListener {
            val intent = Intent(mContext, RateSessionActivity::class.java)
            intent.putExtra("selectVisitHistory", itemName as Serializable)
            visitHistoryActivity.launch(intent)
            mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
        // Class display shows the session image; other non-normal displays show at most the first
        // two instructors, and with none the stack layout is emptied.
        if (sessionDisplay == BrandDisplayType.Class.ordinal) {
            // The session image is passed with an empty name as the only entry in the stack.
            val imageInfoList = ArrayList<ImageInfo>()
            imageInfoList.add(ImageInfo(itemName.sessionImage, ""))
            MethodHelper.setStackImageView(mContext, itemControllerChild.stackImageLayout, imageInfoList)

        } else {
            val imageInfoList = ArrayList<ImageInfo>()
            // With three instructors, for example, only indexes 0 and 1 are added, so the stack
            // holds at most two images.
            if (itemName.instructorData.size == 1) {
                imageInfoList.add(ImageInfo(itemName.instructorData[0].instructorProfile, itemName.instructorData[0].instructorName))
                MethodHelper.setStackImageView(mContext, itemControllerChild.stackImageLayout, imageInfoList)
            } else if (itemName.instructorData.size >= 2) {
                imageInfoList.add(ImageInfo(itemName.instructorData[0].instructorProfile, itemName.instructorData[0].instructorName))
                imageInfoList.add(ImageInfo(itemName.instructorData[1].instructorProfile, itemName.instructorData[1].instructorName))
                MethodHelper.setStackImageView(mContext, itemControllerChild.stackImageLayout, imageInfoList)
            } else {
                // Clearing the layout removes images left by an earlier bind of this recycled
                // holder.
                itemControllerChild.stackImageLayout.removeAllViews()
            }
        }
        // Show the session's time zone as an acronym, using the daylight-saving name when it applies
        val zone = TimeZone.getTimeZone(itemName.timezone)
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so such rows show the
        // GMT name.
        val oldFormatDate = itemName.date
        // The date is parsed with the device's default locale and time zone and no time part, so
        // the daylight check uses midnight of that day; parse throws ParseException if the text
        // does not fit DateFormat4.
        val dateTemp = SimpleDateFormat(DateFormat.DateFormat4.value).parse(oldFormatDate)
        val isDayLight = zone.inDaylightTime(dateTemp)
        if (isDayLight) {
            // In daylight time the long daylight name is taken in the device's default locale
            // before being passed to getAcronyms.
            val timeZoneName = zone.getDisplayName(true, TimeZone.LONG)
            val convertTimZoneName = timeZoneName.getAcronyms()
            itemControllerChild.timeZoneShortName.text = convertTimZoneName
        } else {
            // Otherwise the standard long name is taken in English, so this label's language
            // depends on whether daylight time applies.
            val timeZoneName = zone.getDisplayName(Locale.ENGLISH)
            val convertTimZoneName = timeZoneName.getAcronyms()
            itemControllerChild.timeZoneShortName.text = convertTimZoneName
        }
        // The label uses the brand secondary colour, with the same parseColor rule as the rate
        // buttons.
        itemControllerChild.timeZoneShortName.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
    }

    /**
     * The count is the list's current size, which bounds every position passed to
     * onBindViewHolder.
     */
    override fun getItemCount(): Int = visitHistoryList.size

}
