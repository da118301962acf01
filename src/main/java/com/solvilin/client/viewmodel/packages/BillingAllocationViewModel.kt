/*
 * Fetches one membership's billing details. The caller gives the subscription and site ids, which
 * are not read from the preferences. sendForResponse is handed the loading and error LiveData and
 * a callback that stores the result.
 */
package com.solvilin.client.viewmodel.packages

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.PackageMembershipDetailsInfo
import com.solvilin.client.viewmodel.sendForResponse

/**
 * A membership's billing schedule: its coming bills and its credit allocations.
 */
class BillingAllocationViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * This is nullable and the callback stores its result as it is, so observers of
     * membershipDetailsLiveData can receive null and must handle it.
     */
    private val membershipDetailsData = MutableLiveData<PackageMembershipDetailsInfo?>()
    val membershipDetailsLiveData: LiveData<PackageMembershipDetailsInfo?> = membershipDetailsData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    /**
     * Each reply replaces the stored details, so when calls overlap the last callback to run
     * decides what is shown.
     */
    fun getPackageMembershipDetails(packageSubscriptionID: String, siteID: String) {
        getRepository.getPackageMembershipDetails(packageSubscriptionID, siteID)
            .sendForResponse(_isViewLoading, _onMessageError) { membershipDetailsData.value = it }
    }
}
