/*
 * Fetches the sessions list and its filter options from the studio server for the member's most
 * recent site, publishing each result through its own LiveData. Both requests read the site and
 * client ids from the default preferences at call time, so a change of site takes effect on the
 * next call, and a missing id is sent as an empty string. Both requests hand the same loading and
 * error LiveData to sendForResponse, so a screen that runs both observes one shared loading flag
 * and one error stream.
 */
package com.solvilin.client.viewmodel.classes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.SessionFiltersInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.SessionUtils
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The site's upcoming sessions of one kind ("class" or "workshop"), narrowed by the chosen
 * filters, and what they can be filtered by.
 */
class SessionsViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val sessionsData = MutableLiveData<ArrayList<SessionInfo>>()
    val sessionsLiveData: LiveData<ArrayList<SessionInfo>> = sessionsData

    private val sessionFiltersData = MutableLiveData<SessionFiltersInfo>()
    val sessionFiltersLiveData: LiveData<SessionFiltersInfo> = sessionFiltersData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    /** [filters] maps a SessionFilterType value to the chosen ids, sent comma separated. */
    fun getSessions(sessionType: String, filters: Map<String, List<String>>) {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        val query = HashMap<String, String>()
        // Lists with nothing chosen are dropped, so such a filter is left out of the query instead
        // of being sent empty; for example {"a": ["1", "2"], "b": []} becomes {"a": "1,2"}.
        filters.forEach { (key, ids) -> if (ids.isNotEmpty()) query[key] = ids.joinToString(",") }
        // The result is rebuilt as a new list, with each session passed through
        // SessionUtils.setDataIfDigitalLocation. A null body becomes an empty list, so observers
        // receive an empty list rather than null.
        getRepository.getSessions(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: "",
            sessionType, query
        ).sendForResponse(_isViewLoading, _onMessageError) { list ->
            sessionsData.value = (list ?: arrayListOf()).mapTo(ArrayList()) { SessionUtils.setDataIfDigitalLocation(it) }
        }
    }

    fun getSessionFilters() {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // A null body is published as a default SessionFiltersInfo, so the filters observer never
        // receives null from this call.
        getRepository.getSessionFilters(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        ).sendForResponse(_isViewLoading, _onMessageError) { filters ->
            sessionFiltersData.value = filters ?: SessionFiltersInfo()
        }
    }
}
