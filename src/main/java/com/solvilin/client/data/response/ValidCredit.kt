package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A package of the member that can pay for a session with its credits. packageType is a
 * PackageType value; a creditsRemaining of 1000 or more means unlimited.
 */
data class ValidCredit(
    var packageID: String = "",
    var packageSubscriptionID: String = "",
    var packageName: String = "",
    var packageType: String = "",
    var packageStatus: String = "",
    var expiryDate: String = "",
    var creditsRemaining: Int = 0
) : Serializable
