/*
 * Checks the screens reached from the More tab against the data held by the test server. Each test
 * logs in through the shared helpers and opens a screen, either by tapping its row or by launching
 * it directly. It then compares the views, the stored preferences and the started intents with
 * what the seeded data implies. Lists fill asynchronously, so tests wait with waitUntil and then
 * lay the activity out, so that RecyclerView rows exist before they are read. Outgoing intents are
 * read from Robolectric's shadow of the activity, in the order they were started.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.view.fragment.addVisit
import com.solvilin.client.view.fragment.layOut
import com.solvilin.client.view.fragment.logInToTabs
import com.solvilin.client.view.fragment.openMore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The More tab's information screens, the stats, banner pages and the instructor share link. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest : AppTest() {

    /** Logs in, opens More and taps [row]; returns the screen it opens. */
    private fun fromMore(row: Int) = openMore(logInToTabs()).let { more ->
        more.findViewById<View>(row).performClick()
        next(more)
    }

    @Test
    fun settingsAreKeptAsTheMemberSetsThem() {
        val settings = fromMore(R.id.settingsLayout) as SettingsActivity
        val push = settings.findViewById<Switch>(R.id.pushNotificationsToggleButton)
        val calendar = settings.findViewById<Switch>(R.id.calendarSyncToggleButton)
        // The switches as first shown: push notifications on and calendar sync off.
        assertTrue(push.isChecked)
        assertFalse(calendar.isChecked)
        // Push is turned off by tapping its whole row and calendar sync by tapping its switch;
        // both paths must write the preference.
        settings.findViewById<View>(R.id.pushNotificationsLayout).performClick()
        calendar.performClick()
        // Each default passed to getBoolean is the opposite of the expected value, so a missing
        // key fails the check.
        assertFalse(prefs.getBoolean("pushNotifications", true))
        assertTrue(prefs.getBoolean("calendarSync", false))
        // A fresh launch must read its switches back from the stored preferences, not from the
        // earlier activity's views; the email switch, never tapped, is expected on.
        val again = launch(SettingsActivity::class.java)
        assertFalse(again.findViewById<Switch>(R.id.pushNotificationsToggleButton).isChecked)
        assertTrue(again.findViewById<Switch>(R.id.calendarSyncToggleButton).isChecked)
        assertTrue(again.findViewById<Switch>(R.id.emailCommunicationToggleButton).isChecked)
    }

    @Test
    fun aboutUsShowsTheSiteAndOpensItsContacts() {
        val about = fromMore(R.id.aboutUsLayout) as AboutUsActivity
        val texts = visibleTexts(about)
        assertTrue(texts.contains("Strength, cycle and yoga classes by the harbour."))
        assertTrue(texts.contains("+61 2 5550 1000"))
        assertTrue(texts.contains("https://harbour.groo.example"))
        // The site has no Twitter page.
        assertEquals(View.GONE, about.findViewById<View>(R.id.twitterLayout).visibility)
        about.findViewById<View>(R.id.callUs).performClick()
        // Each tap starts one activity, and nextStartedActivity hands them out in order, so every
        // intent is read right after its own tap.
        shadowOf(about).nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            // The dial URI keeps the number's spaces exactly as the screen shows them.
            assertEquals("tel:+61 2 5550 1000", it.data.toString())
        }
        about.findViewById<View>(R.id.btnSendFeedback).performClick()
        assertEquals("mailto:harbour@groo.example", shadowOf(about).nextStartedActivity.data.toString())
        about.findViewById<View>(R.id.visit).performClick()
        assertEquals("https://harbour.groo.example", shadowOf(about).nextStartedActivity.data.toString())
        about.findViewById<View>(R.id.fbLayout).performClick()
        // The social page opens in the app's own web view screen, whose last loaded URL is then
        // checked.
        val page = next(about) as SocialWebViewActivity
        assertEquals("https://facebook.example/grooharbour", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun helpListsTheSitesQuestionsAndOpensAnAnswer() {
        val help = fromMore(R.id.helpLayout) as HelpActivity
        val list = help.findViewById<RecyclerView>(R.id.recyclerViewHelp)
        // The question list fills asynchronously; the layout pass afterwards creates the row views
        // that findViewHolderForAdapterPosition needs.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(help)
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Can I cancel a booking?", row.findViewById<TextView>(R.id.faqQuestion).text.toString())
        // Answers start collapsed; after the question row is tapped, a second layout pass is
        // needed before the rebound row shows the answer.
        assertEquals(View.GONE, row.findViewById<View>(R.id.answer).visibility)
        row.findViewById<View>(R.id.qlayout).performClick()
        layOut(help)
        val opened = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.answer)
        assertEquals(View.VISIBLE, opened.visibility)
        assertEquals("Yes, up to 12 hours before the class without losing a credit.", opened.text.toString())
    }

    @Test
    fun helpWithoutQuestionsSaysSo() {
        // With the faq data removed from the server, the screen shows its error layout with the
        // record-not-found title in place of the list.
        server.data.remove("faq")
        val help = fromMore(R.id.helpLayout) as HelpActivity
        waitUntil { help.findViewById<View>(R.id.noInternetAndNoDataErrorLayout).visibility == View.VISIBLE }
        assertEquals(help.getString(R.string.recordNotFound), help.findViewById<TextView>(R.id.noInternetTitle).text.toString())
        assertEquals(View.GONE, help.findViewById<View>(R.id.recyclerViewHelp).visibility)
    }

    @Test
    fun statsCountTheMembersVisits() {
        // Three extra visits, at 1, 3 and 5 days back; the third is a late cancel.
        addVisit(1)
        addVisit(3, instructor = "Ria Shah")
        addVisit(5, status = "Late cancel")
        val tabs = logInToTabs()
        waitUntil { (tabs.findViewById<RecyclerView>(R.id.recyclerViewHome).adapter?.itemCount ?: 0) > 0 }
        layOut(tabs)
        tabs.findViewById<View>(R.id.statsSeeMore).performClick()
        val stats = next(tabs) as StatsActivity
        // Waiting for the header value to fill ensures the stats have been bound before any count
        // is read.
        waitUntil { stats.findViewById<TextView>(R.id.statsHeaderValue).text.isNotEmpty() }
        layOut(stats)
        // The seed's two attended visits and these two; the late cancel does not count.
        assertEquals("4", stats.findViewById<TextView>(R.id.statsHeaderValue).text.toString())
        // Example: of the added visits, only days 1 and 3 are attended ones within the last 30
        // days; the late cancel on day 5 does not count, giving 2.
        assertEquals("2 " + stats.getString(R.string.labelInLastThirtyDays), stats.findViewById<TextView>(R.id.sessionTime).text.toString())
        assertEquals("February 2023", stats.findViewById<TextView>(R.id.memberSinceValue).text.toString())
        assertEquals("1", stats.findViewById<TextView>(R.id.visitorsCount).text.toString())
        assertEquals("2", stats.findViewById<TextView>(R.id.instructorsCount).text.toString())
        val history = stats.findViewById<RecyclerView>(R.id.rvHistoryList)
        // The history lists twelve monthly rows.
        assertEquals(12, history.adapter!!.itemCount)
        // This month comes first, with the visits made in it.
        val thisMonth = LocalDate.now().let { today -> listOf(1L, 3L).count { today.minusDays(it).month == today.month } }
        history.findViewHolderForAdapterPosition(0)!!.itemView.let {
            // Locale.US fixes the English month abbreviation, so the expected title does not
            // depend on the machine's default locale.
            assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)), it.findViewById<TextView>(R.id.monthTitle).text.toString())
            assertEquals(thisMonth.toString(), it.findViewById<TextView>(R.id.monthValueCount).text.toString())
        }
    }

    @Test
    fun aHomeCarouselBannerOpensItsWebPage() {
        val tabs = logInToTabs()
        // The carousel can appear after later responses arrive, so every retry lays the screen out
        // again before looking for the banner title.
        waitUntil { layOut(tabs); visibleTexts(tabs).contains("Summer timetable") }
        tabs.findViewById<View>(R.id.smallCarouselRowLayout).performClick()
        val page = next(tabs) as BannerDetailActivity
        assertEquals("Summer timetable", page.findViewById<TextView>(R.id.toolBarTitle).text.toString())
        assertEquals("https://harbour.groo.example/summer", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun anInstructorsProfileIsSharedByItsLink() {
        logInToTabs()
        // logInToTabs runs first, so the share screen starts from a logged-in state.
        val share = launch(ShareInstructorProfileActivity::class.java, Intent()
            .putExtra("instructorID", "I7").putExtra("instructorName", "Josephine Park-Whitaker"))
        // The app's deep-link address, the profile path, and who and where as its query.
        val link = share.findViewById<TextView>(R.id.instructorLink).text.toString()
        Uri.parse(link).let {
            // Only the part before the query is compared as a string; the parameters are checked
            // by name, so their order does not matter.
            assertEquals("https://groo.page.link/instructorProfile", link.substringBefore("?"))
            assertEquals("I7", it.getQueryParameter("instructorID"))
            assertEquals("1", it.getQueryParameter("siteID"))
        }
        // A name longer than 20 characters is cut to 19 and "...".
        assertTrue(share.findViewById<TextView>(R.id.instructorTitleName).text.contains("Josephine Park-Whit..."))
        share.findViewById<Button>(R.id.instructorShareViaSms).performClick()
        shadowOf(share).nextStartedActivity.let {
            // The SMS intent has no recipient number and carries only the link, as its body.
            assertEquals("sms:", it.data.toString())
            assertEquals(link, it.getStringExtra("sms_body"))
        }
        share.findViewById<Button>(R.id.moreOptions).performClick()
        val chooser = shadowOf(share).nextStartedActivity
        // More options starts a chooser, so the shared text sits on the wrapped intent under
        // EXTRA_INTENT.
        assertEquals(link, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
