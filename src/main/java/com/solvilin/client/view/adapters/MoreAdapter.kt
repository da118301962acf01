/*
 * Shows the More tab's boxes as a grid of titles with tinted icons, and sends each tap to a tab or
 * a screen. The action is chosen by comparing the box's title with string resources. The titles in
 * boxList must therefore equal those strings exactly. A title that matches none of them, including
 * a null title, does nothing on tap.
 */
package com.solvilin.client.view.adapters

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.databinding.MoreGridviewRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.activity.GiftCardActivity
import com.solvilin.client.view.activity.RedeemGiftCardActivity
import com.solvilin.client.view.activity.cms.MyListActivity
import com.solvilin.client.view.callbacks.SwitchFragmentListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The More tab's quick boxes, named by their titles. Refer a friend and buy a package open their
 * tabs as the home block's buttons do; gift card opens the gift-card steps, redeem the redeem screen,
 * My List the member's saved content.
 */
class MoreAdapter(val mContext: FragmentActivity, private val boxList: ArrayList<String?>) :
    RecyclerView.Adapter<MoreAdapter.BoxViewHolder>() {

    inner class BoxViewHolder(val binding: MoreGridviewRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BoxViewHolder(MoreGridviewRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BoxViewHolder, position: Int) {
        val box = boxList[position]
        holder.binding.name.text = box
        /**
         * The icon is tinted with the secondary color, drawn over its non-transparent pixels
         * (SRC_ATOP).
         */
        holder.binding.Image.setColorFilter(Color.parseColor(ColorHelper.secondaryColor), PorterDuff.Mode.SRC_ATOP)
        holder.binding.rowLayout.setOnSingleClickListener {
            // Strings are looked up on each tap, against the activity's current resources.
            val resources = mContext.resources
            when (box) {
                // The host activity must implement SwitchFragmentListener, or this cast throws
                // ClassCastException. This box switches the bottom bar to the item keyed by the
                // sessions string id.
                resources.getString(R.string.boxReferAFriend) ->
                    (mContext as SwitchFragmentListener).navigateBottomBar(R.string.sessions)
                // Same cast as above; this box switches the bottom bar to the item keyed by the
                // buy string id.
                resources.getString(R.string.boxBuyAPackage) ->
                    (mContext as SwitchFragmentListener).navigateBottomBar(R.string.buy)
                resources.getString(R.string.btnBuyGiftCard) -> {
                    // Each screen-opening box starts its activity and then applies the app's in
                    // and out animations.
                    mContext.startActivity(Intent(mContext, GiftCardActivity::class.java))
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
                resources.getString(R.string.boxRedeemGiftCard) -> {
                    mContext.startActivity(Intent(mContext, RedeemGiftCardActivity::class.java))
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
                resources.getString(R.string.myListTitle) -> {
                    mContext.startActivity(Intent(mContext, MyListActivity::class.java))
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
        }
    }

    /**
     * The count includes null titles, which show as rows that do nothing when tapped.
     */
    override fun getItemCount() = boxList.size
}
