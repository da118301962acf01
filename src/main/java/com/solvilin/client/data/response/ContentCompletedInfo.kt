package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A CMS item the member completed, newest first in the list; timestamp is when (DateFormat13).
 */
data class ContentCompletedInfo(
    var contentID: String = "",
    var contentType: String = "",
    var contentName: String = "",
    var contentImageUrl: String = "",
    var contentInfo: String? = null,
    var timestamp: String = ""
) : Serializable
