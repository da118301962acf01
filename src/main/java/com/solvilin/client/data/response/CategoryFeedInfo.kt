package com.solvilin.client.data.response

/**
 * A CMS category row: its tiles, whether the category is locked for the member and the tags of
 * the packages that unlock it.
 */
data class CategoryFeedInfo(
    var feedInfoArray: ArrayList<FeedInfo>? = null,
    var categoryLocked: Boolean = false,
    var categoryTagsArray: ArrayList<String>? = null
)
