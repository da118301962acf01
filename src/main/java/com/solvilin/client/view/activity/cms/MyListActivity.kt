/*
 * Asks CMSDetailViewModel for the Added list and renders it with MyListAdapter; the same
 * response's completed and progress lists feed the bottom sheet opened from a row. The sheet's
 * choice comes back through SheetListener to onSheetAction, which posts an update. Every update
 * response triggers load again, so the list is read afresh after each change.
 */
package com.solvilin.client.view.activity.cms

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.ContentAddedInfo
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.ActivityMyListBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.adapters.cms.MyListAdapter
import com.solvilin.client.view.callbacks.MyListRecyclerClick
import com.solvilin.client.view.fragment.cms.MyListBottomSheetDialogFragment
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.cms.CMSDetailViewModel

/**
 * The member's My List (content saved from the CMS screens), from the studio server; an item's
 * sheet marks it complete or removes it from the list, and the list is read again.
 */
class MyListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMyListBinding
    private lateinit var viewModel: CMSDetailViewModel

    /** Hands the sheet's choice back to this screen; the screen is not kept when the sheet's arguments are saved. */
    private class SheetListener(@Transient private val screen: MyListActivity?) : MyListRecyclerClick {
        /**
         * Does nothing when screen is null, as after the sheet's arguments are restored without
         * it.
         */
        override fun myListRecyclerClick(contentAddedInfo: ContentAddedInfo, status: String) {
            screen?.onSheetAction(contentAddedInfo, status)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolBarTitle.text = resources.getString(R.string.myListTitle)
        binding.rvMyList.layoutManager = LinearLayoutManager(this)
        // Try again repeats the same Added-list request.
        binding.btnTryAgain.setOnClickListener { load() }

        viewModel = ViewModelProvider(this, MyViewModelFactory(application))[CMSDetailViewModel::class.java]
        viewModel.contentListLiveData.observe(this) { show(it) }
        // Any update response, whether a completion or a removal, reloads the list.
        viewModel.updateContentLiveData.observe(this) { load() }
        viewModel.isViewLoading().observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.onMessageError.observe(this) {
            // Only NoInternetMessage counts as no internet; other errors show record not found,
            // and either way the list is hidden.
            val noInternet = it.errorType == NetworkErrorType.NoInternetMessage.ordinal
            binding.noInternetLayout.visibility = if (noInternet) View.VISIBLE else View.GONE
            binding.recordNotFoundLayout.visibility = if (noInternet) View.GONE else View.VISIBLE
            binding.rvMyList.visibility = View.GONE
        }
        load()
    }

    private fun load() {
        // Hides the no-internet panel before asking again; the response then settles
        // record-not-found.
        binding.noInternetLayout.visibility = View.GONE
        viewModel.getContentList(ContentStatus.Added.value)
    }

    private fun show(contentList: ContentListInfo) {
        // A null added list renders as empty.
        val items = contentList.contentAdded ?: ArrayList()
        binding.recordNotFoundLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.rvMyList.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // A new adapter is built on each load; a row tap opens the sheet with whether that item is
        // completed and its progress entry, or null when it has none.
        binding.rvMyList.adapter = MyListAdapter(this, items, contentList) { item ->
            val sheet = MyListBottomSheetDialogFragment.newInstanceForMyList(
                item, SheetListener(this),
                contentList.contentCompleted.any { it.contentID == item.contentID },
                contentList.contentProgress.firstOrNull { it.contentID == item.contentID }
            )
            sheet.show(supportFragmentManager, MyListBottomSheetDialogFragment.TAG)
        }
    }

    /** Mark complete or remove from the list, as the sheet's label says. */
    private fun onSheetAction(item: ContentAddedInfo, status: String) {
        // Matches the sheet's label text; any other status is treated as a removal.
        val newStatus = if (status == resources.getString(R.string.labelMarkCompleteClickStatus)) ContentStatus.Completed.value
        else ContentStatus.Removed.value
        // Seek time and duration go as 0, and a null contentInfo is sent as an empty string.
        viewModel.updateContent(item.contentID, item.contentType, item.contentName, newStatus, item.contentImageUrl, 0,
            item.contentInfo ?: "", 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
