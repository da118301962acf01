/*
 * Drives a module tab for subclasses that supply feature, moduleIdRes and their views through
 * setUp. loadModule fetches the module's videos into masterArticleList along with the filter
 * options, reports both to the host, then either reapplies the member's stored filters or shows
 * everything. onApplyFilters hands the filtering to BlockModuleViewModel, whose result comes back
 * through onDataFilterSourceLiveData to show. show starts paging afresh from a copy of the list,
 * and loadMore appends the next ten when the scroll view reaches the bottom.
 */
package com.solvilin.client.view.fragment.block

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.block.BlockFeature
import com.solvilin.client.view.activity.block.BlockTrainingHistoryActivity
import com.solvilin.client.view.activity.cms.ContentStatus
import com.solvilin.client.view.adapters.block.BlockAllTabsAdapter
import com.solvilin.client.view.callbacks.BlockFilterHashMapListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.block.BlockModuleViewModel

/**
 * A Block tab showing one module's videos (recovery day, game day, technique): ten at a time as
 * the member scrolls, pull to refresh, and the member's filter choice (bookmarks from the server,
 * the rest filtered here). The host hears the tab's filter options and shows the filter button
 * while there are videos.
 */
abstract class BlockModuleTabFragment : BlockFragment() {

    /** The views every module tab has (its binding's). */
    class TabViews(
        val swipeToRefresh: SwipeRefreshLayout, val nestedScrollView: NestedScrollView, val recyclerView: RecyclerView,
        val noDataFoundLayout: LinearLayout, val noDataSubTitle: TextView, val progressBar: LinearLayout,
        val blockImageLoader: ImageView, val paginationProgressBar: ProgressBar, val profileImageView: ImageView,
        val userName: TextView, val userNameLayout: LinearLayout
    )

