package com.solvilin.client.data.response

/**
 * Reply to saving the member's properties.
 */
data class UpdatePropertiesInfo(var message: String? = null)
