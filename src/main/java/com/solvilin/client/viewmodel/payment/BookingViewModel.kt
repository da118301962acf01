/*
 * Booking-style requests (paid checkout, credit checkout and waitlist confirmation) go through the
 * private book routine. book owns its own Retrofit callback and routes each server error code to a
 * different LiveData. The simpler calls (held-payment cancel, spot change, check-in and policies)
 * use the shared send helper instead. When a caller passes no client ID, the ID falls back to the
 * saved preference. Outcomes are split across several streams, so a screen must observe
 * onBookingSuccess, onSessionBookingSuccess, onRefundResponseSuccess and onMessageError together
 * to see every result.
 */
package com.solvilin.client.viewmodel.payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.network.UpdateResourceBookingRequest
import com.solvilin.client.data.providers.RepositoryProvider
import com.google.gson.Gson
import com.solvilin.client.data.response.BookingInfo
import com.solvilin.client.data.response.CheckInInfo
import com.solvilin.client.data.response.ErrorInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.RefundResponseInfo
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.PaymentType
import com.solvilin.client.viewmodel.send
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pays and books: checkouts of every payment type, bookings with credits, waitlist places, spot
 * changes, check-ins and session policies. A payment the billing service declines comes back as
 * RetryPaymentUpdateCard (4002); a session that filled up meanwhile as a RefundResponseInfo
 * (4005 with a held payment the member may cancel, 4006 without a waitlist).
 */
