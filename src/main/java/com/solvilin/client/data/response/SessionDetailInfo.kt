package com.solvilin.client.data.response

import java.io.Serializable

/**
 * Full details of one session, as the session-detail screen and the booking screens after it
 * (spot picking, multiple booking) pass it along as JSON. A continuous session runs on every date
 * of continuousSchedule; resourceMap is the room's map with its bookable spots.
 */
data class SessionDetailInfo(
    var sessionID: String = "",
    var sessionName: String = "",
    var sessionDescription: String = "",
    var sessionDate: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var timezone: String = "",
    var sessionStatus: String = "",
    var sessionLocationType: String = "",
    var siteName: String = "",
    var roomID: String? = "",
    var roomName: String = "",
    var bookingID: String = "",
    var waitlistID: String = "",
    var spotID: Int = 0,
    var casualRate: Double = 0.0,
    var continuousSession: Boolean? = false,
    var continuousSchedule: ContinuousSchedule = ContinuousSchedule(),
    var resourceMap: ResourceMap = ResourceMap(),
    var digitalSessionDate: String = "",
    var digitalStartTime: String = "",
    var digitalEndTime: String = "",
    var digitalTimeZone: String = "",
    var sessionImage: String = "",
    var duration: String = "",
    var instructorData: ArrayList<InstructorInfo> = ArrayList(),
    var sessionLevel: String = "",
    var toBring: String = "",
    var itemsSupplied: String = "",
    var siteAddress: String = "",
    var bookingStatus: String = "",
    var remaining: Int = 0,
    var creditsRequired: Int = 0,
    var waitlistNumber: Int = 0,
    var spotName: String = "",
    var paymentRequired: Boolean = false
) : Serializable {

    /**
     * Date range of a continuous session; endDate is "Unending" when it has no end.
     */
    data class ContinuousSchedule(
        var startDate: String = "",
        var endDate: String = "",
        var scheduleDetail: ArrayList<ScheduleDetail> = ArrayList(),
        var digitalStartDate: String = "",
        var digitalEndDate: String = ""
    ) : Serializable

    /**
     * The room's map image and the spots placed on it.
     */
    data class ResourceMap(
        var resourceImage: String = "",
        var spots: ArrayList<Spot> = ArrayList()
    ) : Serializable
}
