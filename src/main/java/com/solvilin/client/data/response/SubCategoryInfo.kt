/*
 * Fills display fields from one Contentful entry: a title string, an absolute image url and the
 * titles of the linked tag entries.
 */
package com.solvilin.client.data.response

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import java.io.Serializable

/**
 * A Contentful subcategory entry; like CategoryInfo, entryId comes from the caller. Missing fields
 * keep their defaults. isLocked is never set here: the screens set it for locked content.
 */
class SubCategoryInfo(article: CDAEntry, entryId: String) : Serializable {
    var title: String = ""
    var entryID = ""
    var image: String = ""
    var tagsArray: ArrayList<String>? = null
    var isLocked: Boolean = false

    init {
        entryID = entryId
        if (article.rawFields().isNotEmpty()) {
            title = article.getField<Any>("title") as String? ?: ""
            // Asset urls may come without a scheme ("//host/path"); that form gets "https:".
            (article.getField<Any>("image") as? CDAAsset)?.url()?.let {
                image = if (it.contains("https:")) it else "https:$it"
            }
            val tags = (article.getField<Any>("tags") as? ArrayList<CDAEntry>)
                ?.mapNotNull { it.getField<Any>("title") as String? }
            // An empty tag list leaves tagsArray null rather than empty, so readers check for
            // null.
            if (!tags.isNullOrEmpty()) tagsArray = ArrayList(tags)
        }
    }
}
