/*
 * Loads the linked buddy accounts through LinkedAccountsViewModel and builds a new list adapter
 * for each result. The activity passes itself as the BookABuddyListener, so a row's unlink request
 * comes back to onUnLinkBuddy. An unlink response is shown as a toast and starts a fresh
 * getLinkedAccounts, which is how the unlinked row leaves the list. Errors are split by type: no
 * connection shows the retry layout, a log-out error goes to MethodHelper.logoutDialog, and any
 * other error is toasted.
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
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.databinding.ActivityLinkedAccountsBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.LinkedAccountsAdapter
import com.solvilin.client.view.callbacks.BookABuddyListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.more.LinkedAccountsViewModel

/**
 * The buddy accounts linked to the member (from the More tab); each can be unlinked, after which
 * the list is loaded again.
 */
class LinkedAccountsActivity : AppCompatActivity(), BookABuddyListener {

    private lateinit var binding: ActivityLinkedAccountsBinding
    private lateinit var viewModel: LinkedAccountsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLinkedAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarTitle.text = getString(R.string.labelLinkedAccounts)
        val errorLayout = binding.noInternetNoDataLayout
        // Hidden at start. A NoConnection error shows it, and Try again hides it before reloading.
        errorLayout.noInternetAndNoDataErrorLayout.visibility = View.GONE
        binding.recyclerViewLinkedAccounts.layoutManager = LinearLayoutManager(this)

        viewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(LinkedAccountsViewModel::class.java)
        // An empty result shows the no-linked-accounts label over an empty list; a non-empty one
        // clears the label.
        viewModel.linkedAccountsLiveData.observe(this) { accounts ->
            binding.recyclerViewLinkedAccounts.adapter = LinkedAccountsAdapter(accounts, this, supportFragmentManager, this)
            binding.tvTitleList.text = if (accounts.isEmpty()) getString(R.string.labelNoLinkedAccounts) else ""
        }
        // The emitted value is the message text. Nothing is removed locally; the reload after it
        // refreshes the rows.
        viewModel.unLinkBuddyLiveData.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            viewModel.getLinkedAccounts()
        }
        viewModel.isViewLoading().observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // errorType is compared with NetworkResponseErrorType ordinals, so the order of that
        // enum's constants decides which branch runs.
        viewModel.onMessageError.observe(this) { error ->
            when (error.errorType) {
                NetworkResponseErrorType.NoConnection.ordinal -> {
                    errorLayout.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                    errorLayout.noInternetDescription.text = getString(R.string.noInternetLongText)
                }
                NetworkResponseErrorType.LogOut.ordinal -> MethodHelper.logoutDialog(this, error.errorDescription)
                else -> Toast.makeText(this, error.errorDescription, Toast.LENGTH_SHORT).show()
            }
        }
        errorLayout.btnTryagain.setOnSingleClickListener {
            errorLayout.noInternetAndNoDataErrorLayout.visibility = View.GONE
            viewModel.getLinkedAccounts()
        }
        viewModel.getLinkedAccounts()
    }

    override fun onUnLinkBuddy(linkAccountsInfo: LinkedAccountsInfo) {
        // Only the buddyID is sent; the outcome arrives through unLinkBuddyLiveData.
        viewModel.unLinkBuddy(linkAccountsInfo.buddyID)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in onCreate, closes the screen with the back animation.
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
