/*
 * Shows a bottom sheet that names a linked buddy, with their picture, and asks the member to
 * confirm unlinking them. The buddy's details travel in the arguments Bundle. The listener is
 * handed over directly by newInstanceUnlinkBuddy and is found again from the parent fragment or
 * the activity after recreation. Confirming calls onUnLinkBuddy with the same details and closes
 * the sheet; cancelling only closes it.
 */
package com.solvilin.client.view.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.R
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.databinding.FragmentUnLinkBuddyBottomSheetsDialogBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.view.callbacks.BookABuddyListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The buddy sheet. In its UnLinkBuddy form it asks the member to confirm unlinking a buddy
 * account; the answer goes to the listener.
 */
class BookABuddyBottomSheetsDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentUnLinkBuddyBottomSheetsDialogBinding

    /** Held by this sheet only, not kept in the Bundle; after recreation it is taken from the host. */
    private var bookABuddyListener: BookABuddyListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory sets the listener before the sheet is attached, so this lookup only runs
        // when the sheet was recreated without it. The parent fragment is tried before the
        // activity; if neither implements the listener it stays null, and confirming just closes
        // the sheet.
        if (bookABuddyListener == null) {
            bookABuddyListener = parentFragment as? BookABuddyListener ?: context as? BookABuddyListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUnLinkBuddyBottomSheetsDialogBinding.inflate(inflater, container, false)
        // The cast needs the LINK_ACCOUNTS_INFO argument, which newInstanceUnlinkBuddy always puts
        // in.
        val info = arguments?.getSerializable(LINK_ACCOUNTS_INFO) as LinkedAccountsInfo
        // Missing name parts become empty and trim drops the spare space, so a buddy with only a
        // first name shows that name alone.
        val name = "${info.firstName.orEmpty()} ${info.lastName.orEmpty()}".trim()
        binding.tvUnLinkBuddy.text = getString(R.string.labelUnLinkBuddyTitle)
        binding.tvUnLinkBuddyAccount.text = getString(R.string.labelUnLinkBuddyDescription, name)
        binding.btnUnLinkBuddyAccount.text = getString(R.string.btnUnLinkBuddy)
        binding.tvCancel.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        setContainedButton(requireActivity(), binding.btnUnLinkBuddyAccount)
        Glide.with(this).load(info.buddyImageUrl)
            .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor))).into(binding.unLinkedImageView)
        binding.tvCancel.setOnSingleClickListener { dismiss() }
        binding.btnUnLinkBuddyAccount.setOnSingleClickListener {
            bookABuddyListener?.onUnLinkBuddy(info)
            dismiss()
        }
        return binding.root
    }

    companion object {
        private const val TYPE = "type"
        private const val LINK_ACCOUNTS_INFO = "linkAccountsInfo"

        fun newInstanceUnlinkBuddy(type: Int, linkAccountsInfo: LinkedAccountsInfo, bookBuddyListener: BookABuddyListener) =
            BookABuddyBottomSheetsDialogFragment().apply {
                bookABuddyListener = bookBuddyListener
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                    putSerializable(LINK_ACCOUNTS_INFO, linkAccountsInfo)
                }
            }
    }
}
