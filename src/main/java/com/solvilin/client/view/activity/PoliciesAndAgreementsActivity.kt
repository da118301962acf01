/*
 * Loads the accepted policies through PoliciesAndAgreementsViewModel and shows them with an inline
 * adapter that showPolicies builds anew for each result. All state layouts start hidden. A
 * no-connection error shows the retry layout, a log-out error goes to MethodHelper.logoutDialog,
 * and any other error puts its description in the no-data layout. Each row's View button opens
 * PolicyDetailsActivity in More mode for the stored recent site. Up and Back both finish with the
 * reverse slide.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.Policies
import com.solvilin.client.databinding.ActivityPoliciesAndAgreementsBinding
import com.solvilin.client.databinding.PoliciesAndAgreementsItemBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.more.PoliciesAndAgreementsViewModel

/**
 * The policies and agreements the member has accepted (from the profile menu); View shows a
 * policy's text as the member accepted it.
 */
class PoliciesAndAgreementsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPoliciesAndAgreementsBinding
    private lateinit var viewModel: PoliciesAndAgreementsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPoliciesAndAgreementsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBarTitle.text = getString(R.string.policiesAgreementTitle)
        // The block back button, loader and block no-internet views are hidden here and not shown
        // again by this screen. The two state layouts are hidden until a result or error arrives.
        for (view in listOf(binding.blockBackButton, binding.blockImageLoader, binding.blockNoInternetLayout,
            binding.noDataLayout, binding.noInternetLayout)) view.visibility = View.GONE
        binding.rvPoliciesAndAgreements.layoutManager = LinearLayoutManager(this)

        viewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(PoliciesAndAgreementsViewModel::class.java)
        viewModel.policiesLiveData.observe(this) { showPolicies(it) }
        viewModel.isViewLoading().observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.onMessageError.observe(this) { error ->
            when (error.errorType) {
                // Shows only the retry layout; the list and the no-data layout keep their current
                // state.
                NetworkResponseErrorType.NoConnection.ordinal -> binding.noInternetLayout.visibility = View.VISIBLE
                NetworkResponseErrorType.LogOut.ordinal -> MethodHelper.logoutDialog(this, error.errorDescription)
                else -> {
                    // Any other error reuses the no-data layout to show the error text.
                    binding.noDataLayout.visibility = View.VISIBLE
                    binding.noDataTextView.text = error.errorDescription
                }
            }
        }
        // Hides the retry layout before reloading; if the request fails again, the error observer
        // shows it again.
        binding.btnTryagain.setOnSingleClickListener {
            binding.noInternetLayout.visibility = View.GONE
            viewModel.getAcceptedPolicies()
        }
        viewModel.getAcceptedPolicies()
    }

    private fun showPolicies(policies: ArrayList<Policies>) {
        // An empty result shows the no-data layout and a non-empty one hides it, which also clears
        // a no-data error shown earlier.
        binding.noDataLayout.visibility = if (policies.isEmpty()) View.VISIBLE else View.GONE
        // A new adapter is built for each result. Its rows read from the list passed in here,
        // which this adapter never changes.
        binding.rvPoliciesAndAgreements.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = policies.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(PoliciesAndAgreementsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The plain holder keeps no binding, so the row views are looked up from itemView
                // on each bind.
                val row = PoliciesAndAgreementsItemBinding.bind(holder.itemView)
                val policy = policies[position]
                row.policiesAndAgreementDescription.text = policy.policyName
                row.btnView.setOnSingleClickListener {
                    val intent = Intent(this@PoliciesAndAgreementsActivity, PolicyDetailsActivity::class.java)
                    intent.putExtra("policyID", policy.policyID)
                    // An unset RECENT_SITE_ID is sent as an empty string.
                    intent.putExtra("siteID", PreferenceHelper.defaultPrefs(this@PoliciesAndAgreementsActivity)
                        .getString(PrefConstants.RECENT_SITE_ID, null) ?: "")
                    // The mode is passed as the PackageAgreementMode ordinal, with More marking
                    // this screen as the caller.
                    intent.putExtra("pkgScreenMode", PackageAgreementMode.More.ordinal)
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow, enabled in onCreate, closes the screen with the back animation.
        if (item.itemId == android.R.id.home) backPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * Shared by up and Back so both end with the same reverse slide.
     */
    private fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
