/*
 * Pages through the CMS items of one type with CMSSubCategoryViewModel, appending each page to
 * items and asking for the next when the list is scrolled to its bottom. A second view model,
 * CMSDetailViewModel, supplies the member's completed list, which the adapter uses to mark items.
 * Either response rebuilds the adapter through showItems, which keeps the scroll position.
 * isLoading and isLastPage gate the scroll trigger, so only one page request is pending at a time
 * and none follow the last page.
 */
package com.solvilin.client.view.activity.cms

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.ActivityCmsCategoryListBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.adapters.cms.CMSListAdapter
import com.solvilin.client.view.fragment.cms.ContentType
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.cms.CMSDetailViewModel
import com.solvilin.client.viewmodel.cms.CMSSubCategoryViewModel

/**
 * All CMS items of one content type ("newsContentType": articles, recipes or videos), a page at a
 * time as the member scrolls, each marked completed from the member's content list. Items tagged
 * for packages the member lacks ("newsArticleTags" are the member's package tags) come locked.
 */
class CMSListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCmsCategoryListBinding
    private lateinit var viewModel: CMSSubCategoryViewModel
    private lateinit var detailViewModel: CMSDetailViewModel
    private var contentType = ""
    /**
     * Article tags passed with every page request; empty when the extra is absent.
     */
    private var tags = ArrayList<String>()
    private var activePackageNames = ArrayList<String>()
    /**
     * Holds every loaded page in order; its size is the next page's offset.
     */
    private val items = ArrayList<ArticleInfo>()
    /**
     * The completed list from the server; null until it arrives, so the first adapter marks
     * nothing.
     */
    private var contentList: ContentListInfo? = null
    private var isLastPage = false
    private var isLoading = false

    /**
     * Returning from a detail fetches the completed list again, so a newly completed item gets
     * marked.
     */
    private val cmsListActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        detailViewModel.getContentList(ContentStatus.Completed.value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCmsCategoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing type falls back to articles, matching the title's else branch.
        contentType = intent.getStringExtra("newsContentType") ?: ContentType.Article.value
        tags = intent.getSerializableExtra("newsArticleTags") as? ArrayList<String> ?: ArrayList()
        intent.getStringExtra("cmsActivePackageNamesListString")?.let {
            // Parsed from a JSON string array; a null result becomes an empty list.
            activePackageNames = Gson().fromJson(it, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
        }
        binding.toolBarTitle.text = resources.getString(
            when (contentType) {
                ContentType.Video.value -> R.string.allVideosTitle
                ContentType.Recipe.value -> R.string.allRecipesTitle
                else -> R.string.allArticlesTitle
            }
        )
        binding.recyclerViewAllCategories.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewAllCategories.adapter = CMSListAdapter(this, items, contentType, null, cmsListActivity)
        binding.recyclerViewAllCategories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom is reached; the flags block a
                // second request while one is pending or after the last page.
                if (!recyclerView.canScrollVertically(1) && !isLoading && !isLastPage) loadPage()
            }
        })
        // Try again asks for the page after what is already loaded, so a failed later page does
        // not reload earlier ones.
        binding.noInternetNoDataLayout.btnTryAgainNoInternetLayout.setOnClickListener { loadPage() }
        setUpViewModels()
        // Both requests run at once; whichever answers first renders, and the other renders again
        // when it arrives.
        detailViewModel.getContentList(ContentStatus.Completed.value)
        loadPage()
    }

    private fun setUpViewModels() {
        viewModel = ViewModelProvider(this, MyViewModelFactory(application))[CMSSubCategoryViewModel::class.java]
        detailViewModel = ViewModelProvider(this, MyViewModelFactory(application))[CMSDetailViewModel::class.java]
        viewModel.onDataSourceFeedsLiveData.observe(this) { page ->
            isLoading = false
            // A full page keeps paging on; a shorter or empty one stops it. When the total is an
            // exact multiple of PAGE_SIZE, one extra request returns an empty page.
            isLastPage = page.size < CMSSubCategoryViewModel.PAGE_SIZE
            items.addAll(page)
            showItems()
        }
        viewModel.isViewLoading().observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.onMessageError.observe(this) {
            // Clearing isLoading lets scrolling or Try again ask for the same page again.
            isLoading = false
            binding.noInternetNoDataLayout.root.visibility = View.VISIBLE
            // The no-internet panel shows only for the NoInternetLayout error type; any other
            // error shows record-not-found.
            binding.noInternetNoDataLayout.noInternetErrorLayout.visibility =
                if (it.errorType == NetworkErrorType.NoInternetLayout.ordinal) View.VISIBLE else View.GONE
            binding.noInternetNoDataLayout.recordNotFoundErrorLayout.visibility =
                if (it.errorType == NetworkErrorType.NoInternetLayout.ordinal) View.GONE else View.VISIBLE
        }
        detailViewModel.contentListLiveData.observe(this) {
            contentList = it
            showItems()
        }
    }

    private fun loadPage() {
        // Set before the request, so the scroll listener cannot send a duplicate while it is
        // pending.
        isLoading = true
        binding.noInternetNoDataLayout.root.visibility = View.GONE
        // The offset is items.size: after two full pages it equals twice PAGE_SIZE, so the server
        // returns the third.
        viewModel.loadFeeds(this, arrayListOf(contentType), tags, activePackageNames, items.size)
    }

    private fun showItems() {
        // With items present the overlay hides, covering any earlier error; with none it shows
        // record-not-found, never no-internet.
        binding.noInternetNoDataLayout.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.noInternetNoDataLayout.noInternetErrorLayout.visibility = View.GONE
        binding.noInternetNoDataLayout.recordNotFoundErrorLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // Replacing the adapter would reset the scroll position, so the layout manager's state is
        // saved here and restored afterwards.
        val scrollState = binding.recyclerViewAllCategories.layoutManager?.onSaveInstanceState()
        binding.recyclerViewAllCategories.adapter = CMSListAdapter(this, items, contentType, contentList, cmsListActivity)
        scrollState?.let { binding.recyclerViewAllCategories.layoutManager?.onRestoreInstanceState(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home acts as back, so the back transition runs too.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
