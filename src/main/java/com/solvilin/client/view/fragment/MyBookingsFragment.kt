/*
 * Lists the member's bookings from MyBookingsViewModel, split by a three-way tab. Every data
 * delivery and every tab change goes through showBookings, which filters the cached bookings for
 * the current tab and rebuilds a sectioned adapter, or falls back to the shared empty/error layout
 * through showEmpty. Loads start on creation, on pull-to-refresh, on try-again, and in onShown
 * when a preference flag asks for one. onShown runs from both onResume and onHiddenChanged, so it
 * works whether the tab is resumed or unhidden.
 */
package com.solvilin.client.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.databinding.FragmentMybookingsBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.helpers.checkMyBookingEventExistsInCalender
import com.solvilin.client.helpers.updateDashboardEvents
import com.solvilin.client.view.activity.VisitHistoryActivity
import com.solvilin.client.view.adapters.BookingStatusType
import com.solvilin.client.view.adapters.MyBookingsAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.MyBookingsViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * The My bookings tab: the member's upcoming bookings by date (all, own, or booked for a buddy),
 * each opening the session's details. A message left by a booking screen ("sessionStatusMsg") is
 * shown once, and "reloadMyBooking" loads the list again when the tab is shown.
 */
class MyBookingsFragment : Fragment() {

    private lateinit var binding: FragmentMybookingsBinding
    private lateinit var viewModel: MyBookingsViewModel
    /**
     * Holds the last list the view model delivered; tabs filter this copy locally, so switching
     * tabs sends no request.
     */
    private var bookings = ArrayList<MyBookingInfo>()
    /**
     * showBookings reads this on every redraw, so newly delivered data keeps the member's chosen
     * tab.
     */
    private var tab = Tab.All