class BookingViewModel(application: Application) : AndroidViewModel(application) {

    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)
    /**
     * The default preferences are opened once here but read on every call, so IDs saved after
     * construction are still picked up.
     */
    private val prefs = PreferenceHelper.defaultPrefs(application)

    /**
     * Holds the booking's own message, or the response's top-level message when the booking's is
     * empty. It is set just before onSessionBookingSuccess for the same response.
     */
    private val _onBookingSuccess = MutableLiveData<String>()
    val onBookingSuccess: LiveData<String> = _onBookingSuccess
    private val _onSessionBookingSuccess = MutableLiveData<BookingInfo>()
    val onSessionBookingSuccess: LiveData<BookingInfo> = _onSessionBookingSuccess
    private val _onRefundSuccess = MutableLiveData<String>()
    val onRefundSuccess: LiveData<String> = _onRefundSuccess
    private val _onRefundResponseSuccess = MutableLiveData<RefundResponseInfo>()
    val onRefundResponseSuccess: LiveData<RefundResponseInfo> = _onRefundResponseSuccess
    private val _updateResourceBookingSuccess = MutableLiveData<String>()
    val updateResourceBookingSuccess: LiveData<String> = _updateResourceBookingSuccess
    private val _checkInLiveData = MutableLiveData<CheckInInfo>()
    val checkInLiveData: LiveData<CheckInInfo> = _checkInLiveData
    /**
     * The type allows null, but this class only ever sets it to a non-null message, which is empty
     * when the server sends none.
     */
    private val _onPolicySuccess = MutableLiveData<String?>()
    val onPolicySuccess: LiveData<String?> = _onPolicySuccess

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading
    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError
    /**
     * Nothing in this class changes this flag by itself; only the screen changes it, through the
     * setter below.
     */
    private val _isButtonEnabled = MutableLiveData<Boolean>()
    fun isButtonEnabled(): LiveData<Boolean> = _isButtonEnabled
    fun isButtonEnabled(enabled: Boolean) {
        _isButtonEnabled.value = enabled
    }

    /**
     * Uses the caller's ID when it is non-empty, otherwise the saved CLIENT_ID, otherwise an empty
     * string. For example, null or "" resolve to the logged-in member's ID, while "42" stays "42".
     * This lets the same calls act for another member when an ID is supplied.
     */
    private fun clientID(clientID: String?) = clientID.orEmpty().ifEmpty { prefs.getString(PrefConstants.CLIENT_ID, null) ?: "" }

    /**
     * Flattens every argument into a string map. For example, autoRenew true is sent as "true" and
     * accountCredit 1 as "1". Every optional field defaults to an empty string, so each key is
     * always present in the request.
     */
    fun makePayment(
        paymentType: PaymentType, checkoutID: String, paymentMode: String, sessionDate: String,
        autoRenewStatus: Boolean, accountCreditCheckBox: Int, promoCode: String = "", signatureID: String = "",
        siteID: String = "", challengeID: String = "", packageName: String = "", spotID: String = "",
        spotName: String = "", sessionTime: String = "", instructorID: String = "", giftCardData: String = "",
        clientId: String = ""
    ) = book(postRepository.makePayment(hashMapOf(
        "paymentType" to paymentType.value, "checkoutID" to checkoutID, "paymentMode" to paymentMode,
        "sessionDate" to sessionDate, "autoRenew" to autoRenewStatus.toString(),
        "accountCredit" to accountCreditCheckBox.toString(), "promoCode" to promoCode, "signatureID" to signatureID,
        "siteID" to siteID, "challengeID" to challengeID, "packageName" to packageName, "spotID" to spotID,
        "spotName" to spotName, "sessionTime" to sessionTime, "instructorID" to instructorID,
        "giftCardData" to giftCardData, "clientID" to clientID(clientId)
    )))

    /**
     * Works like makePayment for credit checkouts. Nullable arguments are sent as empty strings
     * through orEmpty, and packageSubscriptionIDs is passed through as one string, joined however
     * the caller joined it.
     */
    fun makePaymentUsingCredits(
        paymentType: String, checkoutID: String, paymentMode: String, sessionDate: String, siteID: String,
        packageSubscriptionIDs: String?, promoCode: String?, spotID: String, spotName: String,
        sessionTime: String?, instructorID: String?, clientID: String?
    ) = book(postRepository.makePaymentUsingCredits(hashMapOf(
        "paymentType" to paymentType, "checkoutID" to checkoutID, "paymentMode" to paymentMode,
        "sessionDate" to sessionDate, "siteID" to siteID, "packageSubscriptionIDs" to packageSubscriptionIDs.orEmpty(),
        "promoCode" to promoCode.orEmpty(), "spotID" to spotID, "spotName" to spotName,
        "sessionTime" to sessionTime.orEmpty(), "instructorID" to instructorID.orEmpty(), "clientID" to clientID(clientID)
    )))

    /**
     * Turns a waitlist place into a booking. Because it goes through book, a full session or a
     * declined card is reported exactly as it is for a checkout.
     */
    fun confirmWaitlist(waitlistID: String, packageSubscriptionIDs: String, spotID: String, spotName: String, clientID: String) =
        book(postRepository.confirmWaitlist(hashMapOf(
            "waitlistID" to waitlistID, "packageSubscriptionIDs" to packageSubscriptionIDs, "spotID" to spotID,
            "spotName" to spotName, "clientID" to clientID(clientID)
        )))

    /** Cancels a payment held for a full session; the refund's message goes to onRefundSuccess. */
    fun uncConfirmPayment(unConfirmedPaymentID: String) {
        // clientID(null) always resolves to the saved member, since no caller ID is taken. A
        // missing message becomes an empty string, so observers still receive a value.
        postRepository.cancelUnconfirmedPayment(hashMapOf("unConfirmedPaymentID" to unConfirmedPaymentID, "clientID" to clientID(null)))
            .send(_isViewLoading, _onMessageError) { _onRefundSuccess.value = it?.message ?: "" }
    }

    fun updateResourceBooking(request: UpdateResourceBookingRequest) {
        // When the server sends no message, the booking ID is posted instead, so success is still
        // signalled with a non-null value.
        postRepository.updateResourceBooking(request)
            .send(_isViewLoading, _onMessageError) { _updateResourceBookingSuccess.value = it?.message ?: request.bookingID }
    }

    fun postCheckIn(bookingID: String, buddyID: String = "") {
        // buddyID defaults to empty, which makes clientID fall back to the saved member. A null
        // answer leaves _checkInLiveData untouched, so observers hear nothing.
        postRepository.postCheckIn(hashMapOf("bookingID" to bookingID, "clientID" to clientID(buddyID)))
            .send(_isViewLoading, _onMessageError) { info -> info?.let { _checkInLiveData.value = it } }
    }

    fun postSessionPolicies(policyIDs: String) {
        // The site is the one last stored under RECENT_SITE_ID, or an empty string when none is
        // stored.
        postRepository.postSessionPolicies(hashMapOf(
            "policyIDs" to policyIDs, "clientID" to clientID(null),
            "siteID" to (prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "")
        )).send(_isViewLoading, _onMessageError) { _onPolicySuccess.value = it?.message ?: "" }
    }

    /** Sends a booking or payment; a full session or a declined card is reported as described above. */
    private fun book(call: Call<NetworkResponse<BookingInfo>>) {
        // Without a connection the call is never enqueued and the loading flag is never raised.
        // The error carries a null message, so the screen must supply its own text.
        if (!MethodHelper.isConnectingToInternet()) {
            _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoInternetMessage.ordinal, null)
            return
        }
        // Raised before enqueue and cleared first thing in both callbacks, so every finished
        // request ends the loading state whatever its outcome.
        _isViewLoading.value = true
        call.enqueue(object : Callback<NetworkResponse<BookingInfo>> {
            override fun onResponse(call: Call<NetworkResponse<BookingInfo>>, response: Response<NetworkResponse<BookingInfo>>) {
                _isViewLoading.value = false
                // Retrofit returns a null body for non-2xx responses. That case reaches the null
                // errorCode branch with success not true.
                val body = response.body()
                val message = body?.message ?: ""
                // No error code with success true means a booking. No code in any other case,
                // including an absent body, is read as an error body. Codes 4002, 4005, 4006, 4000
                // and 4001 map to specific error types, and any other code maps to NoDataMessage.
                when (body?.errorCode) {
                    // On failure the raw error body is parsed as JSON ErrorInfo. If it is missing
                    // or unreadable, runCatching returns the ServerNotResponding text instead of
                    // throwing inside the callback.
                    null -> if (body?.success == true) {
                        // When the server returns no data, a BookingInfo built from the top-level
                        // message is posted instead, so onSessionBookingSuccess always receives an
                        // object.
                        val booking = body.data ?: BookingInfo(message)
                        // Example: a booking message of "" with a response message of "Booked"
                        // posts "Booked". A non-empty booking message always wins.
                        _onBookingSuccess.value = booking.message.ifEmpty { message }
                        _onSessionBookingSuccess.value = booking
                    } else _onMessageError.value = NetworkErrorInfo(NetworkErrorType.ServerError.ordinal,
                        runCatching { Gson().fromJson(response.errorBody()?.string(), ErrorInfo::class.java).message }
                            .getOrDefault(ServerErrorType.ServerNotResponding.errorType))
                    // The server's message is kept, so the screen can show it when asking for
                    // another card.
                    4002 -> _onMessageError.value = NetworkErrorInfo(NetworkErrorType.RetryPaymentUpdateCard.ordinal, message)
                    // body cannot be null here, because a non-null errorCode came from it. Both
                    // codes build one RefundResponseInfo whose type is chosen by the code and
                    // whose message is passed twice. The held payment ID comes from data and is
                    // null when data is absent.
                    4005, 4006 -> _onRefundResponseSuccess.value = RefundResponseInfo(
                        (if (body.errorCode == 4005) NetworkErrorType.SessionFullWithWaitlist else NetworkErrorType.SessionFullNoWaitlist).ordinal,
                        message, message, body.data?.unConfirmedPaymentID
                    )
                    // 4000 and 4001 differ only in the error type posted; both carry the server's
                    // message.
                    4000 -> _onMessageError.value = NetworkErrorInfo(NetworkErrorType.LogicError.ordinal, message)
                    4001 -> _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoDataLayout.ordinal, message)
                    else -> _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoDataMessage.ordinal, message)
                }
            }

            // Network and conversion failures arrive here. The message posted is the UnknownError
            // text, not the exception's.
            override fun onFailure(call: Call<NetworkResponse<BookingInfo>>, t: Throwable) {
                _isViewLoading.value = false
                _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal, ServerErrorType.UnknownError.errorType)
            }
        })
    }
}
