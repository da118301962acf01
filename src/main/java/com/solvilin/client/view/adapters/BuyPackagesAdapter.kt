/*
 * Shows one titled section of purchasable packages inside a sectioned RecyclerView, built on the
 * sectioned-adapter library's Section, which inflates the item and header layouts passed to its
 * parameters. Each row is filled according to the package type: session packages show an
 * expiration period and hide the billing cycle, while memberships show an earliest-cancel text and
 * the billing cycle. Tapping a row opens BuyPackageDetailActivity with the package ID, the
 * challenge info and a site ID taken from the challenge or from the stored recent site, and logs
 * the tap when a challenge entry exists. The header shows the section title on a primary-coloured
 * background.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.Actions
import com.solvilin.client.challenges.data.network.AppScreen
import com.solvilin.client.challenges.helpers.ChallengeUtils
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * screenType is only compared with "fromChallenges" on click; a null challengeInfo means no tap is
 * logged and an empty challengeId extra is sent.
 */
class BuyPackagesAdapter internal constructor(
    private val mContext: Activity,
    internal val section: String,
    private var buyPackagesList: ArrayList<BuyPackagesInfo>,
    private var screenType: String,
    private var challengeInfo: BuyChallengesInfo?
) :
    Section(
        SectionParameters.builder().itemResourceId(R.layout.buypackages_list_child)
            .headerResourceId(R.layout.buypackages_section).build()
    ) {

    companion object {
        const val TAG = "BuyPackagesAdapter"
    }

    override fun getContentItemsTotal(): Int {
        return buyPackagesList.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * The position received here is used directly as an index into buyPackagesList, so it must
     * stay within the range that getContentItemsTotal reports.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ItemViewHolder
        val packageName = buyPackagesList[position]
        itemViewHolder.packageAmount.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        // A type that matches neither case sets no name, amount or visibility here, so those views
        // keep whatever an earlier bind of this recycled holder left in them.
        when (packageName.type) {
            PackageType.SessionPackage.value -> {
                itemViewHolder.packageName.text = packageName.name
                // isInvisible hides the view but keeps its layout space, so the row's layout does
                // not shift when there is no expiration period.
                if (packageName.expirationPeriod.isEmpty()) {
                    itemViewHolder.packageEarliestCancel.text = ""
                    itemViewHolder.packageEarliestCancel.isInvisible = true
                } else {
                    itemViewHolder.packageEarliestCancel.isVisible = true
                    itemViewHolder.packageEarliestCancel.text = packageName.expirationPeriod
                }
                itemViewHolder.packageBillingCycle.isInvisible = true
                itemViewHolder.packageAmount.text = packageName.amount.getPriceText()
            }
            PackageType.Membership.value -> {
                itemViewHolder.packageName.text = packageName.name
                // Unlike the session branch, the text is not cleared before hiding; it is only
                // hidden.
                if (packageName.earliestCancel.isEmpty()) {
                    itemViewHolder.packageEarliestCancel.isInvisible = true
                } else {
                    itemViewHolder.packageEarliestCancel.isVisible = true
                    itemViewHolder.packageEarliestCancel.text = packageName.earliestCancel
                }
                itemViewHolder.packageBillingCycle.isVisible = true
                // If billingCycle is "month", the label reads as the labelEvery string, then a
                // space, then "month".
                itemViewHolder.packageBillingCycle.text =
                    mContext.resources.getString(R.string.labelEvery) + " " + packageName.billingCycle
                itemViewHolder.packageAmount.text = packageName.amount.getPriceText()
            }
        }
        // A new listener is set on every bind and captures this row's package, so a recycled row
        // always opens the package it currently shows.
        itemViewHolder.buyPackageMainLayout.setOnSingleClickListener {
            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val packageDetailActivity = Intent(mContext, BuyPackageDetailActivity::class.java)
            packageDetailActivity.putExtra("packageID", packageName.packageID)
            packageDetailActivity.putExtra("challengeInfo", challengeInfo)
            // The tap is logged only when challengeInfo is present and its entryID is non-empty; a
            // null challengeInfo makes the first check fail before the !! is reached.
            if (challengeInfo?.entryID != null && challengeInfo?.entryID!!.isNotEmpty()) {
                ChallengeUtils.logChallenge(
                    Actions.PackageClick.value,
                    AppScreen.BuyPackage.value,
                    packageName.name,
                    ""
                )
            }
            if (screenType.equals("fromChallenges")) {
                // Prefer the challenge's site, otherwise fall back to the most recently used site
                var siteId = challengeInfo?.siteId ?: ""
                // Both branches send the same screenType and challengeId and differ only in where
                // siteID comes from. An empty or missing challenge site falls back to the stored
                // "recentSiteID", and that fallback becomes "" when no value is stored.
                if (siteId.isNotEmpty()) {
                    packageDetailActivity.putExtra("siteID", siteId)
                    packageDetailActivity.putExtra("screenType", screenType)
                    packageDetailActivity.putExtra("challengeId", challengeInfo?.entryID ?: "")
                } else {
                    siteId = preferences.getString("recentSiteID", null) ?: ""
                    packageDetailActivity.putExtra("siteID", siteId)
                    packageDetailActivity.putExtra("screenType", screenType)
                    packageDetailActivity.putExtra("challengeId", challengeInfo?.entryID ?: "")
                }
            } else {
                // On this path no screenType extra is added, so the detail screen receives only
                // siteID, challengeId, packageID and challengeInfo.
                val siteId = preferences.getString("recentSiteID", null) ?: ""
                packageDetailActivity.putExtra("siteID", siteId)
                packageDetailActivity.putExtra("challengeId", challengeInfo?.entryID ?: "")
            }
            mContext.startActivity(packageDetailActivity)
            // The transition override is called right after startActivity so that it applies to
            // this launch.
            mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val buyPackageMainLayout: RelativeLayout = itemView.findViewById<View>(R.id.buyPackageMainLayout) as RelativeLayout
        val packageName: TextView = itemView.findViewById<View>(R.id.packageName) as TextView
        val packageEarliestCancel: TextView = itemView.findViewById<View>(R.id.packageEarliestCancel) as TextView
        val packageAmount: TextView = itemView.findViewById<View>(R.id.packageAmount) as TextView
        val packageBillingCycle: TextView = itemView.findViewById<View>(R.id.packageBillingCycle) as TextView
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    /**
     * A null holder is skipped by the safe call.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val headerViewHolder: HeaderViewHolder? = holder as HeaderViewHolder?
        headerViewHolder?.let {
            it.sectionLayout.setRectangleContainedDrawable(
                Color.parseColor(ColorHelper.primaryColor), 8f
            )
            it.sectionTextView.text = section
        }

    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sectionTextView: TextView = view.findViewById<View>(R.id.sectionTextView) as TextView
        val sectionLayout: RelativeLayout = view.findViewById<View>(R.id.sectionLayout) as RelativeLayout
    }
}
