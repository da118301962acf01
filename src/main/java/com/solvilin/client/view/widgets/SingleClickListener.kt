/*
 * Compares each click's time with the last accepted click and drops the click if it falls within
 * the interval.
 */
package com.solvilin.client.view.widgets

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores taps arriving within [interval] ms of the last handled one, so a
 * quick double tap does not open a screen or send a request twice.
 */
class SingleClickListener(
    private val interval: Long = 600L,
    private val onSingleClick: (View) -> Unit
) : View.OnClickListener {
    // Starts one interval in the past so the very first tap always passes, even right after boot.
    private var lastClickTime = -interval

    override fun onClick(v: View) {
        // Uses elapsed time since boot, which changes to the wall clock cannot disturb.
        val now = SystemClock.elapsedRealtime()
        // With a 600 ms interval, taps at 1000, 1400 and 1650 ms run the action at 1000 and 1650.
        // The tap at 1400 is dropped and does not move the reference time.
        if (now - lastClickTime < interval) return
        lastClickTime = now
        onSingleClick(v)
    }
}

/**
 * Each call builds a fresh listener, so the time of the last accepted click is tracked per view.
 */
fun View.setOnSingleClickListener(onSingleClick: (View) -> Unit) {
    setOnClickListener(SingleClickListener(onSingleClick = onSingleClick))
}
