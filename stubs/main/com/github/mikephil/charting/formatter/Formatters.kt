// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central: the
// members the app calls, keeping the data given and drawing it plainly (no touch, no animation).
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase
import kotlin.math.roundToInt

interface IAxisValueFormatter {
    fun getFormattedValue(value: Float, axis: AxisBase?): String
}

/** Formats axis labels and data values; subclasses override [getFormattedValue]. */
open class ValueFormatter : IAxisValueFormatter {
    /**
     * Whole values lose their ".0" here, while MPAndroidChart's ValueFormatter returns
     * String.valueOf(value).
     */
    open fun getFormattedValue(value: Float): String =
        if (value == value.roundToInt().toFloat()) value.roundToInt().toString() else value.toString()

    override fun getFormattedValue(value: Float, axis: AxisBase?) = getFormattedValue(value)
}

/** Label i of [values] for the x value i. */
class IndexAxisValueFormatter(private val values: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float) = values.getOrNull(value.roundToInt()) ?: ""
}
