/*
 * Checks the home tab's blocks and alerts against member data that is edited on the test server
 * between screens. The top-level helpers are shared with other test classes. logInToTabs runs the
 * whole log-in from the start screen, layOut measures an activity on a tall window so list rows
 * exist, and addVisit appends a dated visit. Each scenario edits the server data and then opens a
 * fresh tab screen through home, which waits for the home list to fill and lays it out. It then
 * reads the blocks, or the intents their buttons start.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.FailedPaymentsActivity
import com.solvilin.client.view.activity.LandingActivity
import com.solvilin.client.view.activity.NavigateActivity
import com.solvilin.client.view.activity.PackageAgreementMode
import com.solvilin.client.view.activity.PaymentActivity
import com.solvilin.client.view.activity.PaymentType
import com.solvilin.client.view.activity.PendingAgreementsActivity
import com.solvilin.client.view.activity.PkgAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Logs Alex in from the start, as a member does, and returns the tab screen that follows. */
fun AppTest.logInToTabs(): BottomMenuTabsActivity {
    // Each step casts the next started activity to its expected type, so a wrong route fails right
    // there with a cast error.
    val landing = next(launch(NavigateActivity::class.java)) as LandingActivity
    landing.findViewById<Button>(R.id.btnLogin).performClick()
    val login = next(landing)
    login.findViewById<EditText>(R.id.emailAddressTextInputEditText).setText("alex@groo.example")
    login.findViewById<EditText>(R.id.passwordTextInputEditText).setText("harbour1")
    login.findViewById<Button>(R.id.btnLogin).performClick()
    return next(login) as BottomMenuTabsActivity
}

/** Lays [activity] out on a tall screen, so that every row of its lists is made. */
fun layOut(activity: Activity) {
    val root = activity.window.decorView
    // The height is EXACTLY 20000, not AT_MOST, so lists get room for all their rows and none are
    // left unmade.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 20000)
}

/** A visit of Alex's [daysAgo] days back, stored on the server. */
fun AppTest.addVisit(daysAgo: Long, instructor: String = "Jo Park", status: String = "Attended") {
    // The date is today minus daysAgo in ISO form, so visits stay relative to the day the test
    // runs; for example, 40 days back falls outside a 30-day window.
    server.data.getAsJsonArray("visits").add(JsonParser.parseString("""{"clientID":"1001","siteID":"1",
        "siteName":"Groo Harbour Studio","visitDescription":"Harbour Cycle","time":"07:00",
        "date":"${LocalDate.now().minusDays(daysAgo)}","instructorName":"$instructor","attendanceStatus":"$status"}"""))
}

