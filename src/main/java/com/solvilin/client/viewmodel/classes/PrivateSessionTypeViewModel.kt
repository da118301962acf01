/*
 * Loads a page of the private session types the stored site offers and tracks whether Next is
 * enabled. The page number is passed to the server unchanged, as a string. Each load replaces the
 * posted list rather than adding to it, so a paging screen must keep earlier pages itself. The
 * button state changes only through buttonEnable.
 */
package com.solvilin.client.viewmodel.classes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The kinds of private session the site offers (first step of booking a private session), and
 * whether the step's Next button is on (a type is chosen).
 */
class PrivateSessionTypeViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val privateSessionTypeData = MutableLiveData<ArrayList<PrivateSessionTypeInfo>>()
    fun getPrivateSessionTypeLiveData(): LiveData<ArrayList<PrivateSessionTypeInfo>> = privateSessionTypeData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    fun getOnMessageError(): LiveData<NetworkResponseErrorInfo> = _onMessageError

    /**
     * Has no value until buttonEnable is first called; loading types leaves it unchanged.
     */
    private val _isButtonEnable = MutableLiveData<Boolean>()
    fun isButtonEnable(): LiveData<Boolean> = _isButtonEnable

    fun buttonEnable(enable: Boolean) {
        _isButtonEnable.value = enable
    }

    fun getPrivateSessionTypeList(pageNo: String) {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // A null page is posted as an empty list, which a screen cannot tell apart from a page
        // with no types.
        getRepository.getPrivateSessionTypeList(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: "",
            pageNo
        ).sendForResponse(_isViewLoading, _onMessageError) { list ->
            privateSessionTypeData.value = list ?: arrayListOf()
        }
    }
}
