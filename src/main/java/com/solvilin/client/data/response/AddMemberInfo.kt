package com.solvilin.client.data.response

/**
 * Result of registering the member with the AccuroFit service: the id it gave the member.
 */
data class AddMemberInfo(var memberId: Int = 0)
