package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.GiftCardTypeInfo
import com.solvilin.client.data.response.GiftCards
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.FragmentGiftCardDetailBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.callbacks.CalenderItemSelectListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.home.GiftCardDetailViewModel
import java.util.HashMap

class GiftCardDetailFragment : Fragment(), CalenderItemSelectListener {

    private lateinit var binding: FragmentGiftCardDetailBinding
    private var giftCardTypeInfo: GiftCardTypeInfo? = null
    private var selectGiftCards: GiftCards? = null
    private lateinit var giftCardDetailViewModel: GiftCardDetailViewModel
    private var siteDetailsInfo: SiteDetailsInfo? = null
    private var recipientRequired: Boolean = false
    private var giftCardType: String? = null
    private var currencySymbol: String? = null
    private var value: String? = null
    private var amount: String? = null
    private var senderName: String? = null
    private var senderEmail: String? = null
    private var recipientName: String? = null
    private var recipientEmail: String? = null
    private var deliveryDate: String? = null
    private var personalMessage: String? = null
    private var dateFormatterSite: String? = null
    private var actualDateFormatSite: String? = null
    private val dateFormatSite: String
    private val dateFormat1: String
    private val dateFormat2: String
    private var giftProperties: HashMap<String, String?> = HashMap()
    private val onValidateSenderEmailObserver: Observer<Boolean>
    private val onValidateRecipientNameObserver: Observer<Boolean>
    private val onValidatePersonalMessageObserver: Observer<Boolean>
    private val onValidateRecipientEmailObserver: Observer<Int>
    private val onValidateDeliveryDateObserver: Observer<Int>
    private val renderValidateButton: Observer<Boolean>

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGiftCardDetailBinding.inflate(layoutInflater, container, false)
        val context = activity as Activity
        arguments?.let {
            val type = object : TypeToken<GiftCardTypeInfo>() {}.type
            // The cast to a non-null GiftCardTypeInfo throws if the "giftCardInfo" argument is
            // missing, because Gson returns null for a null string and the cast then fails.
            giftCardTypeInfo = Gson().fromJson<GiftCardTypeInfo>(
                it.getString("giftCardInfo"),
                type
            ) as GiftCardTypeInfo
            val giftCardsType = object : TypeToken<GiftCards>() {}.type
            // As above, a missing "selectGiftCards" argument makes this cast throw, so callers
            // must always pass both JSON arguments.
            selectGiftCards = Gson().fromJson<GiftCards>(
                it.getString("selectGiftCards"),
                giftCardsType
            ) as GiftCards
        }
        // The view model must exist before initComponents and the click setup run, and both run
        // after the arguments are parsed so selectGiftCards and giftCardTypeInfo are already set.
        setUpViewModel()
        initComponents(context)
        setUpClickEvents(context)
        return binding.root
    }

    private fun setUpViewModel() {
        // The view model is scoped to the activity, not the fragment, so its state outlives this
        // fragment and is shared with anything else in that activity using the same class.
        activity?.apply {
            giftCardDetailViewModel =
                ViewModelProvider(
                    this,
                    MyViewModelFactory(application, arrayOf())
                )[GiftCardDetailViewModel::class.java]
            giftCardDetailViewModel.onValidateSenderEmail.observe(
                this as LifecycleOwner,
                onValidateSenderEmailObserver
            )
            giftCardDetailViewModel.onValidateRecipientName.observe(
                this,
                onValidateRecipientNameObserver
            )
            giftCardDetailViewModel.onValidatePersonalMessage.observe(
                this,
                onValidatePersonalMessageObserver
            )
            giftCardDetailViewModel.onValidateRecipientEmail.observe(
                this,
                onValidateRecipientEmailObserver
            )
            giftCardDetailViewModel.onValidateDeliveryDate.observe(
                this,
                onValidateDeliveryDateObserver
            )
            giftCardDetailViewModel.getValidateButton().observe(this, renderValidateButton)
        }
    }


    private fun initComponents(context: Activity) {
        currencySymbol = PreferenceHelper.defaultPrefs(context).getString(
            "currencySymbol", null
        ) ?: ""
        val siteResponse =
            PreferenceHelper.defaultPrefs(context)
                .getString("siteDetailsResponse", null)
        val siteType = object : TypeToken<SiteDetailsInfo>() {}.type
        // The non-null cast throws if "siteDetailsResponse" is absent or parses to null, so this
        // screen relies on site details having been stored before it opens.
        siteDetailsInfo = Gson().fromJson<SiteDetailsInfo>(siteResponse, siteType) as SiteDetailsInfo
        siteDetailsInfo?.let {
            actualDateFormatSite = it.dateFormat
            dateFormatterSite = actualDateFormatSite
            // Only a site format equal to dateFormatSite maps to dateFormat1; every other value,
            // including a null dateFormat, falls through to dateFormat2.
            when (dateFormatterSite) {
                dateFormatSite -> {
                    dateFormatterSite = dateFormat1
                }
                else -> dateFormatterSite = dateFormat2
            }
        }

        giftCardTypeInfo?.let {
            recipientRequired = it.recipientRequired
        }

        selectGiftCards?.let { giftCard ->
            giftCardType = giftCard.type
            // A type that matches neither Fixed nor Variable leaves amount and value null and the
            // fields empty.
            when (giftCardType) {
                // Fixed cards show their preset amount and value; the value field is dimmed to
                // mark it as not meant for editing.
                SelectedGiftCardType.Fixed.value -> {
                    amount = giftCard.amount.toString()
                    value = giftCard.value.toString()
                    binding.valueTextInputLayout.alpha = 0.7f
                    binding.valueTextInputEditText.setText(value)
                    binding.amountTextInputEditText.setText(amount)
                }
                // Variable cards start with empty strings rather than null so the stored
                // properties hold "" until the user types a value.
                SelectedGiftCardType.Variable.value -> {
                    amount = ""
                    value = ""
                    binding.valueTextInputEditText.isFocusableInTouchMode = true
                }
            }
        }

        // The amount field is always dimmed, and Continue starts disabled until validation enables
        // it through renderValidateButton.
        binding.amountTextInputLayout.alpha = 0.7f
        setDisabledButton(context, binding.btContinueButton)
        binding.expendBoxLayout.setRectangleOutlinedDrawable(
            3,
            context.getColorCompat(R.color.borderColor),
            context.getColorCompat(R.color.bgColor1),
            12f
        )

        // The sender fields are still null here; entries are stored now so every key exists, and
        // later edits are expected to overwrite them.
        giftProperties[GiftCardConstants.Amount.value] = amount
        giftProperties[GiftCardConstants.Value.value] = value
        giftProperties[GiftCardConstants.SenderName.value] = senderName
        giftProperties[GiftCardConstants.SenderEmail.value] = senderEmail
        // Recipient keys are added only when a recipient is required, so an optional recipient
        // leaves them out of giftProperties entirely.
        if (recipientRequired) {
            giftProperties[GiftCardConstants.RecipientName.value] = recipientName
            giftProperties[GiftCardConstants.RecipientEmail.value] = recipientEmail
            giftProperties[GiftCardConstants.DeliveryDate.value] = deliveryDate
            giftProperties[GiftCardConstants.PersonalMessage.value] = personalMessage
        }

        // When required, the "optional" labels are cleared and each hint gets a trailing "*" to
        // mark the field as mandatory.
        if (recipientRequired) {
            binding.addRecipientOptionalText.text = ""
            binding.scheduleEmailDeliveryDateOptionalText.text = ""
            binding.personalMessageOptionalText.text = ""

            binding.addRecipientInfoExpendRecipientNameTextInputLayout.hint =
                resources.getString(R.string.labelRecipientName) + "*"
            binding.addRecipientInfoExpendRecipientEmailTextInputLayout.hint =
                resources.getString(R.string.labelRecipientEmail) + "*"
            binding.scheduleEmailDeliveryDateExpendTextInputLayout.hint =
                resources.getString(R.string.labelEmailDeliveryDate) + "*"
            binding.personalMessageExpandTextInputLayout.hint =
                resources.getString(R.string.labelPersonalMessage) + "*"
        } else {
            binding.addRecipientOptionalText.text = context.resources.getString(R.string.labelOptional)
            binding.scheduleEmailDeliveryDateOptionalText.text =
                context.resources.getString(R.string.labelOptional)
            binding.personalMessageOptionalText.text = context.resources.getString(R.string.labelOptional)

            binding.addRecipientInfoExpendRecipientNameTextInputLayout.hint =
                resources.getString(R.string.labelRecipientName)
            binding.addRecipientInfoExpendRecipientEmailTextInputLayout.hint =
                resources.getString(R.string.labelRecipientEmail)
            binding.scheduleEmailDeliveryDateExpendTextInputLayout.hint =
                resources.getString(R.string.labelEmailDeliveryDate)
            binding.personalMessageExpandTextInputLayout.hint =
                resources.getString(R.string.labelPersonalMessage)
        }
    }

}
