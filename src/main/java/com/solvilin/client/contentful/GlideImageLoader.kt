/*
 * Hands each picture URL to Glide and passes the finished drawable to the callback.
 */
package com.solvilin.client.contentful

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvilin.client.contentful.core.MarkyMark

/** Loads the pictures of markdown text with Glide. */
class GlideImageLoader(private val context: Context) : MarkyMark.ImageLoader {
    override fun load(url: String, onLoaded: (Drawable) -> Unit) {
        // A CustomTarget built without a size loads the picture at its original size, and the
        // request is tied to the given context's lifecycle. A failed load never calls onLoaded, so
        // the alt text stays.
        Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = onLoaded(resource)
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
