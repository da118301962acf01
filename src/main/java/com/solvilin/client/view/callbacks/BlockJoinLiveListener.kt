/*
 * Sessions travel as whole SessionInfo objects for joining and for details. Policies travel as
 * strings: an accepted set to submit, or one id to fetch.
 */
package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.SessionInfo

/**
 * The Block live-session carousel and its policies sheet talk to the tab through this: join a live
 * session, open its details, accept or read its policies, reload when a session goes live, and
 * remember the carousel page.
 */
interface BlockJoinLiveListener {
    fun onJoinLiveClick(session: SessionInfo)
    fun gotoSessionDetail(sessionInfo: SessionInfo)
    fun submitPolicy(policyString: String)
    fun getPolicy(policyID: String)
    fun autoRefresh()
    fun getProgressBarPosition(position: Int)
}
