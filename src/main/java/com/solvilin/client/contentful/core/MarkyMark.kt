/*
 * Ties a flavour and an image loader to a converter; parseMarkdown only calls the converter, which
 * decides how the flavour is used.
 */
package com.solvilin.client.contentful.core

import android.graphics.drawable.Drawable

/**
 * The app's markdown renderer: a [Flavor] says which markup counts and turns markdown into styled
 * text (fetching pictures through the [ImageLoader]); the converter makes a T (a view) of it.
 */
class MarkyMark<T>(
    val flavor: Flavor,
    val imageLoader: ImageLoader,
    private val converter: (String) -> T
) {
    /**
     * Returns whatever the converter makes; with MarkyMarkAndroid that is a new view on each call.
     */
    fun parseMarkdown(markdown: String): T = converter(markdown)

    /** Turns markdown into styled text; onImageLoaded is called when a picture has arrived. */
    interface Flavor {
        // A null loader means pictures are not fetched. onImageLoaded may be called after parse
        // has returned, once per picture as ContentfulFlavor does.
        fun parse(markdown: String, imageLoader: ImageLoader?, onImageLoaded: () -> Unit): CharSequence
    }

    /** Fetches a picture by URL and hands it over on the main thread. */
    interface ImageLoader {
        fun load(url: String, onLoaded: (Drawable) -> Unit)
    }
}
