/*
 * Converts a session's server-side date and times into the device's local date, time and zone for
 * display. The results go into the digital* fields of each response model, and the same changed
 * object is returned. Every overload joins a date and a time with a space and passes that string
 * to serverToLocal, which parses it with DateFormat13 in the model's own timezone. The date is
 * formatted as DateFormat2 and the time with a time format. Where a zone label is written, it
 * comes from the device's default timezone, not the session's. getLiveSessionStatus reads those
 * digital fields, so a SessionInfo has to go through setDataIfDigitalLocation before its status is
 * checked.
 */
package com.solvilin.client.helpers

import com.solvilin.client.data.response.LastAttendanceFeedbackInfo
import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.data.response.SessionSeriesInfo
import com.solvilin.client.data.response.UpcomingInstructorSessions
import com.solvilin.client.data.response.VisitHistoryInfo
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.calculateTimeDifference
import com.solvilin.client.extensions.getAcronyms
import com.solvilin.client.extensions.serverToLocal
import java.util.Locale
import java.util.TimeZone
import kotlin.Triple

object SessionUtils {
    /**
     * Converts the start into a local date and time, and the end time separately. The object is
     * changed in place and also returned.
     */
    fun setDataIfDigitalLocation(session: SessionInfo): SessionInfo {
        // The date and start time are joined with one space. Both conversions below parse this
        // single string with DateFormat13, so the two parts together must match that layout.
        val sessionDatTime = "${session.sessionDate} ${session.startTime}"
        val digitalSessionDate =
                serverToLocal(
                        sessionDatTime,
                        DateFormat.DateFormat13.value, DateFormat.DateFormat2.value,
                        session.timezone
                )
        val digitalSessionstartTime =
                serverToLocal(
                        sessionDatTime,
                        DateFormat.DateFormat13.value, DateFormat.TimeFormat1.value,
                        session.timezone
                )
        // The English display name of the device's current default zone, shortened by getAcronyms.
        // It is read on every call, so a zone change on the device shows up on the next
        // conversion.
        val digitalTimeZone =
                TimeZone.getDefault().getDisplayName(Locale.ENGLISH).getAcronyms()

        // The three fields are written together or not at all. An empty result from any of them
        // leaves all three at their previous values, so date, time and zone never mix old and new.
        if (digitalSessionDate.isNotEmpty() && digitalSessionstartTime.isNotEmpty() && digitalTimeZone.isNotEmpty()) {
            session.digitalSessionDate = digitalSessionDate
            session.digitalStartTime = digitalSessionstartTime
            session.digitalTimeZone = digitalTimeZone
        }

        // The end is converted only when an end time exists. It is paired with sessionDate, the
        // start's date, so only a time is kept for the end, not a date of its own.
        if (session.endTime.isNotEmpty()) {
            val sessionEndDatTime = "${session.sessionDate} ${session.endTime}"
            val digitalSessionendTime =
                    serverToLocal(
                            sessionEndDatTime,
                            DateFormat.DateFormat13.value, DateFormat.TimeFormat1.value,
                            session.timezone
                    )
            // An empty conversion keeps the earlier digitalEndTime instead of blanking it.
            if (digitalSessionendTime.isNotEmpty())
                session.digitalEndTime = digitalSessionendTime
        }
        return session
    }

    /**
     * Same steps as the SessionInfo overload, applied to a booking's own date, times and timezone.
     */
    fun setDataIfDigitalLocation(myBooking: MyBookingInfo): MyBookingInfo {
        val sessionDatTime = "${myBooking.sessionDate} ${myBooking.startTime}"
        val digitalSessionDate =
                serverToLocal(
                        sessionDatTime,
                        DateFormat.DateFormat13.value,
                        DateFormat.DateFormat2.value,
                        myBooking.timezone
                )
        val digitalSessionstartTime =
                serverToLocal(
                        sessionDatTime,
                        DateFormat.DateFormat13.value,
                        DateFormat.TimeFormat1.value,
                        myBooking.timezone
                )
        val digitalTimeZone =
                TimeZone.getDefault().getDisplayName(Locale.ENGLISH).getAcronyms()

        if (digitalSessionDate.isNotEmpty() && digitalSessionstartTime.isNotEmpty() && digitalTimeZone.isNotEmpty()) {
            myBooking.digitalSessionDate = digitalSessionDate
            myBooking.digitalStartTime = digitalSessionstartTime
            myBooking.digitalTimeZone = digitalTimeZone
        }

        if (myBooking.endTime.isNotEmpty()) {
            val sessionEndDatTime = "${myBooking.sessionDate} ${myBooking.endTime}"
            val digitalSessionendTime =
                    serverToLocal(
                            sessionEndDatTime,
                            DateFormat.DateFormat13.value,
                            DateFormat.TimeFormat1.value,
                            myBooking.timezone
                    )
            if (digitalSessionendTime.isNotEmpty())
                myBooking.digitalEndTime = digitalSessionendTime
        }
        return myBooking
    }

