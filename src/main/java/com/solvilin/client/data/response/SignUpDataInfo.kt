package com.solvilin.client.data.response

/**
 * The sign-up form as the properties screen shows it: its fields and its policies.
 */
data class SignUpDataInfo(
    var primaryInfo: ArrayList<PropertiesValue>?,
    var policies: ArrayList<Policies>?
)
