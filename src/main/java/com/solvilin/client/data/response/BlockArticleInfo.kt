/*
 * Copies every field out of the Contentful entry once, at construction, so later changes to the
 * entry are not seen here. Each read casts with as?, so a missing or differently typed field gives
 * the default rather than an exception.
 */
package com.solvilin.client.data.response

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import java.io.Serializable

/**
 * A Block training video from Contentful. Missing fields keep their defaults. createdAt is the
 * entry's creation time ("2021-06-01T10:00:00.000Z"); block1..block6 are the start offsets in
 * seconds of the video's parts, 0 when the part is absent; image gets "https:" in front of a
 * scheme-less asset URL.
 */
class BlockArticleInfo(article: CDAEntry) : Serializable {
    var entryID: String = article.id() ?: ""
    var title: String = article.getField<Any>("title") as? String ?: ""
    /**
     * Unlike the instructor picture, image stays null when the entry has no asset.
     */
    var image: String? = (article.getField<Any>("image") as? CDAAsset)?.url()
        ?.let { if (it.contains("https:")) it else "https:$it" }
    var content: String? = article.getField<Any>("content") as? String
    var createdAt: String = article.getAttribute<Any>("createdAt") as? String ?: ""
    /**
     * Any Number is accepted, so a stored 90 gives 90.0 and 12.5 stays 12.5.
     */
    var duration: Double = (article.getField<Any>("duration") as? Number)?.toDouble() ?: 0.0
    var liveStream: Boolean = article.getField<Any>("liveStream") as? Boolean ?: false
    var mediaID: String? = article.getField<Any>("mediaID") as? String
    /**
     * Null when the field is absent or not a list; an empty list when none of its links resolved
     * to entries.
     */
    var coaches: ArrayList<ArticleInstructorInfo>? = entries(article, "coaches")?.mapTo(ArrayList()) { ArticleInstructorInfo(it) }
    var athletes: ArrayList<ArticleInstructorInfo>? = entries(article, "athletes")?.mapTo(ArrayList()) { ArticleInstructorInfo(it) }
    var equipmentsList: ArrayList<EquipmentInfo>? = entries(article, "equipment")?.mapTo(ArrayList()) { EquipmentInfo(it) }
    var sports: ArrayList<EquipmentInfo>? = entries(article, "sports")?.mapTo(ArrayList()) { EquipmentInfo(it) }
    /**
     * block(article, 1) reads the field "block1"; a decimal offset is truncated by toInt, so 12.7
     * gives 12.
     */
    var block1: Int = block(article, 1)
    var block2: Int = block(article, 2)
    var block3: Int = block(article, 3)
    var block4: Int = block(article, 4)
    var block5: Int = block(article, 5)
    var block6: Int = block(article, 6)
    /** The training type (game-day filter) and whether it is a youth-sport video (filter switch). */
    var trainingType: String = article.getField<Any>("trainingType") as? String ?: ""
    var youthSport: Boolean = article.getField<Any>("youthSport") as? Boolean ?: false
    /** Set by the screens for content the member's packages don't open. */
    var isLocked: Boolean = false

    /**
     * The helpers run inside the property initializers during construction and are visible only to
     * this class.
     */
    private companion object {
        /** The linked entries of a list field; unresolved links (not entries) are left out. */
        fun entries(article: CDAEntry, field: String): List<CDAEntry>? =
            (article.getField<Any>(field) as? List<*>)?.filterIsInstance<CDAEntry>()

        fun block(article: CDAEntry, n: Int): Int =
            (article.getField<Any>("block$n") as? Number)?.toInt() ?: 0
    }
}