    /**
     * Does the single-session conversion. For continuous sessions it also converts the series
     * start and end dates and every scheduled occurrence, all in the detail's timezone.
     */
    fun setDataIfDigitalLocation(sessionDetailInfo: SessionDetailInfo): SessionDetailInfo {
        val sessionDatTime = "${sessionDetailInfo.sessionDate} ${sessionDetailInfo.startTime}"
        val digitalSessionDate =
                serverToLocal(
                        sessionDatTime,
                        DateFormat.DateFormat13.value, DateFormat.DateFormat2.value,
                        sessionDetailInfo.timezone
                )
        val digitalSessionstartTime =
                serverToLocal(
                        sessionDatTime,
                        DateFormat.DateFormat13.value, DateFormat.TimeFormat1.value,
                        sessionDetailInfo.timezone
                )
        val digitalTimeZone =
                TimeZone.getDefault().getDisplayName(Locale.ENGLISH).getAcronyms()

        var digitalContinuousStartDate = ""
        var digitalContinuousEndDate = ""
        // A null continuousSession counts as false, so the series dates stay empty and are not
        // written.
        if (sessionDetailInfo.continuousSession ?: false) {
            // The series start date is paired with the session's start time, so the converted date
            // is the local day on which the first occurrence begins.
            digitalContinuousStartDate = serverToLocal(
                    "${sessionDetailInfo.continuousSchedule.startDate} ${sessionDetailInfo.startTime}",
                    DateFormat.DateFormat13.value, DateFormat.DateFormat2.value,
                    sessionDetailInfo.timezone
            )
            // The literal "Unending" is passed through unchanged instead of being parsed. Any
            // other end date is paired with endTime and converted.
            digitalContinuousEndDate =
                    if (sessionDetailInfo.continuousSchedule.endDate == "Unending") "Unending"
                    else
                        serverToLocal(
                                "${sessionDetailInfo.continuousSchedule.endDate} ${sessionDetailInfo.endTime}",
                                DateFormat.DateFormat13.value, DateFormat.DateFormat2.value,
                                sessionDetailInfo.timezone
                        )
        }

        if (digitalSessionDate.isNotEmpty() && digitalSessionstartTime.isNotEmpty() && digitalTimeZone.isNotEmpty()) {
            sessionDetailInfo.digitalSessionDate = digitalSessionDate
            sessionDetailInfo.digitalStartTime = digitalSessionstartTime
            sessionDetailInfo.digitalTimeZone = digitalTimeZone
        }

        if (sessionDetailInfo.endTime.isNotEmpty()) {
            val sessionEndDatTime = "${sessionDetailInfo.sessionDate} ${sessionDetailInfo.endTime}"
            val digitalSessionendTime =
                    serverToLocal(
                            sessionEndDatTime,
                            DateFormat.DateFormat13.value,
                            DateFormat.TimeFormat1.value,
                            sessionDetailInfo.timezone
                    )
            if (digitalSessionendTime.isNotEmpty())
                sessionDetailInfo.digitalEndTime = digitalSessionendTime
        }

        if (sessionDetailInfo.continuousSession == true) {
            // "Unending" is non-empty, so an open-ended series still gets both digital dates
            // written. A failed conversion of either date leaves both unchanged.
            if (digitalContinuousStartDate.isNotEmpty() && digitalContinuousEndDate.isNotEmpty()) {
                sessionDetailInfo.continuousSchedule.digitalStartDate = digitalContinuousStartDate
                sessionDetailInfo.continuousSchedule.digitalEndDate = digitalContinuousEndDate
            }
            // Each occurrence is converted with the parent detail's timezone. It gets only a local
            // date, start and end, and no zone label is set on occurrences.
            sessionDetailInfo.continuousSchedule.scheduleDetail.forEach {
                val sessionContDatTime = "${it.sessionDate} ${it.startTime}"
                val digitalContSessionDate =
                        serverToLocal(
                                sessionContDatTime,
                                DateFormat.DateFormat13.value, DateFormat.DateFormat2.value,
                                sessionDetailInfo.timezone
                        )
                val digitalContSessionstartTime =
                        serverToLocal(
                                sessionContDatTime,
                                DateFormat.DateFormat13.value, DateFormat.TimeFormat1.value,
                                sessionDetailInfo.timezone
                        )

                if (digitalContSessionDate.isNotEmpty() && digitalContSessionstartTime.isNotEmpty()) {
                    it.digitalSessionDate = digitalContSessionDate
                    it.digitalStartTime = digitalContSessionstartTime
                }

                // As for the session itself, an occurrence's end time is paired with that
                // occurrence's own date.
                if (it.endTime.isNotEmpty()) {
                    val sessionContEndDatTime = "${it.sessionDate} ${it.endTime}"
                    val digitalContSessionendTime =
                            serverToLocal(
                                    sessionContEndDatTime,
                                    DateFormat.DateFormat13.value, DateFormat.TimeFormat1.value,
                                    sessionDetailInfo.timezone
                            )
                    if (digitalContSessionendTime.isNotEmpty())
                        it.digitalEndTime = digitalContSessionendTime
                }
            }
        }

        return sessionDetailInfo
    }

