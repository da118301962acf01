// Stand-in for the Facebook SDK's AppEventsLogger: an outside analytics service, so purchases are
// only recorded here (loggedPurchases) for tests and the start command to read.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

class AppEventsLogger private constructor() {

    /** One logged purchase: amount, currency and the event's parameters. */
    data class Purchase(val amount: BigDecimal, val currency: Currency, val parameters: Bundle?)

    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, parameters: Bundle?) {
        loggedPurchases.add(Purchase(purchaseAmount, currency, parameters))
    }

    companion object {
        @JvmStatic
        val loggedPurchases = ArrayList<Purchase>()

        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger()
    }
}
