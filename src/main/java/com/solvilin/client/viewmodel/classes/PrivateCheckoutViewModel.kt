/*
 * Fetches the policies tied to one private session template, for the stored site and client, and
 * posts them to policiesLiveData. The request goes through sendForResponse with the loading and
 * error LiveData, and the template id is passed through unchanged.
 */
package com.solvilin.client.viewmodel.classes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/** The policies the member must still accept before booking a private session type. */
class PrivateCheckoutViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val policiesData = MutableLiveData<ArrayList<SessionDetailPolicy>>()
    val policiesLiveData: LiveData<ArrayList<SessionDetailPolicy>> = policiesData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    fun getPrivatePolicies(templateID: String) {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // A null reply is posted as an empty list, so an empty list may mean either no policies or
        // no data. A missing site or client id is sent as an empty string.
        getRepository.getPrivatePolicies(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: "",
            templateID
        ).sendForResponse(_isViewLoading, _onMessageError) { policiesData.value = it ?: arrayListOf() }
    }
}
