/*
 * Immutable serializable record of a package's pricing, billing and display fields; as a data
 * class it gets equals, hashCode, copy and toString over all thirteen properties.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class BuyPackagesInfo(
    val packageID: String,
    val name: String,
    val type: String,
    val category: String,
    val description: String,
    val amount: Double,
    val billingCycle: String,
    val earliestCancel: String,
    val expirationPeriod: String,
    val introOffer: Boolean,
    val validPurchase: Boolean,
    val sortOrder: Int,
    val cmsAccess: Boolean
) : Serializable
