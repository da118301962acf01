/*
 * Posts the e-mail and password. On a non-null answer it writes the member's profile, site, token
 * and login flags into the default preferences, then posts the UserInfo. The CLIENT_ID and
 * RECENT_SITE_ID stored here are what the other view models read when they build their requests.
 * Two validators drive the form: one flags a malformed address, and the other enables the login
 * button.
 */
package com.solvilin.client.viewmodel.start

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.UserInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.viewmodel.send

/**
 * Logs the member in. The member's session and what the login flow must still ask of them
 * (new password, pending policies, pending properties) are stored before observers hear of it.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {

    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    private val userData = MutableLiveData<UserInfo>()
    fun getUserLiveData(): LiveData<UserInfo> = userData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    fun getOnMessageError(): LiveData<NetworkErrorInfo> = _onMessageError

    private val _onValidateEmail = MutableLiveData<Boolean>()
    fun getOnValidateEmail(): LiveData<Boolean> = _onValidateEmail

    private val _onValidateButton = MutableLiveData<Boolean>()
    fun getOnValidateButton(): LiveData<Boolean> = _onValidateButton

    fun postLogin(email: String, password: String) {
        // The e-mail is trimmed, but the password is sent exactly as typed, since trimming a
        // password would change it. A null answer stores nothing and posts nothing.
        postRepository.postLogin(hashMapOf("email" to email.trim(), "password" to password))
            .send(_isViewLoading, _onMessageError) { user ->
                user?.let {
                    val prefs = PreferenceHelper.defaultPrefs(getApplication())
                    prefs[PrefConstants.CLIENT_ID] = it.clientID
                    prefs[PrefConstants.MEMBER_ID] = it.memberID
                    prefs[PrefConstants.FIRST_NAME] = it.firstName
                    prefs[PrefConstants.LAST_NAME] = it.lastName
                    // Built by joining with one space, so an empty last name leaves a trailing
                    // space, as in "Ana ".
                    prefs[PrefConstants.FULL_NAME] = it.firstName + " " + it.lastName
                    prefs[PrefConstants.EMAIL] = it.email
                    prefs[PrefConstants.PHONE] = it.phone
                    prefs[PrefConstants.PROFILE_IMAGE] = it.profileImage
                    prefs[PrefConstants.BAR_CODE] = it.barcode
                    prefs[PrefConstants.RECENT_SITE_ID] = it.recentSiteID
                    prefs[PrefConstants.SITE_NAME] = it.siteName
                    prefs[PrefConstants.HELP_ENABLED] = it.helpEnabled
                    prefs[PrefConstants.ACCESS_TOKEN] = it.accessToken
                    prefs[PrefConstants.PASSWORD_RESET] = it.passwordReset
                    // An empty policy list is stored as "" rather than "[]", so an empty string
                    // means no policies are pending.
                    prefs[PrefConstants.PENDING_POLICIES] =
                        if (it.pendingPolicies.isEmpty()) "" else Gson().toJson(it.pendingPolicies)
                    prefs[PrefConstants.PENDING_PROPERTIES] = it.pendingProperties
                    // Written after every other key and before userData is posted, so an observer
                    // of the login finds the whole session already stored.
                    prefs[PrefConstants.USER_LOGGED_IN] = true
                    userData.value = it
                }
            }
    }

    /** true when the e-mail is not empty and not a valid address. */
    fun validateEmailValidOrNot(email: String) {
        _onValidateEmail.value = email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun validateButton(email: String, password: String) {
        _onValidateButton.value = Patterns.EMAIL_ADDRESS.matcher(email).matches() && password.isNotEmpty()
    }
}
