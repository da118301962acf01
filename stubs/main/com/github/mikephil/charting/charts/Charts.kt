// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central: the
// members the app calls, keeping the data given and drawing it plainly (no touch, no animation).
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/** A chart view holding its [data]; setting data or calling [invalidate] redraws it. */
abstract class Chart<T : ChartData<*>> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Null until data is set and again after clear. Reading data then throws, where the library's
     * getData simply returns null.
     */
    protected var chartData: T? = null
    val description = Description()
    val legend = Legend()
    val animator = ChartAnimator()
    val viewPortHandler = ViewPortHandler()
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var touchEnabled = true
        private set

    /** The data shown; reading it before any was set throws, as there is nothing to give. */
    var data: T
        get() = chartData ?: throw IllegalStateException("no data set on this chart")
        set(value) {
            chartData = value
            invalidate()
        }

    fun setTouchEnabled(enabled: Boolean) { touchEnabled = enabled }

    /** Animations are not played: the final state is drawn at once. */
    fun animateY(durationMillis: Int) = invalidate()
    fun animateY(durationMillis: Int, easing: Easing) = invalidate()

    fun clear() {
        chartData = null
        invalidate()
    }

    protected fun dp(value: Float) = value * resources.displayMetrics.density
}

/** Slices sized by each entry's share of the total, coloured in turn, around a hole with centre text. */
class PieChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Chart<PieData>(context, attrs, defStyleAttr) {

    var centerText: CharSequence? = null
    /** The hole's radius in percent of the chart's radius. */
    var holeRadius = 50f
    private var centerTextColor = Color.BLACK
    private var holeColor = Color.WHITE

    fun setCenterTextColor(color: Int) { centerTextColor = color; invalidate() }
    fun setHoleColor(color: Int) { holeColor = color; invalidate() }

    /**
     * Only slices, the hole and the centre text are drawn here. By default the library also writes
     * values and entry labels on the slices, draws a translucent ring around the hole, and shows
     * the legend and the description.
     */
    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        val set = chartData?.dataSets?.firstOrNull()
        val total = set?.entries?.sumOf { it.y.toDouble() }?.toFloat() ?: 0f
        val oval = RectF(cx - r, cy - r, cx + r, cy + r)
        paint.style = Paint.Style.FILL
        if (set != null && total > 0f) {
            var start = -90f
            set.entries.forEachIndexed { i, e ->
                val sweep = e.y / total * 360f
                paint.color = set.colors[i % set.colors.size]
                canvas.drawArc(oval, start, sweep, true, paint)
                start += sweep
            }
        }
        paint.color = holeColor
        canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint)
        centerText?.let { text ->
            textPaint.color = centerTextColor
            textPaint.textSize = dp(12f)
            val w = (r * 2 * holeRadius / 100f).toInt().coerceAtLeast(1)
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, w)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build()
            canvas.save()
            canvas.translate(cx - w / 2f, cy - layout.height / 2f)
            layout.draw(canvas)
            canvas.restore()
        }
    }
}

/**
 * A chart on x and y axes: grid, limit lines and labels around the data. The app's own axis
 * renderers are kept as their settings: [setYAxisRenderer] with values labels the y axis with
 * those values, [setXAxisRenderer] labels the x axis with the given texts.
 */
abstract class BarLineChartBase<T : ChartData<*>> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Chart<T>(context, attrs, defStyleAttr) {

    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    var isDragEnabled = true
    private var scaleEnabled = true
    private var pinchZoom = false
    private var drawGridBackground = false
    private var yLabels: List<Float>? = null
    private var xLabels: List<String>? = null

    fun getAxis(axis: YAxis.AxisDependency) = if (axis == YAxis.AxisDependency.LEFT) axisLeft else axisRight
    fun setScaleEnabled(enabled: Boolean) { scaleEnabled = enabled }
    fun setPinchZoom(enabled: Boolean) { pinchZoom = enabled }
    fun setDrawGridBackground(draw: Boolean) { drawGridBackground = draw }

