/*
 * Fetches a policy's text for display and posts a member's acceptance of policies, reporting each
 * result through LiveData. Both text fetches write into the same LiveData, so an observer sees
 * whichever answer arrived last. All three calls share one loading flag and one error LiveData,
 * both handed to send. Client and site IDs are read from default preferences at call time, and an
 * empty string is used when one is absent.
 */
package com.solvilin.client.viewmodel.start

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.PolicyDetailsTextInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.send

/**
 * The text of one policy (the site's version, or the one the member agreed to), and the
 * member's acceptance of pending policies.
 */
class PolicyViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    /**
     * Shared by both text fetches. A null body leaves the previous text in place rather than
     * clearing it.
     */
    private val policyDetailsTextInfoData = MutableLiveData<PolicyDetailsTextInfo>()
    val policyDetailsTextInfoLiveData: LiveData<PolicyDetailsTextInfo> = policyDetailsTextInfoData

    /** The server's message once the policies are accepted. */
    private val acceptPoliciesData = MutableLiveData<String>()
    val acceptPoliciesLiveData: LiveData<String> = acceptPoliciesData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    fun getPolicyDetailsText(policyID: String, siteID: String) {
        getRepository.getPolicyDetailsText(policyID, siteID)
            .send(_isViewLoading, _onMessageError) { text -> text?.let { policyDetailsTextInfoData.value = it } }
    }

    fun getClientPolicyDetailsText(policyID: String, siteID: String) {
        // A missing client ID is still sent, as an empty string, so the request always goes out.
        val clientID = PreferenceHelper.defaultPrefs(getApplication()).getString(PrefConstants.CLIENT_ID, null) ?: ""
        getRepository.getClientPolicyDetailsText(policyID, siteID, clientID)
            .send(_isViewLoading, _onMessageError) { text -> text?.let { policyDetailsTextInfoData.value = it } }
    }

    fun acceptPolicies(policyIDs: List<String>) {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // The IDs go as one comma-joined string, so [P1, P2] becomes "P1,P2" and an empty list
        // sends "". A null response still posts "", so an observer learns the call has finished.
        postRepository.acceptPolicies(
            hashMapOf(
                "siteID" to (prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: ""),
                "clientID" to (prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""),
                "policyIDs" to policyIDs.joinToString(",")
            )
        ).send(_isViewLoading, _onMessageError) { info -> acceptPoliciesData.value = info?.message ?: "" }
    }
}
