package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A policy the member must accept before booking or joining a session. Serializable because the
 * policy sheet receives the list in its arguments Bundle.
 */
data class SessionDetailPolicy(
    var policyID: String = "",
    var policyName: String = "",
    var policyLink: String = ""
) : Serializable
