/*
 * Lets a tab's fragment ask the tab screen to open another tab.
 */
package com.solvilin.client.view.callbacks

/**
 * Implemented by the tab screen, so that a tab's fragment can open another tab by its title
 * string (R.string.buy, R.string.sessions, ...).
 */
interface SwitchFragmentListener {
    fun navigateBottomBar(tabTitle: Int)
}
