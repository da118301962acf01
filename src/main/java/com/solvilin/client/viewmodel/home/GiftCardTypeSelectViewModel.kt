/*
 * Loads the gift card type list for the stored site and client, and exposes four things as
 * LiveData for a screen to observe: the result, a loading flag, errors and a button-enabled flag.
 * getGiftCardTypeList first checks connectivity. It then reads the recent site ID and client ID
 * from default preferences and enqueues the repository call. The callback clears the loading flag
 * and either publishes the data or turns the outcome into a NetworkErrorInfo on onMessageError.
 * Each call posts at most one data value or one error, and buttonEnable only stores the flag the
 * view passes in.
 */
package com.solvilin.client.viewmodel.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ErrorInfo
import com.solvilin.client.data.response.GiftCardTypeInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftCardTypeSelectViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts as null, so observers see no data until a response arrives with success set. A later
     * successful call replaces the value, and the response's data field may itself be null.
     */
    private val giftCardTypeData: MutableLiveData<GiftCardTypeInfo?> = MutableLiveData(null)
    val giftCardTypeLiveData: LiveData<GiftCardTypeInfo?> = giftCardTypeData
    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading
    /**
     * Carries every failure from getGiftCardTypeList as a NetworkErrorType ordinal paired with a
     * message string.
     */
    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError
    private val _isButtonEnable = MutableLiveData<Boolean>()
    val isButtonEnable: LiveData<Boolean> = _isButtonEnable
    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    companion object {
        const val TAG = "GiftCardTypeSelectViewModel"
    }

    fun getGiftCardTypeList() {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // A missing preference becomes an empty string rather than null, so the request is
            // still sent, with an empty ID.
            val siteID = preferences.getString("recentSiteID", null) ?: ""
            val clientID = preferences.getString("clientID", null) ?: ""
            getRepository.getGiftCardTypeList(siteID, clientID)
                .enqueue(object :
                    Callback<NetworkResponse<GiftCardTypeInfo?>> {
                    override fun onFailure(
                        call: Call<NetworkResponse<GiftCardTypeInfo?>>,
                        t: Throwable
                    ) {
                        _isViewLoading.postValue(false)
                        var errorInfo: NetworkErrorInfo
                        // Classifies the failure by the throwable's string form, which starts with
                        // its class name. Timeouts map to RequestTimeOut, Gson parse failures map
                        // to JsonParsingError, and anything else maps to UnknownError. All three
                        // use the NoResponse type.
                        if (t.toString().contains("java.net.SocketTimeoutException")) {
                            errorInfo = NetworkErrorInfo(
                                NetworkErrorType.NoResponse.ordinal,
                                ServerErrorType.RequestTimeOut.errorType
                            )
                        } else if (t.toString().contains("com.google.gson.JsonSyntaxException")) {
                            errorInfo = NetworkErrorInfo(
                                NetworkErrorType.NoResponse.ordinal,
                                ServerErrorType.JsonParsingError.errorType
                            )
                        } else {
                            errorInfo = NetworkErrorInfo(
                                NetworkErrorType.NoResponse.ordinal,
                                ServerErrorType.UnknownError.errorType
                            )
                        }
                        _onMessageError.value = errorInfo
                    }

                    override fun onResponse(
                        call: Call<NetworkResponse<GiftCardTypeInfo?>>,
                        response: Response<NetworkResponse<GiftCardTypeInfo?>>
                    ) {
                        _isViewLoading.postValue(false)
                        // isSuccessful covers HTTP 2xx only. The body can still report success as
                        // false, which is handled below. A null body posts nothing beyond clearing
                        // the loading flag.
                        if (response.isSuccessful) {
                            response.body()?.run {
                                if (this.success) {
                                    giftCardTypeData.value = this.data
                                } else {
                                    // Maps the server errorCode to a type. 4000 gives LogicError
                                    // and 4001 gives NoDataLayout. Any other value, including a
                                    // null errorCode, gives NoDataMessage.
                                    val code =
                                        when (this.errorCode?.toInt()) {
                                            4000 -> {
                                                NetworkErrorType.LogicError.ordinal
                                            }
                                            4001 -> {
                                                NetworkErrorType.NoDataLayout.ordinal
                                            }
                                            else -> {
                                                NetworkErrorType.NoDataMessage.ordinal
                                            }
                                        }
                                    // The error is posted only when the server message is
                                    // non-null. With no message, the screen gets neither data nor
                                    // an error, only loading set to false.
                                    this.message?.run {
                                        val errorInfo = NetworkErrorInfo(code, this)
                                        _onMessageError.value = errorInfo
                                    }
                                }
                            }
                        } else {
                            var errorInfo: NetworkErrorInfo
                            try {
                                // Parses the error body JSON into ErrorInfo. The messages
                                // Cancelled and RequestTimeOut are reported as NoResponse, and any
                                // other message as ServerError, both keeping the server's text. A
                                // null errorBody posts nothing.
                                response.errorBody()?.let {
                                    val errorBody: ErrorInfo =
                                        Gson().fromJson(it.string(), ErrorInfo::class.java)
                                    if (errorBody.message == "Cancelled" || errorBody.message == "RequestTimeOut") {
                                        errorInfo = NetworkErrorInfo(
                                            NetworkErrorType.NoResponse.ordinal,
                                            errorBody.message
                                        )
                                    } else {
                                        errorInfo = NetworkErrorInfo(
                                            NetworkErrorType.ServerError.ordinal,
                                            errorBody.message
                                        )
                                    }
                                    _onMessageError.setValue(errorInfo)
                                }
                            } catch (e: Exception) {
                                // Reading or parsing the error body can throw. Any such exception
                                // becomes a ServerError carrying ServerNotResponding.
                                errorInfo = NetworkErrorInfo(
                                    NetworkErrorType.ServerError.ordinal,
                                    ServerErrorType.ServerNotResponding.errorType
                                )
                                _onMessageError.setValue(errorInfo)
                            }
                        }
                    }
                })
        } else {
            // Offline case: no request is made. Loading is cleared and a NoInternetLayout error is
            // posted at once.
            _isViewLoading.postValue(false)
            val errorInfo = NetworkErrorInfo(NetworkErrorType.NoInternetLayout.ordinal, "No Internet")
            _onMessageError.value = errorInfo
        }
    }

    /**
     * Keeps the view's choice in the ViewModel, so the enabled state survives configuration
     * changes.
     */
    fun buttonEnable(isButtonEnable: Boolean) {
        _isButtonEnable.value = isButtonEnable
    }
}
