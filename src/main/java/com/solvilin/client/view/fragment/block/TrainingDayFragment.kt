/*
 * Shows a scrollable screen with a live-session section and a paged list of training articles. It
 * also takes the user from a tap on a live session through policy acceptance and package-credit
 * checks to the video player. Loading is a chain: setUpCall asks BlockHomeViewModel for home data,
 * and renderBlockHomeData stores live sessions and pending policies. blockSetUpCall then fetches
 * the articles, and createUI builds a ConcatAdapter whose sections follow the ordinal list in
 * infoList. masterArticleList holds every article, while videoArticles is the list handed to the
 * article adapter; loadMore grows it ten at a time, and onApplyFilters, the bookmark lookup or
 * renderFilterData replace it. The host activity must implement BlockFilterHashMapListener, which
 * receives the filter map and filter-button state, and onCreateView must create the view models
 * before setUpCall runs.
 */
package com.solvilin.client.view.fragment.block

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.ActivePackages
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.data.response.ContentAddedInfo
import com.solvilin.client.data.response.ExerciseType
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.FragmentTrainingDayBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BookingStatus
import com.solvilin.client.view.activity.PackageAgreementMode
import com.solvilin.client.view.activity.PkgAgreementActivity
import com.solvilin.client.view.activity.PolicyDetailsActivity
import com.solvilin.client.view.activity.block.BlockFeature
import com.solvilin.client.view.activity.block.BlockTrainingHistoryActivity
import com.solvilin.client.view.activity.block.VideoPlayerActivity
import com.solvilin.client.view.activity.block.VideoSource
import com.solvilin.client.view.activity.cms.ContentStatus
import com.solvilin.client.view.adapters.block.BlockAllTabsAdapter
import com.solvilin.client.view.adapters.block.BlockLiveAdapter
import com.solvilin.client.view.callbacks.BlockFilterHashMapListener
import com.solvilin.client.view.callbacks.BlockJoinLiveListener
import com.solvilin.client.view.fragment.PrivateSessionBottomSheetsDialogFragment
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.block.BlockHomeViewModel
import com.solvilin.client.viewmodel.block.BlockModuleViewModel
import com.solvilin.client.viewmodel.payment.BookingViewModel
import java.util.Locale
import kotlin.random.Random

class TrainingDayFragment : BlockFragment(), BlockJoinLiveListener {

    private lateinit var binding: FragmentTrainingDayBinding
    private var title: String? = null
    /**
     * Set by autoRefresh and cleared when home data arrives; while it is true, the loading state
     * blocks touches on the window.
     */
    private var autoRefresh = false

