package com.solvilin.client.data.response

/**
 * The member created by sign-up; the client id, name, e-mail, site and token are stored right
 * away, so the member is logged in.
 */
data class SignUpInfo(
    var message: String? = null,
    var clientId: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var recentSiteID: String = "",
    var helpEnabled: Boolean = false,
    var accessToken: String = ""
)
