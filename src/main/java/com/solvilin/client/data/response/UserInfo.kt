package com.solvilin.client.data.response

/**
 * The member who just logged in, with what the login flow must still ask of them: a new
 * password (passwordReset), policies to accept (pendingPolicies, kept as JSON under
 * "pendingPolicies") and missing custom properties (pendingProperties).
 */
data class UserInfo(
    var clientID: String = "",
    var memberID: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var phone: String = "",
    var profileImage: String = "",
    var barcode: String = "",
    var recentSiteID: String = "",
    var siteName: String = "",
    var accessToken: String = "",
    var helpEnabled: Boolean = false,
    var passwordReset: Boolean = false,
    var pendingPolicies: ArrayList<Policies> = ArrayList(),
    var pendingProperties: Boolean = false
)
