package com.solvilin.client.data.response

/**
 * Names the request an error came from, so a screen can react to one call's failure on its own.
 */
enum class ApiType { SignUp, FavoriteSite, UpdateAutoRenew, CancelMembership }
