/*
 * Builds the account "more" screen: a header with the user's name, email and either a profile
 * photo or initials, a two-column grid of feature boxes, a column of navigation rows, and a
 * vertical list of promotional banners. onCreateView parses two JSON banner lists from the
 * arguments and then calls initComponents, which registers a local broadcast receiver, colours the
 * header, fills it from preferences, wires each row to an activity and builds the banner adapters.
 * setUpMoreBoxes derives the grid from a saved site-details JSON object. When the fragment is
 * shown again, onHiddenChanged rebuilds both the grid and the banners. profileImageReceiver
 * redraws the header on a "ProfileImage" broadcast until onDestroyView unregisters it.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.challenges.view.activity.MyChallengesActivity
import com.solvilin.client.data.response.MoreBannerInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.FragmentMoreBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getUserShortName
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.helpers.PreferenceHelper.defaultPrefs
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.view.activity.AboutUsActivity
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.activity.BillingInfoActivity
import com.solvilin.client.view.activity.HelpActivity
import com.solvilin.client.view.activity.LinkedAccountsActivity
import com.solvilin.client.view.activity.MyPackagesActivity
import com.solvilin.client.view.activity.SettingsActivity
import com.solvilin.client.view.activity.ViewProfileActivity
import com.solvilin.client.view.adapters.MoreAdapter
import com.solvilin.client.view.adapters.MoreBannerAdapter
import com.solvilin.client.view.adapters.MoreBannerSmallCarouselAdapter
import com.solvilin.client.view.callbacks.SwitchFragmentListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

class MoreFragment : Fragment() {
    /**
     * Single banners, rendered by one MoreBannerAdapter. Each parse in onCreateView or
     * onHiddenChanged replaces the whole list instead of appending to it.
     */
    private lateinit var moreBannersList: ArrayList<MoreBannerInfo>
    /**
     * Each inner list becomes its own carousel adapter in the banner RecyclerView, so the outer
     * size equals the number of carousels.
     */
    private lateinit var moreCarouselBannersList: ArrayList<ArrayList<MoreBannerInfo>>
    /**
     * Assigned in onCreateView. The receiver and onHiddenChanged write through it, so they expect
     * a view to exist already.
     */
    private lateinit var rootView: FragmentMoreBinding
    /**
     * Holds the host context cast in onAttach.
     */
    private var switchFragmentListener: SwitchFragmentListener? = null
    /**
     * Filled in onCreate from the TITLE argument that newInstance stores.
     */
    private var title: String? = null

    /**
     * Ignores the intent's extras. It rereads names and the image URL from preferences at the
     * moment of the broadcast and applies the same photo-or-initials rule as initComponents.
     */
    private val profileImageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // A broadcast that arrives while the fragment is detached does nothing, because
            // activity is null.
            activity?.let {
                val preferences = defaultPrefs(it)
                val firstName = preferences.get<String>("firstName") ?: ""
                val lastName = preferences.get<String>("lastName") ?: ""
                val profileImageURL = preferences.get<String>("profileImage") ?: ""
                // With an empty last name the text keeps a trailing space. For example, "Ana" and
                // "" give "Ana ".
                rootView.fullName.text = "$firstName $lastName"
                // The photo path needs a non-empty URL that does not contain
                // "/image/no_image.jpg". Any URL with that default-image path falls through to the
                // initials branch.
                if (!TextUtils.isEmpty(profileImageURL) && !profileImageURL.contains("/image/no_image.jpg")) {
                    rootView.profileImageView.visibility = View.VISIBLE
                    rootView.noProfileImageLayout.visibility = View.GONE
                    // While the image loads, a plain disc in the secondary brand colour is shown.
                    Glide.with(it)
                        .load(profileImageURL)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor)))
                        .into(rootView.profileImageView)
                } else {
                    rootView.profileImageView.visibility = View.GONE
                    rootView.noProfileImageLayout.visibility = View.VISIBLE
                    rootView.noProfileImageLayout.setCircleContainedDrawable(
                        Color.parseColor(ColorHelper.secondaryColor)
                    )
                    // The initials come from getUserShortName with the same first and last names
                    // used for the full name.
                    rootView.userName.text = getUserShortName(firstName, lastName)
                }
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SwitchFragmentListener. Otherwise this cast throws
        // ClassCastException during attach.
        switchFragmentListener = context as SwitchFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // newInstance stores the title with putSerializable, so it is read back the same way.
            // A null title stays null.
            title = it.getSerializable(TITLE) as String?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to its
        // container.
        rootView = FragmentMoreBinding.inflate(layoutInflater, container, false)
        // The lists are assigned only inside this block, and initComponents reads them right
        // after. newInstance always sets arguments, so fragments created through it take this
        // path.
        arguments?.let {

            moreBannersList = ArrayList()
            moreCarouselBannersList = ArrayList()

            // Anonymous TypeToken subclasses keep the generic element types that Gson needs and
            // that erasure would otherwise drop.
            val moreBannerListType = object : TypeToken<ArrayList<MoreBannerInfo>>() {}.type
            val carouselBannerListType = object : TypeToken<ArrayList<ArrayList<MoreBannerInfo>>>() {}.type

            // The argument holds a JSON array of banner objects. The carousel key below holds an
            // array of such arrays.
            moreBannersList = Gson().fromJson(
                it.getString("moreBannersListString"),
                moreBannerListType
            ) as ArrayList<MoreBannerInfo>

            moreCarouselBannersList = Gson().fromJson(
                it.getString("moreCarouselBannersListString"),
                carouselBannerListType
            ) as ArrayList<ArrayList<MoreBannerInfo>>
        }
        // Must run after the lists are parsed, because the banner section reads their sizes.
        initComponents(rootView)

        return rootView.root
    }

    override fun onDestroyView() {
        activity?.let {
            // Pairs with the registration in initComponents. Each created view registers once and
            // unregisters here, so receivers do not pile up across view recreation.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(profileImageReceiver)
        }
        super.onDestroyView()
    }

    /**
     * Order: register the receiver, theme the header, build the grid, fill the user header, apply
     * feature flags, wire the rows, apply the help flag, then build the banners.
     */
    private fun initComponents(rootView: FragmentMoreBinding) {
        activity?.let {
            // The receiver is registered each time a view is created, and unregistered in
            // onDestroyView.
            LocalBroadcastManager.getInstance(it).registerReceiver(
                profileImageReceiver,
                IntentFilter("ProfileImage")
            )
        }
        rootView.apply {
            toolbar.setBackgroundColor(
                Color.parseColor(
                    ColorHelper.primaryColor
                )
            )
            viewProfile.setTextColor(
                Color.parseColor(
                    ColorHelper.secondaryColor
                )
            )
            viewMoreArrow.setColorFilter(
                Color.parseColor(ColorHelper.secondaryColor), PorterDuff.Mode.SRC_ATOP
            )
            // A new view gets one decoration. With 30, each cell gets 15 on every side, so
            // neighbours sit 30 apart and the outer edges get 15.
            recyclerViewGrid.addItemDecoration(
                SpacesItemDecoration(
                    30
                )
            )
        }

        // The grid depends only on the site-details preference and resource flags, not on the user
        // fields read below.
        setUpMoreBoxes()

        //get user information
        val preferences = defaultPrefs(activity as Context)
        val firstName = preferences.get<String>("firstName") ?: ""
        val lastName = preferences.get<String>("lastName") ?: ""

        val userName = preferences.get<String>("email")

        val profileImageURL = preferences.get<String>("profileImage") ?: ""
        // The preference defaults to false. The layout is only ever switched to visible here;
        // otherwise it keeps the visibility it was inflated with.
        val isBookBuddyGiftCardEnabled = preferences["bookABuddy", false] ?: false

        if (isBookBuddyGiftCardEnabled) {
            rootView.bookBuddyLayout.visibility = View.VISIBLE
        }

        val siteID = preferences.get<String>("recentSiteID")

        // Same default-image rule as the receiver, but Glide is bound to the fragment instead of
        // the activity.
        if (!TextUtils.isEmpty(profileImageURL) && !profileImageURL.contains("/image/no_image.jpg")) {
            rootView.profileImageView.visibility = View.VISIBLE
            rootView.noProfileImageLayout.visibility = View.GONE
            Glide.with(this)
                .load(profileImageURL)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor)))
                .into(rootView.profileImageView)
        } else {
            rootView.profileImageView.visibility = View.GONE
            rootView.noProfileImageLayout.visibility = View.VISIBLE
            rootView.noProfileImageLayout.setCircleContainedDrawable(
                Color.parseColor(ColorHelper.secondaryColor)
            )
            rootView.userName.text = getUserShortName(firstName, lastName)
        }
        rootView.fullName.text = "$firstName $lastName"
        // Surrounding whitespace in the stored email is dropped. A missing email leaves the text
        // null.
        rootView.email.text = userName?.trim()

        // isChallenge is a per-build boolean resource. The row is only revealed, never hidden,
        // here.
        if (resources.getBoolean(R.bool.isChallenge)) {
            rootView.myChallengeLayout.visibility = View.VISIBLE
        }

        //hide billing information on etf app
        if (resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
            rootView.billingInformationLayout.visibility = View.GONE
        }



        // Each navigation row below starts a single activity and applies the
        // activity_in/activity_out transition pair.
        rootView.myPackagesLayout.setOnSingleClickListener {
            val intent = Intent(activity, MyPackagesActivity::class.java)
            startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }

        rootView.myChallengeLayout.setOnSingleClickListener {
            val intent = Intent(activity, MyChallengesActivity::class.java)
            startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }

        rootView.bookBuddyLayout.setOnSingleClickListener {
            val intent = Intent(activity, LinkedAccountsActivity::class.java)
            startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }


        rootView.billingInformationLayout.setOnSingleClickListener {
            val intent = Intent(activity, BillingInfoActivity::class.java)
            startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }

        rootView.viewProfileLayout.setOnSingleClickListener {
            val intent = Intent(activity, ViewProfileActivity::class.java)
            startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }

        rootView.aboutUsLayout.setOnSingleClickListener {
            val intent = Intent(activity, AboutUsActivity::class.java)
            startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }

        rootView.settingsLayout.setOnSingleClickListener {
            val intent = Intent(activity, SettingsActivity::class.java)
            startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }

        rootView.helpLayout.setOnSingleClickListener {
            val intent = Intent(activity, HelpActivity::class.java)
            startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }

        // The default of false hides help unless the flag was saved as true. A null result leaves
        // the current visibility untouched.
        val isHelpEnabled = preferences["helpEnabled", false]
        isHelpEnabled?.let {
            if (!it) {
                rootView.helpLayout.visibility = View.GONE
            } else {
                rootView.helpLayout.visibility = View.VISIBLE
            }
        }

        /*
        Banners list
         */
        //Check more banner section and carousel section
        if (moreBannersList.size != 0 || moreCarouselBannersList.size != 0) {
            // Child adapters are appended in this order: one MoreBannerAdapter for the single
            // banners, then one carousel adapter per inner list, in list order. For example, 2
            // banners and 3 carousels give 1 + 3 = 4 child adapters stacked vertically.
            rootView.recyclerMoreBanners.visibility = View.VISIBLE
             activity?.let {
                val concatAdapter = ConcatAdapter()
                if (moreBannersList.size > 0) {
                    // MoreBannerAdapter takes an Activity, hence the explicit cast of the
                    // FragmentActivity.
                    concatAdapter.addAdapter(
                        MoreBannerAdapter(
                            it as Activity,
                            moreBannersList
                        )
                    )
                }

                if (moreCarouselBannersList.size > 0) {
                    // Despite its name, the loop variable is one inner banner list, not an
                    // adapter.
                    for (smallCarouselAdapter in moreCarouselBannersList) {
                        concatAdapter.addAdapter(
                            MoreBannerSmallCarouselAdapter(
                                it,
                                smallCarouselAdapter
                            )
                        )
                    }

                }
                val linearLayoutManager = LinearLayoutManager(it)

                // A fresh layout manager, animator and ConcatAdapter replace whatever the
                // RecyclerView had before.
                rootView.recyclerMoreBanners.apply {
                    layoutManager = linearLayoutManager
                    itemAnimator = DefaultItemAnimator()
                    adapter = concatAdapter
                }
            }
        } else {
            rootView.recyclerMoreBanners.visibility = View.GONE
        }
    }

    /**
     * Runs on show and hide transactions, not on first creation. On show it rebuilds the grid and
     * banners from current preferences and the argument bundle, repeating the parse and assembly
     * done in onCreateView and initComponents.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            setUpMoreBoxes()
            // Reads the same two argument keys as onCreateView, so the banners match the bundle
            // contents at the time of showing.
            arguments?.let {

                moreBannersList = ArrayList()
                moreCarouselBannersList = ArrayList()

                val moreBannerListType = object : TypeToken<ArrayList<MoreBannerInfo>>() {}.type
                val carouselBannerListType = object : TypeToken<ArrayList<ArrayList<MoreBannerInfo>>>() {}.type

                moreBannersList = Gson().fromJson(
                    it.getString("moreBannersListString"),
                    moreBannerListType
                ) as ArrayList<MoreBannerInfo>

                moreCarouselBannersList = Gson().fromJson(
                    it.getString("moreCarouselBannersListString"),
                    carouselBannerListType
                ) as ArrayList<ArrayList<MoreBannerInfo>>
            }
            //Check more banner section and carousel section
            if (moreBannersList.size != 0 || moreCarouselBannersList.size != 0) {
                // The adapter assembly mirrors initComponents. A change to one copy needs the same
                // change in the other to keep both views consistent.
                rootView.recyclerMoreBanners.visibility = View.VISIBLE
                activity?.let {
                    val concatAdapter = ConcatAdapter()
                    if (moreBannersList.size > 0) {
                        concatAdapter.addAdapter(
                            MoreBannerAdapter(
                                it as Activity,
                                moreBannersList
                            )
                        )
                    }

                    if (moreCarouselBannersList.size > 0) {
                        for (smallCarouselAdapter in moreCarouselBannersList) {
                            concatAdapter.addAdapter(
                                MoreBannerSmallCarouselAdapter(
                                    it,
                                    smallCarouselAdapter
                                )
                            )
                        }
                    }
                    val linearLayoutManager = LinearLayoutManager(it)

                    this.rootView.recyclerMoreBanners.apply {
                        layoutManager = linearLayoutManager
                        itemAnimator = DefaultItemAnimator()
                        adapter = concatAdapter
                    }
                }
            } else {
                rootView.recyclerMoreBanners.visibility = View.GONE
            }

            LogEx.d(TAG, "more fragment shown")
        } else {
            LogEx.d(TAG, "more fragment hidden")
        }
    }

    /**
     * Turns boolean feature flags from the saved site details into an ordered list of box labels:
     * refer a friend, buy gift card, buy package, redeem gift card, then My List. Each label
     * appears at most once.
     */
    private fun setUpMoreBoxes() {
        val preferences = defaultPrefs(activity as Context)
        val siteData = preferences.get<String>("siteDetailsResponse")
        val siteInfoTypeToken = object : TypeToken<SiteDetailsInfo>() {}.type
        // Expects siteDetailsResponse to hold a JSON object that maps onto SiteDetailsInfo.
        val siteDetailsInfo = Gson().fromJson(siteData, siteInfoTypeToken) as SiteDetailsInfo
        val moreBoxesList = ArrayList<String?>()
        if (siteDetailsInfo.referFriend) {
            // Labels are fetched through the activity's resources, which is why the list holds
            // nullable strings.
            if (!moreBoxesList.contains(activity?.resources?.getString(R.string.boxReferAFriend))) {
                moreBoxesList.add(
                    activity?.resources?.getString(R.string.boxReferAFriend)
                )
            }
        }
        if (siteDetailsInfo.buyGiftCard) {
            if (!moreBoxesList.contains(
                    activity?.resources?.getString(R.string.btnBuyGiftCard)
                )
            ) {
                moreBoxesList.add(
                    activity?.resources?.getString(R.string.btnBuyGiftCard)
                )
            }
        }
        if (siteDetailsInfo.buyPackage) {
            if (!moreBoxesList.contains(
                    activity?.resources?.getString(R.string.boxBuyAPackage)
                )
            ) {
                moreBoxesList.add(
                    activity?.resources?.getString(R.string.boxBuyAPackage)
                )
            }
        }
        if (siteDetailsInfo.redeemGiftCard) {
            if (!moreBoxesList.contains(
                    activity?.resources?.getString(R.string.boxRedeemGiftCard)
                )
            ) {
                moreBoxesList.add(
                    activity?.resources?.getString(R.string.boxRedeemGiftCard)
                )
            }
        }

        // Where the app has CMS content, the member's saved items (My List) are a box too.
        if (resources.getBoolean(R.bool.isNewsFeedAvailable)) moreBoxesList.add(resources.getString(R.string.myListTitle))
        // EtfPod builds hide the grid whatever the flags say. Other builds hide it only when no
        // label was collected.
        if (moreBoxesList.size == 0 || resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
            rootView.recyclerViewGrid.visibility = View.GONE
        } else {
            rootView.recyclerViewGrid.visibility = View.VISIBLE
            activity?.let { it ->
                val moreAdapter =
                    MoreAdapter(it, moreBoxesList)
                // Two columns, filled row by row. For example, 5 labels give 3 rows, with the last
                // row holding one box.
                val gridLayoutManager = GridLayoutManager(it, 2, GridLayoutManager.VERTICAL, false)
                this.rootView.recyclerViewGrid.apply {
                    layoutManager = gridLayoutManager
                    adapter = moreAdapter
                }
            }
        }
    }

    companion object {
        const val TAG = "MoreFragment"
        private const val TITLE = "title"
        /**
         * Stores only the title. onCreateView and onHiddenChanged also read moreBannersListString
         * and moreCarouselBannersListString from this same bundle.
         */
        fun newInstance(title: String?): MoreFragment {
            val moreFragment = MoreFragment()
            val bundle = Bundle()
            bundle.putSerializable(TITLE, title)
            moreFragment.arguments = bundle
            return moreFragment
        }

    }

    /**
     * Gives every item the same inset on all four sides, so two neighbouring items together leave
     * the full space between them.
     */
    inner class SpacesItemDecoration(space: Int) : RecyclerView.ItemDecoration() {
        /**
         * Integer division drops the remainder. For example, 31 gives 15 per side and 30 between
         * neighbours.
         */
        private val halfSpace: Int = space / 2

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = halfSpace
            outRect.bottom = halfSpace
            outRect.left = halfSpace
            outRect.right = halfSpace
        }

    }
}
