/*
 * Pushes analytics events to the Google Tag Manager data layer. Each public method builds
 * key/value pairs and hands them to push, which turns them into one map per event.
 */
package com.solvilin.client.helpers

import android.content.Context
import com.google.android.gms.tagmanager.TagManager

/**
 * The app's Google Tag Manager reporting: events pushed to the data layer (a purchase, a played
 * video, a banner seen), each with its category, action and label.
 */
object GTMLogger {
    /**
     * The action goes under "event", the key the data layer fires triggers on; category and label
     * travel with it as variables.
     */
    fun logEvent(context: Context, category: String, action: String, label: String?) =
        push(context, "event" to action, "category" to category, "label" to label)

    fun logBannerEvent(context: Context, category: String, action: String, label: String?, screen: String) =
        push(context, "event" to action, "category" to category, "label" to label, "screen" to screen)

    fun logPurchaseEvent(
        activity: Context, checkoutName: String, category: String, currency: String,
        checkoutAmount: Double, total: Double, checkoutID: String
    ) = push(
        activity, "event" to "purchase", "category" to category, "label" to checkoutName, "currency" to currency,
        "checkoutAmount" to checkoutAmount, "total" to total, "checkoutID" to checkoutID
    )

    /**
     * mapOf keeps the last value for a repeated key. A null label is pushed as a null value, not
     * left out.
     */
    private fun push(context: Context, vararg fields: Pair<String, Any?>) =
        TagManager.getInstance(context).dataLayer.push(mapOf(*fields))
}
