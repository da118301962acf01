package com.solvilin.client.data.response

/**
 * One workout from the AccuroFit heart-rate service. classMembers holds the member's own readings
 * for the class; callers read the first entry. className may be absent (or the text "null").
 */
data class AccuroFitSessionDataInfo(
    var className: String? = null,
    var totalCalories: Double = 0.0,
    var avgHeartRate: Int = 0,
    var classMembers: ArrayList<AccuroFitClassMemberInfo> = ArrayList()
)

/**
 * A member's readings in one AccuroFit class: workoutStartTime in epoch milliseconds,
 * classDuration in seconds, hrSeries one heart-rate sample per second, zonePercentSettings the
 * zone thresholds as percentages of maxHr.
 */
data class AccuroFitClassMemberInfo(
    var workoutStartTime: Long = 0,
    var classDuration: Long = 0,
    var highHr: Int = 0,
    var maxHr: Int = 0,
    var hrSeries: ArrayList<Int> = ArrayList(),
    var zonePercentSettings: ArrayList<Int> = ArrayList()
)
