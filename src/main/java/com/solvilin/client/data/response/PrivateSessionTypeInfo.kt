/*
 * Holds one private session type's details as a Serializable record. The server fields are
 * read-only, while articleName and the four Boolean flags are mutable with defaults.
 */
package com.solvilin.client.data.response

import java.io.Serializable

/**
 * Callers may omit the trailing vars; articleName then starts as an empty string but may later be
 * set to null.
 */
data class PrivateSessionTypeInfo(
    val templateID: String, val sessionName: String, val sessionDescription: String,
    val sessionTypeName: String, val duration: String, val casualRate: Double,
    val creditsRequired: Int, val paymentRequired: Boolean, val sessionTypeID: String,
    val siteName: String, val roomName: String, var articleName: String? = "",
    var isFirstTimeCheckClicked: Boolean = false, var isPrivateSessionTypeSelected: Boolean = false,
    var isSelectedCheckValue: Boolean = false, var clicked: Boolean = false
) : Serializable
