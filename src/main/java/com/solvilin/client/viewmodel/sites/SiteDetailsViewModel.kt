/*
 * Fetches the current site's details using the site and client IDs saved in preferences, then
 * writes the answer back into preferences before publishing it. Both IDs are read each time
 * getSiteDetails runs, so a newly saved site is used on the next call. A null answer writes
 * nothing and posts nothing, which leaves the earlier stored details in place.
 */
package com.solvilin.client.viewmodel.sites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.viewmodel.sendForResponse

/**
 * The details of the member's current site. Each answer is stored under "siteDetailsResponse"
 * (with the site's time zone and currency) before observers hear of it, so screens that read the
 * stored details see the new ones.
 */
class SiteDetailsViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val siteDetailsData = MutableLiveData<SiteDetailsInfo>()
    val siteDetailsLiveData: LiveData<SiteDetailsInfo> = siteDetailsData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    fun getSiteDetails() {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        getRepository.getSiteDetails(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        ).sendForResponse(_isViewLoading, _onMessageError) { details ->
            details?.let {
                // The full object is kept as Gson JSON under one key. Separate keys below hold the
                // time zone, the currency code and symbol, and the book-a-buddy flag.
                prefs[PrefConstants.SITE_DETAILS_RESPONSE] = Gson().toJson(it)
                prefs[PrefConstants.TIME_ZONE] = it.timezone
                prefs[PrefConstants.CURRENCY_CODE] = it.currencyCode
                prefs[PrefConstants.CURRENCY_SYMBOL] = it.currencySymbol
                prefs[PrefConstants.BOOK_A_BUDDY] = it.bookABuddy
                // Posted after every write, so an observer that reads preferences on this event
                // sees the values just stored.
                siteDetailsData.value = it
            }
        }
    }
}
