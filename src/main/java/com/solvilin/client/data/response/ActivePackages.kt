package com.solvilin.client.data.response

import java.io.Serializable

/**
 * An active package of the member from the home payload. sessionType lists the session types the
 * package can pay for (callers test it with contains), creditsRemaining what is left to spend.
 */
data class ActivePackages(
    var packageID: String = "",
    var packageName: String = "",
    var packageSubscriptionID: String = "",
    var packageAgreementAccepted: Boolean = false,
    var sessionType: String = "",
    var creditsRemaining: Int = 0
) : Serializable
