package com.solvilin.client.data.response

/**
 * Result of checking in to a session, with the server's message for the member.
 */
data class CheckInInfo(var message: String = "")
