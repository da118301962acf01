/*
 * Drives the Block screens against the stub server and checks the server's member data afterwards.
 * Each test logs in through blockTabs and waits on the main looper with idleUntil or waitUntil. It
 * reads results either from laid-out views or from the first member's JSON, meaning its content
 * entries and its completion records. Screens the app starts are not run by themselves: the test
 * takes the started Intent from the shadow, passes it through parceled and launches it, and for
 * results it feeds the result Intent back to the caller. pass moves the looper clock forward so
 * that the app's delayed work runs.
 */
package com.solvilin.client.block

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.view.JWPlayerView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.view.activity.PkgAgreementActivity
import com.solvilin.client.view.activity.ViewProfileActivity
import com.solvilin.client.view.activity.block.BlockFiltersActivity
import com.solvilin.client.view.activity.block.BlockTabsActivity
import com.solvilin.client.view.activity.block.BlockTrainingHistoryActivity
import com.solvilin.client.view.activity.block.BlockVideoDetailActivity
import com.solvilin.client.view.activity.block.VideoPlayerActivity
import com.solvilin.client.view.activity.block.VideoSource
import com.solvilin.client.viewmodel.block.BlockVideoDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/**
 * The Block app's jobs, from the Block landing screen: the tabs and their Contentful libraries, the
 * filters, a video's detail and My List, the player, the training history and joining live sessions.
 */
@RunWith(RobolectricTestRunner::class)
class BlockLibraryTest : AppTest() {

    /**
     * The first member in the server data. It is read afresh on each use, so changes the app makes
     * through the server show here.
     */
    private val alex get() = server.data.getAsJsonArray("members")[0].asJsonObject

    private fun library(tabs: Activity): List<String> {
        val home = v<RecyclerView>(tabs, R.id.recyclerViewBlockHome)
        // Fails with the list dump from describe if no video titles show within 10 s. The titles
        // are read again afterwards, from a fresh layout.
        check(idleUntil(10_000) { videoTitles(home).isNotEmpty() }) { describe(tabs.window.decorView) }
        return videoTitles(home)
    }

    /** Lets [millis] of the app's clock pass (its timers run). */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    /** Taps the filter button, makes [choose] on the filter screen, applies, and hands the result back. */
    private fun filter(tabs: BlockTabsActivity, choose: (BlockFiltersActivity) -> Unit) {
        // Lets a second of app time pass before the tap, so earlier timers and delayed work have
        // run.
        pass(1000)
        v<View>(tabs, R.id.btnFilter).performClick()
        // Takes the Intent the tabs asked to start and launches it by hand, parceled as the system
        // would hand it over.
        val started = shadowOf(tabs).nextStartedActivity
        val filters = launch(BlockFiltersActivity::class.java, parceled(started))
        choose(filters)
        v<Button>(filters, R.id.btnApply).performClick()
        // Delivers the filter screen's result to the tabs, as onActivityResult would. The result
        // also goes through a Parcel, so only extras that can be parceled arrive.
        shadowOf(tabs).receiveResult(started, Activity.RESULT_OK, parceled(shadowOf(filters).resultIntent))
    }

