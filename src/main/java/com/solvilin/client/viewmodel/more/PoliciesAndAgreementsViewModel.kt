/*
 * Fetches the policies the member has accepted at the current site. getAcceptedPolicies takes the
 * site and client ids from the default preferences, and sendForResponse is handed the loading and
 * error LiveData with a callback that stores the list for policiesLiveData.
 */
package com.solvilin.client.viewmodel.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.Policies
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The policies and agreements the member has accepted at the current site.
 */
class PoliciesAndAgreementsViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * getAcceptedPolicies never stores null here, because a null result becomes an empty list, so
     * observers see no difference between an empty reply and a missing one.
     */
    private val policiesData = MutableLiveData<ArrayList<Policies>>()
    val policiesLiveData: LiveData<ArrayList<Policies>> = policiesData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    fun getAcceptedPolicies() {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // Missing ids go out as empty strings.
        getRepository.getAcceptedPolicies(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        ).sendForResponse(_isViewLoading, _onMessageError) { policiesData.value = it ?: ArrayList() }
    }
}
