package com.solvilin.client.data.response

/**
 * Result of posting a signed package agreement: the id the purchase then refers to.
 */
data class SignatureInfo(var signatureID: String = "")
