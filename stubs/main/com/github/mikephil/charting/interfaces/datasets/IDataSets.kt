// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central: the
// members the app calls, keeping the data given and drawing it plainly (no touch, no animation).
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry

interface IDataSet {
    val entries: List<Entry>
    val colors: List<Int>
    val axisDependency: YAxis.AxisDependency
    val isDrawValuesEnabled: Boolean
}

interface ILineDataSet : IDataSet

interface IBarDataSet : IDataSet
