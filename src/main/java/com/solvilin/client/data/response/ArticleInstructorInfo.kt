/*
 * Copies an instructor's id, name and picture out of a Contentful entry when it is constructed. A
 * field that is missing or of another type falls back to "".
 */
package com.solvilin.client.data.response

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import java.io.Serializable

/**
 * An instructor (coach or athlete) entry linked from a Contentful article. profileImage is the
 * picture's URL with "https:" in front of a scheme-less asset URL, "" when there is none;
 * selectedInstructor is the filter screen's own mark.
 */
class ArticleInstructorInfo(entry: CDAEntry) : Serializable {
    var entryID: String = entry.id() ?: ""
    var instructorName: String = entry.getField<Any>("instructorName") as? String ?: ""
    var profileImage: String = (entry.getField<Any>("profileImage") as? CDAAsset)?.url()
        ?.let { if (it.contains("https:")) it else "https:$it" } ?: ""
    var selectedInstructor = false
}
