/*
 * Renders each SiteDetailsInfo into the quick-access block with a refer-a-friend button and a
 * buy-gift-card button. bind tints the gift card icon, reads the appType integer resource, and
 * picks one of four cases from the referFriend and buyGiftCard flags to style and show or hide
 * each button. The InfinityBeyondFitness app type always hides the refer button, even when the
 * flag allows it. The click listeners are attached in every case, and both cast mContext to
 * HomeActivity to switch the bottom bar tab. The diff callback compares items by equality only.
 */
package com.solvilin.client.view.adapters.home

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.QuickAccessBlockBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.buyGiftSetOutlinedButton
import com.solvilin.client.extensions.setContainedButtonWithImage
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.activity.HomeActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener

class HomeRfrFrdBuyGiftCardAdapter(
    private val mContext: FragmentActivity
) :
    ListAdapter<SiteDetailsInfo, HomeRfrFrdBuyGiftCardAdapter.RfrFrdBuyGiftCardViewHolder>(
        RfrFrdBuyGiftCardDiffCallBack()
    ) {

    inner class RfrFrdBuyGiftCardViewHolder(private val quickAccessHolder: QuickAccessBlockBinding) :
        RecyclerView.ViewHolder(quickAccessHolder.root) {
        fun bind(siteDetailsInfo: SiteDetailsInfo) {

            // The tint is applied on every bind before the case is chosen, so it is set even when
            // the gift card button ends up hidden.
            quickAccessHolder.txvBuyGiftCard.compoundDrawableTintList = ColorStateList.valueOf(
                Color.parseColor(ColorHelper.primaryColor))

            // This value holds an AppType ordinal and is checked against InfinityBeyondFitness in
            // the first two cases.
            val appType = mContext.resources.getInteger(R.integer.appType)
            when {
                // Both flags are true. For example, under InfinityBeyondFitness only the gift card
                // button is visible, yet the refer button is still styled.
                siteDetailsInfo.referFriend && siteDetailsInfo.buyGiftCard -> {
                    if (appType == AppType.InfinityBeyondFitness.ordinal) {
                        quickAccessHolder.btnReferFriend.visibility = View.GONE
                    } else {
                        quickAccessHolder.btnReferFriend.visibility = View.VISIBLE
                    }
                    quickAccessHolder.btnBuyGiftCard.visibility = View.VISIBLE
                    setContainedButtonWithImage(mContext, quickAccessHolder.btnReferFriend,
                        quickAccessHolder.txvReferFriend)
                    buyGiftSetOutlinedButton(mContext, quickAccessHolder.btnBuyGiftCard,
                        quickAccessHolder.txvBuyGiftCard)
                }
                // Only referral is enabled, so the gift card button is hidden and the refer button
                // is still subject to the app type check.
                siteDetailsInfo.referFriend && !siteDetailsInfo.buyGiftCard -> {
                    setContainedButtonWithImage(mContext, quickAccessHolder.btnReferFriend,
                        quickAccessHolder.txvReferFriend)
                    if (appType == AppType.InfinityBeyondFitness.ordinal) {
                        quickAccessHolder.btnReferFriend.visibility = View.GONE
                    } else {
                        quickAccessHolder.btnReferFriend.visibility = View.VISIBLE
                    }
                    quickAccessHolder.btnBuyGiftCard.visibility = View.GONE
                }
                // Only gift cards are enabled; the refer button is not styled here, only hidden.
                !siteDetailsInfo.referFriend && siteDetailsInfo.buyGiftCard -> {
                    buyGiftSetOutlinedButton(mContext, quickAccessHolder.btnBuyGiftCard,
                        quickAccessHolder.txvBuyGiftCard)
                    quickAccessHolder.btnBuyGiftCard.visibility = View.VISIBLE
                    quickAccessHolder.btnReferFriend.visibility = View.GONE
                }
                else -> {
                    // Neither flag is set, so both buttons are GONE and the block shows neither
                    // button.
                    quickAccessHolder.btnBuyGiftCard.visibility = View.GONE
                    quickAccessHolder.btnReferFriend.visibility = View.GONE
                }
            }

            // The listener is attached whatever the flags are. A GONE button receives no taps, so
            // it only matters when the button is visible. The refer button opens the sessions tab.
            quickAccessHolder.btnReferFriend.setOnSingleClickListener {
                (mContext as HomeActivity).navigateBottomBar(R.string.sessions)
            }

            // The gift card button opens the buy tab, the same destination used by the packages
            // block.
            quickAccessHolder.btnBuyGiftCard.setOnSingleClickListener {
                (mContext as HomeActivity).navigateBottomBar(R.string.buy)
            }
        }
    }

    /**
     * Using == for both checks means any field change is treated as a new item rather than as a
     * content update.
     */
    private class RfrFrdBuyGiftCardDiffCallBack : DiffUtil.ItemCallback<SiteDetailsInfo>() {
        override fun areItemsTheSame(oldItem: SiteDetailsInfo, newItem: SiteDetailsInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SiteDetailsInfo,
            newItem: SiteDetailsInfo
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The binding is inflated against parent for layout params, but it is not attached, because
     * RecyclerView attaches it.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RfrFrdBuyGiftCardViewHolder {
        return RfrFrdBuyGiftCardViewHolder(
            QuickAccessBlockBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Binds the item at position from the list last submitted through submitList.
     */
    override fun onBindViewHolder(holder: RfrFrdBuyGiftCardViewHolder, position: Int) {
        val currentItem = getItem(position)

        holder.bind(currentItem!!)
    }
}
