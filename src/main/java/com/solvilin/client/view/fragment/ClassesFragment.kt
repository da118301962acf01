/*
 * Lists the site's upcoming classes and loads them again whenever the chosen filters change. The
 * chosen filters live in selectedFilters as one id list per filter type. Filter sheets and the
 * parent tab edit that map, and onViewResultsClick then redraws the badge counts and loads again
 * with it. Results and errors arrive through the SessionsViewModel's live data, so every load ends
 * in showSessions or showError.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.FilterInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.SessionFiltersInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.FragmentClassesBinding
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.callbacks.SessionListViewResultsListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.SessionsViewModel

/**
 * The Classes page of the sessions tab: the site's upcoming classes by date, narrowed by the
 * filter bar (session types, rooms, times of day, instructors), each opening a
 * SessionsFilterBottomSheetDialogFragment. A tapped class opens its details.
 */
class ClassesFragment : Fragment(), SessionListViewResultsListener {

    private lateinit var binding: FragmentClassesBinding
    private lateinit var viewModel: SessionsViewModel
    /**
     * Holds the options offered in the filter sheets; until sessionFiltersLiveData first delivers,
     * the sheets get this default value.
     */
    private var sessionFilters = SessionFiltersInfo()

    /** The chosen ids of each filter, by SessionFilterType value; the sheets edit this map. */
    var selectedFilters = HashMap<String, ArrayList<String>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClassesBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so each Classes page keeps its own.
        viewModel = ViewModelProvider(this, MyViewModelFactory(requireActivity().application))[SessionsViewModel::class.java]
        viewModel.sessionsLiveData.observe(viewLifecycleOwner) { showSessions(it) }
        viewModel.sessionFiltersLiveData.observe(viewLifecycleOwner) { sessionFilters = it }
        viewModel.isViewLoading().observe(viewLifecycleOwner) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.onMessageError.observe(viewLifecycleOwner) { showError(it) }
        binding.recyclerViewClasses.layoutManager = LinearLayoutManager(requireContext())
        setSecondaryColorContainedButton(requireActivity(), binding.btnTryAgain)
        binding.btnTryAgain.setOnSingleClickListener { load() }
        binding.sessionTemplateLayout.setOnSingleClickListener {
            openFilter(SessionFilterViews.Sessions, sessionFilters.sessionTemplates, R.string.labelClasses)
        }
        binding.roomsLayout.setOnSingleClickListener { openFilter(SessionFilterViews.Rooms, sessionFilters.rooms, R.string.labelRooms) }
        binding.timesLayout.setOnSingleClickListener { openFilter(SessionFilterViews.ClassTime, timesOfDay(), R.string.labelTimes) }
        binding.instructorsLayout.setOnSingleClickListener {
            openFilter(SessionFilterViews.Instructors, sessionFilters.instructors, R.string.labelInstructors)
        }
        // Clearing the map and going through onViewResultsClick hides every badge and the cross,
        // then loads all classes unfiltered.
        binding.grooFilterCrossBtn.setOnSingleClickListener {
            selectedFilters.clear()
            onViewResultsClick()
        }
        // Counts are drawn before the first load so the badges match filters already in the map,
        // such as ones the parent tab set before this view was made.
        showFilterCounts()
        viewModel.getSessionFilters()
        load()
        return binding.root
    }

    /** Loads the classes again with the filters now chosen. */
    fun load() {
        // The no-internet layout is hidden before each request; showError shows it again if the
        // request fails for lack of connection.
        binding.noInternetLayout.visibility = View.GONE
        // SESSION_TYPE selects classes, and the current filter map is passed as it stands.
        viewModel.getSessions(SESSION_TYPE, selectedFilters)
    }

    /**
     * Runs when a filter sheet, handed this fragment as its listener, reports results, and when
     * ExploreFragment rewrites the map; the badges are redrawn before the load.
     */
    override fun onViewResultsClick() {
        showFilterCounts()
        load()
    }

    /**
     * Each time option pairs a label with its value; these values are what ExploreFragment matches
     * to tell times of day from instructors.
     */
    private fun timesOfDay() = arrayListOf(
        FilterInfo(getString(R.string.labelFilterStrMorning), getString(R.string.labelFilterValueMorning)),
        FilterInfo(getString(R.string.labelFilterStrLunch), getString(R.string.labelFilterValueLunch)),
        FilterInfo(getString(R.string.labelFilterStrEvening), getString(R.string.labelFilterValueEvening))
    )

    /**
     * The sheet gets the shared selectedFilters map, this fragment as its listener, the favourite
     * instructors and the filter's ordinal. It is shown in the child fragment manager, so it
     * belongs to this page.
     */
    private fun openFilter(view: SessionFilterViews, options: ArrayList<FilterInfo>, title: Int) {
        SessionsFilterBottomSheetDialogFragment.newInstance(
            view.ordinal, options, sessionFilters.favoriteInstructors, this, selectedFilters, getString(title)
        ).show(childFragmentManager, SessionsFilterBottomSheetDialogFragment.TAG)
    }

    /** Each filter shows how many of its options are chosen; the cross clears them all. */
    private fun showFilterCounts() {
        // Shows one filter's badge only when it has a choice; a type absent from the map counts as
        // zero.
        fun count(type: SessionFilterType, badge: RelativeLayout, text: TextView): Int {
            val n = selectedFilters[type.value]?.size ?: 0
            badge.visibility = if (n > 0) View.VISIBLE else View.GONE
            text.text = n.toString()
            return n
        }
        // Example: two rooms and one time of day chosen give badges 2 and 1 and a total of 3, so
        // the clear-all cross shows; with nothing chosen the total is 0 and the cross hides.
        val total = count(SessionFilterType.SessionTemplates, binding.sessionTemplateCircularLayout, binding.txvSessionTemplateCount) +
            count(SessionFilterType.Rooms, binding.roomsCircularLayout, binding.txvRoomsCount) +
            count(SessionFilterType.SessionDayTime, binding.timesCircularLayout, binding.txvTimesCount) +
            count(SessionFilterType.SessionInstructors, binding.instructorsCircularLayout, binding.txvInstructorsCount)
        binding.grooCrossFilterLayout.visibility = if (total > 0) View.VISIBLE else View.GONE
    }

    private fun showSessions(sessions: ArrayList<SessionInfo>) {
        // An empty list swaps the list for the no-sessions message; the adapter is still replaced,
        // so no old rows remain behind it.
        binding.recordNotFoundLayout.visibility = if (sessions.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerViewClasses.visibility = if (sessions.isEmpty()) View.GONE else View.VISIBLE
        binding.noDataTextView.text = getString(R.string.labelNoSessions)
        binding.recyclerViewClasses.adapter = sessionSections(requireActivity(), sessions)
    }

    private fun showError(error: NetworkResponseErrorInfo) {
        // A reply that arrives after the fragment has left its activity is ignored.
        val activity: Activity = activity ?: return
        // errorType is an ordinal of NetworkResponseErrorType and must be in its range.
        when (NetworkResponseErrorType.values()[error.errorType]) {
            NetworkResponseErrorType.NoConnection -> {
                binding.noInternetLayout.visibility = View.VISIBLE
                binding.recyclerViewClasses.visibility = View.GONE
            }
            // No data is shown the same way as an empty result.
            NetworkResponseErrorType.NoData -> showSessions(arrayListOf())
            NetworkResponseErrorType.LogOut -> MethodHelper.logoutDialog(activity, error.errorDescription)
            else -> Toast.makeText(activity, error.errorDescription, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val SESSION_TYPE = "class"
    }
}
