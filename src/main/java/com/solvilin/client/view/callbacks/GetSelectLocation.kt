package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.City

/**
 * The site picker's rows report here: a site (un)selected, a site's favourite star toggled, or a
 * group of sites (a state or country) opened.
 */
interface GetSelectLocation {
    /**
     * SiteChildAdapter passes isSelected as false when the selected row is tapped again.
     */
    fun onSelectLocation(siteID: String, siteName: String, siteCountry: String, isSelected: Boolean)
    fun onFavoriteSite(siteID: String, siteStatus: Boolean)
    /**
     * siteNameList is nullable, so the screen must handle a group that arrives without sites.
     */
    fun onSiteChildLocation(stateName: String, screenType: String, siteNameList: MutableList<City>?)
}
