/*
 * Loads the stored site's instructors for the filter screen and tells the screen whether its Apply
 * and Reset buttons should be on. The instructor list goes through sendForResponse with the
 * loading and error LiveData. The button state depends only on the map the screen passes to
 * getFilterSelectedOrNot, not on the list.
 */
package com.solvilin.client.viewmodel.classes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.InstructorListInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The session filter screen: the site's instructors to filter by, and whether Apply/Reset are on
 * (some filter is chosen).
 */
class SessionFiltersViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val instructorListData = MutableLiveData<ArrayList<InstructorListInfo>>()
    val instructorListLiveData: LiveData<ArrayList<InstructorListInfo>> = instructorListData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    private val _onValidateButton = MutableLiveData<Boolean>()
    val onValidateButton: LiveData<Boolean> = _onValidateButton

    fun getInstructorList() {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // A null list posts an empty one, and missing ids are sent as empty strings.
        getRepository.getInstructorList(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        ).sendForResponse(_isViewLoading, _onMessageError) { list ->
            instructorListData.value = list ?: arrayListOf()
        }
    }

    /**
     * Only whether the map has entries matters, not their values: one chosen filter turns the
     * buttons on, and an empty map turns them off.
     */
    fun getFilterSelectedOrNot(selectedFilters: Map<String, String>) {
        _onValidateButton.value = selectedFilters.isNotEmpty()
    }
}
