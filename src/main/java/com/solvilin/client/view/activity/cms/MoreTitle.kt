/*
 * CMSDetailActivity compares against Subcategory only; any other or missing value gives the
 * more-videos title.
 */
package com.solvilin.client.view.activity.cms

/**
 * Which list a content detail was opened from ("fromScreen" extra): the detail's "more" row shows
 * more of the same subcategory or more videos.
 */
enum class MoreTitle(val value: String) {
    Subcategory("subcategory"),
    Videos("videos")
}