    protected abstract val feature: BlockFeature
    /**
     * A string resource holding the module id that setUpCall loads.
     */
    protected abstract val moduleIdRes: Int
    private lateinit var views: TabViews
    private var blockFilterHashMapListener: BlockFilterHashMapListener? = null
    /**
     * Every video from the last load. A failed load empties it, since BlockFragment answers
     * failures with an empty list.
     */
    private val masterArticleList = ArrayList<BlockArticleInfo>()
    /**
     * The list that paging reads. show replaces it with a copy, so reloading masterArticleList
     * never shifts pages already shown.
     */
    private var sourceArticles: List<BlockArticleInfo> = masterArticleList
    /**
     * The videos shown so far: a prefix of sourceArticles that loadMore grows in place.
     */
    private val videoArticles = ArrayList<BlockArticleInfo>()
    private val filtersMap = HashMap<String, Any>()
    private val userSelectedFilters = HashMap<String, Any>()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Result code 1 refreshes the profile picture; any other
     * result, while the bookmark filter is on, fetches the bookmarks again and reapplies them.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 1) setDataOfUserLayout()
        else if (userSelectedFilters[BlockFilterType.BookMarks.value] == true) onApplyFilters(HashMap(userSelectedFilters))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement BlockFilterHashMapListener, or this cast throws a
        // ClassCastException.
        blockFilterHashMapListener = context as BlockFilterHashMapListener
    }

    /** Called by the tab with its views once inflated: sets them up and loads the module. */
    protected fun setUp(tabViews: TabViews) {
        views = tabViews
        views.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        views.swipeToRefresh.setOnRefreshListener { loadModule() }
        // More videos load only when the scroll position is exactly at the bottom, that is, the
        // child's height minus the view's own height.
        views.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) loadMore()
        }
        views.userNameLayout.setOnSingleClickListener {
            startForResult.launch(Intent(requireActivity(), BlockTrainingHistoryActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
        // ViewModelProvider with the same owner returns the same BlockModuleViewModel that
        // BlockFragment uses, so filterFeed results arrive here.
        ViewModelProvider(this, MyViewModelFactory(requireActivity().application))[BlockModuleViewModel::class.java]
            .onDataFilterSourceLiveData.observe(this) { show(it.first) }
        setDataOfUserLayout()
        loadModule()
    }

    private fun loadModule() {
        // Offline, whatever list is already shown stays; the no-internet message appears only when
        // nothing has loaded yet.
        if (!MethodHelper.isConnectingToInternet()) {
            views.swipeToRefresh.isRefreshing = false
            if (masterArticleList.isEmpty()) {
                views.noDataFoundLayout.visibility = View.VISIBLE
                views.recyclerView.visibility = View.GONE
                views.noDataSubTitle.visibility = View.VISIBLE
                views.noDataSubTitle.text = resources.getString(R.string.noInternetLongText)
            }
            blockFilterHashMapListener?.isShowFilterButton(masterArticleList.isNotEmpty())
            return
        }
        views.progressBar.visibility = View.VISIBLE
        Glide.with(this).load(R.drawable.ic_block_loader).into(views.blockImageLoader)
        setUpCall(resources.getString(moduleIdRes)) { articleList, hashMap ->
            views.progressBar.visibility = View.GONE
            views.swipeToRefresh.isRefreshing = false
            masterArticleList.clear()
            masterArticleList.addAll(articleList)
            filtersMap.clear()
            filtersMap.putAll(hashMap)
            reportFilters()
            // A stored filter choice is reapplied to the fresh list, so a refresh keeps the
            // member's filtering. A copy is passed because onApplyFilters clears
            // userSelectedFilters before copying from its argument; passing the map itself would
            // leave it empty.
            if (MethodHelper.isFiltersApplied(userSelectedFilters, feature.value)) onApplyFilters(HashMap(userSelectedFilters))
            else show(masterArticleList)
        }
    }

    /** Applies the member's filter choice (an empty choice shows every video). */
    fun onApplyFilters(filters: HashMap<String, Any>) {
        userSelectedFilters.clear()
        userSelectedFilters.putAll(filters)
        val moduleViewModel = ViewModelProvider(this, MyViewModelFactory(requireActivity().application))[BlockModuleViewModel::class.java]
        if (filters[BlockFilterType.BookMarks.value] == true) {
            views.progressBar.visibility = View.VISIBLE
            // Bookmarks come from the server's Added content list. Matching keeps that list's
            // order and drops ids missing from the loaded module: for example, added ids b, x, a
            // with videos a and b give b then a.
            getContentList(ContentStatus.Added.value) { contentListInfo ->
                views.progressBar.visibility = View.GONE
                val bookmarked = contentListInfo.contentAdded.orEmpty().mapNotNull { added ->
                    masterArticleList.firstOrNull { it.entryID == added.contentID }
                }
                // filterFeed receives the member's full choice but only the bookmarked videos.
                moduleViewModel.filterFeed(filters, ArrayList(bookmarked), feature.value)
            }
        } else {
            moduleViewModel.filterFeed(filters, masterArticleList, feature.value)
        }
    }

    /** Shows the first ten of these videos; scrolling to the end pages the rest in. */
    private fun show(articles: List<BlockArticleInfo>) {
        sourceArticles = ArrayList(articles)
        videoArticles.clear()
        videoArticles.addAll(sourceArticles.take(PAGE))
        if (videoArticles.isEmpty()) {
            views.noDataFoundLayout.visibility = View.VISIBLE
            views.noDataSubTitle.visibility = View.VISIBLE
            views.noDataSubTitle.text = resources.getString(R.string.noDataFound)
            views.recyclerView.visibility = View.GONE
        } else {
            views.noDataFoundLayout.visibility = View.GONE
            views.recyclerView.visibility = View.VISIBLE
            // Each show builds a new adapter, so paging restarts from the top. startForResult is
            // passed in so screens the adapter opens return through the callback above.
            val adapter = BlockAllTabsAdapter(requireActivity(), feature.value, startForResult)
            adapter.submitList(listOf(videoArticles))
            views.recyclerView.adapter = adapter
        }
    }

    private fun loadMore() {
        if (videoArticles.size < sourceArticles.size) {
            // For example, with 23 videos the first call adds items 10 to 19, the next adds 20 to
            // 22, and later calls add nothing.
            videoArticles.addAll(sourceArticles.subList(videoArticles.size, minOf(videoArticles.size + PAGE, sourceArticles.size)))
            views.recyclerView.adapter?.notifyDataSetChanged()
        }
        views.paginationProgressBar.visibility = View.GONE
    }

    private fun reportFilters() {
        blockFilterHashMapListener?.isShowFilterButton(masterArticleList.isNotEmpty())
        // Sends the options and the current choice tagged with feature.value, so the host can tell
        // the tabs apart.
        blockFilterHashMapListener?.onSetBlockFilterHashMap(filtersMap, userSelectedFilters, feature.value)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // When the tab becomes visible again it re-reports its filters, so the host's filter
        // button and options follow the visible tab.
        if (!hidden) {
            setDataOfUserLayout()
            reportFilters()
        }
    }

    private fun setDataOfUserLayout() {
        // The result callback and onHiddenChanged can run before setUp has set views; in that case
        // nothing happens.
        if (!::views.isInitialized) return
        val profileImage = PreferenceHelper.defaultPrefs(requireContext()).getString("profileImage", null) ?: ""
        views.userName.visibility = View.GONE
        views.profileImageView.visibility = View.VISIBLE
        // A path containing /image/no_image.jpg counts as no picture and gets the default Block
        // profile drawable.
        if (profileImage.isNotEmpty() && !profileImage.contains("/image/no_image.jpg")) {
            Glide.with(this).load(profileImage).placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor)))
                .into(views.profileImageView)
        } else {
            Glide.with(this).load(R.drawable.ic_img_block_profile).into(views.profileImageView)
        }
    }

    companion object {
        const val TITLE = "title"
        /**
         * The page size used by show and loadMore.
         */
        private const val PAGE = 10
    }
}
