package com.solvilin.client.data.response

/**
 * One row of the all-workouts list: a drawable resource id, a title and a subtitle line.
 */
data class AllWorkoutsInfo(val resource: Int, val title: String, val description: String)
