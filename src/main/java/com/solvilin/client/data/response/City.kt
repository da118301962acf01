package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A site (studio location) in the site picker; preferredlocation marks the member's favourites.
 */
data class City(
    var id: String = "",
    var name: String = "",
    var country: String = "",
    var preferredlocation: Boolean = false
) : Serializable
