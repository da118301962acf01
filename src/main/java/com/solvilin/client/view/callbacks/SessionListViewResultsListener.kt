package com.solvilin.client.view.callbacks

/** Told that a filter sheet's "View results" was tapped, so the sessions are loaded again. */
interface SessionListViewResultsListener {
    /**
     * Carries no data; the screen reloads using the filters it already holds.
     */
    fun onViewResultsClick()
}
