/*
 * Loads one sub-category's feed detail from Contentful and reports the outcome through the view
 * model's loading flag and its data or error fields. The client built here is stored in the
 * caller's Ref so it stays reachable after the call. The fetched value is narrowed by the saved
 * tag list and the active package names before it is published.
 */
package com.solvilin.client.viewmodel.cms

import android.app.Activity
import com.contentful.java.cda.CDAClient
import com.solvilin.client.contentful.buildClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun CMSSubCategoryViewModel.getFeedDetailBlock(activity: Activity, cdaClient: Ref.ObjectRef<CDAClient>, cmsActivePackageNames: ArrayList<String>, subCategoryID: String) = coroutineScope{
    val spaceId = activity.resources.getString(R.string.newsSpaceID)
    val previewToken = activity.resources.getString(R.string.newsPreviewToken)
    val token = activity.resources.getString(R.string.newsToken)
    val inSandbox = activity.resources.getBoolean(R.bool.cmsSandbox)
    val contentful = activity.resources.getString(R.string.newsEnvironmentID)
    // In sandbox mode the client uses the preview token and preview mode with no environment;
    // otherwise it uses the delivery token with the configured environment ID. Either way, it
    // replaces whatever the Ref held.
    cdaClient.element = if (inSandbox) {
        CDAClient.builder()
            .setSpace(spaceId)
            .setToken(previewToken)
            .preview()
            .buildClient()
    } else {
            CDAClient.builder()
                .setSpace(spaceId)
                .setToken(token)
                .setEnvironment(contentful)
                .buildClient()
    }
    // If the Ref holds null, the function returns before changing the loading flag or posting any
    // error.
    val client = cdaClient.element ?: return@coroutineScope
    try {

        // This is awaited at once, so the fetch only moves to the IO dispatcher and does not
        // overlap any other work here.
        val valueDeferred = async(Dispatchers.IO) {
            feedDetailValue(client, subCategoryID)
        }
        val feedDataValue = valueDeferred.await()

        // Saved tags are stored as a JSON array string
        var tagsList = ArrayList<String>()
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
        val tagsJson = prefs.get<String>("tags")
        val tagsType = object : TypeToken<ArrayList<String>>() {}.type
        // A missing or empty "tags" entry is not parsed and leaves tagsList empty.
        if (!tagsJson.isNullOrEmpty()) {
            tagsList = Gson().fromJson(tagsJson, tagsType) as ArrayList<String>
        }
        val filteredSubCategory = getFilteredSubCategory(feedDataValue, tagsList, cmsActivePackageNames)
        if (filteredSubCategory != null) {
            // Success: Update LiveData with fetched data
            _isViewLoading.postValue(false)
            _onDataSourceArticleDetail.value = filteredSubCategory
        } else {
            _isViewLoading.postValue(false)
            // A null filter result is shown as the NoDataLayout error with an empty message.
            _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoDataLayout.ordinal, "")
        }
    } catch (e: Exception) {
        // Handle errors
        var info = NetworkErrorInfo( NetworkErrorType.NoResponse.ordinal, e.toString())
        // Exceptions from the fetch, the JSON parse or the filter all end here: they are recorded
        // and surfaced as NoResponse carrying the exception text.
        FirebaseCrashlytics.getInstance().recordException(e)
        _isViewLoading.postValue(false)
        _onMessageError.value = info
    }
}
