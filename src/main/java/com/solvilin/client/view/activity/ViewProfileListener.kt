/*
 * Callback for taps on the profile menu, identified only by the row's label text.
 */
package com.solvilin.client.view.activity

/**
 * Told which profile menu row was tapped, by its label.
 */
interface ViewProfileListener {
    fun onClickItem(itemName: String)
}
