/*
 * Sends an account deletion for the saved member and site together with the member's reason, and
 * validates the reason form. The client and site IDs are read from preferences when userDelete
 * runs and are empty if absent. The reason is sent exactly as typed.
 */
package com.solvilin.client.viewmodel.start

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.DeleteUserInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.send

/**
 * Deletes the member's account, with the reason the member gives; the reason must not be empty.
 */
class DeleteUserViewModel(application: Application) : AndroidViewModel(application) {

    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    private val deleteUserData = MutableLiveData<DeleteUserInfo>()
    val deleteUserLiveData: LiveData<DeleteUserInfo> = deleteUserData

    /** true while the reason typed so far may be sent. */
    private val _onValidatePersonalMessage = MutableLiveData<Boolean>()
    val onValidatePersonalMessage: LiveData<Boolean> = _onValidatePersonalMessage

    private val _validateButton = MutableLiveData<Boolean>()
    val validateButton: LiveData<Boolean> = _validateButton

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    fun userDelete(reason: String) {
        // Preferences are read here on each call, so the IDs are those saved at the moment of
        // deletion.
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        postRepository.deleteUser(
            hashMapOf(
                "clientID" to (prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""),
                "siteID" to (prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: ""),
                "reason" to reason
            )
        ).send(_isViewLoading, _onMessageError) { info -> deleteUserData.value = info ?: DeleteUserInfo() }
    }

    fun validatePersonalMessageValidOrNot(reason: String) {
        // Whitespace-only text counts as empty: " " gives false, while " a" gives true.
        _onValidatePersonalMessage.value = reason.isNotBlank()
    }

    /** The form's values (the reason); all must be filled in. */
    fun validateButton(properties: HashMap<String, String>) {
        // An empty map disables the button, even though all() over no values would be true. A map
        // with any blank value, such as a reason of "  ", also disables it.
        _validateButton.value = properties.isNotEmpty() && properties.values.all { it.isNotBlank() }
    }
}
