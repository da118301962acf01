/*
 * Fetches one client's Infinity Evolt MHR data through a generic repository built for the Infinity
 * API type, and exposes the result or an error as LiveData. getInfinityEvoltData reads the client
 * ID from default preferences, using an empty string when it is absent, and enqueues the call. The
 * callback publishes the body only when the body is non-null and the HTTP code is 200. Every other
 * outcome, including a network failure, posts the same InfinityEvoltError type. Observers can
 * therefore tell only that the fetch failed, not which case caused it.
 */
package com.solvilin.client.viewmodel.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.GenericRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.InfinityEvoltMHRDataInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.GenericAPIType

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InfinityEvoltViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null until the first successful fetch. Later failures only post errors and leave any earlier
     * data in place.
     */
    private val infinityEvoltInfoData: MutableLiveData<InfinityEvoltMHRDataInfo?> = MutableLiveData(null)
    val infinityEvoltInfoLiveData: LiveData<InfinityEvoltMHRDataInfo?> = infinityEvoltInfoData
    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    /**
     * Built per ViewModel with the Infinity API type and a fixed base address.
     */
    private val evoltInfinityRepository: GenericRepository = RepositoryProvider.provideGenericRepository(
        application,
        GenericAPIType.Infinity.value,
        "https://api.partner-service.example/"
    )

    companion object {
        const val TAG = "InfinityEvoltViewModel"
    }

    fun getInfinityEvoltData() {
        val clientId =
            PreferenceHelper.defaultPrefs(OFSApplication.context)
                .getString("clientID", null) ?: ""
        evoltInfinityRepository.getInfinityEvoltData(clientId).enqueue(object :
            Callback<InfinityEvoltMHRDataInfo> {

            // Any transport failure, including timeouts and converter parse errors, maps to the
            // single InfinityEvoltError type.
            override fun onFailure(call: Call<InfinityEvoltMHRDataInfo>, t: Throwable) {
                val errorInfo =
                    NetworkErrorInfo(NetworkErrorType.InfinityEvoltError.ordinal, "")
                _onMessageError.value = errorInfo
            }

            override fun onResponse(
                call: Call<InfinityEvoltMHRDataInfo>,
                response: Response<InfinityEvoltMHRDataInfo>
            ) {
                if (response.isSuccessful) {
                    // The body is checked for null here and again by let. Only a non-null body
                    // reaches the 200 check.
                    if (response.body() != null) {
                        LogEx.d(TAG, "response body is not null")
                        response.body()?.let {
                            LogEx.d(TAG, "Data Infinity &" + response.body().toString())
                            // isSuccessful already admits any 2xx code, so a body arriving with
                            // another 2xx code, such as 201, is reported as an error rather than
                            // published.
                            if (response.code() == 200) {
                                infinityEvoltInfoData.value = it
                            } else {
                                val errorInfo = NetworkErrorInfo(
                                    NetworkErrorType.InfinityEvoltError.ordinal,
                                    ""
                                )
                                _onMessageError.value = errorInfo
                            }
                        }
                    } else {
                        LogEx.d(TAG, "response body is null")
                        val errorInfo =
                            NetworkErrorInfo(
                                NetworkErrorType.InfinityEvoltError.ordinal,
                                ""
                            )
                        _onMessageError.value = errorInfo
                    }
                } else {
                    // For non-2xx responses the error body is not read, and only the error type is
                    // posted.
                    val errorInfo =
                        NetworkErrorInfo(NetworkErrorType.InfinityEvoltError.ordinal, "")
                    _onMessageError.value = errorInfo
                }
            }
        })
    }
}
