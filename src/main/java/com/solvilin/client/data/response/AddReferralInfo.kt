package com.solvilin.client.data.response

/**
 * Result of adding a referral at sign-up; only the server's message comes back.
 */
data class AddReferralInfo(var message: String = "")
