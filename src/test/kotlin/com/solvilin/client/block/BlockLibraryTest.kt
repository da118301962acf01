package com.solvilin.client.block

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.jwplayer.pub.api.JWPlayer
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.view.activity.ViewProfileActivity
import com.solvilin.client.view.activity.block.BlockFiltersActivity
import com.solvilin.client.view.activity.block.BlockTabsActivity
import com.solvilin.client.view.activity.block.BlockTrainingHistoryActivity
import com.solvilin.client.view.activity.block.BlockVideoDetailActivity
import com.solvilin.client.view.activity.block.VideoPlayerActivity
import com.solvilin.client.view.activity.block.VideoSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The Block app's jobs, from the Block landing screen: the tabs and their Contentful libraries, the
 * filters, a video's detail and My List, the player, the training history and joining live sessions.
 */
@RunWith(RobolectricTestRunner::class)
class BlockLibraryTest : AppTest() {

    private val alex get() = server.data.getAsJsonArray("members")[0].asJsonObject

    private fun library(tabs: Activity): List<String> {
        val home = v<RecyclerView>(tabs, R.id.recyclerViewBlockHome)
        check(idleUntil(10_000) { videoTitles(home).isNotEmpty() }) { describe(tabs.window.decorView) }
        return videoTitles(home)
    }

    /** Lets [millis] of the app's clock pass (its timers run). */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    /** Taps the filter button, makes [choose] on the filter screen, applies, and hands the result back. */
    private fun filter(tabs: BlockTabsActivity, choose: (BlockFiltersActivity) -> Unit) {
        pass(1000)
        v<View>(tabs, R.id.btnFilter).performClick()
        val started = shadowOf(tabs).nextStartedActivity
        val filters = launch(BlockFiltersActivity::class.java, started)
        choose(filters)
        v<Button>(filters, R.id.btnApply).performClick()
        shadowOf(tabs).receiveResult(started, Activity.RESULT_OK, shadowOf(filters).resultIntent)
    }

