/*
 * Formats a chart value, a count of one-second heart-rate samples, as zero-padded minutes and
 * seconds.
 */
package com.solvilin.client.helpers.etfpod

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Writes a time in zone, counted in heart-rate samples of one second each, as minutes and seconds
 * ("mm:ss").
 */
class EtfValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val seconds = value.toLong().coerceAtLeast(0)
        // For example, 125.7 becomes 125 seconds and shows as "02:05"; negative values show as
        // "00:00".
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
