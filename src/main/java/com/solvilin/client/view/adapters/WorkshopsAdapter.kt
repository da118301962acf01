/*
 * Displays one dated group of sessions in a sectioned RecyclerView: a header row shows the day,
 * and each item row shows one SessionInfo with its time, price, instructors or images, and a
 * status label or action button. onBindItemViewHolder fills the fields common to every row, then
 * branches on session status; the Open, Waitlist and Full statuses hand off to bookedStatus, which
 * picks the label, colour, icon and button from the booking status. The integer resource
 * sessionDisplay, compared with BrandDisplayType ordinals, decides which layout views
 * ItemViewHolder binds and which bind branches run. Both the adapter and bookedStatus parse the
 * site settings from the JSON saved in preferences under "siteDetailsResponse". A click on a row
 * opens SessionDetailActivity unless the booking is ineligible.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.ImageInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.currentDate
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setTextColorRes
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.tomorrowDate
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BrandDisplayType
import com.solvilin.client.view.activity.SessionDetailActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import java.lang.reflect.Type

/**
 * One Section instance per date. The section string is both the header's date and the key matched
 * against currentDate() and tomorrowDate(). The workshopsList list is read by position on every
 * bind and is not copied, so changes to it show up on the next bind.
 */
class WorkshopsAdapter(
        val mContext: Activity,
        internal val section: String,
        private val workshopsList: ArrayList<SessionInfo>,
        sectionParameters: SectionParameters
) : Section(sectionParameters) {
    /**
     * Site settings are read once, when the section is built. A later change to the saved JSON is
     * not seen by onBindItemViewHolder, although bookedStatus reads the preference again on each
     * call.
     */
    val prefs = PreferenceHelper.defaultPrefs(mContext)
    val siteDetailsResponse: String? = prefs.getString("siteDetailsResponse", null)
    /**
     * The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can produce a
     * SiteDetailsInfo.
     */
    val siteType: Type = object : TypeToken<SiteDetailsInfo>() {}.type
    /**
     * Gson returns null for a null input string, so the non-null cast fails at construction if no
     * site details have been saved yet. The section therefore must not be built before that
     * preference is written.
     */
    val siteDetailsInfo = Gson().fromJson<SiteDetailsInfo?>(siteDetailsResponse, siteType) as SiteDetailsInfo

    /**
     * Item count equals the number of sessions, so an empty list shows a header with no rows.
     */
    override fun getContentItemsTotal(): Int {
        return workshopsList.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * Binds one session row. Shared text is set first, then the display-type branch, then the
     * session-status branch. The last two can overwrite the title, status, button and alpha set
     * before them, so this step order decides what finally shows.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemController = holder as ItemViewHolder
        val section = workshopsList[position]
        // The resource value is compared with enum ordinals, so the order of BrandDisplayType
        // entries must match the numbers used in resources. Normal shows instructor and room text;
        // Class shows the session image; other types show instructor photos and a price line.
        val licenseNumber = mContext.resources.getInteger(R.integer.sessionDisplay)
        // The status button gets a 4-wide outline in the border colour over a bgColor1 fill, with
        // corner radius 75. This is applied on every bind, whatever the status turns out to be.
        itemController.btnStatus.setRectangleOutlinedDrawable(4, mContext.getColorCompat(R.color.borderColor), mContext.getColorCompat(R.color.bgColor1), 75f)
        itemController.title.text = section.sessionName.trim()
        // Both branches parse digitalStartTime with TimeFormat1 and differ only in the output
        // pattern: TimeFormat5 when the site uses 24-hour time, TimeFormat2 otherwise.
        val time: String?
        if (siteDetailsInfo.is24hourFormat) {
            time = convertTime(section.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat5.value)
            itemController.time.text = time
        } else {
            time = convertTime(section.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat2.value)
            itemController.time.text = time
        }
        itemController.duration.text = section.duration
        itemController.timeZoneShortName.text = section.digitalTimeZone
        // ColorHelper.secondaryColor is parsed as a colour string. Color.parseColor throws
        // IllegalArgumentException if the string is not a valid colour.
        itemController.timeZoneShortName.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        if (licenseNumber == BrandDisplayType.Normal.ordinal) {
            // Alpha 25 of 255 gives the time zone pill a faint wash of the secondary colour behind
            // text drawn in the full colour.
            itemController.timeZoneShortNameLayout.setRectangleContainedDrawable(ColorUtils.setAlphaComponent(Color.parseColor(ColorHelper.secondaryColor), 25), 75f)
            // A live-stream icon is added when the whole site is digital or this session's
            // location type is "digital".
            if (siteDetailsInfo.digitalLocation || section.sessionLocationType == "digital") {
                val drawable = ImageSpan(mContext, R.drawable.ic_live_stream)
                // The two leading spaces give the span something to cover. The ImageSpan on index
                // 0 replaces the first space with the icon, and the second space keeps it apart
                // from the name. This text uses the untrimmed sessionName, unlike the trimmed
                // title set above.
                val stringDrawable = "  " + section.sessionName
                val spanDrawable = SpannableStringBuilder(stringDrawable)
                spanDrawable.setSpan(drawable, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemController.title.text = spanDrawable
            }
            if (section.roomName.isNotEmpty()) {
                // For example, instructor "Ana " with room "Studio 2" shows as "Ana • Studio 2".
                // With an empty room, only the trimmed instructor name is shown.
                itemController.instructor.text = section.instructor.trim() + " " + Typography.bullet +" "+section.roomName
            } else
                itemController.instructor.text = section.instructor.trim()
        } else {
            // Class layouts show the session's own image as a one-item stack with an empty name.
            if (licenseNumber == BrandDisplayType.Class.ordinal) {
                val imgList = ArrayList<ImageInfo>()
                imgList.add(ImageInfo(section.sessionImage, ""))
                MethodHelper.setStackImageView(mContext, itemController.stackImageLayout, imgList)
            } else {
                // Other non-Normal layouts build the stack from instructorData.
                val imgList = ArrayList<ImageInfo>()
                // At most the first two instructors are shown. With no instructors the stack is
                // emptied.
                if (section.instructorData.size == 1) {
                    imgList.add(ImageInfo(section.instructorData[0].instructorProfile, section.instructorData[0].instructorName))
                    MethodHelper.setStackImageView(mContext, itemController.stackImageLayout, imgList)
                } else if (section.instructorData.size >= 2) {
                    imgList.add(ImageInfo(section.instructorData[0].instructorProfile, section.instructorData[0].instructorName))
                    imgList.add(ImageInfo(section.instructorData[1].instructorProfile, section.instructorData[1].instructorName))
                    MethodHelper.setStackImageView(mContext, itemController.stackImageLayout, imgList)
                } else {
                    itemController.stackImageLayout.removeAllViews()
                }
            }
            // Price precedence: credits win over a casual rate. For example, creditsRequired 3
            // shows the credit label followed by " 3". creditsRequired 0 with casualRate above 0
            // shows getPriceText of the rate. With neither, the line is hidden for types other
            // than Class and Instructor, and shows the free label for those two.
            if (section.creditsRequired > 0) {
                itemController.sessionCredits.text = mContext.resources.getString(R.string.labelPriceCredit) + " " + section.creditsRequired
            } else if (section.casualRate > 0) {
                val displayRate = section.casualRate.getPriceText()
                itemController.sessionCredits.text = displayRate
            } else if (licenseNumber != BrandDisplayType.Class.ordinal && licenseNumber != BrandDisplayType.Instructor.ordinal) {
                itemController.sessionCredits.visibility = View.GONE
            } else {
                itemController.sessionCredits.text = mContext.resources.getString(R.string.labelSessionPriceFree)
            }
            // Uses the same digital test as the Normal title icon, but here it shows a separate
            // line: the live-stream label, a bullet, and the time zone text converted by
            // MethodHelper.convertTimeZoneData.
            if (siteDetailsInfo.digitalLocation || section.sessionLocationType == "digital") {
                itemController.liveStream.visibility = View.VISIBLE
                val liveStrem = mContext.resources.getString(R.string.labelLiveStream) + " " + Typography.bullet + " " + MethodHelper.convertTimeZoneData(section.timezone)
                itemController.liveStream.text = liveStrem
            }
        }
      // A session with no status string gets no label or button. The row is dimmed to 70% and
      // disabled, and any status icon left on the status view is cleared.
      if (section.sessionStatus.isEmpty()) {
            itemController.status.visibility = View.GONE
            itemController.btnStatus.visibility = View.GONE
            itemController.classesLayout.alpha = 0.70f
            itemController.status.alpha = 0.70f
            itemController.classesLayout.isEnabled = false
            itemController.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            // Each status is lowercased before it is compared with the SessionStatus values, so
            // the server's casing does not matter at this level. Open, Waitlist and Full leave the
            // row enabled and pass the label choice to bookedStatus.
            when {
                section.sessionStatus.lowercase() == SessionStatus.Open.value -> {
                    itemController.classesLayout.isEnabled = true
                    bookedStatus(section, itemController)
                }
                section.sessionStatus.lowercase() == SessionStatus.Waitlist.value -> {
                    itemController.classesLayout.isEnabled = true
                    bookedStatus(section, itemController)
                }
                // A closed session stays clickable when the user already holds a place (booked or
                // waitlisted), so that booking can still be opened. Any other booking status marks
                // the row closed, dimmed and disabled.
                section.sessionStatus.lowercase() == SessionStatus.Closed.value -> {
                    itemController.classesLayout.isEnabled = true
                    itemController.btnStatus.visibility = View.GONE
                    if (section.bookingStatus == SessionBookStatus.Booked.value) {
                        itemController.status.text = mContext.resources.getString(R.string.bookStatusBooked)
                        itemController.status.setTextColorRes(R.color.green)
                        itemController.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.booked, 0, 0, 0)
                        // The spot badge exists only in layouts that bind spotNumber, so it is
                        // touched only for the Normal type. A spotID of 0 or less means no spot
                        // was assigned, and the badge is hidden.
                        if (licenseNumber == BrandDisplayType.Normal.ordinal) {
                            if (section.spotID > 0) {
                                itemController.spotNumber.visibility = View.VISIBLE
                                itemController.spotNumber.text = section.spotName
                                itemController.spotNumber.setTextColor(Color.WHITE)
                                itemController.spotNumber.setCircleContainedDrawable(Color.parseColor(ColorHelper.primaryColor))
                                itemController.spotNumber.isEnabled = false
                            } else {
                                itemController.spotNumber.visibility = View.GONE
                            }
                        }
                    } else if (section.bookingStatus == SessionBookStatus.WaitList.value) {
                        // Shows the waitlist position. For example, waitlistNumber 3 yields the
                        // waitlist label, " • #3".
                        itemController.status.text = mContext.resources.getString(R.string.bookStatusWaitlist) + " " + Typography.bullet + " #" + section.waitlistNumber
                        itemController.status.setTextColorRes(R.color.orange)
                        itemController.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
                    } else {
                        itemController.btnStatus.visibility = View.GONE
                        itemController.status.text = mContext.resources.getString(R.string.bookStatusClosed)
                        itemController.status.setTextColorRes(R.color.red)
                        itemController.classesLayout.alpha = 0.70f
                        itemController.status.alpha = 0.70f
                        itemController.classesLayout.isEnabled = false
                    }
                }
                // Cancelled rows are dimmed and disabled. Only the Class and Instructor layouts
                // add a red-tinted cross icon.
                section.sessionStatus.lowercase() == SessionStatus.Cancelled.value -> {
                    itemController.btnStatus.visibility = View.GONE
                    itemController.status.text = mContext.resources.getString(R.string.bookStatusCancelled)
                    itemController.status.setTextColorRes(R.color.red)
                    itemController.classesLayout.alpha = 0.70f
                    itemController.status.alpha = 0.70f
                    itemController.classesLayout.isEnabled = false
                    if (licenseNumber == BrandDisplayType.Class.ordinal || licenseNumber == BrandDisplayType.Instructor.ordinal) {
                        itemController.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_groo, 0, 0, 0)
                        TextViewCompat.setCompoundDrawableTintList(itemController.status, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.red)))
                    }
                }
                // Completed sessions look like cancelled ones, with no icon.
                section.sessionStatus.lowercase() == SessionStatus.Complete.value -> {
                    itemController.btnStatus.visibility = View.GONE
                    itemController.status.text = mContext.resources.getString(R.string.bookStatusComplete)
                    itemController.classesLayout.alpha = 0.70f
                    itemController.status.setTextColorRes(R.color.red)
                    itemController.status.alpha = 0.70f
                    itemController.classesLayout.isEnabled = false
                }
                section.sessionStatus.lowercase() == SessionStatus.Full.value -> {
                    itemController.classesLayout.isEnabled = true
                    bookedStatus(section, itemController)
                }
                else -> {
                    itemController.btnStatus.visibility = View.GONE
                    itemController.btnStatus.isEnabled = false
                    itemController.status.text = ""
                    itemController.classesLayout.alpha = 0.70f
                    itemController.status.alpha = 0.70f
                    itemController.classesLayout.isEnabled = false
                }
            }
        }

        // The listener is set again on every bind and captures this row's session, so a recycled
        // row opens the session it now shows. Disabling classesLayout above does not by itself
        // stop this listener.
        itemController.classesLayout.setOnSingleClickListener {
            val prefs = PreferenceHelper.defaultPrefs(mContext)
            // The "bookABuddy" flag, false by default, lets an ineligible session still be opened.
            // Without it, the user gets a toast and no navigation.
            val inviteBunddy = prefs.getBoolean("bookABuddy",false)
            if (!inviteBunddy && section.bookingStatus == SessionBookStatus.InEligible.value ) {
                Toast.makeText(mContext, mContext.resources.getString(R.string.errorIneligiblityMessage), Toast.LENGTH_SHORT).show()
            } else {
                // A missing recent site ID is passed on as an empty string, never null.
                val siteID = prefs.getString("recentSiteID", null) ?: ""
                val intentActivity = Intent(mContext, SessionDetailActivity::class.java)
                intentActivity.putExtra("sessionID", section.sessionID)
                intentActivity.putExtra("sessionDate", section.sessionDate)
                intentActivity.putExtra("siteID", siteID)
                mContext.startActivity(intentActivity)
                // The transition override comes after startActivity so that it applies to the
                // activity just launched.
                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }

        itemController.btnStatus.setOnSingleClickListener {
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    /**
     * Header text depends on the section string. An exact string match with currentDate() gives
     * "Today" and with tomorrowDate() gives "Tomorrow". Any other value is reformatted from
     * DateFormat2 to DateFormat7, so section must be in the same form that those helpers return.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val headerController = holder as HeaderViewHolder
        if (section ==  currentDate()) {
            headerController.header.text = mContext.resources.getString(R.string.labelToday)
        } else if (section ==  tomorrowDate()) {
            headerController.header.text = mContext.resources.getString(R.string.labelTomorrow)
        } else {
            headerController.header.text = convertDate(section, DateFormat.DateFormat2.value, DateFormat.DateFormat7.value)
        }
    }

    /**
     * Sets the status view and action button from the booking status, for sessions whose status is
     * open, waitlist or full. The button is hidden first, and only the LateCancel and
     * empty-booking branches show it again, with Book, Rejoin or Join Waitlist text. The site
     * settings are parsed again here from the application context, and this local copy shadows the
     * adapter's field.
     */
    private fun bookedStatus(sessionInfo: SessionInfo, itemControllerChild: ItemViewHolder) {
        val licenseNumber = mContext.resources.getInteger(R.integer.sessionDisplay)
        itemControllerChild.btnStatus.visibility = View.GONE
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.getContext())
        val siteDetailsResponse = prefs.getString("siteDetailsResponse", null)
        val type = object : TypeToken<SiteDetailsInfo>() {

        }.type
        val siteDetailsInfo = Gson().fromJson<SiteDetailsInfo?>(siteDetailsResponse, type) as SiteDetailsInfo
        // Booked uses the same green label, icon and spot badge rules as the Closed case in
        // onBindItemViewHolder.
        if (sessionInfo.bookingStatus == SessionBookStatus.Booked.value) {
            itemControllerChild.status.text = mContext.resources.getString(R.string.bookStatusBooked)
            itemControllerChild.status.setTextColorRes(R.color.green)
            itemControllerChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.booked, 0, 0, 0)
            if (licenseNumber == BrandDisplayType.Normal.ordinal) {
                if (sessionInfo.spotID > 0) {
                    itemControllerChild.spotNumber.visibility = View.VISIBLE
                    itemControllerChild.spotNumber.text = sessionInfo.spotName
                    itemControllerChild.spotNumber.setTextColor(Color.WHITE)
                    itemControllerChild.spotNumber.setCircleContainedDrawable(Color.parseColor(ColorHelper.primaryColor))
                    itemControllerChild.spotNumber.isEnabled = false
                } else {
                    itemControllerChild.spotNumber.visibility = View.GONE
                }
            }
        } else if (sessionInfo.bookingStatus == SessionBookStatus.Invite.value) {
            if (!sessionInfo.paymentPending) {
                val text = mContext.resources.getString(R.string.bookStatusConfirm)
                val img = ImageSpan(mContext, R.drawable.waitlist)
                // The label stays on one line for Class and Instructor layouts, or when
                // MethodHelper.isStatusOneLineOrNot returns true for the title text. Otherwise the
                // label is split on spaces and broken onto two lines.
                if (licenseNumber == BrandDisplayType.Class.ordinal || licenseNumber == BrandDisplayType.Instructor.ordinal || MethodHelper.isStatusOneLineOrNot(itemControllerChild.title.text.toString())) {
                    itemControllerChild.status.text = text
                    itemControllerChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
                    // The tint makes the compound waitlist icon orange to match the text colour
                    // set after this branch.
                    TextViewCompat.setCompoundDrawableTintList(itemControllerChild.status, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.orange)))
                } else {
                    // A two-word label is shown on two lines
                    val labelStatus = text.split(" ")
                    if (labelStatus.isNotEmpty()) {
                        if (labelStatus.size == 1) {
                            val stringImg = labelStatus[0]
                            val spanImg = SpannableStringBuilder(stringImg)
                            spanImg.setSpan(img, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            itemControllerChild.status.text = spanImg
                        } else if (labelStatus.size == 2) {
                            // For example, a label "Confirm Spot" becomes "  Confirm\nSpot", with
                            // the icon span over index 0. A label of three or more words matches
                            // neither branch and leaves whatever text the view already had.
                            val stringImg = "  " + labelStatus[0] + "\n" + (labelStatus[1])
                            val spanImg = SpannableStringBuilder(stringImg)
                            spanImg.setSpan(img, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            itemControllerChild.status.text = spanImg
                        }
                    }
                }
                // The colour is set after the text, so both the single-line and split forms end up
                // orange.
                itemControllerChild.status.setTextColorRes(R.color.orange)
            } else {
                itemControllerChild.status.setTextColorRes(R.color.orange)
                if (licenseNumber == BrandDisplayType.Class.ordinal || licenseNumber == BrandDisplayType.Instructor.ordinal || MethodHelper.isStatusOneLineOrNot(itemControllerChild.title.text.toString())) {
                    itemControllerChild.status.text = mContext.resources.getString(R.string.bookStatusInvite)
                } else {
                    // This is the same word split as above but with no icon, so the two-word form
                    // is just "word\nword".
                    val labelStatus = mContext.resources.getString(R.string.bookStatusInvite).split(" ")
                    if (labelStatus.isNotEmpty()) {
                        if (labelStatus.size == 1) {
                            val stringImg = labelStatus[0]
                            itemControllerChild.status.text = stringImg
                        } else if (labelStatus.size == 2) {
                            val stringImg = labelStatus[0] + "\n" + labelStatus[1]
                            itemControllerChild.status.text = stringImg
                        }
                    }
                }
            }
        } else if (sessionInfo.bookingStatus == SessionBookStatus.WaitList.value) {
            // Same waitlist label as the Closed case, plus an orange tint on the icon.
            itemControllerChild.status.text = mContext.resources.getString(R.string.bookStatusWaitlist) + " " + Typography.bullet + " #" + sessionInfo.waitlistNumber
            itemControllerChild.status.setTextColorRes(R.color.orange)
            itemControllerChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
            TextViewCompat.setCompoundDrawableTintList(itemControllerChild.status, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.orange)))
        } else if (sessionInfo.bookingStatus == SessionBookStatus.AwaitingConfirmation.value) {
            val text = mContext.resources.getString(R.string.bookStatusAwaiting)
            val img = ImageSpan(mContext, R.drawable.waitlist)
            if (licenseNumber == BrandDisplayType.Class.ordinal || licenseNumber == BrandDisplayType.Instructor.ordinal || MethodHelper.isStatusOneLineOrNot(itemControllerChild.title.text.toString())) {
                itemControllerChild.status.text = text
                itemControllerChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
            } else {
                val labelStatus = text.split(" ")
                if (labelStatus.isNotEmpty()) {
                    if (labelStatus.size == 1) {
                        val stringImg = labelStatus[0]
                        val spanImg = SpannableStringBuilder(stringImg)
                        spanImg.setSpan(img, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        itemControllerChild.status.text = spanImg
                    } else if (labelStatus.size == 2) {
                        val stringImg = "  " + labelStatus[0] + "\n" + (labelStatus[1])
                        val spanImg = SpannableStringBuilder(stringImg)
                        spanImg.setSpan(img, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        itemControllerChild.status.text = spanImg
                    }
                }
            }
            itemControllerChild.status.setTextColorRes(R.color.orange)
        } else if (sessionInfo.bookingStatus == SessionBookStatus.WaitListConfirmation.value) {
            val text = mContext.resources.getString(R.string.bookStatusConfirm)
            val img = ImageSpan(mContext, R.drawable.waitlist)
            if (licenseNumber == BrandDisplayType.Class.ordinal || licenseNumber == BrandDisplayType.Instructor.ordinal || MethodHelper.isStatusOneLineOrNot(itemControllerChild.title.text.toString())) {
                itemControllerChild.status.text = text
                itemControllerChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
            } else {
                val labelStatus = text.split(" ")
                if (labelStatus.isNotEmpty()) {
                    if (labelStatus.size == 1) {
                        val stringImg = labelStatus[0]
                        val spanImg = SpannableStringBuilder(stringImg)
                        spanImg.setSpan(img, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        itemControllerChild.status.text = spanImg
                    } else if (labelStatus.size == 2) {
                        val stringImg = "  " + labelStatus[0] + "\n" + (labelStatus[1])
                        val spanImg = SpannableStringBuilder(stringImg)
                        spanImg.setSpan(img, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        itemControllerChild.status.text = spanImg
                    }
                }
            }
            itemControllerChild.status.setTextColorRes(R.color.orange)
        } else if (sessionInfo.bookingStatus == SessionBookStatus.CheckedIn.value) {
            itemControllerChild.status.text = mContext.resources.getString(R.string.bookStatusCheckedin)
            itemControllerChild.status.setTextColorRes(R.color.green)
            itemControllerChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.booked, 0, 0, 0)
        } else if (sessionInfo.bookingStatus == SessionBookStatus.InEligible.value) {
            if (licenseNumber  == BrandDisplayType.Class.ordinal || licenseNumber  == BrandDisplayType.Instructor.ordinal) {
                itemControllerChild.status.visibility = View.VISIBLE
                itemControllerChild.status.text = mContext.resources.getString(R.string.bookStatusIneligible)
                itemControllerChild.status.setTextColorRes(R.color.red)
                itemControllerChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ineligible, 0, 0, 0)
                TextViewCompat.setCompoundDrawableTintList(itemControllerChild.status, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.red)))
                // With session size shown, remaining 5 or fewer gives an orange limited-spots
                // note; a count of 6 or more leaves that view as it was. With session size hidden,
                // the note is removed.
                if (siteDetailsInfo.displaySessionSize) {
                    if (sessionInfo.remaining <= 5) {
                        itemControllerChild.grooSessionLimites.text = mContext.resources.getString(R.string.labelLimitedSpots)
                        itemControllerChild.grooSessionLimites.setTextColorRes(R.color.orange)
                    }
                } else {
                    itemControllerChild.grooSessionLimites.visibility = View.GONE
                }
            } else {
                itemControllerChild.txtStatus.visibility = View.VISIBLE
                itemControllerChild.txtStatus.text = mContext.resources.getString(R.string.bookStatusIneligible)
                if(siteDetailsInfo.displaySessionSize) {
                    itemControllerChild.status.visibility = View.VISIBLE
                    // For example, remaining 4 shows "4 " followed by the spots-left label.
                    itemControllerChild.status.text = sessionInfo.remaining.toString()+" "+mContext.resources.getString(R.string.labelSpotsLeft)
                } else {
                    itemControllerChild.status.visibility = View.INVISIBLE
                    itemControllerChild.status.text =  ""
                }
                itemControllerChild.status.setTextColorRes(R.color.grey64)
            }
        } else if (sessionInfo.bookingStatus == SessionBookStatus.LateCancel.value) {
            if (sessionInfo.sessionStatus == "open") {
                itemControllerChild.btnStatus.text = mContext.resources.getString(R.string.btnReJoin)
                itemControllerChild.btnStatus.visibility = View.VISIBLE
                if (licenseNumber == BrandDisplayType.Class.ordinal || licenseNumber == BrandDisplayType.Instructor.ordinal) {
                    itemControllerChild.btnStatus.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                }
                // INVISIBLE, not GONE, keeps the status view's space, so the button beside it does
                // not shift.
                itemControllerChild.status.visibility = View.INVISIBLE
                itemControllerChild.status.text =  ""
                itemControllerChild.status.setTextColorRes(R.color.grey64)
            } else if (sessionInfo.sessionStatus == "waitlist") {
                itemControllerChild.btnStatus.text = mContext.resources.getString(R.string.btnJoinWaitlist)
                if (licenseNumber  == BrandDisplayType.Class.ordinal || licenseNumber  == BrandDisplayType.Instructor.ordinal) {
                    itemControllerChild.btnStatus.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                }
                itemControllerChild.btnStatus.visibility = View.VISIBLE
                itemControllerChild.status.visibility = View.INVISIBLE
                itemControllerChild.status.text =  ""
                itemControllerChild.status.setTextColorRes(R.color.grey64)
            } else {
                itemControllerChild.status.text = mContext.resources.getString(R.string.bookStatusFull)
                itemControllerChild.status.setTextColorRes(R.color.red)
                itemControllerChild.btnStatus.visibility = View.GONE
                itemControllerChild.classesLayout.alpha = 0.70f
                itemControllerChild.status.alpha = 0.70f
                itemControllerChild.classesLayout.isEnabled = false
            }
        } else if (sessionInfo.bookingStatus.isEmpty()) {
            if (sessionInfo.sessionStatus == "open") {
                itemControllerChild.btnStatus.text = mContext.resources.getString(R.string.btnBook)
                itemControllerChild.btnStatus.visibility = View.VISIBLE
                // Class and Instructor show only a limited-spots warning when 5 or fewer remain.
                // Other layouts show the exact remaining count in grey when session size display
                // is on.
                if (licenseNumber ==  BrandDisplayType.Class.ordinal || licenseNumber ==  BrandDisplayType.Instructor.ordinal) {
                    itemControllerChild.btnStatus.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                    if (siteDetailsInfo.displaySessionSize) {
                        if (sessionInfo.remaining <= 5) {
                            itemControllerChild.status.text =  mContext.resources.getString(R.string.labelLimitedSpots)
                            itemControllerChild.status.setTextColorRes(R.color.orange)
                        }
                    } else {
                        itemControllerChild.status.visibility = View.GONE
                    }
                } else {
                    if (siteDetailsInfo.displaySessionSize) {
                        itemControllerChild.status.visibility = View.VISIBLE
                        itemControllerChild.status.text =  sessionInfo.remaining.toString()+" "+mContext.resources.getString(R.string.labelSpotsLeft)
                        itemControllerChild.status.setTextColorRes(R.color.grey64)
                    } else {
                        itemControllerChild.status.visibility = View.INVISIBLE
                        itemControllerChild.status.text =  ""
                    }
                }
            } else if (sessionInfo.sessionStatus == "waitlist") {
                itemControllerChild.btnStatus.text = mContext.resources.getString(R.string.btnJoinWaitlist)
                itemControllerChild.btnStatus.visibility = View.VISIBLE
                itemControllerChild.status.visibility = View.INVISIBLE
                itemControllerChild.status.text =  ""
                if (licenseNumber ==  BrandDisplayType.Class.ordinal || licenseNumber ==  BrandDisplayType.Instructor.ordinal) {
                    itemControllerChild.btnStatus.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                }
                itemControllerChild.status.setTextColorRes(R.color.grey64)
            } else if (sessionInfo.sessionStatus == "full") {
                itemControllerChild.status.text = mContext.resources.getString(R.string.bookStatusFull)
                itemControllerChild.status.setTextColorRes(R.color.red)
                itemControllerChild.btnStatus.visibility = View.GONE
                itemControllerChild.classesLayout.alpha = 0.70f
                itemControllerChild.status.alpha = 0.70f
                itemControllerChild.classesLayout.isEnabled = false
            } else  if (sessionInfo.sessionStatus == "closed") {
                itemControllerChild.btnStatus.visibility = View.GONE
                itemControllerChild.status.text = mContext.resources.getString(R.string.bookStatusClosed)
                itemControllerChild.status.setTextColorRes(R.color.red)
                itemControllerChild.classesLayout.alpha = 0.70f
                itemControllerChild.status.alpha = 0.70f
                itemControllerChild.classesLayout.isEnabled = false
            }
        } else {
            itemControllerChild.status.text = ""
            itemControllerChild.btnStatus.visibility = View.GONE
            itemControllerChild.classesLayout.alpha = 0.70f
            itemControllerChild.status.alpha = 0.70f
            itemControllerChild.classesLayout.isEnabled = false
        }
    }

    /**
     * Holds the views for one session row. The views every layout has are bound at construction.
     * The lateinit views are bound in init only for the layout the display type uses, so each bind
     * path may read only the fields bound for its type.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var txtStatus: TextView
        val title: TextView = itemView.findViewById(R.id.title)!!
        val status: TextView
        val duration: TextView =
                itemView.findViewById(R.id.duration)!!
        val timeZoneShortName: TextView =
                itemView.findViewById(R.id.timeZoneShortName)!!
        val btnStatus: Button =
                itemView.findViewById(R.id.btnStatus)!!

        val time: TextView = itemView.findViewById(R.id.time)!!

        val classesLayout: LinearLayout =
                itemView.findViewById(R.id.classesLayout)!!
        lateinit var instructor: TextView
        lateinit var spotNumber: Button
        lateinit var timeZoneShortNameLayout: RelativeLayout
        lateinit var stackImageLayout: LinearLayout
        lateinit var sessionCredits: TextView
        lateinit var liveStream: TextView
        lateinit var grooSessionLimites: TextView


        /**
         * Class and Instructor layouts bind image, price, live-stream and limit views. All other
         * types bind the text status, instructor, spot and time zone pill views.
         */
        init {
            val licenseNumber = mContext.resources.getInteger(R.integer.sessionDisplay)
            if (licenseNumber ==  BrandDisplayType.Class.ordinal || licenseNumber ==  BrandDisplayType.Instructor.ordinal) {
                stackImageLayout = itemView.findViewById(R.id.stackImageLayout)!!
                sessionCredits = itemView.findViewById(R.id.sessionCredits)!!
                liveStream = itemView.findViewById(R.id.liveStream)!!
                grooSessionLimites = itemView.findViewById(R.id.grooSessionLimites)!!
            } else {
                txtStatus = itemView.findViewById(R.id.textStatus)!!
                instructor = itemView.findViewById(R.id.instructor)!!
                spotNumber = itemView.findViewById(R.id.spotNumber)!!
                timeZoneShortNameLayout = itemView.findViewById(R.id.timeZoneShortNameLayout)!!
            }
            // status is a val that the branches above do not assign, so it is set once here after
            // them, for every display type.
            status =itemView.findViewById(R.id.status)!!
        }
    }

    /**
     * Holds the date label for the section header.
     */
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val header: TextView = view.findViewById(R.id.header)!!
    }

    companion object {
        const val TAG = "WorkshopsAdapter"
    }
}
