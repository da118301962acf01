/*
 * Builds a serializable banner model from a Contentful entry, reading every field once in the
 * constructor and keeping defaults for any that are absent. Linked entries for tags, locations,
 * regions and banner type are flattened to their string fields. The image URL is sized to the
 * screen width and a fixed height. Location and region lists fall back to a single "All".
 */
package com.solvilin.client.data.response

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import java.io.Serializable

/**
 * Properties start empty or null, and the constructor overwrites only those whose fields exist, so
 * callers should read "" and null as absent.
 */
class CMSBannerInfo(article: CDAEntry, ) : Serializable {
    var title: String = ""
    var image: String = ""
    var entryID = ""
    var bannerType : String = ""
    var bannerLink : String = ""
    private var tagSlug : String = ""
    private var locationSlug : String = ""
    private var regionSlug : String = ""
    var instructorName : String = ""
    var tagsArray : ArrayList<String>? = null
    var packageNameArray : ArrayList<String>? = null
    private var cmsBannerArray : ArrayList<String>? = null
    var locationsArray : ArrayList<String>? = null
    var regionsArray : ArrayList<String>? = null
    var displayCaption: Boolean = false

    init {
        val metaDict = article.rawFields()
        LogEx.d("InstructorBanner", "InstructorBanner " + metaDict)
        val deviceWidth = MethodHelper.getScreenWidth()
        val deviceHeight = 206

        // An entry with no raw fields leaves every property at its default, including null
        // location and region lists rather than "All".
        if(metaDict.isNotEmpty()){
            title = if(article.getField<Any>("title")==null){""} else article.getField("title") as String
            val imageAsset = article.getField("image") as CDAAsset?
            if(imageAsset!=null){
                val imageUrl = imageAsset.url()
                if(imageUrl!=null){
                    image = if(imageUrl.contains("https:")){
                        "$imageUrl?w=$deviceWidth&h=$deviceHeight"}
                    else "https:" + "$imageUrl?w=$deviceWidth&h=$deviceHeight"

                }
            }
            entryID =  if(article.getField<Any>("id")==null){""} else{
                article.getField("id") as String
            }

            val tagsArray = arrayListOf<String>()
            article.getField<Any>("tags")?.let {
                var tagsDictionary = it as? ArrayList<CDAEntry>

                tagsDictionary?.let {

                    // Each linked tag must carry a String title, or the cast throws and
                    // construction fails.
                    for(tag in it) {
                        tagsArray.add(tag.getField("title") as String)
                    }
                }
            }
            // With no tags, tagsArray stays null rather than empty; titles "A" and "B" give
            // tagSlug "A,B".
            if (tagsArray.isNotEmpty()) {
                val commaSeparatedString = android.text.TextUtils.join(",", tagsArray)
                this.tagSlug = commaSeparatedString
                this.tagsArray = tagsArray
            }

            // The safe cast turns a value that is not an ArrayList into null, and an empty list is
            // also left unassigned.
            article.getField<Any>("packageName")?.let {
                var entries = it as? ArrayList<String>

                entries?.let {
                    if(it.isNotEmpty()) {
                        this.packageNameArray = entries
                    }
                }
            }

            article.getField<Any>("cmsBanner")?.let {
                var entries = it as? ArrayList<String>

                entries?.let {
                    if(it.isNotEmpty()) {
                        this.cmsBannerArray = entries
                    }
                }
            }

            val locationArray = arrayListOf<String>()
            article.getField<Any>("locationName")?.let {
                // Unlike the tags cast, this is not the safe form, so a non-list value throws;
                // linked entries without a locationName field are skipped.
                var entries = it as ArrayList<CDAEntry>

                entries?.let {
                    for(entry in it){
                        val location = entry.rawFields()
                        if(location.containsKey("locationName")){
                            locationArray.add(entry.getField("locationName") as String)
                        }
                    }
                }
            }
            // No matching locations gives ["All"] and slug "All"; locations "X" and "Y" give slug
            // "X,Y".
            if(locationArray.isEmpty()){
                locationArray.add("All")
            }
            this.locationsArray = locationArray
            val commaSeparatedString = android.text.TextUtils.join(",", locationArray)
            this.locationSlug = commaSeparatedString

            val regionArray = arrayListOf<String>()
            article.getField<Any>("regionName")?.let {
                var entries = it as ArrayList<CDAEntry>

                entries?.let {
                    for(entry in it){
                        val regions = entry.rawFields()
                        if(regions.containsKey("regionName")){
                            regionArray.add(entry.getField("regionName") as String)
                        }
                    }
                }
            }
            // Regions follow the same rule as locations and default to ["All"].
            if(regionArray.isEmpty()){
                regionArray.add("All")
            }
            this.regionsArray = regionArray
            val regionCommaSeparated = android.text.TextUtils.join(",", regionArray)
            this.regionSlug = regionCommaSeparated

            // The type is read from the linked entry's own bannerType field, and the trailing
            // elvis turns a null there into "".
            bannerType = if(article.getField<Any>("bannerType")==null){""} else {
                (article.getField("bannerType") as CDAEntry).getField("bannerType") as String?
            } ?: ""

            bannerLink = if(article.getField<Any>("bannerLink")==null){""}
            else{
                article.getField("bannerLink") as String
            } ?: ""
            // A present displayCaption must be a Boolean, and instructorName a String, or the cast
            // throws.
            displayCaption  = if(article.getField<Any>("displayCaption")==null){false} else article.getField("displayCaption") as Boolean
            instructorName = if(article.getField<Any>("instructorName")==null){""}
                else article.getField("instructorName") as String ?:""


        }
        LogEx.d("InstructorBannerResponse","title: $title , image: $image, slug: $tagSlug, locationSlug: $locationSlug, instructorName: $instructorName")
    }
}
