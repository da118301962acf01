package com.solvilin.client.data.response

/**
 * A site where the member's package can also be used.
 */
data class SharedSitesInfo(
    var siteID: String = "",
    var siteName: String = "",
    var siteCity: String = ""
)
