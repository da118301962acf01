/*
 * Builds display text: prices, initials and an e-mail check. getPriceText reads the currency
 * symbol from the default preferences at every call. The name helpers split on runs of whitespace,
 * so extra spaces never make empty words.
 */
package com.solvilin.client.extensions

import android.util.Patterns
import com.solvilin.client.OFSApplication
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import java.util.Locale

/** The amount with the site's currency symbol and two decimals, e.g. "$20.00". */
fun Double.getPriceText(): String {
    // A missing symbol gives a bare number, so 20.0 becomes "20.00". Locale.US keeps the decimal
    // separator a dot whatever the device language.
    val symbol = PreferenceHelper.defaultPrefs(OFSApplication.context).getString(PrefConstants.CURRENCY_SYMBOL, null).orEmpty()
    return symbol + String.format(Locale.US, "%.2f", this)
}

/** The initials of a multi-word name, e.g. "Eastern Standard Time" -> "EST"; one word stays as is. */
fun String.getAcronyms(): String {
    val words = trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    // A single word comes back trimmed but unchanged ("Sydney" stays "Sydney"), and blank input
    // gives "".
    return if (words.size < 2) trim() else words.joinToString("") { it.first().uppercase() }
}

/** First letters of the first and last words of a name, upper-cased: "Anna de Vries" -> "AV". */
fun getInstructorShortName(name: String?): String {
    val words = name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    if (words.isEmpty()) return ""
    val first = words.first().first().uppercase()
    return if (words.size == 1) first else first + words.last().first().uppercase()
}

/** First letters of first and last name, upper-cased. */
fun getUserShortName(firstName: String?, lastName: String?): String =
    (firstName.orEmpty().trim().take(1) + lastName.orEmpty().trim().take(1)).uppercase()

fun isValidEmail(email: CharSequence?): Boolean =
    !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