    fun setYAxisRenderer() { yLabels = null }
    fun setYAxisRenderer(maxValue: Int, values: IntArray, option: Int) {
        yLabels = (values.toList() + maxValue).distinct().map { it.toFloat() }
    }
    fun setXAxisRenderer(appType: Int, labels: List<String>) { xLabels = labels }

    /** The whole chart is shown at all times: there is no viewport to move. */
    fun centerViewToAnimated(x: Float, y: Float, axis: YAxis.AxisDependency, duration: Long) = invalidate()

    protected fun range(axis: AxisBase, values: List<Float>, default: Float): Pair<Float, Float> {
        // With no axis limits set, the range is exactly the data's own, while the library's y axis
        // by default pads 10% of the range above and below.
        val min = if (axis.axisMinimum.isNaN()) minOf(values.minOrNull() ?: 0f, default) else axis.axisMinimum
        var max = if (axis.axisMaximum.isNaN()) values.maxOrNull() ?: 1f else axis.axisMaximum
        if (max <= min) max = min + 1f
        return min to max
    }

    protected abstract fun xValues(): List<Float>
    protected abstract fun drawData(canvas: Canvas, x: (Float) -> Float, y: (Float) -> Float)

    /**
     * The right axis, the legend and the description are never drawn, though the library shows all
     * three by default. X labels always sit along the bottom, while the library's x axis defaults
     * to the top.
     */
    override fun onDraw(canvas: Canvas) {
        val data = chartData
        val (xMin, xMax) = range(xAxis, xValues(), Float.MAX_VALUE)
        val (yMin, yMax) = range(axisLeft, data?.entries?.map { it.y } ?: emptyList(), 0f)
        val rect = viewPortHandler.contentRect
        rect.set(dp(32f), dp(8f), width - dp(8f), height - dp(20f))
        val x = { v: Float -> rect.left + (v - xMin) / (xMax - xMin) * rect.width() }
        val y = { v: Float -> rect.bottom - (v - yMin) / (yMax - yMin) * rect.height() }
        textPaint.textSize = dp(axisLeft.textSize)
        // y axis: grid lines and labels at evenly spread values (or the values given to the renderer)
        val yStops = yLabels ?: (0 until axisLeft.labelCount).map {
            // Stops divide the range evenly, whereas the library rounds its label step to a
            // significant value: from 0 to 10 with four labels, this gives 0, 3.3, 6.7 and 10.
            yMin + (yMax - yMin) * it / (axisLeft.labelCount - 1).coerceAtLeast(1)
        }
        yStops.forEach { v ->
            if (axisLeft.isEnabled && axisLeft.drawGridLines) line(canvas, rect.left, y(v), rect.right, y(v), axisLeft.gridColor, axisLeft.gridLineWidth)
            if (axisLeft.isEnabled && axisLeft.drawLabels) {
                textPaint.color = axisLeft.textColor
                canvas.drawText(axisLeft.valueFormatter?.getFormattedValue(v, axisLeft) ?: label(v), 0f, y(v), textPaint)
            }
        }
        axisLeft.limitLines.forEach { line(canvas, rect.left, y(it.limit), rect.right, y(it.limit), it.lineColor, it.lineWidth) }
        // x axis: grid lines and labels
        val xStops = (0 until xAxis.labelCount).map { xMin + (xMax - xMin) * it / (xAxis.labelCount - 1).coerceAtLeast(1) }
        textPaint.textSize = dp(xAxis.textSize)
        xStops.forEachIndexed { i, v ->
            if (xAxis.isEnabled && xAxis.drawGridLines) line(canvas, x(v), rect.top, x(v), rect.bottom, xAxis.gridColor, xAxis.gridLineWidth)
            if (xAxis.isEnabled && xAxis.drawLabels) {
                textPaint.color = xAxis.textColor
                val text = xLabels?.getOrNull(i) ?: xAxis.valueFormatter?.getFormattedValue(v, xAxis) ?: label(v)
                canvas.drawText(text, x(v) - textPaint.measureText(text) / 2, height.toFloat() - dp(4f), textPaint)
            }
        }
        if (xAxis.isEnabled && xAxis.drawAxisLine) line(canvas, rect.left, rect.bottom, rect.right, rect.bottom, xAxis.axisLineColor, 1f)
        if (axisLeft.isEnabled && axisLeft.drawAxisLine) line(canvas, rect.left, rect.top, rect.left, rect.bottom, axisLeft.axisLineColor, 1f)
        if (data != null) drawData(canvas, x, y)
    }

