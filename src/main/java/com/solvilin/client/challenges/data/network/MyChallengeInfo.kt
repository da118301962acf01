package com.solvilin.client.challenges.data.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * The member's own copy of a challenge, as stored in the challenge database: the start date is in
 * UTC, durations and goals count days, and dailyGoals / dailyAssessment collect what the member
 * recorded day by day. _id is the record's id in the database, client_id the member's and
 * challenge_id the challenge entry's.
 */
data class MyChallengeInfo(
    var _id: String = "",
    var client_id: String = "",
    var challenge_id: String = "",
    var challenge_title: String = "",
    var challenge_start_date: String = "",
    var challenge_duration: Int = 0,
    var attendence_goal: Int = 0,
    var attendence_achieved: Int = 0,
    var goals: ArrayList<ChGoal> = ArrayList(),
    var assessments: ArrayList<ChAssessment> = ArrayList(),
    var assessment_days: ArrayList<Int> = ArrayList(),
    var articles: ArrayList<ChArticle> = ArrayList(),
    var dailyGoals: ArrayList<ChDailyGoals> = ArrayList(),
    var dailyAssessment: ArrayList<ChDailyAssessment> = ArrayList()
) : Serializable {

    /**
     * The record as a document of field names to values, for the challenge database.
     */
    fun toDictionary(): Map<String, Any> =
        Gson().fromJson(Gson().toJson(this), object : TypeToken<Map<String, Any>>() {}.type)
}
