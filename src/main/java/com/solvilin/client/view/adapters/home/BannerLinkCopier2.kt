package com.solvilin.client.view.adapters.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.os.Build
import android.widget.Toast
import com.solvilin.client.R
import kotlin.jvm.internal.Lambda

/**
 * Copies the given link to the clipboard. It behaves the same as BannerLinkCopier1.
 */
internal class BannerLinkCopier2(private val adapter: HomeHeadlineBodyBannerAdapter) :
    Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        val clipboard = adapter.mContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", it)
        clipboard.setPrimaryClip(clip)
        // The toast is skipped on API 33 and later, where the system confirms the copy itself.
        if (Build.VERSION.SDK_INT <= 32) {
            Toast.makeText(adapter.mContext, adapter.mContext.resources.getString(R.string.labelLinkCopied), Toast.LENGTH_SHORT).show()
        }
    }
}
