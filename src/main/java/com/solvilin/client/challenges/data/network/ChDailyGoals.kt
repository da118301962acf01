package com.solvilin.client.challenges.data.network

import java.io.Serializable

/**
 * The goals the member followed on one day of a challenge (day 1 is the start date): goal id to
 * whether it was followed.
 */
data class ChDailyGoals(var day: Int = 0, var goals: HashMap<String, Boolean> = HashMap()) : Serializable
