package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.ContentAddedInfo
import java.io.Serializable

/**
 * The My List screen hears the action chosen on an item's sheet (the labelMarkCompleteClickStatus
 * or labelRemoveListClickStatus text); Serializable because the sheet keeps it in its arguments.
 */
interface MyListRecyclerClick : Serializable {
    /**
     * status carries a label text rather than a code, so the sheet and the screen must use the
     * same string resources.
     */
    fun myListRecyclerClick(contentAddedInfo: ContentAddedInfo, status: String)
}
