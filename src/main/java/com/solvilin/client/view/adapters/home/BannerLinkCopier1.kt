/*
 * Copies a string to the system clipboard as plain text under the label "label", and on API level
 * 32 or lower confirms it with a short toast.
 */
package com.solvilin.client.view.adapters.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.os.Build
import android.widget.Toast
import com.solvilin.client.R
import kotlin.jvm.internal.Lambda

/**
 * Runs as a one-argument String function, and reads the context from the adapter each time it
 * runs.
 */
internal class BannerLinkCopier1(private val adapter: HomeHeadlineBodyBannerAdapter) :
    Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        val clipboard = adapter.mContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", it)
        clipboard.setPrimaryClip(clip)
        if (Build.VERSION.SDK_INT <= 32) {
            Toast.makeText(adapter.mContext, adapter.mContext.resources.getString(R.string.labelLinkCopied), Toast.LENGTH_SHORT).show()
        }
    }
}
