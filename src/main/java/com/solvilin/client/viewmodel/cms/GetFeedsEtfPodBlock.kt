/*
 * Builds a Contentful client from resource settings and passes it to getAllFeedsEtdPod, along with
 * every paging and filtering argument exactly as the caller supplied it. A new client is created
 * on each call, and the sandbox flag alone picks the credentials.
 */
package com.solvilin.client.viewmodel.cms

import android.app.Activity
import com.contentful.java.cda.CDAClient
import com.solvilin.client.contentful.buildClient
import com.solvilin.client.R

suspend fun CMSSubCategoryViewModel.getFeedsEtfPodBlock(activity: Activity, contentTypes: ArrayList<String>, tagsList: ArrayList<String>, activePackageNames: ArrayList<String>, skipValue: Int, subCategoryId: String) {
    val spaceId = activity.resources.getString(R.string.newsSpaceID)
    val previewToken = activity.resources.getString(R.string.newsPreviewToken)
    val token = activity.resources.getString(R.string.newsToken)
    val contentful = activity.resources.getString(R.string.newsEnvironmentID)
    val inSandbox = activity.resources.getBoolean(R.bool.cmsSandbox)

    // In sandbox mode the client uses the preview token and preview mode with no environment;
    // otherwise it uses the delivery token and the configured environment ID.
    if (inSandbox) {
        val client = CDAClient.builder()
            .setSpace(spaceId)
            .setToken(previewToken)
            .preview()
            .buildClient()
        // Both branches pass the same arguments, so only the client differs; skipValue is
        // forwarded as given.
        getAllFeedsEtdPod(
            activity,
            client,
            contentTypes,
            tagsList,
            activePackageNames,
            skipValue,
            subCategoryId
        )
    } else {
        val client = CDAClient.builder()
            .setSpace(spaceId)
            .setToken(token)
            .setEnvironment(contentful)
            .buildClient()
        getAllFeedsEtdPod(
            activity,
            client,
            contentTypes,
            tagsList,
            activePackageNames,
            skipValue,
            subCategoryId
        )
    }
}
