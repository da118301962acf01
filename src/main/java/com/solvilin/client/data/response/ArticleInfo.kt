/*
 * Turns one Contentful CDAEntry into a flat, serializable article model by reading its named
 * fields once, in order, inside the init block. Linked entries such as category, subcategory,
 * tags, locations, regions, meal types, instructors, focus and equipment are reduced to ids,
 * titles or comma-joined strings, and numeric fields are widened from Number. A missing field
 * leaves an empty string, zero, false or null. The category has to be read before the subcategory,
 * because the subcategory is kept only when the category lists it. An entry with no raw fields
 * keeps every default, including entryID and contentTypeID.
 */
package com.solvilin.client.data.response

import android.text.TextUtils
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import java.io.Serializable

/**
 * All values are computed in init from the entry and the two ids. Because the class is
 * Serializable, every field type, including CategoryInfo, SubCategoryInfo and
 * ArticleInstructorInfo, must be serializable too, or writing an instance fails at runtime.
 */
class ArticleInfo(article : CDAEntry, entryId: String, contentTypeId: String) : Serializable{

    var title = ""
    var image = ""
    var content = ""
    var slugs = ""
    var categoryID = ""
    var categoryName = ""
    var entryID = ""
    var isLocked = false
    var contentTypeID = ""
    /**
     * Set only when the entry links a category, and otherwise stays null.
     */
    var category : CategoryInfo? = null
    var subCategoryID = ""
    var subCategory : SubCategoryInfo? = null
    /**
     * Stays null when no tag titles are found; slugs holds the same titles joined with commas.
     */
    var slugArray: ArrayList<String>? = null
    /**
     * Assigned only when at least one name was found, so it is null rather than an empty list.
     */
    var excludedLocations: ArrayList<String>? = null
    var excludedRegions: ArrayList<String>? = null
    var duration = 0.0
    var calories = 0
    var servings = 0
    var carbs = 0.0
    var protein = 0.0
    var fat = 0.0
    var ingredients_old: String? = ""
    /**
     * After a full parse this is never null, because an empty list replaces a missing or empty
     * field.
     */
    var ingredients: ArrayList<String>? = null
    var directions: String? = ""
    var mealType: String? = ""
    var videoUrl: String? = ""
    var mediaID: String? = ""
    var liveStream = false
    /**
     * Holds at most one instructor per instructorName, in the order the entry links them.
     */
    var instructorsList : ArrayList<ArticleInstructorInfo>? = null
    var instructorSlug: String? = ""
    var instructorNameArray : ArrayList<String>? = null
    var intensity: String? = ""
    var focus: String? = ""
    var equipment: String? = ""
    var audioBackgroundImage: String? = ""
    var audio: String? = ""
    var exerciseOptions: String? = ""
    var publishDateTime = ""
    var sortOrder = 0.0
    var categorySortOrder = 0.0
    var previewLocked = false
    var nutrients: ArrayList<String>? = null


