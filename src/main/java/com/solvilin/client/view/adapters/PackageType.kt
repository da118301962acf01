/*
 * Names the server's package type strings as enum constants.
 */
package com.solvilin.client.view.adapters

/**
 * The kinds of package; [value] is the packageType (or type) string the server sends.
 */
enum class PackageType(val value: String) {
    /**
     * The value contains a space, so compare against value, not name.
     */
    SessionPackage("Session Package"),
    Membership("Membership")
}
