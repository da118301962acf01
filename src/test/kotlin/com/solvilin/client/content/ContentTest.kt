package com.solvilin.client.content

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.block.blockTabs
import com.solvilin.client.block.describe
import com.solvilin.client.block.layOut
import com.solvilin.client.block.v
import com.solvilin.client.view.activity.cms.AllAudiosActivity
import com.solvilin.client.view.activity.cms.AllWorkoutsActivity
import com.solvilin.client.view.activity.cms.CMSListActivity
import com.solvilin.client.view.activity.cms.CMSSubCategoryActivity
import com.solvilin.client.view.activity.cms.MyListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The CMS content screens, from Contentful (stand-in) and the member's progress on the studio server. */
@RunWith(RobolectricTestRunner::class)
class ContentTest : AppTest() {

    private val alex get() = server.data.getAsJsonArray("members")[0].asJsonObject

    /** Each row of [list] as (title, locked). */
    private fun rows(list: RecyclerView): List<Pair<String, Boolean>> {
        layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.articleTitle)!!.text.toString() to (it.findViewById<View>(R.id.articleLockLayout)?.visibility == View.VISIBLE)
        }
    }

    @Test
    fun aFeedListsItsContentTypeWithPackageOnlyItemsLocked() {
        blockTabs()
        val list = launch(CMSListActivity::class.java, Intent().putExtra("newsContentType", "article").putExtra("newsArticleTags", arrayListOf<String>()))
        val rv = v<RecyclerView>(list, R.id.recyclerViewAllCategories)
        check(idleUntil(10_000) { rows(rv).size == 3 }) { describe(list.window.decorView) + rows(rv) }
        assertEquals(listOf("Plank Basics" to false, "Squat Depth" to true, "Breathing Under Load" to false), rows(rv))
    }

    @Test
    fun aSubCategoryShowsOnlyItsItemsLockedOnesMarked() {
        blockTabs()
        val core = launch(CMSSubCategoryActivity::class.java, Intent().putExtra("cmsSubCategoryId", "sub-core"))
        val coreList = v<RecyclerView>(core, R.id.recyclerViewAllCategories)
        check(idleUntil(10_000) { rows(coreList).isNotEmpty() }) { describe(core.window.decorView) }
        assertEquals(setOf("Plank Basics", "Breathing Under Load", "Ten Minute Core"), rows(coreList).map { it.first }.toSet())
        val legs = launch(CMSSubCategoryActivity::class.java, Intent().putExtra("cmsSubCategoryId", "sub-legs"))
        val legsList = v<RecyclerView>(legs, R.id.recyclerViewAllCategories)
        waitUntil { rows(legsList).isNotEmpty() }
        assertTrue(rows(legsList).all { it.second })
    }

    @Test
    fun allAudiosAndAllWorkoutsListTheirItems() {
        val audios = launch(AllAudiosActivity::class.java)
        check(idleUntil(10_000) { layOut(audios.window.decorView); visibleTexts(audios).containsAll(listOf("Discover Happiness", "Be Present", "Letting Go")) }) { describe(audios.window.decorView) + visibleTexts(audios) }
        val workouts = launch(AllWorkoutsActivity::class.java)
        waitUntil { layOut(workouts.window.decorView); visibleTexts(workouts).contains("Quick Stretch Back") }
    }

    @Test
    fun myListShowsSavedItemsAndMarksThemCompleteOrRemovesThem() {
        blockTabs()
        val myList = launch(MyListActivity::class.java)
        val rv = v<RecyclerView>(myList, R.id.rvMyList)
        waitUntil { layOut(rv); rv.childCount == 1 }
        assertTrue(visibleTexts(myList).contains("Single Leg Strength"))
        rv.getChildAt(0).findViewById<View>(R.id.verticalMore)!!.performClick()
        waitUntil { myList.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.markAsCompleteLayout) != null } }
        val sheet = myList.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.markAsCompleteLayout) != null }
        sheet.requireView().findViewById<View>(R.id.markAsCompleteLayout)!!.performClick()
        waitUntil { alex.getAsJsonArray("completed").any { it.asJsonObject.get("contentID").asString == "bv-05" } }
    }
}