    private lateinit var blockHomeViewModel: BlockHomeViewModel
    private lateinit var bookingViewModel: BookingViewModel
    private var blockFilterHashMapListener: BlockFilterHashMapListener? = null
    private lateinit var blockLiveAdapter: BlockLiveAdapter
    private lateinit var blockAllTabsAdapter: BlockAllTabsAdapter
    private var concatAdapter = ConcatAdapter()
    /**
     * Ordered section ids taken from BlockHomeViews ordinals; createUI builds one child adapter
     * per entry, in this order.
     */
    private var infoList: ArrayList<Int> = ArrayList()
    private val liveSessions = ArrayList<SessionInfo>()
    private var homeInfo: HomeInfo? = null
    /**
     * True once the policy post has succeeded; pull-to-refresh resets it so pending policies are
     * asked for again.
     */
    private var isPolicyAccepted = false
    private var isLiveSession = false
    /**
     * Progress position reported by the live adapter and passed back into each new
     * BlockLiveAdapter.
     */
    private var livePosition = 0
    private var sessionInfo: SessionInfo? = null
    private val policiesData = ArrayList<com.solvilin.client.data.response.SessionDetailPolicy>()
    /**
     * Set by onApplyFilters; while it is true, loadMore does not page and each article reload
     * reapplies userSelectedFilters.
     */
    private var isFilter = false
    /**
     * Last filter map from the article load, sent to the host again when the fragment is shown.
     */
    private val filtersMap = HashMap<String, Any>()
    private lateinit var blockModuleViewModel: BlockModuleViewModel
    /**
     * masterArticleList is every loaded article; videoArticles is the subset on screen, either a
     * page or a filter result.
     */
    private var masterArticleList: ArrayList<BlockArticleInfo> = ArrayList()
    private var videoArticles: ArrayList<BlockArticleInfo> = ArrayList()
    private var userSelectedFilters: HashMap<String, Any> = HashMap()
    val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)

    /**
     * Number of articles shown from masterArticleList while unfiltered; it grows by ten on each
     * loadMore.
     */
    private var visibleArticle = 10

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. The same launcher is passed to BlockAllTabsAdapter in
     * createUI, so results from the history screen and from the article screens both arrive here.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 1) {
            val intent = result.data
            if (intent != null) {
                val blockUserProfile = intent.getStringExtra("blockUserProfile")
                if(!blockUserProfile.isNullOrEmpty()){
                    setDataOfUserLayout()
                }
            }
        } else {
            // Only an active bookmark filter needs a reload here, since bookmarks may have changed
            // on the screen just closed; other filters keep the current list.
            val isBookMarksFilter =
                userSelectedFilters[BlockFilterType.BookMarks.value] as? Boolean ?: false
            if (MethodHelper.isConnectingToInternet()) {
                if (isBookMarksFilter) {
                    binding.progressBar.visibility = View.VISIBLE
                    // The window ignores touches until the getContentList callback clears the
                    // flag, so no second filter or refresh can start while the list is rebuilt.
                    activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                    binding.recyclerViewBlockHome.visibility = View.GONE
                    // Rebuild the bookmarked list after returning from another screen
                    super.getContentList(ContentStatus.Added.value) { contentListInfo ->
                        val contentAddedList = contentListInfo.contentAdded ?: ArrayList()
                        videoArticles.clear()
                        contentAddedList.forEach {
                            // Each bookmarked contentID is matched to the first article with the
                            // same entryID. Bookmarks with no loaded article are skipped, so the
                            // list follows bookmark order and can be shorter than the bookmark
                            // list.
                            val currentArticle = masterArticleList.filter { article -> article.entryID == it.contentID }
                            if (currentArticle.isNotEmpty()) {
                                videoArticles.add(currentArticle[0])
                            }
                        }
                        binding.progressBar.visibility = View.GONE
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        createUI()
                    }
                }
            } else {
                // When offline, any result other than 1 shows the no-internet toast, even when no
                // bookmark filter is active.
                activity?.let {
                    Toast.makeText(it, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host activity to implement BlockFilterHashMapListener; any other
        // host throws ClassCastException here.
        blockFilterHashMapListener = (context as BlockFilterHashMapListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits; the result is only
        // logged.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                LogEx.d(TAG, "App in Dark Mode")
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                LogEx.d(TAG, "App in Light Mode")
            }
        }
        arguments?.let {
            // newInstance stored the title with putSerializable, so it is read back the same way;
            // it stays null when no arguments were set.
            title = it.getSerializable(TITLE) as String?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated first because each setup call below touches its views.
        binding = FragmentTrainingDayBinding.inflate(layoutInflater, container, false)
        setUpUI()
        setUpClickEvents()
        // setUpViewModel must run before setUpCall, which calls getBlockHome on the lateinit
        // blockHomeViewModel.
        setUpViewModel()
        setUpCall()
        return binding.root
    }

    private fun setUpUI() {
        activity?.let {
            // The layout manager is set only while an activity is attached; setDataOfUserLayout
            // runs either way because the binding now exists.
            val layoutManager = LinearLayoutManager(it)
            binding.recyclerViewBlockHome.layoutManager = layoutManager
            binding.recyclerViewBlockHome.itemAnimator = DefaultItemAnimator()
        }
        setDataOfUserLayout()
    }

    private fun setUpClickEvents() {
        // Pull-to-refresh resets paging to the first ten articles, the live progress position and
        // the policy flag, then reloads everything through setUpCall.
        binding.itemsSwipeToRefresh.setOnRefreshListener {
            binding.noDataFoundLayout.visibility = View.GONE
            binding.recyclerViewBlockHome.visibility = View.GONE
            isPolicyAccepted = false
            videoArticles.clear()
            visibleArticle = 10
            livePosition = 0
            setUpCall()
        }

        // The bottom is reached when scrollY equals the content height minus the viewport height:
        // for content 3000 px tall in a 1200 px view, loadMore fires at scrollY 1800.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                // now you call load more method
                loadMore()
            }
        }

        // Opening the history screen through startForResult lets a returned profile change refresh
        // the header.
        binding.userNameLayout.setOnSingleClickListener {
            activity?.let {
                val intent = Intent(it, BlockTrainingHistoryActivity::class.java)
                startForResult.launch(intent)
                it.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }

    /**
     * Pages through masterArticleList ten at a time while no filter is active; under a filter,
     * videoArticles already holds the whole filtered set. It expects createUI to have built
     * blockAllTabsAdapter.
     */
    private fun loadMore() {
        if (!isFilter) {
            if (visibleArticle < masterArticleList.size) {
                binding.paginationProgressBar.visibility = View.VISIBLE
                // With 25 articles, 10 becomes 20 and items 10 to 19 are appended. Then 20 becomes
                // 30, which exceeds 25, so the count is clamped to 25 and the whole list replaces
                // videoArticles. After that visibleArticle equals the size and nothing more loads.
                visibleArticle += 10

                if (visibleArticle > masterArticleList.size) {
                    visibleArticle = masterArticleList.size
                    videoArticles.clear()
                    videoArticles.addAll(masterArticleList)
                } else {
                    videoArticles.addAll(masterArticleList.subList(visibleArticle - 10, visibleArticle))
                }
                // videoArticles is the same list object that createUI wrapped and submitted, so
                // changing it and notifying the adapter redraws the rows.
                blockAllTabsAdapter.notifyDataSetChanged()
                binding.paginationProgressBar.visibility = View.GONE
            } else {
                binding.paginationProgressBar.visibility = View.GONE
            }
        } else {
            binding.paginationProgressBar.visibility = View.GONE
        }
    }

    /**
     * Each view model is scoped to this fragment, but its LiveData is observed with the host
     * activity as lifecycle owner, so the observers stay active while the fragment is hidden.
     */
    private fun setUpViewModel() {
        activity?.let {
            blockHomeViewModel =
                ViewModelProvider(this, MyViewModelFactory(it.application))[BlockHomeViewModel::class.java]
            blockHomeViewModel.blockHomeLiveData.observe(it, renderBlockHomeData)
            blockHomeViewModel.isViewLoading().observe(it, isViewLoadingObserver)
            blockHomeViewModel.onMessageError.observe(it, onMessageErrorObserver)
            bookingViewModel = ViewModelProvider(this, MyViewModelFactory(it.application))[BookingViewModel::class.java]
            bookingViewModel.onPolicySuccess.observe(it, renderOnPolicySuccess)
            blockModuleViewModel = ViewModelProvider(this, MyViewModelFactory(it.application))[BlockModuleViewModel::class.java]
            blockModuleViewModel.onDataFilterSourceLiveData.observe(it, renderFilterData)
        }
    }

    private fun setUpCall() {
        // Reset so that the next BlockLiveAdapter starts its progress at the first position.
        livePosition = 0
        if (MethodHelper.isConnectingToInternet()) {
            binding.noDataFoundLayout.visibility = View.GONE
            // The result arrives through renderBlockHomeData, which then chains blockSetUpCall for
            // the articles.
            blockHomeViewModel.getBlockHome()
        } else {
            binding.itemsSwipeToRefresh.isRefreshing = false
            activity?.let {
                // Offline with articles already loaded, the current list and filter button stay
                // and only a toast is shown. With nothing loaded, the no-data layout appears and
                // the filter button is hidden.
                if (masterArticleList.isNotEmpty()) {
                    binding.noDataFoundLayout.visibility = View.GONE
                    Toast.makeText(it, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                    blockFilterHashMapListener?.isShowFilterButton(true)
                } else {
                    binding.noDataFoundLayout.visibility = View.VISIBLE
                    binding.recyclerViewBlockHome.visibility = View.GONE
                    binding.noDataSubTitle.text = resources.getString(R.string.noInternetLongText)
                    blockFilterHashMapListener?.isShowFilterButton(false)
                }
            }
        }
    }

    /**
     * Loads the article list for the library module through the inherited setUpCall; the callback
     * supplies the articles and the filter map that the host shows.
     */
    private fun blockSetUpCall() {
        super.setUpCall(resources.getString(R.string.libraryModuleId)) { articleList, hashMap ->
            if (articleList.isNotEmpty()) {
                blockFilterHashMapListener?.isShowFilterButton(true)
            } else {
                blockFilterHashMapListener?.isShowFilterButton(false)
            }

            // The host receives the available filters together with the user's current choice so
            // it can rebuild its filter UI.
            blockFilterHashMapListener?.onSetBlockFilterHashMap(
                hashMap,
                userSelectedFilters,
                BlockFeature.Training.value
            )
            masterArticleList.clear()
            videoArticles.clear()
            filtersMap.clear()
            masterArticleList.addAll(articleList)
            // The first page has at most ten articles: 30 loaded gives items 0 to 9, and 7 loaded
            // gives all 7.
            if (masterArticleList.size >= 10) videoArticles.addAll(
                masterArticleList.subList(
                    0,
                    10
                )
            ) else videoArticles.addAll(masterArticleList)

            filtersMap.putAll(hashMap)
            // Any touch block still set on the window is cleared once the articles are in.
            binding.progressBar.visibility = View.GONE
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            // infoList must be rebuilt from the new live sessions and articles before either
            // branch below renders.
            upDateInfoList()
            if (isFilter) {
                // A copy is passed because onApplyFilters clears userSelectedFilters before
                // copying its argument into it. Passing the same map would empty it and lose the
                // filters.
                val newFilters = HashMap<String, Any>()
                newFilters.putAll(userSelectedFilters)
                onApplyFilters(newFilters)
            } else {
                createUI()
            }
        }
    }

    /**
     * Rebuilds the whole RecyclerView adapter: a new ConcatAdapter gets one child adapter per
     * infoList entry in list order, so live sessions sit above articles when both exist.
     */
    private fun createUI() {
        if (infoList.isNotEmpty()) {
            binding.noDataFoundLayout.visibility = View.GONE
            binding.recyclerViewBlockHome.visibility = View.VISIBLE
            binding.liveText.visibility = View.VISIBLE
            concatAdapter = ConcatAdapter()
            activity?.let {
                for (info in infoList) {
                    when (info) {
                        BlockHomeViews.LiveSession.ordinal -> {
                            // The live adapter is recreated with livePosition so the position
                            // reported through getProgressBarPosition survives a rebuild.
                            blockLiveAdapter = BlockLiveAdapter(
                                it,
                                this,
                                homeInfo,
                                livePosition
                            )
                            val newAdapterList = ArrayList<ArrayList<SessionInfo>>()
                            // The adapter takes a list of lists; the single inner list is the
                            // shared liveSessions.
                            newAdapterList.add(liveSessions)
                            blockLiveAdapter.submitList(newAdapterList)
                            concatAdapter.addAdapter(blockLiveAdapter)
                        }
                        BlockHomeViews.TrainingDay.ordinal -> {
                            blockAllTabsAdapter =
                                BlockAllTabsAdapter(
                                    it,
                                    BlockFeature.Training.value,
                                    startForResult = startForResult
                                )
                            // videoArticles itself is wrapped, not a copy, which lets loadMore
                            // append to it and only notify the adapter.
                            val newArticleList: ArrayList<ArrayList<BlockArticleInfo>> = ArrayList()
                            newArticleList.add(videoArticles)
                            blockAllTabsAdapter.submitList(newArticleList)
                            concatAdapter.addAdapter(blockAllTabsAdapter)
                        }
                        else -> {

                        }
                    }
                }
            }
            binding.recyclerViewBlockHome.adapter = concatAdapter
        } else {
            binding.liveText.visibility = View.GONE
            binding.noDataFoundLayout.visibility = View.VISIBLE
            // An empty screen without a filter hides the no-data subtitle; under a filter the
            // subtitle keeps its current text and visibility.
            if (!isFilter) {
                binding.noDataSubTitle.visibility = View.GONE
            }
            binding.recyclerViewBlockHome.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the section ids in a fixed order, live then training, each only when it has data,
     * so infoList holds zero, one or two entries. onApplyFilters depends on this order when it
     * removes the first or last entry.
     */
    private fun upDateInfoList() {
        infoList.clear()
        if (liveSessions.isNotEmpty()) {
            infoList.add(BlockHomeViews.LiveSession.ordinal)
        }
        if (masterArticleList.isNotEmpty()) {
            infoList.add(BlockHomeViews.TrainingDay.ordinal)
        }
    }

    override fun onJoinLiveClick(session: SessionInfo) {
        // Stored so renderOnPolicySuccess can retry this join once the policies are accepted.
        this.sessionInfo = session
        val zoomJoinURL = session.zoomJoinURL
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device language. A
        // booked or checked-in session opens the player without any policy or credit check.
        if (session.bookingStatus.lowercase(Locale.ROOT) == BookingStatus.Booked.value ||
            session.bookingStatus.lowercase(Locale.ROOT) == BookingStatus.CheckedIn.value
        ) {
            activity?.let {
                val intent = Intent(it, VideoPlayerActivity::class.java)
                intent.putExtra("playerUrl", zoomJoinURL)
                intent.putExtra("sessionInfo", Gson().toJson(session))
                intent.putExtra("videoSource", VideoSource.IsBlockLiveSession.ordinal)
                startActivity(intent)
                it.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        } else {
            // Pending policies block the join until they are accepted in the modal; with none
            // pending, or once accepted, the join goes to the credit check.
            if (policiesData.isNotEmpty() && !isPolicyAccepted) {
                isLiveSession = true
                activity?.let {
                    showPoliciesModal(it, session, policiesData)
                }
            } else {
                checkValidCreditForLive(session)
            }
        }
    }

    override fun submitPolicy(policyString: String) {
        // Success of this post is delivered to renderOnPolicySuccess.
        bookingViewModel.postSessionPolicies(policyString)
    }

    override fun getPolicy(policyID: String) {
        // The site id falls back to an empty string when no recent site is stored.
        val siteID = prefs.getString(
            "recentSiteID",
            null
        ) ?: ""
        activity?.let {
            val intent = Intent(
                it,
                PolicyDetailsActivity::class.java
            )
            intent.putExtra("policyID", policyID)
            intent.putExtra("siteID", siteID)
            startActivity(intent)
            it.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }

    override fun autoRefresh() {
        // The flag makes isViewLoadingObserver block touches during this reload;
        // renderBlockHomeData resets it when data arrives.
        autoRefresh = true
        setUpCall()
    }

    companion object {
        const val TAG = "TrainingDayFragment"
        const val TITLE = "title"

        /**
         * Builds the fragment with its title in the arguments bundle, where onCreate reads it
         * back.
         */
        fun newInstance(title: String?): TrainingDayFragment {
            val fragment = TrainingDayFragment()
            val args = Bundle()
            args.putSerializable(TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getProgressBarPosition(position: Int) {
        // Kept so the next createUI passes the same position to the new BlockLiveAdapter.
        livePosition = position
    }

    /**
     * A null pair is ignored. Otherwise live sessions and pending policies replace the old ones
     * before blockSetUpCall loads articles, so upDateInfoList sees both when it runs.
     */
    private val renderBlockHomeData = Observer<Pair<HomeInfo, ArrayList<SessionInfo>>?> { info ->
        if (info != null) {
            autoRefresh = false
            binding.itemsSwipeToRefresh.isRefreshing = false
            liveSessions.clear()
            policiesData.clear()
            homeInfo = info.first
            liveSessions.addAll(info.second)
            homeInfo?.pendingPolicies?.let {
                policiesData.addAll(it)
            }
            blockSetUpCall()
        }
    }

    /**
     * After the policy post succeeds, the pending list is emptied and the join is retried. The
     * retry then skips the modal and goes to the credit check, unless the session is booked or
     * checked in.
     */
    private val renderOnPolicySuccess = Observer<String?> { info ->
        if (info != null) {
            policiesData.clear()
            isPolicyAccepted = true
            isLiveSession = false
            sessionInfo?.let {
                onJoinLiveClick(it)
            }
        }
    }

    /**
     * Receives the result of blockModuleViewModel.filterFeed started from onApplyFilters; the
     * filtered articles replace videoArticles before the screen is rebuilt.
     */
    private val renderFilterData =
        Observer<Pair<ArrayList<BlockArticleInfo>, HashMap<String, Any>>?> { info ->
            if (info != null) {
                videoArticles.clear()
                videoArticles.addAll(info.first)
                if (videoArticles.isEmpty() && infoList.isNotEmpty()) {
                    // A filtered result with no articles drops the last entry, which is the
                    // TrainingDay section whenever masterArticleList was non-empty when
                    // upDateInfoList ran; an already empty infoList is left as it is.
                    infoList.removeLast()
                }
                createUI()
            }
        }

    /**
     * Touch blocking follows the loading state only during an autoRefresh; ordinary loads and
     * pull-to-refresh leave the window touchable.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        when (it) {
            true -> {
                if (autoRefresh) {
                    activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                }
            }
            false -> {
                if (autoRefresh) {
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            }
        }
    }

    /**
     * Stops the refresh spinner on any error. errorType is used as an index into
     * NetworkErrorType.values(), so its value must follow the enum's declaration order.
     */
    private val onMessageErrorObserver = Observer<NetworkErrorInfo?> {
        LogEx.d(TAG, "error $it")
        it?.let {
            binding.itemsSwipeToRefresh.isRefreshing = false
            (activity as Activity).let { activity ->
                when (NetworkErrorType.values()[it.errorType]) {
                    NetworkErrorType.NoInternetMessage ->
                        Toast.makeText(
                            activity,
                            context?.resources?.getString(R.string.noInternetLongText) ?: "",
                            Toast.LENGTH_SHORT
                        ).show()
                    NetworkErrorType.LogicError ->
                        Toast.makeText(activity, it.msg, Toast.LENGTH_SHORT).show()
                    NetworkErrorType.NoResponse ->
                        Toast.makeText(activity, it.msg, Toast.LENGTH_SHORT).show()
                    // A server error opens the logout dialog instead of showing a toast.
                    NetworkErrorType.ServerError ->
                        MethodHelper.logoutDialog(activity)
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Picks a package whose sessionType contains the session's type and that has enough credits:
     * for a session needing 2 credits, packages with 1 and 3 remaining leave only the second. When
     * several qualify, one is chosen at random. No packages, no match or an empty session type all
     * end here with no message.
     */
    private fun checkValidCreditForLive(sessionInfo: SessionInfo) {
        val creditsRequired = sessionInfo.creditsRequired
        val sessionTypeName = sessionInfo.sessionType
        if (sessionTypeName.isNotEmpty()) {
            val allPackages = homeInfo?.activePackages ?: ArrayList()
            if (allPackages.isNotEmpty()) {
                val list =
                    allPackages.filter { it.sessionType.contains(sessionTypeName) && it.creditsRemaining >= creditsRequired }
                if (list.isNotEmpty()) {
                    val activePackage = if (list.size == 1) {
                        list[0]
                    } else {
                        list[Random.nextInt(list.size)]
                    }
                    checkingPackageAgreement(sessionInfo.zoomJoinURL, sessionInfo, activePackage)
                }
            }
        }
    }

    private fun checkingPackageAgreement(
        url: String,
        sessionInfo: SessionInfo,
        activePackage: ActivePackages
    ) {
        // An accepted agreement goes straight to the player with the package's subscription id.
        // Otherwise the agreement screen opens in block-live-session mode with the package, url
        // and session passed as JSON.
        if (activePackage.packageAgreementAccepted) {
            activity?.let {
                val intent = Intent(it, VideoPlayerActivity::class.java)
                intent.putExtra("playerUrl", url)
                intent.putExtra("sessionInfo", Gson().toJson(sessionInfo))
                intent.putExtra("packageSubscriptionID", activePackage.packageSubscriptionID)
                intent.putExtra("videoSource", VideoSource.IsBlockLiveSession.ordinal)
                startActivity(intent)
                it.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        } else {
            val siteId = prefs.getString("recentSiteID", null) ?: ""
            // The active package is converted into the valid-credit form whose ids and JSON are
            // given to the agreement screen.
            val validPackages = MethodHelper.convertActivePackagesToValidCredit(activePackage)
            activity?.let {
                val screenMode = PackageAgreementMode.BlockLiveSession.ordinal
                val intent = Intent(it, PkgAgreementActivity::class.java)
                intent.putExtra("packageID", validPackages.packageID)
                intent.putExtra("packageSubscriptionID", validPackages.packageSubscriptionID)
                intent.putExtra("siteID", siteId)
                intent.putExtra("pkgScreenMode", screenMode)
                intent.putExtra("packageValidCredit", Gson().toJson(validPackages))
                intent.putExtra("playerUrl", url)
                intent.putExtra("sessionInfo", Gson().toJson(sessionInfo))
                startActivity(intent)
                it.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }

    private fun showPoliciesModal(
        mContext: FragmentActivity,
        sessionInfo: SessionInfo,
        policesList: ArrayList<SessionDetailPolicy>
    ) {
        // The session's fields are copied into the shapes the bottom sheet takes, with empty
        // strings where SessionInfo has no matching value; this fragment is passed as the last
        // argument.
        val privateSessionTypeInfo = PrivateSessionTypeInfo(
            sessionInfo.sessionID,
            sessionInfo.sessionName,
            "",
            "",
            sessionInfo.duration,
            sessionInfo.casualRate,
            sessionInfo.creditsRequired,
            sessionInfo.paymentRequired,
            sessionInfo.sessionTypeID,
            "",
            sessionInfo.roomName
        )
        val instructorInfo = InstructorInfo("", "", sessionInfo.instructor)
        val availablePrivateSessionAdapter = PrivateSessionBottomSheetsDialogFragment.newInstance(
            0,
            privateSessionTypeInfo,
            instructorInfo,
            sessionInfo.digitalSessionDate,
            sessionInfo.digitalStartTime,
            policesList,
            ArrayList(),
            this
        )
        availablePrivateSessionAdapter.show(mContext.supportFragmentManager, availablePrivateSessionAdapter.tag)
    }

    /**
     * Runs when the host shows this fragment again. The header and the host's filter UI are
     * refreshed from the stored filter map and choice, and the filter button follows whether any
     * articles exist.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            setDataOfUserLayout()
            blockFilterHashMapListener?.onSetBlockFilterHashMap(
                filtersMap,
                userSelectedFilters,
                BlockFeature.Training.value
            )
            if (masterArticleList.isNotEmpty()) {
                blockFilterHashMapListener?.isShowFilterButton(true)
            } else {
                blockFilterHashMapListener?.isShowFilterButton(false)
            }
            // reloadTrainingDay is a one-shot flag: it is reset before the reload so that a later
            // show does not reload again.
            val isReload = prefs.getBoolean("reloadTrainingDay", false)
            if (isReload) {
                PreferenceHelper.set(prefs, "reloadTrainingDay", false)
                // The view model may not exist yet if the view was never created, so it is made
                // here before getBlockHome is called.
                if (!::blockHomeViewModel.isInitialized) {
                    activity?.let {
                        blockHomeViewModel =
                            ViewModelProvider(
                                this,
                                MyViewModelFactory(it.application)
                            )[BlockHomeViewModel::class.java]
                    }
                }
                blockHomeViewModel.getBlockHome()
            }
        }
    }

    /**
     * Applies the host's filter choice to the sections in infoList and to videoArticles. Bookmark
     * filtering waits on the inherited getContentList and needs a connection, while other filters
     * run at once. Training-library filtering is handed to blockModuleViewModel.filterFeed and
     * comes back through renderFilterData; without it the screen is drawn immediately.
     */
    fun onApplyFilters(filters: HashMap<String, Any>) {
        if (filters.isNotEmpty()) {
            userSelectedFilters.clear()
            userSelectedFilters.putAll(filters)
            isFilter = true
            videoArticles.clear()
            videoArticles.addAll(masterArticleList)
            // Each flag counts only when its key maps to a Boolean true; a missing or non-Boolean
            // value means false.
            val isBookMarksFilter = filters[BlockFilterType.BookMarks.value] as? Boolean ?: false
            val isLiveFilter = filters[ExerciseType.Live.value] as? Boolean ?: false
            val isTrainingLibraryFilter =
                filters[ExerciseType.TrainingLibrary.value] as? Boolean ?: false
            if (isBookMarksFilter) {
                if (MethodHelper.isConnectingToInternet()) {
                    binding.progressBar.visibility = View.VISIBLE
                    activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                    binding.recyclerViewBlockHome.visibility = View.GONE
                    getContentList(ContentStatus.Added.value) { contentListInfo ->
                        val contentAddedList: ArrayList<ContentAddedInfo> =
                            contentListInfo.contentAdded ?: ArrayList()
                        videoArticles.clear()
                        contentAddedList.forEach {
                            val currentArticle = masterArticleList.filter { list -> list.entryID == it.contentID }
                            if (currentArticle.isNotEmpty()) {
                                videoArticles.add(currentArticle[0])
                            }
                        }
                        // Without the live filter, the live section is removed: [Live, Training]
                        // loses its first entry and a lone Live entry is cleared. With it, the
                        // sections are rebuilt from the data.
                        if (!isLiveFilter) {
                            if (infoList.size == 2) {
                                infoList.removeFirst()
                            }
                            if (infoList.size == 1) {
                                if (infoList[0] == BlockHomeViews.LiveSession.ordinal) infoList.clear()
                            }
                        } else {
                            infoList.clear()
                            upDateInfoList()
                        }

                        // Without the training-library filter, the last entry is removed, which is
                        // the training section only when articles exist; a live-only filter on
                        // [Live, Training] leaves [Live]. With the filter, the training section is
                        // restored when articles exist and filtering continues in the view model.
                        if (!isTrainingLibraryFilter) {
                            if (infoList.isNotEmpty()) {
                                infoList.removeLast()
                            }
                            createUI()
                        } else {
                            if (masterArticleList.isNotEmpty() && !infoList.contains(
                                    BlockHomeViews.TrainingDay.ordinal
                                )
                            ) infoList.add(BlockHomeViews.TrainingDay.ordinal)
                            blockModuleViewModel.filterFeed(
                                filters,
                                videoArticles,
                                BlockFeature.Training.value
                            )
                        }
                        binding.progressBar.visibility = View.GONE
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        // The list stays hidden only when no section is left; with the
                        // training-library filter, renderFilterData redraws it later.
                        if (infoList.isEmpty()) {
                            binding.recyclerViewBlockHome.visibility = View.GONE
                        } else {
                            binding.recyclerViewBlockHome.visibility = View.VISIBLE
                        }
                    }
                } else {
                    activity?.let {
                        Toast.makeText(it, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // Same section trimming as the bookmark branch, but on the whole article list and
                // without waiting for the network.
                videoArticles.clear()
                videoArticles.addAll(masterArticleList)
                if (!isLiveFilter) {
                    if (infoList.size == 2) {
                        infoList.removeFirst()
                    }
                    if (infoList.size == 1) {
                        if (infoList[0] == BlockHomeViews.LiveSession.ordinal) infoList.clear()
                    }
                } else {
                    infoList.clear()
                    upDateInfoList()
                }
                if (!isTrainingLibraryFilter) {
                    if (infoList.isNotEmpty()) {
                        infoList.removeLast()
                    }
                    createUI()
                } else {
                    if (masterArticleList.isNotEmpty() && !infoList.contains(
                            BlockHomeViews.TrainingDay.ordinal
                        )
                    ) infoList.add(BlockHomeViews.TrainingDay.ordinal)
                    blockModuleViewModel.filterFeed(filters, videoArticles, BlockFeature.Training.value)
                }
            }
        } else {
            // An empty filter map restores both sections and the full article list, not just the
            // first ten.
            userSelectedFilters.clear()
            userSelectedFilters.putAll(filters)
            infoList.clear()
            upDateInfoList()
            videoArticles.clear()
            videoArticles.addAll(masterArticleList)
            createUI()
        }
    }

    /**
     * Reads the profile image from preferences; the binding check lets this run from
     * onHiddenChanged or the result callback when the view may not exist yet.
     */
    private fun setDataOfUserLayout() {
        val pref = PreferenceHelper.defaultPrefs(OFSApplication.context)
        val firstName = pref.getString("firstName", null)
        val lastName = pref.getString("lastName", null)
        val profileImage = pref.getString("profileImage", null) ?: ""

        if (this::binding.isInitialized) {
            // A non-empty URL that is not the no_image path is loaded with the secondary colour as
            // placeholder; otherwise the bundled profile drawable is shown. The name text is
            // hidden in both cases.
            if (profileImage.isNotEmpty() && !profileImage.contains("/image/no_image.jpg")) {
                binding.userName.visibility = View.GONE
                binding.profileImageView.visibility = View.VISIBLE
                Glide.with(this).load(profileImage)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor)))
                    .into(binding.profileImageView)
            } else {
                binding.profileImageView.visibility = View.VISIBLE
                binding.userName.visibility = View.GONE
                Glide.with(this).load(R.drawable.ic_img_block_profile).into(binding.profileImageView)
            }
        }
    }
}
