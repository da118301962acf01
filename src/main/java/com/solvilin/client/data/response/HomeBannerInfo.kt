/*
 * Builds a serializable home banner model from a Contentful entry by reading the entry's fields
 * once, in the initializer, and copying them into plain properties. Missing text fields become
 * empty strings. Linked entries, such as the carousel group and the banner type, are opened one
 * level to read their own fields. Lists of linked entries are reduced to lists of strings, and the
 * location and region lists fall back to a single "All" value. If the entry has no raw fields,
 * every property keeps its default.
 */
package com.solvilin.client.data.response

import android.text.TextUtils
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import java.io.Serializable

/**
 * The entry is a plain constructor parameter, not a property, so only the extracted values are
 * kept and serialized.
 */
class HomeBannerInfo(
    article: CDAEntry
) : Serializable {

    // Banner title
    var title = ""

    // Image URL
    var image = ""

    // Banner ID
    var entryID = ""

    // Banner Type
    var bannerType = ""

    // Banner Link
    var bannerLink = ""

    // Heading shown above the link in the link dialog
    var linkHeading = ""


    // Title of the carousel group the banner belongs to
    var carouselGroupTitle = ""

    /**
     * Titles of the linked tag entries; stays null when the entry has no tags.
     */
    var tagsArray: ArrayList<String>? = null

    /**
     * Comma-joined tag titles, read only by the debug log at the end of the initializer.
     */
    private var tagSlug = ""
    /**
     * The package name lists are taken as given and stay null unless they hold at least one name.
     */
    var packageNameArray: ArrayList<String>? = null
    var packageNameExclusionArray: ArrayList<String>? = null

    /**
     * Both slugs are comma-joined copies of the location and region lists, used only for logging.
     */
    private var locationSlug = ""
    private var regionSlug = ""

    /**
     * Read from the linked carousel group entry, whereas displayCaption is read from the banner
     * entry itself.
     */
    var displayTitle = false
    var displayCaption = false

    /**
     * Set on every non-empty entry and never empty, because "All" is inserted when no names are
     * found.
     */
    var locationsArray: ArrayList<String>? = null
    var regionsArray: ArrayList<String>? = null

    var carouselGroup = ""

    init {
        LogEx.d("HomeBanner", "HomeBanner " + article.rawFields())
        // The screen width becomes the w query parameter of the image URL, so the image is
        // requested at screen width.
        val displayWidth = MethodHelper.getScreenWidth()

        if (!article.rawFields().isEmpty()) {
            title = if (article.getField<Any>(
                    "title"
                ) == null
            ) "" else article.getField("title") as String

            // Null when no image asset is linked; the asset's URL can also be null, and then image
            // stays empty.
            var urlImage = if ((article.getField(
                    "image"
                ) as CDAAsset?) != null
            ) article.getField("image") as CDAAsset else null
            if (urlImage != null && (urlImage != null && urlImage?.url() != null)) {
                val convertNullableToEmpty = if (urlImage != null) urlImage?.url() else ""
                if(convertNullableToEmpty != null) {
                    // For example, a URL starting with "//" on a 1080-pixel-wide screen gets
                    // "https:" prepended and "?w=1080&h=206" appended. A URL already containing
                    // "https:" only gets the query appended.
                    image = if (convertNullableToEmpty.contains("https:")) convertNullableToEmpty+ "?w=" + displayWidth + "&h=206"
                    else "https:" + convertNullableToEmpty + "?w=" + displayWidth + "&h=206"
                }
            }

            entryID = if (article.getField<Any>(
                    "id"
                ) == null
            ) "" else article.getField("id") as String

            // Each linked tag is read for its title, which is cast to a non-null String.
            val tagsData =
                if (article.getField<Any>(
                        "tags"
                    ) is ArrayList<*>
                ) article.getField("tags") as ArrayList<CDAEntry> else null
            val tagNameArray = ArrayList<String>()
            if (tagsData != null && tagsData.size > 0) {
                for (entry in tagsData)
                    tagNameArray.add(entry.getField("title") as String)
            }
            if (tagNameArray.size > 0) {
                tagSlug = TextUtils.join(",", tagNameArray)
                tagsArray = tagNameArray
            }

            val packageData =
                if (article.getField<Any>(
                        "packageName"
                    ) is ArrayList<*>
                ) article.getField("packageName") as ArrayList<String> else null
            if (packageData != null && packageData.size > 0) {
                packageNameArray = packageData
            }

            val packageExclusionData =
                if (article.getField<Any>(
                        "packageNameExclusion"
                    ) is ArrayList<*>
                ) article.getField("packageNameExclusion") as ArrayList<String> else null
            if (packageExclusionData != null && packageExclusionData.isNotEmpty()) {
                packageNameExclusionArray = packageExclusionData
            }

            // The group field of the linked carousel group entry; a missing link or field gives
            // "".
            carouselGroup =
                if (article.getField<Any>(
                        "carouselGroup"
                    ) == null) ""
                else{
                   (article.getField(
                        "carouselGroup"
                    )as CDAEntry).getField("group") as String? ?: ""
                }
            carouselGroupTitle =
                if (article.getField<Any>(
                        "carouselGroup"
                    ) == null
                ) ""
                else{
                    (article.getField(
                        "carouselGroup"
                    )as CDAEntry).getField("title") as String? ?: ""
                }

            displayTitle =
                if (article.getField<Any>(
                        "carouselGroup"
                    ) == null
                ) false
                else{
                    (article.getField(
                        "carouselGroup"
                    )as CDAEntry).getField("displayTitle") as Boolean? ?: false
                }

            // Taken straight from the banner entry; false when absent.
            displayCaption =
                if (article.getField<Any>(
                        "displayCaption"
                    ) == null
                ) false
                else article.getField("displayCaption") as Boolean

            // Each linked entry contributes its own locationName field, and entries without that
            // key are skipped. For example, two entries of which one lacks the key give a one-name
            // list, and no usable entries give ["All"].
            val locationsData =
                article.getField(
                    "locationName"
                ) as ArrayList<CDAEntry>?
            val locationArray = ArrayList<String>()
            if (locationsData != null && locationsData.size > 0) {
                for (entry in locationsData) {
                    if (entry.rawFields().containsKey("locationName"))
                        locationArray.add(entry.getField("locationName") as String)
                }
            }
            if (locationArray.size == 0) locationArray.add("All")
            locationsArray = locationArray
            locationSlug = TextUtils.join(",", locationArray)

            // Same rule as locations, using the regionName field of each linked entry.
            val regionData =
                article.getField(
                    "regionName"
                ) as ArrayList<CDAEntry>?
            val regionArray = ArrayList<String>()
            if (regionData != null && regionData.size > 0) {
                for (entry in regionData) {
                    if (entry.rawFields().containsKey("regionName"))
                        regionArray.add(entry.getField("regionName") as String)
                }
            }
            if (regionArray.size == 0) regionArray.add("All")
            regionsArray = regionArray
            regionSlug = TextUtils.join(",", regionArray)

            // Read from the bannerType field of the linked banner type entry, not from the banner
            // entry itself.
            bannerType =
                if (article.getField<Any>(
                        "bannerType"
                    ) == null
                ) ""
                else{
                    (article.getField(
                        "bannerType"
                    ) as CDAEntry).getField("bannerType") as String? ?: ""
                }

            // Unlike bannerType, the link is a plain string field on the banner entry.
            bannerLink =
                if (article.getField<Any>(
                        "bannerLink"
                    ) == null
                ) ""
                else{
                    article.getField(
                        "bannerLink"
                    ) as String
                }

            // A missing heading is stored as an empty string.
            linkHeading = article.getField<Any>("linkHeading") as String? ?: ""

            LogEx.d(
                "HomeBannerResponse",
                "title: " + title + " , image: " + image + ", slug: " + tagSlug + ", locationSlug: " + locationSlug
            )
        }
    }
}
