/*
 * Loads one session's detail and the member's buddies with their booking status, and cancels a
 * booking. The site id comes from the caller rather than from preferences. The client id is the
 * buddy's when a buddyID is given, else the stored member's. All three calls go through
 * sendForResponse with the same loading and error LiveData and post to their own LiveData.
 */
package com.solvilin.client.viewmodel.classes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.SessionUtils
import com.solvilin.client.viewmodel.sendForResponse

/**
 * One session as the detail screen shows it (with the member's, or the buddy's, booking of it),
 * and cancelling that booking or waitlist place.
 */
class SessionDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    private val sessionDetailData = MutableLiveData<SessionDetailInfo>()
    val sessionDetailLiveData: LiveData<SessionDetailInfo> = sessionDetailData

    private val cancelBookingData = MutableLiveData<String>()
    val cancelBookingLiveData: LiveData<String> = cancelBookingData

    private val sessionBuddiesData = MutableLiveData<ArrayList<LinkedAccountsInfo>>()
    val sessionBuddiesLiveData: LiveData<ArrayList<LinkedAccountsInfo>> = sessionBuddiesData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    /**
     * A non-empty buddyID replaces the member: clientID("b7") is "b7", while clientID("") is the
     * stored client id, or an empty string when none is stored.
     */
    private fun clientID(buddyID: String): String =
        buddyID.ifEmpty { PreferenceHelper.defaultPrefs(getApplication()).getString(PrefConstants.CLIENT_ID, null) ?: "" }

    fun getSessionDetail(sessionID: String, sessionDate: String, siteID: String, buddyID: String = "") {
        // A null detail posts nothing, so the screen keeps the last session. A non-null detail is
        // passed through SessionUtils.setDataIfDigitalLocation first.
        getRepository.getSessionDetail(siteID, clientID(buddyID), sessionID, sessionDate)
            .sendForResponse(_isViewLoading, _onMessageError) { detail ->
                detail?.let { sessionDetailData.value = SessionUtils.setDataIfDigitalLocation(it) }
            }
    }

    /** Cancels the booking (or leaves the waitlist); the server's message comes back. */
    fun cancelBooking(bookingID: String, siteID: String, buddyID: String = "") {
        // Passing the same buddyID as getSessionDetail sends the cancel for that buddy's booking.
        // A null reply posts an empty string, so observers still get an answer.
        postRepository.cancelBooking(hashMapOf("bookingID" to bookingID, "siteID" to siteID, "clientID" to clientID(buddyID)))
            .sendForResponse(_isViewLoading, _onMessageError) { info ->
                cancelBookingData.value = info?.message ?: ""
            }
    }

    /** The member's linked buddies, each with its booking status for this session. */
    fun getSessionBuddies(sessionID: String, sessionDate: String, siteID: String) {
        // clientID("") always resolves to the member, since buddies are listed for the member's
        // own account. A null reply posts an empty list.
        getRepository.getSessionBuddies(siteID, clientID(""), sessionID, sessionDate)
            .sendForResponse(_isViewLoading, _onMessageError) { sessionBuddiesData.value = it ?: arrayListOf() }
    }
}
