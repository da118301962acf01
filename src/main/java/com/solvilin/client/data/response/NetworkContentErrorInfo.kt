package com.solvilin.client.data.response

/**
 * An error from a content (CMS) request: a NetworkErrorType ordinal, the text, and the name of the
 * request that failed (e.g. "getFeeds").
 */
data class NetworkContentErrorInfo(val errorType: Int, val msg: String?, val apiType: String = "")
