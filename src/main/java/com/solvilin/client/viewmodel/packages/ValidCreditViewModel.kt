/*
 * Fetches, for one session, the member's packages whose credits can pay for it, using the site and
 * client IDs saved in the default preferences. getValidCredits reads those IDs each time it runs,
 * so it sees whatever login and site selection last stored. Results go to validCreditsLiveData and
 * failures go to onMessageError.
 */
package com.solvilin.client.viewmodel.packages

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The member's packages whose credits can pay for a session.
 */
class ValidCreditViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val validCreditsData = MutableLiveData<ArrayList<ValidCredit>>()
    val validCreditsLiveData: LiveData<ArrayList<ValidCredit>> = validCreditsData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    fun getValidCredits(sessionID: String) {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // A missing site or client ID is sent as an empty string and is not caught locally, so any
        // rejection arrives through _onMessageError. A null list is posted as an empty one.
        getRepository.getValidCredits(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: "",
            sessionID
        ).sendForResponse(_isViewLoading, _onMessageError) { validCreditsData.value = it ?: ArrayList() }
    }
}
