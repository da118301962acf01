/*
 * Loads the member's visit figures when getStats is called. The site and client ids come from the
 * default preferences, the repository request goes through send together with the loading and
 * error LiveData, and the result is stored in statsData for observers of statsLiveData.
 */
package com.solvilin.client.viewmodel.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.StatsInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.send

/**
 * The member's visit figures (lifetime, last 30 days, locations, instructors, last 12 months),
 * which the server counts from the member's visits.
 */
class StatsViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * This holds a nullable StatsInfo, so the callback's result is stored as it is, null included,
     * and observers must handle null.
     */
    private val statsData = MutableLiveData<StatsInfo?>()
    val statsLiveData: LiveData<StatsInfo?> = statsData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    fun getStats() {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // A missing site or client id is sent as an empty string instead of null.
        getRepository.getStats(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        ).send(_isViewLoading, _onMessageError) { statsData.value = it }
    }
}
