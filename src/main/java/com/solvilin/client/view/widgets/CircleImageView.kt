/*
 * Clips its drawing to a circle path that is rebuilt whenever the view's size changes and applied
 * around the normal image drawing.
 */
package com.solvilin.client.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView drawn as a circle: whatever it shows is clipped to the largest circle centred in
 * the view, so profile pictures loaded into it (Glide, setImageResource) come out round.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // The radius is half the shorter side. A 200 by 100 view gets a circle centred at (100,
        // 50) with radius 50, leaving the sides empty.
        clipPath.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Saving and restoring keeps the clip from spreading to anything the canvas draws
        // afterwards.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
