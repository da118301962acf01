/*
 * Shows a list of intro offers and opens the detail screen for the one that is tapped.
 * onBindViewHolder fills a row from the offer at its position. It swaps the price for the free
 * label when the amount is zero. It also sets a tap handler that builds the detail intent from the
 * offer's package id and the saved recent site.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.databinding.IntroofferRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The buy screen's intro offers, one card each (a zero amount reads "free"); a card opens the
 * offer's details at the member's site.
 */
class BuyPkgIntroOfferAdapter(
    private val mContext: Activity,
    private val introOfferList: ArrayList<BuyPackagesInfo>
) : RecyclerView.Adapter<BuyPkgIntroOfferAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(IntroofferRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val offer = introOfferList[position]
        with(holder.binding) {
            nameTextView.text = offer.name
            descriptionTextView.text = offer.description
            priceTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            // The price text is set even for a free offer; the next two lines decide whether the
            // price label or the free label shows.
            priceTextView.text = offer.amount.getPriceText()
            // This is an exact comparison with 0.0: an amount of 0.0 shows only the free label,
            // and any other amount, even 0.01, shows only the price.
            freeTextView.visibility = if (offer.amount == 0.0) View.VISIBLE else View.GONE
            priceTextView.visibility = if (offer.amount == 0.0) View.GONE else View.VISIBLE
            introOfferMainLayout.setOnSingleClickListener {
                val intent = Intent(mContext, BuyPackageDetailActivity::class.java)
                intent.putExtra("packageID", offer.packageID)
                // When no recent site id is saved in preferences, the detail screen gets an empty
                // string rather than a missing extra.
                intent.putExtra("siteID", PreferenceHelper.defaultPrefs(mContext).getString(PrefConstants.RECENT_SITE_ID, null) ?: "")
                // Always true here, since every row in this adapter is an intro offer.
                intent.putExtra("introOffer", true)
                mContext.startActivity(intent)
                // Called right after startActivity so that the new screen uses the app's in and
                // out animations.
                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }

    override fun getItemCount() = introOfferList.size

    class ViewHolder(val binding: IntroofferRowBinding) : RecyclerView.ViewHolder(binding.root)
}
