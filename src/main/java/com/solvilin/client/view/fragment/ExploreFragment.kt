/*
 * Hosts the Classes and Workshops pages under the site name and keeps their filters in step with
 * the separate filter screen. The filter screen returns its choice as a JSON map. That map is kept
 * so it can be sent back when the screen reopens. It is also split into time-of-day and instructor
 * lists, which are written straight into each page's selectedFilters. A changed site, or a booking
 * flagged in preferences, makes every page that is already added load again.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.databinding.FragmentExploreBinding
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.FiltersActivity
import com.solvilin.client.view.activity.PrivateActivity
import com.solvilin.client.view.activity.SiteChangeActivity
import com.solvilin.client.view.activity.ViewLocationsActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The sessions tab: the site's name above two pages, Classes and Workshops. The filter button
 * opens FiltersActivity; the instructors and times of day chosen there narrow both pages.
 * "New private" opens PrivateActivity to book a private session.
 */
class ExploreFragment : Fragment() {

    private lateinit var binding: FragmentExploreBinding
    /**
     * ViewPager2's FragmentStateAdapter tags its pages "f" plus their item id, so after recreation
     * the restored pages are reused here instead of new, detached instances.
     */
    private val classesFragment by lazy { childFragmentManager.findFragmentByTag("f0") as? ClassesFragment ?: ClassesFragment() }
    private val workshopsFragment by lazy { childFragmentManager.findFragmentByTag("f1") as? WorkshopsFragment ?: WorkshopsFragment() }

    /** The filter screen's choice as it returns it: instructorID to name, time label to time value. */
    private var filterScreenChoice = ""

    private val filtersLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra becomes empty, and applyFilterScreenChoice then clears both filters
            // from both pages.
            filterScreenChoice = result.data?.getStringExtra("selectedFilters") ?: ""
            applyFilterScreenChoice()
        }
    }

    /** A changed site (SiteChangeActivity stores its details) shows its name and sessions. */
    private val siteChangeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showSiteName()
            if (classesFragment.isAdded) classesFragment.load()
            if (workshopsFragment.isAdded) workshopsFragment.load()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExploreBinding.inflate(inflater, container, false)
        binding.toolbar.title = ""
        showSiteName()
        // pages holds the same instances the filters are written into, so a page the pager creates
        // later still starts with them.
        val pages = listOf(classesFragment to R.string.labelClasses, workshopsFragment to R.string.labelWorkshops)
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment = pages[position].first
        }
        TabLayoutMediator(binding.exploreTabLayout, binding.viewPager2) { tab, position ->
            tab.text = getString(pages[position].second)
        }.attach()
        binding.filterButton.setOnSingleClickListener {
            val intent = Intent(requireContext(), FiltersActivity::class.java)
            // The earlier choice is sent back so the filter screen can reopen with it; nothing is
            // sent before the first choice.
            if (filterScreenChoice.isNotEmpty()) intent.putExtra("selectedFilters", filterScreenChoice)
            filtersLauncher.launch(intent)
        }
        binding.root.findViewById<View>(R.id.newPrivate).setOnSingleClickListener {
            startActivity(Intent(requireContext(), PrivateActivity::class.java))
        }
        binding.locationLayout.setOnSingleClickListener { startActivity(Intent(requireContext(), ViewLocationsActivity::class.java)) }
        binding.change.setOnSingleClickListener { siteChangeLauncher.launch(Intent(requireContext(), SiteChangeActivity::class.java)) }
        return binding.root
    }

    /** After a booking elsewhere ("reloadExplore"), the sessions are loaded again when the tab shows. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val prefs = PreferenceHelper.defaultPrefs(requireContext())
        // The flag is cleared before loading so one booking causes only one reload; a page not yet
        // added loads anyway when its view is made.
        if (!hidden && prefs.getBoolean(PrefConstants.RELOAD_EXPLORE, false)) {
            prefs.edit().putBoolean(PrefConstants.RELOAD_EXPLORE, false).apply()
            if (classesFragment.isAdded) classesFragment.load()
            if (workshopsFragment.isAdded) workshopsFragment.load()
        }
    }

    private fun showSiteName() {
        // A missing site name shows as blank text.
        binding.siteName.text = PreferenceHelper.defaultPrefs(requireContext()).getString(PrefConstants.SITE_NAME, null) ?: ""
    }

    /**
     * Splits the filter screen's map into times of day (its values that are time values) and
     * instructors (the other keys), and loads both pages again with them.
     */
    private fun applyFilterScreenChoice() {
        // TypeToken keeps the generic map type, so Gson builds a LinkedHashMap in the screen's
        // order; a null parse result becomes an empty map.
        val type = object : TypeToken<LinkedHashMap<String, String>>() {}.type
        val choice: LinkedHashMap<String, String> = Gson().fromJson(filterScreenChoice, type) ?: linkedMapOf()
        val times = listOf(R.string.labelFilterValueMorning, R.string.labelFilterValueLunch, R.string.labelFilterValueEvening).map { getString(it) }
        // Example: a map of an instructor id to a name, plus a time label to the morning value,
        // gives dayTimes holding the morning value and instructors holding that id; any entry
        // whose value equals one of the three time values counts as a time.
        val dayTimes = choice.values.filter { it in times }
        val instructors = choice.filter { it.value !in times }.keys.toList()
        // Both keys are removed first so a filter emptied on the screen also disappears from the
        // pages; other filter types chosen in the sheets stay.
        for (filters in listOf(classesFragment.selectedFilters, workshopsFragment.selectedFilters)) {
            filters.remove(SessionFilterType.SessionDayTime.value)
            filters.remove(SessionFilterType.SessionInstructors.value)
            if (dayTimes.isNotEmpty()) filters[SessionFilterType.SessionDayTime.value] = ArrayList(dayTimes)
            if (instructors.isNotEmpty()) filters[SessionFilterType.SessionInstructors.value] = ArrayList(instructors)
        }
        // Classes also redraws its badges; Workshops is only told to load.
        if (classesFragment.isAdded) classesFragment.onViewResultsClick()
        if (workshopsFragment.isAdded) workshopsFragment.load()
    }
}
