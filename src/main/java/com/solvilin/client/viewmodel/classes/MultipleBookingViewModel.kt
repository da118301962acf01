/*
 * Lists the further dates of a session that can be booked together with it, and books the chosen
 * ones in a single request. The list request carries the session's date, start time, location type
 * and timezone alongside the stored site and client ids. Every returned date is passed through
 * SessionUtils.setDataIfDigitalLocation with that timezone and start time before it is posted.
 * Both calls share the loading and error LiveData.
 */
package com.solvilin.client.viewmodel.classes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.SessionSeriesInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.SessionUtils
import com.solvilin.client.viewmodel.send

/**
 * The later dates of a session's series (same class, same start time) that the member can book
 * together with it.
 */
class MultipleBookingViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    /**
     * Nullable so that a null reply can be posted as null rather than as an empty list.
     */
    private val multipleBookingData = MutableLiveData<ArrayList<SessionSeriesInfo>?>()
    val multipleBookingLiveData: LiveData<ArrayList<SessionSeriesInfo>?> = multipleBookingData

    private val multipleBookingSuccessData = MutableLiveData<String>()
    val multipleBookingSuccessLiveData: LiveData<String> = multipleBookingSuccessData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    fun getMultipleBooking(sessionID: String, sessionDate: String, startTime: String, sessionLocationType: String, timezone: String) {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // The ids come straight from preferences, as an empty string when missing. A null reply is
        // posted as null, so observers must handle null as well as an empty list.
        getRepository.getMultipleBooking(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: "",
            sessionID, sessionDate, startTime, sessionLocationType, timezone
        ).send(_isViewLoading, _onMessageError) { dates ->
            multipleBookingData.value = dates?.mapTo(ArrayList()) { SessionUtils.setDataIfDigitalLocation(it, timezone, startTime) }
        }
    }

    /**
     * Books the session on each of the chosen dates in one request; each booking takes a credit
     * as a single booking would. The server's message comes back.
     */
    fun bookMultiple(sessionID: String, sessionDates: List<String>) {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // The dates go as one comma-joined string: ["A", "B"] is sent as "A,B" and an empty list
        // as an empty string. A null reply posts an empty string, so observers still hear back.
        postRepository.bookMultipleSessions(
            hashMapOf(
                "siteID" to (prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: ""),
                "clientID" to (prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""),
                "sessionID" to sessionID,
                "sessionDates" to sessionDates.joinToString(",")
            )
        ).send(_isViewLoading, _onMessageError) { info ->
            multipleBookingSuccessData.value = info?.message ?: ""
        }
    }
}
