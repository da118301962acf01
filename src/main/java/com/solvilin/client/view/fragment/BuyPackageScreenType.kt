/*
 * Gives each way of showing the buy list the string that is passed between screens as its
 * argument.
 */
package com.solvilin.client.view.fragment

/**
 * How the buy list is shown: as the Buy tab (WithTabs) or as a screen of its own with a back
 * button (WithOutTabs); [value] travels in the "buyPackageScreenType" argument.
 */
enum class BuyPackageScreenType(val value: String) {
    WithTabs("WithTabs"),
    WithOutTabs("WithOutTabs")
}
