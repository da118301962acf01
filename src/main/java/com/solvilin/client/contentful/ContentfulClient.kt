/*
 * Builds CDA clients from resource values, picking the preview or the delivery setup by a resource
 * flag. One shared, mutable endpoint overrides the host of every client built while it is set.
 * build needs a Context whose resources hold these values.
 */
package com.solvilin.client.contentful

import android.content.Context
import com.contentful.java.cda.CDAClient
import com.solvilin.client.R

/**
 * Builds the app's Contentful (CDA) clients: space, tokens, environment and sandbox come from the
 * resources; the endpoint is a setting (system property contentful.endpoint, or what a test sets
 * here), else Contentful's own delivery or preview endpoint.
 */
object ContentfulClient {

    /**
     * Read once when the object is first used; null keeps the builder's own endpoint, and a later
     * change affects only clients built after it.
     */
    var endpoint: String? = System.getProperty("contentful.endpoint")

    /** Sandbox builds read drafts with the preview token; others the environment's published entries. */
    fun build(context: Context): CDAClient {
        val res = context.resources
        val builder = CDAClient.builder().setSpace(res.getString(R.string.newsSpaceID))
        // The sandbox branch sets no environment, so the builder's default environment applies
        // there.
        return if (res.getBoolean(R.bool.cmsSandbox)) {
            builder.setToken(res.getString(R.string.newsPreviewToken)).preview().buildClient()
        } else {
            builder.setToken(res.getString(R.string.newsToken))
                .setEnvironment(res.getString(R.string.newsEnvironmentID)).buildClient()
        }
    }
}

/** Builds the client with the endpoint setting applied last (preview() sets its own endpoint). */
fun CDAClient.Builder.buildClient(): CDAClient =
    (ContentfulClient.endpoint?.let { setEndpoint(it) } ?: this).build()

/** A CMS entry's locations show it at [siteName] when they name that site or "All". */
fun List<String>?.showsAt(siteName: String): Boolean = orEmpty().let { it.contains("All") || it.contains(siteName) }