    /**
     * run lets return@run leave the init block early. The assignments below repeat the declared
     * defaults, so an early exit leaves every string field empty.
     */
    init { run {
        this.title = ""
        this.image = ""
        this.content = ""
        this.slugs = ""
        this.categoryID = ""
        this.categoryName = ""
        this.entryID = ""
        this.contentTypeID = ""
        this.subCategoryID = ""
        this.ingredients_old = ""
        this.directions = ""
        this.mealType = ""
        this.videoUrl = ""
        this.mediaID = ""
        this.instructorSlug = ""
        this.intensity = ""
        this.focus = ""
        this.equipment = ""
        this.audioBackgroundImage = ""
        this.audio = ""
        this.exerciseOptions = ""
        this.publishDateTime = ""

        // Logs the whole raw field map each time an article is built.
        LogEx.d("Articles", "Articles  " + article.rawFields())

        // Read before the empty check, and used only as the w query parameter of the image URL.
        val screenWidth = MethodHelper.getScreenWidth()


        val rawFields = article.rawFields()
        // The exit happens before entryID and contentTypeID are assigned near the end, so both
        // stay empty for such an entry.
        if (rawFields.isEmpty()) return@run

        var imgpath = ""

        // Collects the ids of the category's own subcategory links. It stays empty when there is
        // no category, so no subcategory can match below.
        var categoryIDs = ArrayList<String>()
        // The cast is unchecked for null only, so a field of another type throws
        // ClassCastException.
        val categoryEntry = article.getField("category") as CDAEntry?
        if (categoryEntry != null) {

            if (categoryEntry.id() != null) {
                this.categoryID = categoryEntry.id()
            }
            else {
                this.categoryID = ""
            }

            if (categoryEntry.getField<Any>("title") != null)
                this.categoryName = categoryEntry.getField("title") as String
            else
                this.categoryName = ""

            if (categoryEntry.getField<Any>("sortOrder") != null)
                // The CMS number may be any Number subtype, so it is widened, for example Integer
                // 3 becomes 3.0.
                this.categorySortOrder = (categoryEntry.getField("sortOrder") as Number).toDouble()
            else
                this.categorySortOrder = 0.0

            // Built even when categoryID fell back to an empty string.
            this.category = CategoryInfo(categoryEntry,this.categoryID)


            val subCategory = categoryEntry.getField("subcategory") as ArrayList<CDAEntry>?
            if (subCategory != null) {
                val subCategoryIterator = subCategory.iterator()
                while (subCategoryIterator.hasNext()) {
                    val conItem = subCategoryIterator.next()

                    categoryIDs.add(conItem.id())
                }
            }

            // Read only when a category link exists, although the field belongs to the article. A
            // list that is not an ArrayList, or an empty list, leaves the property null.
            val instructorNameArray = article.getField("instructorName") as? ArrayList<String>
            if (instructorNameArray != null) {
                if (instructorNameArray.isNotEmpty()) {
                    this.instructorNameArray = instructorNameArray
                }
            }
        }

        // A subcategory is accepted only if its id appears in categoryIDs. For example, if the
        // category lists a and b and the article links c, then subCategoryID stays empty and
        // subCategory stays null.
        val subcategory = article.getField("subcategory") as CDAEntry?
        if (subcategory != null) {
            // We found a subcategory ID
            val subCatID = subcategory.id()
            if (subCatID != null) {
                // Check if the subcate ID is in category's subcategory array
                if (categoryIDs.contains(subCatID)) {
                    // The subcate ID is a valid ID
                    this.subCategoryID = subCatID
                    this.subCategory = SubCategoryInfo(subcategory, subCatID)
                }
            }
        }


        // The safe cast yields null for a non-list value. Each linked tag must carry a title,
        // because the non-null String cast does not accept null.
        val slugs = article.getField("tags") as? ArrayList<CDAEntry>
        var valueArray = ArrayList<String>()

        if (slugs != null) {

            val tagIterator = slugs.iterator()
            while (tagIterator.hasNext()) {
                val conItem = tagIterator.next()

                valueArray.add(conItem.getField("title") as String)

            }
        }
        if (valueArray.isNotEmpty()) {
            // For example, titles Yoga and Core give slugs "Yoga,Core".
            val strSlugs = TextUtils.join(",", valueArray)
            this.slugs = strSlugs
            this.slugArray = valueArray
        } else
            this.slugs = ""

        // Entries without a locationName key are skipped. The list named regions collects these
        // location names.
        val excludedLocations = article.getField("excludedLocations") as ArrayList<CDAEntry>?
        var regions = ArrayList<String>()

        if (excludedLocations != null) {
            val locationIterator = excludedLocations.iterator()
            while (locationIterator.hasNext()) {
                val conItems = locationIterator.next()

                if (conItems.rawFields().containsKey("locationName")) {
                    regions.add(conItems.getField("locationName") as String)
                }

            }
        }
        if (regions.size > 0) {
            this.excludedLocations = regions
        }

        // Mirrors the location block: regionName values go into the list named locations, and the
        // property is set only when at least one was found.
        val excludedRegions = article.getField("excludedRegions") as ArrayList<CDAEntry>?
        var locations = ArrayList<String>()

        if (excludedRegions != null && excludedRegions.isNotEmpty()) {
            val regionIterator = excludedRegions.iterator()
            while (regionIterator.hasNext()) {
                val conItems = regionIterator.next()

                if (conItems.rawFields().containsKey("regionName")) {
                    locations.add(conItems.getField("regionName") as String)
                }

            }
        }
        if (locations.size > 0) {
            this.excludedRegions = locations
        }


        if (article.getField<Any>("title") == null) {
            this.title = ""
        } else
            this.title = article.getField("title") as String


        val imgObject = article.getField("image") as CDAAsset?
        if (imgObject != null) {

            if (imgObject.url() != null) {
                imgpath = imgObject.url()

                if (imgpath.contains("https:")) {
                    imgpath = "$imgpath?w=$screenWidth&h=250"
                } else {
                    imgpath = "https:$imgpath?w=$screenWidth&h=250"
                }

                this.image = imgpath
            }
        }


        if (article.getField<Any>("content") == null) {
            this.content = ""
        } else
            this.content = article.getField("content") as String


        // Widened from any Number, so 45 becomes 45.0.
        if (article.getField<Any>("duration") == null) {
            this.duration = 0.0
        } else
        {
            val dura = article.getField("duration") as Number
            this.duration = dura.toDouble()
        }

        // Meal type titles are joined in link order without removing duplicates.
        val mealType = article.getField("mealType") as ArrayList<CDAEntry>?
        var mealTypeArray = ArrayList<String>()

        if (mealType != null) {
            val mealTypeIterator = mealType.iterator()
            while (mealTypeIterator.hasNext()) {
                val conItem = mealTypeIterator.next()

                mealTypeArray.add(conItem.getField("title") as String)

            }
        }

        if (mealTypeArray.size > 0) {
            val mealTypeJoin = TextUtils.join(",", mealTypeArray)
            this.mealType = mealTypeJoin
        } else
            this.mealType = ""


        // toInt truncates, so a stored 250.7 becomes 250; servings below is handled the same way.
        if (article.getField<Any>("calories") == null) {
            this.calories = 0
        } else
            this.calories = (article.getField("calories") as Number).toInt()



        if (article.getField<Any>("servings") == null) {
            this.servings = 0
        } else
            this.servings = (article.getField("servings") as Number).toInt()



        if (article.getField<Any>("carbs") == null) {
            this.carbs = 0.0
        } else
            this.carbs = (article.getField("carbs") as Number).toDouble()

        if (article.getField<Any>("protein") == null) {
            this.protein = 0.0
        } else
            this.protein = (article.getField("protein") as Number).toDouble()


        if (article.getField<Any>("fat") == null) {
            this.fat = 0.0
        } else
            this.fat = (article.getField("fat") as Number).toDouble()


        if (article.getField<Any>("ingredients_old") == null) {
            this.ingredients_old = ""
        } else
            this.ingredients_old = article.getField("ingredients_old") as String?


        val ingredientList = article.getField("ingredients") as? ArrayList<String>


        // A fresh empty list is assigned first and replaced only by a non-empty field list. The
        // as? cast checks only for ArrayList, because element types are erased at runtime.
        val ingredientArray = ArrayList<String>()
        this.ingredients = ingredientArray

        if (ingredientList != null) {
            if (ingredientList.size > 0) {
                this.ingredients = ingredientList
            }
        }


        // Follows the same rule as ingredients: never null afterwards, and empty when the field is
        // missing, empty or not an ArrayList.
        val nutrientsJson = article.getField("nutrients") as? ArrayList<String>

        val nutrientArray = ArrayList<String>()
        this.nutrients = nutrientArray

        if (nutrientsJson != null) {
            if (nutrientsJson.size > 0) {
                this.nutrients = nutrientsJson
            }
        }

        if (article.getField<Any>("directions") == null) {
            this.directions = ""
        } else
            this.directions = article.getField("directions") as String?


        if (article.getField<Any>("videoUrl") == null) {
            this.videoUrl = ""
        } else
            this.videoUrl = article.getField("videoUrl") as String?


        if (article.getField<Any>("liveStream") != null) {
            this.liveStream = article.getField("liveStream") as Boolean
        } else
            this.liveStream= false


        if (article.getField<Any>("mediaID") == null) {
            this.mediaID = ""
        } else
            this.mediaID = article.getField("mediaID") as String?


        if (article.getField<Any>("publishDateTime") == null) {
            this.publishDateTime = ""
        } else
            this.publishDateTime = article.getField("publishDateTime") as String



        // The list is created before the loop, so it is empty rather than null when the entry has
        // no instructor links.
        val instructors = article.getField("instructor") as ArrayList<CDAEntry>?
        this.instructorsList = ArrayList<ArticleInstructorInfo>()
        if (instructors != null) {
            val inst = instructors.iterator()
            while (inst.hasNext()) {
                val conItemInstructor = inst.next()
                val instructorInfo = ArticleInstructorInfo(conItemInstructor)
                // Duplicate names are dropped and the first wins. For example, two linked entries
                // both named Ana leave one ArticleInstructorInfo.
                val filterArray = instructorsList?.filter { it.instructorName == instructorInfo.instructorName }

                if (filterArray != null && filterArray.isEmpty()) {
                    instructorsList?.add(instructorInfo)
                }
            }

        }
        // The elvis operator binds tighter than the comparison, so this reads as (size ?: 0) > 0.
        if (instructorsList?.size ?: 0 > 0) {
            val nameSlug = instructorsList?.map { it.instructorName }
            val intSlug = TextUtils.join(",", nameSlug as Iterable<*>)
            this.instructorSlug = intSlug
        } else
            this.instructorSlug = ""

        // Only a linked intensity entry sets this value; without one it keeps its empty default.
        val intensity = article.getField("intensity") as CDAEntry?
        if (intensity != null) {

            if (intensity.getField<Any>("title") == null) {
                this.intensity = ""
            } else
                this.intensity = intensity.getField("title") as String?

        }



        // Focus titles are joined with commas after skipping repeats.
        val focusList = article.getField("focus") as ArrayList<CDAEntry>?
        var focusTitles = ArrayList<String>()

        if (focusList != null) {
            val focusIterator = focusList.iterator()
            while (focusIterator.hasNext()) {
                val conItems = focusIterator.next()

                // The trimmed new title is compared against titles stored as they came. For
                // example, "Core" followed by "Core " keeps only the first.
                if (!focusTitles.contains((conItems.getField("title") as String).trim())) {
                    focusTitles.add(conItems.getField("title") as String)
                }

            }
        }
        if (focusTitles.size > 0) {
            this.focus = TextUtils.join(",", focusTitles)
        } else
            this.focus = ""


        // Equipment titles go through the same trimmed-contains check and comma join as focus.
        val equipment = article.getField("equipment") as ArrayList<CDAEntry>?
        var equipmentTitles = ArrayList<String>()

        if (equipment != null) {
            val equipmentIterator = equipment.iterator()
            while (equipmentIterator.hasNext()) {
                val conItems = equipmentIterator.next()
                if (!equipmentTitles.contains((conItems.getField("title") as String).trim()))
                    equipmentTitles.add(conItems.getField("title") as String)

            }
        }
        if (equipmentTitles.size > 0) {
            this.equipment = TextUtils.join(",", equipmentTitles)
        } else
            this.equipment = ""


        if (article.getField<Any>("audio") == null) {
            this.audio = ""
        } else
            this.audio = article.getField("audio") as String?


        if (article.getField<Any>("audioBackgroundImage") == null) {
            this.audioBackgroundImage = ""
        } else
            this.audioBackgroundImage = article.getField("audioBackgroundImage") as String?


        if (article.getField<Any>("exerciseOptions") == null) {
            this.exerciseOptions = ""
        } else
            this.exerciseOptions = article.getField("exerciseOptions") as String?


        this.contentTypeID = contentTypeId
        // Both ids come from the constructor arguments rather than from the entry, and are
        // assigned only here.
        this.entryID = entryId


        // Widened to Double like categorySortOrder, and 0.0 when the field is absent.
        if (article.getField<Any>("sortOrder") == null) {
            this.sortOrder = 0.0
        } else
            this.sortOrder = (article.getField("sortOrder") as Number).toDouble()

        if (article.getField<Any>("previewLocked") == null) {
            this.previewLocked = false
        } else
            this.previewLocked = article.getField("previewLocked") as Boolean

    } }
}
