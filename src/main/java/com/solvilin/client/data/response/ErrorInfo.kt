package com.solvilin.client.data.response

/**
 * The JSON body of an HTTP error answer (e.g. 401 with errorCode 4003 when the session is gone).
 */
data class ErrorInfo(var errorCode: Int = 0, var message: String = "")
