/*
 * Validates the gift-card form one field at a time, publishing each result to its own LiveData for
 * the screen to observe. The validators are independent, and none reads another's result.
 * validateButton decides the continue button from the whole form map, not from the per-field
 * LiveData.
 */
package com.solvilin.client.viewmodel.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.currentDate
import com.solvilin.client.extensions.isValidEmail
import com.solvilin.client.view.fragment.GiftCardConstants
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Checks the gift card form. Boolean results are true when the field is wrong; the recipient email
 * and delivery date give 0 (empty), 1 (invalid, or a date before today) or 2 (valid). The continue
 * button is enabled when every entered field is filled and its emails and date are valid.
 */
class GiftCardDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val _onValidateSenderEmail = MutableLiveData<Boolean>()
    val onValidateSenderEmail: LiveData<Boolean> = _onValidateSenderEmail
    private val _onValidateRecipientName = MutableLiveData<Boolean>()
    val onValidateRecipientName: LiveData<Boolean> = _onValidateRecipientName
    private val _onValidatePersonalMessage = MutableLiveData<Boolean>()
    val onValidatePersonalMessage: LiveData<Boolean> = _onValidatePersonalMessage
    private val _onValidateRecipientEmail = MutableLiveData<Int>()
    val onValidateRecipientEmail: LiveData<Int> = _onValidateRecipientEmail
    private val _onValidateDeliveryDate = MutableLiveData<Int>()
    val onValidateDeliveryDate: LiveData<Int> = _onValidateDeliveryDate
    private val validateButton = MutableLiveData<Boolean>()
    fun getValidateButton(): LiveData<Boolean> = validateButton

    fun validateSenderEmailValidOrNot(email: String) {
        // isValidEmail is negated so that true means the field is wrong, as in the other Boolean
        // results.
        _onValidateSenderEmail.value = !isValidEmail(email)
    }

    fun validateRecipientNameValidOrNot(name: String) {
        // A name of only spaces counts as missing, just as an empty one does.
        _onValidateRecipientName.value = name.isBlank()
    }

    fun validatePersonalMessageValidOrNot(message: String) {
        _onValidatePersonalMessage.value = message.isBlank()
    }

    fun validateRecipientEmailValidOrNot(email: String) {
        // Emptiness is checked before validity, so "" gives 0 and never 1.
        _onValidateRecipientEmail.value = if (email.isEmpty()) 0 else if (isValidEmail(email)) 2 else 1
    }

    fun validateDateFormat(format: String?, date: String) {
        // The date's format check runs only when something has been entered; "" gives 0.
        _onValidateDeliveryDate.value = if (date.isEmpty()) 0 else if (isValidFormat(format, date)) 2 else 1
    }

    /** Whether date is a real date written in format, today or later. */
    fun isValidFormat(format: String?, date: String): Boolean = try {
        // With leniency off, a day past the end of the month is rejected instead of being rolled
        // into the next month; the fixed Locale.US keeps parsing independent of the device's
        // language.
        val parser = SimpleDateFormat(format, Locale.US).apply { isLenient = false }
        // A null format, an unparsable date or a null result all throw, and the catch turns each
        // into false.
        val parsed = parser.parse(date)!!
        // The parsed date must format back to exactly the input, so text that parses but is
        // written differently fails, for example a missing leading zero where the format has two
        // digits. Today is accepted, because only dates strictly before the parsed current date
        // fail.
        parser.format(parsed) == date && !parsed.before(SimpleDateFormat(DateFormat.DateFormat2.value, Locale.US).parse(currentDate()))
    } catch (e: Exception) {
        // Any failure to build the parser or parse either date counts as invalid, not as an error.
        false
    }

    fun validateButton(giftProperties: HashMap<String, String>) {
        // A key missing from the map counts as valid; only a value that is present is checked.
        fun valid(key: GiftCardConstants, check: (String) -> Boolean) = giftProperties[key.value]?.let(check) ?: true
        // Only the two emails are format-checked here; every other field, the delivery date among
        // them, only needs to be non-blank. An empty map gives true.
        validateButton.value = giftProperties.values.all { it.isNotBlank() } &&
            valid(GiftCardConstants.SenderEmail) { isValidEmail(it) } &&
            valid(GiftCardConstants.RecipientEmail) { isValidEmail(it) }
    }
}
