package com.solvilin.client.data.response

import java.io.Serializable

/**
 * Details and switches of the member's current site. The site-details request stores the whole
 * reply as JSON under "siteDetailsResponse", and screens read it back from there. The switches
 * turn features on (refer a friend, gift cards, buying packages, booking with a buddy, editing the
 * profile); the
 * android* fields say which app version the site requires.
 */
data class SiteDetailsInfo(
    var siteID: String = "",
    var siteName: String = "",
    var siteLogo: String = "",
    var siteDescription: String = "",
    var siteAddress: String? = "",
    var siteCountry: String = "",
    var siteLatitude: String = "",
    var siteLongitude: String = "",
    var sitePhone: String = "",
    var siteEmail: String = "",
    var siteWebsite: String = "",
    var facebookURL: String = "",
    var instagramURL: String = "",
    var twitterURL: String = "",
    var timezone: String = "",
    var currencyCode: String = "",
    var currencySymbol: String = "",
    var dateFormat: String? = null,
    var is24hourFormat: Boolean = false,
    var digitalLocation: Boolean = false,
    var displaySessionSize: Boolean = false,
    var minimumAge: Int = 0,
    var editProfile: Boolean = false,
    var pendingProperties: Boolean = false,
    var referFriend: Boolean = false,
    var buyGiftCard: Boolean = false,
    var redeemGiftCard: Boolean = false,
    var buyPackage: Boolean = false,
    var bookABuddy: Boolean = false,
    var androidVersion: String = "",
    var androidForceUpdate: Boolean = false,
    var androidUpdateMessage: String? = null
) : Serializable
