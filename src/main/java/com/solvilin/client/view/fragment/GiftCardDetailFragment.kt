package com.solvilin.client.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.solvilin.client.R
import com.solvilin.client.data.response.GiftCardTypeInfo
import com.solvilin.client.data.response.GiftCards
import com.solvilin.client.data.response.GiftParams
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.FragmentGiftCardDetailBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.view.callbacks.CalenderItemSelectListener
import com.solvilin.client.viewmodel.home.GiftCardDetailViewModel

/**
 * Gift card detail form. The observers update the error and line styling
 * of the form fields and the state of the continue button.
 */
class GiftCardDetailFragment : Fragment(), CalenderItemSelectListener {

    companion object {
        const val TAG = "GiftCardDetailFragment"
        private const val TITLE = "title"

        /**
         * The title is stored under the TITLE key with putSerializable, so it must be read back
         * from arguments with that same key.
         */
        fun newInstance(title: String) = GiftCardDetailFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable(TITLE, title)
            arguments = bundle
        }
    }

    /**
     * Two day/month orders are kept here because sites may write dates either day-first or
     * month-first.
     */
    private val dateFormat1 = "dd/MM/yyyy"
    private val dateFormat2 = "MM/dd/yyyy"
    private var giftCardType = ""
    private var currencySymbol = ""
    private var amount = "0.0"
    private var value = "0.0"
    private var giftCardTypeInfo: GiftCardTypeInfo? = null
    private var siteDetailsInfo: SiteDetailsInfo? = null
    private var selectGiftCards: GiftCards? = null
    private var recipientRequired = false
    private var senderEmail = ""
    private var recipientEmail = ""
    private var deliveryDate = ""
    private var personalMessage = ""
    private var giftParams: GiftParams? = null
    private var dateFormatterSite = ""
    private var actualDateFormatSite = ""
    /**
     * This value is in upper case, unlike the two patterns above.
     */
    private val dateFormatSite = "DD/MM/YYYY"
    /**
     * Holds form values keyed by GiftCardConstants names; the delivery date entry is written by
     * the delivery date observer before setButtonState() runs.
     */
    private var giftProperties = hashMapOf<String, String>()

    private lateinit var binding: FragmentGiftCardDetailBinding
    private var giftCardDetailViewModel: GiftCardDetailViewModel? = null
    private var senderName = ""
    private var recipientName = ""
    private val onValidateSenderEmailObserver =
        Observer<Boolean> {
            // Every observer runs inside activity?.apply, so an update that arrives while the
            // fragment has no activity does nothing.
            activity?.apply {
                // True means the sender email failed validation; unlike the recipient fields, this
                // error does not depend on recipientRequired.
                if (it) {
                    binding.senderEmailLine.setBackgroundColor(
                        this.getColorCompat(R.color.secondaryColor),
                    )
                    binding.senderEmailErrorTextview.visibility =
                        VISIBLE
                    binding.senderEmailErrorTextview.text =
                        resources.getString(R.string.invalidEmailId)
                } else {
                    binding.senderEmailLine.setBackgroundColor(
                        this.getColorCompat(R.color.grey16),
                    )
                    binding.senderEmailErrorTextview.visibility =
                        GONE
                }
            }
        }
    private val onValidateRecipientNameObserver =
        Observer<Boolean> {
            activity?.apply {
                // True shows the name-required error only while recipientRequired is set; false,
                // or an optional recipient, resets the line to the neutral colour.
                if (it) {
                    if (recipientRequired) {
                        binding.addRecipientNameLine.setBackgroundColor(
                            this.getColorCompat(R.color.secondaryColor),
                        )
                        binding.addRecipientNameErrorTextview.visibility =
                            VISIBLE
                        binding.addRecipientNameErrorTextview.text =
                            resources.getString(R.string.labelNameRequired)
                    } else {
                        binding.addRecipientNameLine.setBackgroundColor(
                            this.getColorCompat(R.color.grey16),
                        )
                        binding.addRecipientNameErrorTextview.visibility =
                            GONE
                    }
                } else {
                    binding.addRecipientNameLine.setBackgroundColor(
                        this.getColorCompat(R.color.grey16),
                    )
                    binding.addRecipientNameErrorTextview.visibility =
                        GONE
                }
            }
        }

    private val onValidatePersonalMessageObserver =
        Observer<Boolean> {
            activity?.apply {
                // Same rule as the recipient name: a true value only shows the error while
                // recipientRequired is set.
                if (it) {
                    if (recipientRequired) {
                        binding.personalMessageLine.setBackgroundColor(
                            this.getColorCompat(R.color.secondaryColor),
                        )
                        binding.personalMessageExpandErrorTextview.visibility =
                            VISIBLE
                        binding.personalMessageExpandErrorTextview.text =
                            resources.getString(R.string.labelEnterPersonalMessage)
                    } else {
                        binding.personalMessageLine.setBackgroundColor(
                            this.getColorCompat(R.color.grey16),
                        )
                        binding.personalMessageExpandErrorTextview.visibility =
                            GONE
                    }
                } else {
                    binding.personalMessageLine.setBackgroundColor(
                        this.getColorCompat(R.color.grey16),
                    )
                    binding.personalMessageExpandErrorTextview.visibility =
                        GONE
                }
            }
        }

    private val onValidateRecipientEmailObserver =
        Observer<Int> {
            activity?.apply {
                // Codes: 0 shows the required-email error only when a recipient is required, 1
                // always shows the invalid-email error, and any other value clears the error.
                when (it) {
                    0 -> {
                        if (recipientRequired) {
                            binding.addRecipientEmailLine.setBackgroundColor(
                                this.getColorCompat(R.color.secondaryColor),
                            )
                            binding.addRecipientEmailErrorTextview.visibility =
                                VISIBLE
                            binding.addRecipientEmailErrorTextview.text =
                                resources.getString(R.string.labelEmailRequired)
                        } else {
                            binding.addRecipientEmailLine.setBackgroundColor(
                                this.getColorCompat(R.color.grey16),
                            )
                            binding.addRecipientEmailErrorTextview.visibility =
                                GONE
                        }
                    }
                    // A malformed recipient email is flagged even when the recipient section is
                    // optional.
                    1 -> {
                        binding.addRecipientEmailLine.setBackgroundColor(
                            this.getColorCompat(R.color.secondaryColor),
                        )
                        binding.addRecipientEmailErrorTextview.visibility =
                            VISIBLE
                        binding.addRecipientEmailErrorTextview.text =
                            resources.getString(R.string.invalidEmailId)
                    }
                    else -> {
                        binding.addRecipientEmailLine.setBackgroundColor(
                            this.getColorCompat(R.color.grey16),
                        )
                        binding.addRecipientEmailErrorTextview.visibility =
                            GONE
                    }
                }
            }
        }

    private val onValidateDeliveryDateObserver =
        Observer<Int> {
            activity?.apply {
                // Codes: 0 and 1 show the delivery date error, 2 accepts the date and clears the
                // error, and any other value just clears the error.
                when (it) {
                    0 -> {
                        // Code 0 marks the date only when the recipient section is required; when
                        // it is optional, an empty date is shown as normal.
                        if (recipientRequired) {
                            binding.scheduleEmailDeliveryDateExpandLine.setBackgroundColor(
                                this.getColorCompat(R.color.secondaryColor),
                            )
                            binding.scheduleEmailDeliveryDateExpendErrorTextview.visibility =
                                VISIBLE
                            // The message ends with actualDateFormatSite, so it stays blank until
                            // that field has been set.
                            binding.scheduleEmailDeliveryDateExpendErrorTextview.text =
                                (
                                    resources.getString(R.string.invalidDeliveryDate) +
                                        " " + actualDateFormatSite + " format"
                                    )
                        } else {
                            binding.scheduleEmailDeliveryDateExpandLine.setBackgroundColor(
                                this.getColorCompat(R.color.grey16),
                            )
                            binding.scheduleEmailDeliveryDateExpendErrorTextview.visibility =
                                GONE
                        }
                    }

                    // Code 1 shows the error whether or not the recipient is required, since a
                    // date that was typed in must still be readable.
                    1 -> {
                        if (recipientRequired) {
                            // An invalid date while the recipient is required clears the stored
                            // delivery date before the button state is recomputed, so an earlier
                            // valid date can't keep the continue button enabled.
                            giftProperties[GiftCardConstants.DeliveryDate.value] = ""
                            setButtonState()
                        }
                        binding.scheduleEmailDeliveryDateExpandLine.setBackgroundColor(
                            this.getColorCompat(R.color.secondaryColor),
                        )
                        binding.scheduleEmailDeliveryDateExpendErrorTextview.visibility =
                            VISIBLE
                        binding.scheduleEmailDeliveryDateExpendErrorTextview.text =
                            (
                                resources.getString(R.string.invalidDeliveryDate) +
                                    " " + actualDateFormatSite + " format"
                                )
                    }
                    2 -> {
                        if (recipientRequired) {
                            // A valid date is copied from the edit text into giftProperties only
                            // when the recipient is required; otherwise the map is left as it was
                            // and the button state is not recomputed here.
                            giftProperties[GiftCardConstants.DeliveryDate.value] =
                                binding.scheduleEmailDeliveryDateExpendEditText.text.toString()
                            setButtonState()
                        }
                        binding.scheduleEmailDeliveryDateExpandLine.setBackgroundColor(
                            this.getColorCompat(R.color.grey16),
                        )
                        binding.scheduleEmailDeliveryDateExpendErrorTextview.visibility =
                            GONE
                    }
                    else -> {
                        binding.scheduleEmailDeliveryDateExpandLine.setBackgroundColor(
                            this.getColorCompat(R.color.grey16),
                        )
                        binding.scheduleEmailDeliveryDateExpendErrorTextview.visibility =
                            GONE
                    }
                }
            }
        }

    private val selectSingleDate = true
    private val selectFutureDate = true

    private val renderValidateButton =
        Observer<Boolean> {
            activity?.apply {
                // True enables the continue button; false shows it in the disabled style.
                if (it) {
                    // The receiver of apply is the hosting FragmentActivity, so the cast to
                    // Activity always succeeds here.
                    setContainedButton(this as Activity, binding.btContinueButton)
                } else {
                    setDisabledButton(this as Activity, binding.btContinueButton)
                }
            }
        }

}
