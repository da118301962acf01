package com.solvilin.client.contentful.android

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the markdown it is given as styled text: `#` headings, `-`/`*` list items, `**bold**`,
 * `*italic*`/`_italic_` and `[text](url)` links (tappable). Other text is shown as written.
 */
class MarkyMarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setMarkdown(markdown: String) {
        val out = SpannableStringBuilder()
        markdown.lines().forEachIndexed { index, raw ->
            if (index > 0) out.append('\n')
            val heading = Regex("^(#{1,6})\\s+(.*)").find(raw)
            val bullet = Regex("^\\s*[-*+]\\s+(.*)").find(raw)
            val start = out.length
            appendInline(out, heading?.groupValues?.get(2) ?: bullet?.groupValues?.get(1) ?: raw)
            if (heading != null) {
                out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                out.setSpan(RelativeSizeSpan(1.6f - heading.groupValues[1].length * 0.1f), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (bullet != null) {
                out.setSpan(BulletSpan(16), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        movementMethod = LinkMovementMethod.getInstance()
        text = out
    }

    /** Appends one line, turning links, bold and italic markers into spans. */
    private fun appendInline(out: SpannableStringBuilder, line: String) {
        var rest = line
        while (rest.isNotEmpty()) {
            val match = INLINE.find(rest)
            if (match == null) {
                out.append(rest)
                return
            }
            out.append(rest.substring(0, match.range.first))
            val start = out.length
            val (link, url, bold, italic1, italic2) = match.destructured
            out.append(link.ifEmpty { bold.ifEmpty { italic1.ifEmpty { italic2 } } })
            val span: Any = when {
                link.isNotEmpty() -> URLSpan(url)
                bold.isNotEmpty() -> StyleSpan(Typeface.BOLD)
                else -> StyleSpan(Typeface.ITALIC)
            }
            out.setSpan(span, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            rest = rest.substring(match.range.last + 1)
        }
    }

    private companion object {
        val INLINE = Regex("\\[([^\\]]+)\\]\\(([^)]+)\\)|\\*\\*(.+?)\\*\\*|\\*(.+?)\\*|_(.+?)_")
    }
}
