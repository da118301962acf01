/*
 * Drives the CMS content screens under Robolectric against the `server` that `AppTest` holds,
 * checking what each list shows, which rows are locked and where a tap leads. Screens are started
 * with `launch` or `next`, and each check waits with `idleUntil` or `waitUntil`, because content
 * reaches the screens asynchronously. What the app posts back is read from `server.data`, so
 * progress is asserted on the member record the server holds rather than on screen state. The
 * YouTube tests find the player's WebView and call its JavaScript bridge to act as the page's
 * script would.
 */
package com.solvilin.client.content

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.block.blockTabs
import com.solvilin.client.block.describe
import com.solvilin.client.block.layOut
import com.solvilin.client.block.v
import com.solvilin.client.packages.logIn
import com.solvilin.client.packages.row
import com.solvilin.client.packages.tapTab
import com.solvilin.client.view.activity.BuyPackageActivity
import com.solvilin.client.view.activity.cms.AllAudiosActivity
import com.solvilin.client.view.activity.cms.AllWorkoutsActivity
import com.solvilin.client.view.activity.cms.CMSDetailActivity
import com.solvilin.client.view.activity.cms.CMSListActivity
import com.solvilin.client.view.activity.cms.CMSSubCategoryActivity
import com.solvilin.client.view.activity.cms.MyListActivity
import com.solvilin.client.view.activity.cms.YouTubePlayerActivity
import com.solvilin.client.viewmodel.cms.CMSDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The CMS content screens, from Contentful (stand-in) and the member's progress on the studio server. */
@RunWith(RobolectricTestRunner::class)
class ContentTest : AppTest() {

    /**
     * A getter, so every read fetches the first entry of the members array afresh and sees the
     * record as the server holds it after the app's posts.
     */
    private val alex get() = server.data.getAsJsonArray("members")[0].asJsonObject

