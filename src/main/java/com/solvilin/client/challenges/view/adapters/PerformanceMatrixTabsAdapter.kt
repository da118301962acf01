/*
 * Shows a row of tabs, one per metric title, and keeps one selected index. A tap on another tab
 * moves the index, then rebinds the old and new rows so only the new one is coloured and
 * underlined. It then passes that metric to the listener. Construction already reports metric 0,
 * so the listener is the only route by which the chosen metric leaves the adapter.
 */
package com.solvilin.client.challenges.view.adapters

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.databinding.PerformanceMatrixTabsRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.callbacks.PerformanceMatrixTabListener

/**
 * One tab per performance metric. The selected tab is underlined in the secondary colour; the first
 * tab starts selected and is reported to the listener so its graph shows at once.
 */
class PerformanceMatrixTabsAdapter(
    private val mContext: Activity,
    private val listener: PerformanceMatrixTabListener,
    private val metrics: ArrayList<Triple<String, Pair<String, String>, ArrayList<HashMap<String, Double>>>>
) : RecyclerView.Adapter<PerformanceMatrixTabsAdapter.TabHolder>() {

    /**
     * Starts at 0 to match the metric that init reports.
     */
    private var selected = 0

    init {
        // This runs inside the constructor, so the listener hears of metric 0 before the adapter
        // is attached or any row is bound; an empty list reports nothing.
        if (metrics.isNotEmpty()) listener.onPerformanceMatrixTabRecyclerClick(true, metrics[0])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabHolder(PerformanceMatrixTabsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = metrics.size

    override fun onBindViewHolder(holder: TabHolder, position: Int) = holder.bind(position)

    inner class TabHolder(private val row: PerformanceMatrixTabsRowBinding) : RecyclerView.ViewHolder(row.root) {
        fun bind(position: Int) {
            row.btnTabsTitle.text = metrics[position].first
            val isSelected = position == selected
            row.btnTabsTitle.setTextColor(
                if (isSelected) Color.parseColor(ColorHelper.secondaryColor)
                else ContextCompat.getColor(mContext, R.color.grey64)
            )
            // Every row gets the underline colour, and only its visibility marks the choice.
            // INVISIBLE keeps the underline's space, so all tabs stay the same height.
            row.viewTabs.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
            row.viewTabs.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            row.tabsBtnLayout.setOnClickListener {
                // A tap on the tab already chosen does nothing, so the listener is never told the
                // same metric twice in a row.
                if (selected != position) {
                    val previous = selected
                    selected = position
                    // Both rows are rebound so the old one loses its colour and underline and the
                    // new one gains them. Example: with tab 0 chosen, a tap on tab 2 rebinds rows
                    // 0 and 2 only.
                    notifyItemChanged(previous)
                    notifyItemChanged(position)
                    listener.onPerformanceMatrixTabRecyclerClick(true, metrics[position])
                }
            }
        }
    }
}
