package com.solvilin.client.data.response

import java.io.Serializable

/**
 * How far the member watched a video: seekTime of videoLength, in seconds.
 */
data class ContentProgressInfo(
    var contentID: String = "",
    var videoLength: Int = 0,
    var seekTime: Int = 0
) : Serializable
