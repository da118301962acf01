package com.solvilin.client.view.callbacks

/** Told by a filter sheet's rows that the option [id] was checked or unchecked. */
interface SessionListFiltersListener {
    /**
     * One call per toggle, so the screen must keep the running set of options itself.
     */
    fun onSelectedFilters(isChecked: Boolean, id: String)
}
