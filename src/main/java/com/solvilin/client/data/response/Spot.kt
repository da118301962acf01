package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A bookable spot on a room map. spotPosition is a CSS-like string ("top:12%;left:40%;width:30px;
 * height:30px") that the spot screen splits into spotTop, spotLeft, spotWidth and spotHeight;
 * spotTag is the spot's index among the map's buttons. status is a SpotStatus value.
 */
data class Spot(
    var spotID: String = "",
    var spotLabel: String = "",
    var status: String = "",
    var spotPosition: String = "",
    var spotTop: String? = null,
    var spotLeft: String? = null,
    var spotWidth: String? = null,
    var spotHeight: String? = null,
    var spotTag: Int = 0
) : Serializable
