/*
 * Builds a MarkyMark whose converter makes a new MarkyMarkView for each markdown string, wired
 * back to that same MarkyMark.
 */
package com.solvilin.client.contentful.android

import android.content.Context
import android.view.View
import com.solvilin.client.contentful.core.MarkyMark

/** Makes the app's markdown renderer for Android views: markdown becomes a MarkyMarkView. */
object MarkyMarkAndroid {
    fun getMarkyMark(context: Context, flavor: MarkyMark.Flavor, imageLoader: MarkyMark.ImageLoader): MarkyMark<View> {
        // lateinit lets the converter refer to the object it belongs to; the converter runs only
        // on parseMarkdown, which comes after the assignment.
        lateinit var markyMark: MarkyMark<View>
        markyMark = MarkyMark(flavor, imageLoader) { markdown ->
            MarkyMarkView(context).apply {
                setMarkyMark(markyMark)
                setMarkdown(markdown)
            }
        }
        return markyMark
    }
}
