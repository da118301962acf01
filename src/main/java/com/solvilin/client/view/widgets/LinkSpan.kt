/*
 * Starts a view intent for the link's url from the clicked view's context.
 */
package com.solvilin.client.view.widgets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import android.view.View

/**
 * A link in html sub-text: a tap opens [url] in the browser, and is ignored when no app can open
 * it (instead of crashing as URLSpan does).
 */
class LinkSpan(url: String) : URLSpan(url) {
    override fun onClick(widget: View) {
        try {
            // When no activity can handle the intent the exception is caught and the tap has no
            // effect.
            widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
