/*
 * Shows the member's Evolt scan results in a list. The adapter is created once over the results
 * list, which the observer clears and refills before notifying the adapter. An empty result or any
 * error hides the list and shows a "no data" toast. The toolbar's home button closes the screen
 * with the back transition.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.EvoltDataInfo
import com.solvilin.client.data.response.InfinityEvoltMHRDataInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.databinding.ActivityEvoltResultsBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.adapters.EvoltResultAdapter
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.home.InfinityEvoltViewModel

/**
 * The member's Evolt body-composition scans from the partner service, newest first, one card
 * each. With none (or the partner unreachable) the screen says there is no data.
 */
class EvoltResultsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEvoltResultsBinding
    /**
     * This list is shared with the adapter, so it is changed in place and never replaced.
     */
    private val results = ArrayList<EvoltDataInfo>()

    private val renderResults = Observer<InfinityEvoltMHRDataInfo?> { info ->
        info ?: return@Observer
        results.clear()
        results.addAll(info.evolt)
        binding.rvEvoltResults.adapter?.notifyDataSetChanged()
        // An empty result hides the list, which stays hidden even if later data arrives.
        if (results.isEmpty()) showNoData()
    }

    /**
     * Every error, whatever its kind, is shown as "no data".
     */
    private val onMessageError = Observer<NetworkErrorInfo> { showNoData() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvoltResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        binding.rvEvoltResults.layoutManager = LinearLayoutManager(this)
        // The adapter is attached before any data arrives, so the first update only needs a
        // notify.
        binding.rvEvoltResults.adapter = EvoltResultAdapter(results, this)
        val viewModel = ViewModelProvider(this, MyViewModelFactory(application))[InfinityEvoltViewModel::class.java]
        viewModel.infinityEvoltInfoLiveData.observe(this, renderResults)
        viewModel.onMessageError.observe(this, onMessageError)
        viewModel.getInfinityEvoltData()
    }

    private fun showNoData() {
        binding.rvEvoltResults.visibility = View.GONE
        Toast.makeText(this, getString(R.string.noDataFound), Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        }
        return super.onOptionsItemSelected(item)
    }
}
