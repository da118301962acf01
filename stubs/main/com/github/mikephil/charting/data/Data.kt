// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central: the
// members the app calls, keeping the data given and drawing it plainly (no touch, no animation).
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry(val x: Float, val y: Float) {
    override fun toString() = "Entry, x: $x y: $y"
}

class PieEntry(value: Float, val label: String) : Entry(0f, value) {
    val value get() = y
}

class BarEntry(x: Float, y: Float) : Entry(x, y)

/** Entries with a label and their look; [color] sets a single colour. */
open class DataSet<E : Entry>(override val entries: List<E>, val label: String) : IDataSet {
    override var colors: List<Int> = listOf(Color.rgb(140, 234, 255))
    var color: Int
        get() = colors.first()
        set(value) { colors = listOf(value) }
    override var axisDependency = YAxis.AxisDependency.LEFT
    override var isDrawValuesEnabled = true
        protected set
    var valueTextSize = 17f
    var drawIcons = true
        private set

    fun setDrawValues(draw: Boolean) { isDrawValuesEnabled = draw }
    fun setDrawIcons(draw: Boolean) { drawIcons = draw }
}

class LineDataSet(entries: List<Entry>, label: String) : DataSet<Entry>(entries, label), ILineDataSet {
    var lineWidth = 1f
    var circleRadius = 4f
    var circleColor = Color.rgb(140, 234, 255)
    var drawCircles = true
        private set
    var drawCircleHole = true
        private set
    var drawHighlightIndicators = true
        private set
    /** Dash and gap lengths; a zero gap draws a solid line. */
    var dash: FloatArray? = null
        private set

    fun setDrawCircles(draw: Boolean) { drawCircles = draw }
    fun setDrawCircleHole(draw: Boolean) { drawCircleHole = draw }
    fun setDrawHighlightIndicators(draw: Boolean) { drawHighlightIndicators = draw }
    /**
     * Here the phase is dropped, and a gap of zero or less gives no dash. MPAndroidChart builds a
     * DashPathEffect from all three values.
     */
    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dash = if (spaceLength > 0f) floatArrayOf(lineLength, spaceLength) else null
    }
}

class PieDataSet(entries: List<PieEntry>, label: String) : DataSet<PieEntry>(entries, label)

class BarDataSet(entries: List<BarEntry>, label: String) : DataSet<BarEntry>(entries, label), IBarDataSet

/** The data sets of a chart, with settings for how values are written. */
open class ChartData<T : IDataSet>(val dataSets: List<T>) {
    var valueTextColor = Color.BLACK
        private set
    var valueTextSize = 10f
        private set
    var valueTypeface: Typeface? = null
        private set
    var valueFormatter = ValueFormatter()
        private set

    /**
     * An index out of range throws here, while MPAndroidChart returns null.
     */
    fun getDataSetByIndex(index: Int): T = dataSets[index]
    fun setDrawValues(draw: Boolean) = dataSets.forEach { (it as? DataSet<*>)?.setDrawValues(draw) }
    /**
     * These value settings stay on the chart data here, while MPAndroidChart's setters pass each
     * one on to every data set.
     */
    fun setValueTextColor(color: Int) { valueTextColor = color }
    fun setValueTextSize(size: Float) { valueTextSize = size }
    fun setValueTypeface(typeface: Typeface?) { valueTypeface = typeface }
    fun setValueFormatter(formatter: ValueFormatter) { valueFormatter = formatter }
    val entries get() = dataSets.flatMap { it.entries }
}

class LineData(dataSets: List<ILineDataSet>) : ChartData<ILineDataSet>(dataSets)

class PieData(dataSet: PieDataSet) : ChartData<PieDataSet>(listOf(dataSet))

class BarData(dataSets: List<IBarDataSet>) : ChartData<IBarDataSet>(dataSets) {
    /** A bar's width in x units. */
    var barWidth = 0.85f
}
