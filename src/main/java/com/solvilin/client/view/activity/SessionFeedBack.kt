/*
 * Maps the server's sessionFeedback text to the two rating states a past visit can have.
 */
package com.solvilin.client.view.activity

/**
 * Whether a past visit has been rated ([value] is the sessionFeedback the server sends): pending
 * offers the rate button, complete shows the feedback as received.
 */
enum class SessionFeedBack(val value: String) {
    Pending("pending"),
    Complete("complete")
}
