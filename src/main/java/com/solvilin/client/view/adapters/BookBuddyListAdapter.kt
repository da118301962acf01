/*
 * Lists linked accounts, one row each, for a single session. Each row shows the account's full
 * name and a rounded image loaded with Glide. onBindViewHolder then shows either an action button
 * or a colored status label. If buddyBookingStatus is empty, the row shows the button, and the
 * session's lowercased status picks its text (btnBook or btnJoinWaitlist) or hides it. Any other
 * status hides the button and shows a label whose text and color depend on that status. Taps on
 * the button go to the optional BookBuddyRecyclerClick, with the row's item and true. Rows are
 * inflated through view binding.
 */
package com.solvilin.client.view.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvilin.client.R
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.databinding.BookBuddyLinkedAccountRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setTextColorRes
import com.solvilin.client.view.callbacks.BookBuddyRecyclerClick
import com.solvilin.client.view.widgets.CircleImageView
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.packages.ValidCreditViewModel

/**
 * The same session is used for every row, so all accounts without a booking get the same button
 * label or all have it hidden.
 */
class BookBuddyListAdapter(
    private val items: ArrayList<LinkedAccountsInfo>,
    val context: Context,
    private val bookBuddyRecyclerClick: BookBuddyRecyclerClick?,
    private val dialog: BottomSheetDialog,
    private val privateValidCreditViewModel: ValidCreditViewModel,
    private val session: SessionDetailInfo
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BookBuddyLinkedAccountRowBinding.inflate(inflater, parent, false)
        return ChildViewHolder(binding)
    }

    /**
     * Each bind rewrites visibility, text, colors and the click listener of the holder, because a
     * recycled holder keeps the state of the row it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as ChildViewHolder).apply {
            // First and last name are joined with a single space.
            accountHolderName.text = item.firstName + " " + item.lastName
            accountHolderImageView.isVisible = true
            btnBook.apply {
                // The button is restyled on each bind, using the border and background colors
                // resolved from the adapter's context.
                setRectangleOutlinedDrawable(
                    4,
                    this@BookBuddyListAdapter.context.getColorCompat(R.color.borderColor),
                    this@BookBuddyListAdapter.context.getColorCompat(R.color.bgColor1),
                    75f
                )
                // ColorHelper.secondaryColor is a color string that Color.parseColor turns into an
                // int. A string it cannot parse makes it throw IllegalArgumentException.
                setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            }
            // buddy image
            Glide.with(context).load(item.buddyImageUrl)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(12))
                .into(holder.accountHolderImageView)

            // An empty status means the account has no booking yet. The button is made visible
            // again here first, because a recycled holder may have hidden it in the else branch or
            // in the closed-session case below.
            if(item.buddyBookingStatus.isEmpty()) {
                holder.btnBook.isVisible = true
                bookStatusTitle.isVisible = false
                // buddy not booked yet, the action depends on the session status
                val sessionStatus = session.sessionStatus.lowercase()
                // The status was lowercased above, so "Open" and "OPEN" reduce to the same string
                // before this comparison.
                if (sessionStatus == SessionStatus.Open.value) {
                    btnBook.text = context.resources.getString(R.string.btnBook)
                }else{
                    if (sessionStatus == SessionStatus.Waitlist.value) {
                        btnBook.text = context.resources.getString(R.string.btnJoinWaitlist)
                    }else {
                        // These four session states offer no action, so the button is hidden even
                        // though the account has no booking.
                        if (sessionStatus == SessionStatus.Cancelled.value || sessionStatus == SessionStatus.Closed.value
                            || sessionStatus == SessionStatus.Complete.value || sessionStatus == SessionStatus.Full.value
                        ) {
                            holder.btnBook.isVisible = false
                        }
                    }
                }
            } else {
                // An account that already has a booking status gets a label instead of the button.
                holder.btnBook.isVisible = false
                bookStatusTitle.isVisible = true
                // This matching is exact and case-sensitive, unlike the session status. "booked"
                // and "checkedIn" are shown in green, and the other five listed values in orange.
                if(item.buddyBookingStatus == "booked") {
                    bookStatusTitle.text = context.resources.getString(R.string.bookStatusBooked)
                    bookStatusTitle.setTextColorRes(R.color.green)

                } else if(item.buddyBookingStatus == "waitlist") {
                    bookStatusTitle.text = context.resources.getString(R.string.bookStatusWaitlist)
                    bookStatusTitle.setTextColorRes(R.color.orange)

                } else if(item.buddyBookingStatus == "waitlistConfirmation") {
                    bookStatusTitle.text = context.resources.getString(R.string.bookStatusWaitlistConfirm)
                    bookStatusTitle.setTextColorRes(R.color.orange)

                } else if(item.buddyBookingStatus == "checkedIn") {
                    bookStatusTitle.text = context.resources.getString(R.string.bookStatusCheckedin)
                    bookStatusTitle.setTextColorRes(R.color.green)

                } else if(item.buddyBookingStatus == "invite") {
                    bookStatusTitle.text = context.resources.getString(R.string.bookStatusInvite)
                    bookStatusTitle.setTextColorRes(R.color.orange)

                } else if(item.buddyBookingStatus == "awaitingConfirmation") {
                    bookStatusTitle.text = context.resources.getString(R.string.bookStatusAwaiting)
                    bookStatusTitle.setTextColorRes(R.color.orange)

                } else if(item.buddyBookingStatus == "lateCancel") {
                    bookStatusTitle.text = context.resources.getString(R.string.bookLateCancelled)
                    bookStatusTitle.setTextColorRes(R.color.orange)

                }
            }

            // The listener is replaced on each bind so that it captures this row's item. When
            // bookBuddyRecyclerClick is null, a tap does nothing.
            btnBook.setOnSingleClickListener {
                //book the session
                bookBuddyRecyclerClick?.onClickLinkedAccountBook(item, true)
            }
        }
    }

    /**
     * The count is read live from items, so changes to that list must be followed by a notify
     * call.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps the binding's views as fields so onBindViewHolder can reach them directly.
     */
    inner class ChildViewHolder(binding: BookBuddyLinkedAccountRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val checkedLayout : RelativeLayout = binding.checkedLayout
        val accountHolderName: TextView = binding.accountHolderName
        val btnBook: Button = binding.btnBook
        val accountHolderImageView: CircleImageView = binding.accountHolderImageView
        val progressBar: ProgressBar = binding.progressBar
        val bookStatusTitle: TextView = binding.bookingStatusTextView
    }
}
