/*
 * Shows a subcategory's items, either parsed from a JSON extra or fetched by id through
 * CMSSubCategoryViewModel. Both paths end in showItems, which refills the items list that the
 * adapter reads. A failed fetch hides the spinner and shows a no-internet or record-not-found
 * panel, and Try again fetches the same id again.
 */
package com.solvilin.client.view.activity.cms

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SubCategoryInfo
import com.solvilin.client.databinding.ActivityCmsCategoryListBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.adapters.cms.CMSSubCategoryListAdapter
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.cms.CMSSubCategoryViewModel

/**
 * A CMS subcategory's items: those handed over by the category row ("subCategoryArticlesList",
 * JSON), or, for a big subcategory, fetched by its id ("cmsSubCategoryId"), with their locks.
 */
class CMSSubCategoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCmsCategoryListBinding
    private lateinit var viewModel: CMSSubCategoryViewModel
    /**
     * Shared with the adapter; showItems replaces its contents in place, so the adapter is never
     * replaced.
     */
    private val items = ArrayList<ArticleInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCmsCategoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The extra is JSON; when it is missing the toolbar title is left blank.
        val subCategory = intent.getStringExtra("subCategoryObj")?.let { Gson().fromJson(it, SubCategoryInfo::class.java) }
        binding.toolBarTitle.text = subCategory?.title ?: ""
        binding.recyclerViewAllCategories.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewAllCategories.adapter = CMSSubCategoryListAdapter(this, items)

        viewModel = ViewModelProvider(this, MyViewModelFactory(application))[CMSSubCategoryViewModel::class.java]
        // Fetched articles take the same path as those handed over.
        viewModel.onDataSourceArticleDetail.observe(this) { showItems(it) }
        viewModel.onMessageError.observe(this) {
            binding.progressBar.visibility = View.GONE
            binding.noInternetNoDataLayout.root.visibility = View.VISIBLE
            // The error type picks the panel: no internet for NoInternetLayout, record not found
            // for anything else.
            val noInternet = it.errorType == NetworkErrorType.NoInternetLayout.ordinal
            binding.noInternetNoDataLayout.noInternetErrorLayout.visibility = if (noInternet) View.VISIBLE else View.GONE
            binding.noInternetNoDataLayout.recordNotFoundErrorLayout.visibility = if (noInternet) View.GONE else View.VISIBLE
        }

        val articles = intent.getStringExtra("subCategoryArticlesList")
        val subCategoryId = intent.getStringExtra("cmsSubCategoryId")
        // Handed-over articles take precedence and nothing is fetched; with neither extra the list
        // stays empty and no panel shows.
        if (articles != null) {
            // Parsed with a TypeToken so the elements come back as ArticleInfo.
            showItems(Gson().fromJson(articles, object : TypeToken<ArrayList<ArticleInfo>>() {}.type))
        } else if (subCategoryId != null) {
            // Try again is wired only on the fetch path and reuses the same id.
            binding.noInternetNoDataLayout.btnTryAgainNoInternetLayout.setOnClickListener { loadItems(subCategoryId) }
            loadItems(subCategoryId)
        }
    }

    /** Fetches the subcategory's items; the spinner shows until they (or an error) come. */
    private fun loadItems(subCategoryId: String) {
        // Hides any earlier error panel before the new request.
        binding.noInternetNoDataLayout.root.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        viewModel.loadFeedDetail(this, ArrayList(), subCategoryId)
    }

    private fun showItems(articles: ArrayList<ArticleInfo>) {
        binding.progressBar.visibility = View.GONE
        items.clear()
        items.addAll(articles)
        // An empty result shows the panel's root; its inner layouts keep whatever visibility they
        // last had.
        binding.noInternetNoDataLayout.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        // The adapter reads this same list, so a full refresh is enough.
        binding.recyclerViewAllCategories.adapter?.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
