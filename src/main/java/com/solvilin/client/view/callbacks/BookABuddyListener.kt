/*
 * The sheet passes the full linked account, so the screen needs no lookup before unlinking it.
 */
package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.LinkedAccountsInfo

/**
 * Told by the buddy sheet what the member chose: unlinking the given linked account.
 */
interface BookABuddyListener {
    fun onUnLinkBuddy(linkAccountsInfo: LinkedAccountsInfo)
}
