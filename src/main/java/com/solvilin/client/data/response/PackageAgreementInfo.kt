package com.solvilin.client.data.response

/**
 * The agreement of a package, as HTML shown before the member signs it.
 */
data class PackageAgreementInfo(var agreementContent: String = "")
