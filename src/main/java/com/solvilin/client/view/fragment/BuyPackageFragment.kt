/*
 * Shows the packages a user can buy, as an intro-offer carousel with dot indicators, a stack of
 * banner lists and a list of packages grouped into category sections. onCreateView runs setupUI,
 * setClickEvents, setupViewModel and setUpCall in that order. setupUI reads the site and
 * navigation state from preferences and the options from the fragment arguments, and setUpCall
 * needs the view model that setupViewModel creates. Data returns through LiveData observers: the
 * banner observer stores banners and then requests packages, and the package observer renders
 * everything through showPackages. A site change reported by SiteChangeActivity, or a
 * "reloadPurchase" preference seen in onHiddenChanged, triggers a fresh request.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.BuyPackageBannerInfo
import com.solvilin.client.data.response.BuyPackageFilterInfo
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.PackageBannerInfo
import com.solvilin.client.databinding.FragmentBuyPackageBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper.defaultPrefs
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.BuyPackageActivity
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import com.solvilin.client.view.activity.NavigatePackageType
import com.solvilin.client.view.activity.SiteChangeActivity
import com.solvilin.client.view.adapters.BuyPackagesAdapter
import com.solvilin.client.view.adapters.BuyPackagesBannerAdapter
import com.solvilin.client.view.adapters.BuyPackagesSmallCarouselAdapter
import com.solvilin.client.view.adapters.BuyPkgIntroOfferAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.packages.BuyPackageViewModel

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import java.lang.reflect.Type

class BuyPackageFragment : Fragment() {
    /**
     * Holds the TITLE argument that newInstance stores with putSerializable and onCreate reads
     * back.
     */
    private var title: String? = null
    private lateinit var viewModel: BuyPackageViewModel
    private lateinit var binding: FragmentBuyPackageBinding
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    /**
     * Packages accumulated by showPackages with addAll and handed to the banner adapters; only
     * setupUI swaps it for a fresh empty list, so it otherwise grows with each render.
     */
    private var buyPackagesArray: ArrayList<BuyPackagesInfo> = arrayListOf()
    /**
     * Sent with every view model request; it stays empty when the "sessionTypeID" argument is
     * absent.
     */
    private var sessionTypeID: String = ""
    /**
     * Null until setupUI runs, then an empty list or the parsed "tagsArray" argument;
     * renderBuyPackage treats null, empty or an empty first tag as no tag filter.
     */
    private var tagsArray: ArrayList<String>? = null
    private lateinit var sectionAdapter: SectionedRecyclerViewAdapter
    private var siteName: String? = ""
    /**
     * Site count from preferences; a value of 1 keeps the location bar and its divider hidden.
     */
    private var siteCount: Int? = null
    /**
     * Compared against NavigatePackageType ordinals, not enum values, because preferences store
     * the ordinal as an Int.
     */
    private var parentBuyPackage = 0
    private var siteID: String = ""
    /**
     * Package name from a push notification, used by showPackages to open that package's detail
     * screen directly.
     */
    private var pkgName: String = ""
    /**
     * This list and the carousel groups below are created empty by setupUI, refilled in place by
     * renderBuyPackageBanner and drawn by showPackages.
     */
    private var buyPackagesBannersList: ArrayList<PackageBannerInfo>? = null
    private var packagesHomeCarouselGroupBanners: ArrayList<ArrayList<PackageBannerInfo>>? = null
    /**
     * Chooses the toolbar style and bottom navigation visibility; it defaults to WithOutTabs
     * unless the "buyPackageScreenType" argument overrides it.
     */
    private var buyPackageScreenType = BuyPackageScreenType.WithOutTabs.value
    /**
     * The value "fromChallenges" hides the location bar and makes setUpCall skip the news feed
     * choice.
     */
    private var screenType: String = ""
    private var challengeInfo: BuyChallengesInfo? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The title is read as Serializable because newInstance writes it with putSerializable
            // under the same TITLE key.
            title = it.getSerializable(TITLE) as String?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentBuyPackageBinding.inflate(layoutInflater, container, false)
        // The no-internet/no-data views are bound from this fragment's own root, so they are part
        // of the same layout and shown or hidden together with it.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        // Order matters: setUpCall uses the lateinit viewModel that setupViewModel assigns, and
        // setupUI must fill sessionTypeID, tagsArray and challengeInfo before the request is sent.
        setupUI()
        setClickEvents()
        setupViewModel()
        setUpCall()
        // setupUI hides the location bar only for push notifications, a single site or sessions,
        // so the challenges flow is hidden here whatever the parent type.
        if (screenType.equals("fromChallenges")) {
            binding.locationLayout.visibility = View.GONE
            binding.view1.visibility = View.GONE
        }
        return binding.root
    }

    /**
     * Reads state from preferences and arguments, resets the data lists and styles the header; it
     * runs again after a site change, so every field it sets is overwritten then.
     */
    private fun setupUI() {
        activity?.let { it ->
            val prefs = defaultPrefs(OFSApplication.context)
            // A missing preference falls back to 0, which then compares equal to whichever
            // NavigatePackageType has ordinal 0.
            parentBuyPackage = prefs.get<Int>("parentBuyPackage") ?: 0
            siteName = prefs.get<String>("siteName")
            siteCount = prefs.get<Int>("siteCount")
            siteID = prefs.get<String>("recentSiteID") ?: ""
            if (parentBuyPackage == NavigatePackageType.PushNotification.ordinal) {
                arguments?.getString("packageName")?.let {
                    // Encoded spaces are restored so the name can match package names exactly in
                    // showPackages, e.g. "Gold%20Pack" becomes "Gold Pack".
                    pkgName = it.replace("%20", " ")
                }

            }
            arguments?.getString("sessionTypeID")?.let {
                sessionTypeID = it
            }
            arguments?.getString("buyPackageScreenType")?.let {
                buyPackageScreenType = it
            }
            // Reset to an empty list first, so a missing argument leaves an empty filter instead
            // of null or a list from an earlier run.
            tagsArray = arrayListOf()
            arguments?.getString("tagsArray")?.let {
                val tagsType: Type = object : TypeToken<ArrayList<String>>() {}.type
                // The argument is a JSON array of strings, e.g. ["yoga","gym"], decoded through a
                // TypeToken so Gson keeps the element type.
                tagsArray = Gson().fromJson<ArrayList<String>>(it, tagsType) as ArrayList<String>
            }
            arguments?.getString("screenType")?.let {
                screenType = it
            }

            arguments?.getString("challengeInfo")?.let {
                val buyChallengesInfoType: Type = object : TypeToken<BuyChallengesInfo>() {}.type
                // An empty string is skipped, so challengeInfo keeps its previous value, which is
                // null on the first run.
                if (it.isNotEmpty()) {
                    challengeInfo = Gson().fromJson<BuyChallengesInfo>(it, buyChallengesInfoType) as BuyChallengesInfo
                }
            }

            binding.change.setTextColor(ColorHelper.secondaryColor.toColorInt())
            // Fresh lists drop anything collected before a reload, so banners and packages from
            // the previous site are not mixed in.
            buyPackagesArray = arrayListOf()
            buyPackagesBannersList = arrayListOf()
            packagesHomeCarouselGroupBanners = arrayListOf()
            binding.siteName.text = siteName
            // A push notification hides the location bar and the whole toolbar; a single site or a
            // session hides only the location bar; any other case leaves them to showPackages.
            if (parentBuyPackage == NavigatePackageType.PushNotification.ordinal) {
                binding.locationLayout.visibility = View.GONE
                binding.view1.visibility = View.GONE
                binding.toolbar.visibility = View.GONE
            } else if ((siteCount == 1) || (parentBuyPackage == NavigatePackageType.Session.ordinal)) {
                binding.locationLayout.visibility = View.GONE
                binding.view1.visibility = View.GONE
                binding.toolbar.visibility = View.VISIBLE
            }
            // In the tabbed host the parent is reset to Home so later screens do not keep a push
            // or session parent, the back button is hidden and the bottom navigation stays
            // visible.
            if (buyPackageScreenType == BuyPackageScreenType.WithTabs.value) {
                prefs.set("parentBuyPackage", NavigatePackageType.Home.ordinal)
                binding.backButton.visibility = View.GONE
                binding.buyPackageTitle.setTextColor(Color.WHITE)
                binding.toolbar.setBackgroundColor(ColorHelper.primaryColor.toColorInt())
                (it as AppCompatActivity).findViewById<BottomNavigationView>(R.id.bottomNavigation)?.visibility =
                    View.VISIBLE
            } else {
                // Outside the tabbed host the fragment acts as a standalone screen: back button
                // shown, grey title on a light toolbar and the bottom navigation hidden.
                binding.backButton.visibility = View.VISIBLE
                binding.buyPackageTitle.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.grey80
                    )
                )
                binding.toolbar.setBackgroundColor(
                    ContextCompat.getColor(
                        it, R.color.bgColor1
                    )
                )
                (it as AppCompatActivity).findViewById<BottomNavigationView>(R.id.bottomNavigation)?.visibility =
                    View.GONE
            }

        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the Activity Result API requires; it receives the result of SiteChangeActivity launched
     * from the change button.
     */
    private val buyPackageFragment =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = result.data
                    // The request code travels as an Intent extra; a result without data gives
                    // null, which falls into the else branch and is only logged.
                    val requestCode = intent?.getIntExtra(
                        "requestCode",
                        0
                    )
                    when (requestCode) {
                        // site was changed: reload this screen and flag the others for reload
                        2001 -> {
                            val prefs = defaultPrefs(OFSApplication.context)
                            // The other screens are flagged through preferences so they reload for
                            // the new site when next shown.
                            prefs.set("reloadMyBooking", true)
                            prefs.set("reloadExplore", true)
                            prefs.set("reloadHome", true)
                            // setupUI re-reads the new site from preferences and clears the lists,
                            // then setUpCall fetches that site's data.
                            setupUI()
                            setUpCall()
                        }

                        else -> {
                            LogEx.d(TAG, "else")
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while handling the result is only printed and the screen keeps its
                // current state.
                e.printStackTrace()
            }

        }

    private fun setClickEvents() {
        // Retry hides the error layout and repeats the same request that setUpCall would send at
        // startup.
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            setUpCall()
        }
        binding.change.setOnSingleClickListener {
            val obj = Intent(activity, SiteChangeActivity::class.java)
            // Launched through the registered launcher so the site change result reaches the 2001
            // branch above.
            buyPackageFragment.launch(obj)
            activity?.overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }
        binding.recyclerViewIntroOffer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast requires the intro offer list to use a LinearLayoutManager,
                    // otherwise it throws ClassCastException.
                    val layoutManager = binding.recyclerViewIntroOffer.layoutManager as LinearLayoutManager
                    // Once scrolling stops, the first visible offer becomes the highlighted dot;
                    // this returns RecyclerView.NO_POSITION (-1) when the list has no items, and
                    // then no dot is coloured.
                    val position = layoutManager.findFirstVisibleItemPosition()
                    changeScrollDots(position)

                }
            }
        })

        // The cast requires the host to be BuyPackageActivity; in the tabbed host the button is
        // hidden, so it cannot be pressed there.
        binding.backButton.setOnSingleClickListener {
            (activity as BuyPackageActivity).onBackPressed()
        }

    }

    /**
     * The view model is scoped to this fragment, but the observers use the activity as lifecycle
     * owner, so they stay active for as long as the activity does.
     */
    private fun setupViewModel() {
        activity?.let {
            viewModel = ViewModelProvider(
                this,
                MyViewModelFactory(it.application)
            ).get(BuyPackageViewModel::class.java)
            viewModel.apply {
                buyPackagesLiveData.observe(it, renderBuyPackage)
                buyPackagesBannerLiveData.observe(it, renderBuyPackageBanner)
                isViewLoading().observe(it, isViewLoadingObserver)
                onMessageError.observe(it, onMessageErrorObserver)
            }
        }
    }

    /**
     * The error layout is hidden first so a previous error does not cover new data.
     */
    private fun setUpCall() {
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
        if (screenType.equals("fromChallenges")) {
            viewModel.getBuyPackages(
                sessionTypeID, tagsArray, challengeInfo = challengeInfo
            )
        } else {
            activity?.let {
                // A boolean resource decides whether the news feed path or the plain package
                // request is used; the challenges branch above skips this choice.
                if (resources.getBoolean(R.bool.isNewsFeedAvailable)) {
                    viewModel.getFeeds(
                        it, sessionTypeID, tagsArray
                    )
                } else {
                    viewModel.getBuyPackages(
                        sessionTypeID, tagsArray, challengeInfo = challengeInfo
                    )
                }
            }
        }

    }

    /** UI Changes */
    private var introCount = 0
    /**
     * The banners are drawn first from the lists renderBuyPackageBanner stored, so their adapters
     * are built before this call's packages are appended to buyPackagesArray.
     */
    private fun showPackages(it: BuyPackageFilterInfo) {
        buyPackagesBannersList?.let { it1 ->
            packagesHomeCarouselGroupBanners?.let { it2 ->
                displayBuyPackagesBanners(
                    it1,
                    it2
                )
            }
        }

        activity?.let { mActivity ->
            buyPackagesArray.addAll(it.buyPackagesList)
            binding.nestedScrollView.visibility = View.VISIBLE
            // For a push notification, the first package whose name equals pkgName opens its
            // detail screen at once, with no transition; the list is still filled behind it for
            // when the user returns.
            if (parentBuyPackage == NavigatePackageType.PushNotification.ordinal) {
                val list = it.buyPackagesList.filter { it1 ->
                    it1.name == pkgName
                }
                if (list.isNotEmpty()) {
                    val packageID = list[0].packageID
                    val intent = Intent(
                        mActivity,
                        BuyPackageDetailActivity::class.java
                    )
                    intent.putExtra(
                        "packageID",
                        packageID
                    )
                    intent.putExtra(
                        "siteID",
                        siteID
                    )
                    startActivity(intent)
                    mActivity.overridePendingTransition(0, 0)
                } else {
                    // When no package matches, the screen falls back to the normal header, with
                    // the location bar shown only when more than one site exists.
                    if (siteCount == 1) {
                        binding.locationLayout.visibility = View.GONE
                        binding.view1.visibility = View.GONE
                    } else {
                        binding.locationLayout.visibility = View.VISIBLE
                        binding.view1.visibility = View.VISIBLE
                    }
                }
                binding.toolbar.visibility = View.VISIBLE
                populateIntroOfferData(it.introOfferList)
                populateBuyPackagesData(
                    it.buyPackagesList,
                    it.sectionsList
                )
            } else {
                if (siteCount == 1) {
                    binding.locationLayout.visibility = View.GONE
                    binding.view1.visibility = View.GONE
                } else {
                    binding.locationLayout.visibility = View.VISIBLE
                    binding.view1.visibility = View.VISIBLE
                }
                binding.toolbar.visibility = View.VISIBLE
                populateIntroOfferData(it.introOfferList)
                populateBuyPackagesData(it.buyPackagesList, it.sectionsList)
            }
        }
        // Applied last because both branches above may make the location bar visible again.
        if (screenType.equals("fromChallenges")) {
            binding.locationLayout.visibility = View.GONE
            binding.view1.visibility = View.GONE
        }
    }

    /**
     * Fills the shared error layout with the no-connection texts and shows the retry button.
     */
    private fun showNoInternetView() {
        binding.nestedScrollView.visibility = View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
        noInternetNoDataLayoutBinding.noInternetTitle.text =
            resources.getString(R.string.noConnection)
        noInternetNoDataLayoutBinding.noInternetDescription.text =
            resources.getString(R.string.noInternetLongText)
        noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.VISIBLE
        activity?.let {
            setSecondaryColorContainedButton(it, noInternetNoDataLayoutBinding.btnTryagain)
        }
        noInternetNoDataLayoutBinding.btnTryagain.text =
            resources.getString(R.string.btnTryAgain)
        noInternetNoDataLayoutBinding.btnTryagain.visibility = View.VISIBLE
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
    }

    /**
     * Reuses the shared error layout for an empty result and hides the retry button, since trying
     * again would give the same empty list.
     */
    private fun showNoDataView() {
        binding.nestedScrollView.visibility = View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        // Sizes are set in pixels through layoutParams, and showNoInternetView does not reset
        // them, so the logo keeps 400x400 afterwards.
        noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 400
        noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = 400
        noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.nodata_package)
        noInternetNoDataLayoutBinding.noInternetTitle.text =
            resources.getString(R.string.noPackagesAvailable)
        noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
        noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
    }

    /**
     * Each offer adds a group of three dot views: one introdots and two emptydots; only the first
     * group's introdots is tinted, e.g. 3 offers give 9 views with the first one coloured.
     */
    private fun populateIntroOfferData(
        introOfferList: ArrayList<BuyPackagesInfo>
    ) {
        activity?.let {
            if (introOfferList.size > 0) {
                introCount = introOfferList.size
                binding.recyclerViewIntroOffer.visibility = View.VISIBLE
                binding.introOfferCountDots.visibility = View.VISIBLE
                val mAdapter = BuyPkgIntroOfferAdapter(
                    it, introOfferList
                )
                binding.recyclerViewIntroOffer.adapter = mAdapter
                // A single offer needs no indicator, so the dot row is hidden.
                if (introOfferList.size > 1) {
                    binding.introOfferCountDots.removeAllViews()
                    for (i in introOfferList.indices) {
                        val dotsButton1 = ImageView(it)
                        dotsButton1.background = ContextCompat.getDrawable(
                            it, R.drawable.introdots
                        )
                        if (i == 0) {
                            setColorDots(dotsButton1)
                        }
                        binding.introOfferCountDots.addView(dotsButton1)
                        val dotsButton2 = ImageView(it)
                        dotsButton2.background = ContextCompat.getDrawable(
                            it, R.drawable.emptydots
                        )
                        binding.introOfferCountDots.addView(dotsButton2)
                        val dotsButton3 = ImageView(it)
                        dotsButton3.background = ContextCompat.getDrawable(
                            it, R.drawable.emptydots
                        )
                        binding.introOfferCountDots.addView(dotsButton3)
                    }
                } else {
                    binding.introOfferCountDots.visibility = View.GONE
                }
            } else {
                binding.recyclerViewIntroOffer.visibility = View.GONE
                binding.introOfferCountDots.visibility = View.GONE
            }
        }
    }

    private fun setColorDots(dotsButton: ImageView) {
        // mutate() gives this view its own drawable, so tinting it does not change other views
        // that load the same resource; the cast requires introdots to be a GradientDrawable.
        val unwrappedDrawable = dotsButton.background.mutate() as GradientDrawable
        unwrappedDrawable.setColor(ColorHelper.primaryColor.toColorInt())
        dotsButton.background = unwrappedDrawable
    }

    /**
     * Rebuilds every dot group and tints only the introdots of the group at index position, e.g.
     * introCount 3 and position 1 colours only the middle group's first dot.
     */
    private fun changeScrollDots(position: Int) {
        activity?.let {
            binding.introOfferCountDots.removeAllViews()
            for (i in 0 until introCount) {
                // Both branches give the same result: the group whose index equals position is
                // tinted and every other group is plain.
                if (position == 0) {
                    if (position == i) {
                        val dotsButton1 = ImageView(it)
                        dotsButton1.background = ContextCompat.getDrawable(
                            it, R.drawable.introdots
                        )
                        setColorDots(dotsButton1)
                        binding.introOfferCountDots.addView(dotsButton1)
                        val dotsButton2 = ImageView(it)
                        dotsButton2.background = ContextCompat.getDrawable(
                            it, R.drawable.emptydots
                        )
                        binding.introOfferCountDots.addView(dotsButton2)

                        val dotsButton3 = ImageView(it)
                        dotsButton3.background = ContextCompat.getDrawable(
                            it, R.drawable.emptydots
                        )
                        binding.introOfferCountDots.addView(dotsButton3)
                    } else {
                        val dotsButton1 = ImageView(it)
                        dotsButton1.background = ContextCompat.getDrawable(
                            it, R.drawable.introdots
                        )
                        binding.introOfferCountDots.addView(dotsButton1)

                        val dotsButton2 = ImageView(it)
                        dotsButton2.background = ContextCompat.getDrawable(
                            it, R.drawable.emptydots
                        )
                        binding.introOfferCountDots.addView(dotsButton2)

                        val dotsButton3 = ImageView(it)
                        dotsButton3.background = ContextCompat.getDrawable(
                            it, R.drawable.emptydots
                        )
                        binding.introOfferCountDots.addView(dotsButton3)

                    }
                } else {
                    if (i == position) {
                        val dotsButton1 = ImageView(it)
                        dotsButton1.background = ContextCompat.getDrawable(
                            it, R.drawable.introdots
                        )
                        setColorDots(dotsButton1)
                        binding.introOfferCountDots.addView(dotsButton1)

                        val dotsButton2 = ImageView(it)
                        dotsButton2.background = ContextCompat.getDrawable(
                            it, R.drawable.emptydots
                        )
                        binding.introOfferCountDots.addView(dotsButton2)

                        val dotsButton3 = ImageView(it)
                        dotsButton3.background = ContextCompat.getDrawable(
                            it, R.drawable.emptydots
                        )
                        binding.introOfferCountDots.addView(dotsButton3)

                    } else {
                        val dotsButton1 = ImageView(it)
                        dotsButton1.background = ContextCompat.getDrawable(
                            it, R.drawable.introdots
                        )
                        binding.introOfferCountDots.addView(dotsButton1)

                        val dotsButton2 = ImageView(it)
                        dotsButton2.background = ContextCompat.getDrawable(
                            it, R.drawable.emptydots
                        )
                        binding.introOfferCountDots.addView(dotsButton2)

                        val dotsButton3 = ImageView(it)
                        dotsButton3.background = ContextCompat.getDrawable(
                            it, R.drawable.emptydots
                        )
                        binding.introOfferCountDots.addView(dotsButton3)

                    }
                }

            }
        }
    }

    /**
     * A new sectioned adapter is built on each call, with one section per name in sectionsList in
     * that order, holding the packages whose category equals the name ignoring case.
     */
    private fun populateBuyPackagesData(
        buyPackagesList: ArrayList<BuyPackagesInfo>,
        sectionsList: ArrayList<String>
    ) {
        activity?.let { mActivity ->
            sectionAdapter = SectionedRecyclerViewAdapter()
            sectionsList.forEach { section ->
                val buyPackagesInfoList = buyPackagesList.filter {
                    it.category.equals(
                        section,
                        ignoreCase = true
                    )
                } as ArrayList<BuyPackagesInfo>
                // Empty sections are skipped; packages whose category matches no name in
                // sectionsList are not shown at all.
                if (buyPackagesInfoList.size > 0) {
                    sectionAdapter.addSection(
                        BuyPackagesAdapter(
                            mActivity,
                            section,
                            buyPackagesInfoList,
                            screenType, challengeInfo
                        )
                    )
                }
            }
            binding.recyclerViewBuyPackages.layoutManager = LinearLayoutManager(mActivity)
            binding.recyclerViewBuyPackages.itemAnimator = DefaultItemAnimator()
            binding.recyclerViewBuyPackages.adapter = sectionAdapter
        }
    }

    /**
     * Hides the banner list when both inputs are empty; otherwise concatenates the main banner
     * adapter, when present, with one carousel adapter per group in their list order.
     */
    private fun displayBuyPackagesBanners(
        buyPackagesBannersList: ArrayList<PackageBannerInfo>,
        packagesHomeCarouselGroupBanners: ArrayList<ArrayList<PackageBannerInfo>>
    ) {
        activity?.let { mActivity ->
            when {
                (buyPackagesBannersList.isEmpty()) && (packagesHomeCarouselGroupBanners.isEmpty()) -> {
                    binding.recyclerViewBuyPackagesBanners.visibility = View.GONE
                }

                else -> {
                    binding.recyclerViewBuyPackagesBanners.visibility = View.VISIBLE
                    val mAdapter = ConcatAdapter()

                    if (buyPackagesBannersList.isNotEmpty()) {
                        val mBuyPackageBannerAdapter = BuyPackagesBannerAdapter(
                            mActivity, buyPackagesBannersList, buyPackagesArray
                        )
                        mAdapter.addAdapter(mBuyPackageBannerAdapter)
                    }

                    if (packagesHomeCarouselGroupBanners.isNotEmpty()) {
                        packagesHomeCarouselGroupBanners.forEach { carouselBanners ->
                            val adapter = BuyPackagesSmallCarouselAdapter(
                                mActivity, carouselBanners, buyPackagesArray
                            )
                            mAdapter.addAdapter(adapter)
                        }
                    }
                    binding.recyclerViewBuyPackagesBanners.layoutManager =
                        LinearLayoutManager(mActivity)
                    binding.recyclerViewBuyPackagesBanners.itemAnimator = DefaultItemAnimator()
                    binding.recyclerViewBuyPackagesBanners.adapter = mAdapter
                }
            }
        }
    }

    /** Observers */
    private val renderBuyPackage = Observer<BuyPackageFilterInfo> {
        // With no tag or challenge package filter, every result is shown even if empty; with a
        // filter, empty sections and offers give the no-data view, e.g. tags ["yoga"] with no
        // matching sections or offers.
        LogEx.d(TAG, "Buy Package Filter Info $it")
        it?.let {
            if (tagsArray.isNullOrEmpty() || tagsArray!![0].isEmpty()) {
                // The challenge filter counts as absent when packageName is null or empty or its
                // first entry is empty.
                if (challengeInfo?.packageName.isNullOrEmpty() || challengeInfo?.packageName!![0].isEmpty()) {
                    showPackages(it)
                } else {
                    if (it.sectionsList.isEmpty() && it.introOfferList.isEmpty()) {
                        // The dots are removed here because showNoDataView does not touch the
                        // intro offer row.
                        binding.introOfferCountDots.removeAllViews()
                        showNoDataView()
                    } else {
                        showPackages(it)
                    }
                }

            } else {
                if (it.sectionsList.isEmpty() && it.introOfferList.isEmpty()) {
                    binding.introOfferCountDots.removeAllViews()
                    showNoDataView()
                } else {
                    showPackages(it)
                }
            }
        }

    }

    private val renderBuyPackageBanner = Observer<BuyPackageBannerInfo> {
        LogEx.d(TAG, "Buy Package Banner Data $it")
        // The lists are changed in place, so the references held in the fields remain valid for
        // showPackages.
        it?.let {
            buyPackagesBannersList?.let { packageBanners ->
                packageBanners.clear()
                packageBanners.addAll(it.buyPackagesBannersList)
            }
            packagesHomeCarouselGroupBanners?.let { packageCarouselBanners ->
                packageCarouselBanners.clear()
                packageCarouselBanners.addAll(it.packagesHomeCarouselGroupBanners)
            }
            // Packages are requested only after the banners are stored, so the following
            // renderBuyPackage finds them ready to draw.
            viewModel.getBuyPackages(
                sessionTypeID, tagsArray
            )
        }
    }

    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        if (it) {
            // FLAG_NOT_TOUCHABLE blocks touches on the whole activity window while loading; it
            // stays set until a false value clears it.
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            binding.progressBar.visibility = View.VISIBLE
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            binding.progressBar.visibility = View.GONE
        }
    }

    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo> {
        LogEx.d(TAG, "error $it")
        activity?.let { mActivity ->
            when (NetworkResponseErrorType.values()[it.errorType]) {
                NetworkResponseErrorType.NoConnection -> {
                    showNoInternetView()
                }
                NetworkResponseErrorType.LogicalError -> {
                    // Logical errors only show a toast and leave the current content visible;
                    // types not listed below are ignored.
                    Toast.makeText(
                        mActivity, it.errorDescription, Toast.LENGTH_SHORT
                    ).show()
                }
                NetworkResponseErrorType.NoData -> {
                    showNoDataView()
                }
                NetworkResponseErrorType.LogOut -> {
                    MethodHelper.logoutDialog(mActivity, it.errorDescription)
                }
                else -> {}
            }
        }
    }

    /**
     * Called when a fragment transaction hides or shows this fragment, not on its first display,
     * so the toolbar style and data are refreshed here when it comes back.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            val prefs = defaultPrefs(OFSApplication.context)
            var reloadPurchase = prefs.get<Boolean>("reloadPurchase") ?: false
            // The styling is skipped when the view has not been created yet, since binding is
            // lateinit.
            if (this::binding.isInitialized) {
                binding.toolbar.title = ""
                activity?.let {
                    if (buyPackageScreenType == BuyPackageScreenType.WithTabs.value) {
                        prefs.set("parentBuyPackage", NavigatePackageType.Home.ordinal)
                        binding.backButton.visibility = View.GONE
                        binding.buyPackageTitle.setTextColor(Color.WHITE)
                        binding.toolbar.setBackgroundColor(ColorHelper.primaryColor.toColorInt())
                        (it as AppCompatActivity).findViewById<BottomNavigationView>(R.id.bottomNavigation)?.visibility =
                            View.VISIBLE
                    } else {
                        binding.backButton.visibility = View.VISIBLE
                        binding.buyPackageTitle.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.grey80
                            )
                        )
                        binding.toolbar.setBackgroundColor(
                            ContextCompat.getColor(
                                it, R.color.white
                            )
                        )
                        (it as AppCompatActivity).findViewById<BottomNavigationView>(R.id.bottomNavigation)?.visibility =
                            View.GONE
                    }
                }
            }
            if (reloadPurchase) {
                // The flag is cleared before reloading, so the request runs once per flag set by
                // another screen.
                prefs.set("reloadPurchase", false)
                // The view model may not exist yet if this runs before onCreateView; one created
                // here has no observers attached.
                if (!this::viewModel.isInitialized) {
                    activity?.let {
                        viewModel = ViewModelProvider(
                            this,
                            MyViewModelFactory(it.application)
                        ).get(BuyPackageViewModel::class.java)
                    }
                }
                viewModel.getBuyPackages(
                    sessionTypeID, tagsArray
                )
            }
            // Re-read on every show so a site changed from another screen is reflected in the
            // header.
            binding.siteName.text = prefs.get<String>("siteName")
            LogEx.d(TAG, "BuyPackageFragment shown")
        } else {
            LogEx.d(TAG, "BuyPackageFragment hidden")
        }
    }

    companion object {
        private const val TITLE = "title"

        /**
         * Only the title is stored; the other arguments setupUI reads are absent, so they keep
         * their default values.
         */
        fun newInstance(title: String) = BuyPackageFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TITLE, title)
            }
        }

        /**
         * Log tag used by every LogEx call in this fragment.
         */
        const val TAG = "BuyPackageFragment"
    }
}
