package com.solvilin.client.data.response

import java.io.Serializable

/**
 * Which partner services the member's site has switched on (home payload).
 */
data class Integrations(
    var infinity: Boolean = false,
    var evolt: Boolean = false
) : Serializable
