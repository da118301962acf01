/*
 * Tests the device calendar and the calendar bottom sheet. start moves a booking to the first
 * member, logs the member in by token and preferences, and lets the start-up router open the tabs;
 * tapTab, layOut and tap drive the screens from there. The first test registers CalendarProvider
 * under the calendar authority and checks events through the content resolver as the app adds,
 * restores and removes them. The second test opens the sheet from the gift card form and also
 * directly through openCalenderBottomSheet, picking days by tapping their cells.
 */
package com.solvilin.client.calendar

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Dialog
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kizitonwose.calendarview.CalendarView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.stubserver.CalendarProvider
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.GiftCardActivity
import com.solvilin.client.view.activity.NavigateActivity
import com.solvilin.client.view.activity.SessionDetailActivity
import com.solvilin.client.view.callbacks.CalenderItemSelectListener
import com.solvilin.client.view.fragment.MyBookingsFragment
import com.solvilin.client.view.widgets.openCalenderBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The device calendar (the calendar provider's stand-in) as a booked session's screen and My bookings
 * use it, and the calendar bottom sheet's date rules as the gift card form opens it.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Alex, booked on Lunch Yoga Express in two days (Sam's seeded booking, moved to him), as the log-in leaves the app, started again: the tabs. */
    private fun start(): BottomMenuTabsActivity {
        val members = server.data.getAsJsonArray("members")
        // remove(0) takes the second member's first booking off that member's list and returns it,
        // and add puts it on the first member's list.
        members[0].asJsonObject.getAsJsonArray("bookings").add(members[1].asJsonObject.getAsJsonArray("bookings").remove(0))
        // Registers the token so the server resolves it to client 1001, the same ID written to the
        // preferences below.
        server.tokens["token-1001"] = "1001"
        prefs.edit().putString(PrefConstants.ACCESS_TOKEN, "token-1001").putString(PrefConstants.CLIENT_ID, "1001")
            .putString(PrefConstants.RECENT_SITE_ID, "1").putBoolean(PrefConstants.USER_LOGGED_IN, true).apply()
        // The cast fails if the router starts any screen other than the tabs.
        return next(launch(NavigateActivity::class.java)) as BottomMenuTabsActivity
    }

    private fun BottomMenuTabsActivity.tapTab(title: Int) = apply {
        val bar = findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // Matches the item by its shown title. apply returns the activity, so calls can chain.
        bar.selectedItemId = (0 until bar.menu.size()).first { bar.menu.getItem(it).title == getString(title) }
    }

    /** A member's tap: taps are further apart than the app's double-tap guard (600 ms). */
    private fun View.tap() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        performClick()
    }

    /** Lays [list] out with room for all its rows, once it has [rows]. */
    private fun layOut(list: RecyclerView, rows: Int = 1) = list.apply {
        // Waits until the adapter has at least [rows] items, so the list is never laid out before
        // its rows exist.
        waitUntil { (adapter?.itemCount ?: 0) >= rows }
        // An UNSPECIFIED height lets the list grow to hold all its rows, so every row is bound.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * Reads the TITLE column of every event in the provider, in cursor order. use closes the
     * cursor even when the read fails.
     */
    private fun events(): List<String> = app.contentResolver.query(Events.CONTENT_URI, arrayOf(Events.TITLE), null, null, null)!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun aBookedSessionIsAddedToTheCalendarSyncedFromMyBookingsAndRemovedWhenCancelled() {
        // Registers the provider under the calendar authority, so the app's calendar reads and
        // writes go to it.
        Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
        val tabs = start().tapTab(R.string.tabMyBookings)
        // Opens the detail of the first row in My bookings.
        layOut(tabs.findViewById(R.id.recyclerViewMyBookings)!!).findViewById<View>(R.id.myBookingLayout)!!.tap()
        val detail = next(tabs) as SessionDetailActivity
        val add = detail.findViewById<View>(R.id.addToCalendarBtn)!!
        waitUntil { add.visibility == View.VISIBLE }

        // The first tap asks for the calendar; once it is granted the session is added, and only once.
        add.tap()
        // The first tap asks for READ_CALENDAR alone.
        assertEquals(READ_CALENDAR, shadowOf(detail).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        // Granting through the shadow does not call the screen back, so the permission result is
        // delivered by hand.
        detail.onRequestPermissionsResult(1, arrayOf(READ_CALENDAR), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("Lunch Yoga Express"), events())
        // The button is disabled once the event is added, so another tap cannot add it twice.
        assertFalse(add.isEnabled)

        // With calendar sync on, My bookings puts a booked session missing from the calendar back.
        app.contentResolver.delete(Events.CONTENT_URI, null, null)
        prefs.edit().putBoolean("calendarSync", true).apply()
        // Reloads My bookings directly rather than switching tabs.
        tabs.supportFragmentManager.fragments.filterIsInstance<MyBookingsFragment>().single().load()
        waitUntil { events() == listOf("Lunch Yoga Express") }

        // On a booked session this button cancels the booking. The event then leaves the calendar
        // and the add button hides.
        detail.findViewById<View>(R.id.btnBook)!!.tap()
        waitUntil { add.visibility == View.GONE }
        assertEquals(emptyList<String>(), events())
    }

    /**
     * Depth-first search. It returns this view when it matches, otherwise the first match among
     * the children in order, or null.
     */
    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }

    /** Taps [date] on the calendar [sheet], scrolled to its month. */
    private fun pick(sheet: Dialog, date: LocalDate) {
        val calendar = sheet.findViewById<CalendarView>(R.id.exFourCalendar)!!
        // Scrolls to the month so that its day cells are bound before the layout pass.
        calendar.scrollToMonth(org.threeten.bp.YearMonth.of(date.year, date.monthValue))
        layOut(calendar)
        (calendar.getChildAt(0).find { it is TextView && it.text == date.dayOfMonth.toString() }!!.parent as View).tap()
    }

    @Test
    fun theCalendarSheetPicksOneDeliveryDateFromTodayOrAPastRangeOfAtMost90Days() {
        val more = start().tapTab(R.string.tabMore)
        // Lays out the More tab's grid so that its rows can be searched.
        val grid = layOut(more.findViewById(R.id.recyclerViewGrid)!!)
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { row -> row.find { it is TextView && it.text == more.getString(R.string.btnBuyGiftCard) } != null }
            .findViewById<View>(R.id.rowLayout)!!.tap()
        val gift = next(more) as GiftCardActivity
        // Waits for at least two cards and then picks the second.
        layOut(gift.findViewById(R.id.recyclerViewGiftCard)!!, 2).getChildAt(1).findViewById<View>(R.id.checkedLayout)!!.tap()
        gift.findViewById<View>(R.id.btContinueButton)!!.tap()
        // The form is a fragment found by its tag. Its view exists only once the fragment has been
        // created.
        waitUntil { gift.supportFragmentManager.findFragmentByTag("GiftCardDetailFragment")?.view != null }
        val form = gift.supportFragmentManager.findFragmentByTag("GiftCardDetailFragment")!!.requireView()

        // The delivery date: one day from today on, kept only once picked.
        form.findViewById<View>(R.id.scheduleEmailDeliveryDateCalenderIcon)!!.tap()
        val sheet = ShadowDialog.getLatestDialog()
        // Saving with no date picked leaves the sheet open.
        sheet.findViewById<View>(R.id.exFourSaveButton)!!.tap()
        assertTrue(sheet.isShowing)
        // A date three days ahead.
        val delivery = LocalDate.now().plusDays(3)
        pick(sheet, delivery)
        sheet.findViewById<View>(R.id.exFourSaveButton)!!.tap()
        assertFalse(sheet.isShowing)
        // The field shows the picked date as MM/dd/yyyy.
        assertEquals(delivery.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")),
            form.findViewById<EditText>(R.id.scheduleEmailDeliveryDateExpendEditText)!!.text.toString())

        // A past range: more than 90 days is refused and the sheet stays; 90 days are handed on.
        val ranges = mutableListOf<String>()
        // Opened directly with both flags false. viewModelApiCall receives the range's start and
        // end dates, which are collected here.
        val range = openCalenderBottomSheet(gift, object : CalenderItemSelectListener {
            override fun singleDateSelection(selectedDate: String) {}
            override fun dateRange(selectedDateRange: String) {}
            override fun viewModelApiCall(startDate: String, endDate: String) { ranges += "$startDate/$endDate" }
        }, false, false)
        val today = LocalDate.now()
        // From 91 days back to today is over the limit.
        pick(range, today.minusDays(91))
        pick(range, today)
        range.findViewById<View>(R.id.exFourSaveButton)!!.tap()
        // The refused range shows the labelDateShouldBeEqual toast.
        assertEquals(gift.getString(R.string.labelDateShouldBeEqual), lastToast())
        assertTrue(range.isShowing)
        // From 90 days back to today is accepted. The second pick closes the range.
        pick(range, today.minusDays(90))
        pick(range, today)
        range.findViewById<View>(R.id.exFourSaveButton)!!.tap()
        // The dates are compared with LocalDate's yyyy-MM-dd text, so the callback's strings must
        // use that form.
        assertEquals(listOf("${today.minusDays(90)}/$today"), ranges)
        assertFalse(range.isShowing)
    }
}
