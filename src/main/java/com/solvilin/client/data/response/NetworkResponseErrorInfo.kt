/*
 * Holds an error as two ordinals and a text.
 */
package com.solvilin.client.data.response

/**
 * An error made by getNetworkErrorInfo: a NetworkResponseErrorType ordinal, the ApiType ordinal of
 * the request (-1 when not kept) and the text, which screens read as errorDescription.
 */
data class NetworkResponseErrorInfo(val errorType: Int, val apiType: Int = -1, val message: String? = null) {
    /**
     * Returns message on each read, so it is null when message is null.
     */
    val errorDescription: String? get() = message
}
