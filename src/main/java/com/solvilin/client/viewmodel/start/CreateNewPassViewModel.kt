/*
 * Validates the new-password form field by field and sends the change through the shared send
 * helper. Each validator writes only its own LiveData, and only validateButton decides whether the
 * form may be submitted. Screens therefore call the field validators on each edit and
 * validateButton after them. The class is open and _onValidateButton is protected, so a subclass
 * can set the button state by its own rule.
 */
package com.solvilin.client.viewmodel.start

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.viewmodel.send

/**
 * Sets the member's new password after a reset. A password has at least 8 characters and the
 * confirmation must match it.
 */
open class CreateNewPassViewModel(application: Application) : AndroidViewModel(application) {

    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    /** The server's message once the new password is set. */
    private val createNewPasswordInfoData = MutableLiveData<String>()
    val createNewPasswordInfoLiveData: LiveData<String> = createNewPasswordInfoData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    private val _onValidateNewPasswordError = MutableLiveData<Boolean>()
    val onValidateNewPasswordError: LiveData<Boolean> = _onValidateNewPasswordError

    private val _onValidateNewPassword = MutableLiveData<Boolean>()
    val onValidateNewPassword: LiveData<Boolean> = _onValidateNewPassword

    private val _onValidateConfirmNewPasswordError = MutableLiveData<Boolean>()
    val onValidateConfirmNewPasswordError: LiveData<Boolean> = _onValidateConfirmNewPasswordError

    private val _onValidateConfirmNewPassword = MutableLiveData<Boolean>()
    val onValidateConfirmNewPassword: LiveData<Boolean> = _onValidateConfirmNewPassword

    protected val _onValidateButton = MutableLiveData<Boolean>()
    val onValidateButton: LiveData<Boolean> = _onValidateButton

    fun createNewPassword(oldPassword: String, confirmPassword: String, newPassword: String) {
        // The three values are sent exactly as given, without trimming. The parameter order (old,
        // confirm, new) differs from the map's key order, so callers must pass the confirmation
        // second. A null answer posts an empty message.
        postRepository.createNewPassword(
            hashMapOf("oldPassword" to oldPassword, "newPassword" to newPassword, "confirmPassword" to confirmPassword)
        ).send(_isViewLoading, _onMessageError) { info -> createNewPasswordInfoData.value = info?.message ?: "" }
    }

    /** A password of 1 to 7 characters is too short; an empty one shows no error yet. */
    fun validateNewPassword(newPassword: String) {
        // Example: "abc" (3 characters) sets the error to true, and "" sets it to false.
        // "abcdefgh" (8 characters) sets _onValidateNewPassword to true and leaves the error
        // LiveData holding its last value.
        if (newPassword.length in 1..7) _onValidateNewPasswordError.value = true
        else if (newPassword.isEmpty()) _onValidateNewPasswordError.value = false
        else _onValidateNewPassword.value = true
    }

    /** The confirmation is wrong only when both fields are filled in and differ. */
    fun validateConfirmNewPassword(newPassword: String, confirmNewPassword: String) {
        // Example: "secret12" against "secret13" posts true, and a matching pair posts false. If
        // either field is empty, the error LiveData is left unchanged and
        // _onValidateConfirmNewPassword gets true instead.
        if (newPassword.isNotEmpty() && confirmNewPassword.isNotEmpty())
            _onValidateConfirmNewPasswordError.value = newPassword != confirmNewPassword
        else _onValidateConfirmNewPassword.value = true
    }

    fun validateButton(newPassword: String, confirmNewPassword: String) {
        // The button requires a length of at least 8 and an exact, case-sensitive match. Example:
        // "abcdefgh" twice enables it, while "abcdefg" twice does not.
        _onValidateButton.value = newPassword.length >= 8 && newPassword == confirmNewPassword
    }
}
