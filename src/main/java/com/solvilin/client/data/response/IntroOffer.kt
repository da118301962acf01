/*
 * Holds one package offer's id, name, price and description as a serializable value.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class IntroOffer(var packageID:String,var packageName:String,var packagePrice:Double,var packageDescription:String) : Serializable
