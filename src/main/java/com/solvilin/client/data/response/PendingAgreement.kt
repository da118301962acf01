package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A package agreement the member has not signed yet (home payload).
 */
data class PendingAgreement(
    var packageID: String = "",
    var packageName: String = "",
    var packageSubscriptionID: String = "",
    var siteID: String = "",
    var siteName: String = ""
) : Serializable
