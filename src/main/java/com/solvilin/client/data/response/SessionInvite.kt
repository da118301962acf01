package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A session another member invited this member to (home payload).
 */
data class SessionInvite(
    var bookingID: String = "",
    var sessionID: String = "",
    var sessionName: String = "",
    var sessionDate: String = "",
    var startTime: String = "",
    var invitedBy: String = ""
) : Serializable