    private enum class Tab { All, Mine, Buddy }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMybookingsBinding.inflate(inflater, container, false)
        binding.toolbar.title = ""
        binding.myBookings.text = getString(R.string.tabMyBookings)
        binding.allBookingTextView.text = getString(R.string.labelAllBookings)
        binding.myBookingsTextView.text = getString(R.string.tabMyBookings)
        binding.bookedABuddyTextView.text = getString(R.string.labelBookedABuddy)
        viewModel = ViewModelProvider(this, MyViewModelFactory(requireActivity().application))[MyBookingsViewModel::class.java]
        viewModel.myBookingsLiveData.observe(viewLifecycleOwner) {
            // Each delivery replaces the cached list wholesale before the tab is redrawn.
            bookings = it
            // With calendar sync on (Settings), booked sessions not yet in the device calendar are added to it.
            if (PreferenceHelper.defaultPrefs(requireContext()).getBoolean("calendarSync", false)) it.forEach { b ->
                if (b.bookingStatus == BookingStatusType.Booked.value && !checkMyBookingEventExistsInCalender(b)) updateDashboardEvents(b)
            }
            showBookings()
        }
        // When loading ends, the pull-to-refresh spinner stops as well, whether the load succeeded
        // or failed.
        viewModel.isViewLoading().observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) binding.itemsSwipeToRefresh.isRefreshing = false
        }
        // errorType is used as an index into NetworkResponseErrorType.values(), so it must be a
        // valid ordinal or the lookup throws.
        viewModel.onMessageError.observe(viewLifecycleOwner) { error ->
            when (NetworkResponseErrorType.values()[error.errorType]) {
                // bookings is left as it was, so after a lost connection a tab switch shows the
                // last loaded list again.
                NetworkResponseErrorType.NoConnection -> showEmpty(R.string.noConnection, R.string.noInternetLongText)
                NetworkResponseErrorType.NoData -> {
                    // Clearing the cache keeps stale bookings out of every tab; showBookings then
                    // reaches the empty state.
                    bookings = arrayListOf()
                    showBookings()
                }
                NetworkResponseErrorType.LogOut -> MethodHelper.logoutDialog(activity, error.errorDescription)
                else -> Toast.makeText(activity, error.errorDescription, Toast.LENGTH_SHORT).show()
            }
        }
        binding.recyclerViewMyBookings.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsSwipeToRefresh.setOnRefreshListener { load() }
        binding.allBookingLayout.setOnSingleClickListener { selectTab(Tab.All) }
        binding.myBookingsLayout.setOnSingleClickListener { selectTab(Tab.Mine) }
        binding.bookedABuddyLayout.setOnSingleClickListener { selectTab(Tab.Buddy) }
        binding.bookingHistoryLayout.setOnSingleClickListener { startActivity(Intent(requireContext(), VisitHistoryActivity::class.java)) }
        binding.noInternetNoDataLayout.btnTryagain.setOnSingleClickListener { load() }
        // This highlights All and draws with the still-empty list, so the no-bookings layout shows
        // until the first load answers.
        selectTab(Tab.All)
        load()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still gets onResume, so this check limits onShown to the visible tab;
        // onHiddenChanged covers tab switches that do not resume it.
        if (!isHidden) onShown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) onShown()
    }

    private fun onShown() {
        val prefs = PreferenceHelper.defaultPrefs(requireContext())
        // The message is blanked after it is shown, so the toast appears once; an empty or missing
        // value shows nothing.
        prefs.getString("sessionStatusMsg", null)?.takeIf { it.isNotEmpty() }?.let {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            prefs["sessionStatusMsg"] = ""
        }
        if (prefs.getBoolean(PrefConstants.RELOAD_MY_BOOKING, false)) {
            // The flag is cleared before loading, so one set flag triggers exactly one request.
            prefs[PrefConstants.RELOAD_MY_BOOKING] = false
            load()
        }
    }

    fun load() {
        viewModel.getMyBookings()
    }

    private fun selectTab(selected: Tab) {
        tab = selected
        // The selected label is drawn in blackAndWhiteColor and the other two in grey64.
        val views = mapOf(Tab.All to binding.allBookingTextView, Tab.Mine to binding.myBookingsTextView, Tab.Buddy to binding.bookedABuddyTextView)
        views.forEach { (t, view: TextView) ->
            view.setTextColor(requireContext().getColorCompat(if (t == selected) R.color.blackAndWhiteColor else R.color.grey64))
        }
        showBookings()
    }

    /** The bookings of the chosen tab, one section per date (earliest first). */
    private fun showBookings() {
        val shown = when (tab) {
            Tab.All -> bookings
            // An empty buddyID marks the member's own booking. For example, five bookings of which
            // three have no buddyID give three under Mine and two under Buddy.
            Tab.Mine -> bookings.filter { it.buddyID.isEmpty() }
            Tab.Buddy -> bookings.filter { it.buddyID.isNotEmpty() }
        }
        // showEmpty returns Unit, so returning its result ends showBookings before any adapter is
        // built.
        if (shown.isEmpty()) return showEmpty(R.string.labelNoBookings, R.string.noMyBookingsDescription)
        binding.noInternetNoDataLayout.noInternetAndNoDataErrorLayout.visibility = View.GONE
        binding.recyclerViewMyBookings.visibility = View.VISIBLE
        val parameters = SectionParameters.builder().itemResourceId(R.layout.mybookings_list_child)
            .headerResourceId(R.layout.workshops_header).build()
        val adapter = SectionedRecyclerViewAdapter()
        // groupBy keeps each date's bookings in list order, and toSortedMap orders the sections by
        // the natural order of the sessionDate strings.
        shown.groupBy { it.sessionDate }.toSortedMap().forEach { (date, list) ->
            adapter.addSection(MyBookingsAdapter(requireActivity(), date, list, parameters))
        }
        // A new adapter replaces the old one on every call, so no section from a previous tab
        // lingers.
        binding.recyclerViewMyBookings.adapter = adapter
    }

    private fun showEmpty(title: Int, description: Int) {
        binding.recyclerViewMyBookings.visibility = View.GONE
        binding.noInternetNoDataLayout.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        binding.noInternetNoDataLayout.noInternetTitle.text = getString(title)
        binding.noInternetNoDataLayout.noInternetDescription.text = getString(description)
        // The try-again button is restyled and relabelled on every call; its click was already
        // wired to load in onCreateView.
        setSecondaryColorContainedButton(requireActivity(), binding.noInternetNoDataLayout.btnTryagain)
        binding.noInternetNoDataLayout.btnTryagain.text = getString(R.string.btnTryAgain)
    }
}
