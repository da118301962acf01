/*
 * Holds the exact strings passed to the view model; the shown screens send Removed only as an
 * update, never as a list filter.
 */
package com.solvilin.client.view.activity.cms

/**
 * The member's status for a content item, as sent to the server with an update and used to ask
 * for the member's lists (added to My List, completed, in progress).
 */
enum class ContentStatus(val value: String) {
    Added("added"),
    Removed("removed"),
    Completed("completed"),
    InProgress("inProgress"),
    Viewed("viewed")
}
