/*
 * Adds two Retrofit extensions that run a NetworkResponse call and send its outcome to a loading
 * LiveData, an error LiveData and a data callback. Both check the connection first, turn loading
 * on, and turn it off again in every callback. They differ only in how errors are built. Each
 * writes LiveData values directly, so each must be called on the main thread.
 */
package com.solvilin.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solvilin.client.data.response.ErrorInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.data.response.getNetworkErrorInfo
import com.solvilin.client.helpers.MethodHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends a studio request as the first viewmodels do: loading is on until the answer; a successful
 * answer's data goes to onData; success false becomes a NetworkErrorInfo (4000 LogicError, 4001
 * NoDataLayout, else NoDataMessage), an HTTP error a ServerError with the body's message, and a
 * failure NoResponse. With no connection nothing is sent and the no-internet message is reported.
 */
fun <T> Call<NetworkResponse<T>>.send(
    loading: MutableLiveData<Boolean>,
    error: MutableLiveData<NetworkErrorInfo>,
    onData: (T?) -> Unit
) {
    // When offline there is no request and no loading change; only the error is set.
    if (!MethodHelper.isConnectingToInternet()) {
        error.value = NetworkErrorInfo(NetworkErrorType.NoInternetMessage.ordinal, null)
        return
    }
    // Set before enqueue so the loading state shows before any callback can clear it.
    loading.value = true
    enqueue(object : Callback<NetworkResponse<T>> {
        override fun onResponse(call: Call<NetworkResponse<T>>, response: Response<NetworkResponse<T>>) {
            // Cleared first, so loading is off whether the outcome is data or an error.
            loading.value = false
            val body = response.body()
            error.value = when {
                // Returning here leaves onResponse before the assignment, so a success never
                // writes the error LiveData.
                body?.success == true -> return onData(body.data)
                body != null -> NetworkErrorInfo(
                    when (body.errorCode) {
                        4000 -> NetworkErrorType.LogicError.ordinal
                        4001 -> NetworkErrorType.NoDataLayout.ordinal
                        else -> NetworkErrorType.NoDataMessage.ordinal
                    }, body.message
                )
                else -> NetworkErrorInfo(
                    NetworkErrorType.ServerError.ordinal,
                    runCatching { Gson().fromJson(response.errorBody()?.string(), ErrorInfo::class.java).message }
                        .getOrDefault(ServerErrorType.ServerNotResponding.errorType)
                )
            }
        }

        override fun onFailure(call: Call<NetworkResponse<T>>, t: Throwable) {
            loading.value = false
            error.value = NetworkErrorInfo(
                NetworkErrorType.NoResponse.ordinal,
                if (t.toString().contains("java.net.SocketTimeoutException")) ServerErrorType.RequestTimeOut.errorType
                else ServerErrorType.UnknownError.errorType
            )
        }
    })
}

/**
 * The same for screens whose errors are NetworkResponseErrorInfo, made by getNetworkErrorInfo
 * (LogOut for a stale session, NoData for 4001, NoConnection when offline).
 */
fun <T> Call<NetworkResponse<T>>.sendForResponse(
    loading: MutableLiveData<Boolean>,
    error: MutableLiveData<NetworkResponseErrorInfo>,
    apiType: Int = -1,
    onData: (T?) -> Unit
) {
    if (!MethodHelper.isConnectingToInternet()) {
        // Offline errors are built with isInternet set to false and still carry the apiType.
        error.value = getNetworkErrorInfo(isInternet = false, apiType = apiType)
        return
    }
    loading.value = true
    enqueue(object : Callback<NetworkResponse<T>> {
        override fun onResponse(call: Call<NetworkResponse<T>>, response: Response<NetworkResponse<T>>) {
            loading.value = false
            val body = response.body()
            error.value = when {
                body?.success == true -> return onData(body.data)
                // A missing code becomes 0 and a missing message an empty string before being
                // mapped.
                body != null -> getNetworkErrorInfo(body.errorCode ?: 0, body.message ?: "", apiType = apiType)
                else -> getNetworkErrorInfo(response.code(), response.message(), apiType = apiType,
                    errorBody = response.errorBody()?.string().orEmpty())
            }
        }

        override fun onFailure(call: Call<NetworkResponse<T>>, t: Throwable) {
            loading.value = false
            // Only the throwable's text is given; every other argument keeps its default.
            error.value = getNetworkErrorInfo(message = t.toString(), apiType = apiType)
        }
    })
}
