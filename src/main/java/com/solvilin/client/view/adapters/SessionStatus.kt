/*
 * Names the server's session status strings, all in lower case, as enum constants.
 */
package com.solvilin.client.view.adapters

/**
 * The state of a session as a whole; [value] is the sessionStatus string the server sends
 * (compared in lower case).
 */
enum class SessionStatus(val value: String) {
    Open("open"), Waitlist("waitlist"), Full("full"), Closed("closed"), Cancelled("cancelled"), Complete("complete")
}
