package com.solvilin.client.data.response

/**
 * A reply that only carries the server's message.
 */
data class MessageInfo(var message: String? = null)
