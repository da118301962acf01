package com.solvilin.client.challenges.data.network

import java.io.Serializable

/**
 * The assessment values the member entered on one day of a challenge: assessment id to the value
 * as typed (empty when left blank).
 */
data class ChDailyAssessment(var day: Int = 0, var assessments: HashMap<String, String> = HashMap()) : Serializable
