package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A CMS item the member saved to their list. contentType is a ContentTypeUpdateContent value,
 * contentInfo the item's details as a ContentInfo JSON string.
 */
data class ContentAddedInfo(
    var contentID: String = "",
    var contentType: String = "",
    var contentName: String = "",
    var contentImageUrl: String = "",
    var contentInfo: String? = null
) : Serializable
