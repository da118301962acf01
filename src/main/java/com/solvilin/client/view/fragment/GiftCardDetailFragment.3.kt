package com.solvilin.client.view.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.GiftCardTypeInfo
import com.solvilin.client.data.response.GiftCards
import com.solvilin.client.data.response.GiftParams
import com.solvilin.client.databinding.FragmentGiftCardDetailBinding
import com.solvilin.client.extensions.isValidEmail
import com.solvilin.client.view.callbacks.CalenderItemSelectListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.home.GiftCardDetailViewModel

/**
 * Screen where the buyer enters a gift card's value, sender and recipient details before moving on
 * to design selection; it also receives dates picked from the embedded calendar view.
 */
class GiftCardDetailFragment : Fragment(), CalenderItemSelectListener {

    private lateinit var binding: FragmentGiftCardDetailBinding
    private lateinit var giftCardDetailViewModel: GiftCardDetailViewModel
    private var selectGiftCards: GiftCards? = null
    private var giftCardTypeInfo: GiftCardTypeInfo? = null
    private var giftParams: GiftParams? = null
    private var giftProperties: HashMap<String, String> = HashMap()
    private var recipientRequired = false
    private lateinit var currencySymbol: String
    private lateinit var value: String
    private lateinit var dateFormatterSite: String
    

