package com.solvilin.client.data.network

import com.solvilin.client.data.response.ArticleInstructorInfo

/**
 * The content details saved with a "my list" entry as a JSON string.
 */
data class ContentInfo(
    var videoUrl: String = "",
    var duration: Double = 0.0,
    var instructor: ArrayList<ArticleInstructorInfo> = arrayListOf()
)
