/*
 * Fetches the member's challenges through MongoClient and splits them by isCompleted into two
 * groups. Each non-empty group is shown through its own MyChallengesAdapter, joined in a
 * ConcatAdapter. The list is read again when a launched screen returns "reloadMyChallenges" or a
 * row's countdown finishes. A failure and an empty result both show the no-data layout.
 */
package com.solvilin.client.challenges.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.ChStatus
import com.solvilin.client.challenges.data.network.MongoClient
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.helpers.ChallengeUtils
import com.solvilin.client.challenges.view.adapters.MyChallengesAdapter
import com.solvilin.client.challenges.view.callbacks.TimerUpdateListener
import com.solvilin.client.databinding.ActivityMyChallengesBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BottomMenuTabsActivity

/**
 * The member's challenges from the challenge database, under an "active" header (running or
 * about to start) and a "completed" one. Opened from More, and after enrolling from the challenge
 * detail screen ("screenType" FromChallengeDetails), where back returns to the home tab.
 */
class MyChallengesActivity : AppCompatActivity(), TimerUpdateListener {

    private lateinit var binding: ActivityMyChallengesBinding
    private lateinit var noDataBinding: NointernetAndNodataLayoutBinding
    /**
     * Created on first use in loadChallenges.
     */
    private val mongoClient by lazy { MongoClient() }
    /**
     * Empty unless the "screenType" extra is given; backPressed checks it.
     */
    private var screenType = ""

    /** A results screen that changed a challenge asks for the list to be read again. */
    private val myChallengesActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data?.getBooleanExtra("reloadMyChallenges", false) == true) loadChallenges()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyChallengesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shortcut to the no-data layout included in this screen.
        noDataBinding = binding.noInternetNoDataLayout
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        binding.toolBarTitle.text = getString(R.string.labelMyChallenges)
        binding.recyclerViewMyChallenges.layoutManager = LinearLayoutManager(this)
        screenType = intent.getStringExtra("screenType") ?: ""
        loadChallenges()
    }

    private fun loadChallenges() {
        // An absent member id is sent as an empty string.
        val clientId = PreferenceHelper.defaultPrefs(OFSApplication.getContext()).getString("clientID", null) ?: ""
        binding.progressBar.visibility = View.VISIBLE
        // The progress bar is hidden inside the callback, which covers both outcomes.
        mongoClient.findChallenges(clientId) { status, _, challenges ->
            binding.progressBar.visibility = View.GONE
            // The error code is ignored, so a refused call and a member with no challenges look
            // the same.
            if (status && challenges.isNotEmpty()) showChallenges(challenges) else showNoData()
        }
    }

    private fun showChallenges(challenges: ArrayList<MyChallengeInfo>) {
        noDataBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
        binding.recyclerViewMyChallenges.visibility = View.VISIBLE
        // partition puts matches first, so completed challenges become the attended group. Each
        // isCompleted call takes its own localNow.
        val (attended, active) = challenges.partition { ChallengeUtils.isCompleted(it) }
        // Active comes first and empty groups are dropped, so no header shows without rows. The
        // ChStatus ordinal becomes the view type passed on.
        val groups = listOf(ChStatus.Active to active, ChStatus.Attended to attended).filter { it.second.isNotEmpty() }
        // One adapter per group, each given groups.size - 1 (0 or 1) and a single item holding the
        // group's whole list. This activity receives the timer callback, and the launcher opens
        // the result screens.
        binding.recyclerViewMyChallenges.adapter = ConcatAdapter(groups.map { (status, list) ->
            MyChallengesAdapter(this, status.ordinal, groups.size - 1, myChallengesActivity, this)
                .apply { submitList(listOf(ArrayList(list))) }
        })
    }

    private fun showNoData() {
        binding.recyclerViewMyChallenges.visibility = View.GONE
        noDataBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        noDataBinding.noInternetLogo.setImageResource(R.drawable.ic_img_alert_challenge)
        noDataBinding.noInternetTitle.text = getString(R.string.noDataFound)
        noDataBinding.noInternetDescription.text = getString(R.string.labelNoChallenges)
        // The retry and purchase controls of the shared layout are hidden here.
        noDataBinding.btnTryagain.visibility = View.GONE
        noDataBinding.purchasePackageLayout.visibility = View.GONE
    }

    /** A challenge whose countdown ended has started: the list is drawn again. */
    override fun onTimerFinished() = loadChallenges()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) backPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        // Only after enrolling: the tab screen is brought forward with clear-top and single-top
        // and asked to reload its home tab.
        if (screenType == "FromChallengeDetails") {
            val intent = Intent(this, BottomMenuTabsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("reload_screen", resources.getString(R.string.tabHome))
            startActivity(intent)
        }
        // Every path finishes this screen with the back animation.
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
