// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central: the
// members the app calls, keeping the data given and drawing it plainly (no touch, no animation).
package com.github.mikephil.charting.renderer

import android.content.Context
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The app's line renderer, in the two forms it builds: with gradient stops ([positions], 0 at the
 * top of the content area to 1 at the bottom) and their [colors], the line is coloured by height;
 * with an int, the line keeps its data set colour (the int is kept, not used here).
 */
class LineChartRenderer(
    val chart: LineChart, val animator: ChartAnimator, val viewPortHandler: ViewPortHandler
) {
    var positions: FloatArray? = null
        private set
    var colors: IntArray? = null
        private set
    var option = 0
        private set

    constructor(
        chart: LineChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler,
        positions: FloatArray, colors: IntArray, context: Context
    ) : this(chart, animator, viewPortHandler) {
        this.positions = positions
        this.colors = colors
    }

    constructor(chart: LineChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler, option: Int) :
        this(chart, animator, viewPortHandler) {
        this.option = option
    }
}
