package com.solvilin.client.data.response

/**
 * The fields a new member fills in at sign-up and the policies they must accept there.
 */
data class SignUpPrimaryInfo(
    var primaryInfo: ArrayList<PropertiesValue>? = null,
    var policies: ArrayList<Policies>? = null
)
