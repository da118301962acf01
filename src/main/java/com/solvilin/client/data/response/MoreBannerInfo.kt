/*
 * Turns one content entry into a promotional banner's display data: a title, a full-width image
 * URL, an id, a type, a link and carousel grouping. It collects tag titles, package names,
 * locations and regions into lists and comma-joined slugs. Unlike milestones, missing locations or
 * regions default to a single "All" entry. All parsing runs once in the constructor and ends with
 * a summary log line.
 */
package com.solvilin.client.data.response

import android.text.TextUtils
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import java.io.Serializable

class MoreBannerInfo(article: CDAEntry) : Serializable {

    var title = ""
    var image = ""
    var entryID = ""
    var bannerType = ""
    var bannerLink = ""

    var tagsArray: ArrayList<String>? = null
    var packageNameArray: ArrayList<String>? = null
    var locationsArray: ArrayList<String>? = null
    var regionsArray: ArrayList<String>? = null

    var tagSlug = ""
    var locationSlug = ""
    var regionSlug = ""
    var carouselGroup = ""; var carouselGroupTitle = "";

    /**
     * Comes from the linked carousel group entry and is false when there is no group or it has no
     * displayTitle value.
     */
    var displayTitle = false

    init {
        title = ""
        image = ""
        entryID = ""
        bannerType = ""
        bannerLink = ""

        tagSlug = ""
        locationSlug = ""
        regionSlug = ""

        carouselGroup = ""; carouselGroupTitle = ""; displayTitle = false;

        LogEx.d("MoreBanner", "MoreBanner ${article.rawFields()}")
        // Used unhalved here, so banner images request the full screen width.
        val screenWidth = MethodHelper.getScreenWidth()

        if (article.rawFields().isNotEmpty()) {

            title = if (article.getField<Any>("title") == null) {
                ""
            } else {
                article.getField<Any>("title") as String
            }

            // Image is requested at full screen width; a missing URL keeps the current value
            image = if (article.getField<Any>("image") == null) {
                ""
            } else {
                val asset = article.getField<Any>("image") as CDAAsset?
                val asset_URL = asset?.url()
                if (asset_URL == null) {
                    image
                } else if (asset_URL.contains("https:")) {
                    "$asset_URL?w=${screenWidth}&h=206"
                } else {
                    "https:$asset_URL?w=${screenWidth}&h=206"
                }
            }

            // Read from the entry's own "id" field and not from the entry's system id.
            entryID = if (article.getField<Any>("id") == null) {
                ""
            } else {
                article.getField<Any>("id") as String
            }

            // The safe cast turns a value that is not a list into null, which means the banner has
            // no tags. Each tag entry contributes its title.
            val tags = article.getField<Any>("tags") as? ArrayList<CDAEntry>

            val stringArrayList: java.util.ArrayList<String> = java.util.ArrayList<String>()
            tags?.forEach {
                val tagTitle = it.getField<Any>("title") as String
                stringArrayList!!.add(tagTitle)
            }

            // Tags titled Sale and New give tagSlug "Sale,New". With no tags, tagsArray stays null
            // and tagSlug stays "".
            if (stringArrayList!!.isNotEmpty()) {
                tagSlug = TextUtils.join(",", stringArrayList)
                tagsArray = stringArrayList
            }

            // Kept only when it is a non-empty list, so the property is either null or has at
            // least one element.
            val packageNameArray = article.getField<Any>("packageName") as? ArrayList<String>
            if (packageNameArray != null && packageNameArray.isNotEmpty()) {
                this.packageNameArray = packageNameArray
            }

            // The banner's field and each linked entry's field are both named locationName. Linked
            // entries without that key are skipped.
            val locationsArray = article.getField<Any>("locationName") as ArrayList<CDAEntry>?
            val locationsList = java.util.ArrayList<String>()
            if (locationsArray != null) {
                locationsArray!!.forEach {
                    if (it.rawFields().containsKey("locationName")) {
                        locationsList!!.add(it.getField<Any>("locationName") as String)
                    }
                }
            }

            // No location restriction means the banner applies everywhere
            if (locationsList!!.isEmpty()) {
                locationsList!!.add("All")
            }
            // Set on every parse of a non-empty entry, so the list is never null here. With no
            // locations it is [All] and locationSlug is "All".
            this.locationsArray = locationsList

            locationSlug = TextUtils.join(",", locationsList)

            val regionsArray = article.getField<Any>("regionName") as ArrayList<CDAEntry>?
            val regionsList = java.util.ArrayList<String>()
            if (regionsArray != null && regionsArray.isNotEmpty()) {
                regionsArray.forEach {
                    if (it.rawFields().containsKey("regionName")) {
                        regionsList.add(it.getField<Any>("regionName") as String)
                    }
                }
            }

            // Regions follow the location rule, so a banner with no region names gets [All] and
            // regionSlug "All".
            if (regionsList.isEmpty()) {
                regionsList.add("All")
            }
            this.regionsArray = regionsList

            regionSlug = TextUtils.join(",", regionsList)

            // The type is the bannerType field of a linked entry, not a plain string. It falls
            // back to "" when that linked field is absent.
            bannerType = if (article.getField<Any>("bannerType") == null) {
                ""
            } else {
                (article.getField<Any>("bannerType") as CDAEntry).getField<String>("bannerType") ?: ""
            }

            bannerLink = if (article.getField<Any>("bannerLink") == null) {
                ""
            } else {
                article.getField<Any>("bannerLink") as String
            }

            // The same linked carousel group entry supplies three values: group, title and
            // displayTitle. Each one falls back on its own when absent.
            carouselGroup = if (article.getField<Any>("carouselGroup") == null) {
                ""
            } else {
                (article.getField<Any>("carouselGroup") as CDAEntry).getField<String>("group") ?: ""
            }

            carouselGroupTitle = if (article.getField<Any>("carouselGroup") == null) {
                ""
            } else {
                (article.getField<Any>("carouselGroup") as CDAEntry).getField<String>("title") ?: ""
            }

            displayTitle = if (article.getField<Any>("carouselGroup") == null) {
                false
            } else {
                (article.getField<Any>("carouselGroup") as CDAEntry).getField<Boolean>("displayTitle") ?: false
            }
        }

        // Runs even when the entry had no raw fields, in which case it logs the defaults.
        LogEx.d(
            "MoreBannerResponse",
            "title: $title , image: $image, slug: $tagSlug, locationSlug: $locationSlug"
        )
    }
}
