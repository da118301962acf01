package com.solvilin.client.data.response

import java.io.Serializable

/**
 * Billing and credit allocation of one membership: the coming bills and the current and coming
 * credit allocations (the first active one is the current period).
 */
data class PackageMembershipDetailsInfo(
    var nextBillingDetails: ArrayList<NextBillingDetailInfo> = ArrayList(),
    var activeCreditAllocationDetails: ArrayList<CreditAllocationInfo> = ArrayList(),
    var upcomingCreditAllocationDetails: ArrayList<CreditAllocationInfo> = ArrayList()
) : Serializable
