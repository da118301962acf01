package com.solvilin.client.view.callbacks

/** Told by the multiple-booking list which dates (session ids) are now checked. */
interface RecyclerViewClickListener {
    /**
     * The whole checked set arrives each time, not just the change.
     */
    fun onRecyclerClick(list: ArrayList<String>)
}
