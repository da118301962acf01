package com.solvilin.client.packages

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.kyanogen.signatureview.SignatureView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.account.row
import com.solvilin.client.account.tapTab
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import com.solvilin.client.view.activity.MyPackageDetailActivity
import com.solvilin.client.view.activity.MyPackagesActivity
import com.solvilin.client.view.activity.PkgAgreementActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The steps a member takes on the way to the package screens. */

internal val app get() = RuntimeEnvironment.getApplication()

/** The member signed in as the log-in leaves it. */
fun AppTest.signIn(clientID: String) {
    server.tokens["token-$clientID"] = clientID
    prefs["accessToken"] = "token-$clientID"
    prefs["clientID"] = clientID
    prefs["recentSiteID"] = "1"
    prefs["siteName"] = "Groo Harbour Studio"
    prefs["userLoggedIn"] = true
}

/** The stored subscription [id] of the member [clientID]. */
fun AppTest.subscription(id: String, clientID: String = "1001"): JsonObject =
    server.data.getAsJsonArray("members").map { it.asJsonObject }.first { it["clientID"].asString == clientID }
        .getAsJsonArray("packages").map { it.asJsonObject }.first { it["packageSubscriptionID"].asString == id }

fun AppTest.tabs(tab: Int) = launch(BottomMenuTabsActivity::class.java, Intent().putExtra("reload_screen", app.getString(tab)))

fun AppTest.loaded(activity: Activity, listId: Int) =
    waitUntil { (activity.findViewById<RecyclerView>(listId).adapter?.itemCount ?: 0) > 0 }

/** My packages, opened from the More tab, with its list loaded. */
fun AppTest.myPackages(): MyPackagesActivity {
    val more = tabs(R.string.tabMore)
    more.findViewById<View>(R.id.myPackagesLayout).performClick()
    return (next(more) as MyPackagesActivity).also { loaded(it, R.id.recyclerViewMyPackages) }
}

/** The detail of the package [name], opened from its row in My packages. */
fun AppTest.detailOf(list: MyPackagesActivity, name: String): MyPackageDetailActivity {
    row(list, R.id.recyclerViewMyPackages, name).findViewById<View>(R.id.packageCardView).performClick()
    // The row opens PackageDetailsActivity, which hands the package on to the detail screen.
    val detail = next(next(list)) as MyPackageDetailActivity
    waitUntil { detail.findViewById<View>(R.id.nestedScrollView).visibility == View.VISIBLE }
    return detail
}

/** The screen [from] opens next, without starting it (for screens of other areas, e.g. checkout). */
fun AppTest.opened(from: Activity): String {
    var started: Intent? = null
    waitUntil { started = shadowOf(from).nextStartedActivity; started != null }
    return started!!.component!!.className
}

/** The Buy tab's package [name], opened from its row, with its details loaded. */
fun AppTest.buyDetail(name: String): BuyPackageDetailActivity {
    val tabs = tabs(R.string.tabHome)
    tabs.tapTab(R.string.buy)
    loaded(tabs, R.id.recyclerViewBuyPackages)
    row(tabs, R.id.recyclerViewBuyPackages, name).findViewById<View>(R.id.buyPackageMainLayout).performClick()
    val detail = next(tabs) as BuyPackageDetailActivity
    waitUntil { detail.findViewById<View>(R.id.btnBuyNow).visibility == View.VISIBLE }
    return detail
}

/** Opens the signature pad, draws a stroke and keeps it (Done). */
fun sign(agreement: PkgAgreementActivity) {
    agreement.findViewById<View>(R.id.addASignatureLayout).performClick()
    val pad = agreement.findViewById<SignatureView>(R.id.signatureView)
    pad.layout(0, 0, 600, 300)
    val now = SystemClock.uptimeMillis()
    for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 550f))
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 150f, 0))
    agreement.findViewById<View>(R.id.Done).performClick()
}
