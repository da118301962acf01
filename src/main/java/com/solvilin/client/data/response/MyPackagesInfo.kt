/*
 * Holds one package subscription's details in read-only properties, with dates kept as unparsed
 * strings and credit allocations as a list.
 */
package com.solvilin.client.data.response

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of an instance also writes the activeCreditAllocationDetails list, so every
 * CreditAllocationInfo in it must be Serializable or writing fails; the generated equals compares
 * that list by content.
 */
data class MyPackagesInfo(
    val packageID: String,
    val packageName: String,
    val packageSubscriptionID: String,
    val packageDescription: String,
    val packageType: String,
    val siteName: String,
    val amount:Double,
    val cmsAccess:Boolean,
    val introOffer:Boolean,
    val sharedFriends: String,
    val packageStatus: String,
    val scheduledStatus: String,
    val nextBillingDate: String,
    val nextBillingAmount:Double,
    val suspensionEnd: String,
    val cancellationDate: String,
    val expirationDate: String,
    val suspensionAvailable: Boolean,
    val creditsRemaining:Int,
    val siteID: String,
    val packageCategory: String,
    val sessionType: String,
    val packageStatusMsg: String,
    val packageAgreementAccepted: Boolean,
    val cancellationEnabled: Boolean,
    val endDateLabel: String,
    val packageStartDate: String,
    val earliestCancelDate: String,
    val activeCreditAllocationDetails: ArrayList<CreditAllocationInfo>,
    val packageFirstUseDate: String,
) : Serializable