    private fun label(v: Float) = if (v == v.toInt().toFloat()) v.toInt().toString() else String.format("%.1f", v)

    protected fun line(canvas: Canvas, x0: Float, y0: Float, x1: Float, y1: Float, color: Int, width: Float) {
        paint.style = Paint.Style.STROKE
        paint.shader = null
        paint.pathEffect = null
        paint.color = color
        paint.strokeWidth = dp(width)
        canvas.drawLine(x0, y0, x1, y1, paint)
    }
}

/** Each data set as a line through its entries, with optional circles at the points. */
class LineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BarLineChartBase<LineData>(context, attrs, defStyleAttr) {

    var renderer: LineChartRenderer? = null

    override fun xValues() = chartData?.entries?.map { it.x } ?: emptyList()

    /**
     * No value text is written at the points, though the library draws a line data set's values by
     * default.
     */
    override fun drawData(canvas: Canvas, x: (Float) -> Float, y: (Float) -> Float) {
        val rect = viewPortHandler.contentRect
        val stops = renderer?.positions
        val stopColors = renderer?.colors
        chartData?.dataSets?.forEach { set ->
            val s = set as? LineDataSet ?: return@forEach
            val path = Path()
            s.entries.forEachIndexed { i, e -> if (i == 0) path.moveTo(x(e.x), y(e.y)) else path.lineTo(x(e.x), y(e.y)) }
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = dp(s.lineWidth)
            paint.color = s.color
            paint.pathEffect = s.dash?.let { DashPathEffect(it, 0f) }
            paint.shader = if (stops != null && stopColors != null && stops.size == stopColors.size)
                LinearGradient(0f, rect.top, 0f, rect.bottom, stopColors, stops, Shader.TileMode.CLAMP) else null
            canvas.drawPath(path, paint)
            paint.shader = null
            paint.pathEffect = null
            if (s.drawCircles) {
                paint.style = Paint.Style.FILL
                paint.color = s.circleColor
                s.entries.forEach { canvas.drawCircle(x(it.x), y(it.y), dp(s.circleRadius), paint) }
            }
        }
    }
}

/** Each entry as a bar from zero to its value, coloured by its data set's colours in turn. */
class BarChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BarLineChartBase<BarData>(context, attrs, defStyleAttr) {

    private var drawBarShadow = false
    private var drawValueAboveBar = true

    /**
     * Stored but never drawn: no shadow appears behind the bars even when this is set, unlike the
     * library.
     */
    fun setDrawBarShadow(draw: Boolean) { drawBarShadow = draw }
    fun setDrawValueAboveBar(above: Boolean) { drawValueAboveBar = above }

    override fun xValues(): List<Float> {
        val xs = chartData?.entries?.map { it.x } ?: return emptyList()
        val half = (chartData?.barWidth ?: 0f) / 2
        return xs.map { it - half } + xs.map { it + half }
    }

    override fun drawData(canvas: Canvas, x: (Float) -> Float, y: (Float) -> Float) {
        val data = chartData ?: return
        val half = data.barWidth / 2
        data.dataSets.forEach { set ->
            set.entries.forEachIndexed { i, e ->
                paint.style = Paint.Style.FILL
                paint.color = set.colors[i % set.colors.size]
                canvas.drawRect(x(e.x - half), y(maxOf(e.y, 0f)), x(e.x + half), y(minOf(e.y, 0f)), paint)
                if (set.isDrawValuesEnabled) {
                    val text = data.valueFormatter.getFormattedValue(e.y)
                    textPaint.color = data.valueTextColor
                    textPaint.textSize = dp(data.valueTextSize)
                    data.valueTypeface?.let { textPaint.typeface = it }
                    val ty = if (drawValueAboveBar) y(e.y) - dp(2f) else y(e.y) + textPaint.textSize
                    canvas.drawText(text, x(e.x) - textPaint.measureText(text) / 2, ty, textPaint)
                }
            }
        }
    }
}
