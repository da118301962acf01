/*
 * Wraps a plain AlertDialog around a TextView of the link, and both callbacks receive the same
 * link string. Tapping the link text leaves the dialog open; only the copy and cancel buttons
 * close it.
 */
package com.solvilin.client.view.adapters.home

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solvilin.client.R

/**
 * A banner's link under its heading. The "Copy link" button hands the link to onCopyLink, and a
 * tap on the link itself hands it to onLinkTap; the banner adapter copies it in both cases.
 */
class LinkAlertDialog(
    private val heading: String,
    private val link: String,
    private val onCopyLink: (String) -> Unit,
    private val onLinkTap: (String) -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val linkView = TextView(requireContext()).apply {
            text = link
            // setPadding takes pixels, so these sizes do not scale with screen density.
            setPadding(60, 30, 60, 0)
            setOnClickListener { onLinkTap(link) }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(heading)
            .setView(linkView)
            .setPositiveButton(R.string.labelCopyLink) { _, _ -> onCopyLink(link) }
            .setNegativeButton(R.string.btnCancel, null)
            .create()
    }
}
