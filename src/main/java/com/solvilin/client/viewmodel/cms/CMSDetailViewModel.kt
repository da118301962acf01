/*
 * Reads and writes the member's progress on each content item through the studio server. Every
 * request goes through sendContent with its own name ("getContentStatus", "getContentList" or
 * "updateContent"), so error observers can tell which call failed. Results land in separate
 * LiveData for status, list and update, while the loading and error LiveData are shared by all
 * three. The class is open, and the repository, the loading and error LiveData and the client id
 * are protected, so subclasses can issue requests that report through the same channels.
 */
package com.solvilin.client.viewmodel.cms

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.ContentStatusInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper

/**
 * The member's progress on a content item, kept on the studio server: its status (in My List,
 * completed) and updates (added, removed, viewed, in progress with the watch position, completed).
 */
open class CMSDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Protected so that subclasses can send their own reads through the same repository; posts
     * stay private to this class.
     */
    protected val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    private val updateContentData = MutableLiveData<String>()
    val updateContentLiveData: LiveData<String> = updateContentData

    private val contentStatusInfoData = MutableLiveData<ContentStatusInfo>()
    val contentStatusInfoLiveData: LiveData<ContentStatusInfo> = contentStatusInfoData

    private val contentListData = MutableLiveData<ContentListInfo>()
    val contentListLiveData: LiveData<ContentListInfo> = contentListData

    protected val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    protected val _onMessageError = MutableLiveData<NetworkContentErrorInfo>()
    val onMessageError: LiveData<NetworkContentErrorInfo> = _onMessageError

    /**
     * Read from preferences on every access rather than cached, so it always matches the stored
     * client; when nothing is stored it is "".
     */
    protected val clientID: String
        get() = PreferenceHelper.defaultPrefs(getApplication()).getString(PrefConstants.CLIENT_ID, null) ?: ""

    fun getContentStatus(contentId: String) {
        // A null status is ignored, so observers keep the last status they saw instead of
        // receiving null.
        getRepository.getContentStatus(clientID, contentId)
            .sendContent(_isViewLoading, _onMessageError, "getContentStatus") { status ->
                status?.let { contentStatusInfoData.value = it }
            }
    }

    /** The member's content lists (saved, completed, in progress); status names the list asked for. */
    fun getContentList(status: String) {
        // A null body is published as an empty ContentListInfo, so the list observer always gets
        // an object.
        getRepository.getContentList(clientID, status)
            .sendContent(_isViewLoading, _onMessageError, "getContentList") { contentListData.value = it ?: ContentListInfo() }
    }

    /**
     * Stores a status (a ContentStatus value) for the item; time is the watch position and duration
     * the video's length in seconds, json the item's details, sessionId the live session if any.
     */
    fun updateContent(
        contentId: String, contentType: String, title: String, status: String, imageUrl: String,
        time: Int, json: String, duration: Int, sessionId: String = ""
    ) {
        // The server takes every field as a string, so the Int watch position and length are
        // converted; for example, time 95 and duration 1800 are sent as "95" and "1800". sessionId
        // defaults to "" when no live session is involved.
        val fields = hashMapOf(
            "clientID" to clientID, "contentID" to contentId, "contentType" to contentType,
            "contentName" to title, "status" to status, "contentImageUrl" to imageUrl,
            "seekTime" to time.toString(), "videoLength" to duration.toString(),
            "contentInfo" to json, "sessionID" to sessionId
        )
        postRepository.updateContent(fields).sendContent(_isViewLoading, _onMessageError, "updateContent") {
            // When the response has no message, the status that was requested is published
            // instead, so observers still learn which update this was.
            updateContentData.value = it?.message ?: status
        }
    }
}
