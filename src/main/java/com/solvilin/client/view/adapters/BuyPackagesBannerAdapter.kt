/*
 * Binds one image per banner and sends taps to openPackageBanner, an Activity extension also used
 * by the small carousel. That function opens the details of the matching package or, failing that,
 * the banner's link.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.data.response.PackageBannerInfo
import com.solvilin.client.databinding.BuyPackageBannersRowBinding
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The buy screen's single banners (from the CMS), one image each.
 */
class BuyPackagesBannerAdapter(
    private val mContext: Activity,
    private val bannersList: ArrayList<PackageBannerInfo>,
    private val buyPackagesList: ArrayList<BuyPackagesInfo>
) : RecyclerView.Adapter<BuyPackagesBannerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BuyPackageBannersRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every banner gets the full package list, so any banner can lead to any package on sale.
        val banner = bannersList[position]
        Glide.with(mContext).load(banner.image).into(holder.binding.buyPackageBannerImageView)
        holder.binding.buyPackageBannerCardViewLayout.setOnSingleClickListener {
            mContext.openPackageBanner(banner, buyPackagesList)
        }
    }

    override fun getItemCount() = bannersList.size

    class ViewHolder(val binding: BuyPackageBannersRowBinding) : RecyclerView.ViewHolder(binding.root)
}

/**
 * A package banner opens the details of the first package on sale that it names; a banner naming
 * none of them opens its link, if it has one.
 */
internal fun Activity.openPackageBanner(banner: PackageBannerInfo, buyPackagesList: ArrayList<BuyPackagesInfo>) {
    // A null name array counts as empty, so only the link can apply.
    val names = banner.packageNameArray.orEmpty()
    // Searched in the order of buyPackagesList: a banner naming B and A, with the list holding A
    // then B, opens A.
    val pkg = buyPackagesList.firstOrNull { names.contains(it.name) }
    when {
        pkg != null -> {
            val intent = Intent(this, BuyPackageDetailActivity::class.java)
            intent.putExtra("packageID", pkg.packageID)
            // The site is the most recently stored site id; an empty string is sent when none is
            // stored.
            intent.putExtra("siteID", PreferenceHelper.defaultPrefs(this).getString(PrefConstants.RECENT_SITE_ID, null) ?: "")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
        // The link is used only when no package matches; with no match and an empty link the tap
        // does nothing.
        banner.bannerLink.isNotEmpty() -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.bannerLink)))
    }
}
