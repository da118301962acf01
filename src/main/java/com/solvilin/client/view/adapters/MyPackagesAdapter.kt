/*
 * Turns a list of MyPackagesInfo records into RecyclerView rows, one MypackagesRowBinding per
 * item. onBindViewHolder hands each record to ChildViewHolder.bind, which sets the name and
 * background and then branches on packageType. Session packages show the site, expiry, price and
 * credits. Memberships also show the cancel date, billing, the credit window and a status line
 * colored by packageStatus and scheduledStatus. Credit lines are inflated into
 * creditsRemainingLayout by createCreditRemainingView, which bind calls only after checking that
 * the allocation list is non-empty. Tapping a card starts PackageDetailsActivity with the record
 * as an extra, through the caller's ActivityResultLauncher, so the result returns to the host.
 */
package com.solvilin.client.view.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.MyPackagesInfo
import com.solvilin.client.databinding.CreaditsRemainingDynamicLayoutBinding
import com.solvilin.client.databinding.MypackagesRowBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.utilities.Constants
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.activity.PackageDetailsActivity
import com.solvilin.client.view.widgets.CustomTypefaceSpan
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.ArrayList

/**
 * The list is held by reference and never copied, so getItemCount and onBindViewHolder read the
 * host's ArrayList directly. Any change the host makes to it needs a RecyclerView notify call
 * before it shows. mContext has to be an Activity because createCreditRemainingView uses its
 * layoutInflater.
 */
