/*
 * Hosts the five bottom-bar tabs as fragments in one container. Each fragment is tagged with its
 * tab title and is hidden rather than removed, so every tab keeps its state. switchFragment is the
 * single path that selects a tab; onCreate, the bar's listener, onNewIntent, navigateBottomBar and
 * back all call it. More banners load on a background thread after the first tab is shown. Once
 * they arrive, the More fragment is rebuilt with them, or the rebuild waits for onResumeFragments
 * if the state has already been saved.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.contentful.java.cda.CDAEntry
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.contentful.ContentfulClient
import com.solvilin.client.contentful.showsAt
import com.solvilin.client.data.response.MoreBannerInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.fragment.ExploreFragment
import com.solvilin.client.view.fragment.MyBookingsFragment
import com.solvilin.client.databinding.ActivityBottomMenuTabsBinding
import com.solvilin.client.view.fragment.BuyPackageFragment
import com.solvilin.client.view.fragment.BuyPackageScreenType
import com.solvilin.client.extensions.statusBarColored
import com.solvilin.client.view.callbacks.SwitchFragmentListener
import com.solvilin.client.view.fragment.HomeFragment
import com.solvilin.client.view.fragment.MoreFragment
import kotlin.concurrent.thread

/**
 * Adapters written for the home screen cast their context to HomeActivity: it is this screen.
 */
typealias HomeActivity = BottomMenuTabsActivity

/**
 * After a booking: the tab screen opens on My bookings, reloaded with home (and the sessions tab
 * unless [reloadExplore] is false), and shows [message] once; this screen closes.
 */
fun Activity.openMyBookings(message: String, reloadExplore: Boolean = true) {
    val prefs = PreferenceHelper.defaultPrefs(this)
    // These preference flags and the message are stored for the tab screens to read.
    prefs[PrefConstants.RELOAD_MY_BOOKING] = true
    if (reloadExplore) prefs[PrefConstants.RELOAD_EXPLORE] = true
    prefs[PrefConstants.RELOAD_HOME] = true
    prefs["sessionStatusMsg"] = message
    val intent = Intent(this, BottomMenuTabsActivity::class.java)
    // With CLEAR_TOP and SINGLE_TOP, an existing tab screen in the task has the activities above
    // it cleared. It then receives the intent in onNewIntent instead of being created again.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    intent.putExtra("reload_screen", getString(R.string.tabMyBookings))
    startActivity(intent)
    finish()
}

/**
 * The tab screen of the studio app: one container above a bottom bar. A "reload_screen" extra
 * names the tab to show; an unknown name shows the first tab.
 */
class BottomMenuTabsActivity : AppCompatActivity(), SwitchFragmentListener {

    private lateinit var binding: ActivityBottomMenuTabsBinding
    private var tabName = ""
    /**
     * A tab's index in this list is also its menu item id and order. For example, Home is 0,
     * Explore 1, My bookings 2, Buy 3 and More 4.
     */
    private val tabList = arrayListOf<String>()

    /** The More tab's CMS banners as JSON: the single ones, and one list per carousel group. */
    private var moreBanners = "[]" to "[]"

