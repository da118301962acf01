/*
 * Names the package status strings sent by the server as enum constants.
 */
package com.solvilin.client.view.adapters

/**
 * A member's package status; [value] is the packageStatus string the server sends.
 */
enum class PackageStatusType(val value: String) {
    Active("Active"),
    Suspended("Suspended"),
    /**
     * The server string contains a space, unlike the constant's name.
     */
    OnHold("On hold")
}
