/*
 * Loads Block videos from Contentful for the detail screen, either one entry by id or every
 * blockVideo entry tied to a live session, and posts them to separate LiveData. It reuses the
 * loading and error LiveData of CMSDetailViewModel along with its status and update methods.
 * Results and errors from both fetches therefore arrive where the content detail screens already
 * listen.
 */
package com.solvilin.client.viewmodel.block

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.contentful.ContentfulClient
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.viewmodel.cms.CMSDetailViewModel
import com.solvilin.client.viewmodel.cms.fetchContent

/**
 * A Block video from Contentful (by its entry id, or the videos of a live session) and the member's
 * progress on it (status and updates, as for any content item).
 */
class BlockVideoDetailViewModel(application: Application) : CMSDetailViewModel(application) {

    private val onDataSource = MutableLiveData<BlockArticleInfo>()
    val onDataSourceLiveData: LiveData<BlockArticleInfo> = onDataSource

    private val blockDetailArticleSource = MutableLiveData<ArrayList<BlockArticleInfo>>()
    val onBlockDetailArticleSource: LiveData<ArrayList<BlockArticleInfo>> = blockDetailArticleSource

    fun getFeeds(activity: Activity, articleID: String) {
        val client = ContentfulClient.build(activity)
        fetchContent(_isViewLoading, _onMessageError, "getFeeds", {
            // include(2) resolves the entry's links two levels deep, so BlockArticleInfo can read
            // the linked entries from it.
            BlockArticleInfo(client.fetch(CDAEntry::class.java).include(2).one(articleID))
        }) { onDataSource.value = it }
    }

    /** The Block videos whose sessionID field names the live session; none is a NoDataMessage. */
    fun getFeedWithSessionId(activity: Activity, sessionId: String) {
        val client = ContentfulClient.build(activity)
        fetchContent(_isViewLoading, _onMessageError, "getFeeds", {
            // The query keeps only entries of the blockVideo type whose sessionID field equals the
            // given id. Items that are not CDAEntry are dropped.
            client.fetch(CDAEntry::class.java).withContentType(BLOCK_VIDEO_TYPE).include(2)
                .where("fields.sessionID", sessionId).all().items().filterIsInstance<CDAEntry>()
                .mapTo(ArrayList()) { BlockArticleInfo(it) }
        }) {
            if (it.isEmpty()) {
                // An empty result is reported as an error of type NoDataMessage, with an empty
                // message and the getFeeds tag. The list LiveData keeps its old value.
                _onMessageError.value = NetworkContentErrorInfo(NetworkErrorType.NoDataMessage.ordinal, "", "getFeeds")
            } else {
                blockDetailArticleSource.value = it
            }
        }
    }

    companion object {
        /** The Contentful content type of Block videos. */
        const val BLOCK_VIDEO_TYPE = "blockVideo"
    }
}
