package com.solvilin.client.data.response

/**
 * An error for the screen: errorType is a NetworkErrorType ordinal, msg the text to show.
 */
data class NetworkErrorInfo(val errorType: Int, val msg: String?)
