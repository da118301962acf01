/*
 * Loads the member's visit history when the screen opens and draws it with VisitHistoryAdapter.
 * The adapter receives rateSessionLauncher, so a row can start a rating. An OK result from rating
 * reloads the whole list through the same observer. Errors are split by NetworkResponseErrorType
 * ordinal into a toast, the logout dialog or the empty-state text.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.databinding.ActivityVisitHistoryBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.VisitHistoryAdapter
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.more.VisitHistoryViewModel

/**
 * The member's past visits at the current site (from the profile menu); a visit still to be rated
 * opens RateSessionActivity, and the list is reloaded when a rating is sent.
 */
class VisitHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVisitHistoryBinding
    private lateinit var viewModel: VisitHistoryViewModel

    private val rateSessionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only an OK result reloads. A cancelled rating leaves the list as it is.
        if (it.resultCode == Activity.RESULT_OK) viewModel.getVisitHistory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisitHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarTitle.text = getString(R.string.visitHistoryTitle)
        binding.noDataTextView.visibility = View.GONE
        binding.visitHistoryRecyclerView.layoutManager = LinearLayoutManager(this)

        viewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(VisitHistoryViewModel::class.java)
        // Each load replaces the adapter, and an empty list shows the no-history text.
        viewModel.visitHistoryLiveData.observe(this) { visits ->
            binding.visitHistoryRecyclerView.adapter = VisitHistoryAdapter(this, visits, rateSessionLauncher)
            binding.noDataTextView.visibility = if (visits.isEmpty()) View.VISIBLE else View.GONE
            binding.noDataTextView.text = getString(R.string.labelNoVisitHistory)
        }
        viewModel.isViewLoading().observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // When offline, the screen only shows a toast and keeps any list already on screen. Other
        // errors show their description in the empty-state text.
        viewModel.onMessageError.observe(this) { error ->
            when (error.errorType) {
                NetworkResponseErrorType.NoConnection.ordinal ->
                    Toast.makeText(this, getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                NetworkResponseErrorType.LogOut.ordinal -> MethodHelper.logoutDialog(this, error.errorDescription)
                else -> {
                    binding.noDataTextView.visibility = View.VISIBLE
                    binding.noDataTextView.text = error.errorDescription
                }
            }
        }
        // The first load. Later loads come only from rating results.
        viewModel.getVisitHistory()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) backPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    private fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
