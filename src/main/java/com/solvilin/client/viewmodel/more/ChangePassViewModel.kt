/*
 * Reuses CreateNewPassViewModel's flow for a password change. The result LiveData is the parent's
 * under another name, and only the send-button check is its own, adding the current password.
 */
package com.solvilin.client.viewmodel.more

import android.app.Application
import androidx.lifecycle.LiveData
import com.solvilin.client.viewmodel.start.CreateNewPassViewModel

/**
 * Changes the logged-in member's password: the same request and password rules as setting a new
 * one after a reset, and the server checks the current password.
 */
class ChangePassViewModel(application: Application) : CreateNewPassViewModel(application) {

    /** The server's message once the password is changed. */
    val changePasswordInfoLiveData: LiveData<String> = createNewPasswordInfoLiveData

    fun changePassword(oldPassword: String, newPassword: String, confirmNewPassword: String) =
        createNewPassword(oldPassword, confirmNewPassword, newPassword)

    fun validateButton(oldPassword: String, newPassword: String, confirmNewPassword: String) {
        // With old "x" and new and confirm both "abcd1234" this gives true. A seven-character new
        // password such as "abc1234" gives false, and so does a confirm that differs by one
        // letter.
        _onValidateButton.value = oldPassword.isNotEmpty() && newPassword.length >= 8 && newPassword == confirmNewPassword
    }
}
