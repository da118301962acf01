/*
 * The three public factories differ only in the content type string they pass to openDetail, which
 * builds the tap lambda. That lambda reads the context from the adapter at tap time. It starts
 * either the buy screen or CMSDetailActivity, followed by the shared slide animation.
 */
package com.solvilin.client.view.adapters.cms

import android.content.Intent
import android.view.View
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.view.activity.BuyPackageActivity
import com.solvilin.client.view.activity.cms.CMSDetailActivity
import com.solvilin.client.view.activity.cms.MoreTitle
import com.solvilin.client.view.fragment.cms.ContentType
import java.io.Serializable

/** A "more" row's tap: the item's own detail (a locked one opens the packages to buy). */
private fun openDetail(item: ArticleInfo, adapter: MoreInVideoAdapter, contentType: String): (View) -> Unit = {
    val context = adapter.context
    val intent = if (item.isLocked) {
        // A locked item sends only its slugArray, under tagsArray. The cast to Serializable? lets
        // a null array through.
        Intent(context, BuyPackageActivity::class.java).putExtra("tagsArray", item.slugArray as Serializable?)
    } else {
        // fromScreen is MoreTitle.Videos for article, recipe and video rows alike; only
        // newsContentType tells them apart.
        Intent(context, CMSDetailActivity::class.java)
            .putExtra("newsFeedObj", item as Serializable)
            .putExtra("newsContentType", contentType)
            .putExtra("fromScreen", MoreTitle.Videos.value)
    }
    context.startActivity(intent)
    context.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
}

fun articleRowClickListener(item: ArticleInfo, adapter: MoreInVideoAdapter) = openDetail(item, adapter, ContentType.Article.value)

fun recipeRowClickListener(item: ArticleInfo, adapter: MoreInVideoAdapter) = openDetail(item, adapter, ContentType.Recipe.value)

fun videoRowClickListener(item: ArticleInfo, adapter: MoreInVideoAdapter) = openDetail(item, adapter, ContentType.Video.value)
