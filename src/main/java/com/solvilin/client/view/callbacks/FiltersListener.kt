package com.solvilin.client.view.callbacks

/** Told by the filter screen's lists which filters (id to name) are now chosen. */
interface FiltersListener {
    /**
     * A LinkedHashMap keeps the entries in insertion order for the screen.
     */
    fun onSelectedFiltersFields(selectedFiltersFieldsFromAdapter: LinkedHashMap<String, String>)
}
