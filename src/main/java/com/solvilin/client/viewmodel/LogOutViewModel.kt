/*
 * Reads the stored client id, posts it to the logout endpoint through the shared send helper, and
 * reports the outcome through three LiveData streams: the loading state, the server's message and
 * any error.
 */
package com.solvilin.client.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper

/**
 * Ends the member's session on the server; the screen clears the stored session when the
 * server's message arrives.
 */
class LogOutViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The repository is fetched once, when the view model is created.
     */
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    private val logOutData = MutableLiveData<String>()
    /**
     * Only the read-only view is exposed; values are written solely inside this class.
     */
    val logOutLiveData: LiveData<String> = logOutData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    fun logOut() {
        // With no stored client id an empty string is sent, not null.
        val clientID = PreferenceHelper.defaultPrefs(getApplication()).getString(PrefConstants.CLIENT_ID, null) ?: ""
        // A null reply becomes an empty message, so the observer still receives a value.
        postRepository.logOut(hashMapOf("clientID" to clientID))
            .send(_isViewLoading, _onMessageError) { info -> logOutData.value = info?.message ?: "" }
    }
}