class MyPackagesAdapter(
    private val mContext: Activity,
    private var myPackagesList: ArrayList<MyPackagesInfo>,
    private var myPackageActivity: ActivityResultLauncher<Intent>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Default preferences from PreferenceHelper, fetched once when the adapter is constructed.
     */
    val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(mContext)

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The parent is still
     * passed so the root's layout params are resolved against it. Every position gets the same
     * holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemControllerRowBinding: MypackagesRowBinding = MypackagesRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChildViewHolder(itemControllerRowBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemName = myPackagesList[position]

        // The cast holds because onCreateViewHolder only ever creates ChildViewHolder instances.
        val myViewHolder = holder as ChildViewHolder
        myViewHolder.bind(itemName)
    }

    override fun getItemCount(): Int {
        return myPackagesList.size
    }

    /**
     * Delegates to the RecyclerView default, which returns 0 for every position, so the adapter
     * has a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }


    /**
     * Declared inner so bind can reach mContext and the adapter's createCreditRemainingView.
     */
    inner class ChildViewHolder(private val itemControllerRowBinding: MypackagesRowBinding) :
        RecyclerView.ViewHolder(itemControllerRowBinding.root) {
        /**
         * Writes the row from one record. Holders are recycled, so a field set in one branch has
         * to be set again or reset in the others, or it keeps the value from an earlier row.
         */
        @SuppressLint("SetTextI18n")
        fun bind(itemName: MyPackagesInfo) {
            // Shows value in semibold with the given color, followed by value1 unstyled
            fun customSpannedString(
                value: String,
                value1: String,
                color: Int
            ): SpannableString {
                // For value "On hold" (7 characters) and value1 " • Gym", complete is "On hold •
                // Gym". Both spans cover indices 0 to 7, and the site part keeps the row's default
                // style.
                val complete = value + value1
                val spannableString = SpannableString(complete)
                // The font is read from assets on every call. createFromAsset throws if the asset
                // path does not exist.
                val typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/averta_semibold.otf"
                )
                // Typeface and color cover the same range. The two flags differ only in whether
                // the span would grow when text is inserted at its end, and a SpannableString's
                // text is never edited after it is built.
                spannableString.setSpan(
                    CustomTypefaceSpan("", typeface),
                    0,
                    value.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(
                        color
                    ), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                return spannableString
            }

            itemControllerRowBinding.pkgName.text = itemName.packageName

            // Compares the build's appType integer resource with AppType.Block's ordinal, so the
            // result depends on the order of that enum. The two branches differ only in the
            // background color.
            if (mContext.resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                itemControllerRowBinding.locationLayout.visibility = View.GONE
                itemControllerRowBinding.packageMainLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.blockDarkGrey1
                    )
                )

            } else {
                itemControllerRowBinding.locationLayout.visibility = View.GONE
                itemControllerRowBinding.packageMainLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.bgColor2
                    )
                )
            }
            // A row whose packageType matches neither value skips both branches, so only its name,
            // background and click handler are set here.
            if (itemName.packageType == PackageType.SessionPackage.value) {
                itemControllerRowBinding.pkgStatusLayout.visibility = View.VISIBLE
                itemControllerRowBinding.pkgStatus.visibility = View.VISIBLE
                itemControllerRowBinding.pkgStatus.setTextColor(
                    mContext.getColorCompat(
                        R.color.grey64
                    )
                )
                // For session packages the status line is just the site name in grey, with no
                // status span.
                itemControllerRowBinding.pkgStatus.text = itemName.siteName
                // The unending check comes before the empty check because expirationDate may hold
                // the localized labelUnending text itself. Such a value shows just that label. Any
                // other non-empty text shows labelExpiresOnMessage followed by the raw value. An
                // empty string hides the layout.
                if ((itemName.expirationDate) == mContext.resources.getString(R.string.labelUnending)) {
                    itemControllerRowBinding.expiresDateLayout.visibility = View.VISIBLE
                    itemControllerRowBinding.expiresDateText.text =
                        mContext.resources.getString(R.string.labelUnending) + " "
                }
                else if (itemName.expirationDate.isNotEmpty()) {
                    itemControllerRowBinding.expiresDateLayout.visibility = View.VISIBLE
                    itemControllerRowBinding.expiresDateText.text =
                        mContext.resources.getString(R.string.labelExpiresOnMessage) + " " + itemName.expirationDate + " "

                }
                else {
                    // The text is cleared as well as hidden, so a recycled holder does not keep
                    // the previous row's expiry.
                    itemControllerRowBinding.expiresDateText.text = ""
                    itemControllerRowBinding.expiresDateLayout.visibility = View.GONE
                }


                // Session packages show the flat amount with an empty billing cycle only when
                // nextBillingDate is empty.
                if (itemName.nextBillingDate.isEmpty()) {
                    itemControllerRowBinding.billingCycle.text = ""
                    itemControllerRowBinding.pkgPrice.text = itemName.amount.getPriceText()
                    itemControllerRowBinding.billingAndPriceLayout.visibility = View.VISIBLE
                }

                // The availability window stays hidden for session packages even when allocations
                // exist. Only the membership branch fills availableDateText.
                itemControllerRowBinding.availableLayout.visibility = View.GONE
                // createCreditRemainingView reads index 0 of activeCreditAllocationDetails, so it
                // is only called after this non-empty check.
                if (itemName.activeCreditAllocationDetails.isNotEmpty()) {
                    itemControllerRowBinding.creditsRemainingLayout.visibility = View.VISIBLE
                    createCreditRemainingView(itemName, itemControllerRowBinding)
                } else {
                    itemControllerRowBinding.creditsRemainingLayout.visibility = View.GONE

                }
                itemControllerRowBinding.scheduleStatusText.visibility = View.GONE


            } else if (itemName.packageType == PackageType.Membership.value) {
                // pkgStatus visibility is set further down, inside each packageStatus branch.
                itemControllerRowBinding.pkgStatusLayout.visibility = View.VISIBLE
                if ((itemName.expirationDate) == mContext.resources.getString(R.string.labelUnending)) {
                    itemControllerRowBinding.expiresDateLayout.visibility = View.VISIBLE
                    itemControllerRowBinding.expiresDateText.text =
                        mContext.resources.getString(R.string.labelUnending) + " "
                }
                else if (itemName.expirationDate.isNotEmpty()) {
                    itemControllerRowBinding.expiresDateLayout.visibility = View.VISIBLE
                    itemControllerRowBinding.expiresDateText.text =
                        mContext.resources.getString(R.string.labelExpiresOnMessage) + " " + itemName.expirationDate + " "

                }
                else {
                    itemControllerRowBinding.expiresDateText.text = ""
                    itemControllerRowBinding.expiresDateLayout.visibility = View.GONE
                }

                // earliestCancelDate is converted from DateFormat2 to DateFormat4 with
                // convertDate. The expiry and next billing dates are shown as received.
                if (itemName.earliestCancelDate.isNotEmpty()) {
                    itemControllerRowBinding.earliestCancelLayout.visibility = View.VISIBLE
                    itemControllerRowBinding.earliestCcancelDateText.text =
                        mContext.resources.getString(R.string.earliestCancelOn) + " " + convertDate(itemName.earliestCancelDate, 
                            DateFormat.DateFormat2.value,
                            DateFormat.DateFormat4.value
                        )
                } else {
                    itemControllerRowBinding.earliestCcancelDateText.text = ""
                    itemControllerRowBinding.earliestCancelLayout.visibility = View.GONE

                }

                // With a next billing date the line reads labelNextBillingOn, the date, a bullet
                // and nextBillingAmount. Without one it falls back to the plain amount with an
                // empty cycle. Both cases leave billingAndPriceLayout visible.
                if (itemName.nextBillingDate.isNotEmpty()) {
                    itemControllerRowBinding.billingAndPriceLayout.visibility = View.VISIBLE
                    itemControllerRowBinding.billingCycle.text =
                        mContext.resources.getString(R.string.labelNextBillingOn) + " " + itemName.nextBillingDate + " "
                    itemControllerRowBinding.pkgPrice.text = "\u2022 " + itemName.nextBillingAmount.getPriceText()
                } else {
                    itemControllerRowBinding.billingCycle.text = ""
                    itemControllerRowBinding.pkgPrice.text = itemName.amount.getPriceText()
                    itemControllerRowBinding.billingAndPriceLayout.visibility = View.VISIBLE
                }

                if (itemName.activeCreditAllocationDetails.isNotEmpty()) {
                    itemControllerRowBinding.availableLayout.visibility = View.VISIBLE
                    itemControllerRowBinding.creditsRemainingLayout.visibility = View.VISIBLE
                    // Only the first allocation's validity window is shown, converted with the
                    // same two formats used for earliestCancelDate.
                    val startDate = itemName.activeCreditAllocationDetails[0].creditValidityStartDate
                    val endDate = itemName.activeCreditAllocationDetails[0].creditValidityEndDate
                    itemControllerRowBinding.availableDateText.text =
                        "Available for " + convertDate(startDate, 
                            DateFormat.DateFormat2.value,
                            DateFormat.DateFormat4.value
                        ) + " to " + convertDate(endDate, 
                            DateFormat.DateFormat2.value,
                            DateFormat.DateFormat4.value
                        )
                    createCreditRemainingView(itemName, itemControllerRowBinding)
                } else {

                    itemControllerRowBinding.availableLayout.visibility = View.GONE
                    itemControllerRowBinding.creditsRemainingLayout.visibility = View.GONE

                }

                // The status color follows packageStatus: green for active, and orange for both
                // suspended and on hold.
                if (itemName.packageStatus == PackageStatusType.Active.value) {
                    itemControllerRowBinding.pkgStatus.visibility = View.VISIBLE
                    itemControllerRowBinding.scheduleStatusText.visibility = View.GONE
                    itemControllerRowBinding.pkgStatus.setTextColor(mContext.getColorCompat(R.color.grey64))

                    // With a scheduled change the line becomes status, bullet, scheduled status
                    // and a newline, then the site name. The newline puts the site on a second
                    // line. A cancellationDate makes the scheduled part red, otherwise it is
                    // orange; apart from that color the two branches build the same text.
                    if (itemName.scheduledStatus.isNotEmpty()) {

                        if (itemName.cancellationDate.isNotEmpty()) {
                            val packageStatus = itemName.packageStatus
                            val scheduledStatus = itemName.scheduledStatus + " \n"
                            val siteName = itemName.siteName
                            val statusPrefix = packageStatus + "  •   "
                            val statusScheduled = statusPrefix + scheduledStatus
                            // ss is built from the same pieces as statusScheduled, so those
                            // lengths index straight into it. Example: a 6-character packageStatus
                            // plus the 6-character "  •   " makes statusPrefix 12 long. A
                            // 10-character scheduledStatus plus " \n" makes statusScheduled 24
                            // long. The status span then covers 0..6, the scheduled span covers
                            // 12..24, and the site name is left unstyled.
                            val ss = SpannableString(packageStatus + "  •   " + scheduledStatus + siteName)
                            val typeface = Typeface.createFromAsset(
                                mContext.assets,
                                "fonts/averta_semibold.otf"
                            )

                            // Status bold and green
                            ss.setSpan(
                                CustomTypefaceSpan("", typeface),
                                0,
                                packageStatus.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            // The green color uses exactly the typeface's range, so only the
                            // status word changes color and the bullet stays plain.
                            ss.setSpan(
                                ForegroundColorSpan(
                                    mContext.getColorCompat(R.color.green)
                                ), 0, packageStatus.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Scheduled status bold and red
                            ss.setSpan(
                                CustomTypefaceSpan("", typeface),
                                statusPrefix.length,
                                statusScheduled.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            // Starts at statusPrefix.length so the bullet separator keeps the
                            // default color. The range ends after the appended space and newline.
                            ss.setSpan(
                                ForegroundColorSpan(
                                    mContext.getColorCompat(R.color.red)
                                ), statusPrefix.length,
                                statusScheduled.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            itemControllerRowBinding.pkgStatus.text = ss
                        } else {
                            val packageStatus = itemName.packageStatus
                            val scheduledStatus = itemName.scheduledStatus + " \n"
                            val siteName = itemName.siteName
                            val statusPrefix = packageStatus + "  •   "
                            val statusScheduled = statusPrefix + scheduledStatus
                            val ss = SpannableString(packageStatus + "  •   " + scheduledStatus + siteName)
                            val typeface = Typeface.createFromAsset(
                                mContext.assets,
                                "fonts/averta_semibold.otf"
                            )

                            // Status bold and green
                            ss.setSpan(
                                CustomTypefaceSpan("", typeface),
                                0,
                                packageStatus.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            ss.setSpan(
                                ForegroundColorSpan(
                                    mContext.getColorCompat(R.color.green)
                                ), 0, packageStatus.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Scheduled status bold and orange
                            ss.setSpan(
                                CustomTypefaceSpan("", typeface),
                                statusPrefix.length,
                                statusScheduled.length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            ss.setSpan(
                                ForegroundColorSpan(
                                    mContext.getColorCompat(R.color.orange)
                                ), statusPrefix.length,
                                statusScheduled.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            itemControllerRowBinding.pkgStatus.text = ss
                        }
                    } else {

                        // Without a scheduled change the line is just the status and " • " plus
                        // the site, with the status in green.
                        val customizeStatus =
                            customSpannedString(
                                itemName.packageStatus,
                                " • " + itemName.siteName,
                                color = mContext.getColorCompat(R.color.green)

                            )
                        itemControllerRowBinding.pkgStatus.text = customizeStatus
                    }

                    // scheduleStatusText was hidden above. These branches only change its color,
                    // and suspensionEnd takes precedence over cancellationDate when both are set.
                    if (itemName.suspensionEnd.isNotEmpty()) {
                        itemControllerRowBinding.scheduleStatusText.setTextColor(mContext.getColorCompat(R.color.orange))
                    } else if (itemName.cancellationDate.isNotEmpty()) {
                        itemControllerRowBinding.scheduleStatusText.setTextColor(mContext.getColorCompat(R.color.red))
                    } else {
                        itemControllerRowBinding.scheduleStatusText.visibility = View.GONE
                    }


                } else if (itemName.packageStatus == PackageStatusType.Suspended.value) {
                    itemControllerRowBinding.pkgStatus.visibility = View.VISIBLE
                    // When an end is known, the orange part reads packageStatus, labelUntil and
                    // suspensionEnd. Otherwise the fixed labelSuspended text replaces
                    // packageStatus.
                    if (itemName.suspensionEnd.isNotEmpty()) {

                        val customizeStatus = customSpannedString(
                            itemName.packageStatus + " " + mContext.resources.getString(R.string.labelUntil) + " " + itemName.suspensionEnd,
                            " • " + itemName.siteName,
                            color = mContext.getColorCompat(R.color.orange)

                        )
                        itemControllerRowBinding.pkgStatus.text = customizeStatus

                    } else {
                        val customizeStatus = customSpannedString(
                            mContext.resources.getString(R.string.labelSuspended),
                            " • " + itemName.siteName,
                            color = mContext.getColorCompat(R.color.orange)

                        )

                        itemControllerRowBinding.pkgStatus.text = customizeStatus
                    }
                    itemControllerRowBinding.scheduleStatusText.visibility = View.GONE
                } else if (itemName.packageStatus == PackageStatusType.OnHold.value) {

                    // On hold always shows the labelOnHold resource rather than the packageStatus
                    // text, followed by the site.
                    val customizeStatus = customSpannedString(
                        mContext.resources.getString(R.string.labelOnHold),
                        " • " + itemName.siteName,
                        color = mContext.getColorCompat(R.color.orange)

                    )

                    itemControllerRowBinding.pkgStatus.text = customizeStatus

                    itemControllerRowBinding.scheduleStatusText.visibility = View.GONE
                }

            }
            // Each bind installs a listener that captures that bind's itemName, so a tap opens
            // whichever record the holder was last bound to.
            itemControllerRowBinding.packageCardView.setOnSingleClickListener {
                val intent =
                    Intent(mContext, PackageDetailsActivity::class.java).apply {
                        // Passing the whole record through putExtra requires MyPackagesInfo to be
                        // Parcelable or Serializable.
                        putExtra(Constants.PKG_DETAILS, itemName)
                    }
                // Because the launch goes through the host's ActivityResultLauncher, the detail
                // screen's result reaches the callback the host registered, not this adapter.
                myPackageActivity.launch(intent)
            }
        }

    }

    /**
     * Rebuilds creditsRemainingLayout with one inflated line for each session type of the first
     * active allocation. Callers must make sure activeCreditAllocationDetails is non-empty,
     * because index 0 is read without a check.
     */
    @SuppressLint("SetTextI18n")
    private fun createCreditRemainingView(
        itemName: MyPackagesInfo,
        itemControllerRowBinding: MypackagesRowBinding
    ) {
        val creditAllocationDetails = itemName.activeCreditAllocationDetails
        val sessionTypeDetails = creditAllocationDetails[0].sessionTypeDetails
        val layoutInflater = mContext.layoutInflater

        itemControllerRowBinding.creditsRemainingLayout.visibility = View.VISIBLE
        // Clearing first is required because the layout belongs to a recycled row. Without it,
        // each bind would append new lines under the old ones.
        itemControllerRowBinding.creditsRemainingLayout.removeAllViews()
        // An allocation with no session types hides the layout, even though it was made visible
        // just above.
        if (sessionTypeDetails.isNotEmpty()) {
            itemControllerRowBinding.creditsRemainingLayout.visibility = View.VISIBLE

            for (detail in sessionTypeDetails) {
                // Inflated against the container so its layout params resolve, but not attached
                // here. addView at the end of the loop attaches it.
                val creditRemainingBinding: CreaditsRemainingDynamicLayoutBinding =
                    CreaditsRemainingDynamicLayoutBinding.inflate(
                        layoutInflater,
                        itemControllerRowBinding.creditsRemainingLayout,
                        false
                    )

                // Counts are shown in three ways. 0 appears as "0/total" in red. 1000 or more
                // appears as labelUnlimited followed by LabelCredits in green, with no total. Any
                // other value, negative ones included, appears as "remaining/total" in green.
                // Example: 3 of 10 gives "3/10", a space and LabelCredits, then " •  " and the
                // session name, with only the first part semibold.
                if (detail.creditRemaining == 0) {

                    val creditRemaining =
                        detail.creditRemaining.toString() + "/" + detail.totalCredits + " " + mContext.resources.getString(
                            R.string.LabelCredits
                        )
                    val sessionTypeName = " •  " + detail.sessionTypeName
                    val creditRemainingSessionName = creditRemaining + sessionTypeName

                    val ss = SpannableString(creditRemainingSessionName)
                    val typeface = Typeface.createFromAsset(
                        mContext.assets,
                        "fonts/averta_semibold.otf"
                    )
                    ss.setSpan(
                        CustomTypefaceSpan("", typeface),
                        0,
                        creditRemaining.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    ss.setSpan(
                        ForegroundColorSpan(
                            mContext.getColorCompat(R.color.red)
                        ), 0, creditRemaining.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    creditRemainingBinding.creditsRemaining.text = ss
                } else if (detail.creditRemaining >= 1000) {
                    // In this branch the numbers are replaced by text, so the styled range is the
                    // length of the two joined labels.
                    val creditRemaining =
                        mContext.resources.getString(R.string.labelUnlimited) + " " + mContext.resources.getString(
                            R.string.LabelCredits
                        )
                    val sessionTypeName = " •  " + detail.sessionTypeName
                    val creditRemainingSessionName = creditRemaining + sessionTypeName

                    val ss = SpannableString(creditRemainingSessionName)
                    val typeface = Typeface.createFromAsset(
                        mContext.assets,
                        "fonts/averta_semibold.otf"
                    )
                    ss.setSpan(
                        CustomTypefaceSpan("", typeface),
                        0,
                        creditRemaining.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    ss.setSpan(
                        ForegroundColorSpan(
                            mContext.getColorCompat(R.color.green)
                        ), 0, creditRemaining.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    creditRemainingBinding.creditsRemaining.text = ss

                } else {
                    val creditRemaining =
                        detail.creditRemaining.toString() + "/" + detail.totalCredits + " " + mContext.resources.getString(
                            R.string.LabelCredits
                        )
                    val sessionTypeName = " •  " + detail.sessionTypeName
                    val creditRemainingSessionName = creditRemaining + sessionTypeName

                    val ss = SpannableString(creditRemainingSessionName)
                    val typeface = Typeface.createFromAsset(
                        mContext.assets,
                        "fonts/averta_semibold.otf"
                    )
                    ss.setSpan(
                        CustomTypefaceSpan("", typeface),
                        0,
                        creditRemaining.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    ss.setSpan(
                        ForegroundColorSpan(
                            mContext.getColorCompat(R.color.green)
                        ), 0, creditRemaining.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    creditRemainingBinding.creditsRemaining.text = ss

                }

                // Adds the line's dynamicMainLayout view to the row after its text has been set,
                // keeping the order of sessionTypeDetails.
                itemControllerRowBinding.creditsRemainingLayout.addView(creditRemainingBinding.dynamicMainLayout)
            }
        } else {
            // Hidden when the first allocation lists no session types, so no empty container shows
            // under the row.
            itemControllerRowBinding.creditsRemainingLayout.visibility = View.GONE

        }
    }

    /**
     * Holds only the tag string named after this adapter.
     */
    companion object {
        const val TAG = "MyPackagesAdapter"
    }
}
