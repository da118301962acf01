/*
 * Serves the package detail screen. getPackageDetail and getBuyPackageDetail both fill
 * packageDetailedLiveData, so the last reply to arrive decides what is shown. getAutoRenew and
 * getCancelMembership post changes and publish the server's reply to their own LiveData. All four
 * share one loading flag and one error LiveData. The two changes pass an ApiType ordinal to
 * sendForResponse, and the two fetches pass none.
 */
package com.solvilin.client.viewmodel.packages

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ApiType
import com.solvilin.client.data.response.CancelMembershipInfo
import com.solvilin.client.data.response.MessageInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.PackageDetailedInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * A package's details (one the member holds, or one on sale), and the member's changes to a
 * membership: auto-renew on or off, and cancellation. Errors of those changes carry their ApiType.
 */
class PackageDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)
    /**
     * The preferences object is obtained once; getPackageDetail reads the client id from it on
     * every call.
     */
    private val prefs = PreferenceHelper.defaultPrefs(application)

    private val packageDetailedData = MutableLiveData<PackageDetailedInfo>()
    val packageDetailedLiveData: LiveData<PackageDetailedInfo> = packageDetailedData

    private val autorenewDetailedData = MutableLiveData<MessageInfo>()
    val autorenewDetailedLiveData: LiveData<MessageInfo> = autorenewDetailedData

    private val cancelMembershipData = MutableLiveData<CancelMembershipInfo>()
    val cancelMembershipLiveData: LiveData<CancelMembershipInfo> = cancelMembershipData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    fun getPackageDetail(packageSubscriptionID: String, siteID: String) {
        // Only a held package sends the client id. A null result is dropped, so the details
        // already in packageDetailedLiveData stay.
        getRepository.getPackageDetail(packageSubscriptionID, siteID, prefs.getString(PrefConstants.CLIENT_ID, null) ?: "")
            .sendForResponse(_isViewLoading, _onMessageError) { it?.let { packageDetailedData.value = it } }
    }

    /** A package on sale at [siteID]. */
    fun getBuyPackageDetail(packageID: String, siteID: String) {
        // No client id is sent for a package on sale, and null results are dropped here too.
        getRepository.getBuyPackageDetail(packageID, siteID)
            .sendForResponse(_isViewLoading, _onMessageError) { it?.let { packageDetailedData.value = it } }
    }

    fun getAutoRenew(packageSubscriptionID: String, packageID: String, siteID: String, autoRenew: Boolean) {
        // This posts the new setting: the body holds the four values as strings, with autoRenew
        // sent as "true" or "false".
        postRepository.updateAutoRenew(
            hashMapOf(
                "packageSubscriptionID" to packageSubscriptionID,
                "packageID" to packageID,
                "siteID" to siteID,
                "autoRenew" to autoRenew.toString()
            )
        ).sendForResponse(_isViewLoading, _onMessageError, ApiType.UpdateAutoRenew.ordinal) {
            // A null reply is dropped, so autorenewDetailedLiveData gets no value when the server
            // sends none.
            it?.let { autorenewDetailedData.value = it }
        }
    }

    fun getCancelMembership(packageSubscriptionID: String, siteID: String) {
        // Only the subscription and site ids are sent; the client id in the preferences is not.
        postRepository.cancelMembership(hashMapOf("packageSubscriptionID" to packageSubscriptionID, "siteID" to siteID))
            .sendForResponse(_isViewLoading, _onMessageError, ApiType.CancelMembership.ordinal) {
                // cancelMembershipLiveData emits only for a non-null reply.
                it?.let { cancelMembershipData.value = it }
            }
    }
}
