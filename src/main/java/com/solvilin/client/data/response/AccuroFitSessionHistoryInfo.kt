package com.solvilin.client.data.response

/**
 * One page of the member's AccuroFit workout history; an empty list means no more pages.
 */
data class AccuroFitSessionHistoryInfo(var list: ArrayList<AccuroFitSessionDataInfo> = ArrayList())
