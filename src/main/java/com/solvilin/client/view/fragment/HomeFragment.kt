/*
 * Builds the home tab as one vertical list of blocks and rebuilds it whenever any piece of its
 * data arrives. Five live data streams each replace one field and call showBlocks. showBlocks
 * waits for homeInfo, then stacks a fresh ConcatAdapter of single-view blocks and list adapters in
 * a fixed order. getHome and getCmsBlocks are requested when the view is made; only getHome runs
 * again on try-again or when the tab is shown. Errors go to one observer, which shows the
 * no-internet layout, opens the logout dialog or shows a toast.
 */
package com.solvilin.client.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.challenges.view.activity.ChallengeDetailActivity
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.CategoryFeedInfo
import com.solvilin.client.data.response.ContentfulType
import com.solvilin.client.data.response.HomeBannerInfo
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.MilestonesInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.BuyChallengesRowBinding
import com.solvilin.client.databinding.ChallengesBlockBinding
import com.solvilin.client.databinding.ContentArticleRowBinding
import com.solvilin.client.databinding.FragmentHomeBinding
import com.solvilin.client.databinding.LayoutHomeBannerSmallCarouselBinding
import com.solvilin.client.databinding.MilestoneBlockBinding
import com.solvilin.client.databinding.StatsBlockBinding
import com.solvilin.client.databinding.WelcomeTopheaderBlockBinding
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BuyPackageActivity
import com.solvilin.client.view.activity.NavigatePackageType
import com.solvilin.client.view.activity.StatsActivity
import com.solvilin.client.view.adapters.HomeBannerSmallCarouselRowAdapter
import com.solvilin.client.view.adapters.MilestoneBlockAdapter
import com.solvilin.client.view.adapters.cms.CMSArticleHorizontalScrollAdapter
import com.solvilin.client.view.adapters.cms.CMSHomeContentTypeBlockAdapter
import com.solvilin.client.view.adapters.home.HomeAlertsAdapter
import com.solvilin.client.view.adapters.home.HomeAlertsViewType
import com.solvilin.client.view.adapters.home.HomeHeadlineBodyBannerAdapter
import com.solvilin.client.view.adapters.home.HomePackagesIntroAdapter
import com.solvilin.client.view.adapters.home.HomeRfrFrdBuyGiftCardAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.home.HomeViewModel

/**
 * The home tab: a greeting, then the member's alerts (failed payments, packages on hold, pending
 * agreements), the packages or intro-offer block, the refer/gift-card buttons, the stats, the CMS
 * challenges, banners (single ones, then one carousel per group), the milestones and the CMS content
 * (its library of content types and a row per category), top to bottom.
 */
class HomeFragment : Fragment() {

