package com.solvilin.client.classes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.LandingActivity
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

    private fun member(index: Int): JsonObject = server.data.getAsJsonArray("members")[index].asJsonObject
    private fun bookings(index: Int) = member(index).getAsJsonArray("bookings").map { it.asJsonObject }
    private fun credits(subscriptionID: String) = member(0).getAsJsonArray("packages").map { it.asJsonObject }
        .first { it.get("packageSubscriptionID").asString == subscriptionID }.getAsJsonArray("credits")[0].asJsonObject.get("creditRemaining").asInt

    /** Alex keeps only the 10 class pack (7 cycle credits), so a booking's credit shows. */
    private fun withoutUnlimited() = member(0).getAsJsonArray("packages").remove(0)

    private fun logIn(email: String = "alex@groo.example", password: String = "harbour1"): BottomMenuTabsActivity {
        val landing = next(launch(NavigateActivity::class.java)) as LandingActivity
        landing.requireViewById<Button>(R.id.btnLogin).performClick()
        val login = next(landing)
        login.requireViewById<EditText>(R.id.emailAddressTextInputEditText).setText(email)
        login.requireViewById<EditText>(R.id.passwordTextInputEditText).setText(password)
        login.requireViewById<Button>(R.id.btnLogin).performClick()
        return next(login) as BottomMenuTabsActivity
    }

    private fun tab(tabs: BottomMenuTabsActivity, title: Int): BottomMenuTabsActivity {
        val bar = tabs.requireViewById<BottomNavigationView>(R.id.bottomNavigation)
        bar.selectedItemId = (0 until bar.menu.size()).first { bar.menu.getItem(it).title == tabs.getString(title) }
        return tabs
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 20000)
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    /** The rows' texts of the list [id] under [root], once it has rows. */
    private fun rowTexts(root: () -> View, id: Int): List<String> {
        waitUntil { layOut(root()); (root().requireViewById<RecyclerView>(id).adapter?.itemCount ?: 0) > 0 }
        layOut(root())
        return texts(root().requireViewById<RecyclerView>(id))
    }

    /** Taps the row of list [id] that shows [text] (its first clickable view). */
    private fun tapRow(root: () -> View, id: Int, text: String) {
        rowTexts(root, id)
        val list = root().requireViewById<RecyclerView>(id)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(row)!!.performClick()
    }

    /** The detail screen of [session], opened from the Classes page of the sessions tab. */
    private fun openClass(tabs: BottomMenuTabsActivity, session: String): SessionDetailActivity {
        tab(tabs, R.string.tabExplore)
        tapRow({ tabs.window.decorView }, R.id.recyclerViewClasses, session)
        val detail = next(tabs) as SessionDetailActivity
        waitUntil { detail.requireViewById<Button>(R.id.btnBook).visibility == View.VISIBLE || detail.requireViewById<View>(R.id.btnCheckIn).visibility == View.VISIBLE }
        return detail
    }

    /** The activity [from] opened, or null. */
    private fun opened(from: Activity) = shadowOf(from).nextStartedActivity

    @Test
    fun theSessionsTabListsClassesAndWorkshopsAndFiltersByTimeOfDay() {
        val tabs = tab(logIn(), R.string.tabExplore)
        val root = { tabs.window.decorView }
        val classes = rowTexts(root, R.id.recyclerViewClasses)
        assertTrue(classes.containsAll(listOf("Harbour Cycle", "Sunset Yoga", "Lunch Yoga Express", "Strength 45")))
        assertFalse("Handstand Workshop" in classes)
        tabs.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).currentItem = 1
        assertTrue("Handstand Workshop" in rowTexts(root, R.id.recyclerViewWorkShops))

        // Times: only the evening classes (from 5 pm) stay.
        tabs.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).currentItem = 0
        layOut(root())
        tabs.requireViewById<View>(R.id.timesLayout).performClick()
        var sheet: DialogFragment? = null
        waitUntil {
            sheet = (tabs as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull()
            sheet?.view != null
        }
        val sheetRoot = { sheet!!.view!! }
        tapRow(sheetRoot, R.id.rcActionRecyclerView, "Evening")
        sheetRoot().requireViewById<Button>(R.id.btnViewResults).performClick()
        waitUntil { layOut(root()); "Harbour Cycle" !in texts(root().requireViewById<RecyclerView>(R.id.recyclerViewClasses)) }
        val evening = rowTexts(root, R.id.recyclerViewClasses)
        assertTrue(evening.containsAll(listOf("Sunset Yoga", "Strength 45")))
        assertFalse("Lunch Yoga Express" in evening)
    }

    @Test
    fun aClassIsBookedFromItsDetailShownInMyBookingsAndCancelled() {
        val detail = openClass(logIn(), "Sunset Yoga")
        assertTrue(visibleTexts(detail).containsAll(listOf("Sunset Yoga", "Slow flow to end the day.", "Ria Shah")))
        assertEquals(detail.getString(R.string.btnBook), detail.requireViewById<Button>(R.id.btnBook).text.toString())
        waitUntil { detail.requireViewById<Button>(R.id.btnBook).isEnabled }
        detail.requireViewById<Button>(R.id.btnBook).performClick()
        val tabs = next(detail) as BottomMenuTabsActivity
        assertEquals("booked", bookings(0).single().get("bookingStatus").asString)
        tapRow({ tabs.window.decorView }, R.id.recyclerViewMyBookings, "Sunset Yoga")

        val booked = next(tabs) as SessionDetailActivity
        waitUntil { booked.requireViewById<Button>(R.id.btnBook).text.toString() == booked.getString(R.string.labelCancelBooking) }
        booked.requireViewById<Button>(R.id.btnBook).performClick()
        waitUntil { bookings(0).single().get("bookingStatus").asString == "canceled" }
        waitUntil { lastToast()?.contains("has been cancelled") == true }
    }
}
