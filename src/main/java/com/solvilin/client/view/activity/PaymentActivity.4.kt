package com.solvilin.client.view.activity

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.databinding.ActivityPaymentBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.serverToLocal
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.callbacks.PaymentBottomSheetSubmitListener
import com.solvilin.client.view.widgets.CustomTypefaceSpan
import java.util.Locale
import java.util.TimeZone

class PaymentActivity : AppCompatActivity(), PaymentBottomSheetSubmitListener {
    private lateinit var binding: ActivityPaymentBinding


    private var payType: Int = 0
    private lateinit var paymentInfo: PaymentInfo
    private var sessionLocationType: String = ""

    private fun updatePaymentHeaderCell() {
        // payType indexes PaymentType.values() by ordinal, so it must stay within 0 until the
        // number of constants, and reordering the enum changes which branch runs for a given
        // value.
        when (PaymentType.values()[payType]) {
            PaymentType.PROMO -> {
                // INVISIBLE rather than GONE keeps the subtitle's space in the layout.
                binding.paymentSubTitle.visibility = View.INVISIBLE
                binding.paymentTitle.text = paymentInfo.packageName

                if (paymentInfo.type == "membership") {
                    // The description is set only when both the cycle and the date are present,
                    // yet only the cycle is shown.
                    if (!TextUtils.isEmpty(paymentInfo.billingCycle) && !TextUtils.isEmpty(paymentInfo.billingDate)) {
                        val billingCycle = "Billing every " + paymentInfo.billingCycle
                        val typeface = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")

                        // Bold the cycle part that follows "Billing every "
                        val string = SpannableString(billingCycle)
                        // Offset 14 is the length of the literal "Billing every ", so the span
                        // starts right at the cycle text; rewording that prefix without updating
                        // this offset would bold the wrong range or throw on a short string.
                        string.setSpan(CustomTypefaceSpan("", typeface), 14, billingCycle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                        binding.paymentDescription.text = string
                    }

                } else {
                    // Non-membership promos hide the description entirely.
                    binding.paymentDescription.visibility = View.GONE
                }
            }
            PaymentType.SESSION -> {
                // Payment Title
                if (!TextUtils.isEmpty(paymentInfo.sessionName)) {
                    binding.paymentTitle.text = paymentInfo.sessionName
                }

                val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)

                // A missing preference is treated as false, meaning not a digital location.
                val isDigitalLocation = with(PreferenceHelper) {
                    preferences.get<Boolean>("digitalLocation")
                } ?: false
                // A missing timezone becomes "", which never equals a real default zone id, so the
                // conversion branch can still run with an empty zone when the session is digital.
                val timeZone = with(PreferenceHelper) {
                    preferences.get<String>("timezone")
                } ?: ""

                // Times are converted from the stored server timezone only when it differs from
                // the device zone and the session is digital, either from the saved preference or
                // from sessionLocationType; in-person sessions keep the venue's own clock times.
                if (timeZone != TimeZone.getDefault().id && (isDigitalLocation || sessionLocationType == "digital")) {
                    // Date and time are joined with a single space into one string so that they
                    // parse together against CalendarDateFormat; the end time reuses the session
                    // date, so an end past midnight keeps the start day.
                    val startTimes = paymentInfo.sessionDate.plus(" ") + paymentInfo.startTime
                    val endTime = paymentInfo.sessionDate.plus(" ") + paymentInfo.endTime
                    val date = serverToLocal(
                        startTimes,
                        DateFormat.CalendarDateFormat.value,
                        DateFormat.DateFormat4.value,
                        timeZone
                    )
                    val startTimeStr = serverToLocal(
                        startTimes,
                        DateFormat.CalendarDateFormat.value,
                        DateFormat.TimeFormat4.value,
                        timeZone
                    )
                    val endTimeStr = serverToLocal(
                        endTime,
                        DateFormat.CalendarDateFormat.value,
                        DateFormat.TimeFormat4.value,
                        timeZone
                    )

                    // The title and subtitle are set only on a non-empty conversion result, so
                    // views left unset keep whatever text the layout had.
                    if (date.isNotEmpty()) {
                        binding.paymentDescription.text = date
                    }
                    if (startTimeStr.isNotEmpty() && endTimeStr.isNotEmpty()) {
                        // The instructor is appended after a bullet separator only when present,
                        // so there is no dangling " • " when it is empty.
                        if (paymentInfo.instructor.isNotEmpty()) {
                            // Times are trimmed and lowercased, so for example "10:00 AM" and
                            // "11:00 AM" with instructor "Sam" display as "10:00 am - 11:00 am •
                            // Sam".
                            binding.paymentSubTitle.text = startTimeStr.trim().lowercase(Locale.getDefault()).plus(" - ")
                                .plus(endTimeStr.trim().lowercase(Locale.getDefault()))
                                .plus(" \u2022 ").plus(paymentInfo.instructor)
                        } else {
                            binding.paymentSubTitle.text =
                                startTimeStr.trim().lowercase(Locale.getDefault()).plus(" - ").plus(endTimeStr.trim().lowercase(Locale.getDefault()))
                        }
                    }

                } else {
                    // Payment Description date
                    if (!TextUtils.isEmpty(paymentInfo.sessionDate)) {
                        binding.paymentDescription.text = convertDate(
                            paymentInfo.sessionDate,
                            DateFormat.DateFormat2.value,
                            DateFormat.DateFormat6.value
                        )
                    }
                    // Payment Sub Title
                    if (paymentInfo.instructor.isNotEmpty()) {
                        // Without both start and end times the subtitle is left untouched rather
                        // than showing a half range.
                        if (paymentInfo.startTime.isNotEmpty() && paymentInfo.endTime.isNotEmpty()) {
                            binding.paymentSubTitle.text = paymentInfo.startTime.trim()
                                .lowercase(Locale.getDefault())
                                .plus(" - ")
                                .plus(paymentInfo.endTime.trim().lowercase(Locale.getDefault()))
                                .plus(" \u2022 ")
                                .plus(paymentInfo.instructor)
                        }
                    } else {
                        if (paymentInfo.startTime.isNotEmpty() && paymentInfo.endTime.isNotEmpty()) {
                            binding.paymentSubTitle.text = paymentInfo.startTime.trim()
                                .lowercase(Locale.getDefault())
                                .plus(" - ")
                                .plus(paymentInfo.endTime.trim().lowercase(Locale.getDefault()))
                        }
                    }
                }
            }
            PaymentType.COURSE, PaymentType.WORKSHOP -> {
                // Payment Title
                if (!TextUtils.isEmpty(paymentInfo.sessionName)) {
                    binding.paymentTitle.text = paymentInfo.sessionName
                }
                // Payment Description date
                if (!TextUtils.isEmpty(paymentInfo.sessionDate)) {
                    binding.paymentDescription.text = convertDate(
                        paymentInfo.sessionDate,
                        DateFormat.DateFormat2.value,
                        DateFormat.DateFormat6.value
                    )
                }
                // Payment Sub Title
                if (paymentInfo.instructor.isNotEmpty()) {
                    if (paymentInfo.startTime.isNotEmpty() && paymentInfo.endTime.isNotEmpty()) {
                        binding.paymentSubTitle.text = paymentInfo.startTime.trim().lowercase(Locale.getDefault())
                            .plus(" - ")
                            .plus(paymentInfo.endTime.trim().lowercase(Locale.getDefault()))
                            .plus(" \u2022 ")
                            .plus(paymentInfo.instructor)
                    }
                } else {
                    if (paymentInfo.startTime.isNotEmpty() && paymentInfo.endTime.isNotEmpty()) {
                        binding.paymentSubTitle.text = paymentInfo.startTime.trim()
                            .lowercase(Locale.getDefault()).plus(" - ").plus(paymentInfo.endTime.trim().lowercase(Locale.getDefault()))
                    }
                }
            }
            PaymentType.GIFTCARD -> {
                // Payment Title
                val title = resources.getString(R.string.labelGiftCardPaymentActivity)
                binding.paymentTitle.text = title
                // Payment Description
                val giftCardName = paymentInfo.giftCardName + " \u2022 "
                // The price text comes from getPriceText and follows the gift card name and a
                // bullet.
                binding.paymentDescription.text = giftCardName.plus(paymentInfo.giftCardAmount.getPriceText())
                binding.paymentSubTitle.visibility = View.GONE

            }
            PaymentType.INVOICE -> {
                // Payment Title
                if (!TextUtils.isEmpty(paymentInfo.paymentName)) {
                    binding.paymentTitle.text = paymentInfo.paymentName
                }
                // Payment Description
                binding.paymentDescription.visibility = View.GONE

                // Payment Sub Title
                binding.paymentSubTitle.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(paymentInfo.invoiceDate)) {
                    val invoiceDate: String = convertDate(
                        paymentInfo.invoiceDate,
                        DateFormat.DateFormat2.value,
                        DateFormat.DateFormat4.value
                    )
                    // The site name is appended even if empty, which leaves a trailing bullet.
                    binding.paymentSubTitle.text = invoiceDate.plus(" \u2022 ")
                        .plus(paymentInfo.siteName)
                }
            }
            else -> {}
        }
    }

}
