/*
 * Runs the policy-acceptance step. The intent's JSON is parsed into policies, each row's checkbox
 * adds or removes its policy ID in the accepted set, and validateButton restyles the accept button
 * whenever that set changes. Accept sends every listed policy ID to
 * PolicyViewModel.acceptPolicies. Its success runs onAccepted, which clears the stored pending
 * policies and picks the next screen. Errors are toasted, with the long no-internet text for the
 * NoInternetMessage type.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.Policies
import com.solvilin.client.databinding.ActivityPoliciesBinding
import com.solvilin.client.databinding.PoliciesRowBinding
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.block.BlockTabsActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.start.PolicyViewModel

/**
 * The policies a member must accept before going on ("policiesList": the pending policies as
 * JSON). Each one opens its text; accept is enabled once every box is ticked. Then the log-in flow
 * goes on: pending properties, else the tab screen.
 */
class PoliciesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPoliciesBinding
    private lateinit var policyViewModel: PolicyViewModel
    /**
     * Stays empty unless the intent carries a non-empty policiesList.
     */
    private var policies = ArrayList<Policies>()
    /**
     * IDs of ticked policies. It is a set, so ticking twice counts once, and validateButton
     * compares its size with policies.size.
     */
    private val accepted = HashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPoliciesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolBarTitle.text = getString(R.string.policiesAgreementTitle)
        // An absent or empty extra leaves the list empty instead of parsing blank text.
        intent.getStringExtra("policiesList")?.takeIf { it.isNotEmpty() }?.let {
            policies = Gson().fromJson(it, object : TypeToken<ArrayList<Policies>>() {}.type)
        }

        policyViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(PolicyViewModel::class.java)
        policyViewModel.acceptPoliciesLiveData.observe(this) { onAccepted() }
        policyViewModel.isViewLoading().observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        policyViewModel.onMessageError.observe(this) {
            Toast.makeText(this, if (it.errorType == NetworkErrorType.NoInternetMessage.ordinal)
                getString(R.string.noInternetLongText) else it.msg, Toast.LENGTH_SHORT).show()
        }

        binding.rvPolicies.layoutManager = LinearLayoutManager(this)
        binding.rvPolicies.adapter = PoliciesAdapter()
        // Runs once before any row is ticked. When policies are listed, the button starts in the
        // disabled style; when there are none, 0 equals 0 and it starts in the contained style.
        validateButton()
        binding.btnAccept.text = getString(R.string.btnConfirm)
        // The request lists every policy ID, not just the ticked ones; for example, policies A, B
        // and C send [A, B, C].
        binding.btnAccept.setOnSingleClickListener { policyViewModel.acceptPolicies(policies.map { it.policyID }) }
    }

    /**
     * Compares counts only. With 3 policies, ticking 2 keeps the disabled style, the third
     * switches to contained, and unticking any one goes back.
     */
    private fun validateButton() {
        if (accepted.size == policies.size) setContainedButton(this, binding.btnAccept)
        else setDisabledButton(this, binding.btnAccept)
    }

    private fun onAccepted() {
        val prefs = PreferenceHelper.defaultPrefs(this)
        // Once the policies are accepted, the pending-policies preference is stored as an empty
        // string.
        prefs[PrefConstants.PENDING_POLICIES] = ""
        // Next screen, in order. Pending properties, when the site's details allow profile
        // editing, go to PropertiesActivity with screenType customProperty. Otherwise, an appType
        // resource equal to AppType.Block.ordinal gives BlockTabsActivity, and anything else gives
        // BottomMenuTabsActivity.
        val intent = if (prefs.getBoolean(PrefConstants.PENDING_PROPERTIES, false) && MethodHelper.siteDetailsInfo?.editProfile == true)
            Intent(this, PropertiesActivity::class.java).putExtra("screenType", "customProperty")
        else if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) Intent(this, BlockTabsActivity::class.java)
        else Intent(this, BottomMenuTabsActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        // Finished after starting the next screen, so Back from there does not return to the
        // policies.
        finish()
    }

    private inner class PoliciesAdapter : RecyclerView.Adapter<PoliciesAdapter.RowHolder>() {
        inner class RowHolder(val row: PoliciesRowBinding) : RecyclerView.ViewHolder(row.root)

        override fun getItemCount() = policies.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RowHolder(PoliciesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val policy = policies[position]
            holder.row.policyText.text = policy.policyName
            // The old listener is removed before isChecked is set. Otherwise restoring a recycled
            // row's state would fire it and change the accepted set for the wrong policy.
            holder.row.policyCheckBox.setOnCheckedChangeListener(null)
            // The tick comes from accepted, not from the view, so ticks survive scrolling and
            // recycling.
            holder.row.policyCheckBox.isChecked = accepted.contains(policy.policyID)
            holder.row.policyCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) accepted.add(policy.policyID) else accepted.remove(policy.policyID)
                validateButton()
            }
            // Tapping the name opens the policy text for the site stored under RECENT_SITE_ID,
            // sending an empty siteID when none is stored.
            holder.row.policyText.setOnSingleClickListener {
                startActivity(
                    Intent(this@PoliciesActivity, PolicyDetailsActivity::class.java)
                        .putExtra("policyID", policy.policyID)
                        .putExtra("siteID", PreferenceHelper.defaultPrefs(this@PoliciesActivity)
                            .getString(PrefConstants.RECENT_SITE_ID, null) ?: "")
                )
            }
        }
    }
}
