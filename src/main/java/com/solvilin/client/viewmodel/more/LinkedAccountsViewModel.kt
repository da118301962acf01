/*
 * Lists the member's buddy accounts and unlinks one of them. getLinkedAccounts fetches the list
 * for the current site and client, and unLinkBuddy posts the client and buddy ids. Both requests
 * share one loading flag and one error LiveData. Unlinking only publishes the server's message and
 * does not refetch the list, so the list shown stays as it was until getLinkedAccounts is called
 * again.
 */
package com.solvilin.client.viewmodel.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The buddy accounts linked to the member, and unlinking one of them.
 */
class LinkedAccountsViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    /**
     * getLinkedAccounts never stores null here, because a null result becomes an empty list.
     */
    private val linkedAccountsData = MutableLiveData<ArrayList<LinkedAccountsInfo>>()
    val linkedAccountsLiveData: LiveData<ArrayList<LinkedAccountsInfo>> = linkedAccountsData

    /** The server's message once a buddy is unlinked. */
    private val unLinkBuddyData = MutableLiveData<String>()
    val unLinkBuddyLiveData: LiveData<String> = unLinkBuddyData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    /**
     * This is a getter, so every use reads the preferences again, and a client id saved after this
     * ViewModel was built is still picked up.
     */
    private val prefs get() = PreferenceHelper.defaultPrefs(getApplication())

    fun getLinkedAccounts() {
        getRepository.getLinkedAccounts(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        ).sendForResponse(_isViewLoading, _onMessageError) { linkedAccountsData.value = it ?: ArrayList() }
    }

    fun unLinkBuddy(buddyID: String) {
        // The body holds only the client and buddy ids; no site id is sent. A missing client id
        // goes out as an empty string, and a null result or message publishes an empty string.
        postRepository.unLinkBuddy(hashMapOf("clientID" to (prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""), "buddyID" to buddyID))
            .sendForResponse(_isViewLoading, _onMessageError) { unLinkBuddyData.value = it?.message ?: "" }
    }
}
