/*
 * Loads a Block module from Contentful, turns its linked videos into BlockArticleInfo items and
 * posts them together with the filter options built from those same items. The filter screen later
 * hands filterFeed a map keyed by BlockFilterType values, which must hold the same value types
 * that filterOptions put there. The filtered list comes back on onDataFilterSourceLiveData
 * together with the filters used. Content lists come from the app's own server through sendContent
 * and Contentful fetches go through fetchContent, both reporting to the shared loading and error
 * LiveData.
 */
package com.solvilin.client.viewmodel.block

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.contentful.ContentfulClient
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.EquipmentInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.TrainingTypes
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.cms.fetchContent
import com.solvilin.client.viewmodel.cms.sendContent

/**
 * A Block module (a tab's videos, a Contentful entry whose "videos" field links them) with the
 * filter options its videos offer; the member's content lists; and the filtering of a module's
 * videos by the member's filter choice.
 */
class BlockModuleViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * Pairs the module's videos with the filter options for them, keyed by BlockFilterType values.
     */
    private val moduleData = MutableLiveData<Pair<ArrayList<BlockArticleInfo>, HashMap<String, Any>>>()
    val moduleLiveData: LiveData<Pair<ArrayList<BlockArticleInfo>, HashMap<String, Any>>> = moduleData

    private val myContentListData = MutableLiveData<ContentListInfo>()
    val myContentListLiveData: LiveData<ContentListInfo> = myContentListData

    /**
     * Pairs the videos left by filterFeed with the filter map that chose them, so the screen can
     * show which filters are applied.
     */
    private val onDataFilterSource = MutableLiveData<Pair<ArrayList<BlockArticleInfo>, HashMap<String, Any>>>()
    val onDataFilterSourceLiveData: LiveData<Pair<ArrayList<BlockArticleInfo>, HashMap<String, Any>>> = onDataFilterSource

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkContentErrorInfo>()
    val onMessageError: LiveData<NetworkContentErrorInfo> = _onMessageError

    fun getModule(activity: Activity, moduleId: String) {
        val client = ContentfulClient.build(activity)
        fetchContent(_isViewLoading, _onMessageError, "getFeeds", {
            // include(2) asks Contentful to resolve linked entries two levels deep, so the videos
            // and the entries they link arrive inside the module. A videos field that is missing
            // or not a list gives an empty list, and links that are not CDAEntry are dropped.
            val module = client.fetch(CDAEntry::class.java).include(2).one(moduleId)
            (module.getField<Any>("videos") as? List<*>).orEmpty().filterIsInstance<CDAEntry>()
                .mapTo(ArrayList()) { BlockArticleInfo(it) }
        }) { moduleData.value = Pair(it, filterOptions(it)) }
    }

    /** The member's content list for a status (a ContentStatus value). */
    fun getContentList(status: String) {
        val clientID = PreferenceHelper.defaultPrefs(getApplication()).getString(PrefConstants.CLIENT_ID, null) ?: ""
        getRepository.getContentList(clientID, status).sendContent(_isViewLoading, _onMessageError, "getContentList") {
            // A null reply becomes an empty ContentListInfo, so observers always get a value.
            myContentListData.value = it ?: ContentListInfo()
        }
    }

    /**
     * Keeps the videos that match every kind of choice made: one of the chosen coaches, athletes,
     * equipment and sports, not of a training type switched off, and youth sport when that is on.
     */
    @Suppress("UNCHECKED_CAST")
    fun filterFeed(filters: HashMap<String, Any>, articles: ArrayList<BlockArticleInfo>, fragType: String) {
        // Coaches and athletes are compared by entryID, equipment and sports by title. A key that
        // is missing or holds something other than a List leaves the value null, which, like an
        // empty list, puts no limit on that kind. The cast checks only that the value is a List,
        // not its elements.
        val coaches = (filters[BlockFilterType.Coaches.value] as? List<ArticleInstructorInfo>)?.map { it.entryID }
        val athletes = (filters[BlockFilterType.Athletes.value] as? List<ArticleInstructorInfo>)?.map { it.entryID }
        val equipment = (filters[BlockFilterType.Equipment.value] as? List<EquipmentInfo>)?.map { it.title }
        val sports = (filters[BlockFilterType.Sports.value] as? List<EquipmentInfo>)?.map { it.title }
        // Only training types whose status is false count. With Strength on and Cardio off,
        // offTypes is [Cardio] and a Cardio video is dropped. With no training types in the map,
        // no video is dropped this way.
        val offTypes = (filters[BlockFilterType.TrainingTypes.value] as? List<TrainingTypes>)
            ?.filter { !it.status }?.map { it.title }.orEmpty()
        val youthSport = filters[BlockFilterType.YouthSport.value] as? Boolean ?: false
        // Example: with coaches [c1] and youthSport true, a video coached by c1 and c2 is kept
        // only if it is also marked youth sport. A video with no coaches fails once any coach is
        // chosen.
        val filtered = articles.filterTo(ArrayList()) { article ->
            (coaches.isNullOrEmpty() || article.coaches.orEmpty().any { it.entryID in coaches }) &&
                (athletes.isNullOrEmpty() || article.athletes.orEmpty().any { it.entryID in athletes }) &&
                (equipment.isNullOrEmpty() || article.equipmentsList.orEmpty().any { it.title in equipment }) &&
                (sports.isNullOrEmpty() || article.sports.orEmpty().any { it.title in sports }) &&
                article.trainingType !in offTypes && (!youthSport || article.youthSport)
        }
        onDataFilterSource.value = Pair(filtered, filters)
    }

    /** The options the filter screen offers for these videos (each coach, piece of equipment ... once). */
    private fun filterOptions(articles: List<BlockArticleInfo>): HashMap<String, Any> = hashMapOf(
        BlockFilterType.Coaches.value to articles.flatMap { it.coaches.orEmpty() }.distinctBy { it.entryID }.toCollection(ArrayList()),
        BlockFilterType.Athletes.value to articles.flatMap { it.athletes.orEmpty() }.distinctBy { it.entryID }.toCollection(ArrayList()),
        BlockFilterType.Equipment.value to articles.flatMap { it.equipmentsList.orEmpty() }.distinctBy { it.title }.toCollection(ArrayList()),
        BlockFilterType.Sports.value to articles.flatMap { it.sports.orEmpty() }.distinctBy { it.title }.toCollection(ArrayList()),
        BlockFilterType.TrainingTypes.value to articles.map { it.trainingType }.filter { it.isNotEmpty() }.distinct()
            .mapTo(ArrayList()) { TrainingTypes(it) },
        BlockFilterType.YouthSport.value to articles.any { it.youthSport }
    )
}
