/*
 * Binds one dated section of the user's bookings in a sectioned RecyclerView: a header showing
 * Today, Tomorrow or a reformatted date, then one row per MyBookingInfo. The integer resource
 * sessionDisplay picks the row filler: normalLayout when it equals BrandDisplayType.Normal's
 * ordinal, grooLayout otherwise. ItemViewHolder reads the same resource to decide which views to
 * look up, so the filler and the looked-up views have to agree. Site settings parsed from shared
 * preferences choose 12- or 24-hour start times, and the stored clientID and bookABuddy flag
 * decide whether a buddy name appears. Tapping a row opens SessionDetailActivity for that booking.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.ImageInfo
import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.currentDate
import com.solvilin.client.extensions.tomorrowDate
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setTextColorRes
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BrandDisplayType
import com.solvilin.client.view.activity.SessionDetailActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Locale

/**
 * One Section holds the bookings for a single date. list is indexed by the row position, and
 * header is the raw date string that onBindHeaderViewHolder compares and converts. mContext has to
 * be an Activity because row taps call startActivity and overridePendingTransition on it.
 */
class MyBookingsAdapter(private val mContext: Activity, internal val header: String, private var list: List<MyBookingInfo>,
                        sectionParameters: SectionParameters):
        Section(sectionParameters) {

  /**
   * These four properties run once, when the adapter is built. Rows bound later use this snapshot,
   * so a siteDetailsResponse saved afterwards is not seen until a new adapter is created.
   */
  val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(mContext)
  val siteDetailsResponse = prefs.getString("siteDetailsResponse", null)
  /**
   * TypeToken's anonymous subclass keeps the SiteDetailsInfo type for Gson to deserialize into.
   */
  val siteType: Type = object: TypeToken<SiteDetailsInfo>(){}.type
  /**
   * Of the parsed site details, only is24hourFormat is read here, to choose the start-time format
   * in both layouts.
   */
  val siteDetailsInfo: SiteDetailsInfo = Gson().fromJson(siteDetailsResponse, siteType) as SiteDetailsInfo

  /**
   * The row count is the list size, so positions passed to onBindItemViewHolder run from 0 to
   * list.size - 1 and index list directly.
   */
  override fun getContentItemsTotal(): Int = list.size

  override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
    return ItemViewHolder(view)
  }

  /**
   * Fills the row's views first, then attaches the tap handler. The lambda captures the headerInfo
   * of this bind.
   */
  override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemHolder = holder as ItemViewHolder
    val headerInfo = list[position]
    initLayout(itemHolder, headerInfo)

    itemHolder.myBookingLayout.setOnSingleClickListener {
      val intent = Intent(mContext, SessionDetailActivity::class.java)
      intent.putExtra("sessionID", headerInfo.sessionID)
      intent.putExtra("sessionDate", headerInfo.sessionDate)
      intent.putExtra("siteID", headerInfo.siteID)
      // For an empty buddyID the extra is left out entirely rather than sent as an empty string,
      // so the detail screen sees no buddyID key.
      if(headerInfo.buddyID.isNotEmpty()) {
        intent.putExtra("buddyID", headerInfo.buddyID)
      }
      mContext.startActivity(intent)
      // The custom enter and exit animations are applied right after startActivity, which is where
      // they take effect for the new screen.
      mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }
  }

  /**
   * The resource is read on every bind. Any value other than Normal's ordinal goes to grooLayout,
   * which receives the value so it can treat Class apart from the other display types.
   */
  private fun initLayout(itemChild: ItemViewHolder, myBookingsInfo: MyBookingInfo) {
    val brandDisplay = mContext.resources.getInteger(R.integer.sessionDisplay)

    if(brandDisplay == BrandDisplayType.Normal.ordinal) {
      normalLayout(itemChild, myBookingsInfo)
    }else {
      grooLayout(itemChild, myBookingsInfo, brandDisplay)
    }
  }

  /**
   * Sets title, time, duration, time zone and location, resets the row's dimming and spot badge,
   * then styles the status view by bookingStatus. Finally it shows or hides the buddy line.
   */
  private fun normalLayout(itemChild: ItemViewHolder, myBookingsInfo: MyBookingInfo) {
    itemChild.normalLayout.visibility = View.VISIBLE

    itemChild.title.text = myBookingsInfo.sessionName
    // Only true selects TimeFormat5. Any other value uses TimeFormat2. In both cases
    // digitalStartTime is read with the TimeFormat1 pattern.
    if(siteDetailsInfo.is24hourFormat == true) {
      itemChild.time.text =
          com.solvilin.client.extensions.convertTime(
              myBookingsInfo.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat5.value)
    }else {
      itemChild.time.text =
          com.solvilin.client.extensions.convertTime(
              myBookingsInfo.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat2.value)
    }
    itemChild.duration.text = myBookingsInfo.duration
    itemChild.timeZoneShortName.text = myBookingsInfo.digitalTimeZone
    // Gives a pale badge background: setAlphaComponent replaces the alpha of secondaryColor with
    // 25 out of 255, about 10% opacity, behind text drawn in the full secondaryColor.
    itemChild.timeZoneShortNameLayout.setRectangleContainedDrawable(ColorUtils.setAlphaComponent(
        Color.parseColor(ColorHelper.secondaryColor), 25), 75f)

    itemChild.timeZoneShortName.setTextColor(Color.parseColor(
        ColorHelper.secondaryColor))

    //show live stream icon or not
    val digitalLocation = myBookingsInfo.digitalLocation
    // A session counts as live-streamed if either the digitalLocation flag is set or the location
    // type is exactly "digital". This replaces the plain title set above.
    if(digitalLocation || (myBookingsInfo.sessionLocationType == "digital")) {
      val imageSpan = ImageSpan(mContext, R.drawable.ic_live_stream)
      val pre = "  "
      // The two leading spaces are there for the icon. The span covers index 0 only, so the first
      // space is drawn as the icon and the second space stays as a gap. For example, "  Yoga"
      // shows as icon, space, "Yoga".
      val builder = SpannableStringBuilder(pre + myBookingsInfo.sessionName)
      builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      itemChild.title.text = builder
    }
    // A non-empty roomName is appended after a bullet, giving "instructor • room" here and "site •
    // room" for the location below. An empty roomName leaves each line as the bare value.
    if(myBookingsInfo.roomName.isEmpty()) {
      itemChild.instructorName.text =  myBookingsInfo.instructor
    }else {
      itemChild.instructorName.text =
          myBookingsInfo.instructor + " \u2022 " + myBookingsInfo.roomName
    }
    if(myBookingsInfo.roomName.isNotEmpty()) {
      itemChild.location.text =
          myBookingsInfo.siteName + " \u2022 " + myBookingsInfo.roomName
    }else {
      itemChild.location.text = myBookingsInfo.siteName
    }

    // The spot badge starts hidden and is shown again only for a Booked status with a spotID above
    // 0.
    itemChild.myBookingLayout.alpha = 1f
    itemChild.status.alpha = 1f
    itemChild.myBookingLayout.isEnabled = true
    itemChild.spotNumber.visibility = View.GONE

    // An empty status hides the status view and clears its icon. Those are the only status changes
    // made for this case.
    if(myBookingsInfo.bookingStatus.isEmpty()) {
      itemChild.status.visibility = View.GONE
      itemChild.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }else {
      itemChild.status.visibility = View.VISIBLE

      val bookingStatus = myBookingsInfo.bookingStatus
      when (bookingStatus) {
        BookingStatusType.Booked.value -> {
          itemChild.status.setTextColor(ContextCompat.getColor(mContext, R.color.green))
          itemChild.status.text = mContext.resources.getString(R.string.bookStatusBooked)
          itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.booked, 0, 0, 0)

          //show spot number if given by api
          if(myBookingsInfo.spotID > 0) {
            itemChild.spotNumber.visibility = View.VISIBLE
            itemChild.spotNumber.text = myBookingsInfo.spotName
            itemChild.spotNumber.setTextColor(Color.WHITE)
            itemChild.spotNumber.setCircleContainedDrawable(Color.parseColor(ColorHelper.primaryColor))
            itemChild.spotNumber.isEnabled = false
          }else {
            itemChild.spotNumber.visibility = View.GONE
          }
        }
        BookingStatusType.Invite.value -> {
          // An Invite that is paid for and already has a bookingID is shown as Confirm with the
          // waitlist icon. Any other Invite shows the plain Invite label with no icon.
          if((myBookingsInfo.paymentPending == false) && myBookingsInfo.bookingID.isNotEmpty()) {
            val defaultConfirm = mContext.resources.getString(R.string.bookStatusConfirm)
            val imageSpan = ImageSpan(mContext, R.drawable.waitlist)
            // MethodHelper.isStatusOneLineOrNot decides, from the current title text (including
            // any leading icon spaces), whether the status fits on one line. If it does not, the
            // label is broken at its space, and the icon becomes an ImageSpan in the text instead
            // of a compound drawable.
            if (MethodHelper.isStatusOneLineOrNot(itemChild.title.text.toString())) {
              itemChild.status.text = defaultConfirm
              itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
            } else {
              val words = defaultConfirm.split(" ")
              if ( words.isNotEmpty()){
                if ( words.size == 1) {
                  val builder = SpannableStringBuilder(words[0])
                  builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                  itemChild.status.text = builder
                } else if (words.size == 2) {
                  val pre = "  "
                  val builder = SpannableStringBuilder(pre + words[0] + "\n" + words[1])
                  builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                  itemChild.status.text = builder
                }
              }
            }
            itemChild.status.setTextColorRes(R.color.orange)
          }else {
            // Same one-line check as above. If the label does not fit, a two-word Invite label is
            // split onto two lines with a newline, with no icon.
            itemChild.status.setTextColorRes(R.color.orange)
            val defaultInvite = mContext.resources.getString(R.string.bookStatusInvite)
            if (MethodHelper.isStatusOneLineOrNot(itemChild.title.text.toString())) {
              itemChild.status.text = defaultInvite
            } else {
              val words = defaultInvite.split(" ")
              if ( words.isNotEmpty()){
                if ( words.size == 1) {
                  itemChild.status.text = words[0]
                } else if (words.size == 2) {
                  itemChild.status.text = words[0] + "\n" + words[1]
                }
              }
            }

            // Clears any icon a recycled view may still carry from an earlier status.
            itemChild.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
          }
        }
        BookingStatusType.WaitList.value -> {
          itemChild.status.setTextColor(ContextCompat.getColor(mContext,
              R.color.orange))
          // Appends the queue position after a bullet and hash. For example, waitlistNumber 3
          // gives the waitlist label followed by " • #3".
          itemChild.status.text =
              mContext.resources.getString(R.string.bookStatusWaitlist) + " \u2022 #" +
                  myBookingsInfo.waitlistNumber
          itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
        }
        BookingStatusType.Canceled.value -> {
          // Cancelled rows are dimmed and made not enabled; alpha and enabled are reset before the
          // status is bound, so a recycled view is not left dimmed for an active booking.
          itemChild.myBookingLayout.alpha = 0.7f
          itemChild.status.alpha = 0.7f
          itemChild.myBookingLayout.isEnabled = false
          itemChild.status.setTextColor(ContextCompat.getColor(mContext, R.color.red))
          itemChild.status.text = mContext.resources.getString(R.string.bookStatusCancelled)
          itemChild.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Uses the same one-line or two-line layout as the confirmed Invite above, with the
        // awaiting label and the waitlist icon, and orange text.
        BookingStatusType.AwaitingConfirmation.value -> {
          val defaultAwaiting = mContext.resources.getString(R.string.bookStatusAwaiting)
          val imageSpan = ImageSpan(mContext, R.drawable.waitlist)
          if (MethodHelper.isStatusOneLineOrNot(itemChild.title.text.toString())) {
            itemChild.status.text = defaultAwaiting
            itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
          } else {
            val words = defaultAwaiting.split(" ")
            if ( words.isNotEmpty()){
              if ( words.size == 1) {
                val builder = SpannableStringBuilder(words[0])
                builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemChild.status.text = builder
              } else if (words.size == 2) {
                val pre = "  "
                val builder = SpannableStringBuilder(pre + words[0] + "\n" + words[1])
                builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemChild.status.text = builder
              }
            }
          }

          itemChild.status.setTextColorRes(R.color.orange)
        }
        // Same rendering as the confirmed Invite case, with the Confirm label, the waitlist icon
        // and orange text.
        BookingStatusType.WaitListConfirmation.value -> {
          val defaultConfirm = mContext.resources.getString(R.string.bookStatusConfirm)
          val imageSpan = ImageSpan(mContext, R.drawable.waitlist)
          if (MethodHelper.isStatusOneLineOrNot(itemChild.title.text.toString())) {
            itemChild.status.text = defaultConfirm
            itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
          } else {
            val words = defaultConfirm.split(" ")
            if ( words.isNotEmpty()){
              if ( words.size == 1) {
                val builder = SpannableStringBuilder(words[0])
                builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemChild.status.text = builder
              } else if (words.size == 2) {
                val pre = "  "
                val builder = SpannableStringBuilder(pre + words[0] + "\n" + words[1])
                builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemChild.status.text = builder
              }
            }
          }
          itemChild.status.setTextColorRes(R.color.orange)
        }
        // Checked-in rows share Booked's green colour and icon and differ only in label.
        BookingStatusType.CheckedIn.value -> {
          itemChild.status.setTextColor(ContextCompat.getColor(mContext, R.color.green))
          itemChild.status.text = mContext.resources.getString(R.string.bookStatusCheckedin)
          itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.booked, 0, 0, 0)
        }
      }

      // setup booking status with buddy functionality
      val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)

    // This block sits inside the non-empty-status branch, so it runs only when bookingStatus has a
    // value. A missing clientID becomes an empty string so it can be compared with buddyID.
    var clientId = preferences.getString("clientID", null)

    if(clientId == null) {
      clientId = ""
    }

    val bookABuddy = preferences.getBoolean("bookABuddy", false)
    if(bookABuddy == true) {
      // The buddy line appears only when the bookABuddy flag is on, buddyName is set, and the
      // booking's buddyID differs from the stored clientID. Otherwise it is hidden, so a recycled
      // row does not keep an old buddy name.
      if(myBookingsInfo.buddyName.isNotEmpty() && (clientId != myBookingsInfo.buddyID)){
        itemChild.bookedBuddyNameLayout.visibility = View.VISIBLE
        itemChild.bookedBuddyNameLayout.setRectangleContainedDrawable(Color.parseColor(
            ColorHelper.secondaryColor), 6f)
          // The cast needs setRectangleContainedDrawable to have set a GradientDrawable
          // background. mutate() gives this view its own drawable state, so setting alpha 25 does
          // not change other drawables built from the same state.
          val unwrappedDrawable = itemChild.bookedBuddyNameLayout.background as GradientDrawable
        val wrappedDrawable = unwrappedDrawable.mutate()
        wrappedDrawable.alpha = 25
        var drawable = wrappedDrawable as GradientDrawable
        // The fill is set back to the full secondaryColor, while the drawable's alpha of 25 keeps
        // it faint behind the secondaryColor text.
        drawable.setColor(Color.parseColor(
            ColorHelper.secondaryColor))
        itemChild.bookedBuddyName.setTextColor(Color.parseColor(
            ColorHelper.secondaryColor))
        itemChild.bookedBuddyName.text = "Booked for " + myBookingsInfo.buddyName
      }else {
        itemChild.bookedBuddyNameLayout.visibility = View.GONE
      }
    }else {
      itemChild.bookedBuddyNameLayout.visibility = View.GONE
    }
    }
  }

  /**
   * Fills the row for non-Normal display types. Class shows the session image in the image stack,
   * and any other type shows up to two instructor images. It also sets price, live-stream line and
   * status, but never touches the views that only normalLayout uses.
   */
  private fun grooLayout(itemChild: MyBookingsAdapter.ItemViewHolder, myBookingsInfo: MyBookingInfo,
                         brandDisplay: Int) {
    itemChild.normalLayout.visibility = View.VISIBLE
    val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
    val currencySymbol = preferences.getString("currencySymbol", null)
    if(brandDisplay == BrandDisplayType.Class.ordinal) {
      val instructorImgList = ArrayList<ImageInfo>()
      // A single ImageInfo built from sessionImage with an empty second field is passed to the
      // same stack helper used for instructors.
      instructorImgList.add(ImageInfo(myBookingsInfo.sessionImage, ""))
      MethodHelper.setStackImageView(mContext,itemChild.stackImageLayout,instructorImgList)
    }else {
      val instructorImgList = ArrayList<ImageInfo>()
      // At most two instructor images are shown. With no instructors the stack is emptied, so a
      // recycled row does not keep its previous images.
      if (myBookingsInfo.instructorData.size == 1) {
        instructorImgList.add(ImageInfo(
            myBookingsInfo.instructorData[0].instructorProfile,
            myBookingsInfo.instructorData[0].instructorName))
        MethodHelper.setStackImageView(mContext, itemChild.stackImageLayout, instructorImgList)
      } else if (myBookingsInfo.instructorData.size >= 2) {
        instructorImgList.add(ImageInfo(
            myBookingsInfo.instructorData[0].instructorProfile,
            myBookingsInfo.instructorData[0].instructorName))
        instructorImgList.add(ImageInfo(
            myBookingsInfo.instructorData[1].instructorProfile,
            myBookingsInfo.instructorData[1].instructorName))
        MethodHelper.setStackImageView(mContext, itemChild.stackImageLayout, instructorImgList)
      } else {
        itemChild.stackImageLayout.removeAllViews()
      }
    }
    itemChild.timeZoneShortName.text = myBookingsInfo.digitalTimeZone
    itemChild.timeZoneShortName.setTextColor(Color.parseColor(
        ColorHelper.secondaryColor))
    itemChild.title.text = myBookingsInfo.sessionName
    // Pricing precedence: credits first, then the casual rate, then free. For example,
    // creditsRequired 5 gives the credit label followed by " 5". creditsRequired 0 with casualRate
    // 12.5 gives 12.5 formatted by getPriceText. Both at 0 give the free label.
    if(myBookingsInfo.creditsRequired > 0) {
      itemChild.sessionCredits.text = mContext.resources.getString(
          R.string.labelPriceCredit) + " " + myBookingsInfo.creditsRequired
    }else if(myBookingsInfo.casualRate > 0.0){
      itemChild.sessionCredits.text = myBookingsInfo.casualRate.getPriceText()
    }else {
      itemChild.sessionCredits.text = mContext.resources.getString(R.string.labelSessionPriceFree)
    }
    itemChild.location.text = myBookingsInfo.siteName

    // Resets dimming and enabled state, and hides the buddy name, which only the Booked branch can
    // show again.
    itemChild.myBookingLayout.alpha = 1f
    itemChild.status.alpha = 1f
    itemChild.myBookingLayout.isEnabled = true
    itemChild.bookedBuddyName.visibility = View.GONE

    if(myBookingsInfo.bookingStatus.isEmpty()) {
      itemChild.status.visibility = View.GONE
      itemChild.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }else {
      itemChild.status.visibility = View.VISIBLE
      val bookingStatus = myBookingsInfo.bookingStatus
      when (bookingStatus) {
        BookingStatusType.Booked.value -> {
          itemChild.status.setTextColor(ContextCompat.getColor(mContext, R.color.green))
          TextViewCompat.setCompoundDrawableTintList(
              itemChild.status,
              ColorStateList.valueOf(
                  ContextCompat.getColor(
                      mContext,
                      R.color.green
                  )
              )
          )
          // Starts with the plain booked label. It is replaced by the bullet version only when a
          // buddy name is shown beside it.
          var localDate = mContext.resources.getString(R.string.bookStatusBooked)
          var name = ""
          var clientId = preferences.getString("clientID", null)

          if (clientId == null) {
            clientId = ""
          }
          itemChild.status.text = localDate
          val bookABuddy = preferences.getBoolean("bookABuddy", false)
          if (bookABuddy == true) {
            if (myBookingsInfo.buddyName.isNotEmpty() && (clientId != myBookingsInfo.buddyID)) {
              // Shortens the buddy name to the first word plus the upper-cased initial of the
              // second. "first last" becomes "first L.". If a double space makes the second piece
              // empty, the third is used, so "first  last" also gives "first L.". A one-word name
              // is kept whole.
              var buddyList = myBookingsInfo.buddyName.split(" ")
              var lastName = ""
              if (buddyList.isNotEmpty()) {
                if (buddyList.size == 1) {
                  name = buddyList[0]
                } else if (buddyList.size > 1) {
                  name = buddyList[0]
                  lastName = if (buddyList[1].isNotEmpty()) buddyList[1] else buddyList.getOrElse(2) { "" }
                }
              }
              if (lastName.isNotEmpty()) {
                val firstChar = lastName.first().toString()
                name = name + " " + firstChar.uppercase(Locale.ROOT) + "."
              }
              // The booked label gets a trailing " •" so the buddy name can follow it in its own
              // view.
              var bookedText = mContext.resources.getString(R.string.bookStatusBooked) + " \u2022"
              var spannablestatus: Spannable = SpannableString(bookedText)
              itemChild.bookedBuddyName.visibility = View.VISIBLE
              // The span covers indices 7 to 8, one character. With a six-character label, label +
              // " •" places the bullet at index 7, so that bullet is drawn in grey40.
              spannablestatus.setSpan(
                  ForegroundColorSpan(
                      mContext.getColorCompat(
                          R.color.grey40
                      )
                  ), 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
              )
              itemChild.bookedBuddyName.text = name
              itemChild.status.text = spannablestatus
            } else {
              itemChild.bookedBuddyName.visibility = View.GONE
            }
          } else {
            itemChild.bookedBuddyName.visibility = View.GONE
          }
          itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.booked, 0, 0, 0)
        }
        BookingStatusType.Invite.value -> {
          // This layout uses no one-line check or word splitting. The confirmed-Invite label
          // always sits on one line with a compound icon.
          if(myBookingsInfo.paymentPending == false && myBookingsInfo.bookingID.isNotEmpty()) {
            val defaultConfirm = mContext.resources.getString(R.string.bookStatusConfirm)
            itemChild.status.text = defaultConfirm
            itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
            itemChild.status.setTextColorRes(R.color.orange)
            TextViewCompat.setCompoundDrawableTintList(
                itemChild.status,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.orange
                    )
                )
            )
          }else {
            itemChild.status.setTextColorRes(R.color.orange)
            itemChild.status.text = mContext.resources.getString(R.string.bookStatusInvite)
            itemChild.status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
          }
        }
        BookingStatusType.WaitList.value -> {
          itemChild.status.setTextColor(ContextCompat.getColor(mContext, R.color.orange))
          TextViewCompat.setCompoundDrawableTintList(
              itemChild.status,
              ColorStateList.valueOf(
                  ContextCompat.getColor(
                      mContext,
                      R.color.orange
                  )
              )
          )
          itemChild.status.text =
              mContext.resources.getString(R.string.bookStatusWaitlist) + " \u2022 #" +
                  myBookingsInfo.waitlistNumber
          itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
        }
        // Cancelled rows here are dimmed to 0.5 alpha, compared with 0.7 in normalLayout, and get
        // a red-tinted cross icon instead of no icon.
        BookingStatusType.Canceled.value -> {
          itemChild.myBookingLayout.alpha = 0.5f
          itemChild.status.alpha = 0.5f
          itemChild.myBookingLayout.isEnabled = false
          itemChild.status.setTextColor(ContextCompat.getColor(mContext, R.color.red))
          itemChild.status.text = mContext.resources.getString(R.string.bookStatusCancelled)
          itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_groo, 0, 0, 0)
          TextViewCompat.setCompoundDrawableTintList(
              itemChild.status,
              ColorStateList.valueOf(
                  ContextCompat.getColor(
                      mContext,
                      R.color.red
                  )
              )
          )
        }
        BookingStatusType.AwaitingConfirmation.value -> {
          val defaultAwaiting = mContext.resources.getString(R.string.bookStatusAwaiting)
          itemChild.status.text = defaultAwaiting
          itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
          itemChild.status.setTextColorRes(R.color.orange)
          TextViewCompat.setCompoundDrawableTintList(
              itemChild.status,
              ColorStateList.valueOf(
                  ContextCompat.getColor(
                      mContext,
                      R.color.orange
                  )
              )
          )
        }
        BookingStatusType.WaitListConfirmation.value -> {
          val defaultConfirm = mContext.resources.getString(R.string.bookStatusConfirm)
          itemChild.status.text = defaultConfirm
          itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.waitlist, 0, 0, 0)
          TextViewCompat.setCompoundDrawableTintList(
              itemChild.status,
              ColorStateList.valueOf(
                  ContextCompat.getColor(
                      mContext,
                      R.color.orange
                  )
              )
          )
          itemChild.status.setTextColorRes(R.color.orange)
        }
        BookingStatusType.CheckedIn.value -> {
          itemChild.status.setTextColor(ContextCompat.getColor(mContext, R.color.green))
          TextViewCompat.setCompoundDrawableTintList(
              itemChild.status,
              ColorStateList.valueOf(
                  ContextCompat.getColor(
                      mContext,
                      R.color.green
                  )
              )
          )
          itemChild.status.text = mContext.resources.getString(R.string.bookStatusCheckedin)
          itemChild.status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.booked, 0, 0, 0)
        }
      }
    }

    //show live stream
    val digitalLocation = myBookingsInfo.digitalLocation
    // liveStream is hidden for sessions that are not digital, so a recycled row does not keep the
    // live stream line from an earlier digital session.
    if(digitalLocation || (myBookingsInfo.sessionLocationType == "digital")) {
      itemChild.liveStream.visibility = View.VISIBLE
      // The session's timezone is converted by MethodHelper and shown after the live-stream label
      // and a bullet, for example label, " • ", then the converted zone.
      val timeZone = MethodHelper.convertTimeZoneData(myBookingsInfo.timezone)
      val liveStream = mContext.resources.getString(R.string.labelLiveStream) + " " + "\u2022" + " " +
          timeZone
      itemChild.liveStream.text = liveStream
    }else {
      itemChild.liveStream.visibility = View.GONE
    }

    // Same time-format choice as normalLayout: TimeFormat5 only when is24hourFormat is true.
    if(siteDetailsInfo.is24hourFormat == true) {
      itemChild.time.text =
          com.solvilin.client.extensions.convertTime(
              myBookingsInfo.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat5.value)
    }else {
      itemChild.time.text =
          com.solvilin.client.extensions.convertTime(
              myBookingsInfo.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat2.value)
    }

    itemChild.duration.text = myBookingsInfo.duration
  }

  override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
    return HeaderViewHolder(view)
  }

  /**
   * The header only counts as Today or Tomorrow when its string is identical to what currentDate()
   * or tomorrowDate() return. Any other string is converted from the DateFormat2 pattern to
   * DateFormat7.
   */
  override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
    val headerHolder = holder as HeaderViewHolder
    if(header == currentDate()) {
      headerHolder.header.text = mContext.resources.getString(R.string.labelToday)
    }else if(header == tomorrowDate()) {
      headerHolder.header.text = mContext.resources.getString(R.string.labelTomorrow)
    }else {
      headerHolder.header.text =
          com.solvilin.client.extensions.convertDate(header, DateFormat.DateFormat2.value, DateFormat.DateFormat7.value)
    }
  }

  inner class HeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val header = view.findViewById<View>(R.id.header) as TextView
  }

  /**
   * Views are looked up once per holder in init. The lateinit fields are assigned for only one
   * display type, so reading a field from the other group throws
   * UninitializedPropertyAccessException. That is why each layout method touches only its own
   * group.
   */
  inner class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    lateinit var instructorName: TextView
    val normalLayout = itemView.findViewById<View>(R.id.normalLayout) as RelativeLayout
    lateinit var spotNumber: Button
    lateinit var bookedBuddyNameLayout: RelativeLayout
    /**
     * Reads the same resource as initLayout, so a holder's looked-up views match the layout method
     * that will fill them.
     */
    val sessionDisplay = mContext.resources.getInteger(R.integer.sessionDisplay)
    val time: TextView
    val title: TextView
    val status: TextView
    val duration: TextView
    val location: TextView
    lateinit var timeZoneShortNameLayout: RelativeLayout
    val timeZoneShortName: TextView
    val bookedBuddyName: TextView
    val myBookingLayout: LinearLayout

    lateinit var stackImageLayout: LinearLayout
    lateinit var sessionCredits: TextView
    lateinit var liveStream: TextView

    init {
      // Class and Instructor get the image-stack, credits and live-stream views. Every other value
      // gets the instructor, spot, buddy-badge and time-zone-badge views.
      if((sessionDisplay == BrandDisplayType.Class.ordinal) || (sessionDisplay == BrandDisplayType.Instructor.ordinal)) {
        stackImageLayout = itemView.findViewById<View>(R.id.stackImageLayout) as LinearLayout
        sessionCredits = itemView.findViewById<View>(R.id.sessionCredits) as TextView
        liveStream = itemView.findViewById<View>(R.id.liveStream) as TextView
      }else {
        instructorName = itemView.findViewById<View>(R.id.instructorName) as TextView
        spotNumber = itemView.findViewById<View>(R.id.spotNumber) as Button
        bookedBuddyNameLayout = itemView.findViewById<View>(R.id.bookedBuddyNameLayout) as RelativeLayout
        timeZoneShortNameLayout = itemView.findViewById<View>(R.id.timeZoneShortNameLayout) as RelativeLayout
      }

      // These views are looked up for every display type. Both layout methods use them, including
      // bookedBuddyName, which grooLayout shows for a buddy booking.
      time = itemView.findViewById<View>(R.id.time) as TextView
      title = itemView.findViewById<View>(R.id.title) as TextView
      status = itemView.findViewById<View>(R.id.status) as TextView
      duration = itemView.findViewById<View>(R.id.duration) as TextView
      location = itemView.findViewById<View>(R.id.location) as TextView
      timeZoneShortName = itemView.findViewById<View>(R.id.timeZoneShortName) as TextView
      bookedBuddyName = itemView.findViewById<View>(R.id.bookedBuddyName) as TextView
      myBookingLayout = itemView.findViewById<View>(R.id.myBookingLayout) as LinearLayout
    }
  }

  companion object {
    const val TAG = "MyBookingsAdapter"
  }
}
