// Stand-in for SmoothCheckBox (cn.refactor.library, andreilisun/SmoothCheckBox): the library is not
// served by Maven Central, so this plain view offers the members the app calls, without animation.
package cn.refactor.library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/** A round check box: a grey ring when unchecked, a disc in the checked colour with a tick when checked. */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Checkable {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean)
    }

    private var checked = false
    /**
     * These are fixed defaults, because XML attributes are not read here; the library takes its
     * checked, tick and unchecked colours and its stroke width from them.
     */
    private var colorChecked = Color.parseColor("#FB4846")
    private var colorTick = Color.WHITE
    private var listener: OnCheckedChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        isClickable = true
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        invalidate()
        listener?.onCheckedChanged(this, checked)
    }

    /** The animation flag is accepted for the library's signature; the change is shown at once. */
    fun setChecked(checked: Boolean, animate: Boolean) = setChecked(checked)

    override fun toggle() = setChecked(!checked)

    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    fun setColorChecked(color: Int) {
        colorChecked = color
        invalidate()
    }

    fun setColorTick(color: Int) {
        colorTick = color
        invalidate()
    }

    fun setOnCheckedChangeListener(l: OnCheckedChangeListener?) {
        listener = l
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        paint.strokeWidth = r / 8f
        if (checked) {
            paint.style = Paint.Style.FILL
            paint.color = colorChecked
            canvas.drawCircle(cx, cy, r, paint)
            paint.style = Paint.Style.STROKE
            paint.color = colorTick
            val tick = Path().apply {
                moveTo(cx - r * 0.45f, cy)
                lineTo(cx - r * 0.1f, cy + r * 0.35f)
                lineTo(cx + r * 0.45f, cy - r * 0.3f)
            }
            canvas.drawPath(tick, paint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.color = Color.LTGRAY
            canvas.drawCircle(cx, cy, r - paint.strokeWidth / 2, paint)
        }
    }
}