    private lateinit var binding: FragmentHomeBinding
    private lateinit var viewModel: HomeViewModel
    /**
     * Null until the first home reply; showBlocks sets no adapter before then.
     */
    private var homeInfo: HomeInfo? = null
    /**
     * The other data starts empty and is kept as it arrives, so pieces that come before homeInfo
     * are shown once it does.
     */
    private var banners = ArrayList<HomeBannerInfo>()
    private var milestones = ArrayList<MilestonesInfo>()
    private var content = ArrayList<Pair<String, CategoryFeedInfo>>()
    private var challenges = ArrayList<BuyChallengesInfo>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.recyclerViewHome.layoutManager = LinearLayoutManager(requireActivity())
        // Scoped to this fragment, so the data is kept for as long as the fragment lives, even
        // when its view is made again.
        viewModel = ViewModelProvider(this, MyViewModelFactory(requireActivity().application))[HomeViewModel::class.java]
        viewModel.homeLiveData.observe(viewLifecycleOwner) { homeInfo = it; showBlocks() }
        viewModel.homeBannersLiveData.observe(viewLifecycleOwner) { banners = it; showBlocks() }
        viewModel.milestonesLiveData.observe(viewLifecycleOwner) { milestones = it; showBlocks() }
        viewModel.contentLiveData.observe(viewLifecycleOwner) { content = it; showBlocks() }
        viewModel.challengesLiveData.observe(viewLifecycleOwner) { challenges = it; showBlocks() }
        viewModel.isViewLoading().observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.onMessageError.observe(viewLifecycleOwner, onMessageErrorObserver)
        // Try again asks for the home data only; the CMS blocks are not requested again.
        binding.noInternetNoDataLayout.btnTryagain.setOnSingleClickListener { viewModel.getHome() }
        viewModel.getHome()
        viewModel.getCmsBlocks()
        return binding.root
    }

    /** Coming back to the tab reloads the blocks, as payments or bookings may have changed them. */
    override fun onHiddenChanged(hidden: Boolean) {
        // Only the home reply is requested again, and its arrival rebuilds the whole list with the
        // other data already held.
        if (!hidden) viewModel.getHome()
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        // errorType is an ordinal of NetworkErrorType and must be in its range; both no-internet
        // kinds show the same full layout.
        when (NetworkErrorType.values()[it.errorType]) {
            NetworkErrorType.NoInternetMessage, NetworkErrorType.NoInternetLayout -> {
                binding.noInternetNoDataLayout.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                binding.noInternetNoDataLayout.noInternetTitle.text = resources.getString(R.string.noConnection)
                binding.noInternetNoDataLayout.noInternetDescription.text = resources.getString(R.string.noInternetLongText)
            }
            NetworkErrorType.ServerError -> MethodHelper.logoutDialog(activity)
            else -> Toast.makeText(requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showBlocks() {
        // Nothing is drawn until homeInfo exists, since several blocks read it.
        val home = homeInfo ?: return
        val activity = requireActivity()
        val prefs = PreferenceHelper.defaultPrefs(activity)
        // Any reply that reaches this point hides the error layout left by an earlier failure.
        binding.noInternetNoDataLayout.noInternetAndNoDataErrorLayout.visibility = View.GONE
        // A ConcatAdapter by default gives each child adapter its own view types, so a
        // BlockAdapter's view is never handed to another block; the blocks show in the order they
        // are added.
        val blocks = ConcatAdapter()

        blocks.addAdapter(BlockAdapter { parent ->
            WelcomeTopheaderBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                toolbarTitle.text = resources.getString(R.string.tabHome)
                accountHolderName.text = prefs.getString(PrefConstants.FIRST_NAME, null) ?: ""
                checkInLayout.visibility = View.GONE
            }.root
        })
        // Failed payments and pending agreements each add one alert row for the whole home reply,
        // while packages on hold add one row per package.
        if (!home.failedPayments.isNullOrEmpty()) {
            blocks.addAdapter(HomeAlertsAdapter(activity, HomeAlertsViewType.TYPE_FAILED_PAYMENT.ordinal).apply { submitList(listOf(home)) })
        }
        if (!home.disabledSitePackages.isNullOrEmpty()) {
            blocks.addAdapter(HomeAlertsAdapter(activity, HomeAlertsViewType.TYPE_PACKAGE_ON_HOLD.ordinal)
                .apply { submitList(home.disabledSitePackages!!.toList()) })
        }
        if (!home.pendingAgreement.isNullOrEmpty()) {
            blocks.addAdapter(HomeAlertsAdapter(activity, HomeAlertsViewType.TYPE_PENDING_AGREEMENT.ordinal).apply { submitList(listOf(home)) })
        }
        // Only these two package states add the intro-offer block.
        if (home.packages == "introOffer" || home.packages == "inactive") {
            blocks.addAdapter(HomePackagesIntroAdapter(activity).apply { submitList(listOf(home)) })
        }
        // The site details saved in preferences decide the refer and gift card block: it shows
        // when either option is on and is skipped when nothing is saved.
        prefs.getString(PrefConstants.SITE_DETAILS_RESPONSE, null)?.let { Gson().fromJson(it, SiteDetailsInfo::class.java) }
            ?.takeIf { it.referFriend || it.buyGiftCard }
            ?.let { site -> blocks.addAdapter(HomeRfrFrdBuyGiftCardAdapter(activity).apply { submitList(listOf(site)) }) }

        blocks.addAdapter(BlockAdapter { parent ->
            StatsBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                statsLifeTimeValue.text = home.statsLifetime.toString()
                statsLast30DaysValue.text = home.statsLast30.toString()
                statsWeeklyStreakValue.text = home.statsWeekly.toString()
                statsSeeMore.setOnSingleClickListener {
                    startActivity(Intent(activity, StatsActivity::class.java))
                    activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }.root
        })
        // Challenges show only where this build enables them and the list is not empty; each
        // challenge is its own one-row block in a horizontal ConcatAdapter.
        if (challenges.isNotEmpty() && resources.getBoolean(R.bool.isChallenge)) {
            blocks.addAdapter(BlockAdapter { parent ->
                ChallengesBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    challengesHeaderText.text = resources.getString(R.string.labelChallenges)
                    // The block's own progress bar is hidden, as the challenges have already
                    // arrived.
                    progressBar.visibility = View.GONE
                    pagerRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    pagerRecyclerView.adapter = ConcatAdapter(challenges.map { challenge ->
                        BlockAdapter { row ->
                            BuyChallengesRowBinding.inflate(LayoutInflater.from(row.context), row, false).apply {
                                challengeName.text = challenge.title
                                challengeDesc.text = challenge.description
                                buyChallengesMainLayout.setOnSingleClickListener { openChallenge(challenge) }
                            }.root
                        }
                    })
                }.root
            })
        }

        // Banners without a carousel group each show alone, in one list ahead of the carousels.
        val singleBanners = banners.filter { it.carouselGroup.isEmpty() }
        if (singleBanners.isNotEmpty()) {
            blocks.addAdapter(HomeHeadlineBodyBannerAdapter(activity, home, viewModel).apply { submitList(singleBanners) })
        }
        // groupBy keeps groups in the order they first appear, so banners in groups A, B, A give a
        // carousel of two banners for A and then one of one banner for B. Each carousel takes its
        // title, title visibility and banner type from its first banner.
        banners.filter { it.carouselGroup.isNotEmpty() }.groupBy { it.carouselGroup }.values.forEach { group ->
            blocks.addAdapter(BlockAdapter { parent ->
                LayoutHomeBannerSmallCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    textViewCarouselGroupTitle.text = group[0].carouselGroupTitle
                    textViewCarouselGroupTitle.visibility = if (group[0].displayTitle) View.VISIBLE else View.GONE
                    recyclerViewSmallCarousel.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    recyclerViewSmallCarousel.adapter =
                        HomeBannerSmallCarouselRowAdapter(activity, ArrayList(group), group[0].bannerType, home)
                }.root
            })
        }
        if (milestones.isNotEmpty()) {
            blocks.addAdapter(BlockAdapter { parent ->
                MilestoneBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    newsFeedSeeMore.visibility = View.GONE
                    rvMilestoneList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    rvMilestoneList.adapter = MilestoneBlockAdapter(activity, milestones, home.statsLifetime)
                }.root
            })
        }
        // Where the app has CMS content: the library of content types, then a row per category.
        if (resources.getBoolean(R.bool.isNewsFeedAvailable)) {
            // Reads a JSON list of strings saved in preferences; when the key is missing it parses
            // "[]" and gives an empty list.
            fun saved(key: String): ArrayList<String> = Gson().fromJson(prefs.getString(key, null) ?: "[]", object : TypeToken<ArrayList<String>>() {}.type)
            // The library block offers every ContentfulType value, along with the saved tags and
            // active package names.
            blocks.addAdapter(contentBlock(getString(R.string.tabLibrary),
                CMSHomeContentTypeBlockAdapter(activity, ContentfulType.values().map { it.value }, saved("tags"), saved("activePackageNames"))))
            // Each content pair adds a row titled by its first part, in the order the list holds
            // them.
            content.forEach { (title, feed) -> blocks.addAdapter(contentBlock(title, CMSArticleHorizontalScrollAdapter(activity, feed))) }
        }
        // Setting the new adapter replaces every block drawn before.
        binding.recyclerViewHome.adapter = blocks
    }

    /** A CMS block: its title over a row of [tiles]. */
    private fun contentBlock(title: String, tiles: RecyclerView.Adapter<*>) = BlockAdapter { parent ->
        ContentArticleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            categoryTitle.text = title
            // These rows carry only a title and tiles: the see-more, lock and purchase controls
            // are always hidden.
            listOf(newsFeedSeeMore, categoryLockLayout, btnPurchaseAccess).forEach { it.visibility = View.GONE }
            rvCategoriesList.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            rvCategoriesList.adapter = tiles
        }.root
    }

    /**
     * A challenge sold with packages opens the buy list of those packages (a paid checkout then
     * enrols the member); one without opens its detail by id, which enrols the member. Checkout
     * goes on from the buy flow's origin, home.
     */
    private fun openChallenge(challenge: BuyChallengesInfo) {
        // Home's ordinal is stored under parentBuyPackage before either screen starts, whichever
        // one opens.
        PreferenceHelper.set(PreferenceHelper.defaultPrefs(requireActivity()), "parentBuyPackage", NavigatePackageType.Home.ordinal)
        // An empty or missing packageName opens the detail by entryID; otherwise the whole
        // challenge goes to the buy list as JSON.
        startActivity(if (challenge.packageName.isNullOrEmpty())
            Intent(activity, ChallengeDetailActivity::class.java).putExtra("isActivateChallenge", true).putExtra("challengeId", challenge.entryID)
        else Intent(activity, BuyPackageActivity::class.java).putExtra("screenType", "fromChallenges").putExtra("challengeInfo", Gson().toJson(challenge)))
        requireActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /** One block of the home list whose view is made and filled once. */
    private class BlockAdapter(private val makeView: (ViewGroup) -> View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The view is made and filled in onCreateViewHolder from data the lambda captured, so
         * binding has nothing to do; a block never updates and changes only through a rebuilt
         * list.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(makeView(parent)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 1
    }
}
