/*
 * Turns one content entry into a milestone's display data: a title, two image URLs sized to the
 * device screen, an attendance total and banner text. It also collects names from linked location
 * and region entries into lists and comma-joined slugs. All parsing happens once, in the
 * constructor. Fields that are absent from the entry keep their empty or zero defaults.
 */
package com.solvilin.client.data.response

import android.text.TextUtils
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import java.io.Serializable

/**
 * Fields are only overwritten when the entry has at least one raw field, so an empty entry yields
 * an object made entirely of defaults.
 */
class MilestonesInfo(article: CDAEntry) : Serializable {

    var title = ""
    var imagePending = ""
    var imageAchieved = ""
    /**
     * Stored as a Double whatever numeric type the entry holds, and 0.0 when the field is absent.
     */
    var totalAttended = 0.0
    var openBanner = ""
    var excludedLocationSlug = ""
    var excludedRegionSlug = ""
    /**
     * Stays null unless at least one linked location carries a locationName, so callers must check
     * for null as well as emptiness.
     */
    var excludedLocations: ArrayList<String>? = null
    var excludedRegionsArray: ArrayList<String>? = null

    init {
        title = ""
        imagePending = ""
        imageAchieved = ""
        openBanner = ""
        excludedLocationSlug = ""
        excludedRegionSlug = ""

        // Logs the raw fields before any parsing, so the input shows in the log even if a later
        // cast fails.
        LogEx.d("Milestones", "Milestones ${article.rawFields()}")

        // Read once and shared by both image URLs, so they are always sized alike.
        val screenWidth = MethodHelper.getScreenWidth()
        if (article.rawFields().isNotEmpty()) {
            title = if (article.getField<Any>("title") == null) {
                ""
            } else {
                article.getField<Any>("title") as String
            }

            // Images are requested at half the screen width; a missing URL keeps the current value
            imagePending = if (article.getField<Any>("imagePending") == null) {
                ""
            } else {
                val asset = article.getField<Any>("imagePending") as CDAAsset
                val asset_URL: String? = asset.url()
                if (asset_URL == null) {
                    imagePending
                } else if (asset_URL.contains("https:")) {
                    "$asset_URL?w=${screenWidth / 2}&h=206"
                } else {
                    "https:$asset_URL?w=${screenWidth / 2}&h=206"
                }
            }

            // Follows the same sizing and https rule as imagePending, applied to the
            // achieved-state asset.
            imageAchieved = if (article.getField<Any>("imageAchieved") == null) {
                ""
            } else {
                val asset = article.getField<Any>("imageAchieved") as CDAAsset
                val asset_URL: String? = asset.url()
                if (asset_URL == null) {
                    imageAchieved
                } else if (asset_URL.contains("https:")) {
                    "$asset_URL?w=${screenWidth / 2}&h=206"
                } else {
                    "https:$asset_URL?w=${screenWidth / 2}&h=206"
                }
            }

            // Accepts any Number, so an integer 12 in the entry becomes 12.0.
            totalAttended = if (article.getField<Any>("totalAttended") == null) {
                0.0
            } else {
                (article.getField<Any>("totalAttended") as Number).toDouble()
            }

            openBanner = if (article.getField<Any>("openBanner") == null) {
                ""
            } else {
                article.getField<Any>("openBanner") as String
            }

            // Each element is a linked entry, and linked entries without a locationName key are
            // skipped rather than added as empty strings.
            val excludedLocationsArray =
                article.getField<Any>("excludedLocations") as ArrayList<CDAEntry>?
            val excludedLocationsList = java.util.ArrayList<String>()
            if (excludedLocationsArray != null) {
                excludedLocationsArray!!.forEach {
                    if (it.rawFields().containsKey("locationName")) {
                        excludedLocationsList!!.add(it.getField<Any>("locationName") as String)
                    }
                }
            }

            // Both outputs are set together, so for names Paris and Lyon the list is [Paris, Lyon]
            // and excludedLocationSlug is "Paris,Lyon". With no names, both keep their defaults.
            if (excludedLocationsList!!.isNotEmpty()) {
                excludedLocations = excludedLocationsList
                excludedLocationSlug = TextUtils.join(",", excludedLocationsList)
            }

            val excludedRegionsArray =
                article.getField<Any>("excludedRegions") as ArrayList<CDAEntry>?
            val excludedRegionsList = java.util.ArrayList<String>()
            // Regions are handled like locations, reading regionName from each linked entry.
            excludedRegionsArray?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        if (it.rawFields().containsKey("regionName")) {
                            excludedRegionsList.add(it.getField<Any>("regionName") as String)
                        }
                    }
                }
            }

            // Assigns the property through this because the local list of linked entries shadows
            // its name.
            if (excludedRegionsList.isNotEmpty()) {
                this.excludedRegionsArray = excludedRegionsList
                excludedRegionSlug = TextUtils.join(",", excludedRegionsList)
            }
        }
    }
}
