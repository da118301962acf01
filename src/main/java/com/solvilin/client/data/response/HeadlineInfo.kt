/*
 * Builds a headline model from a Contentful entry by reading every field once in the constructor.
 * Missing text fields become empty strings, and a missing sortOrder becomes 0.0. The image URL is
 * sized to the current screen width with a fixed height of 250. Linked location and region entries
 * are flattened into name lists, which stay null when no names are found. If the entry has no raw
 * fields, every property keeps its default.
 */
package com.solvilin.client.data.response

import android.text.TextUtils
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import java.io.Serializable
import java.util.ArrayList

class HeadlineInfo(
    article: CDAEntry,
    entryId: String,
    contentTypeId: String
) : Serializable {

    var title: String = ""
    var subTitle: String = ""
    var image: String = ""
    var buttonText: String = ""
    var buttonLink: String = ""
    var entryID: String = ""
    var sortOrder: Double = 0.0
    var excludedLocationSlug: String = ""
    /**
     * Stays null unless at least one location name is found, so it is never an empty list.
     */
    var excludedLocations: ArrayList<String>? = null
    var excludedRegions: ArrayList<String>? = null
    var contentTypeID: String? = ""

    init {
        LogEx.d("Headline", "Headline ${article.rawFields()}")

        val width = MethodHelper.getScreenWidth()
        val fields = article.rawFields()
        // When this is false, entryID and contentTypeID also stay at their defaults, even though
        // both ids were passed in.
        if (fields.isNotEmpty()) {
            article.getField<CDAAsset>("image")?.url()?.let {
                image = when {
                    it.contains("https:") -> it + "?w=" + width + "&h=" + 250
                    else -> "https:" + it + "?w=" + width + "&h=" + 250
                }
            }
            title = when {
                article.getField<String>("title") == null -> {
                    ""
                }
                else -> {
                    article.getField<String>("title")
                }
            }
            subTitle = when {
                article.getField<String>("subtitle") == null -> {
                    ""
                }
                else -> {
                    article.getField<String>("subtitle")
                }
            }
            buttonText = when {
                article.getField<String>("buttonText") == null -> {
                    ""
                }
                else -> {
                    article.getField<String>("buttonText")
                }
            }
            buttonLink = when {
                article.getField<String>("buttonLink") == null -> {
                    ""
                }
                else -> {
                    article.getField<String>("buttonLink")
                }
            }
            entryID = entryId
            sortOrder = when {
                article.getField<Number>("sortOrder") == null -> {
                    0.0
                }
                else -> {
                    // The !! is only reached after the null check above. Integer and decimal
                    // numbers alike are widened to Double.
                    article.getField<Number>("sortOrder")!!.toDouble()
                }
            }
            val list = article.getField<ArrayList<CDAEntry>>("excludedLocations")
            val locations = ArrayList<String>()
            list?.let {
                list.forEach {
                    // Linked entries without a locationName field are skipped, so no blank names
                    // are added.
                    if (it.rawFields().containsKey("locationName")) {
                        val slug = it.getField<String>("locationName")
                        locations.add(slug)
                    }
                }
            }
            if (locations.size > 0) {
                excludedLocations = locations
                // For example, ["a", "b"] joins to "a,b". The slug stays "" when no locations are
                // found.
                excludedLocationSlug = TextUtils.join(",", locations)
            }

            val regionList = article.getField<ArrayList<CDAEntry>>("excludedRegions")
            val regions = ArrayList<String>()
            regionList?.let {
                if (!it.isNullOrEmpty()) {
                    regionList.forEach {
                        if (it.rawFields().containsKey("regionName")) {
                            val slug = it.getField<String>("regionName")
                            regions.add(slug)
                        }
                    }
                }
            }
            if (regions.size > 0) {
                // Unlike locations, regions get no joined slug string.
                excludedRegions = regions
            }

            contentTypeID = contentTypeId
        }
    }
}
