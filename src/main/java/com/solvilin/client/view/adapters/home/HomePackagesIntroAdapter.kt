/*
 * Renders each HomeInfo item into the home screen block that shows either intro offers or a
 * no-active-packages prompt. onCreateViewHolder inflates the block's binding and onBindViewHolder
 * passes the item at a position to bind. bind branches on the packages string to set visibility,
 * texts, button styling and click handling. Both button handlers cast mContext to HomeActivity and
 * open the buy tab, so the adapter must be hosted by a HomeActivity. The diff callback treats two
 * items as the same only when they are equal.
 */
package com.solvilin.client.view.adapters.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.databinding.IntroofferPackagesBlockBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.activity.HomeActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * mContext supplies colors, strings and integer resources during binding, and it is also the
 * navigation target for every button click.
 */
class HomePackagesIntroAdapter(
    private val mContext: FragmentActivity
) :
    ListAdapter<HomeInfo, HomePackagesIntroAdapter.PackagesIntroViewHolder>(
        PackagesIntroDiffCallBack()
    ) {

    /**
     * Declared inner so that bind can reach the adapter's mContext.
     */
    inner class PackagesIntroViewHolder(private val introOfferPackagesHolder: IntroofferPackagesBlockBinding) :
        RecyclerView.ViewHolder(introOfferPackagesHolder.root) {
        fun bind(homeInfo: HomeInfo) {

            // Any other packages value matches no branch, so every view keeps the state it already
            // had, including state from an earlier item if this holder was recycled.
            when (homeInfo.packages) {
                "introOffer" -> {
                    // A null offer list is treated as empty, so the intro layout is still made
                    // visible but its texts are left unset.
                    val introOffers = homeInfo.introOffer ?: arrayListOf()
                    introOfferPackagesHolder.introOfferLayout.visibility = View.VISIBLE

                    // Only the first offer supplies the title and description, whatever the list
                    // size.
                    if (introOffers.isNotEmpty()) {
                        introOfferPackagesHolder.introOfferTitle.text =
                            introOffers[0].packageName
                        introOfferPackagesHolder.introOfferDescription.text =
                            introOffers[0].packageDescription
                    }

                    // outlined btn color
                    introOfferPackagesHolder.btnIntroOffer.setRectangleOutlinedDrawable(
                        2,
                        mContext.getColorCompat(R.color.borderColor),
                        mContext.getColorCompat(R.color.bgColor1),
                        50f
                    )
                    // Color.parseColor throws IllegalArgumentException if
                    // ColorHelper.secondaryColor is not a parsable color string.
                    introOfferPackagesHolder.btnIntroOffer.setTextColor(
                        Color.parseColor(ColorHelper.secondaryColor)
                    )

                    // With zero offers, visibility, label and click listener are all left as they
                    // were, so the button has no handler unless one was set in an earlier bind.
                    if (introOffers.size > 0) {
                        // With more than one offer, all per-offer details are hidden and the
                        // button becomes a view-all entry. For example, with 3 offers the title,
                        // description and price are GONE and the label is btnViewIntroOffers.
                        if (introOffers.size > 1) {
                            introOfferPackagesHolder.introOfferTitle.visibility = View.GONE
                            introOfferPackagesHolder.introOfferDescription.visibility = View.GONE
                            introOfferPackagesHolder.introOfferPrice.visibility = View.GONE
                            introOfferPackagesHolder.btnIntroOffer.text = mContext.resources.getString(R.string.btnViewIntroOffers)
                            // The price text is filled even though the price view was just hidden.
                            introOfferPackagesHolder.introOfferPrice.text = introOffers[0].packagePrice.getPriceText()
                            introOfferPackagesHolder.btnIntroOffer.setOnSingleClickListener {
                                // redirect to buy intro offer page
                                (mContext as HomeActivity).navigateBottomBar(R.string.buy)
                            }
                        } else if (introOffers.size == 1) {
                            // With exactly one offer, the title and price are shown and the
                            // description is hidden, even though its text was set above.
                            introOfferPackagesHolder.introOfferTitle.visibility = View.VISIBLE
                            introOfferPackagesHolder.introOfferDescription.visibility = View.GONE
                            introOfferPackagesHolder.introOfferPrice.visibility = View.VISIBLE
                            introOfferPackagesHolder.introOfferPrice.setTextColor(Color.parseColor(
                                ColorHelper.secondaryColor))
                            introOfferPackagesHolder.btnIntroOffer.text = mContext.resources.getString(R.string.btnPurchaseIntroOffers)
                            // The price row depends on the amount: 25.0 shows the text from
                            // getPriceText, while 0.0 hides the row, so a free offer shows only
                            // its title.
                            if (introOffers[0].packagePrice > 0) {
                                introOfferPackagesHolder.introOfferPrice.text = introOffers[0].packagePrice.getPriceText()
                            } else if (introOffers[0].packagePrice == 0.0) {
                                introOfferPackagesHolder.introOfferPrice.visibility = View.GONE
                            }

                            // redirect to buy intro offer page
                            introOfferPackagesHolder.btnIntroOffer.setOnSingleClickListener {
                                (mContext as HomeActivity).navigateBottomBar(R.string.buy)
                            }
                        }
                    }
                }
                "inactive" -> {
                    // no active packages block is hidden for the EtfPod app type
                    if (mContext.resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
                        // The appType integer resource is compared with the enum ordinal, so it
                        // must equal EtfPod's position in AppType for this branch to be taken.
                        introOfferPackagesHolder.btnNoActPackages.visibility = View.GONE
                        introOfferPackagesHolder.noActivePackagesLayout.visibility = View.GONE

                    } else {
                        // Only this branch makes the layout visible, so other app types always
                        // show the prompt for inactive items.
                        introOfferPackagesHolder.noActivePackagesLayout.visibility = View.VISIBLE
                        // outlined btn color
                        introOfferPackagesHolder.btnNoActPackages.setRectangleOutlinedDrawable(
                            2,
                            mContext.getColorCompat(R.color.borderColor),
                            mContext.getColorCompat(R.color.bgColor1),
                            50f
                        )
                        introOfferPackagesHolder.btnNoActPackages.setTextColor(
                            Color.parseColor(ColorHelper.secondaryColor)
                        )

                        introOfferPackagesHolder.btnNoActPackages.setOnSingleClickListener {
                            // redirect to buy active packages fragment
                            (mContext as HomeActivity).navigateBottomBar(R.string.buy)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both checks use ==, so any change in a HomeInfo makes the old and new items count as
     * different items rather than as one changed item.
     */
    private class PackagesIntroDiffCallBack : DiffUtil.ItemCallback<HomeInfo>() {
        override fun areItemsTheSame(oldItem: HomeInfo, newItem: HomeInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: HomeInfo, newItem: HomeInfo): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the holder's root itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackagesIntroViewHolder {
        return PackagesIntroViewHolder(
            IntroofferPackagesBlockBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * getItem reads from the list last submitted to this ListAdapter.
     */
    override fun onBindViewHolder(holder: PackagesIntroViewHolder, position: Int) {
        val currentItem = getItem(position)

        holder.bind(currentItem!!)
    }
}