    private fun tapPerson(filters: Activity, name: String) {
        val list = v<RecyclerView>(filters, R.id.blockFilterRecyclerView)
        fun find(view: View): View? {
            // A row counts only if it shows the name, has a check box and sits directly in the
            // coach and athlete list. The same name elsewhere on the filter screen is never
            // tapped.
            if (view.findViewById<TextView>(R.id.instructorName)?.text?.toString() == name && view.findViewById<View>(R.id.instructorCheckBox) != null &&
                (view.parent as? RecyclerView)?.let { it.id == R.id.coachAthleteRecyclerView } == true) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // Lays out again on every check, because the rows appear only after the data arrives. On
        // timeout the test fails with the list dump.
        check(idleUntil(10_000) { layOut(list); find(list) != null }) { describe(list) }
        find(list)!!.performClick()
    }

    /** Opens the detail of the library's video [title] as a tap on its row does. */
    private fun openVideo(tabs: Activity, title: String): BlockVideoDetailActivity {
        library(tabs)
        pass(1000)
        // Drains the activities started earlier, so next(tabs) below returns the detail screen
        // this tap opens.
        while (shadowOf(tabs).nextStartedActivity != null) Unit
        val home = v<RecyclerView>(tabs, R.id.recyclerViewBlockHome)
        // The list of video rows is nested inside the home list.
        val rows = (home.findViewById<RecyclerView>(R.id.recyclerViewAllTabs))!!
        videoRow(rows, title).findViewById<View>(R.id.mainLayout)!!.performClick()
        val detail = next(tabs) as BlockVideoDetailActivity
        // Waits until the detail shows the title and the start button, so the caller can tap the
        // button at once.
        waitUntil { layOut(detail.window.decorView); visibleTexts(detail).contains(title) && v<View>(detail, R.id.btnStart).visibility == View.VISIBLE }
        return detail
    }

    /**
     * Null when the member has no content array or no entry with that id.
     */
    private fun content(id: String): JsonObject? =
        alex.getAsJsonArray("content")?.map { it.asJsonObject }?.firstOrNull { it.get("contentID").asString == id }

    /**
     * Counts every completion record for the id, so repeated completions add up. The count is 0
     * when there is no array.
     */
    private fun completions(id: String) =
        alex.getAsJsonArray("completed")?.count { it.asJsonObject.get("contentID").asString == id } ?: 0

    @Test
    fun theLibraryShowsTenVideosThenTheRestAtTheEnd() {
        val tabs = blockTabs()
        val first = library(tabs)
        // The library's first page holds ten videos.
        assertEquals(10, first.size)
        assertEquals("Power Base", first[0])
        scrollToEnd(v<NestedScrollView>(tabs, R.id.nestedScrollView))
        // Scrolling to the end loads the remaining two, for twelve in all.
        waitUntil { library(tabs).size == 12 }
        assertEquals("Full Body Finisher", library(tabs).last())
    }

    @Test
    fun theOtherTabsShowTheirModulesVideos() {
        val tabs = blockTabs()
        library(tabs)
        val bar = v<BottomNavigationView>(tabs, R.id.bottom_navigation)
        // performItemAction goes through the menu's click path, as a tap does, rather than setting
        // the selected id.
        fun tap(position: Int) = (bar.menu as MenuBuilder).performItemAction(bar.menu.getItem(position), 0)
        tap(1)
        waitUntil { videoTitles(v<RecyclerView>(tabs, R.id.recyclerViewBlockRecoveryDay)) == listOf("Hip Mobility", "Tempo Conditioning") }
        // Only the tapped tab shows; the one left is hidden beneath it.
        assertEquals(1, tabs.supportFragmentManager.fragments.count { it.id == R.id.container && !it.isHidden })
        tap(2)
        waitUntil { videoTitles(v<RecyclerView>(tabs, R.id.recyclerViewBlockGameDay)) == listOf("Speed Ladder", "Change of Direction", "Sprint Start") }
        tap(3)
        waitUntil { videoTitles(v<RecyclerView>(tabs, R.id.recyclerViewBlockTechnique)) == listOf("Upper Push", "Jump Mechanics") }
        tap(0)
        // Going back to the first tab shows the same first page of ten.
        assertEquals(10, library(tabs).size)
    }

    @Test
    fun aCoachFilterNarrowsTheLibraryAndClearRestoresIt() {
        val tabs = blockTabs()
        // The full library is the first ten followed by the two from the next page, in that order.
        val all = library(tabs) + listOf("Tempo Conditioning", "Full Body Finisher")
        filter(tabs) { tapPerson(it, "Sam Reid") }
        // Only the videos linked to that coach remain, in library order.
        waitUntil { library(tabs) == listOf("Speed Ladder", "Hip Mobility", "Upper Push", "Jump Mechanics", "Sprint Start", "Full Body Finisher") }
        filter(tabs) { v<Button>(it, R.id.btnClear).performClick() }
        // Clearing the filter brings back all twelve in their first order.
        waitUntil { library(tabs) == all }
    }

    @Test
    fun aVideosDetailShowsItsPeopleAndGearAndKeepsItOnMyList() {
        val tabs = blockTabs()
        val detail = openVideo(tabs, "Power Base")
        val texts = visibleTexts(detail)
        // The failure message carries the text sought and everything visible.
        for (text in listOf("Jo Park", "Lee Ortiz", "Bands")) assertTrue("$text $texts", texts.any { it.contains(text) })
        // The description's markdown, rendered.
        assertTrue(texts.toString(), texts.any { it.startsWith("About") })
        assertTrue(texts.toString(), texts.any { it.contains("A strength base for every athlete.") })
        v<View>(detail, R.id.blockMyList).performClick()
        // The tap is checked on the server's data, where the member's content entry gets added =
        // true.
        waitUntil { content("bv-01")?.get("added")?.asBoolean == true }
        // A new detail screen reads it back from the server: its tap takes the video off the list.
        v<View>(openVideo(tabs, "Power Base"), R.id.blockMyList).performClick()
        waitUntil { content("bv-01")?.get("added")?.asBoolean == false }
    }

    @Test
    fun thePlayerMarksAVideoCompletedAfterAQuarterOfItsLength() {
        val detail = openVideo(blockTabs(), "Power Base")
        v<View>(detail, R.id.btnStart).performClick()
        val started = shadowOf(detail).nextStartedActivity
        // The detail starts the player with the on-demand source, passed as the enum's ordinal.
        assertEquals(VideoSource.IsBlockOnDemand.ordinal, started.getIntExtra("videoSource", 0))
        // Gives this video's URL a length of 660 s before the player screen starts and reads it.
        JWPlayer.mediaDurations[started.getStringExtra("playerUrl")!!] = 660.0
        val player = launch(VideoPlayerActivity::class.java, started)
        // 660 s / 4 = 165 s: not yet at 160 s, completed after 165 s.
        pass(160_000)
        // Real time passes as well as looper time. pass(0) then runs whatever is now due on the
        // main looper.
        Thread.sleep(300)
        pass(0)
        // At 160 s, still below the 165 s quarter mark, no completion is recorded.
        assertEquals(0, completions("bv-01"))
        // Brings the clock to 166 s, past the 165 s mark.
        pass(6_000)
        waitUntil { completions("bv-01") == 1 && player.isArticleCompleted }
        // Chapter buttons jump to their part; a part the video lacks has no button.
        v<View>(player, R.id.btnBlock2).performClick()
        // The second chapter's button seeks to 300 s.
        assertEquals(300.0, v<JWPlayerView>(player, R.id.jwplayer).player.position, 0.0)
        assertEquals(View.GONE, v<View>(player, R.id.btnBlock4).visibility)
    }

    @Test
    fun theTrainingHistoryListsCompletedWorkouts() {
        // The device's clock shows today (Robolectric's starts in 1970).
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Ten more, done over two months back: twelve in all, shown ten at a time.
        (70L..79L).forEach { days -> alex.getAsJsonArray("completed").add(JsonObject().apply {
            // daysAgo runs from 70 to 79. Since this month and last month together span at most 62
            // days, these records fall outside both monthly counts and only appear in the list.
            addProperty("contentID", "bv-01"); addProperty("contentType", "video"); addProperty("contentName", "Old $days"); addProperty("daysAgo", days) }) }
        val tabs = blockTabs()
        library(tabs)
        // Tapping the member's name area opens the training history.
        v<View>(tabs, R.id.userNameLayout).performClick()
        val history = next(tabs) as BlockTrainingHistoryActivity
        waitUntil { layOut(history.window.decorView); visibleTexts(history).contains("Speed Ladder") }
        assertTrue(visibleTexts(history).contains("Hip Mobility"))
        // Completed today and three days ago: counted in this month or the last.
        val thisMonth = listOf(0L, 3L).count { LocalDate.now().minusDays(it).month == LocalDate.now().month }
        // For example, on the 2nd of a month only today's completion counts here, so this month
        // shows 1 and last month shows 1.
        assertEquals("$thisMonth", v<TextView>(history, R.id.tvMonthCount).text.toString())
        assertEquals("${2 - thisMonth}", v<TextView>(history, R.id.tvLastMonthCount).text.toString())
        // Each count's label: "Workout" for one or none, "Workouts" for more.
        assertEquals(listOf(thisMonth, 2 - thisMonth).map { if (it > 1) "Workouts" else "Workout" },
            listOf(R.id.tvMonthWorkOut, R.id.tvLastMonthWorkOut).map { v<TextView>(history, it).text.toString() })
        // Scrolled to its end, the list shows the next page.
        val list = v<RecyclerView>(history, R.id.recyclerViewTrainingHistory)
        // The first page shows ten of the twelve records.
        assertEquals(10, list.adapter!!.itemCount)
        v<NestedScrollView>(history, R.id.nestedScrollView).apply {
            // A 300 px tall viewport makes the content overflow, so the scroll below reaches the
            // end and loads the next page.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 300)
            scrollTo(0, getChildAt(0).measuredHeight - measuredHeight)
        }
        // Reaching the end loads the other two records.
        assertEquals(12, list.adapter!!.itemCount)
        pass(1000)
        v<View>(history, R.id.blockSettingButton).performClick()
        // The settings button opens the profile screen.
        assertEquals(ViewProfileActivity::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
    }

    @Test
    fun joiningALiveSessionNeedsABookingOrACreditAndASignedAgreement() {
        // The credit starts with none remaining. It is later changed in place, and the server sees
        // the change because its package holds this same object.
        val credit = JsonObject().apply { addProperty("sessionTypeID", "ST9"); addProperty("sessionTypeName", "Live Training"); addProperty("creditRemaining", 0) }
        val pkg = JsonObject().apply {
            addProperty("packageSubscriptionID", "S-LIVE"); addProperty("packageID", "PK1"); addProperty("siteID", "1")
            addProperty("packageStatus", "Active"); add("credits", JsonArray().apply { add(credit) })
        }
        // Gives the member a live-session package that carries this credit.
        alex.getAsJsonArray("packages").add(pkg)
        fun join(): Intent? {
            // Each join opens a fresh tabs screen, so the package and agreement state are read
            // from the server again.
            val tabs = launch(BlockTabsActivity::class.java)
            waitUntil { visibleTexts(tabs).contains("Live Team Session") && videoTitles(tabs.window.decorView).isNotEmpty() }
            pass(1000)
            // Drains earlier started screens, so only what the join tap starts is returned.
            while (shadowOf(tabs).nextStartedActivity != null) Unit
            v<View>(tabs, R.id.btnJoinLive).performClick()
            // The condition never holds, so this always runs the looper for the full 500 ms and
            // lets the tap's requests finish.
            idleUntil(500) { false }
            return shadowOf(tabs).nextStartedActivity
        }
        // Logs in once. Each join afterwards opens the tabs directly.
        blockTabs()
        // No credits left: nothing opens.
        assertNull(join())
        // A credit: the live player, which marks the session's video completed after two minutes.
        credit.addProperty("creditRemaining", 1)
        val started = join()!!
        assertEquals(VideoSource.IsBlockLiveSession.ordinal, started.getIntExtra("videoSource", 0))
        val player = launch(VideoPlayerActivity::class.java, started)
        // Waits until the player's view model holds the content status before any time is passed.
        waitUntil { ViewModelProvider(player)[BlockVideoDetailViewModel::class.java].contentStatusInfoLiveData.value != null }
        // 121 s, just past two minutes.
        pass(121_000)
        waitUntil { completions("bv-live") == 1 }
        // A package whose agreement is not signed yet: its agreement screen comes first.
        pkg.addProperty("packageID", "PK4")
        // The first screen started is the agreement screen, not the player.
        assertEquals(PkgAgreementActivity::class.java.name, join()!!.component!!.className)
        // Booked already: the player opens at once and checks the member in.
        val booking = JsonObject().apply {
            addProperty("bookingID", "B-LIVE"); addProperty("sessionID", "LS1"); addProperty("siteID", "1"); addProperty("bookingStatus", "booked")
            // The booking carries the same session date the player was given, so it matches the
            // live session.
            add("sessionDate", JsonParser.parseString(started.getStringExtra("sessionInfo")).asJsonObject["sessionDate"])
        }
        alex.getAsJsonArray("bookings").add(booking)
        launch(VideoPlayerActivity::class.java, join())
        // Passes only once the player has checked the member in, seen as the booking's status on
        // the server.
        waitUntil { booking["bookingStatus"].asString == "checkedIn" }
    }
}
