/*
 * Draws one line chart per metric in a RecyclerView. Each metric is a triple of a title, a pair of
 * two caption texts, and a list of one-entry day maps. onBindViewHolder hands metrics[position] to
 * GraphHolder.bind, which fills the captions, turns the day list into x labels and chart points,
 * and restyles the whole chart. Everything is set on every bind because rows are recycled. The
 * adapter reads the list in place, so a changed list shows only after a notify call.
 */
package com.solvilin.client.challenges.view.adapters

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.solvilin.client.R
import com.solvilin.client.databinding.ChallengeHistoryGraphRowBinding
import com.solvilin.client.extensions.ColorHelper

/**
 * One line graph per performance metric, for sharing: the metric's name, its unit, and its value
 * on each assessment day (x label i is the i-th assessment day, label 0 is "0").
 */
class PerformanceMatrixGraphAdapter(
    private val mContext: Activity,
    private val metrics: ArrayList<Triple<String, Pair<String, String>, ArrayList<HashMap<String, Double>>>>
) : RecyclerView.Adapter<PerformanceMatrixGraphAdapter.GraphHolder>() {

    /**
     * attachToParent is false because the RecyclerView adds the row to itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GraphHolder(ChallengeHistoryGraphRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = metrics.size

    override fun onBindViewHolder(holder: GraphHolder, position: Int) = holder.bind(metrics[position])

    inner class GraphHolder(private val row: ChallengeHistoryGraphRowBinding) : RecyclerView.ViewHolder(row.root) {
        fun bind(metric: Triple<String, Pair<String, String>, ArrayList<HashMap<String, Double>>>) {
            row.graphTitle.text = metric.first
            row.tvRounds.text = metric.second.first
            row.tvAssessmentDay.text = metric.second.second
            // Visibility is set in both branches so that a recycled row, hidden earlier for an
            // empty first caption, shows again for a non-empty one; GONE also frees the caption's
            // space.
            row.tvRounds.visibility = if (metric.second.first.isEmpty()) View.GONE else View.VISIBLE
            // Label 0 is "0" and the i-th day becomes x = i + 1, so a label's index equals its
            // point's x value for the index formatter. Example: [{"W1":5.0},{"W2":7.5}] gives
            // labels ["0","W1","W2"] and points (1, 5.0) and (2, 7.5).
            val labels = arrayListOf("0")
            val values = ArrayList<Entry>()
            // Only each map's first key and first value are read, in HashMap order. An empty map
            // makes first() throw NoSuchElementException. An empty list leaves just the "0" label
            // and no points.
            metric.third.forEachIndexed { i, day ->
                labels.add(day.keys.first())
                values.add(Entry((i + 1).toFloat(), day.values.first().toFloat()))
            }
            val grey = ContextCompat.getColor(mContext, R.color.grey16)
            row.lineChart.description.isEnabled = false
            row.lineChart.legend.isEnabled = false
            row.lineChart.axisRight.isEnabled = false
            // The y axis starts at 0 rather than at the lowest value, so changes are drawn against
            // zero.
            row.lineChart.axisLeft.axisMinimum = 0f
            row.lineChart.axisLeft.gridColor = grey
            row.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            // With the minimum at 0 and the label count forced to labels.size, labels are spaced
            // evenly from 0 to the last point's x, one per whole x value. For three days that is
            // four labels, at 0, 1, 2 and 3.
            row.lineChart.xAxis.axisMinimum = 0f
            row.lineChart.xAxis.setLabelCount(labels.size, true)
            row.lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
            row.lineChart.xAxis.setDrawGridLines(false)
            val set = LineDataSet(values, metric.first)
            set.setDrawValues(false)
            // The line is drawn in the secondary colour at alpha 150 of 255, while the points use
            // it fully opaque.
            set.color = ColorUtils.setAlphaComponent(Color.parseColor(ColorHelper.secondaryColor), 150)
            set.circleColor = Color.parseColor(ColorHelper.secondaryColor)
            set.lineWidth = 2f
            set.circleRadius = 4f
            set.setDrawCircles(true)
            set.setDrawCircleHole(false)
            // New data replaces whatever chart data the recycled row held before; invalidate makes
            // the chart redraw with it.
            row.lineChart.data = LineData(arrayListOf(set))
            row.lineChart.invalidate()
        }
    }
}
