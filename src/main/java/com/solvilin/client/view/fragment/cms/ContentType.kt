/*
 * Each constant carries a lowercase string in value, and that string, not the constant's name, is
 * what gets sent or compared.
 */
package com.solvilin.client.view.fragment.cms

/**
 * The kinds of CMS content a list shows ("newsContentType" extra) and the type sent with a content
 * update; the first three match the Contentful content type ids.
 */
enum class ContentType(val value: String) {
    Article("article"),
    Recipe("recipe"),
    Video("video"),
    Audio("audio"),
    Workout("workout")
}
