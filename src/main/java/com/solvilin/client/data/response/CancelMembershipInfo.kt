package com.solvilin.client.data.response

/**
 * Result of cancelling a membership: which package ends and on what date.
 */
data class CancelMembershipInfo(var packageName: String = "", var cancellationDate: String = "")
