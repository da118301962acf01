/*
 * Shows the gift card's designs in a three-column grid, keeps the chosen one in
 * giftParams.designID and previews it. It then hands the card id, amount, site and giftParams to
 * PaymentActivity. Its data comes as three JSON strings in the arguments, which must all be
 * present. Every design pick, whether made by default here or by a tap in the adapter, goes
 * through onGiftCardDesignsRecyclerClick.
 */
package com.solvilin.client.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.CardDesigns
import com.solvilin.client.data.response.GiftCardTypeInfo
import com.solvilin.client.data.response.GiftCards
import com.solvilin.client.data.response.GiftParams
import com.solvilin.client.databinding.FragmentGiftCardDesignSelectBinding
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.PaymentActivity
import com.solvilin.client.view.activity.PaymentType
import com.solvilin.client.view.adapters.GiftCardDesignAdapter
import com.solvilin.client.view.callbacks.GiftCardTypeListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * Last step of buying a gift card: the member picks the card's design (the card's default one
 * first), sees it in the preview and goes on to checkout with the gift card's details.
 */
class GiftCardDesignSelectFragment : Fragment(), GiftCardTypeListener {

    private lateinit var binding: FragmentGiftCardDesignSelectBinding
    private lateinit var giftCard: GiftCards
    private lateinit var giftParams: GiftParams

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGiftCardDesignSelectBinding.inflate(inflater, container, false)
        val args = requireArguments()
        giftCard = Gson().fromJson(args.getString("selectGiftCards"), GiftCards::class.java)
        giftParams = Gson().fromJson(args.getString("giftParams"), GiftParams::class.java)
        val designs = Gson().fromJson(args.getString("giftCardInfo"), GiftCardTypeInfo::class.java).designs
        binding.giftCardHeaderTitle.text = giftCard.name
        // The header shows giftParams.value, while checkout sends giftParams.amount as the price.
        binding.giftCardHeaderValue.text = giftParams.value.getPriceText()
        binding.noInternetLayout.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        // With no designs the not-found message shows, no design is picked and designID keeps the
        // value it arrived with.
        binding.recordNotFoundLayout.visibility = if (designs.isEmpty()) View.VISIBLE else View.GONE
        // The card's default design is preselected, or else the first design; since the click
        // handler returns Unit, the fallback runs only when no design matches.
        designs.firstOrNull { it.designID == giftCard.defaultDesignID }?.let { onGiftCardDesignsRecyclerClick(true, it) }
            ?: designs.firstOrNull()?.let { onGiftCardDesignsRecyclerClick(true, it) }
        binding.rvSelectGiftCardDesigneList.layoutManager = GridLayoutManager(activity, 3)
        // The adapter is built after the preselection, so the designID it is given is the one just
        // chosen.
        binding.rvSelectGiftCardDesigneList.adapter = GiftCardDesignAdapter(requireActivity(), this, designs, giftParams.designID)
        setContainedButton(requireActivity(), binding.btContinueButton)
        binding.btContinueButton.setOnSingleClickListener { checkout() }
        return binding.root
    }

    override fun onGiftCardTypeRecyclerClick(isSelected: Boolean, giftCardInfo: GiftCards) {}

    override fun onGiftCardDesignsRecyclerClick(isSelected: Boolean, giftCardDesignsInfo: CardDesigns) {
        // Each pick overwrites designID, so checkout sends the last design chosen.
        giftParams.designID = giftCardDesignsInfo.designID
        Glide.with(this).load(giftCardDesignsInfo.image).into(binding.coverImage)
    }

    private fun checkout() {
        val activity = requireActivity()
        val intent = Intent(activity, PaymentActivity::class.java)
        intent.putExtra(PaymentActivity.KEY_PKG_PAYMENT_TYPE, PaymentType.GiftCard.ordinal)
        intent.putExtra(PaymentActivity.KEY_CHECKOUT_ID, giftCard.giftCardID)
        intent.putExtra(PaymentActivity.KEY_CHECKOUT_PRICE, giftParams.amount)
        // The site id comes from the recentSiteID preference and is empty when that is missing.
        intent.putExtra(PaymentActivity.KEY_SITE_ID, PreferenceHelper.defaultPrefs(activity).getString("recentSiteID", null) ?: "")
        // giftParams goes as JSON, carrying the chosen design together with the form's other
        // fields.
        intent.putExtra(PaymentActivity.KEY_GIFT_INFO, Gson().toJson(giftParams))
        startActivity(intent)
        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }
}
