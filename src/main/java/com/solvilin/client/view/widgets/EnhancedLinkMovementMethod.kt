/*
 * Maps a touch to a character offset in the text layout, looks for a clickable span there, and
 * either handles the tap or returns false so the touch goes on to the parent row.
 */
package com.solvilin.client.view.widgets

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Opens the link under a tap, and unlike LinkMovementMethod lets every other touch fall through to
 * the row (no text selection, no focus kept), so the text can sit in a clickable list row.
 */
class EnhancedLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        // Only press and release are examined; moves, cancels and other actions are left to the
        // parent.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) return false
        val layout = widget.layout ?: return false
        // Changes the touch point from view coordinates to text-layout coordinates by removing
        // padding and adding scroll.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val link = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
        // A tap past the end of the line is not on the link, although the offset is its last character.
        if (link == null || x > layout.getLineRight(line)) {
            Selection.removeSelection(buffer)
            return false
        }
        // The press is consumed too, which keeps the gesture coming to this view until the release
        // that fires the link.
        if (action == MotionEvent.ACTION_UP) link.onClick(widget)
        return true
    }

    companion object {
        /**
         * Keeps no per-view state, so one lazily built instance serves every TextView.
         */
        private val instance by lazy { EnhancedLinkMovementMethod() }

        @JvmStatic
        fun create(): EnhancedLinkMovementMethod = instance
    }
}
