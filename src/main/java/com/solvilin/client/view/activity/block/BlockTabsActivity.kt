/*
 * Hosts four tab fragments behind a bottom navigation bar and passes filter state between the
 * visible fragment and a separate filter screen. setupUI adds the menu items and tabList entries
 * in the same order, so a tab title's index in tabList is its menu position. switchFragment hides
 * every fragment, then shows the one tagged with the tab title or adds it on first use. Fragments
 * report their filter options and choices through onSetBlockFilterHashMap, the filter button sends
 * these to BlockFiltersActivity, and the returned choice goes to the fragment for the current tab.
 * The filter button's outline is green when filters are applied and grey otherwise.
 */
package com.solvilin.client.view.activity.block

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityBlockMenuTabsBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.statusBarColored
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.callbacks.BlockFilterHashMapListener
import com.solvilin.client.view.fragment.block.GameDayFragment
import com.solvilin.client.view.fragment.block.RecoveryDayFragment
import com.solvilin.client.view.fragment.block.TechniqueFragment
import com.solvilin.client.view.fragment.block.TrainingDayFragment
import com.solvilin.client.view.widgets.setOnSingleClickListener

class BlockTabsActivity : AppCompatActivity(), BlockFilterHashMapListener {

    private lateinit var binding: ActivityBlockMenuTabsBinding
    /**
     * Title of the current tab; the result callback and onBackPressed both branch on it. It stays
     * empty until setupUI sets it.
     */
    private var tabName = ""
    /**
     * Holds the fragType from the last fragment report; it is forwarded to the filter screen and
     * used to decide the button colour.
     */
    private var screenType = ""
    /**
     * Tab titles in the same order as the menu items, so indexOf gives the menu position to check.
     */
    private var tabList = arrayListOf<String>()
    /**
     * Filter options last reported by a fragment; while this is empty the filter button does
     * nothing.
     */
    private var filterHashMap: HashMap<String, Any?> = hashMapOf()
    /**
     * The current filter choices, replaced as a whole by either a fragment report or the filter
     * screen's result.
     */
    private var userSelectedFilterHashMap: HashMap<String, Any?> = hashMapOf()

    /**
     * Handles the filter screen's result: it stores the new selection, recolours the button and
     * forwards the selection to the current tab's fragment.
     */
    @Suppress("UNCHECKED_CAST")
    private val blockTabsActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent = result.data ?: return@registerForActivityResult

