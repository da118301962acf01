/*
 * Loads the home tab. getHome fetches the member's home blocks from the studio server via send,
 * while getCmsBlocks does all Contentful reads on one background thread and publishes with
 * postValue. The site name filters banners, milestones and challenges, and the stored tags decide
 * which articles are locked. Each content type is fetched separately, and a failed fetch gives an
 * empty list for that type only, so the other blocks are still published. Blocks are posted in a
 * fixed order: banners, content, milestones, then challenges.
 */
package com.solvilin.client.viewmodel.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.contentful.java.cda.CDAEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.contentful.ContentfulClient
import com.solvilin.client.contentful.showsAt
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.CategoryFeedInfo
import com.solvilin.client.data.response.ContentfulType
import com.solvilin.client.data.response.FeedInfo
import com.solvilin.client.data.response.HomeBannerInfo
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.MilestonesInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.send
import kotlin.concurrent.thread

/**
 * The home tab's data: the member's home blocks from the studio server, and the home banners,
 * milestones and challenges from the CMS (those for all locations or for the member's site), and
 * the CMS content by category.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    /**
     * The preferences object is taken once, at construction; its values are read at each call.
     */
    private val prefs = PreferenceHelper.defaultPrefs(application)

    private val homeData = MutableLiveData<HomeInfo>()
    val homeLiveData: LiveData<HomeInfo> = homeData

    private val homeBannersData = MutableLiveData<ArrayList<HomeBannerInfo>>()
    val homeBannersLiveData: LiveData<ArrayList<HomeBannerInfo>> = homeBannersData

    private val milestonesData = MutableLiveData<ArrayList<MilestonesInfo>>()
    val milestonesLiveData: LiveData<ArrayList<MilestonesInfo>> = milestonesData

    private val challengesData = MutableLiveData<ArrayList<BuyChallengesInfo>>()
    val challengesLiveData: LiveData<ArrayList<BuyChallengesInfo>> = challengesData

    /** The CMS content of each category (by its title) as the tiles of its row. */
    private val contentData = MutableLiveData<ArrayList<Pair<String, CategoryFeedInfo>>>()
    val contentLiveData: LiveData<ArrayList<Pair<String, CategoryFeedInfo>>> = contentData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    fun getHome() {
        // A null body is ignored, so observers keep the last home they received.
        getRepository.getHome(
            prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "",
            prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
        ).send(_isViewLoading, _onMessageError) { home -> home?.let { homeData.value = it } }
    }

    /** Banners, milestones and challenges come off the main thread; a CMS that can't be reached gives none. */
    fun getCmsBlocks() {
        val siteName = prefs.getString(PrefConstants.SITE_NAME, null) ?: ""
        // Each call starts a new thread, and results are published with postValue, because
        // setValue is not allowed off the main thread.
        thread {
            // If the client cannot be built, client is null; client!! then throws inside entries,
            // and every block is published empty.
            val client = runCatching { ContentfulClient.build(getApplication()) }.getOrNull()
            fun entries(type: String): List<CDAEntry> = runCatching {
                // Each item is cast to CDAEntry, and a failed cast lands in runCatching like any
                // other failure.
                client!!.fetch(CDAEntry::class.java).withContentType(type).all().items().map { it as CDAEntry }
            }.getOrDefault(emptyList())

            // A banner is kept only when showsAt accepts the site name for its locations.
            homeBannersData.postValue(ArrayList(entries("homeBanner").map { HomeBannerInfo(it) }.filter {
                it.locationsArray.showsAt(siteName)
            }))
            // A category's subcategories are tiles with their items, its items without one tiles of
            // their own; an item tagged for packages the member lacks is locked, as its subcategory.
            val tags: List<String> = Gson().fromJson(prefs.getString("tags", null) ?: "[]", object : TypeToken<ArrayList<String>>() {}.type)
            // An item without slugs is never locked; one with slugs is locked unless one of them
            // is in tags.
            fun locked(slugs: List<String>?) = !slugs.isNullOrEmpty() && slugs.none { it in tags }
            // Every ContentfulType is fetched, in enum order, and each article records its type's
            // value.
            val articles = ContentfulType.values().flatMap { type -> entries(type.value).map { ArticleInfo(it, it.id(), type.value) } }
                .onEach { it.isLocked = locked(it.slugArray); it.subCategory?.apply { isLocked = locked(tagsArray) } }
            // Articles without a category are dropped, and the rest are sorted by
            // categorySortOrder before being grouped. groupBy keeps first-seen order, so the rows
            // follow the lowest categorySortOrder of each category. Within a row, items are sorted
            // by sortOrder and grouped by subCategoryID. For example, A (no subcategory), B (s1)
            // and C (s1) give the tiles A and s1 holding [B, C], and s1 takes its subcategory from
            // its first item.
            contentData.postValue(ArrayList(articles.filter { it.category != null }.sortedBy { it.categorySortOrder }.groupBy { it.categoryName }
                .map { (title, items) ->
                    title to CategoryFeedInfo(ArrayList(items.sortedBy { it.sortOrder }.groupBy { it.subCategoryID }.flatMap { (subID, group) ->
                        if (subID.isEmpty()) group.map { FeedInfo(true, it) } else listOf(FeedInfo(false, null, subID, group[0].subCategory, ArrayList(group)))
                    }))
                }))
            // Milestones use an exclusion list instead of showsAt: one is hidden only when the
            // site name is in its excludedLocations, and a null list shows it everywhere.
            milestonesData.postValue(ArrayList(entries("milestones").map { MilestonesInfo(it) }.filter {
                !it.excludedLocations.orEmpty().contains(siteName)
            }))
            // Challenges are built with their entry id and the type "challenge", and are filtered
            // by site like the banners.
            challengesData.postValue(ArrayList(entries("challenge").map { BuyChallengesInfo(it, it.id(), "challenge") }.filter {
                it.locationsArray.showsAt(siteName)
            }))
        }
    }
}
