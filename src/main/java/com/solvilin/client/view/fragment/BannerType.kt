/*
 * Maps each banner shape to the exact bannerType string a CMS banner carries for it.
 */
package com.solvilin.client.view.fragment

/**
 * The shapes a CMS banner can have, as its bannerType field names them: width to height, a
 * small square carousel tile, or the partner (AccuroFit) banner.
 */
enum class BannerType(val value: String) {
    Banner11("1:1"), Banner21("2:1"), Banner31("3:1"), Banner41("4:1"),
    BannerSmall11("Small 1:1"), BannerAccuroFit("AccuroFit")
}
