/*
 * Each constant carries the display text, value, meant for a challenge log entry's action field.
 */
package com.solvilin.client.challenges.data.network

/**
 * Names of the member actions logged for challenges.
 */
enum class Actions(val value: String) {
    PackageClick("Package Click"),
    AgreementClick("Agreement Click"),
    CheckoutClick("Checkout Click"),
    EnrollClick("Enroll Click"),
    AutoAllocate("Auto Allocate"),
    BackClick("Back Click")
}
