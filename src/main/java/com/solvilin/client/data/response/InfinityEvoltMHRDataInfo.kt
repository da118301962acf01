package com.solvilin.client.data.response

/**
 * The member's data from the partner (Infinity) service: Evolt scans, newest first, and the
 * maximum heart rate it holds for the member.
 */
data class InfinityEvoltMHRDataInfo(
    var evolt: ArrayList<EvoltDataInfo> = ArrayList(),
    var mhr: Int? = null
)
