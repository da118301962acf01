/*
 * Drives the class and booking screens through the tabs activity. Results are checked by reading
 * members' bookings, credits, visits and accepted policies back from server.data. logIn registers
 * a token for a member and writes the login prefs before starting the app, so each test starts
 * with logIn. Later steps reopen the tabs screen or a session detail directly. Lists are read by
 * laying a RecyclerView out tall enough for every row and collecting its visible texts. Rows are
 * tapped through their first view that has a click listener. Roots are passed as functions, so
 * each lookup finds the current view of a screen, sheet or fragment.
 */
package com.solvilin.client.classes

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.stubserver.paymentsSucceed
import com.solvilin.client.view.activity.NavigateActivity
import com.solvilin.client.view.activity.PaymentActivity
import com.solvilin.client.view.activity.SessionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Classes and bookings from the tab screen against the stand-in server: browsing and filtering
 * the timetable, a session's detail, booking (with credits, a spot, several dates), My bookings,
 * check-in, rating a visit and private sessions; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ClassesTest : AppTest() {

    /**
     * Member 0 is the one logged in by default; member 1 is used as the buddy.
     */
    private fun member(index: Int): JsonObject = server.data.getAsJsonArray("members")[index].asJsonObject
    private fun bookings(index: Int) = member(index).getAsJsonArray("bookings").map { it.asJsonObject }
    /**
     * Finds the package by subscription id and returns its first credit's remaining count. It
     * fails if no package has that id.
     */
    private fun credits(subscriptionID: String) = member(0).getAsJsonArray("packages").map { it.asJsonObject }
        .first { it.get("packageSubscriptionID").asString == subscriptionID }.getAsJsonArray("credits")[0].asJsonObject.get("creditRemaining").asInt

    /** Alex keeps only the 10 class pack (7 cycle credits), so a booking's credit shows. */
    private fun withoutUnlimited() = member(0).getAsJsonArray("packages").remove(0)

    /** Logs in as the log-in screen does (a token from the server, the member in the prefs) and starts the app. */
    private fun logIn(index: Int = 0): BottomMenuTabsActivity {
        val member = member(index)
        // The token is registered with the server under the member's client id before the app uses
        // it.
        server.tokens["token-$index"] = member.get("clientID").asString
        // The prefs hold the member, site and logged-in flag, so NavigateActivity starts the tabs
        // screen, which next returns.
        prefs.edit().putString(PrefConstants.ACCESS_TOKEN, "token-$index").putString(PrefConstants.CLIENT_ID, member.get("clientID").asString)
            .putString(PrefConstants.RECENT_SITE_ID, "1").putString(PrefConstants.SITE_NAME, "Groo Harbour Studio")
            .putString(PrefConstants.FIRST_NAME, member.get("firstName").asString).putBoolean(PrefConstants.USER_LOGGED_IN, true).apply()
        return next(launch(NavigateActivity::class.java)) as BottomMenuTabsActivity
    }

    private fun tab(tabs: BottomMenuTabsActivity, title: Int): BottomMenuTabsActivity {
        val bar = tabs.requireViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Picks the position whose menu title matches the string and assigns it to selectedItemId.
        // If no title matches, first throws.
        bar.selectedItemId = (0 until bar.menu.size()).first { bar.menu.getItem(it).title == tabs.getString(title) }
        return tabs
    }

    /** Lays a list out with room for every row (rows whose layout fills the parent take their content's height). */
    private fun layOut(view: View) {
        // An exact width with an unspecified height lets each row take its content height. Laying
        // out at the full measured height then gives every row a child view.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private fun texts(view: View): List<String> {
        // A hidden view hides its whole subtree, so nothing beneath it is read.
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        // Texts come depth-first: a view's own text, then its children's texts in order.
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    /** The rows' texts of the list [id] under [root], once it has rows. */
    private fun rowTexts(root: () -> View, id: Int): List<String> {
        // The wait for adapter items comes first, because laying out an empty list would give no
        // rows.
        waitUntil { (root().requireViewById<RecyclerView>(id).adapter?.itemCount ?: 0) > 0 }
        // root() is called afresh for each step, so a view replaced in the meantime is found
        // again.
        layOut(root().requireViewById<RecyclerView>(id))
        return texts(root().requireViewById<RecyclerView>(id))
    }

    /** Taps the row of list [id] that shows [text] (its first clickable view). */
    private fun tapRow(root: () -> View, id: Int, text: String) {
        val row = row(root, id, text)
        // Searches depth-first: the row itself if it has a click listener, otherwise the first
        // descendant that does. A null result fails at the !! below.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(row)!!.performClick()
    }

    /** The detail screen of [session], opened from the Classes page of the sessions tab. */
    private fun openClass(tabs: BottomMenuTabsActivity, session: String): SessionDetailActivity {
        tab(tabs, R.string.tabExplore)
        tapRow({ tabs.window.decorView }, R.id.recyclerViewClasses, session)
        val detail = next(tabs) as SessionDetailActivity
        // The detail counts as loaded once either the book button or the check-in button shows.
        waitUntil { detail.requireViewById<Button>(R.id.btnBook).visibility == View.VISIBLE || detail.requireViewById<View>(R.id.btnCheckIn).visibility == View.VISIBLE }
        idleUntil(1000) { false } // the member's valid credits arrive after the session
        return detail
    }

    /** The activity [from] opened, or null. */
    private fun opened(from: Activity) = shadowOf(from).nextStartedActivity

    @Test
    fun theSessionsTabListsClassesAndWorkshopsAndFiltersByTimeOfDay() {
        val tabs = tab(logIn(), R.string.tabExplore)
        val root = { tabs.window.decorView }
        val classes = rowTexts(root, R.id.recyclerViewClasses)
        assertTrue(classes.toString(), classes.containsAll(listOf("Harbour Cycle", "Sunset Yoga", "Lunch Yoga Express", "Strength 45")))
        // Workshops are not on the classes list; they appear on the pager's second page.
        assertFalse("Handstand Workshop" in classes)

        // Times: only the evening classes (from 5 pm) stay.
        tabs.requireViewById<View>(R.id.timesLayout).performClick()
        var sheet: DialogFragment? = null
        waitUntil {
            // The time sheet is a dialog fragment two levels below the activity's fragments. The
            // search walks child managers and takes the first DialogFragment, waiting until its
            // view exists.
            sheet = (tabs as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull()
            sheet?.view != null
        }
        val sheetRoot = { sheet!!.view!! }
        tapRow(sheetRoot, R.id.rcActionRecyclerView, "Evening")
        sheetRoot().requireViewById<Button>(R.id.btnViewResults).performClick()
        // Each poll lays the list out again, because a RecyclerView's children change only on
        // layout. The poll ends once Harbour Cycle has dropped out.
        waitUntil { layOut(root().requireViewById<RecyclerView>(R.id.recyclerViewClasses)); "Harbour Cycle" !in texts(root().requireViewById<RecyclerView>(R.id.recyclerViewClasses)) }
        val evening = rowTexts(root, R.id.recyclerViewClasses)
        assertTrue(evening.containsAll(listOf("Sunset Yoga", "Strength 45")))
        assertFalse("Lunch Yoga Express" in evening)
        // Page 1 of the pager holds the workshops list.
        tabs.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).currentItem = 1
        assertTrue("Handstand Workshop" in rowTexts(root, R.id.recyclerViewWorkShops))
    }

    @Test
    fun aClassIsBookedFromItsDetailShownInMyBookingsAndCancelled() {
        val detail = openClass(logIn(), "Sunset Yoga")
        assertTrue(visibleTexts(detail).containsAll(listOf("Sunset Yoga", "Slow flow to end the day.", "Ria Shah")))
        assertEquals(detail.getString(R.string.btnBook), detail.requireViewById<Button>(R.id.btnBook).text.toString())
        waitUntil { detail.requireViewById<Button>(R.id.btnBook).isEnabled }
        detail.requireViewById<Button>(R.id.btnBook).performClick()
        val tabs = next(detail) as BottomMenuTabsActivity
        // Booking returns to the tabs screen, and the server's record shows the booking as booked.
        assertEquals("booked", bookings(0).single().get("bookingStatus").asString)
        tapRow({ tabs.window.decorView }, R.id.recyclerViewMyBookings, "Sunset Yoga")

        val booked = next(tabs) as SessionDetailActivity
        // The same button switches to the cancel label once the detail has loaded the booking.
        waitUntil { booked.requireViewById<Button>(R.id.btnBook).text.toString() == booked.getString(R.string.labelCancelBooking) }
        booked.requireViewById<Button>(R.id.btnBook).performClick()
        // The server status and the toast are both polled, because the cancel completes after the
        // tap returns.
        waitUntil { bookings(0).single().get("bookingStatus").asString == "canceled" }
        waitUntil { lastToast()?.contains("has been cancelled") == true }
    }

    /** The row of list [id] showing [text], laid out. */
    private fun row(root: () -> View, id: Int, text: String): View {
        // rowTexts is called for its wait and layout, so the children exist before the search.
        rowTexts(root, id)
        val list = root().requireViewById<RecyclerView>(id)
        // On a miss, the error lists the texts, the adapter count, each child's class, visibility
        // and height, and the list's height.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } ?: error("$text not in ${texts(list)} " +
            "count=${list.adapter?.itemCount} children=${(0 until list.childCount).map { list.getChildAt(it).let { c -> "${c.javaClass.simpleName}:${c.visibility}:${c.height}" } }} h=${list.height}")
    }

    /**
     * Returns the first visible view with that id, searching depth-first and skipping hidden
     * subtrees.
     */
    private fun visible(view: View, id: Int): View? = if (view.visibility != View.VISIBLE) null else if (view.id == id) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { visible(g.getChildAt(it), id) } }

    @Test
    fun aSpotIsPickedOnTheRoomMapAndTakesACredit() {
        // With the unlimited package removed, the booking draws a credit from S-5002, which the
        // test checks at the end.
        withoutUnlimited()
        val detail = openClass(logIn(), "Harbour Cycle")
        detail.requireViewById<Button>(R.id.btnBook).performClick()
        val spots = next(detail)
        var spot: Button? = null
        waitUntil {
            val map = spots.requireViewById<ViewGroup>(R.id.spotView)
            // The spot map fills in later, so the search polls until button 2 appears.
            spot = (0 until map.childCount).map { map.getChildAt(it) }.filterIsInstance<Button>().firstOrNull { it.text == "2" }
            spot != null
        }
        val taken = (spots.requireViewById<ViewGroup>(R.id.spotView)).let { m -> (0 until m.childCount).map { m.getChildAt(it) as Button } }
        // Spot 4 is shown but disabled.
        assertFalse(taken.first { it.text == "4" }.isEnabled)
        spot!!.performClick()
        spots.requireViewById<Button>(R.id.btnContinue).performClick()
        assertTrue(next(spots) is BottomMenuTabsActivity)
        val booking = bookings(0).single()
        assertEquals("2", booking.get("spotID").asString)
        // One credit was taken, leaving 6.
        assertEquals(6, credits("S-5002"))
    }

    @Test
    fun severalDatesOfAClassAreBookedInOneGo() {
        withoutUnlimited()
        // The remaining pack's first credit is given session type ST2 before the app loads the
        // data.
        member(0).getAsJsonArray("packages")[0].asJsonObject.getAsJsonArray("credits")[0].asJsonObject.addProperty("sessionTypeID", "ST2")
        val detail = openClass(logIn(), "Sunset Yoga")
        detail.requireViewById<Button>(R.id.btnBookMultiple).performClick()
        val multiple = next(detail)
        // Taps the first row whose text has a digit. Then it taps each later child row's visible
        // booking layout, adding more dates.
        tapRow({ multiple.window.decorView }, R.id.rvSessionsList, rowTexts({ multiple.window.decorView }, R.id.rvSessionsList).first { it.any(Char::isDigit) })
        val list = multiple.requireViewById<RecyclerView>(R.id.rvSessionsList)
        for (i in 1 until list.childCount) visible(list.getChildAt(i), R.id.bookingSessionLayout)?.performClick()
        multiple.requireViewById<Button>(R.id.btContinueButton).performClick()
        val review = next(multiple)
        review.requireViewById<Button>(R.id.btnConfirmAndBook).performClick()
        assertTrue(next(review) is BottomMenuTabsActivity)
        // Three bookings take three credits, leaving 4.
        assertEquals(3, bookings(0).count { it.get("bookingStatus").asString == "booked" })
        assertEquals(4, credits("S-5002"))
    }

    @Test
    fun aBookingIsCheckedInFromMyBookingsAndItsVisitRatedOnce() {
        val detail = openClass(logIn(), "Sunset Yoga")
        detail.requireViewById<Button>(R.id.btnBook).performClick()
        val tabs = next(detail) as BottomMenuTabsActivity
        tapRow({ tabs.window.decorView }, R.id.recyclerViewMyBookings, "Sunset Yoga")
        val booked = next(tabs) as SessionDetailActivity
        waitUntil { booked.requireViewById<View>(R.id.btnCheckIn).visibility == View.VISIBLE }
        booked.requireViewById<View>(R.id.btnCheckIn).performClick()
        val slide = next(booked)
        // Setting the slider to 100 completes the slide check-in, which then returns to the tabs
        // screen.
        slide.requireViewById<android.widget.SeekBar>(R.id.sliderCheckInBtn).progress = 100
        val after = next(slide) as BottomMenuTabsActivity
        assertEquals("checkedIn", bookings(0).single().get("bookingStatus").asString)
        // The newest visit is the one the check-in made.
        val visit = server.data.getAsJsonArray("visits").map { it.asJsonObject }.last()
        assertEquals("Sunset Yoga", visit.get("visitDescription").asString)

        // Visit history (from My bookings) rates the visit; the server keeps the first rating only.
        after.requireViewById<View>(R.id.bookingHistoryLayout).performClick()
        val history = next(after)
        val rateRow = row({ history.window.decorView }, R.id.visitHistoryRecyclerView, "Sunset Yoga")
        (visible(rateRow, R.id.btnRate) ?: visible(rateRow, R.id.btnRateSession))!!.performClick()
        val rate = next(history)
        rateAndSend(rate)
        // visit is the same JsonObject the server updates, so the feedback appears on it.
        waitUntil { visit.has("feedback") }
        // The stored rating may carry a decimal part, such as 4.0, so only the part before the
        // point is compared.
        assertEquals("4", visit.getAsJsonObject("feedback").get("instructorRating").asString.substringBefore("."))
        // The same visit rated again (a second copy of the screen): the server refuses it.
        rateAndSend(launch(rate.javaClass, rate.intent))
        waitUntil { lastToast() == "You have already rated this session" }
    }

    /** Taps the fourth star of every star question of the rating screen (a text question shows no stars) and sends them. */
    private fun rateAndSend(rate: Activity) {
        rowTexts({ rate.window.decorView }, R.id.rateSessionRecyclerView)
        val list = rate.requireViewById<RecyclerView>(R.id.rateSessionRecyclerView)
        // Only visible rating bars count. The text question has none, which leaves 2.
        val bars = (0 until list.childCount).mapNotNull { visible(list.getChildAt(it), R.id.ratingBar) }
        assertEquals(2, bars.size)
        for (bar in bars) {
            // x is three quarters of the way across the bar's width inside its padding. A down and
            // an up at that point set the rating that is read back as 4.
            val x = bar.paddingLeft + 0.75f * (bar.width - bar.paddingLeft - bar.paddingRight)
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
        // Send becomes enabled only once the ratings are set.
        waitUntil { rate.requireViewById<Button>(R.id.btnSendFeedback).isEnabled }
        rate.requireViewById<Button>(R.id.btnSendFeedback).performClick()
    }

    @Test
    fun aPrivateSessionIsRequestedStepByStepWithAPackagesCredits() {
        withoutUnlimited()
        val tabs = tab(logIn(), R.string.tabExplore)
        tabs.requireViewById<View>(R.id.newPrivate).performClick()
        val private = next(tabs) as FragmentActivity
        // Each step looks its fragment up by tag on every call, because the flow swaps fragments
        // within one activity.
        fun step(tag: String): () -> View = { private.supportFragmentManager.findFragmentByTag(tag)!!.requireView() }
        tapRow(step("PrivateSessionFragment"), R.id.rvPrivateSessionsList, "Private Cycle Coaching")
        step("PrivateSessionFragment")().requireViewById<View>(R.id.btnextButton).performClick()
        waitUntil { private.supportFragmentManager.findFragmentByTag("PrivateInstructorFragment")?.view != null }
        tapRow(step("PrivateInstructorFragment"), R.id.rvPrivateInstructorList, "Max Chen")
        step("PrivateInstructorFragment")().requireViewById<View>(R.id.btNextButton).performClick()

        // The calendar opens on today; two days on, the instructor's afternoon hours are free wherever the device is.
        waitUntil { private.supportFragmentManager.findFragmentByTag("PrivateTimeSlotFragment")?.view != null }
        val slots = step("PrivateTimeSlotFragment")
        // The day is two days from today in the device's zone. It is scrolled to and laid out so
        // that its cell exists.
        val day = org.threeten.bp.LocalDate.now().plusDays(2)
        val calendar = slots().requireViewById<com.kizitonwose.calendarview.CalendarView>(R.id.exSevenCalendar)
        calendar.scrollToDate(day)
        layOut(calendar)
        fun cells(v: View): List<View> = if (v.hasOnClickListeners()) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cells(g.getChildAt(it)) } } ?: emptyList()
        // Cells are the views with click listeners. The day must equal a cell's text exactly, so 2
        // does not match 12.
        cells(calendar).first { day.dayOfMonth.toString() in texts(it) }.performClick()
        // Afternoon slots appear only after the day is picked, so the test waits for them.
        waitUntil { slots().requireViewById<ViewGroup>(R.id.afterNoonSlotLayout).let { it.visibility == View.VISIBLE && it.childCount > 0 } }
        cells(slots().requireViewById(R.id.afterNoonSlotLayout)).first { "01:00 PM" in texts(it) }.performClick()
        slots().requireViewById<View>(R.id.btnNextButton).performClick()

        // Review, accept the session policy, pay with the 10 class pack's credits.
        val review = next(private)
        assertTrue(visibleTexts(review).containsAll(listOf("Private Cycle Coaching", "Max Chen", "01:00 PM - 2:00 pm")))
        idleUntil(1000) { false } // the policies and valid credits arrive
        review.requireViewById<Button>(R.id.btnConfirmAndBook).performClick()
        // sheet polls for the newest dialog fragment's view, looked up on each call as different
        // sheets open in turn.
        fun sheet(): View { var v: View? = null; waitUntil { v = (review as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view; v != null }; return v!! }
        // The policy row is found by the agree text followed by the policy's name.
        tapRow(::sheet, R.id.policiesRecyclerView, review.getString(R.string.labelPolicyAgreeText) + " Private session terms")
        sheet().requireViewById<View>(R.id.policyButtonAction).performClick()
        // The accepted policy must reach the server before payment is chosen.
        waitUntil { member(0).getAsJsonArray("acceptedPolicies").any { it.asString == "SP1" } }
        idleUntil(500) { false }
        tapRow(::sheet, R.id.selectPaymentMethodRecyclerView, review.getString(R.string.labelUseAPackage))
        assertTrue(rowTexts(::sheet, R.id.packagesRecyclerView).any { it.endsWith("Expires on 20 Feb 2027") })
        sheet().requireViewById<View>(R.id.btnPackagesBook).performClick()
        val after = next(review) as BottomMenuTabsActivity
        val request = bookings(0).single()
        // The request is stored as awaitingConfirmation with the chosen template, instructor and
        // date.
        assertEquals(listOf("PT1", "I3", day.toString(), "awaitingConfirmation"), listOf("templateID", "instructorID", "sessionDate", "bookingStatus").map { request.get(it).asString })
        assertEquals(5, credits("S-5002"))
        assertTrue("Private Cycle Coaching" in rowTexts({ after.window.decorView }, R.id.recyclerViewMyBookings))
    }

    @Test
    fun bookingRules() {
        val tabs = logIn()
        // A full class with room on its waitlist: the same button puts Alex on the waitlist.
        val full = openClass(tabs, "Lunch Yoga Express")
        // For a full class with waitlist room, the book button takes the join waitlist label.
        assertEquals(full.getString(R.string.btnJoinWaitlist), full.requireViewById<Button>(R.id.btnBook).text.toString())
        full.requireViewById<Button>(R.id.btnBook).performClick()
        next(full)
        assertEquals("waitlist", bookings(0).single { it.get("sessionID").asString == "S3" }.get("bookingStatus").asString)

        // Sam (Alex's linked buddy) gives up his place from his booking's detail: it is offered to Alex, who confirms it.
        fun detail(id: String, buddyID: String = "") = launch(SessionDetailActivity::class.java, android.content.Intent().putExtra("sessionID", id).putExtra("siteID", "1")
            .putExtra("sessionDate", bookings(0).firstOrNull { it.get("sessionID").asString == id }?.get("sessionDate")?.asString).putExtra("buddyID", buddyID))
        // detail launches the session screen directly. Its date comes from member 0's booking of
        // that session, if one exists. Passing a buddyID opens the screen as that member's
        // booking.
        val sams = detail("S3", "1002")
        waitUntil { sams.requireViewById<Button>(R.id.btnBook).text.toString() == sams.getString(R.string.labelCancelBooking) }
        sams.requireViewById<Button>(R.id.btnBook).performClick()
        // The buddy's cancel moves member 0's waitlist entry to waitlistConfirmation.
        waitUntil { bookings(0).single { it.get("sessionID").asString == "S3" }.get("bookingStatus").asString == "waitlistConfirmation" }
        val offered = detail("S3")
        // The offered place shows as a confirm button.
        waitUntil { offered.requireViewById<Button>(R.id.btnBook).text.toString() == offered.getString(R.string.btnConfirm) }
        idleUntil(1000) { false } // the member's valid credits
        offered.requireViewById<Button>(R.id.btnBook).performClick()
        next(offered)
        assertEquals("booked", bookings(0).single { it.get("sessionID").asString == "S3" }.get("bookingStatus").asString)

        // Sam's invite to the free Community Stretch is accepted; then Alex books Sam on it from the book-a-buddy sheet.
        val stretch = server.data.getAsJsonArray("sites")[0].asJsonObject.getAsJsonArray("sessions").map { it.asJsonObject }.first { it.get("sessionID").asString == "S5" }
        // An invite booking is added straight to the data, dated with the session's first date.
        member(0).getAsJsonArray("bookings").add(JsonObject().apply { addProperty("bookingID", "I-1"); addProperty("sessionID", "S5"); addProperty("siteID", "1")
            addProperty("sessionDate", stretch.getAsJsonArray("dates")[0].asString); addProperty("bookingStatus", "invite") })
        val invite = detail("S5")
        waitUntil { invite.requireViewById<Button>(R.id.btnBook).text.toString() == invite.getString(R.string.btnConfirm) }
        invite.requireViewById<Button>(R.id.btnBook).performClick()
        next(invite)
        assertEquals("booked", bookings(0).single { it.get("bookingID").asString == "I-1" }.get("bookingStatus").asString)
        val buddies = detail("S5")
        waitUntil { buddies.requireViewById<Button>(R.id.btnBook).text.toString() == buddies.getString(R.string.labelCancelBooking) }
        buddies.requireViewById<View>(R.id.tvBookBuddy).performClick()
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        tapRow({ org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView }, R.id.rcBuddyRecyclerView, "Sam Lee")
        next(buddies)
        // The buddy booking is stored under member 1.
        assertEquals("booked", bookings(1).single { it.get("sessionID").asString == "S5" }.get("bookingStatus").asString)

        // No credits for the session type: the casual rate is paid at checkout.
        val strength = openClass(launch(BottomMenuTabsActivity::class.java), "Strength 45")
        strength.requireViewById<Button>(R.id.btnBook).performClick()
        // Without credits for the session's type, the book button goes to checkout. opened takes
        // that intent, so next below sees the checkout opened for the buddy.
        assertEquals(PaymentActivity::class.java.name, opened(strength)!!.component!!.className)
        assertTrue(bookings(0).none { it.get("sessionID").asString == "S4" })
        // Booked for Sam from the book-a-buddy sheet, the paid place is Sam's.
        member(1).getAsJsonArray("paymentMethods").add(member(0).getAsJsonArray("paymentMethods")[0].deepCopy())
        strength.requireViewById<View>(R.id.tvBookBuddy).performClick()
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        tapRow({ org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView }, R.id.rcBuddyRecyclerView, "Sam Lee")
        val checkout = next(strength) as PaymentActivity
        waitUntil { checkout.requireViewById<View>(R.id.btnBuy).visibility == View.VISIBLE }
        server.paymentsSucceed = true
        checkout.requireViewById<View>(R.id.btnBuy).performClick()
        waitUntil { bookings(1).any { it.get("sessionID").asString == "S4" } }
        // The paid place belongs to member 1 only.
        assertTrue(bookings(0).none { it.get("sessionID").asString == "S4" })

        // Cancelling within 12 hours of the start is a late cancel: the credit is not given back.
        withoutUnlimited()
        val zone = java.time.ZoneId.of("Australia/Sydney")
        // The start is two hours from now in that zone, inside the 12 hour window. With zero
        // seconds, LocalTime prints HH:mm, so appending :00 gives a value such as 18:05:00.
        val soon = java.time.LocalDateTime.now(zone).plusHours(2).withSecond(0).withNano(0)
        val session = server.data.getAsJsonArray("sites")[0].asJsonObject.getAsJsonArray("sessions").map { it.asJsonObject }.first { it.get("sessionID").asString == "S2" }
        session.add("dates", com.google.gson.JsonArray().apply { add(soon.toLocalDate().toString()) })
        session.addProperty("startTime", soon.toLocalTime().toString() + ":00")
        session.addProperty("sessionTypeID", "ST1")
        val yoga = openClass(launch(BottomMenuTabsActivity::class.java), "Sunset Yoga")
        yoga.requireViewById<Button>(R.id.btnBook).performClick()
        next(yoga)
        // Booking took one credit, leaving 6.
        assertEquals(6, credits("S-5002"))
        val booked = launch(SessionDetailActivity::class.java, android.content.Intent().putExtra("sessionID", "S2")
            .putExtra("sessionDate", soon.toLocalDate().toString()).putExtra("siteID", "1"))
        waitUntil { booked.requireViewById<Button>(R.id.btnBook).text.toString() == booked.getString(R.string.labelCancelBooking) }
        booked.requireViewById<Button>(R.id.btnBook).performClick()
        waitUntil { lastToast()?.startsWith("Late cancellation") == true }
        assertEquals("lateCancel", bookings(0).single { it.get("sessionID").asString == "S2" }.get("bookingStatus").asString)
        // The count is still 6 after the late cancel, because the credit isn't returned.
        assertEquals(6, credits("S-5002"))
    }
}
