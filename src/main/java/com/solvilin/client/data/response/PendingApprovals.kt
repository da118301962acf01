package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A booking request still waiting for the studio's approval (home payload).
 */
data class PendingApprovals(
    var bookingID: String = "",
    var sessionName: String = "",
    var sessionDate: String = "",
    var startTime: String = ""
) : Serializable