            val getFilterHashMap =
                data.getSerializableExtra("blockUserSelectedFilterHashMap") as HashMap<String, Any>
            val isFiltersApplied = data.getBooleanExtra("isFiltersApplied",false)
            // Clearing before putAll makes the returned map replace the old selection rather than
            // merge with it.
            userSelectedFilterHashMap.clear()
            userSelectedFilterHashMap.putAll(getFilterHashMap)
            if (isFiltersApplied)
            {
                binding.btnFilter.setRectangleOutlinedDrawable(
                    3,
                    getColorCompat(R.color.blockGreen),
                    getColorCompat(R.color.blockBgColor1),
                    75.0f
                )
            }
            else
            {
                binding.btnFilter.setRectangleOutlinedDrawable(
                    3,
                    getColorCompat(R.color.grey2),
                    getColorCompat(R.color.blockBgColor1),
                    75.0f
                )
            }
            // Scans the attached fragments for the class that matches the current tab; the first
            // match gets the filters and the loop stops. Any title other than the first three,
            // tabCoach included, goes to a TechniqueFragment. For example, with tabName equal to
            // tabRecovery only a RecoveryDayFragment receives the map.
            for (fragment in supportFragmentManager.fragments) {
                if (tabName == resources.getString(
                        R.string.tabLibrary
                    )
                ) {
                    if (fragment is TrainingDayFragment) {
                        fragment.onApplyFilters(getFilterHashMap)
                        break
                    }
                } else if (tabName == resources.getString(
                        R.string.tabRecovery
                    )
                ) {
                    if (fragment is RecoveryDayFragment) {
                        fragment.onApplyFilters(getFilterHashMap)
                        break
                    }
                } else if (tabName == resources.getString(
                        R.string.tabGame
                    )
                ) {
                    if (fragment is GameDayFragment) {
                        fragment.onApplyFilters(getFilterHashMap)
                        break
                    }
                } else {
                    if (fragment is TechniqueFragment) {
                        fragment.onApplyFilters(getFilterHashMap)
                        break
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setupUI and setUpClickEvents, because both use it.
        binding = ActivityBlockMenuTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LogEx.d(TAG, "ScreenWidth " + MethodHelper.getScreenWidth())
        statusBarColored(this, window)
        setupUI()
        setUpClickEvents()

        // If no email is stored, getString returns null, and null.toString() sets the literal
        // string "null" as the user id.
        FirebaseCrashlytics.getInstance().setUserId(
            PreferenceHelper.defaultPrefs(this)
                .getString("email", null).toString()
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogEx.d(TAG, "Block Tabs Activity onNewIntent called")

        // The reload_screen extra names a tab title; when it is absent, the current tab stays as
        // it is.
        intent.getStringExtra("reload_screen")?.let {
            switchFragment(it)
        }
    }

    private fun setupUI() {
        // Starts grey, because nothing has been reported as applied yet.
        binding.btnFilter.setRectangleOutlinedDrawable(
            3,
            getColorCompat(R.color.grey2),
            getColorCompat(R.color.blockBgColor1),
            75.0f
        )
        // The library tab is the starting tab and the tab that back navigation returns to.
        tabName = resources.getString(R.string.tabLibrary)
        // Enabled but unchecked items use blockMidGrey1; the checked item uses blockBgColor2. The
        // icon tint below uses the same pair.
        binding.bottomNavigation.itemTextColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            ), intArrayOf(
                getColorCompat(R.color.blockMidGrey1),
                getColorCompat(R.color.blockBgColor2),
            )
        )
        binding.bottomNavigation.itemIconTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            ), intArrayOf(
                getColorCompat(R.color.blockMidGrey1),
                getColorCompat(R.color.blockBgColor2),
            )
        )
        // The add order fixes the menu positions: library 0, recovery 1, game 2, coach 3.
        val menu = binding.bottomNavigation.menu
        menu.add(resources.getString(R.string.tabLibrary))
            .setIcon(R.drawable.ic_tab_training_day)
        tabList.add(resources.getString(R.string.tabLibrary))
        menu.add(resources.getString(R.string.tabRecovery))
            .setIcon(R.drawable.ic_tab_recovery_day)
        tabList.add(resources.getString(R.string.tabRecovery))
        menu.add(resources.getString(R.string.tabGame))
            .setIcon(R.drawable.ic_tab_game_day)
        tabList.add(resources.getString(R.string.tabGame))
        menu.add(resources.getString(R.string.tabCoach))
            .setIcon(R.drawable.ic_tab_technique_day)
        tabList.add(resources.getString(R.string.tabCoach))
        // The listener returns switchFragment's false, so the view does not mark the item selected
        // itself; switchFragment checks the item instead.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            switchFragment(item.title.toString())
        }
        switchFragment(tabName)
    }

    private fun setUpClickEvents() {
        binding.btnFilter.setOnSingleClickListener {
            // Until a fragment has reported its options, taps on the button are ignored.
            if (!filterHashMap.isNullOrEmpty()) {
                val newIntent = Intent(this, BlockFiltersActivity::class.java)
                newIntent.putExtra("blockFilterHashMap", filterHashMap)
                newIntent.putExtra("blockUserSelectedFilterHashMap", userSelectedFilterHashMap)
                newIntent.putExtra("screenType", screenType)
                blockTabsActivity.launch(newIntent)
                // Replaces the default transition to the filter screen with a slide-up animation.
                overridePendingTransition(R.anim.block_slide_up, R.anim.block_translate_as_it_is)
            }
        }
    }

    private fun switchFragment(tabName: String): Boolean {
        this.tabName = tabName

        // An unknown title checks the first item, but the fragment is still looked up and created
        // under that unknown title.
        if (tabList.contains(tabName)) {
            val pos = tabList.indexOf(tabName)
            binding.bottomNavigation.menu.getItem(pos).isChecked = true
        } else {
            binding.bottomNavigation.menu.getItem(0).isChecked = true
        }

        // Hides every attached fragment, each in its own transaction, so only the target fragment
        // ends up visible.
        for (f in supportFragmentManager.fragments) {
            LogEx.d(TAG, "Hiding fragment " + f.tag)
            supportFragmentManager.beginTransaction().hide(f).commit()
        }
        // Fragments are tagged with their tab title, so each tab's fragment is created once and
        // then reused when the user switches back.
        val fragment = supportFragmentManager.findFragmentByTag(tabName)
        if (fragment == null) {
            val newFragment = createFragment(tabName)
            statusBarColored(this, window)
            supportFragmentManager
                .beginTransaction()
                .add(binding.container.id, newFragment, tabName).commit()
        } else {
            statusBarColored(this, window)
            supportFragmentManager.beginTransaction().show(fragment).commit()
        }
        // Runs the queued commits now, so the fragment list and its visibility are up to date
        // before the next switch or result scan.
        supportFragmentManager.executePendingTransactions()
        return false
    }

    private fun createFragment(tabName: String): Fragment {
        // The cases compare against the localized string resources, the same values used as menu
        // titles and tags.
        return when (tabName) {
            resources.getString(R.string.tabLibrary) -> {
                TrainingDayFragment.newInstance(tabName)
            }
            resources.getString(R.string.tabRecovery) -> {
                RecoveryDayFragment.newInstance(tabName)
            }
            resources.getString(R.string.tabGame) -> {
                GameDayFragment.newInstance(tabName)
            }
            resources.getString(R.string.tabCoach) -> {
                TechniqueFragment.newInstance(tabName)
            }
            else -> {
                // An unmatched title falls back to a TrainingDayFragment, which receives that
                // title.
                TrainingDayFragment.newInstance(tabName)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts the same as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // On the library tab, back closes the app: super handles the back press and finishAffinity
        // finishes this activity and the ones below it in the task. On any other tab, back returns
        // to the library tab.
        if (tabName.compareTo(resources.getString(R.string.tabLibrary))==0) {
            super.onBackPressed()
            finishAffinity()
        } else {
            tabName = resources.getString(R.string.tabLibrary)
            switchFragment(tabName)
        }
    }

    /**
     * Called by a fragment with its filter options, its current choices and its screen type. The
     * stored maps are replaced wholesale, not merged.
     */
    override fun onSetBlockFilterHashMap(
        filtersMap: HashMap<String, Any?>,
        userSelectedFilter: HashMap<String, Any?>,
        fragType: String
    ) {
        filterHashMap.clear()
        filterHashMap.putAll(filtersMap)
        userSelectedFilterHashMap.clear()
        userSelectedFilterHashMap.putAll(userSelectedFilter)
        screenType = fragType
        // The outline turns green only when MethodHelper.isFiltersApplied reports the selection as
        // applied for this screen type.
        if(MethodHelper.isFiltersApplied(userSelectedFilterHashMap, screenType))
        {
            binding.btnFilter.setRectangleOutlinedDrawable(
                3,
                getColorCompat(R.color.blockGreen),
                getColorCompat(R.color.blockBgColor1),
                75.0f
            )
        }
        else
        {
            binding.btnFilter.setRectangleOutlinedDrawable(
                3,
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.blockBgColor1),
                75.0f
            )
        }
    }

    /**
     * GONE also removes the button from the layout, not just from view.
     */
    override fun isShowFilterButton(isFilterButtonShown: Boolean) {
        if(isFilterButtonShown)
            binding.btnFilter.visibility = View.VISIBLE
        else
            binding.btnFilter.visibility = View.GONE
    }

    companion object {
        const val TAG = "BlockTabsActivity"
    }
}
