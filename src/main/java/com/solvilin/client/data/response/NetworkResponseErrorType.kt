package com.solvilin.client.data.response

/**
 * The error kinds getNetworkErrorInfo sorts answers into; screens get the ordinal.
 */
enum class NetworkResponseErrorType { NoConnection, LogicalError, NoData, LogOut }
