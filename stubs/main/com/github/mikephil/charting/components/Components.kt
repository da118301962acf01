// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central: the
// members the app calls, keeping the data given and drawing it plainly (no touch, no animation).
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.IAxisValueFormatter

open class ComponentBase {
    var isEnabled = true
    var textColor = Color.BLACK
    var textSize = 10f
    var typeface: Typeface? = null
}

class Description : ComponentBase()

class Legend : ComponentBase()

/** An axis: its range (NaN = from the data), label count, grid, limit lines and label formatter. */
open class AxisBase : ComponentBase() {
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    var gridColor = Color.LTGRAY
    var gridLineWidth = 1f
    var axisLineColor = Color.GRAY
    var granularity = 1f
    var isGranularityEnabled = false
    var valueFormatter: IAxisValueFormatter? = null
    /**
     * Any count is stored here, while MPAndroidChart keeps the label count between 2 and 25.
     */
    var labelCount = 6
        private set
    var drawGridLines = true
        private set
    var drawAxisLine = true
        private set
    var drawLabels = true
        private set
    var drawLimitLinesBehindData = false
        private set
    val limitLines = mutableListOf<LimitLine>()

    fun setDrawGridLines(draw: Boolean) { drawGridLines = draw }
    fun setDrawAxisLine(draw: Boolean) { drawAxisLine = draw }
    fun setDrawLabels(draw: Boolean) { drawLabels = draw }
    fun setDrawLimitLinesBehindData(behind: Boolean) { drawLimitLinesBehindData = behind }
    /** The labels are always spread evenly over the range here, as with force = true. */
    fun setLabelCount(count: Int, force: Boolean) { labelCount = count }
    fun addLimitLine(line: LimitLine) { limitLines.add(line) }
    fun removeAllLimitLines() = limitLines.clear()
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
    var position = XAxisPosition.TOP
}

class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
}

/** A horizontal line across the chart at [limit] on the y axis. */
class LimitLine(val limit: Float, val label: String) {
    enum class LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }
    var lineColor = Color.RED
    /**
     * This width is used as given here, while MPAndroidChart's setLineWidth keeps it between 0.2
     * and 12.
     */
    var lineWidth = 2f
    var labelPosition = LimitLabelPosition.RIGHT_TOP
}
