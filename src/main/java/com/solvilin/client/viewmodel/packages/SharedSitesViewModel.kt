/*
 * Loads the sites where one package may be used and publishes them, with loading and error state,
 * as read-only LiveData for a screen to observe. getLocations passes the repository call to
 * sendForResponse along with the two state holders, and its callback replaces the whole list. A
 * null answer becomes an empty list, so observers never receive null.
 */
package com.solvilin.client.viewmodel.packages

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.SharedSitesInfo
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The sites a shared package can be used at.
 */
class SharedSitesViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val sharedSitesData = MutableLiveData<ArrayList<SharedSitesInfo>>()
    fun getShareSitesLiveData(): LiveData<ArrayList<SharedSitesInfo>> = sharedSitesData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    fun getOnMessageError(): LiveData<NetworkResponseErrorInfo> = _onMessageError

    fun getLocations(packageID: String) {
        // Each call posts a fresh list and does not append to the old one, so calling it for
        // another package replaces the previous sites.
        getRepository.getSharedSites(packageID)
            .sendForResponse(_isViewLoading, _onMessageError) { sharedSitesData.value = it ?: ArrayList() }
    }
}
