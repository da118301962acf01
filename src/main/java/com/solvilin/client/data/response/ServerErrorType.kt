/*
 * Despite its name, errorType holds display text, not a code: RequestTimeOut's errorType is "The
 * request timed out, please try again".
 */
package com.solvilin.client.data.response

/**
 * Texts for requests that got no usable answer.
 */
enum class ServerErrorType(val errorType: String) {
    RequestTimeOut("The request timed out, please try again"),
    JsonParsingError("The server's answer could not be read"),
    UnknownError("Something went wrong, please try again"),
    ServerNotResponding("The server is not responding")
}
