package com.solvilin.client.data.response

import java.io.Serializable

/**
 * One credit period of a package: the dates it is valid (DateFormat2) and the credits per session
 * type.
 */
data class CreditAllocationInfo(
    var creditValidityStartDate: String = "",
    var creditValidityEndDate: String = "",
    var sessionTypeDetails: ArrayList<SessionTypeDetailsInfo> = ArrayList()
) : Serializable
