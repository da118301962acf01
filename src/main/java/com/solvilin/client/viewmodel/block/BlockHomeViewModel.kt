/*
 * Loads the Block tab's data in two chained requests: first the home details, then today's live
 * sessions for the same site and client, but only once the home details have come back non-null.
 * Both requests go through send with the same loading and error LiveData. The pair is posted to
 * blockHomeLiveData only at the end of the second call.
 */
package com.solvilin.client.viewmodel.block

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.send

/**
 * The Block library tab's member data: the home details (packages, pending policies) and today's
 * live sessions, delivered together once both have come.
 */
class BlockHomeViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val blockHomeData = MutableLiveData<Pair<HomeInfo, ArrayList<SessionInfo>>>()
    val blockHomeLiveData: LiveData<Pair<HomeInfo, ArrayList<SessionInfo>>> = blockHomeData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    fun getBlockHome() {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        val siteID = prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: ""
        val clientID = prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        // A null home stops here: the live sessions are never requested and nothing is posted.
        getRepository.getHome(siteID, clientID).send(_isViewLoading, _onMessageError) { home ->
            home ?: return@send
            // The ids were read once above, so both requests use the same site and client even if
            // preferences change in between. Null sessions become an empty list, so the pair is
            // still posted.
            getRepository.getLiveSessions(siteID, clientID).send(_isViewLoading, _onMessageError) { sessions ->
                blockHomeData.value = Pair(home, sessions ?: ArrayList())
            }
        }
    }
}