/**
 * The home tab: its blocks drawn from what the server holds of the member (visits, packages,
 * failed payments, agreements), and which alert shows for which data.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest : AppTest() {

    /**
     * Appends to the array under key when it exists; when getAsJsonArray returns null, the key is
     * created holding a one-element array.
     */
    private fun add(key: String, json: String) = server.data.getAsJsonArray(key)?.add(JsonParser.parseString(json))
        ?: server.data.add(key, JsonParser.parseString("[$json]").asJsonArray)

    /** The tab screen's home, once its blocks are in. */
    private fun home(tabs: BottomMenuTabsActivity = launch(BottomMenuTabsActivity::class.java)): BottomMenuTabsActivity {
        // A nonzero item count means the home data has arrived; the layout pass then makes every
        // block's views.
        waitUntil { (tabs.findViewById<RecyclerView>(R.id.recyclerViewHome).adapter?.itemCount ?: 0) > 0 }
        layOut(tabs)
        return tabs
    }

    @Test
    fun afterLogInHomeShowsTheMembersBlocks() {
        addVisit(2)
        addVisit(40, instructor = "Ria Shah")
        val tabs = home(logInToTabs())
        val texts = visibleTexts(tabs)
        assertTrue(texts.contains("Alex"))
        // Lifetime: the seed's two attended visits and these two (its no-show does not count);
        // one in the last 30 days, and one week in a row.
        assertEquals("4", tabs.findViewById<android.widget.TextView>(R.id.statsLifeTimeValue).text)
        assertEquals("1", tabs.findViewById<android.widget.TextView>(R.id.statsLast30DaysValue).text)
        assertEquals("1", tabs.findViewById<android.widget.TextView>(R.id.statsWeeklyStreakValue).text)
        // Alex has active packages, so no packages block; the site offers both quick buttons.
        assertEquals(null, tabs.findViewById<View>(R.id.noActivePackagesLayout))
        assertEquals(View.VISIBLE, tabs.findViewById<View>(R.id.btnReferFriend).visibility)
        assertEquals(View.VISIBLE, tabs.findViewById<View>(R.id.btnBuyGiftCard).visibility)
        assertEquals(null, tabs.findViewById<View>(R.id.btnPayment))
    }

    /** Alex's packages (subscriptions) at the studio, replacing the seed's. */
    private fun alexPackages(vararg subs: String) = server.data.getAsJsonArray("members")[0].asJsonObject
        .add("packages", JsonParser.parseString(subs.joinToString(",", "[", "]") {
            // Each entry is "subscriptionID packageID status", split at the first two spaces, so a
            // status may contain spaces, as "On hold" does; with no entries the member's package
            // list becomes empty, replacing the old one on the first seeded member.
            val (id, pkg, status) = it.split(" ", limit = 3)
            """{"packageSubscriptionID":"$id","packageID":"$pkg","siteID":"1","packageStatus":"$status","agreementID":"","credits":[]}"""
        }))

    @Test
    fun eachAlertShowsForItsData() {
        logInToTabs()
        // %s is filled with 1 or 2 to give otherwise identical payments distinct invoice IDs.
        val failed = """{"clientID":"1001","invoiceID":"INV-%s","siteID":"1","siteName":"Groo Harbour Studio",
            "paymentDate":"2026-11-03","paymentDescription":"Monthly unlimited","paymentAmount":89.0}"""
        // One failed payment: retry that invoice in the payment screen.
        add("failedPayments", failed.format("1"))
        // home() launches a new tab screen each time, so every check reads a screen opened after
        // the latest data change.
        var tabs = home()
        val retry = tabs.findViewById<Button>(R.id.btnPayment)
        assertEquals(tabs.getString(R.string.btnRetryFailedPayment), retry.text)
        retry.performClick()
        var started = shadowOf(tabs).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, started.component!!.className)
        assertEquals("INV-1", started.getStringExtra("checkoutID"))
        // The payment type travels as its enum ordinal, and the -1 default fails the check if the
        // extra is missing.
        assertEquals(PaymentType.RetryPayment.ordinal, started.getIntExtra("paymentType", -1))
        // Two: their count, and the list of them.
        add("failedPayments", failed.format("2"))
        // With two failed payments, the same button opens the list instead of retrying a single
        // invoice.
        tabs = home()
        assertTrue(visibleTexts(tabs).contains("2 " + tabs.getString(R.string.labelFailedPayments)))
        tabs.findViewById<Button>(R.id.btnPayment).performClick()
        started = shadowOf(tabs).nextStartedActivity
        assertEquals(FailedPaymentsActivity::class.java.name, started.component!!.className)
        assertEquals(2, (started.getSerializableExtra("failedPayment") as ArrayList<*>).size)
        // The list's Retry retries that row's invoice.
        val list = launch(FailedPaymentsActivity::class.java, started).also { layOut(it) }
        // Child 1 is the second row, so its retry must carry the second invoice.
        list.findViewById<RecyclerView>(R.id.rvFailedPayments).getChildAt(1).findViewById<Button>(R.id.btnRetryPayment).performClick()
        started = shadowOf(list).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, started.component!!.className)
        assertEquals("INV-2", started.getStringExtra("checkoutID"))

        // A package on hold names the package; with none active the member is asked to buy one.
        server.data.remove("failedPayments")
        alexPackages("S-9 PK1 On hold")
        tabs = home()
        assertEquals(null, tabs.findViewById<View>(R.id.btnPayment))
        // The on-hold text is a fixed string resource followed by the package's name.
        assertTrue(visibleTexts(tabs).any { it.startsWith(tabs.getString(R.string.labelPackageOnHoldFirstString) + " 10 Class Pass") })
        assertEquals(View.VISIBLE, tabs.findViewById<View>(R.id.noActivePackagesLayout).visibility)
        // An active package whose agreement is unsigned asks for it; there is no packages block then.
        alexPackages("S-9 PK1 On hold", "S-10 PK4 Active")
        tabs = home()
        tabs.findViewById<Button>(R.id.btnReviewAgreement).performClick()
        started = shadowOf(tabs).nextStartedActivity
        assertEquals(PkgAgreementActivity::class.java.name, started.component!!.className)
        assertEquals("S-10", started.getStringExtra("packageSubscriptionID"))
        // The screen mode is passed as an enum ordinal, as the payment type is.
        assertEquals(PackageAgreementMode.HomePending.ordinal, started.getIntExtra("pkgScreenMode", -1))
        assertEquals(null, tabs.findViewById<View>(R.id.noActivePackagesLayout))
        // Two unsigned agreements: the list of them.
        alexPackages("S-10 PK4 Active", "S-11 PK4 Active")
        tabs = home()
        tabs.findViewById<Button>(R.id.btnReviewAgreement).performClick()
        assertEquals(PendingAgreementsActivity::class.java.name, shadowOf(tabs).nextStartedActivity.component!!.className)

        // A member who never had a package sees the site's intro offer, and no alert.
        alexPackages()
        tabs = home()
        assertTrue(visibleTexts(tabs).contains("Intro Week"))
        assertEquals(View.GONE, tabs.findViewById<View>(R.id.noActivePackagesLayout).visibility)
        assertEquals(null, tabs.findViewById<View>(R.id.btnReviewAgreement))
        assertFalse(visibleTexts(tabs).any { it.startsWith(tabs.getString(R.string.labelPackageOnHoldFirstString)) })
    }

    @Test
    fun homeShowsTheSitesBannersAndTheMembersMilestones() {
        val tabs = logInToTabs()
        // Milestones can arrive after the banners, so every retry lays the screen out again until
        // the milestone title shows.
        waitUntil { layOut(tabs); visibleTexts(tabs).contains("First class") }
        val texts = visibleTexts(tabs)
        // The banners for all sites and this one; the City studio's is left out.
        assertTrue(texts.containsAll(listOf("Welcome to the harbour", "At the studio", "Summer timetable", "50 classes")))
        assertFalse(texts.contains("City studio opening"))
        // A single banner's link is offered to copy.
        tabs.findViewById<View>(R.id.cardView).performClick()
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The dialog's positive button copies the banner's link to the clipboard, which is then
        // awaited.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val clipboard = tabs.getSystemService(android.content.ClipboardManager::class.java)
        waitUntil { clipboard.primaryClip != null }
        assertEquals("https://harbour.groo.example/welcome", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // A reached milestone opens its banner; one not yet reached does nothing.
        layOut(tabs)
        val milestones = tabs.findViewById<RecyclerView>(R.id.rvMilestoneList)
        // Row 1 is expected to be a milestone not yet reached, so tapping it must open no dialog
        // fragment.
        milestones.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.milestoneRow).performClick()
        // idleUntil must come back false, meaning no fragment tagged "dialog" appeared within the
        // given wait.
        assertFalse(idleUntil(300) { tabs.supportFragmentManager.findFragmentByTag("dialog") != null })
        layOut(tabs)
        // Row 0 is a reached milestone, so tapping it opens the milestone dialog fragment under
        // the "dialog" tag.
        milestones.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.milestoneRow).performClick()
        waitUntil { tabs.supportFragmentManager.findFragmentByTag("dialog") != null }
        val milestone = tabs.supportFragmentManager.findFragmentByTag("dialog") as MilestoneDialogFragment
        assertEquals("First class", milestone.requireView().findViewById<android.widget.TextView>(R.id.title).text.toString())
    }
}
