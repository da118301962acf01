package com.solvilin.client.data.response

import java.io.Serializable

/**
 * One session of the schedule. The server gives sessionDate, startTime and endTime in the site's
 * timezone; SessionUtils.setDataIfDigitalLocation fills the digital* fields with the same moment
 * in the device's zone. digitalSessionType ("Live", "Upcoming", "WithinOneHour") is set by the
 * screens that list live sessions. Everything has a default so Gson keeps it when a key is absent.
 */
data class SessionInfo(
    var sessionID: String = "",
    var sessionName: String = "",
    var sessionDate: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var timezone: String = "",
    var duration: String = "",
    var sessionImage: String = "",
    var sessionType: String = "",
    var sessionTypeID: String = "",
    var sessionLocationType: String = "",
    var sessionStatus: String = "",
    var bookingStatus: String = "",
    var bookingID: String = "",
    var instructor: String = "",
    var instructorData: ArrayList<InstructorInfo> = ArrayList(),
    var roomName: String = "",
    var remaining: Int = 0,
    var waitlistNumber: Int = 0,
    var spotID: Int = 0,
    var spotName: String = "",
    var creditsRequired: Int = 0,
    var casualRate: Double = 0.0,
    var paymentRequired: Boolean = false,
    var paymentPending: Boolean = false,
    var zoomJoinURL: String = "",
    var digitalSessionType: String = "",
    var digitalSessionDate: String = "",
    var digitalStartTime: String = "",
    var digitalEndTime: String = "",
    var digitalTimeZone: String = ""
) : Serializable
