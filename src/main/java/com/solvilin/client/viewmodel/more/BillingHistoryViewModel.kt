/*
 * Fetches the member's past payments at the current site. getBillingHistory reads the site and
 * client ids from the default preferences and passes them to the repository. sendForResponse is
 * handed the loading and error LiveData and a callback that stores the list. Observers read the
 * list through billingHistoryLiveData and the request state through isViewLoading and
 * onMessageError.
 */
package com.solvilin.client.viewmodel.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.BillingHistoryInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The member's past payments at the current site, newest first.
 */
class BillingHistoryViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * getBillingHistory never stores null here, because a null result becomes an empty list, so
     * observers can iterate without a null check.
     */
    private val billingHistoryData = MutableLiveData<ArrayList<BillingHistoryInfo>>()
    val billingHistoryLiveData: LiveData<ArrayList<BillingHistoryInfo>> = billingHistoryData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    fun getBillingHistory() {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // A missing site or client id goes out as an empty string.
        getRepository.getBillingHistory(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        ).sendForResponse(_isViewLoading, _onMessageError) { billingHistoryData.value = it ?: ArrayList() }
    }
}
