package com.solvilin.client.view.callbacks

/**
 * A tab of the performance metrics was tapped: the metric's name, its (unit, axis label) and its
 * values as one map per assessment day (day number to value).
 */
interface PerformanceMatrixTabListener {
    /**
     * For example: ("Plank", ("sec", "Seconds"), [{"1" to 30.0}, {"8" to 45.0}]), which holds one
     * map per day keyed by day number.
     */
    fun onPerformanceMatrixTabRecyclerClick(
        isSelected: Boolean,
        tripleInfo: Triple<String, Pair<String, String>, ArrayList<HashMap<String, Double>>>
    )
}
