// Stand-in for SignatureView (com.kyanogen.signatureview): the library is not served by Maven
// Central, so this plain view records touch strokes into a bitmap with the members the app calls.
package com.kyanogen.signatureview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A signature pad: finger strokes are drawn in black into a bitmap the size of the view. */
class SignatureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private val path = Path()
    /**
     * Pen colour and width are fixed here; the library takes them from its penColor and penSize
     * attributes, which this stub never reads.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 6f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /** True until a stroke is drawn or a bitmap is set; true again after [clearCanvas]. */
    var isBitmapEmpty = true
        private set

    /** A copy of what is drawn, or null when the view has no bitmap yet. */
    val signatureBitmap: Bitmap?
        get() = bitmap?.copy(Bitmap.Config.ARGB_8888, false)

    fun clearCanvas() {
        bitmap?.eraseColor(Color.TRANSPARENT)
        isBitmapEmpty = true
        invalidate()
    }

    /** Shows [saved] (scaled to the view) in place of what is drawn; null leaves the pad as it is. */
    fun setBitmap(saved: Bitmap?) {
        if (saved == null) return
        val w = if (width > 0) width else saved.width
        val h = if (height > 0) height else saved.height
        bitmap = Bitmap.createScaledBitmap(saved, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        isBitmapEmpty = false
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        val old = bitmap
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { b ->
            old?.let { Canvas(b).drawBitmap(it, 0f, 0f, null) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val b = bitmap ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                Canvas(b).drawPath(path, paint)
                isBitmapEmpty = false
                if (event.actionMasked == MotionEvent.ACTION_UP) path.reset() else {
                    path.reset()
                    path.moveTo(event.x, event.y)
                }
            }
            else -> return false
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }
}
