/*
 * Fetches the member's past visits at the current site. getVisitHistory reads the site and client
 * ids from the default preferences, and sendForResponse is handed the loading and error LiveData
 * with a callback that stores the list. Observers read it through visitHistoryLiveData, and each
 * entry carries the attendanceID and siteID that FeedBackViewModel.postFeedBackQuestions sends
 * with a rating.
 */
package com.solvilin.client.viewmodel.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.VisitHistoryInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The member's past visits (sessions and check-ins) at the current site, newest first.
 */
class VisitHistoryViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * getVisitHistory never stores null here, because a null result becomes an empty list.
     */
    private val visitHistoryData = MutableLiveData<ArrayList<VisitHistoryInfo>>()
    val visitHistoryLiveData: LiveData<ArrayList<VisitHistoryInfo>> = visitHistoryData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    fun getVisitHistory() {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // Missing ids go out as empty strings.
        getRepository.getVisitHistory(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        ).sendForResponse(_isViewLoading, _onMessageError) { visitHistoryData.value = it ?: ArrayList() }
    }
}
