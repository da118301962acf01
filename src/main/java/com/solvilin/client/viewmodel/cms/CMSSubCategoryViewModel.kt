/*
 * Queries Contentful for CMS articles and publishes them through LiveData, marking each article
 * and its subcategory locked or unlocked from the member's package tags. The public load methods
 * check connectivity first, then launch on a scope whose dispatcher posts to the main looper. This
 * keeps the setValue calls in the suspend functions on the main thread, while the blocking
 * Contentful query moves to Dispatchers.IO. Paged loads publish to onDataSourceFeeds and
 * subcategory loads to _onDataSourceArticleDetail. The scope is tied to the ViewModel and is
 * cancelled in onCleared.
 */
package com.solvilin.client.viewmodel.cms

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.ContentfulType
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.helpers.MethodHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * CMS content from Contentful: a page of a content type's items (optionally of one subcategory)
 * and all of a subcategory's items. An item whose tags the member's packages don't carry comes
 * locked (its screens send the member to buy a package).
 */
class CMSSubCategoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Exposed as a public MutableLiveData as well as through isViewLoading, so code outside the
     * class can also set it; the same holds for _onMessageError and _onDataSourceArticleDetail.
     */
    val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    /** A subcategory's items (getFeedDetailBlock). */
    val _onDataSourceArticleDetail = MutableLiveData<ArrayList<ArticleInfo>>()
    val onDataSourceArticleDetail: LiveData<ArrayList<ArticleInfo>> = _onDataSourceArticleDetail

    /** A page of items (getFeedsBlock); a short page means there are no more. */
    private val onDataSourceFeeds = MutableLiveData<ArrayList<ArticleInfo>>()
    val onDataSourceFeedsLiveData: LiveData<ArrayList<ArticleInfo>> = onDataSourceFeeds

    /** Runs the Contentful work's results on the main thread (setValue needs it). */
    private val mainDispatcher = object : CoroutineDispatcher() {
        // Every block is posted, even when the caller is already on the main thread, so resumed
        // code always runs in a later main-looper message.
        private val handler = Handler(Looper.getMainLooper())
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            handler.post(block)
        }
    }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or the other loads running
     * in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + mainDispatcher)

    /** Loads a page (from skipValue) of these content types' items, of one subcategory when given. */
    fun loadFeeds(activity: Activity, contentTypes: ArrayList<String>, tagsList: ArrayList<String>,
                  activePackageNames: ArrayList<String>, skipValue: Int, subCategoryId: String = "", etfPod: Boolean = false) {
        // With no connection, the error is set at once and nothing is launched, so the loading
        // flag is left as it was.
        if (!MethodHelper.isConnectingToInternet()) {
            _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoInternetLayout.ordinal, null)
            return
        }
        scope.launch {
            // etfPod chooses which block function handles the page; all other arguments are passed
            // on unchanged.
            if (etfPod) getFeedsEtfPodBlock(activity, contentTypes, tagsList, activePackageNames, skipValue, subCategoryId)
            else getFeedsBlock(activity, contentTypes, tagsList, activePackageNames, skipValue, subCategoryId)
        }
    }

    /** Loads all of a subcategory's items. */
    fun loadFeedDetail(activity: Activity, cmsActivePackageNames: ArrayList<String>, subCategoryID: String) {
        if (!MethodHelper.isConnectingToInternet()) {
            _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoInternetLayout.ordinal, null)
            return
        }
        _isViewLoading.value = true
        scope.launch { getFeedDetailBlock(activity, Ref.ObjectRef(), cmsActivePackageNames, subCategoryID) }
    }

    suspend fun getAllFeeds(activity: Activity, client: CDAClient, contentTypes: ArrayList<String>, tagsList: ArrayList<String>,
                            activePackageNames: ArrayList<String>, skipValue: Int, subCategoryId: String) {
        // Items are locked against tagsList before they are published; activePackageNames is not
        // consulted here.
        fetchPage(client, contentTypes, skipValue, subCategoryId) { lockArticles(it, tagsList) }
    }

    /** As getAllFeeds, for the EtfPod app, whose content is open to every member. */
    suspend fun getAllFeedsEtdPod(activity: Activity, client: CDAClient, contentTypes: ArrayList<String>, tagsList: ArrayList<String>,
                                  activePackageNames: ArrayList<String>, skipValue: Int, subCategoryId: String) {
        // Items pass through untouched, so isLocked stays as ArticleInfo set it.
        fetchPage(client, contentTypes, skipValue, subCategoryId) { it }
    }

    private suspend fun fetchPage(client: CDAClient, contentTypes: List<String>, skipValue: Int, subCategoryId: String,
                                  lock: (ArrayList<ArticleInfo>) -> ArrayList<ArticleInfo>) {
        // This must run on the main thread, because setValue requires it; the coroutine resumes
        // there through mainDispatcher after the IO step.
        _isViewLoading.value = true
        try {
            // The query blocks on network calls, so it runs on Dispatchers.IO; the page size
            // applies per content type, not to the whole page.
            val page = withContext(Dispatchers.IO) { query(client, contentTypes, subCategoryId, skipValue, PAGE_SIZE) }
            // Loading is switched off before the page is published, so observers see it off by the
            // time the items arrive.
            _isViewLoading.value = false
            onDataSourceFeeds.value = lock(page)
        } catch (e: Exception) {
            // Any exception is recorded in Crashlytics; its text becomes the message of a
            // NoResponse error, and no page is published.
            FirebaseCrashlytics.getInstance().recordException(e)
            _isViewLoading.value = false
            _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal, e.toString())
        }
    }

    /** All items of a subcategory (of every CMS content type), newest sort order first. Blocking. */
    fun feedDetailValue(client: CDAClient, subCategoryID: String): ArrayList<ArticleInfo> =
        query(client, ContentfulType.values().map { it.value }, subCategoryID, 0, DETAIL_LIMIT)

    /** The subcategory's items with their locks, or null when it has none. */
    fun getFilteredSubCategory(articles: ArrayList<ArticleInfo>, tagsList: ArrayList<String>,
                               cmsActivePackageNames: ArrayList<String>): ArrayList<ArticleInfo>? =
        lockArticles(articles, tagsList).takeIf { it.isNotEmpty() }

    /**
     * One request is made per content type, each with the same skip and limit; the results are
     * joined and then sorted by sortOrder. For example, two types with skip 10 and limit 10 return
     * up to 20 items: up to ten items from each type, starting after its first ten. sortedBy is
     * stable, so items with equal sortOrder keep the order of the content types. include(2) asks
     * Contentful to resolve linked entries up to two levels deep.
     */
    private fun query(client: CDAClient, contentTypes: List<String>, subCategoryId: String, skip: Int, limit: Int): ArrayList<ArticleInfo> =
        contentTypes.flatMap { type ->
            val query = client.fetch(CDAEntry::class.java).withContentType(type).include(2).skip(skip).limit(limit)
            // Only entries whose subcategory link has this id are returned; an empty id means no
            // subcategory filter.
            if (subCategoryId.isNotEmpty()) query.where("fields.subcategory.sys.id", subCategoryId)
            // Items that are not CDAEntry are dropped, and each ArticleInfo records which content
            // type it came from.
            query.all().items().filterIsInstance<CDAEntry>().map { ArticleInfo(it, it.id(), type) }
        }.sortedBy { it.sortOrder }.toCollection(ArrayList())

    /** An item tagged for packages is locked unless the member's package tags include one of them. */
    private fun lockArticles(articles: ArrayList<ArticleInfo>, tagsList: List<String>): ArrayList<ArticleInfo> =
        articles.onEach { article ->
            article.isLocked = !article.slugArray.isNullOrEmpty() && article.slugArray!!.none { it in tagsList }
            // The article and its subcategory are judged separately, each by its own tags. For
            // example, slugArray ["gold"] with tagsList ["silver"] is locked, while an empty or
            // null slugArray is never locked. onEach changes the articles in place and returns the
            // same list.
            article.subCategory?.let { sub -> sub.isLocked = !sub.tagsArray.isNullOrEmpty() && sub.tagsArray!!.none { it in tagsList } }
        }

    /**
     * Ends the scope so no new work starts on it once the ViewModel is cleared.
     */
    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        /**
         * A page limit for each content type: a page holds at most this number times the number of
         * types queried.
         */
        const val PAGE_SIZE = 10
        /**
         * feedDetailValue returns at most this many items of each content type for a subcategory.
         */
        private const val DETAIL_LIMIT = 1000
    }
}