    /**
     * Button Click Events
     */
    private fun setUpClickEvents(context: Activity) {
        
        binding.addRecipientArrowLayout.setOnSingleClickListener {
            addRecipientBlockListener(context)
        }

        binding.addRecipientText.setOnSingleClickListener {
            addRecipientBlockListener(context)
        }

        binding.scheduleEmailDeliveryDateArrowLayout.setOnSingleClickListener {
            scheduleEmailDeliveryDateBlockListener(context)
        }

        binding.scheduleEmailDeliveryDateText.setOnSingleClickListener {
            scheduleEmailDeliveryDateBlockListener(context)
        }

        binding.personalMessageArrowLayout.setOnSingleClickListener {
            addPersonalMessageLayoutBlockListener(context)
        }

        binding.addAPersonalMessageText.setOnSingleClickListener {
            addPersonalMessageLayoutBlockListener(context)
        }

        // Remembers which field the calendar result belongs to before opening the calendar over
        // the form.
        binding.scheduleEmailDeliveryDateCalenderIcon.setOnSingleClickListener {
            searchPlacesVisitPosition = R.id.scheduleEmailDeliveryDates
            baseTransaction()
            binding.calenderView.openCalender(this!!)
            binding.calenderView.visibility = View.VISIBLE
        }

        // Does nothing when no gift card has been selected. Otherwise it builds GiftParams from
        // the current form and opens the design step.
        binding.btContinueButton.setOnSingleClickListener {
            selectGiftCards?.let {

                // When a recipient is required, the email and date checks below are skipped and
                // the form goes straight to building GiftParams.
                if (recipientRequired) {
                    val formatValue = String.format(
                        "%.2f",
                        binding.valueTextInputEditText.text.toString().replace(
                            currencySymbol,
                            ""
                        ).toDouble()
                    )
                    
                    val formatAmount = String.format(
                        "%.2f",
                        binding.amountTextInputEditText.text.toString().replace(
                            currencySymbol,
                            ""
                        ).toDouble()
                    )
                    
                    // Arguments are positional: id, type, an empty string, value, amount, sender
                    // name, sender email, recipient name, recipient email, delivery date, message.
                    // Empty fields are passed as empty strings, not null.
                    giftParams = GiftParams(
                        selectGiftCards!!.giftCardID, selectGiftCards!!.type, "",
                        formatValue.toDouble(), formatAmount.toDouble(),
                        binding.senderNameTextInputEditText.text.toString(),
                        binding.senderEmailTextInputEditText.text.toString(),
                        binding.addRecipientInfoExpendRecipientNameEditText.text.toString(),
                        binding.addRecipientInfoExpendRecipientEmailEditText.text.toString(),
                        binding.scheduleEmailDeliveryDateExpendEditText.text.toString(),
                        binding.personalMessageExpandEditText.text.toString()
                    )
                    val fragment =
                        GiftCardDesignSelectFragment()
                    val bundle = Bundle()
                    // The next fragment receives these objects as Gson JSON strings under these
                    // exact keys, so the keys and the serialised shapes must match what it reads.
                    bundle.putString("selectGiftCards", Gson().toJson(selectGiftCards))
                    bundle.putString("giftParams", Gson().toJson(giftParams))
                    bundle.putString("giftCardInfo", Gson().toJson(giftCardTypeInfo))
                    fragment.arguments = bundle
                    // Uses add rather than replace, so this form stays underneath. The back-stack
                    // entry lets Back return to it with its input intact.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.add(
                            R.id.fragmentContainer,
                            fragment,
                            "GiftCardDesignSelectFragment"
                        )
                        ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        ?.addToBackStack(null)
                        ?.commit()
                } 
                else {
                    // Recipient email is optional here: it is checked only when something was
                    // typed, and an invalid one stops the flow with a toast.
                    if (binding.addRecipientInfoExpendRecipientEmailEditText.text.toString().length > 0) {
                        if (!isValidEmail(binding.addRecipientInfoExpendRecipientEmailEditText.text.toString())) {
                            Toast.makeText(
                                context,
                                resources.getString(R.string.noReceipentEmail),
                                Toast.LENGTH_LONG
                            ).show()
                            return@setOnSingleClickListener
                        }
                    }
                    // The delivery date is also optional. When present, it must match the site's
                    // date format held in dateFormatterSite.
                    if (binding.scheduleEmailDeliveryDateExpendEditText.text.toString().length > 0) {
                        if (!giftCardDetailViewModel.isValidFormat(
                                dateFormatterSite,
                                binding.scheduleEmailDeliveryDateExpendEditText.text.toString()
                            )
                        ) {
                            Toast.makeText(
                                context,
                                resources.getString(R.string.noDeliveryDate),
                                Toast.LENGTH_LONG
                            ).show()
                            return@setOnSingleClickListener
                        }
                    }
                  
                    val formatValue = String.format(
                        "%.2f",
                        binding.valueTextInputEditText.text.toString().replace(
                            currencySymbol,
                            ""
                        ).toDouble()
                    )
                  
                    val formatAmount = String.format(
                        "%.2f",
                        binding.amountTextInputEditText.text.toString().replace(
                            currencySymbol,
                            ""
                        ).toDouble()
                    )
                  
                    giftParams = GiftParams(
                        selectGiftCards!!.giftCardID, selectGiftCards!!.type, "",
                        formatValue.toDouble(), formatAmount.toDouble(),
                        binding.senderNameTextInputEditText.text.toString(),
                        binding.senderEmailTextInputEditText.text.toString(),
                        binding.addRecipientInfoExpendRecipientNameEditText.text.toString(),
                        binding.addRecipientInfoExpendRecipientEmailEditText.text.toString(),
                        binding.scheduleEmailDeliveryDateExpendEditText.text.toString(),
                        binding.personalMessageExpandEditText.text.toString()
                    )
                  
                    val fragment =
                        GiftCardDesignSelectFragment()
                    val bundle = Bundle()
                    bundle.putString("selectGiftCards", Gson().toJson(selectGiftCards))
                    bundle.putString("giftParams", Gson().toJson(giftParams))
                    bundle.putString("giftCardInfo", Gson().toJson(giftCardTypeInfo))
                    fragment.arguments = bundle
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.add(
                            R.id.fragmentContainer,
                            fragment,
                            "GiftCardDesignSelectFragment"
                        )
                        ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        ?.addToBackStack(null)
                        ?.commit()
                }
            }
        }


