/*
 * Builds a serializable challenge description from a Contentful entry inside the constructor.
 * Every property starts at an empty or zero default. When the entry has raw fields, the init block
 * reads each field and overwrites that default. Absent scalar fields fall back to "" or 0. The
 * start date is normalised, and the end date is computed from it and the duration. Linked region
 * and location entries are flattened to name lists that fall back to "All", while linked goal,
 * assessment and article entries become ChGoal, ChAssessment and ChArticle objects.
 */
package com.solvilin.client.data.response

import com.contentful.java.cda.CDAEntry
import com.solvilin.client.challenges.data.network.ChArticle
import com.solvilin.client.challenges.data.network.ChAssessment
import com.solvilin.client.challenges.data.network.ChGoal
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.checkDateFormat
import com.solvilin.client.extensions.getNextDateFromADate
import java.io.Serializable

/**
 * The two id arguments are copied unchanged into entryID and contentTypeID, and the CDAEntry
 * itself is only read during init and never stored.
 */
class BuyChallengesInfo(article: CDAEntry, entryId: String, contentTypeId: String) : Serializable {
    var title = ""
    var description = ""
    var startDate = ""
    var endDate = ""
    var startType = ""
    var entryID = ""
    var contentTypeID = ""
    var siteId = ""
    var attendanceRecognition = ""
    var matchedPackage: String? = ""
    var duration = 0.0
    var benefits: ArrayList<String>? = null
    var packageName: ArrayList<String>? = null
    var attendanceGoal = 0.0
    var maxGoals = 0.0
    var regionsArray: ArrayList<String>? = null
    var locationsArray: ArrayList<String>? = null
    var goals: ArrayList<ChGoal>? = null
    var assessment: ArrayList<ChAssessment>? = null
    var articles: ArrayList<ChArticle>? = null
    var assessmentDays: ArrayList<Int>? = null
    var assessmentGracePeriod = 0
    var attendanceGoalList: ArrayList<Int>? = null

