package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A policy still waiting for the member's acceptance; the login flow stores the pending list as
 * JSON under "pendingPolicies" and opens the policies screen while it is not empty.
 */
data class Policies(
    var policyID: String = "",
    var policyName: String = ""
) : Serializable