        // On the keyboard's Done action, normalises the value field the same way the focus
        // listeners below do.
        binding.valueTextInputEditText.setOnEditorActionListener { _, id, _ ->
          
            var handled = false
            if (id == EditorInfo.IME_ACTION_DONE) {
                // Empty input clears both value and amount and their stored properties, so the
                // button state reflects missing input.
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    // A lone "$" is treated like empty input. This literal is compared, not
                    // currencySymbol, so other symbols on their own reach the parse below.
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$") {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            // For a Variable card, the amount charged equals the entered value, so
                            // the amount field is filled from it. Other types leave the amount
                            // untouched.
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                               
                                val formatAmount = String.format(
                                    "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                               val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        // The value is parsed again from the field, which still holds the user's
                        // text at this point.
                        val formatValue = String.format(
                            "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                       val valueText = "${currencySymbol}${formatValue}"
                        // setText fires the value TextWatcher, which stores the displayed text
                        // including the symbol. The put just after must stay after it so that the
                        // stored value ends up as the bare number, e.g. "25.00".
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )

                        setButtonState()
                    }
                }
                // Consumes Done only; other editor actions return false so default handling still
                // runs.
                handled = true

            }
            handled
        }

        // Moving focus into any other field re-formats the value the same way as Done, so a value
        // typed without pressing Done is still normalised and the amount synced.
        binding.senderNameTextInputEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$") {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        // Same value normalisation as for the sender name field, triggered on gaining focus.
        binding.senderEmailTextInputEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$") {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        // Same value normalisation on focus, for the recipient name field.
        binding.addRecipientInfoExpendRecipientNameEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$") {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        // Same value normalisation on focus, for the recipient email field.
        binding.addRecipientInfoExpendRecipientEmailEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$") {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        // Same value normalisation on focus, for the personal message field.
        binding.personalMessageExpandEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$") {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        // Same value normalisation on focus, for the delivery date field.
        binding.scheduleEmailDeliveryDateExpendEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$") {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        binding.valueTextInputEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Stores the raw text, symbol included, on every keystroke. The formatted number
            // replaces it only after Done or a focus change.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                giftProperties.put(
                    GiftCardConstants.Value.getValue(),
                    binding.valueTextInputEditText.text.toString()
                )
                setButtonState()
            }

        })
        binding.senderNameTextInputEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                giftProperties.put(
                    GiftCardConstants.SenderName.getValue(),
                    binding.senderNameTextInputEditText.text.toString()
                )
                setButtonState()
            }

        })

        binding.senderEmailTextInputEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Validation is reported through the view model, while the raw text is stored
                // regardless of validity.
                giftCardDetailViewModel.validateSenderEmailValidOrNot(binding.senderEmailTextInputEditText.text.toString())

                giftProperties.put(
                    GiftCardConstants.SenderEmail.getValue(),
                    binding.senderEmailTextInputEditText.text.toString()
                )
                setButtonState()
            }

        })

        binding.addRecipientInfoExpendRecipientNameEditText.addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The recipient name is validated and stored only when a recipient is required.
                // Otherwise typing here does not change giftProperties or the button state.
                if (recipientRequired) {
                    giftCardDetailViewModel.validateRecipientNameValidOrNot(
                        binding.addRecipientInfoExpendRecipientNameEditText.text.toString()
                    )
                    giftProperties.put(
                        GiftCardConstants.RecipientName.getValue(),
                        binding.addRecipientInfoExpendRecipientNameEditText.text.toString()
                    )
                    setButtonState()
                }
            }

        })

        binding.addRecipientInfoExpendRecipientEmailEditText.addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // When a recipient is required, the email is validated, stored and the button
                // updated. Otherwise it is only validated, for feedback.
                if (recipientRequired) {
                    giftCardDetailViewModel.validateRecipientEmailValidOrNot(binding.addRecipientInfoExpendRecipientEmailEditText.text.toString())
                    giftProperties.put(
                        GiftCardConstants.RecipientEmail.getValue(),
                        binding.addRecipientInfoExpendRecipientEmailEditText.text.toString()
                    )
                    setButtonState()
                } else {
                    giftCardDetailViewModel.validateRecipientEmailValidOrNot(binding.addRecipientInfoExpendRecipientEmailEditText.text.toString())
                }
            }

        })

        binding.scheduleEmailDeliveryDateExpendEditText.addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Both branches validate the date the same way against dateFormatterSite. The date is
            // never stored in giftProperties, so it does not affect the button state.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (recipientRequired) {
                    giftCardDetailViewModel.validateDateFormat(
                        dateFormatterSite,
                        binding.scheduleEmailDeliveryDateExpendEditText.text.toString()
                    )

                } else {
                    giftCardDetailViewModel.validateDateFormat(
                        dateFormatterSite,
                        binding.scheduleEmailDeliveryDateExpendEditText.text.toString()
                    )
                }
            }

        })

        binding.personalMessageExpandEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The message is validated and stored only when a recipient is required. The
                // character counter updates in both cases.
                if (recipientRequired) {
                    giftCardDetailViewModel.validatePersonalMessageValidOrNot(
                        binding.personalMessageExpandEditText.text.toString()
                    )
                    // The counter shows the current length followed by the limit label, e.g. 12
                    // characters gives "12" plus the label text.
                    binding.personalMessageCount.text =
                        "${s.length}${context.resources.getString(R.string.labelCharLimit)}"
                    giftProperties.put(
                        GiftCardConstants.PersonalMessage.getValue(),
                        binding.personalMessageExpandEditText.text.toString()
                    )
                    setButtonState()
                } else {
                    binding.personalMessageCount.text =
                        "${s.length}${context.resources.getString(R.string.labelCharLimit)}"
                }
            }

        })
    }

}
