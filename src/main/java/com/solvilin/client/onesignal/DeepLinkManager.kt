/*
 * Turns data maps into share-link strings and routes banner links to a screen. Both link builders
 * go through buildLink, which appends a path to the R.string.deepLink base and each map entry as a
 * query parameter. The caller receives the result through onLink, which runs synchronously.
 * handleContentfulDeepLink works the other way: it reads the host, path and query of a link to
 * choose between a content screen, the in-app web view, or an outside app.
 */
package com.solvilin.client.onesignal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.view.activity.BannerDetailActivity
import com.solvilin.client.view.activity.cms.CMSListActivity
import com.solvilin.client.view.activity.cms.CMSSubCategoryActivity

/**
 * Builds the app's share links and opens the links that CMS banners carry. A share link is the
 * app's deep-link address (R.string.deepLink) with a path and the given data as its query, made
 * here without any outside link service.
 */
object DeepLinkManager {

    /** A link for the "app.link" kind of deep-link address: the feature is its path. */
    fun createBranchDeepLink(
        data: HashMap<String, String>,
        feature: String,
        properties: HashMap<String, String> = HashMap(),
        onLink: (String) -> Unit
    ) {
        // The link is built from the application context, so no caller context is needed.
        onLink(buildLink(OFSApplication.getContext(), "/$feature", data))
    }

    /** A link under [path]; image, description and title describe the link's preview. */
    fun createDeepLink(
        context: Context,
        data: HashMap<String, String>,
        path: String = "",
        image: String = "",
        description: String = "",
        title: String = "",
        onLink: (String) -> Unit
    ) {
        onLink(buildLink(context, path, data))
    }

    private fun buildLink(context: Context, path: String, data: Map<String, String>): String {
        // The path is joined to the base string as is, so it should begin with "/". An empty path
        // leaves the base address unchanged.
        val builder = Uri.parse(context.getString(R.string.deepLink) + path).buildUpon()
        // Uri.Builder encodes each key and value. Parameters follow the map's iteration order,
        // which a HashMap does not fix.
        data.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }

    /** The content screens a link under the app's own address opens, by its path. */
    private val contentScreens = mapOf("/subcategory" to CMSSubCategoryActivity::class.java, "/content" to CMSListActivity::class.java)

    /**
     * A banner's link: one under the app's own address opens the content screen its path names,
     * with its query as the screen's extras (as share links carry their data); another web page
     * opens in BannerDetailActivity under the banner's title; any other link goes to the app that
     * handles it, if there is one.
     */
    fun handleContentfulDeepLink(context: Context, link: String, title: String) {
        val uri = Uri.parse(link)
        // A screen is chosen only when the link's host equals the base address's host and its path
        // is a key in contentScreens. For example, a link on that host with path "/content" opens
        // CMSListActivity, while a link with path "/other" falls through to the checks below.
        val screen = contentScreens[uri.path].takeIf { uri.host == Uri.parse(context.getString(R.string.deepLink)).host }
        if (screen != null) {
            val intent = Intent(context, screen)
            // Every query name becomes a string extra. For a repeated name, getQueryParameter
            // gives only the first value.
            uri.queryParameterNames.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }
            context.startActivity(intent)
        } else if (link.startsWith("http://") || link.startsWith("https://")) {
            context.startActivity(
                Intent(context, BannerDetailActivity::class.java)
                    .putExtra("bannerLink", link)
                    .putExtra("title", title)
            )
        } else {
            // When no installed app can handle the link, the exception is caught and nothing
            // opens.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
}
