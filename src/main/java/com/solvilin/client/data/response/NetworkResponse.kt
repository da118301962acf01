package com.solvilin.client.data.response

/**
 * The envelope of every studio server answer: success with its data, or an errorCode (4000 logic
 * error, 4001 no data, 4003 session expired, ...) with a message to show.
 */
data class NetworkResponse<T>(
    var success: Boolean = false,
    var data: T? = null,
    var errorCode: Int? = null,
    var message: String? = null
)