    /** The banners came while the state was saved; the More tab is made again on resume. */
    private var moreBannersPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBottomMenuTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColored(this, window)
        for (tab in listOf(R.string.tabHome, R.string.tabExplore, R.string.tabMyBookings, R.string.buy, R.string.tabMore)) {
            tabList.add(getString(tab))
            binding.bottomNavigation.menu.add(0, tabList.size - 1, tabList.size - 1, getString(tab))
        }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            switchFragment(item.title.toString())
            true
        }
        // With no extra, the first tab (Home) is shown.
        switchFragment(intent.getStringExtra("reload_screen") ?: tabList[0])
        loadMoreBanners()
    }

    /** Fetches the site's More banners off the main thread; a CMS that can't be reached gives none. */
    private fun loadMoreBanners() {
        val siteName = PreferenceHelper.defaultPrefs(this).getString(PrefConstants.SITE_NAME, null) ?: ""
        thread {
            // Any failure while building the client or fetching entries becomes an empty list, so
            // the More tab simply has no banners.
            val banners = runCatching {
                ContentfulClient.build(this).fetch(CDAEntry::class.java).withContentType("moreBanner").all().items().map { MoreBannerInfo(it as CDAEntry) }
            }.getOrDefault(emptyList()).filter { it.locationsArray.showsAt(siteName) }
            // Banners with an empty carouselGroup are single banners, and the rest belong to
            // carousels.
            val (single, grouped) = banners.partition { it.carouselGroup.isEmpty() }
            // Carousel banners are grouped by carouselGroup into a list of lists. For example,
            // groups "a", "a", "b" give [[a1, a2], [b1]].
            val json = Gson().toJson(single) to Gson().toJson(grouped.groupBy { it.carouselGroup }.values)
            runOnUiThread {
                moreBanners = json
                // A fragment transaction committed after the state is saved would throw, so the
                // rebuild waits for onResumeFragments in that case.
                if (supportFragmentManager.isStateSaved) moreBannersPending = true else remakeMoreTab()
            }
        }
    }

    /** A More tab made before the banners came is made again with them. */
    private fun remakeMoreTab() {
        val more = supportFragmentManager.findFragmentByTag(getString(R.string.tabMore))
        // If More was never created, nothing needs rebuilding, because createFragment will read
        // the new moreBanners when the tab is first opened. The isDestroyed check covers results
        // that arrive after the screen has closed.
        if (isDestroyed || more == null) return
        // Removing the old fragment makes the next switch to More go through createFragment, which
        // passes the fresh JSON arguments.
        supportFragmentManager.beginTransaction().remove(more).commitNowAllowingStateLoss()
        // The tab is recreated right away only when More is the one showing.
        if (tabName == getString(R.string.tabMore)) switchFragment(tabName)
    }

    override fun onResumeFragments() {
        // By this point the state is no longer saved, so a deferred More rebuild can commit.
        super.onResumeFragments()
        if (moreBannersPending) {
            moreBannersPending = false
            remakeMoreTab()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This is reached when openMyBookings brings an existing instance to the front.
        intent.getStringExtra("reload_screen")?.let { switchFragment(it) }
    }

    /** Opens the tab whose title is the string [tabTitle], as the home blocks do for Buy and Sessions. */
    override fun navigateBottomBar(tabTitle: Int) {
        switchFragment(getString(tabTitle))
    }

    private fun switchFragment(name: String) {
        // A name that is not a tab falls back to the first tab.
        tabName = if (tabList.contains(name)) name else tabList[0]
        binding.bottomNavigation.menu.getItem(tabList.indexOf(tabName)).isChecked = true
        val transaction = supportFragmentManager.beginTransaction()
        // All fragments are hidden, and then the chosen one is shown, or added under its tab tag
        // the first time.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val fragment = supportFragmentManager.findFragmentByTag(tabName)
        if (fragment == null) transaction.add(binding.container.id, createFragment(tabName), tabName)
        else transaction.show(fragment)
        // commitNow applies the change synchronously, so a later findFragmentByTag sees the
        // fragment.
        transaction.commitNow()
    }

    /** The fragment of each tab. */
    private fun createFragment(name: String): Fragment = when (name) {
        getString(R.string.tabExplore) -> ExploreFragment()
        getString(R.string.tabMyBookings) -> MyBookingsFragment()
        getString(R.string.buy) -> BuyPackageFragment.newInstance(name).apply {
            // The buy list is told it is shown inside the tab screen.
            requireArguments().putString("buyPackageScreenType", BuyPackageScreenType.WithTabs.value)
        }
        getString(R.string.tabHome) -> HomeFragment()
        // The More tab reads its CMS banners (single ones and carousel groups) as JSON arguments.
        getString(R.string.tabMore) -> MoreFragment.newInstance(name).apply {
            requireArguments().putString("moreBannersListString", moreBanners.first)
            requireArguments().putString("moreCarouselBannersListString", moreBanners.second)
        }
        else -> Fragment()
    }

    override fun onBackPressed() {
        if (tabName == tabList[0]) {
            super.onBackPressed()
            // On the first tab, back leaves the app by finishing this activity and the activities
            // below it in the task.
            finishAffinity()
        } else {
            // On any other tab, back returns to the first tab instead of leaving.
            switchFragment(tabList[0])
        }
    }
}
