// Stand-in for CirclePageIndicator (fr.avianey.com.viewpagerindicator:library 2.4.1.1): that AAR is
// built on the old support library (android.support.v4.view.ViewPager), which is not on the class
// path beside AndroidX, so its view cannot load. This one follows an androidx ViewPager.
package com.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** A row of dots, one per page of the pager it follows, the current page's dot filled. */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private var pager: ViewPager? = null
    private var current = 0
    private val radius = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * No adapter check; the library's setViewPager throws IllegalStateException for a pager
     * without an adapter.
     */
    fun setViewPager(viewPager: ViewPager) {
        pager?.removeOnPageChangeListener(this)
        pager = viewPager
        current = viewPager.currentItem
        viewPager.addOnPageChangeListener(this)
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    /**
     * Ignored, so the filled dot jumps on selection; the library slides it with the scroll unless
     * snap is set.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((radius * 2 + paddingTop + paddingBottom + 2).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val count = pager?.adapter?.count ?: return
        val step = radius * 3
        val startX = (width - step * (count - 1)) / 2f
        val cy = height / 2f
        for (i in 0 until count) {
            paint.style = if (i == current) Paint.Style.FILL else Paint.Style.STROKE
            paint.color = Color.WHITE
            paint.strokeWidth = radius / 3
            canvas.drawCircle(startX + i * step, cy, radius, paint)
        }
    }
}
