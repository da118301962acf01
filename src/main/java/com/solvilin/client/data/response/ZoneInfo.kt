package com.solvilin.client.data.response

/**
 * One heart-rate zone of a workout: its name, how many samples fell into it, its colour and its
 * place among the zones.
 */
data class ZoneInfo(
    var zoneName: String,
    var zoneValue: Int,
    var zoneColor: String,
    var zoneIndex: Int
)
