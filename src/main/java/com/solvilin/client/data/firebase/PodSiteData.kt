package com.solvilin.client.data.firebase

/**
 * A pod site's document as stored in Firebase. Every field has a default so the document can be
 * mapped onto a no-argument instance. colors and darkColors map colour names (e.g. "primaryColor",
 * "darkModePrimaryColor") to hex strings.
 */
data class PodSiteData(
    var siteName: String? = null,
    var podCode: String? = null,
    var regionName: String? = null,
    var darkMode: Boolean? = false,
    var colors: HashMap<String, Any> = HashMap(),
    var darkColors: HashMap<String, Any> = HashMap()
)
