/*
 * Immutable serializable record of one challenge's metrics, pairing the distance, raps, round and
 * duration values with title strings.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class ChallengesPerformanceMetricsInfo(
    val challengeID : String,
    val challengeName : String,
    val distance : String,
    val raps : String,
    val round : String,
    val duration : Double,
    val distanceTitle : String,
    val rapsTitle : String,
    val roundTitle : String,
    val durationTitle : String
) : Serializable
