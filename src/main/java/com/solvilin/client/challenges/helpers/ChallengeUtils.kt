package com.solvilin.client.challenges.helpers

import com.solvilin.client.OFSApplication
import com.solvilin.client.challenges.data.network.ChType
import com.solvilin.client.challenges.data.network.MongoClient
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getDate
import com.solvilin.client.extensions.getDateInLocalFormatFromUTC
import com.solvilin.client.extensions.getDateStringInUTC
import com.solvilin.client.extensions.serverToLocal
import com.solvilin.client.helpers.PreferenceHelper
import java.util.Date

/**
 * Builds the member's challenge records and logs what the member does on the challenge screens.
 */
object ChallengeUtils {

    private fun clientId() =
        PreferenceHelper.defaultPrefs(OFSApplication.getContext()).getString("clientID", null) ?: ""

    private fun timezone() =
        PreferenceHelper.defaultPrefs(OFSApplication.getContext()).getString("timezone", null) ?: ""

    /**
     * The member's copy of a challenge: a fixed challenge starts at midnight of its own start date
     * in the site's timezone, any other when the member joins (both stored in UTC, DateFormat33);
     * nothing is recorded yet.
     */
    fun createChallenge(challenge: BuyChallengesInfo): MyChallengeInfo = MyChallengeInfo(
        client_id = clientId(),
        challenge_id = challenge.entryID,
        challenge_title = challenge.title,
        challenge_start_date = if (challenge.startType == ChType.Fixed.value && challenge.startDate.isNotEmpty())
            serverToLocal("${challenge.startDate.take(10)} 00:00", DateFormat.DateFormat33.value, DateFormat.DateFormat33.value, timezone())
                .getDate(DateFormat.DateFormat33.value).getDateStringInUTC(DateFormat.DateFormat33.value)
        else Date().getDateStringInUTC(DateFormat.DateFormat33.value),
        challenge_duration = challenge.duration.toInt(),
        attendence_goal = challenge.attendanceGoal.toInt(),
        goals = ArrayList(challenge.goals.orEmpty()),
        assessments = ArrayList(challenge.assessment.orEmpty()),
        assessment_days = ArrayList(challenge.assessmentDays.orEmpty()),
        articles = ArrayList(challenge.articles.orEmpty())
    )

    /**
     * Records an action (Actions value) on a screen (AppScreen value) for a challenge or package
     * name, with a detail text, in the challenge database's log.
     */
    fun logChallenge(action: String, screen: String, name: String, detail: String) {
        val record = hashMapOf<String, Any>(
            "client_id" to clientId(), "action" to action, "screen" to screen, "name" to name,
            "detail" to detail, "time" to Date().getDateStringInUTC(DateFormat.DateFormat13.value)
        )
        MongoClient().insertRecord(record, MongoClient.LOGS) { status, errorCode, _ ->
            LogEx.d("ChallengeUtils", "log $action $screen $name: $status $errorCode")
        }
    }

    /** A UTC time (DateFormat33) as the same wall-clock time in the site's timezone. */
    private fun siteTime(utc: String): Date {
        return utc.getDateInLocalFormatFromUTC(DateFormat.DateFormat33.value, timezone())
            .getDate(DateFormat.DateFormat33.value)
    }

    /** The challenge's start in the site's timezone. */
    fun localStartDate(challenge: MyChallengeInfo): Date = siteTime(challenge.challenge_start_date)

    /** Now in the site's timezone. */
    fun localNow(): Date = siteTime(Date().getDateStringInUTC(DateFormat.DateFormat33.value))

    /** Whole days from the challenge's start to [now]; negative before it starts. */
    fun daysSinceStart(challenge: MyChallengeInfo, now: Date = localNow()): Long =
        Math.floorDiv(now.time - localStartDate(challenge).time, DAY)

    /** A challenge is completed once its whole duration has passed. */
    fun isCompleted(challenge: MyChallengeInfo, now: Date = localNow()) =
        daysSinceStart(challenge, now) >= challenge.challenge_duration

    private const val DAY = 24 * 60 * 60 * 1000L
}
