package com.solvilin.client.data.response

/**
 * The member's CMS items by status: saved to the list, completed, and videos in progress.
 */
data class ContentListInfo(
    var contentAdded: ArrayList<ContentAddedInfo>? = null,
    var contentCompleted: ArrayList<ContentCompletedInfo> = ArrayList(),
    var contentProgress: ArrayList<ContentProgressInfo> = ArrayList()
)
