/*
 * Holds the full detail of one package: its pricing, billing, renewal, agreement text, status and
 * credit allocation lists, all as immutable constructor properties. It implements Serializable, so
 * Java serialization writes every field, including the elements of the three lists when they are
 * non-null.
 */
package com.solvilin.client.data.response

import java.io.Serializable

/**
 * The generated equals, hashCode and copy cover every property here. The first group of properties
 * is non-null and must always be supplied, while from sharedFriends onward most properties accept
 * null.
 */
data class PackageDetailedInfo(
    val packageID: String,
    val packageName: String,
    val packageDescription: String,
    val packageType: String,
    val creditApplied: String,
    val sharedLocations: Boolean,
    val siteName: String,
    val amount: Double,
    val discount: Double,
    val setupFee: Double,
    val billingCycle: String,
    val earliestCancel: String,
    val expirationPeriod: String,
    val introOffer: Boolean,
    val autoRenew: Boolean,
    val autoRenewDescription: String,
    val autoRenewControl: Boolean,
    val autoRenewDefault: Boolean,
    val packageAgreement: Boolean,
    val packageAgreementText: String,
    val sharedPackage: Boolean,
    val sharedFriends: String?,
    val packageStatus: String,
    val packageStatusMsg: String?,
    val scheduledStatus: String?,
    val nextBillingDate: String?,
    val nextBillingAmount: Double?,
    val suspensionEnd: String?,
    val cancellationDate: String?,
    val suspensionAvailable: Boolean?,
    val expirationDate: String?,
    val creditsRemaining: Int?,
    val cancellationEnabled:Boolean?,
    val endDateLabel:String?,
    val packageStartDate:String?,
    val earliestCancelDate:String?,
    val nextBillingDetails:ArrayList<NextBillingDetailInfo>?,
    val activeCreditAllocationDetails:ArrayList<CreditAllocationInfo>? ,
    val upcomingCreditAllocationDetails:ArrayList<CreditAllocationInfo>? ,
    val packageSubscriptionID: String?,
    val packageFirstUseDate: String?
) : Serializable
