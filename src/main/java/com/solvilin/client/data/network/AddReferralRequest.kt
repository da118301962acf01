package com.solvilin.client.data.network

/**
 * Body of the add-referral request: who referred the member who just signed up at this site.
 */
data class AddReferralRequest(var siteID: String, var referralID: String?, var clientID: String)
