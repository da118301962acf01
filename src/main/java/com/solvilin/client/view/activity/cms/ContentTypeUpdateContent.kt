/*
 * CMSDetailActivity.postUpdate picks one of these from the item's content type id.
 */
package com.solvilin.client.view.activity.cms

/**
 * The content type stored with a member's content update (ContentAddedInfo.contentType).
 */
enum class ContentTypeUpdateContent(val value: String) {
    Article("article"),
    Recipe("recipe"),
    Video("video")
}