    /**
     * The timezone and start time come from the caller rather than from the series entry, and only
     * the date is converted. With an empty result, digitalSessionDate keeps its earlier value.
     */
    fun setDataIfDigitalLocation(
            session: SessionSeriesInfo,
            siteTimezone: String,
            sessionStartTime: String
    ): SessionSeriesInfo {
        val sessionDatTime = "${session.sessionDate} $sessionStartTime"
        val digitalSessionDate =
                serverToLocal(
                        sessionDatTime,
                        DateFormat.DateFormat13.value,
                        DateFormat.DateFormat2.value,
                        siteTimezone
                )

        if (digitalSessionDate.isNotEmpty()) {
            session.digitalSessionDate = digitalSessionDate
        }
        return session
    }

    /**
     * The timezone here may be null. The let calls then give null, the checks below fail and
     * nothing is written. No end time is converted for visit history.
     */
    fun setDataIfDigitalLocation(visitHistoryInfo: VisitHistoryInfo): VisitHistoryInfo {
        val sessionDatTime = "${visitHistoryInfo.date} ${visitHistoryInfo.time}"
        val digitalSessionDate =
                visitHistoryInfo.timezone?.let {
                    serverToLocal(
                            sessionDatTime, DateFormat.DateFormat13.value,
                            DateFormat.DateFormat2.value, it
                    )
                }
        val digitalSessionstartTime =
                visitHistoryInfo.timezone?.let {
                    serverToLocal(
                            sessionDatTime, DateFormat.DateFormat13.value,
                            DateFormat.TimeFormat1.value, it
                    )
                }
        val digitalTimeZone =
                TimeZone.getDefault().getDisplayName(Locale.ENGLISH).getAcronyms()

        // isNullOrEmpty covers both a missing timezone and an empty conversion.
        if (!digitalSessionDate.isNullOrEmpty() && !digitalSessionstartTime.isNullOrEmpty() && digitalTimeZone.isNotEmpty()) {
            visitHistoryInfo.digitalSessionDate = digitalSessionDate
            visitHistoryInfo.digitalStartTime = digitalSessionstartTime
            visitHistoryInfo.digitalTimeZone = digitalTimeZone
        }

        if (digitalSessionDate != null) {
            if (digitalSessionDate.isNotEmpty()) {
                if (digitalSessionstartTime != null) {
                    if (digitalSessionstartTime.isNotEmpty()) {
                        if (digitalTimeZone.isNotEmpty()) {
                            visitHistoryInfo.digitalSessionDate = digitalSessionDate
                            visitHistoryInfo.digitalStartTime = digitalSessionstartTime
                            visitHistoryInfo.digitalTimeZone = digitalTimeZone
                        }
                    }
                }
            }
        }
        return visitHistoryInfo
    }

