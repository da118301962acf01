/*
 * Each constant carries the display text, value, for a log entry's screen field.
 */
package com.solvilin.client.challenges.data.network

/**
 * Names of the screens a challenge log entry comes from.
 */
enum class AppScreen(val value: String) {
    BuyPackage("Buy Package"),
    PackageAgreement("Package Agreement"),
    Payment("Payment"),
    ChallengeDetail("Challenge Detail")
}
