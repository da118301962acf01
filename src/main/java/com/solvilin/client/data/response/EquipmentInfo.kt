/*
 * Both fields are read once from the CDAEntry at construction.
 */
package com.solvilin.client.data.response

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import java.io.Serializable

/**
 * A piece of equipment or a sport linked from a Block article: its title and icon URL ("" when none; "https:"
 * put in front of a scheme-less asset URL). selectedEquipment is the filter screen's own mark.
 */
class EquipmentInfo(entry: CDAEntry) : Serializable {
    /**
     * A missing or non-String title gives null.
     */
    var title: String? = entry.getField<Any>("title") as? String
    var icon: String = (entry.getField<Any>("icon") as? CDAAsset)?.url()
        ?.let { if (it.contains("https:")) it else "https:$it" } ?: ""
    var selectedEquipment = false
}
