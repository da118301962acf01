/*
 * Shows the member's payment history in a list backed by BillingHistoryViewModel. onCreate sets up
 * the toolbar and list, registers three LiveData observers (payments, loading and errors), then
 * requests the history. A data update or an error decides what noDataTextView shows, so that view
 * doubles as the empty state and the error text. Both the toolbar home button and the back key
 * leave through backPressed, which adds the back transition.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.databinding.ActivityBillingHistoryBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.BillingHistoryAdapter
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.more.BillingHistoryViewModel

/**
 * The member's past payments at the current site (from the profile menu).
 */
class BillingHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBillingHistoryBinding
    private lateinit var viewModel: BillingHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        // The action bar's own title is blanked because the screen title is shown in toolbarTitle
        // instead.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarTitle.text = getString(R.string.labelBillingHistory)
        binding.noDataTextView.visibility = View.GONE
        binding.billingHistoryRecyclerView.layoutManager = LinearLayoutManager(this)

        // ViewModelProvider keeps the same view model while the activity is recreated, such as on
        // rotation.
        viewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(BillingHistoryViewModel::class.java)
        viewModel.billingHistoryLiveData.observe(this) { payments ->
            binding.billingHistoryRecyclerView.adapter = BillingHistoryAdapter(payments, this)
            // An empty list shows the "no billing history" text, and a non-empty list hides it.
            binding.noDataTextView.visibility = if (payments.isEmpty()) View.VISIBLE else View.GONE
            binding.noDataTextView.text = getString(R.string.labelNoBillingHistory)
        }
        viewModel.isViewLoading().observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // errorType is an Int, so it is compared with the enum ordinals.
        viewModel.onMessageError.observe(this) { error ->
            when (error.errorType) {
                NetworkResponseErrorType.NoConnection.ordinal ->
                    Toast.makeText(this, getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                // A LogOut error shows the logout dialog with the server's message.
                NetworkResponseErrorType.LogOut.ordinal -> MethodHelper.logoutDialog(this, error.errorDescription)
                else -> {
                    // Any other error reuses the empty-state text view to show the server's
                    // description.
                    binding.noDataTextView.visibility = View.VISIBLE
                    binding.noDataTextView.text = error.errorDescription
                }
            }
        }
        // The history is requested on every onCreate, so a recreated activity asks for it again.
        viewModel.getBillingHistory()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through backPressed so that it closes with the same animation as the
        // back key.
        if (item.itemId == android.R.id.home) backPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling so that the back transition is applied to this
        // exit.
        backPressed()
    }

    private fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
