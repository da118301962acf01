/*
 * Builds a serializable category model from a Contentful entry in its constructor, pulling tag
 * titles, package names and excluded locations and regions from linked entries. Excluded lists and
 * their comma-joined slugs are set only when at least one name is found, so otherwise they stay
 * null and "". The entry id comes from the caller rather than from the entry's fields.
 */
package com.solvilin.client.data.response

import com.contentful.java.cda.CDAEntry
import com.solvilin.client.extensions.LogEx
import java.io.Serializable

/**
 * entryID takes the entryId argument only when the entry has raw fields; an empty entry keeps "".
 */
class CategoryInfo(article: CDAEntry, entryId: String) : Serializable {
    var title: String = ""
    var entryID = ""
    private var tagSlug : String = ""
    var excludedLocationSlug : String = ""
    var excludedRegionSlug : String = ""
    var tagsArray : ArrayList<String>? = null
    var packageNameArray : ArrayList<String>? = null
    var excludedLocations : ArrayList<String>? = null
    var excludedRegions : ArrayList<String>? = null
    var sortOrder: Double = 0.0
    var previewLocked: Boolean = false
    var isLocked: Boolean = false

    init {
        val categoryDict = article.rawFields()
        LogEx.d("Category", "CategoryResponse $categoryDict")
        if(categoryDict.isNotEmpty()){
            val tagsArray = arrayListOf<String>()
            article.getField<Any>("tags")?.let {
                val tagsDictionary = it as? ArrayList<CDAEntry>

                tagsDictionary?.let {

                    for(tag in it) {
                        tagsArray.add(tag.getField("title") as String)
                    }
                }
            }
            // Without titled tags, tagsArray stays null; titles "A" and "B" give tagSlug "A,B".
            if (tagsArray.isNotEmpty()) {
                val commaSeparatedString = android.text.TextUtils.join(",", tagsArray)
                this.tagSlug = commaSeparatedString
                this.tagsArray = tagsArray
            }

            article.getField<Any>("packageName")?.let {
                // The safe cast turns a value that is not an ArrayList into null, and an empty
                // list is left unassigned.
                val entries = it as? ArrayList<String>

                entries?.let {
                    if(it.isNotEmpty()) {
                        this.packageNameArray = entries
                    }
                }
            }

            val excludedLocationArray = arrayListOf<String>()
            article.getField<Any>("excludedLocations")?.let {
                // This is not the safe cast form, so a non-list value throws; linked entries
                // without a locationName field are skipped.
                val entries = it as ArrayList<CDAEntry>

                entries?.let {
                    for(entry in it){
                        val location = entry.rawFields()
                        if(location.containsKey("locationName")){
                            excludedLocationArray.add(entry.getField("locationName") as String)
                        }
                    }
                }
            }
            // Unlike the banner model there is no "All" fallback: an empty result keeps
            // excludedLocations null and excludedLocationSlug "".
            if(excludedLocationArray.isNotEmpty()){
                this.excludedLocations = excludedLocationArray
                val commaSeparatedString = android.text.TextUtils.join(",", excludedLocationArray)
                this.excludedLocationSlug = commaSeparatedString
            }

            val excludedRegionArray = arrayListOf<String>()
            article.getField<Any>("excludedRegions")?.let {
                val entries = it as ArrayList<CDAEntry>

                entries?.let {
                    for(entry in it){
                        val regions = entry.rawFields()
                        if(regions.containsKey("regionName")){
                            excludedRegionArray.add(entry.getField("regionName") as String)
                        }
                    }
                }
            }
            // Regions follow the same rule; two regions "N" and "S" give excludedRegionSlug "N,S".
            if(excludedRegionArray.isNotEmpty()){
                this.excludedRegions = excludedRegionArray
                val regionCommaSeparated = android.text.TextUtils.join(",", excludedRegionArray)
                this.excludedRegionSlug = regionCommaSeparated
            }

            title = if(article.getField<Any>("title")==null){""} else article.getField("title") as String
            entryID = entryId
            // A present sortOrder must be a Double and previewLocked a Boolean, or the cast
            // throws; absent values give 0.0 and false.
            sortOrder = if(article.getField<Any>("sortOrder")==null){0.0} else article.getField("sortOrder") as Double
            previewLocked  = if(article.getField<Any>("previewLocked")==null){false} else article.getField("previewLocked") as Boolean
        }
    }
}