    /**
     * Same start conversion as the other overloads, with three differences: the time is formatted
     * with TimeFormat2 instead of TimeFormat1, the zone comes from the timeZone field, and no end
     * time is handled.
     */
    fun setDataIfDigitalLocationFeedBack(lastAttendanceFeedbackInfo: LastAttendanceFeedbackInfo): LastAttendanceFeedbackInfo {
        val sessionDatTime =
                "${lastAttendanceFeedbackInfo.sessionDate} ${lastAttendanceFeedbackInfo.startTime}"
        val digitalSessionDate =
                serverToLocal(
                        sessionDatTime, DateFormat.DateFormat13.value,
                        DateFormat.DateFormat2.value, lastAttendanceFeedbackInfo.timeZone
                )
        val digitalSessionstartTime =
                serverToLocal(
                        sessionDatTime, DateFormat.DateFormat13.value,
                        DateFormat.TimeFormat2.value, lastAttendanceFeedbackInfo.timeZone
                )
        val digitalTimeZone =
                TimeZone.getDefault().getDisplayName(Locale.ENGLISH).getAcronyms()
        if (digitalSessionDate.isNotEmpty() &&
                digitalSessionstartTime.isNotEmpty() &&
                digitalTimeZone.isNotEmpty()
        ) {
            lastAttendanceFeedbackInfo.digitalSessionDate = digitalSessionDate
            lastAttendanceFeedbackInfo.digitalStartTime = digitalSessionstartTime
            lastAttendanceFeedbackInfo.digitalTimeZone = digitalTimeZone
        }
        return lastAttendanceFeedbackInfo
    }

    /**
     * Same steps as the SessionInfo overload, applied to an instructor's upcoming session.
     */
    fun setDataIfDigitalLocation(upcomingSession: UpcomingInstructorSessions): UpcomingInstructorSessions {
        val sessionDatTime = "${upcomingSession.sessionDate} ${upcomingSession.startTime}"
        val digitalSessionDate =
                serverToLocal(
                        sessionDatTime,
                        DateFormat.DateFormat13.value,
                        DateFormat.DateFormat2.value,
                        upcomingSession.timezone
                )
        val digitalSessionstartTime =
                serverToLocal(
                        sessionDatTime,
                        DateFormat.DateFormat13.value,
                        DateFormat.TimeFormat1.value,
                        upcomingSession.timezone
                )
        val digitalTimeZone =
                TimeZone.getDefault().getDisplayName(Locale.ENGLISH).getAcronyms()
        if (digitalSessionDate.isNotEmpty() &&
                digitalSessionstartTime.isNotEmpty() &&
                digitalTimeZone.isNotEmpty()
        ) {
            upcomingSession.digitalSessionDate = digitalSessionDate
            upcomingSession.digitalStartTime = digitalSessionstartTime
            upcomingSession.digitalTimeZone = digitalTimeZone
        }

        if (upcomingSession.endTime.isNotEmpty()) {
            val sessionEndDatTime = "${upcomingSession.sessionDate} ${upcomingSession.endTime}"
            val digitalSessionendTime =
                    serverToLocal(
                            sessionEndDatTime,
                            DateFormat.DateFormat13.value, DateFormat.TimeFormat1.value,
                            upcomingSession.timezone
                    )
            if (digitalSessionendTime.isNotEmpty())
                upcomingSession.digitalEndTime = digitalSessionendTime
        }
        return upcomingSession
    }


    /**
     * Reads only the digital fields, so they must already have been set by
     * setDataIfDigitalLocation(session), and both strings are parsed with DateFormat13. The first
     * value is true only when overTime is at most 0, the adjusted end difference is above 0 and
     * zoomJoinURL is non-empty. The second is true only when overTime is in 1..60, and the third
     * only when it is above 60. At most one of the three is true.
     */
    fun getLiveSessionStatus(session: SessionInfo): Triple<Boolean, Boolean, Boolean> {
        val sessionStartDateTime = "${session.digitalSessionDate} ${session.digitalStartTime}"
        val sessionEndDateTime = "${session.digitalSessionDate} ${session.digitalEndTime}"
        val overTime =
                sessionStartDateTime.calculateTimeDifference(
                        true, true, DateFormat.DateFormat13.value
                )
        // Example: overTime 30 gives (false, true, false). overTime 61 fails both tests and gives
        // (false, false, true).
        return if (overTime in 1..60)
            Triple(false, true, false)
        else if (overTime <= 0) {
            // An end that comes before the start on the same date belongs to the next day.
            val complete =
                    sessionEndDateTime.calculateTimeDifference(
                            true, true, DateFormat.DateFormat13.value
                    ).let { if (it < overTime) it + 24 * 60 else it }
            // Example: with overTime -10, an end difference of -1330 is lower than -10, so it
            // becomes -1330 + 1440 = 110. That is above 0, so the result is (true, false, false)
            // when zoomJoinURL is set and all false otherwise.
            if (complete > 0) {
                if (session.zoomJoinURL.isEmpty()) {
                    Triple(false, false, false)
                } else {
                    Triple(true, false, false)
                }
            } else {
                // An adjusted end difference of 0 or less gives all false, even when a join URL
                // exists.
                Triple(false, false, false)
            }
        } else
            Triple(false, false, true)
    }
}
