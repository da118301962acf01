/*
 * Lists linked accounts. Each row shows the holder's full name, a rounded image and an unlink
 * label tinted with the secondary colour. Tapping the label builds a bottom sheet of the
 * UnLinkBuddy type for that account and shows it through the given FragmentManager. The
 * BookABuddyListener is passed on to the sheet, not called here. Rows are created in
 * onCreateViewHolder, and onBindViewHolder fills them from the list kept by reference.
 */
package com.solvilin.client.view.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.databinding.LinkedAccountsRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.callbacks.BookABuddyListener
import com.solvilin.client.view.fragment.BookABuddyBottomSheetsDialogFragment
import com.solvilin.client.view.fragment.BuddyBottomSheetType
import com.solvilin.client.view.widgets.CircleImageView
import com.solvilin.client.view.widgets.setOnSingleClickListener

class LinkedAccountsAdapter(
    private val items: ArrayList<LinkedAccountsInfo>,
    val context: Context,
    private val supportFragmentManager: FragmentManager,
    private val bookBuddyListener: BookABuddyListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        @JvmField
        val TAG: String = LinkedAccountsAdapter::class.java.simpleName
    }

    /**
     * Assigned only inside the unlink click handler and replaced on each tap; reading it before
     * the first tap throws UninitializedPropertyAccessException.
     */
    private lateinit var bookABuddyBottomSheetsDialogFragment: BookABuddyBottomSheetsDialogFragment

    // Method onCreateViewHolder which creates instance for our child view

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val addAccountsRowBinding = LinkedAccountsRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ChildViewHolder(addAccountsRowBinding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val info = items[position]
        val holderChild = holder as ChildViewHolder
        // Joins the two names with one space, so first name "A" and last name "B" give "A B", and
        // an empty last name leaves a trailing space.
        holderChild.accountHolderName.text = info.firstName + " " + info.lastName
        // Visibility is set on every bind, so a recycled row always shows its image.
        holderChild.accountHolderImageView.visibility = View.VISIBLE
        holderChild.tvUnLinkBuddy.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        // The label's compound drawables are tinted with the same secondary colour as its text, so
        // icon and text match.
        holderChild.tvUnLinkBuddy.compoundDrawableTintList = ColorStateList.valueOf(
            Color.parseColor(ColorHelper.secondaryColor)
        )

        // The image is requested into the CircleImageView with a 12-pixel RoundedCorners transform
        // and a primary-coloured placeholder shown while it loads.
        Glide.with(context)
            .load(info.buddyImageUrl)
            .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
            .transform(RoundedCorners(12)).into(holderChild.accountHolderImageView)


        // The handler keeps the account bound at this moment, and every tap creates a new sheet
        // for it.
        holderChild.tvUnLinkBuddy.setOnSingleClickListener {
            bookABuddyBottomSheetsDialogFragment =
                BookABuddyBottomSheetsDialogFragment.newInstanceUnlinkBuddy(
                    type = BuddyBottomSheetType.UnLinkBuddy.ordinal,
                    linkAccountsInfo = info,
                    bookBuddyListener = bookBuddyListener
                )
            // A fragment that has not been added yet has a null tag, so the sheet is shown without
            // a tag.
            bookABuddyBottomSheetsDialogFragment.show(
                supportFragmentManager,
                bookABuddyBottomSheetsDialogFragment.tag
            )

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ChildViewHolder : RecyclerView.ViewHolder {
        val accountHolderName: TextView
        val accountHolderImageView: CircleImageView

        val tvUnLinkBuddy: TextView

        val checkedLayout: RelativeLayout

        constructor(linedAccountRowBinding: LinkedAccountsRowBinding) : super(
            linedAccountRowBinding.root
        ) {
            checkedLayout = linedAccountRowBinding.checkedLayout
            accountHolderName = linedAccountRowBinding.accountHolderName
            tvUnLinkBuddy = linedAccountRowBinding.tvUnLinkBuddy
            accountHolderImageView = linedAccountRowBinding.accountHolderImageView


        }
    }



}
