package com.solvilin.client.data.response

/**
 * Result of a request to delete the member's account, with the server's message.
 */
data class DeleteUserInfo(var message: String = "")
