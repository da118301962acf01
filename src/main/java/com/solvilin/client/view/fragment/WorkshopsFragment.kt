/*
 * Loads workshop sessions through SessionsViewModel and shows them with sessionSections, or shows
 * a no-connection or not-found layout instead. Every request goes through load, which reads
 * selectedFilters at the moment it runs, so a caller must change the filters first and then call
 * load.
 */
package com.solvilin.client.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.FragmentWorkshopsBinding
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.SessionsViewModel

/**
 * The Workshops page of the sessions tab: the site's upcoming workshops by date, narrowed by the
 * filters the sessions tab's filter screen chose. A tapped workshop opens its details.
 */
class WorkshopsFragment : Fragment() {

    private lateinit var binding: FragmentWorkshopsBinding
    private lateinit var viewModel: SessionsViewModel

    /** The chosen ids of each filter, by SessionFilterType value. */
    var selectedFilters = HashMap<String, ArrayList<String>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorkshopsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, MyViewModelFactory(requireActivity().application))[SessionsViewModel::class.java]
        viewModel.sessionsLiveData.observe(viewLifecycleOwner) { showSessions(it) }
        viewModel.isViewLoading().observe(viewLifecycleOwner) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // errorType indexes NetworkResponseErrorType.values(), so it must be a valid ordinal.
        viewModel.onMessageError.observe(viewLifecycleOwner) { error ->
            when (NetworkResponseErrorType.values()[error.errorType]) {
                NetworkResponseErrorType.NoConnection -> {
                    // The list is hidden behind the no-internet layout, which load hides again
                    // when a retry starts.
                    binding.noInternetLayout.visibility = View.VISIBLE
                    binding.recyclerViewWorkShops.visibility = View.GONE
                }
                // No data is treated like an empty result and shows the not-found layout.
                NetworkResponseErrorType.NoData -> showSessions(arrayListOf())
                NetworkResponseErrorType.LogOut -> MethodHelper.logoutDialog(activity, error.errorDescription)
                else -> Toast.makeText(activity, error.errorDescription, Toast.LENGTH_SHORT).show()
            }
        }
        binding.recyclerViewWorkShops.layoutManager = LinearLayoutManager(requireContext())
        // The try-again button takes the secondary color and retries with the current filters.
        setSecondaryColorContainedButton(requireActivity(), binding.btnTryAgain)
        binding.btnTryAgain.setOnSingleClickListener { load() }
        load()
        return binding.root
    }

    /** Loads the workshops again with the filters now chosen. */
    fun load() {
        // The no-internet layout is cleared before each request, so a successful retry no longer
        // shows it.
        binding.noInternetLayout.visibility = View.GONE
        viewModel.getSessions(SESSION_TYPE, selectedFilters)
    }

    private fun showSessions(sessions: ArrayList<SessionInfo>) {
        // Empty lists show the not-found layout. Its text is set every time, and the adapter is
        // still replaced, so old rows never remain.
        binding.recordNotFoundLayout.visibility = if (sessions.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerViewWorkShops.visibility = if (sessions.isEmpty()) View.GONE else View.VISIBLE
        binding.noDataTextView.text = getString(R.string.labelNoSessions)
        binding.recyclerViewWorkShops.adapter = sessionSections(requireActivity(), sessions)
    }

    companion object {
        /**
         * The session type that every request from this page asks for.
         */
        const val SESSION_TYPE = "workshop"
    }
}
