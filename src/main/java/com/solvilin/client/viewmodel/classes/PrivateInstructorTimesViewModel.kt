/*
 * Loads the free start times for a private session type, instructor and date, and tracks whether
 * the step's Next button is enabled. Each load first switches the button off, and the screen turns
 * it back on through buttonEnable once a time is picked. The loading state is exposed here as a
 * property.
 */
package com.solvilin.client.viewmodel.classes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.PrivateInstructorTimesInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The free start times of a private session type on one day (third step), with one instructor or
 * any ("" as instructorID), and whether Next is on (a time is chosen).
 */
class PrivateInstructorTimesViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val privateInstructorTimesData = MutableLiveData<ArrayList<PrivateInstructorTimesInfo>>()
    val privateInstructorTimesLiveData: LiveData<ArrayList<PrivateInstructorTimesInfo>> = privateInstructorTimesData

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    private val _isButtonEnable = MutableLiveData<Boolean>()
    /**
     * Has no value until buttonEnable or a load sets it.
     */
    val isButtonEnable: LiveData<Boolean> = _isButtonEnable

    /**
     * The screen calls this when a time is chosen or cleared; it only mirrors the given flag.
     */
    fun buttonEnable(enable: Boolean) {
        _isButtonEnable.value = enable
    }

    /** A new day's times replace the old ones, so the chosen time is dropped and Next goes off. */
    fun getPrivateInstructorTimesList(templateID: String, instructorID: String, sessionDate: String) {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // Set before the request, so Next is off while the new times load, even if the request
        // then fails.
        _isButtonEnable.value = false
        // An empty instructorID asks for any instructor's times. A null list is posted as an empty
        // one.
        getRepository.getPrivateInstructorTimesList(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: "",
            templateID, instructorID, sessionDate
        ).sendForResponse(_isViewLoading, _onMessageError) { list ->
            privateInstructorTimesData.value = list ?: arrayListOf()
        }
    }
}
