/*
 * Ignores the video's size when measuring and takes whatever space the parent allows.
 */
package com.solvilin.client.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView that fills its parent: it takes the whole size it is offered instead of keeping
 * the video's aspect ratio, so a background video covers the screen edge to edge.
 */
class FullScreenVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    /**
     * With an exact or at-most spec the view takes the spec's size; with an unspecified spec it
     * measures 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        )
    }
}
