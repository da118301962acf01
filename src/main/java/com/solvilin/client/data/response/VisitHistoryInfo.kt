package com.solvilin.client.data.response

import java.io.Serializable

/**
 * One past visit of the member. date and time are in the site's timezone (which may be missing);
 * the digital* fields are the device-zone copies. attendanceStatus is e.g. "Late cancel" or
 * "No show"; sessionFeedback tells whether feedback was given.
 */
data class VisitHistoryInfo(
    var attendanceID: String = "",
    var siteID: String = "",
    var siteName: String = "",
    var roomName: String = "",
    var visitDescription: String = "",
    var date: String = "",
    var time: String = "",
    var timezone: String? = null,
    var sessionImage: String = "",
    var instructorName: String = "",
    var instructorData: ArrayList<InstructorInfo> = ArrayList(),
    var attendanceStatus: String = "",
    var attendanceType: String = "",
    var sessionFeedback: String = "",
    var creditsRequired: Int = 0,
    var casualRate: Double = 0.0,
    var digitalSessionDate: String = "",
    var digitalStartTime: String = "",
    var digitalTimeZone: String = ""
) : Serializable
