/*
 * Loads the list of City entries for the site picker, saves favourite toggles, and holds whether
 * the picker's Next button is enabled. Both network calls take their client ID from the clientID
 * getter, which rereads preferences on every access, so a login or logout takes effect without
 * recreating the view model. Loading and errors from both calls share the same two LiveData.
 */
package com.solvilin.client.viewmodel.sites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ApiType
import com.solvilin.client.data.response.City
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The studio's sites for the site picker (with the member's favourites when logged in), the
 * favourite toggles, and whether a site is chosen (Next enabled).
 */
class SitesViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    private val sitesData = MutableLiveData<ArrayList<City>>()
    val sitesLiveData: LiveData<ArrayList<City>> = sitesData

    /** The server's message once a favourite is saved. */
    private val _onFavouriteSiteSuccess = MutableLiveData<String>()
    val onFavouriteSiteSuccess: LiveData<String> = _onFavouriteSiteSuccess

    private val _validateButton = MutableLiveData<Boolean>()
    val validateButton: LiveData<Boolean> = _validateButton

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    /**
     * A getter, not a stored value: each use reads CLIENT_ID afresh. It is empty when no member ID
     * is saved, and that empty value is what getSites then sends.
     */
    private val clientID get() =
        PreferenceHelper.defaultPrefs(getApplication()).getString(PrefConstants.CLIENT_ID, null) ?: ""

    fun getSites() {
        // A null answer posts an empty list, so the picker is cleared and does not keep the
        // earlier sites.
        getRepository.getSites(clientID).sendForResponse(_isViewLoading, _onMessageError) { sites ->
            sitesData.value = sites ?: ArrayList()
        }
    }

    fun setFavoritesSites(siteID: String, status: Boolean) {
        // status is sent as "true" or "false". Unlike getSites, this call also passes
        // ApiType.FavoriteSite.ordinal to sendForResponse. A missing message posts an empty
        // string.
        postRepository.setFavoriteSite(hashMapOf("siteID" to siteID, "clientID" to clientID, "status" to status.toString()))
            .sendForResponse(_isViewLoading, _onMessageError, ApiType.FavoriteSite.ordinal) { info ->
                _onFavouriteSiteSuccess.value = info?.message ?: ""
            }
    }

    /** Next is enabled while a site is selected. */
    fun validateButton(isSelected: Boolean) {
        _validateButton.value = isSelected
    }
}
