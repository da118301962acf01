package com.solvilin.client.data.response

/**
 * The member's profile fields, in the sections the server groups them in.
 */
data class PropertiesInfo(
    var primaryInfo: ArrayList<PropertiesValue>? = null,
    var secondaryInfo: ArrayList<PropertiesValue>? = null,
    var emergencyInfo: ArrayList<PropertiesValue>? = null,
    var additionalProperties: ArrayList<PropertiesValue>? = null,
    var communicationPreferences: ArrayList<PropertiesValue>? = null
)
