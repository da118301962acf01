package com.solvilin.client.data.response

import java.io.Serializable

/**
 * Credits of one session type within a credit allocation; 1000 or more remaining means unlimited.
 */
data class SessionTypeDetailsInfo(
    var sessionTypeName: String = "",
    var creditRemaining: Int = 0,
    var totalCredits: Int = 0
) : Serializable
