package com.solvilin.client.data.response

/**
 * The buy screen's banners: the single banners and the carousel groups.
 */
data class BuyPackageBannerInfo(
    var buyPackagesBannersList: ArrayList<PackageBannerInfo> = ArrayList(),
    var packagesHomeCarouselGroupBanners: ArrayList<ArrayList<PackageBannerInfo>> = ArrayList()
)
