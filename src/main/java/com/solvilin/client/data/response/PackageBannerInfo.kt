/*
 * Builds a serializable banner model from a Contentful entry, with all the work done in the
 * constructor. The constructor reads the title, an image URL sized to the screen width, the entry
 * id, tag titles, package names, location and region names, banner type, link and carousel group
 * details. Location and region lists fall back to a single "All" when no names are found. Tags,
 * locations and regions are also joined into private comma-separated slugs that only reach the
 * final log line. If the entry has no raw fields, every property keeps its default.
 */
package com.solvilin.client.data.response

import android.text.TextUtils
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import java.io.Serializable

class  PackageBannerInfo(article: CDAEntry) : Serializable {
    var title:String = ""
    var image:String = ""
    var entryID:String = ""
    var bannerType: String =""
    var bannerLink:String = ""
    private var tagSlug: String = ""
    private var locationSlug: String = ""
    private var regionSlug: String = ""
    var carouselGroup:String = ""
    var carouselGroupTitle:String = ""
    var tagsArray: ArrayList<String>? = null
    var packageNameArray: ArrayList<String>? = null
    var locationsArray: ArrayList<String>? = null
    var regionsArray: ArrayList<String>? = null
    var displayTitle:Boolean = false

    init {

        LogEx.d("PackageBanner","PackageBanner " + article.rawFields() )
        // The screen width becomes the image's w query parameter, paired with a fixed height of
        // 206.
        val width  = MethodHelper.getScreenWidth()

        var bannerTitle = ""

        // When the entry has no raw fields, all properties below keep their initial values.
        if(article.rawFields().isNotEmpty()){
            // Checking through getField<Any> first keeps a null field from being assigned to the
            // non-null String property.
            if (article.getField<Any>("title")== null) {
                title ="";
            } else {
                bannerTitle = article.getField("title")
                title = bannerTitle

            }

            run {
                val asset: CDAAsset? = article.getField("image")
                if (asset != null ) {
                    var url: String? = asset.url()
                    if (url != null) {
                        // contains matches "https:" anywhere in the URL. Any other URL has
                        // "https:" prepended, so a value starting with two slashes becomes an
                        // https address.
                        image = if(url.contains("https:")) {
                            url + "?w=" + width + "&h=206"
                        }else {
                            "https:$url?w=$width&h=206"
                        }
                    }
                }
            }
            if (article.id()==null) {
                entryID ="";
            } else {
                entryID = article.id();
            }

            // Get Package Tags Info
            var tags:ArrayList<CDAEntry>? = article.getField<Any>("tags") as? ArrayList<CDAEntry>
            var tagList = ArrayList<String>()
            if(tags!=null) {
                for (i in tags.indices) {
                    tagList.add( tags.get(i).getField("title") )
                }
            }
            // tagsArray stays null when no tag titles were collected, rather than becoming an
            // empty list.
            if(tagList.isNotEmpty()) {
                tagSlug = TextUtils.join(",", tagList)
                this.tagsArray = tagList
            }

            // Get Package Name Info
            var packageNameList:ArrayList<String>? = article.getField<Any>("packageName") as? ArrayList<String>

            // An empty package name list is treated like a missing one, so packageNameArray stays
            // null.
            if(packageNameList!=null && packageNameList.size>0) {
                packageNameArray = packageNameList
            }

            // Get Package Location Info
            var locationList:ArrayList<CDAEntry>? = (article.getField("locationName"))
            var locationListName = ArrayList<String>()
            if(locationList!=null) {
                for (i in locationList.indices) {
                    // Only linked entries whose raw fields contain locationName add a name. Others
                    // are skipped silently.
                    if(locationList.get(i).rawFields().containsKey("locationName"))locationListName.add(locationList.get(i).getField("locationName"))
                }
            }
            // With no usable locations, the list becomes ["All"] and the slug becomes "All".
            if(locationListName.size == 0) {
                locationListName.add("All")
            }
            locationsArray = locationListName
            locationSlug = TextUtils.join(",", locationListName)

            //Get region info
            var regionList: ArrayList<CDAEntry>? = (article.getField("regionName"))
            var regionListName = ArrayList<String>()
            // Regions follow the same rules as locations: they need a regionName key and fall back
            // to "All".
            if(regionList!=null && regionList.size>0) {
                for (i in regionList.indices) {
                    if(regionList.get(i).rawFields().containsKey("regionName"))regionListName.add(regionList.get(i).getField("regionName"))
                }
            }
            if(regionListName.size == 0) {
                regionListName.add("All")
            }
            regionsArray = regionListName
            regionSlug = TextUtils.join(",", regionListName)

            //Get bannerType
            val banners = article.getField("bannerType") as CDAEntry?
            if (banners != null) {
                   var bannerTypes: String = banners.getField("bannerType")
                   bannerType = bannerTypes
            }

            //Get banner link
            if (article.getField<Any>("bannerLink")== null) {
                bannerLink =""
            } else {
                bannerLink = article.getField("bannerLink")
            }

            // Get carousel group
            if(article.getField<Any>("carouselGroup")== null) {
                carouselGroup  =""
            } else {
                // The group name comes from the linked carousel entry, and the elvis gives "" when
                // that entry has no group field.
                carouselGroup = (article.getField("carouselGroup") as CDAEntry).getField<String>("group") ?: ""
            }

            // Get Carousel group title
            if(article.getField<Any>("carouselGroup")== null) {
                carouselGroupTitle  =""
            } else {
                carouselGroupTitle = (article.getField("carouselGroup") as CDAEntry).getField<String>("title") ?: ""
            }

            // Get Group display title
            if(article.getField<Any>("carouselGroup")== null) {
                displayTitle = false
            } else {
                // The linked entry's displayTitle flag defaults to false when unset.
                displayTitle = (article.getField("carouselGroup") as CDAEntry).getField<Boolean>("displayTitle") ?: false
            }
        }

        // This log runs even when the entry was empty, so it then shows the default values.
        LogEx.d("PackageBannerResponse","title: $title , image: $image, slug: $tagSlug, locationSlug: $locationSlug ")
    }//end init
}
