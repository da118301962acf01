package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A package's auto-renew settings, handed from the package screens to the agreement and payment
 * screens: whether it renews, the text shown about it, whether the member may change it and the
 * value it starts with.
 */
data class AutoRenewInfo(
    var autoRenew: Boolean = false,
    var autoRenewDescription: String = "",
    var autoRenewControl: Boolean = false,
    var autoRenewDefault: Boolean = false
) : Serializable
