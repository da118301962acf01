package com.solvilin.client.data.response

/**
 * Result of posting the account-balance preference; only the server's message is shown.
 */
data class AccountBalancePreferenceInfo(var message: String = "")
