package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A design a gift card can be sent with: its id (a gift card's defaultDesignID names one) and
 * picture.
 */
data class CardDesigns(var designID: String = "", var image: String = "") : Serializable
