/*
 * Provides the shared steps the package tests take: seeding a logged-in member, passing the
 * start-up router into the tabs, opening lists and details by tapping rows, and reading back texts
 * and subscriptions. Extension functions on AppTest use its server, prefs, launch, next and
 * waitUntil, while plain functions touch only views. The usual order is logIn, then tapTab, then
 * loaded, then row, and each tap is followed by next to get the activity it started. rows measures
 * and lays out a RecyclerView itself, so the view holders exist before their texts are read.
 */
package com.solvilin.client.packages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.kyanogen.signatureview.SignatureView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import com.solvilin.client.view.activity.MyPackageDetailActivity
import com.solvilin.client.view.activity.MyPackagesActivity
import com.solvilin.client.view.activity.NavigateActivity
import com.solvilin.client.view.activity.PkgAgreementActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The steps a member takes on the way to the package screens. */

internal val app get() = RuntimeEnvironment.getApplication()

/** Alex's stored subscription [id]. */
fun AppTest.subscription(id: String): JsonObject =
    server.data.getAsJsonArray("members").map { it.asJsonObject }.first { it["clientID"].asString == "1001" }
        .getAsJsonArray("packages").map { it.asJsonObject }.first { it["packageSubscriptionID"].asString == id }

/** Alex logged in as the log-in leaves the app, the program started again: the start-up router opens the tabs. */
fun AppTest.logIn(): BottomMenuTabsActivity {
    // The token is mapped to client 1001 on the server, so requests that carry it act for that
    // member.
    server.tokens["token-1001"] = "1001"
    // The preferences are written before the launch, because the start-up activity reads them to
    // decide where to route. The cast in the return expects it to open the tabs.
    prefs.edit().putString(PrefConstants.ACCESS_TOKEN, "token-1001").putString(PrefConstants.CLIENT_ID, "1001")
        .putString(PrefConstants.RECENT_SITE_ID, "1").putString(PrefConstants.SITE_NAME, "Groo Harbour Studio")
        .putBoolean(PrefConstants.USER_LOGGED_IN, true).apply()
    return next(launch(NavigateActivity::class.java)) as BottomMenuTabsActivity
}

/** Taps the tab [title] in the bottom bar. */
fun BottomMenuTabsActivity.tapTab(title: Int) {
    val bar = findViewById<BottomNavigationView>(R.id.bottomNavigation)
    // The tab is matched by its visible title against the string resource, and first throws
    // NoSuchElementException when no tab has that title.
    bar.selectedItemId = (0 until bar.menu.size()).first { bar.menu.getItem(it).title == getString(title) }
}

/** The rows of a list on [activity], laid out as on a tall phone screen. */
fun rows(activity: Activity, listId: Int): List<View> {
    val list = activity.findViewById<RecyclerView>(listId)
    // An exact 1080 by 8000 pixel size lets every adapter position get a bound holder in ordinary
    // lists. Rows that fall below that height would have no holder.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 8000)
    // Positions without a bound holder are dropped, and a list without an adapter yields an empty
    // list.
    return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
}

/** Every text shown in [view] and the views in it. */
fun texts(view: View): List<String> = when {
    // A view that is invisible or gone hides all of its children's texts, matching what a member
    // can see.
    view.visibility != View.VISIBLE -> emptyList()
    // Blank texts are dropped, so empty labels never appear in the results.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    // Children are walked depth-first in order, so the texts keep their on-screen order within a
    // row.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Flattens all rows into one list, which loses the row boundaries.
 */
fun rowTexts(activity: Activity, listId: Int) = rows(activity, listId).flatMap { texts(it) }

/** The row of the list showing [text]. */
fun row(activity: Activity, listId: Int, text: String): View = rows(activity, listId).first { text in texts(it) }

/**
 * A list counts as loaded once its adapter has at least one item, so an empty result never
 * satisfies this wait.
 */
fun AppTest.loaded(activity: Activity, listId: Int) =
    waitUntil { (activity.findViewById<RecyclerView>(listId).adapter?.itemCount ?: 0) > 0 }

/** My packages, opened from the More tab once Alex has logged in. */
fun AppTest.openMyPackages(): MyPackagesActivity {
    // Always starts from a fresh log-in, so each call launches the start-up activity again.
    val tabs = logIn()
    tabs.tapTab(R.string.tabMore)
    tabs.findViewById<View>(R.id.myPackagesLayout).performClick()
    return next(tabs) as MyPackagesActivity
}

/** My packages with its list loaded. */
fun AppTest.myPackages(): MyPackagesActivity = openMyPackages().also { loaded(it, R.id.recyclerViewMyPackages) }

/** The detail of the package [name], opened from its row in My packages. */
fun AppTest.detailOf(list: MyPackagesActivity, name: String): MyPackageDetailActivity {
    // Taps the card inside the row rather than the row itself, because the card is the view that
    // takes the click.
    row(list, R.id.recyclerViewMyPackages, name).findViewById<View>(R.id.packageCardView).performClick()
    // The row opens PackageDetailsActivity, which hands the package on to the detail screen.
    val detail = next(next(list)) as MyPackageDetailActivity
    // The scroll view becoming visible is used as the sign that the package's details have
    // arrived.
    waitUntil { detail.findViewById<View>(R.id.nestedScrollView).visibility == View.VISIBLE }
    return detail
}

/** The screen [from] opens next, without starting it (for screens of other areas, e.g. checkout). */
fun AppTest.opened(from: Activity): String {
    var started: Intent? = null
    // nextStartedActivity removes the intent it returns from the queue, so a second call for the
    // same start finds nothing.
    waitUntil { started = shadowOf(from).nextStartedActivity; started != null }
    // Requires an explicit intent; an intent without a component fails at the !!.
    return started!!.component!!.className
}

/** The Buy tab's package [name], opened from its row, with its details loaded. */
fun AppTest.buyDetail(name: String): BuyPackageDetailActivity {
    val tabs = logIn()
    tabs.tapTab(R.string.buy)
    // Waits for the Buy tab's list before tapping a row, because row searches only bound holders.
    loaded(tabs, R.id.recyclerViewBuyPackages)
    row(tabs, R.id.recyclerViewBuyPackages, name).findViewById<View>(R.id.buyPackageMainLayout).performClick()
    val detail = next(tabs) as BuyPackageDetailActivity
    // The Buy Now button appears only once the details have loaded.
    waitUntil { detail.findViewById<View>(R.id.btnBuyNow).visibility == View.VISIBLE }
    return detail
}

/** Opens the signature pad, draws a stroke and keeps it (Done). */
fun sign(agreement: PkgAgreementActivity) {
    // A member's taps are more than the app's double-tap guard (600 ms) apart.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    agreement.findViewById<View>(R.id.addASignatureLayout).performClick()
    // The pad is given a 600 by 300 pixel size, so that the stroke at y 150 from x 50 to x 550
    // falls inside it.
    val pad = agreement.findViewById<SignatureView>(R.id.signatureView)
    pad.layout(0, 0, 600, 300)
    val now = SystemClock.uptimeMillis()
    for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 550f))
        // Down, move and up share one timestamp and form a single stroke; metaState is 0.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 150f, 0))
    // Done keeps the drawn stroke, which enables Agree on the agreement screen.
    agreement.findViewById<View>(R.id.Done).performClick()
}
