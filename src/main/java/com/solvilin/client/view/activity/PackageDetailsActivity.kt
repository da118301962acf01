/*
 * Works as a pass-through screen with no layout. onCreate reads the package from the intent,
 * starts MyPackageDetailActivity with its subscription, package and site ids, and finishes in the
 * same call.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.data.response.MyPackagesInfo
import com.solvilin.client.utilities.Constants

/**
 * Opened by a My packages row with the whole package (Constants.PKG_DETAILS): shows it in
 * MyPackageDetailActivity, which loads a package by its ids, and steps out of the way. The
 * detail screen's result goes to the list that opened this one.
 */
class PackageDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra(Constants.PKG_DETAILS) as? MyPackagesInfo)?.let {
            val detail = Intent(this, MyPackageDetailActivity::class.java)
            detail.putExtra("packageSubscriptionID", it.packageSubscriptionID)
            detail.putExtra("packageID", it.packageID)
            detail.putExtra("siteID", it.siteID)
            // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's caller to the detail screen, so a
            // result set there reaches that caller even though this screen has already finished.
            detail.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(detail)
        }
        finish()
    }
}
