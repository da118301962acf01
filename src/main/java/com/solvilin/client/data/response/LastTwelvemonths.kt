package com.solvilin.client.data.response

/**
 * Sessions the member attended in one month of the last year.
 */
data class LastTwelvemonths(var month: String = "", var sessions: Int = 0)
