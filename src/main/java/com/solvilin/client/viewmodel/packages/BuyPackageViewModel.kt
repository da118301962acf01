/*
 * Builds the buy screen from two sources that publish to separate LiveData and can finish in
 * either order. getBuyPackages asks the repository for the packages on sale, then filters and
 * sorts them and splits them into intro offers, the rest and their categories. getFeeds reads
 * package banners from Contentful on a background thread and splits them into single banners and
 * carousel groups. Only the package request is handed the loading and error LiveData; a banner
 * failure just yields no banners.
 */
package com.solvilin.client.viewmodel.packages

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.contentful.ContentfulClient
import com.solvilin.client.contentful.showsAt
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.R
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.BuyPackageBannerInfo
import com.solvilin.client.data.response.BuyPackageFilterInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.PackageBannerInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.sendForResponse
import kotlin.concurrent.thread

/**
 * The packages on sale at the member's site, sorted for the buy screen, and the screen's banners
 * from the CMS.
 */
class BuyPackageViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    /**
     * The preferences object is obtained once, but each call reads the stored values afresh, so a
     * changed site id is picked up.
     */
    private val prefs = PreferenceHelper.defaultPrefs(application)

    private val buyPackagesData = MutableLiveData<BuyPackageFilterInfo>()
    val buyPackagesLiveData: LiveData<BuyPackageFilterInfo> = buyPackagesData

    private val buyPackagesBannerData = MutableLiveData<BuyPackageBannerInfo>()
    val buyPackagesBannerLiveData: LiveData<BuyPackageBannerInfo> = buyPackagesBannerData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    /**
     * Packages by sortOrder: intro offers apart, the rest with their categories as sections. With
     * [tagsArray] (other than "All") only packages of those categories are kept; with a challenge
     * naming packages, only those.
     */
    fun getBuyPackages(sessionTypeID: String, tagsArray: ArrayList<String>?, challengeInfo: BuyChallengesInfo? = null) {
        getRepository.getBuyPackages(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: "",
            sessionTypeID
        ).sendForResponse(_isViewLoading, _onMessageError) { list ->
            val tags = tagsArray.orEmpty().filter { it.isNotEmpty() }
            // Blank entries are dropped from both the tags and the challenge's package names, and
            // a list left empty turns its filter off.
            val names = challengeInfo?.packageName.orEmpty().filter { it.isNotEmpty() }
            // A package must pass both filters. Tags ["Yoga"] keep a package of category "yoga"
            // because case is ignored, while tags ["All", "Yoga"] keep every category. Names ["Ten
            // Pack"] keep only a package named exactly "Ten Pack".
            val packages = list.orEmpty().filter { pkg ->
                (tags.isEmpty() || tags.contains("All") || tags.any { it.equals(pkg.category, ignoreCase = true) }) &&
                        (names.isEmpty() || names.contains(pkg.name))
            }.sortedBy { it.sortOrder }
            // Each part keeps the sortOrder, because sortedBy is stable. Sections come only from
            // the non-intro packages, in first-seen order, so a category with only intro offers
            // gets no section. For example, sortOrders 1 Yoga, 2 intro Spin, 3 Pilates and 4 Yoga
            // give rest [1, 3, 4], intro [2] and sections [Yoga, Pilates].
            val (intro, rest) = packages.partition { it.introOffer }
            buyPackagesData.value = BuyPackageFilterInfo(
                ArrayList(rest), ArrayList(intro), ArrayList(rest.map { it.category }.distinct())
            )
        }
    }

    /**
     * The buy screen's banners for the member's site (or all sites) come off the main thread: the
     * single ones, and those of each carousel group. A CMS that can't be reached gives none.
     */
    fun getFeeds(activity: Activity, sessionTypeID: String, tagsArray: ArrayList<String>?) {
        // The site name is read before the thread starts; a missing name is passed to showsAt as
        // an empty string.
        val siteName = prefs.getString(PrefConstants.SITE_NAME, null) ?: ""
        thread {
            // Any throwable from building the client, the fetch or the mapping becomes an empty
            // banner list.
            val banners = runCatching {
                val client = ContentfulClient.build(activity)
                client.fetch(CDAEntry::class.java).withContentType("packageBanner").all().items()
                    .map { PackageBannerInfo(it as CDAEntry) }
                    .filter { it.locationsArray.showsAt(siteName) }
            }.getOrDefault(emptyList())
            // Banners with an empty carouselGroup stand alone. The others are grouped by that
            // value, with groups kept in the order their first banner appears.
            val (single, grouped) = banners.partition { it.carouselGroup.isEmpty() }
            // postValue is used here, not value, because this runs off the main thread.
            buyPackagesBannerData.postValue(
                BuyPackageBannerInfo(
                    ArrayList(single),
                    ArrayList(grouped.groupBy { it.carouselGroup }.values.map { ArrayList(it) })
                )
            )
        }
    }
}
