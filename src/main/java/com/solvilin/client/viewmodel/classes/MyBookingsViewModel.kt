/*
 * Fetches the member's upcoming bookings for the stored site and client and posts them to
 * myBookingsLiveData, each passed through SessionUtils.setDataIfDigitalLocation. It uses
 * sendForResponse, whose errors arrive as NetworkResponseErrorInfo rather than NetworkErrorInfo.
 */
package com.solvilin.client.viewmodel.classes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.SessionUtils
import com.solvilin.client.viewmodel.sendForResponse

/** The member's upcoming bookings, own and booked for buddies. */
class MyBookingsViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * Holds the mapped bookings, replaced as a whole on each load.
     */
    private val myBookingsData = MutableLiveData<ArrayList<MyBookingInfo>>()
    val myBookingsLiveData: LiveData<ArrayList<MyBookingInfo>> = myBookingsData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    fun getMyBookings() {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // A null list is posted as an empty one, so observers always receive a list. Each booking
        // is mapped into a new ArrayList in the order the server sent it.
        getRepository.getMyBookings(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        ).sendForResponse(_isViewLoading, _onMessageError) { list ->
            myBookingsData.value = (list ?: arrayListOf()).mapTo(ArrayList()) { SessionUtils.setDataIfDigitalLocation(it) }
        }
    }
}
