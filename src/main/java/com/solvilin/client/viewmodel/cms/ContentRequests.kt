/*
 * Two helpers that send content requests and report their errors into a NetworkContentErrorInfo
 * LiveData, tagging each error with apiType so one error LiveData can serve several requests.
 * sendContent wraps the shared send helper and converts the errors it reports. fetchContent runs
 * any blocking fetch on a new thread and posts the outcome back to the main looper. Both must be
 * called on the main thread, because they set LiveData values directly.
 */
package com.solvilin.client.viewmodel.cms

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.viewmodel.send
import retrofit2.Call
import kotlin.concurrent.thread

/**
 * Sends a studio request like [send], reporting errors as NetworkContentErrorInfo named by
 * apiType (the content screens tell their requests apart by it).
 */
fun <T> Call<NetworkResponse<T>>.sendContent(
    loading: MutableLiveData<Boolean>,
    error: MutableLiveData<NetworkContentErrorInfo>,
    apiType: String,
    onData: (T?) -> Unit
) = send(loading, object : MutableLiveData<NetworkErrorInfo>() {
    // An anonymous MutableLiveData serves as send's error sink: each value set on it is converted
    // and forwarded to error with apiType. A null value is dropped, and the sink itself never
    // holds a value.
    override fun setValue(value: NetworkErrorInfo?) {
        value?.let { error.value = NetworkContentErrorInfo(it.errorType, it.msg, apiType) }
    }
}, onData)

/**
 * Runs a Contentful query off the main thread and hands its result to onData on the main thread;
 * a failure becomes a NoResponse error (recorded), no connection a NoInternetMessage one.
 */
fun <T> fetchContent(
    loading: MutableLiveData<Boolean>,
    error: MutableLiveData<NetworkContentErrorInfo>,
    apiType: String,
    fetch: () -> T,
    onData: (T) -> Unit
) {
    // With no connection, the function returns before loading is switched on and before any thread
    // is started.
    if (!MethodHelper.isConnectingToInternet()) {
        error.value = NetworkContentErrorInfo(NetworkErrorType.NoInternetMessage.ordinal, null, apiType)
        return
    }
    loading.value = true
    val main = Handler(Looper.getMainLooper())
    // Each call starts its own thread, so results reach onData in the order the threads finish,
    // not the order of the calls.
    thread {
        // runCatching catches every Throwable from fetch, so a failing fetch still comes back to
        // the main thread as a failure.
        val result = runCatching(fetch)
        main.post {
            // Loading is switched off before onData or the error runs, whichever outcome occurred.
            loading.value = false
            result.onSuccess(onData).onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
                error.value = NetworkContentErrorInfo(NetworkErrorType.NoResponse.ordinal, it.toString(), apiType)
            }
        }
    }
}
