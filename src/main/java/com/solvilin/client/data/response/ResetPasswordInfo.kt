package com.solvilin.client.data.response

/**
 * Reply to a reset-password request; the message is shown to the member.
 */
data class ResetPasswordInfo(var message: String? = null)
