/*
 * Sends a reset-password request for an e-mail at the most recently chosen site, and drives two
 * e-mail checks for the form, all through LiveData. The two checks answer empty input differently:
 * the error flag stays false for an empty box, while the button flag is false for anything that is
 * not a complete address.
 */
package com.solvilin.client.viewmodel.start

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.ResetPasswordInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.send

/**
 * Asks the studio to send a reset-password mail to the member's e-mail.
 */
class ResetPassViewModel(application: Application) : AndroidViewModel(application) {

    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    private val reSetPasswordInfoData = MutableLiveData<ResetPasswordInfo>()
    val reSetPasswordInfoLiveData: LiveData<ResetPasswordInfo> = reSetPasswordInfoData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    private val _onValidateEmail = MutableLiveData<Boolean>()
    val onValidateEmail: LiveData<Boolean> = _onValidateEmail

    private val _onValidateButton = MutableLiveData<Boolean>()
    val onValidateButton: LiveData<Boolean> = _onValidateButton

    fun resetPassword(email: String) {
        // Read at call time. When no site is stored, an empty string is sent.
        val siteID = PreferenceHelper.defaultPrefs(getApplication()).getString(PrefConstants.RECENT_SITE_ID, null) ?: ""
        // Spaces around the e-mail are trimmed before sending, while the two checks below test the
        // raw text. A null response leaves reSetPasswordInfoData unchanged.
        postRepository.resetPassword(hashMapOf("email" to email.trim(), "siteID" to siteID))
            .send(_isViewLoading, _onMessageError) { info -> info?.let { reSetPasswordInfoData.value = it } }
    }

    /** true when the e-mail is not empty and not a valid address. */
    fun validateEmailValidOrNot(email: String) {
        _onValidateEmail.value = email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun validateButton(email: String) {
        // matches() needs the whole string to be an address, so an empty box, or one with a
        // trailing space, keeps the button off.
        _onValidateButton.value = Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
