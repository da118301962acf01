package com.solvilin.client.data.response

import java.io.Serializable

/**
 * One of the member's bookings (own or booked for a buddy: buddyID and buddyName are then set).
 * Times are in the site's timezone; the digital* fields are the device-zone copies that
 * SessionUtils.setDataIfDigitalLocation fills.
 */
data class MyBookingInfo(
    var bookingID: String = "",
    var bookingStatus: String = "",
    var sessionID: String = "",
    var sessionName: String = "",
    var sessionDate: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var timezone: String = "",
    var duration: String = "",
    var sessionImage: String = "",
    var sessionLocationType: String = "",
    var digitalLocation: Boolean = false,
    var siteID: String = "",
    var siteName: String = "",
    var roomName: String = "",
    var instructor: String = "",
    var instructorData: ArrayList<InstructorInfo> = ArrayList(),
    var spotID: Int = 0,
    var spotName: String = "",
    var waitlistNumber: Int = 0,
    var creditsRequired: Int = 0,
    var casualRate: Double = 0.0,
    var paymentPending: Boolean = false,
    var buddyID: String = "",
    var buddyName: String = "",
    var digitalSessionDate: String = "",
    var digitalStartTime: String = "",
    var digitalEndTime: String = "",
    var digitalTimeZone: String = "",
    var zoomJoinURL: String = "",
    var address: String = ""
) : Serializable
