/*
 * Loads the instructors for a private session template at the stored site and tracks whether Next
 * is enabled. The list comes through sendForResponse with the loading and error LiveData. The
 * button state changes only when the screen calls buttonEnable, so loading a list leaves it as it
 * was. The LiveData are exposed through getter functions rather than properties.
 */
package com.solvilin.client.viewmodel.classes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The instructors who teach a private session type (second step), and whether Next is on (an
 * instructor, or "any available", is chosen).
 */
class PrivateInstructorsViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val privateInstructorsData = MutableLiveData<ArrayList<InstructorInfo>>()
    fun getPrivateInstructorsLiveData(): LiveData<ArrayList<InstructorInfo>> = privateInstructorsData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    fun getOnMessageError(): LiveData<NetworkResponseErrorInfo> = _onMessageError

    /**
     * Has no value until buttonEnable is first called.
     */
    private val _isButtonEnable = MutableLiveData<Boolean>()
    fun isButtonEnable(): LiveData<Boolean> = _isButtonEnable

    /**
     * Mirrors the flag as given; the screen decides when an instructor, or "any available", counts
     * as chosen.
     */
    fun buttonEnable(enable: Boolean) {
        _isButtonEnable.value = enable
    }

    fun getPrivateInstructorsList(templateID: String) {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // A null list is posted as an empty one, and missing site or client ids are sent as empty
        // strings.
        getRepository.getPrivateInstructorsList(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: "",
            templateID
        ).sendForResponse(_isViewLoading, _onMessageError) { list ->
            privateInstructorsData.value = list ?: arrayListOf()
        }
    }
}
