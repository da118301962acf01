/*
 * Turns a failed network call into a NetworkResponseErrorInfo holding an error-type ordinal and a
 * message. A JSON error body is parsed first, then a missing connection ends the mapping early,
 * and then the error code picks the type. Codes 500–502, 504, 401 and 4003 map to LogOut, 4001 to
 * NoData, and every other code to LogicalError. Most messages come from string resources read
 * through OFSApplication.context.
 */
package com.solvilin.client.data.response

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.solvilin.client.OFSApplication
import com.solvilin.client.R

fun getNetworkErrorInfo(
    code: Int = 0,
    message: String = "",
    isInternet: Boolean = true,
    apiType: Int = -1,
    errorBody: String = ""
): NetworkResponseErrorInfo {
    var errorCode = code
    var errorMessage: String? = message
    // A non-empty errorBody that parses overrides both code and message with the parsed ErrorInfo values.
    if (errorBody.isNotEmpty()) {
        // A malformed body is caught as JsonParseException and gives null, so the code and message
        // passed in are kept.
        val error: ErrorInfo? = try {
            Gson().fromJson<ErrorInfo>(errorBody, ErrorInfo::class.java)
        } catch (e: JsonParseException) {
            null
        }
        if (error != null) {
            errorCode = error.errorCode
            errorMessage = error.message
        }
    }
    // This check comes after parsing but uses none of the parsed values; the result keeps only the
    // type and apiType.
    if (!isInternet) {
        return NetworkResponseErrorInfo(
            errorType = NetworkResponseErrorType.NoConnection.ordinal,
            apiType = apiType
        )
    }
    return when (errorCode) {
        // 503 is not in this list, so a 503 falls through to the else branch.
        500, 501, 502, 504 -> NetworkResponseErrorInfo(
            errorType = NetworkResponseErrorType.LogOut.ordinal,
            message = (OFSApplication.context?.resources?.getString(R.string.errorMaintenanceOnlineSoon).toString())
        )
        401 ->
            NetworkResponseErrorInfo(
                errorType = NetworkResponseErrorType.LogOut.ordinal,
                message = errorMessage
            )
        // Apart from NoConnection, this is the only result that carries apiType.
        4001 -> NetworkResponseErrorInfo(
            errorType = NetworkResponseErrorType.NoData.ordinal,
            apiType = apiType,
            message = errorMessage
        )
        4003 -> NetworkResponseErrorInfo(
            errorType = NetworkResponseErrorType.LogOut.ordinal,
            message = (OFSApplication.context?.resources?.getString(R.string.errorSessionExpired).toString())
        )
        // The override applies only to sign-up calls; any other apiType keeps the server's
        // message.
        4006 -> {
            if (apiType == ApiType.SignUp.ordinal)
                errorMessage =
                    OFSApplication.context?.resources?.getString(R.string.noSignUpError1)
            NetworkResponseErrorInfo(
                errorType = NetworkResponseErrorType.LogicalError.ordinal,
                message = errorMessage.toString()
            )
        }
        4007 -> {
            if (apiType == ApiType.SignUp.ordinal)
                errorMessage =
                    OFSApplication.context?.resources?.getString(R.string.noSignUpError2)
            NetworkResponseErrorInfo(
                errorType = NetworkResponseErrorType.LogicalError.ordinal,
                message = errorMessage.toString()
            )
        }
        else -> {
            // These checks test the original message parameter, not errorMessage. So text that
            // came from a parsed body never matches them; for example, code 0 with
            // "java.net.ConnectException: refused" gives the timeout string.
            if (message.contains("java.net.SocketTimeoutException") || message.contains("java.net.ConnectException") || message.contains(
                            "java.net.UnknownHostException"
                        )
            ) {
                NetworkResponseErrorInfo(
                    errorType = NetworkResponseErrorType.LogicalError.ordinal,
                    message = (OFSApplication.context?.resources?.getString(R.string.errorRequestTimedOut).toString())
                )
            } else {
                // When nothing matches, errorMessage passes through unchanged and may be null.
                if (message.contains("com.google.gson.JsonSyntaxException"))
                    NetworkResponseErrorInfo(
                        errorType = NetworkResponseErrorType.LogicalError.ordinal,
                        message = (OFSApplication.context?.resources?.getString(R.string.errorJsonParsing).toString())
                    )
                else
                    NetworkResponseErrorInfo(
                        errorType = NetworkResponseErrorType.LogicalError.ordinal,
                        message = errorMessage
                    )
            }
        }
    }
}
