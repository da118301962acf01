/*
 * Fetches one content entry and publishes the outcome through three LiveData: a loading flag, the
 * entry wrapped as BuyChallengesInfo, and an error. getChallengesDetails must be called on the
 * main thread, because it sets values directly before starting a background thread. That thread
 * reports back with postValue. Each call starts a fetch of its own.
 */
package com.solvilin.client.challenges.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.contentful.ContentfulClient
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.R
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.helpers.MethodHelper

/**
 * Loads one challenge from the content space by its entry id (deeplink and activation launches
 * carry only the id).
 */
class BuyChallengeDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val _onDataSourceLiveDataDetails = MutableLiveData<BuyChallengesInfo>()
    val onDataSourceLiveDataDetails: LiveData<BuyChallengesInfo> = _onDataSourceLiveDataDetails
    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading
    private val _onMessageError = MutableLiveData<NetworkContentErrorInfo>()
    val onMessageError: LiveData<NetworkContentErrorInfo> = _onMessageError

    /**
     * Fetches the entry off the main thread. Offline, the no-internet layout is asked for; an
     * entry that can't be had gives NoResponse with the reason.
     */
    fun getChallengesDetails(activity: Activity, challengeId: String) {
        // Offline, nothing is fetched and the loading flag is left untouched; the error names this
        // method as its source.
        if (!MethodHelper.isConnectingToInternet()) {
            _onMessageError.value = NetworkContentErrorInfo(
                NetworkErrorType.NoInternetLayout.ordinal,
                activity.resources.getString(R.string.noConnection), "getChallengesDetails"
            )
            return
        }
        val client = ContentfulClient.build(activity)
        // Set with setValue, so the caller must be on the main thread.
        _isViewLoading.value = true
        // The fetch blocks, so it runs on a new plain thread, which is not stopped when the view
        // model is cleared.
        Thread {
            try {
                val entry = client.fetch(CDAEntry::class.java).one(challengeId)
                // Loading is cleared before the data or the error is posted, on both paths.
                _isViewLoading.postValue(false)
                _onDataSourceLiveDataDetails.postValue(
                    BuyChallengesInfo(entry, entry.id(), entry.contentType()?.id() ?: "")
                )
            } catch (e: Exception) {
                _isViewLoading.postValue(false)
                _onMessageError.postValue(
                    NetworkContentErrorInfo(NetworkErrorType.NoResponse.ordinal, e.toString(), "getChallengesDetails")
                )
            }
        }.start()
    }
}
