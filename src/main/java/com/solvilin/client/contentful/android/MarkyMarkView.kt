/*
 * Holds an optional renderer. On setMarkdown it asks the renderer's flavour for styled text and
 * shows it, re-setting the text whenever a picture arrives so the new size is laid out.
 */
package com.solvilin.client.contentful.android

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.solvilin.client.contentful.ContentfulFlavor
import com.solvilin.client.contentful.core.MarkyMark

/**
 * Shows the markdown it is given as styled text with tappable links, by the rules of its renderer's
 * flavour (ContentfulFlavor until a renderer is set); pictures appear as they arrive.
 */
class MarkyMarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Needs to be set before setMarkdown; otherwise no loader is passed and only alt text shows.
     */
    private var markyMark: MarkyMark<View>? = null

    fun setMarkyMark(markyMark: MarkyMark<View>) {
        this.markyMark = markyMark
    }

    fun setMarkdown(markdown: String) {
        // Without this movement method, link spans would not react to taps.
        movementMethod = LinkMovementMethod.getInstance()
        val flavor = markyMark?.flavor ?: ContentfulFlavor()
        // Setting the same text again makes the view measure and lay out the span at the picture's
        // new size.
        text = flavor.parse(markdown, markyMark?.imageLoader) { text = text }
    }
}
