/*
 * Fetches the member's packages at the current site, optionally limited to one type. getMyPackages
 * reads the site and client ids from the default preferences and hands the loading and error
 * LiveData to sendForResponse, whose callback stores the list for myPackagesLiveData.
 */
package com.solvilin.client.viewmodel.packages

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.MyPackagesInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The member's packages at their current site.
 */
class MyPackagesViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * This is nullable and stored as it is, so unlike the other list screens, observers may
     * receive null rather than an empty list.
     */
    private val myPackagesData = MutableLiveData<ArrayList<MyPackagesInfo>?>()
    val myPackagesLiveData: LiveData<ArrayList<MyPackagesInfo>?> = myPackagesData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    /** An empty [packageType] lists every package. */
    fun getMyPackages(packageType: String) {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // The type goes to the repository unchanged after the two ids. Missing ids go out as empty
        // strings.
        getRepository.getMyPackages(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: "",
            packageType
        ).sendForResponse(_isViewLoading, _onMessageError) { myPackagesData.value = it }
    }
}
