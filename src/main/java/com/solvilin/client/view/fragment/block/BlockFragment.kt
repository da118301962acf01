/*
 * Gives the Block tabs one shared BlockModuleViewModel and callback-style loading. setUpCall and
 * getContentList store the caller's block and then ask the view model; the observers, attached
 * once in moduleViewModel(), pass each result or error to the block stored last. An error also
 * makes the window accept touch again and shows a toast.
 */
package com.solvilin.client.view.fragment.block

import android.content.Intent
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solvilin.client.R
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.SessionDetailActivity
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.block.BlockModuleViewModel

/** The sections of the Block library tab, in the order they are shown. */
enum class BlockHomeViews { LiveSession, TrainingDay }

/**
 * Base of the Block tabs: loads a module's videos with their filter options, and the member's
 * content lists (bookmarks, completed), answering each through the caller's block. A failed load
 * answers with nothing (empty lists) after a message, so the tab shows its empty state.
 */
open class BlockFragment : Fragment() {

    private var moduleViewModel: BlockModuleViewModel? = null
    private var onModule: ((ArrayList<BlockArticleInfo>, HashMap<String, Any>) -> Unit)? = null
    private var onContentList: ((ContentListInfo) -> Unit)? = null

    /**
     * Creates the view model on first use and attaches the observers only then, so repeated calls
     * never add a second observer; the fragment itself is the lifecycle owner.
     */
    private fun moduleViewModel(): BlockModuleViewModel = moduleViewModel
        ?: ViewModelProvider(this, MyViewModelFactory(requireActivity().application))[BlockModuleViewModel::class.java].also { vm ->
            moduleViewModel = vm
            // The callbacks are read when data arrives, so a newer setUpCall replaces the block
            // that an earlier request would have answered.
            vm.moduleLiveData.observe(this) { onModule?.invoke(it.first, it.second) }
            vm.myContentListLiveData.observe(this) { onContentList?.invoke(it) }
            vm.onMessageError.observe(this) { error ->
                activity?.let {
                    // Clearing FLAG_NOT_TOUCHABLE makes the window accept touches again after any
                    // failure.
                    it.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    // A null error message falls back to the no-internet text.
                    Toast.makeText(it, error.msg ?: resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                }
                // An error whose apiType is getContentList answers the content-list block with an
                // empty ContentListInfo; any other error answers the module block with empty
                // collections.
                if (error.apiType == "getContentList") onContentList?.invoke(ContentListInfo()) else onModule?.invoke(ArrayList(), HashMap())
            }
        }

    /** Loads the module (a Contentful entry id) and answers with its videos and filter options. */
    fun setUpCall(moduleId: String, callback: (ArrayList<BlockArticleInfo>, HashMap<String, Any>) -> Unit) {
        onModule = callback
        moduleViewModel().getModule(requireActivity(), moduleId)
    }

    /** Loads the member's content list for a status (a ContentStatus value). */
    fun getContentList(status: String, callback: (ContentListInfo) -> Unit) {
        onContentList = callback
        moduleViewModel().getContentList(status)
    }

    /** Opens a live session's details. */
    open fun gotoSessionDetail(sessionInfo: SessionInfo) {
        activity?.let {
            val intent = Intent(it, SessionDetailActivity::class.java)
            intent.putExtra("sessionID", sessionInfo.sessionID)
            intent.putExtra("sessionDate", sessionInfo.sessionDate)
            // The session's site comes from the most recently chosen site stored in preferences,
            // not from sessionInfo.
            intent.putExtra("siteID", PreferenceHelper.defaultPrefs(it).getString(PrefConstants.RECENT_SITE_ID, null) ?: "")
            startActivity(intent)
            it.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }
}
