/*
 * Starts SiteChangeActivity through the fragment's giftCardTypeFragment launcher, whose callback
 * handles the result, and then plays the app's slide-in transition.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Intent
import com.solvilin.client.R
import com.solvilin.client.view.activity.SiteChangeActivity

/**
 * Opens the site list from the gift card screen; a site change comes back with requestCode 2001
 * and reloads the gift cards of the new site.
 */
fun siteChangeClickListener(activity: Activity, fragment: GiftCardTypeFragment) {
    fragment.giftCardTypeFragment.launch(Intent(activity, SiteChangeActivity::class.java))
    // The transition is set right after launching, so it applies to that activity start.
    activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
}