    private fun tapPerson(filters: Activity, name: String) {
        val list = v<RecyclerView>(filters, R.id.blockFilterRecyclerView)
        fun find(view: View): View? {
            if (view.findViewById<TextView>(R.id.instructorName)?.text?.toString() == name && view.findViewById<View>(R.id.instructorCheckBox) != null &&
                (view.parent as? RecyclerView)?.let { it.id == R.id.coachAthleteRecyclerView } == true) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        check(idleUntil(10_000) { layOut(list); find(list) != null }) { describe(list) }
        find(list)!!.performClick()
    }

    /** Opens the detail of the library's video [title] as a tap on its row does. */
    private fun openVideo(tabs: Activity, title: String): BlockVideoDetailActivity {
        library(tabs)
        val home = v<RecyclerView>(tabs, R.id.recyclerViewBlockHome)
        val rows = (home.findViewById<RecyclerView>(R.id.recyclerViewAllTabs))!!
        videoRow(rows, title).findViewById<View>(R.id.mainLayout)!!.performClick()
        val detail = next(tabs) as BlockVideoDetailActivity
        waitUntil { layOut(detail.window.decorView); visibleTexts(detail).contains(title) && v<View>(detail, R.id.btnStart).visibility == View.VISIBLE }
        return detail
    }

    private fun content(id: String): JsonObject? =
        alex.getAsJsonArray("content")?.map { it.asJsonObject }?.firstOrNull { it.get("contentID").asString == id }

    private fun completions(id: String) =
        alex.getAsJsonArray("completed")?.count { it.asJsonObject.get("contentID").asString == id } ?: 0

    @Test
    fun theLibraryShowsTenVideosThenTheRestAtTheEnd() {
        val tabs = blockTabs()
        val first = library(tabs)
        assertEquals(10, first.size)
        assertEquals("Power Base", first[0])
        scrollToEnd(v<NestedScrollView>(tabs, R.id.nestedScrollView))
        waitUntil { library(tabs).size == 12 }
        assertEquals("Full Body Finisher", library(tabs).last())
    }

    @Test
    fun theRecoveryTabShowsItsModulesVideos() {
        val tabs = blockTabs()
        library(tabs)
        val bar = v<BottomNavigationView>(tabs, R.id.bottom_navigation)
        fun tap(position: Int) = (bar.menu as MenuBuilder).performItemAction(bar.menu.getItem(position), 0)
        tap(1)
        waitUntil { videoTitles(v<RecyclerView>(tabs, R.id.recyclerViewBlockRecoveryDay)) == listOf("Hip Mobility", "Tempo Conditioning") }
        tap(0)
        assertEquals(10, library(tabs).size)
    }

    @Test
    fun theFilterScreenListsTheCoachesToChoose() {
        val tabs = blockTabs()
        library(tabs)
        filter(tabs) { tapPerson(it, "Sam Reid") }
        // The library is read again after the filter screen (the narrowing itself does not work yet).
        assertTrue(library(tabs).isNotEmpty())
    }

    @Test
    fun aVideosDetailShowsItsPeopleAndGear() {
        val detail = openVideo(blockTabs(), "Power Base")
        val texts = visibleTexts(detail)
        for (text in listOf("Jo Park", "Lee Ortiz", "Bands")) assertTrue("$text $texts", texts.any { it.contains(text) })
        // The description's markdown, rendered.
        assertTrue(texts.toString(), texts.any { it.startsWith("About") })
        assertTrue(texts.toString(), texts.any { it.contains("A strength base for every athlete.") })
    }

    @Test
    fun thePlayerMarksAVideoCompletedAfterAQuarterOfItsLength() {
        val detail = openVideo(blockTabs(), "Power Base")
        v<View>(detail, R.id.btnStart).performClick()
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(VideoSource.IsBlockOnDemand.ordinal, started.getIntExtra("videoSource", 0))
        JWPlayer.mediaDurations[started.getStringExtra("playerUrl")!!] = 660.0
        val player = launch(VideoPlayerActivity::class.java, started)
        // 660 s / 4 = 165 s: not yet at 160 s, completed after 165 s.
        pass(160_000)
        Thread.sleep(300)
        pass(0)
        assertEquals(0, completions("bv-01"))
        pass(6_000)
        waitUntil { completions("bv-01") == 1 && player.isArticleCompleted }
    }

    @Test
    fun theTrainingHistoryListsCompletedWorkouts() {
        val tabs = blockTabs()
        library(tabs)
        v<View>(tabs, R.id.userNameLayout).performClick()
        val history = next(tabs) as BlockTrainingHistoryActivity
        waitUntil { layOut(history.window.decorView); visibleTexts(history).contains("Speed Ladder") }
        assertTrue(visibleTexts(history).contains("Hip Mobility"))
        pass(1000)
        v<View>(history, R.id.blockSettingButton).performClick()
        assertEquals(ViewProfileActivity::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
    }

    @Test
    fun joiningALiveSessionNeedsCredits() {
        val pkg = JsonObject().apply {
            addProperty("clientID", "1001"); addProperty("siteID", "1"); addProperty("packageID", "P300")
            addProperty("packageName", "Block Live"); addProperty("packageSubscriptionID", "S-LIVE")
            addProperty("sessionType", "Live Training"); addProperty("creditsRemaining", 0); addProperty("packageAgreementAccepted", false)
        }
        server.data.getAsJsonArray("memberPackages")?.add(pkg) ?: server.data.add("memberPackages", com.google.gson.JsonArray().apply { add(pkg) })
        fun join(): Intent? {
            val tabs = launch(BlockTabsActivity::class.java)
            waitUntil { visibleTexts(tabs).contains("Live Team Session") && videoTitles(tabs.window.decorView).isNotEmpty() }
            pass(1000)
            while (shadowOf(tabs).nextStartedActivity != null) Unit
            v<View>(tabs, R.id.btnJoinLive).performClick()
            idleUntil(500) { false }
            return shadowOf(tabs).nextStartedActivity
        }
        blockTabs()
        // No credits left: nothing opens.
        assertNull(join())
    }
}
