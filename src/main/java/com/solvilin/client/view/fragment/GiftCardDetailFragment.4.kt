package com.solvilin.client.view.fragment

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import com.solvilin.client.R
import com.solvilin.client.databinding.FragmentGiftCardDetailBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.currentDate
import com.solvilin.client.view.callbacks.CalenderItemSelectListener
import com.solvilin.client.viewmodel.home.GiftCardDetailViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class GiftCardDetailFragment : Fragment(), CalenderItemSelectListener {
    private var recipientRequired: Boolean = false
    private var dateFormatterSite: String? = null
    private lateinit var giftCardDetailViewModel: GiftCardDetailViewModel
    private lateinit var binding: FragmentGiftCardDetailBinding

    /**
     * Toggles the personal message section: it expands when collapsed and otherwise collapses
     * based on recipientRequired and the entered text.
     */
    private fun addPersonalMessageLayoutBlockListener(activity: Activity) {
        when {
            // The when branches run in order, so an open section always falls through to the
            // recipientRequired or else branch. A collapsed section is always expanded, whatever
            // the mode.
            binding.personalMessageExpandLayout.isGone -> {
                binding.personalMessageArrow.setImageResource(R.drawable.ic_img_arrowup)
                binding.personalMessageExpandLayout.visibility = View.VISIBLE
                binding.personalMessageOptionalText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey56
                    )
                )
                // Scrolls from a posted runnable so the scroll runs after the newly visible layout
                // has been measured. Calling fullScroll right away would use the old content
                // height.
                binding.nestedScrollView.post {
                    binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
                // Resets the counter to zero only when the field is empty. Existing text keeps
                // whatever count is already shown.
                if (binding.personalMessageExpandEditText.text.toString().isEmpty()) {
                    binding.personalMessageCount.text =
                        "0" + activity.resources.getString(R.string.labelCharLimit)
                }
            }
            // Required mode: an empty message is sent to the view model for validation and the
            // section stays open. It only collapses once text has been entered, showing that text
            // in red.
            recipientRequired -> {
                if (binding.personalMessageExpandEditText.text.toString().isEmpty()) {
                    giftCardDetailViewModel.validatePersonalMessageValidOrNot(binding.personalMessageExpandEditText.text.toString())
                }
                if(binding.personalMessageExpandEditText.text.isNotEmpty()){
                    binding.personalMessageArrow.setImageResource(R.drawable.ic_img_arrowdown)
                    binding.personalMessageExpandLayout.visibility = View.GONE
                    binding.personalMessageOptionalText.text =
                        binding.personalMessageExpandEditText.text.toString()
                    binding.personalMessageOptionalText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.red
                        )
                    )
                }
            }
            else -> {
                // Optional mode always collapses the section. The summary shows the message in
                // red, or falls back to the grey labelOptional text when the message is empty.
                binding.personalMessageArrow.setImageResource(R.drawable.ic_img_arrowdown)
                binding.personalMessageExpandLayout.visibility = View.GONE
                if (binding.personalMessageExpandEditText.text.isNotEmpty()) {
                    binding.personalMessageOptionalText.text =
                        binding.personalMessageExpandEditText.text.toString()
                    binding.personalMessageOptionalText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.red
                        )
                    )
                } else {
                    binding.personalMessageOptionalText.text =
                        activity.resources.getString(R.string.labelOptional)
                    binding.personalMessageOptionalText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.grey56
                        )
                    )
                }
            }
        }
    }

    /**
     * Toggles the schedule-delivery-date section. It follows the same expand and collapse rules as
     * the personal message section, with a date check added in required mode.
     */
    private fun scheduleEmailDeliveryDateBlockListener(activity: Activity) {
        // dateFormatterSite is nullable, and these formatters are built before the when, on every
        // call, even for the branches that only expand the section.
        val sourceSite =
            SimpleDateFormat(dateFormatterSite, Locale.US)
        val dateFormat = SimpleDateFormat(DateFormat.DateFormat2.value, Locale.US)
        when {
            binding.scheduleEmailDeliveryDateExpendLayout.isGone -> {
                binding.scheduleEmailDeliveryDateArrow.setImageResource(R.drawable.ic_img_arrowup)
                binding.scheduleEmailDeliveryDateExpendLayout.visibility = View.VISIBLE
                binding.scheduleEmailDeliveryDateOptionalText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey56
                    )
                )
                binding.nestedScrollView.post {
                    binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }

            }
            // Required mode: an empty field is handed to validateDateFormat so the view model can
            // report it. The section only collapses on a non-empty date that is today or later.
            recipientRequired -> {
                if (binding.scheduleEmailDeliveryDateExpendEditText.text.toString().isEmpty()) {
                    giftCardDetailViewModel.validateDateFormat(
                        dateFormatterSite,
                        binding.scheduleEmailDeliveryDateExpendEditText.text.toString()
                    )
                }
                if (binding.scheduleEmailDeliveryDateExpendEditText.text.isNotEmpty()) {
                    // Compares the parsed dates, not the strings: the field is read with the site
                    // pattern (dateFormatterSite) and today comes from currentDate() in
                    // DateFormat2, so the two texts can differ in layout. A date before today
                    // leaves the section open. A text that the site pattern cannot parse makes
                    // SimpleDateFormat.parse throw.
                    if (sourceSite.parse(binding.scheduleEmailDeliveryDateExpendEditText.text.toString()) >= dateFormat.parse(            // check date
                            currentDate()
                        )
                    ) {
                        binding.scheduleEmailDeliveryDateArrow.setImageResource(R.drawable.ic_img_arrowdown)
                        binding.scheduleEmailDeliveryDateExpendLayout.visibility = View.GONE
                        binding.scheduleEmailDeliveryDateOptionalText.text =
                            "${activity.resources.getString(R.string.labelSendItOnTitle)} ${binding.scheduleEmailDeliveryDateExpendEditText.text}"
                        binding.scheduleEmailDeliveryDateOptionalText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.red
                            )
                        )
                    }
                }
            }
            else -> {
                if (binding.scheduleEmailDeliveryDateExpendEditText.text.isNotEmpty()) {
                    binding.scheduleEmailDeliveryDateArrow.setImageResource(R.drawable.ic_img_arrowdown)
                    binding.scheduleEmailDeliveryDateExpendLayout.visibility = View.GONE
                    binding.scheduleEmailDeliveryDateOptionalText.text =
                        "${activity.resources.getString(R.string.labelSendItOnTitle)} ${binding.scheduleEmailDeliveryDateExpendEditText.text}"
                    binding.scheduleEmailDeliveryDateOptionalText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.red
                        )
                    )
                }else{
                    binding.scheduleEmailDeliveryDateArrow.setImageResource(R.drawable.ic_img_arrowdown)
                    binding.scheduleEmailDeliveryDateExpendLayout.visibility = View.GONE
                    binding.scheduleEmailDeliveryDateOptionalText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.grey56
                        )
                    )
                }

            }
        }
    }

}
