package com.solvilin.client.data.response

/**
 * Name and HTML text of one policy, shown on the policy details screen.
 */
data class PolicyDetailsTextInfo(
    var policyName: String = "",
    var policyContent: String = "",
    var lastUpdatedDate: String = ""
)
