package com.solvilin.client.data.response

/**
 * The packages on sale, sorted for the buy screen: intro offers apart, the rest with the section
 * names they are listed under.
 */
data class BuyPackageFilterInfo(
    var buyPackagesList: ArrayList<BuyPackagesInfo> = ArrayList(),
    var introOfferList: ArrayList<BuyPackagesInfo> = ArrayList(),
    var sectionsList: ArrayList<String> = ArrayList()
)