    /** Each row of [list] as (title, locked). */
    private fun rows(list: RecyclerView): List<Pair<String, Boolean>> {
        // A RecyclerView creates its child views only during layout. Without this, `childCount`
        // stays zero even after the data has arrived.
        layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            // A row counts as locked only when its lock layout exists and is VISIBLE. A row
            // without that view reads as unlocked, while a row without a title throws.
            it.findViewById<TextView>(R.id.articleTitle)!!.text.toString() to (it.findViewById<View>(R.id.articleLockLayout)?.visibility == View.VISIBLE)
        }
    }

    /**
     * The feed is started for the article type with an empty tag list. The three rows must come in
     * this order with only the middle one locked, and the locked row's tag list travels to the buy
     * screen as tagsArray.
     */
    @Test
    fun aFeedListsItsContentTypeWithPackageOnlyItemsLocked() {
        blockTabs()
        val list = launch(CMSListActivity::class.java, Intent().putExtra("newsContentType", "article").putExtra("newsArticleTags", arrayListOf<String>()))
        val rv = v<RecyclerView>(list, R.id.recyclerViewAllCategories)
        // The message is built lazily. On a timeout it dumps the view tree and the rows that were
        // shown, which shows why the count differs.
        check(idleUntil(10_000) { rows(rv).size == 3 }) { describe(list.window.decorView) + rows(rv) }
        assertEquals(listOf("Plank Basics" to false, "Squat Depth" to true, "Breathing Under Load" to false), rows(rv))
        // A locked item sends the member to buy a package that carries its tag.
        rv.getChildAt(1).findViewById<View>(R.id.card)!!.performClick()
        // `nextStartedActivity` removes the intent from the queue, so a second read would return
        // the next intent or null.
        val buy = shadowOf(list).nextStartedActivity
        assertEquals(BuyPackageActivity::class.java.name, buy.component!!.className)
        assertEquals(listOf("Premium"), buy.getSerializableExtra("tagsArray"))
    }

    /**
     * Two sub-categories are launched one after the other. The core list is compared as a set
     * because its order is not asserted, and every row of the legs list must be locked.
     */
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
        // Sub-category rows take the click on cardViewMain, while the feed rows above use card.
        legsList.getChildAt(0).findViewById<View>(R.id.cardViewMain)!!.performClick()
        assertEquals(BuyPackageActivity::class.java.name, shadowOf(legs).nextStartedActivity.component!!.className)
    }

    /** The served YouTube player's web view, whose page's script calls its bridge. */
    private fun web(player: YouTubePlayerActivity): WebViewYouTubePlayer {
        // Walks the tree depth first and returns the first WebViewYouTubePlayer it meets, because
        // the player view nests its web view rather than exposing it by id.
        fun find(v: View): WebViewYouTubePlayer? = v as? WebViewYouTubePlayer
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(player.findViewById(R.id.youTubePlayerView))!!
    }

    /**
     * Returns the object the web view registered under the name YouTubePlayerBridge. Calling its
     * send methods does what the page's script would do.
     */
    private fun bridge(player: YouTubePlayerActivity) = shadowOf(web(player)).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge

    /** Starts the detail's video and lets the player's page report ready; returns the player and what it loaded. */
    private fun play(detail: CMSDetailActivity): Pair<YouTubePlayerActivity, String> {
        // Waits for the detail ViewModel's content before pressing start, so the tap happens after
        // the item has loaded.
        waitUntil { ViewModelProvider(detail)[CMSDetailViewModel::class.java].contentListLiveData.value != null }
        v<View>(detail, R.id.btnStart).performClick()
        val player = next(detail) as YouTubePlayerActivity
        // The system reports the network (the player's view loads its page then), and the page reports ready.
        player.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling runs the broadcast's handling before the bridge calls below.
        shadowOf(Looper.getMainLooper()).idle()
        bridge(player).apply { sendYouTubeIFrameAPIReady(); sendReady() }
        // The player's loadVideo call is sent as a javascript: URL, so the last loaded URL carries
        // the video id and the start second.
        waitUntil { shadowOf(web(player)).lastLoadedUrl.contains("loadVideo") }
        return player to shadowOf(web(player)).lastLoadedUrl
    }

    @Test
    fun aYouTubeVideoStoresWhereTheMemberStoppedAndResumesThere() {
        blockTabs()
        val core = launch(CMSSubCategoryActivity::class.java, Intent().putExtra("cmsSubCategoryId", "sub-core"))
        val list = v<RecyclerView>(core, R.id.recyclerViewAllCategories)
        waitUntil { rows(list).any { it.first == "Ten Minute Core" } }
        list.getChildAt(rows(list).indexOfFirst { it.first == "Ten Minute Core" }).findViewById<View>(R.id.cardViewMain)!!.performClick()
        val detail = next(core) as CMSDetailActivity
        val (player, first) = play(detail)
        // A first play starts at 0.0 seconds.
        assertEquals("javascript:loadVideo('cOrE10mInAb', 0.0)", first)
        // Reports a 600 s duration and a current time of 95.4 s. The server later holds seekTime
        // 95, so the fraction is gone by the time the value is stored.
        bridge(player).apply { sendVideoDuration("600"); sendVideoCurrentTime("95.4") }
        shadowOf(Looper.getMainLooper()).idle()
        // Leaving the player is what sends the position. The wait below confirms the post reached
        // the server.
        player.onBackPressed()
        waitUntil { alex.getAsJsonArray("content").any { it.asJsonObject.get("contentID").asString == "vid-core" && it.asJsonObject.get("seekTime")?.asInt == 95 } }
        // Opened again, the video starts where the member stopped.
        assertEquals("javascript:loadVideo('cOrE10mInAb', 95.0)", play(launch(CMSDetailActivity::class.java, detail.intent)).second)
    }

    @Test
    fun homeShowsTheContentBlocksAndABannerLinksIntoContent() {
        // `logIn` returns the tabs screen that the home blocks are read from.
        val tabs = logIn()
        // The library of content types, and the Training category's subcategories as tiles.
        waitUntil { layOut(tabs.window.decorView); visibleTexts(tabs).containsAll(listOf("Library", "Training", "Core", "3 items", "Core series")) }
        // A carousel banner's link under the app's own address opens the content it names.
        row(tabs, R.id.recyclerViewSmallCarousel, "Core series").findViewById<View>(R.id.smallCarouselRowLayout)!!.performClick()
        // `next` returns the activity the tap started, here the sub-category named by the banner's
        // link.
        val core = next(tabs) as CMSSubCategoryActivity
        val list = v<RecyclerView>(core, R.id.recyclerViewAllCategories)
        waitUntil { rows(list).map { it.first }.contains("Plank Basics") }
    }

    /**
     * Both screens are launched without extras. Each is laid out on every pass so its texts can be
     * read as visible.
     */
    @Test
    fun allAudiosAndAllWorkoutsListTheirItems() {
        val audios = launch(AllAudiosActivity::class.java)
        check(idleUntil(10_000) { layOut(audios.window.decorView); visibleTexts(audios).containsAll(listOf("Discover Happiness", "Be Present", "Letting Go")) }) { describe(audios.window.decorView) + visibleTexts(audios) }
        val workouts = launch(AllWorkoutsActivity::class.java)
        waitUntil { layOut(workouts.window.decorView); visibleTexts(workouts).contains("Quick Stretch Back") }
    }

    @Test
    fun myListShowsSavedItemsAndMarksThemCompleteOrRemovesThem() {
        val tabs = logIn()
        tabs.tapTab(R.string.tabMore)
        // My List is opened from the More tab's grid by finding the row that carries its title.
        row(tabs, R.id.recyclerViewGrid, tabs.getString(R.string.myListTitle)).findViewById<View>(R.id.rowLayout)!!.performClick()
        val myList = next(tabs) as MyListActivity
        val rv = v<RecyclerView>(myList, R.id.rvMyList)
        // The member's list holds exactly one saved item.
        waitUntil { layOut(rv); rv.childCount == 1 }
        assertTrue(visibleTexts(myList).contains("Single Leg Strength"))
        rv.getChildAt(0).findViewById<View>(R.id.verticalMore)!!.performClick()
        // The bottom sheet is recognised by content, as the fragment whose view holds
        // markAsCompleteLayout, not by tag or class.
        waitUntil { myList.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.markAsCompleteLayout) != null } }
        val sheet = myList.supportFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.markAsCompleteLayout) != null }
        sheet.requireView().findViewById<View>(R.id.markAsCompleteLayout)!!.performClick()
        // Success is seen only on the server, as a completed entry with contentID bv-05.
        waitUntil { alex.getAsJsonArray("completed").any { it.asJsonObject.get("contentID").asString == "bv-05" } }
    }
}
