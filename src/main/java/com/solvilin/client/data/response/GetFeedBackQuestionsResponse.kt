package com.solvilin.client.data.response

/**
 * A question of the session feedback form; fieldType is "star" or "alphaText", and the field
 * "comments" is the optional free text.
 */
data class GetFeedBackQuestionsResponse(
    var fieldID: String = "",
    var fieldLabel: String = "",
    var fieldType: String = ""
)
