/*
 * Drives the feedback screen in three steps. getFeedBackQuestions loads the site's questions, then
 * validateButton and setComments keep the typed answers and comments in LiveData while the send
 * flag follows the answers, and postFeedBackQuestions sends everything with the visit's ids. The
 * question fetch and the post share one loading flag and one error LiveData, so an error from
 * either reaches the same observer.
 */
package com.solvilin.client.viewmodel.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.GetFeedBackQuestionsResponse
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.VisitHistoryInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.send

/**
 * Rating a past visit: the site's feedback questions, the answers as they are typed (send is on
 * once every required answer is given; the comments are optional) and sending them.
 */
class FeedBackViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    private val feedBackQuestionsData = MutableLiveData<ArrayList<GetFeedBackQuestionsResponse>>()
    fun getFeedBackQuestionsLiveData(): LiveData<ArrayList<GetFeedBackQuestionsResponse>> = feedBackQuestionsData

    private val isViewLoading = MutableLiveData<Boolean>()
    fun getFeedBackQuestionsViewLoading(): LiveData<Boolean> = isViewLoading

    private val onMessageError = MutableLiveData<NetworkErrorInfo>()
    fun getFeedBackQuestionsMessageError(): LiveData<NetworkErrorInfo> = onMessageError

    private val isValidateButton = MutableLiveData<Boolean>()
    fun getFeedBackQuestionsValidateButton(): LiveData<Boolean> = isValidateButton

    /**
     * This is the answer map last given to validateButton. It holds the caller's map itself, not a
     * copy.
     */
    private val feedBackQuestionsPostData = MutableLiveData<HashMap<String, String>>()
    fun getFeedBackQuestionsPostLiveData(): LiveData<HashMap<String, String>> = feedBackQuestionsPostData

    private val commentsPostData = MutableLiveData<String>()
    fun getCommentsPostLiveData(): LiveData<String> = commentsPostData

    private val successPostData = MutableLiveData<String>()
    fun getSuccessPostLiveData(): LiveData<String> = successPostData

    fun getFeedBackQuestions(siteID: String) {
        // A null result is stored as an empty list, so observers always get a list.
        getRepository.getFeedBackQuestions(siteID).send(isViewLoading, onMessageError) { questions ->
            feedBackQuestionsData.value = questions ?: arrayListOf()
        }
    }

    /** Send is on only when every required question has an answer. */
    fun validateButton(feedbackQuestions: HashMap<String, String>) {
        feedBackQuestionsPostData.value = feedbackQuestions
        // Every value in the map must hold a non-whitespace character, and an empty map keeps send
        // off. For example, {"q1": "5", "q2": " "} gives false, while {"q1": "5"} gives true.
        isValidateButton.value = feedbackQuestions.isNotEmpty() && feedbackQuestions.values.all { it.isNotBlank() }
    }

    fun setComments(comments: String) {
        commentsPostData.value = comments
    }

    /** The answers go as "fieldID": answer beside the visit's ids; the server's message comes back. */
    fun postFeedBackQuestions(history: VisitHistoryInfo, feedbackQuestions: HashMap<String, String>, comments: String) {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // The answers are copied so that the keys added below don't change the caller's map.
        val fields = HashMap(feedbackQuestions)
        // These keys are written after the answers, so an answer keyed "comments", "attendanceID",
        // "siteID" or "clientID" would be overwritten.
        fields["comments"] = comments
        fields["attendanceID"] = history.attendanceID
        fields["siteID"] = history.siteID
        // A missing client id goes out as an empty string.
        fields["clientID"] = prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        // A null result, or a result without a message, publishes an empty string, so
        // getSuccessPostLiveData still emits a value after a post.
        postRepository.postFeedBackQuestions(fields).send(isViewLoading, onMessageError) { info ->
            successPostData.value = info?.message ?: ""
        }
    }
}
