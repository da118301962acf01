/*
 * Single dates and ranges arrive through separate methods, so a screen using only one kind can
 * leave the others empty.
 */
package com.solvilin.client.view.callbacks

/**
 * Told what the calendar bottom sheet picked: one date ("yyyy-MM-dd"), or a range as its label
 * (dateRange) and its two ends ("yyyy-MM-dd") for the screen's request (viewModelApiCall).
 */
interface CalenderItemSelectListener {
    fun singleDateSelection(selectedDate: String)
    fun dateRange(selectedDateRange: String)
    fun viewModelApiCall(startDate: String, endDate: String)
}
