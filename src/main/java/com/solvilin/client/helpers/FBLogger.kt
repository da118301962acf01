/*
 * Reports purchases to Facebook app events. purchased logs the amount in the stored currency, with
 * the content name and type as parameters. When the stored code is absent or not a valid ISO 4217
 * code, it falls back to the device locale's currency.
 */
package com.solvilin.client.helpers

import android.app.Activity
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

/**
 * The app's Facebook app-events reporting: a purchase with its amount in the site's currency
 * (stored "currencyCode", else the device's), what was bought and of which kind.
 */
object FBLogger {
    fun purchased(activity: Activity, amount: BigDecimal, contentName: String, contentType: String) {
        val currencyCode = PreferenceHelper.defaultPrefs(activity).getString(PrefConstants.CURRENCY_CODE, null)
        // Currency.getInstance throws for a null or unknown code, and runCatching turns either
        // case into the locale fallback.
        val currency = runCatching { Currency.getInstance(currencyCode) }
            .getOrElse { Currency.getInstance(java.util.Locale.getDefault()) }
        val parameters = Bundle().apply {
            putString("content", contentName)
            putString("contentType", contentType)
        }
        AppEventsLogger.newLogger(activity).logPurchase(amount, currency, parameters)
    }
}
