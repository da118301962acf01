/*
 * Reads the pending agreements from the intent and shows them with an inline adapter. Its holders
 * are plain ViewHolders, rebound through PendingAgreementItemBinding.bind on every bind. Each row
 * shows the site and package names and a review button tinted with ColorHelper.secondaryColor.
 * Tapping the button calls review, which opens PkgAgreementActivity in HomePending mode with that
 * agreement's package, subscription and site ids. The list is read once in onCreate and is not
 * reloaded when the member returns.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.PendingAgreement
import com.solvilin.client.databinding.ActivityPendingAgreementsBinding
import com.solvilin.client.databinding.PendingAgreementItemBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The package agreements the member has not signed ("pendingAgreement" from the home alert); each
 * row opens the agreement to sign, as the home alert does for a single one.
 */
class PendingAgreementsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPendingAgreementsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingAgreementsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        binding.toolbarTitle.text = getString(R.string.btnReviewAgreements)
        setSupportActionBar(binding.toolbar)
        // A missing or wrongly typed extra gives an empty list, so the screen shows no rows.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val agreements = intent.getSerializableExtra("pendingAgreement") as? ArrayList<PendingAgreement> ?: ArrayList()
        binding.rvPendingAgreements.layoutManager = LinearLayoutManager(this)
        binding.rvPendingAgreements.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = agreements.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(PendingAgreementItemBinding.inflate(layoutInflater, parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val agreement = agreements[position]
                // The holder keeps no binding, so one is made from itemView on each bind, looking
                // the views up again.
                val row = PendingAgreementItemBinding.bind(holder.itemView)
                // Site and package are joined by a bullet, for example "Main Studio • Ten Pack".
                row.pendingAgreementDescription.text = "${agreement.siteName} \u2022 ${agreement.packageName}"
                // Color.parseColor throws on text it cannot read, so ColorHelper.secondaryColor
                // must hold a color string such as #1A73E8.
                row.btnReviewAgreement.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                // The listener captures this row's agreement and is replaced on every bind, so a
                // recycled holder opens the agreement it now shows.
                row.btnReviewAgreement.setOnSingleClickListener { review(agreement) }
            }
        }
    }

    private fun review(agreement: PendingAgreement) {
        val intent = Intent(this, PkgAgreementActivity::class.java)
        intent.putExtra("packageID", agreement.packageID)
        intent.putExtra("packageSubscriptionID", agreement.packageSubscriptionID)
        intent.putExtra("siteID", agreement.siteID)
        // The mode travels as an ordinal; HomePending marks the call as coming from this list.
        intent.putExtra("pkgScreenMode", PackageAgreementMode.HomePending.ordinal)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }
}
