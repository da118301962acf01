/*
 * Converts markdown into one SpannableStringBuilder, line by line. Each line is tried first as a
 * whole-line picture, then as a heading, then as a list item. Whatever text remains goes through
 * appendInline, which turns links, bold and italic into spans. A picture becomes an ImageSpan over
 * its alt text, and the image loader fills its drawable later; onImageLoaded then lets the owner
 * redraw. The returned text therefore keeps changing after parse returns.
 */
package com.solvilin.client.contentful

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import com.solvilin.client.contentful.core.MarkyMark

/**
 * The markdown Contentful descriptions use: `#` headings, `-`/`*` list items, `**bold**`,
 * `*italic*`/`_italic_`, `[text](url)` links and `![alt](url)` pictures (the alt text shows until
 * the picture arrives; scheme-less Contentful asset URLs get "https:"). Other text shows as written.
 */
class ContentfulFlavor : MarkyMark.Flavor {

    override fun parse(markdown: String, imageLoader: MarkyMark.ImageLoader?, onImageLoaded: () -> Unit): CharSequence {
        val out = SpannableStringBuilder()
        markdown.lines().forEachIndexed { index, raw ->
            if (index > 0) out.append('\n')
            // Only a line that is nothing but a picture, once trimmed, counts as one.
            val image = IMAGE.matchEntire(raw.trim())
            // Example: "## Plan" gives level 2 and text "Plan", while "#Plan" with no space stays
            // plain text.
            val heading = Regex("^(#{1,6})\\s+(.*)").find(raw)
            val bullet = Regex("^\\s*[-*+]\\s+(.*)").find(raw)
            val start = out.length
            if (image != null) {
                // An empty alt text is replaced by a space because a span needs at least one
                // character to hold the picture's place.
                out.append(image.groupValues[1].ifEmpty { " " })
                val url = image.groupValues[2].let { if (it.startsWith("//")) "https:$it" else it }
                val span = ImageSpan()
                out.setSpan(span, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without a loader the alt text stays. With one, the span gets the picture
                // whenever the loader answers, and the owner is told to redraw.
                imageLoader?.load(url) { span.image = it; onImageLoaded() }
                return@forEachIndexed
            }
            // Headings win over list items, and only the text after the markers is kept; links,
            // bold and italic inside it still become spans.
            appendInline(out, heading?.groupValues?.get(2) ?: bullet?.groupValues?.get(1) ?: raw)
            if (heading != null) {
                out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Size falls by 0.1 per level: "#" gives 1.5 times the text size and "######"
                // gives 1.0.
                out.setSpan(RelativeSizeSpan(1.6f - heading.groupValues[1].length * 0.1f), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (bullet != null) {
                // Leaves a 16-pixel gap between the bullet and the text.
                out.setSpan(BulletSpan(16), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return out
    }

    /** Appends one line, turning links, bold and italic markers into spans. */
    private fun appendInline(out: SpannableStringBuilder, line: String) {
        var rest = line
        // Each round appends the text before the first match as plain text, then the match's inner
        // text with one span, and continues after the match until nothing matches. Example: "a
        // **b** c" gives "a " plain, "b" bold and " c" plain.
        while (rest.isNotEmpty()) {
            val match = INLINE.find(rest)
            if (match == null) {
                out.append(rest)
                return
            }
            out.append(rest.substring(0, match.range.first))
            val start = out.length
            val (link, url, bold, italic1, italic2) = match.destructured
            // Only one alternative matches, so exactly one group is non-empty. Its text is
            // appended without further parsing, so markers nested inside stay as written.
            out.append(link.ifEmpty { bold.ifEmpty { italic1.ifEmpty { italic2 } } })
            val span: Any = when {
                // A URLSpan reacts to taps only when the view uses LinkMovementMethod.
                link.isNotEmpty() -> URLSpan(url)
                bold.isNotEmpty() -> StyleSpan(Typeface.BOLD)
                else -> StyleSpan(Typeface.ITALIC)
            }
            out.setSpan(span, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            rest = rest.substring(match.range.last + 1)
        }
    }

    /** A picture in the text; until it is loaded it takes no room beside its alt text. */
    private class ImageSpan : DynamicDrawableSpan() {
        /**
         * Bounds are set to the picture's own size on assignment, because a drawable draws only
         * inside its bounds and getSize reads them.
         */
        var image: Drawable? = null
            set(value) {
                field = value?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
            }

        /**
         * Before loading, a transparent zero-size drawable stands in, so the span takes no width
         * or height.
         */
        override fun getDrawable(): Drawable = image ?: android.graphics.drawable.ColorDrawable(0).apply { setBounds(0, 0, 0, 0) }

        /**
         * The width is the picture's width. The font metrics are raised so the line is as tall as
         * the picture above the baseline, with nothing below it.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val rect = drawable.bounds
            if (fm != null) {
                fm.ascent = -rect.bottom
                fm.descent = 0
                fm.top = fm.ascent
                fm.bottom = 0
            }
            return rect.right
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val b = drawable
            canvas.save()
            // By default a DynamicDrawableSpan is ALIGN_BOTTOM, so the picture's bottom sits on
            // the line's bottom; baseline alignment raises it by the font descent. Example: a 100
            // px picture on a line whose bottom is 300 is drawn from y 200.
            var transY = bottom - b.bounds.bottom
            if (verticalAlignment == ALIGN_BASELINE) transY -= paint.fontMetricsInt.descent
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }
    }

    private companion object {
        val IMAGE = Regex("!\\[([^\\]]*)\\]\\(([^)]+)\\)")
        /**
         * At the same start position the alternatives are tried in order, so "**b**" is bold, not
         * italic. A link needs non-empty text, and the non-greedy groups end at the first closing
         * marker.
         */
        val INLINE = Regex("\\[([^\\]]+)\\]\\(([^)]+)\\)|\\*\\*(.+?)\\*\\*|\\*(.+?)\\*|_(.+?)_")
    }
}