    init {
        LogEx.d("Challenge Articles", "Challenge Articles = ${article.rawFields()}")
        // With an empty raw-field map the whole block is skipped, so every list property stays
        // null instead of becoming an empty list.
        if (article.rawFields().isNotEmpty()) {
            matchedPackage = ""
            title = if (article.getField<Any>("title") != null) {
                article.getField("title") as String
            } else {
                ""
            }
            description = if (article.getField<Any>("description") != null) {
                article.getField("description") as String
            } else {
                ""
            }
            startDate = if (article.getField<Any>("startDate") != null) {
                article.getField("startDate") as String
            } else {
                ""
            }
            // The value is read as Number so any boxed numeric type is accepted before widening,
            // for example 30 becomes 30.0.
            duration = if (article.getField<Any>("duration") != null) {
                (article.getField("duration") as Number).toDouble()
            } else {
                0.0
            }
            // Normalisation has to run before the end date is derived so getNextDateFromADate
            // receives the formatted string; an empty result leaves endDate empty.
            startDate = startDate.checkDateFormat()
            // The duration is truncated, so 7.9 passes 7 days.
            if (startDate.isNotEmpty()) endDate =
                startDate.getNextDateFromADate(duration.toInt())

            startType = if (article.getField<Any>("startType") != null) {
                article.getField("startType") as String
            } else {
                ""
            }

            entryID = entryId
            contentTypeID = contentTypeId
            // as? gives null for a missing or non-list field; both null and an empty list leave
            // benefits as a fresh empty list rather than null.
            val multi = article.getField("benefits") as? ArrayList<String>
            benefits = ArrayList()
            if (multi != null && multi.isNotEmpty()) {
                benefits = multi
            }
            val pkgName = article.getField("packageName") as? ArrayList<String>
            packageName = ArrayList()
            if (pkgName != null && pkgName.isNotEmpty()) {
                packageName = pkgName
            }
            attendanceGoal = if (article.getField<Any>("attendanceGoal") != null) {
                (article.getField("attendanceGoal") as Number).toDouble()
            } else {
                0.0
            }
            maxGoals = if (article.getField<Any>("maxGoals") != null) {
                (article.getField("maxGoals") as Number).toDouble()
            } else {
                0.0
            }
            // A linked region entry contributes its regionName only when that key is present in
            // its raw fields; other entries are dropped.
            val locs = article.getField("regionName") as ArrayList<CDAEntry>?
            val tempLocs = ArrayList<String>()
            if (locs != null && locs.size > 0) {
                for (loc in locs) {
                    if (loc.rawFields().containsKey("regionName")) {
                        val market = loc.getField("regionName") as String
                        tempLocs.add(market)
                    }
                }
            }
            // If no region name was collected, for example when the link list is null, the result
            // is the single-item list ["All"].
            if (tempLocs.size == 0) tempLocs.add("All")
            regionsArray = tempLocs
            val storeLocs = article.getField("locationName") as ArrayList<CDAEntry>?
            val tempstoreLocs = ArrayList<String>()
            if (storeLocs != null && storeLocs.isNotEmpty()) {
                for (loc in storeLocs) {
                    if (loc.rawFields().containsKey("locationName")) {
                        val storeName = loc.getField("locationName") as String
                        tempstoreLocs.add(storeName)
                    }
                }
            }
            // Locations use the same "All" fallback as regions.
            if (tempstoreLocs.isEmpty()) tempstoreLocs.add("All")
            locationsArray = tempstoreLocs

            val goalsArr = article.getField("goals") as ArrayList<CDAEntry>?
            val fitnesschGoals = ArrayList<ChGoal>()
            // Each linked goal is built with its third argument false; a goal without a title
            // fails the String cast.
            if (goalsArr != null) {
                for (goal in goalsArr) {
                    fitnesschGoals.add(
                        ChGoal(
                            id = goal.id(),
                            title = goal.getField("title") as String,
                            false
                        )
                    )
                }
            }
            // goals stays null, not empty, when nothing is linked, unlike benefits and articles;
            // assessment below behaves the same way.
            if (fitnesschGoals.isNotEmpty()) goals = fitnesschGoals
            val assessArr = article.getField("assessment") as ArrayList<CDAEntry>?
            val fitnesschAssess = ArrayList<ChAssessment>()
            if (assessArr != null) {
                for (assess in assessArr) {
                    fitnesschAssess.add(
                        ChAssessment(
                            id = assess.id(),
                            title = assess.getField("title") as String,
                            type = assess.getField("type") as String,
                            unit = assess.getField("unit") as String
                        )
                    )
                }
            }
            if (fitnesschAssess.isNotEmpty()) assessment = fitnesschAssess

            val articlesArr = article.getField("articles") as ArrayList<CDAEntry>?
            val fitnesschArticles = ArrayList<ChArticle>()

            articlesArr?.forEach {
                fitnesschArticles.add(
                    ChArticle(
                        id = it.id(),
                        name = it.getField("title") as String,
                        false
                    )
                )
            }
            // articles is always non-null after init, empty when no entries are linked.
            articles = arrayListOf()
            if (fitnesschArticles.isNotEmpty()) articles = fitnesschArticles

            // Assessment days that fall within the challenge duration
            val assessmentDayArray = article.getField("assessmentDays") as? ArrayList<String>
            assessmentDays = arrayListOf()
            if (assessmentDayArray != null && assessmentDayArray.isNotEmpty()) {
                // Each day string is parsed with toInt and kept only if it is no later than the
                // truncated duration, for example duration 28.0 and ["7","28","35"] give [7, 28].
                assessmentDayArray.forEach { value ->
                    if (value.toInt() <= duration.toInt()) {
                        assessmentDays?.add(value.toInt())
                    }
                }
            }
            attendanceRecognition = if (article.getField<Any>("attendanceRecognition") != null) {
                article.getField("attendanceRecognition") as String
            } else {
                ""
            }

            // The grace period is truncated to whole units, so 2.5 becomes 2.
            assessmentGracePeriod = if (article.getField<Any>("assessmentGracePeriod") != null) {
                (article.getField("assessmentGracePeriod") as Number).toInt()
            } else {
                0
            }
            val attendanceGoalListArray =
                article.getField("attendanceGoalList") as? ArrayList<String>
            attendanceGoalList = arrayListOf()
            if (attendanceGoalListArray != null && attendanceGoalListArray.isNotEmpty()) {
                // Every entry is parsed with toInt and kept, with no range filter as applied to
                // assessmentDays.
                attendanceGoalListArray.forEach { value ->
                    attendanceGoalList?.add(value.toInt())
                }
            }

        }
    }
}
