/*
 * Robolectric checks of the More tab in the bottom-tab activity, reached through openMore, which
 * sets the bottom bar's selected item and lays the activity out. The test logs in, sets the
 * bookABuddy preference, opens the tab and waits for the banner list to fill before it reads the
 * header texts. Each row click is paired with the Intent that Robolectric recorded for it. The
 * grid of boxes is then read by adapter position and tapped to check the screens it starts and a
 * switch to another bottom tab. Clicks and intent reads must alternate, since each read takes one
 * recorded start off the queue.
 */
package com.solvilin.client.view.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.challenges.view.activity.MyChallengesActivity
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.AboutUsActivity
import com.solvilin.client.view.activity.BillingInfoActivity
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.GiftCardActivity
import com.solvilin.client.view.activity.HelpActivity
import com.solvilin.client.view.activity.LinkedAccountsActivity
import com.solvilin.client.view.activity.MyPackagesActivity
import com.solvilin.client.view.activity.RedeemGiftCardActivity
import com.solvilin.client.view.activity.SettingsActivity
import com.solvilin.client.view.activity.ViewProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opens the More tab of [tabs] as a member taps it in the bottom bar. */
fun openMore(tabs: BottomMenuTabsActivity): BottomMenuTabsActivity {
    // selectedItemId selects by menu item id, not by position, so this picks the item whose id is
    // 4.
    tabs.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = 4
    layOut(tabs)
    return tabs
}

/** The More tab: the member's header, the site's quick boxes, and the screen each row opens. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest : AppTest() {

    @Test
    fun moreShowsTheMemberAndEachRowOpensItsScreen() {
        val tabs = logInToTabs()
        // Set before openMore so the tab is built with it; the bookBuddyLayout check further down
        // expects that row to be visible.
        prefs["bookABuddy"] = true
        val more = openMore(tabs)
        // The CMS banners for every site: one single and one carousel; none of another site's.
        waitUntil { more.findViewById<RecyclerView>(R.id.recyclerMoreBanners).adapter?.itemCount == 2 }
        // Laid out again after the wait, because the banner rows arrived after openMore's own
        // layout pass.
        layOut(more)
        assertEquals("Alex Morgan", more.findViewById<TextView>(R.id.fullName).text.toString())
        assertEquals("alex@groo.example", more.findViewById<TextView>(R.id.email).text.toString())
        // These are the initials of the two names in the full name: Alex Morgan gives AM.
        assertEquals("AM", more.findViewById<TextView>(R.id.userName).text.toString())
        // Checked before the loop, since the loop clicks this row and expects it to start an
        // activity.
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.myChallengeLayout).visibility)
        // Each pair is a row and the activity its click must start. Their order doesn't matter,
        // because every click is checked before the next one.
        for ((row, screen) in listOf(
            R.id.myPackagesLayout to MyPackagesActivity::class.java,
            R.id.myChallengeLayout to MyChallengesActivity::class.java,
            R.id.billingInformationLayout to BillingInfoActivity::class.java,
            R.id.viewProfileLayout to ViewProfileActivity::class.java,
            R.id.aboutUsLayout to AboutUsActivity::class.java,
            R.id.settingsLayout to SettingsActivity::class.java,
            R.id.helpLayout to HelpActivity::class.java
        )) {
            more.findViewById<View>(row).performClick()
            // nextStartedActivity removes the Intent it returns from Robolectric's queue, so each
            // assertion sees only the start caused by the click just above. If a click started
            // nothing, it returns null and the !! throws.
            assertEquals(screen.name, shadowOf(more).nextStartedActivity.component!!.className)
        }
        // apply checks that the row is visible, then passes the same view on to performClick.
        more.findViewById<View>(R.id.bookBuddyLayout).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        assertEquals(LinkedAccountsActivity::class.java.name, shadowOf(more).nextStartedActivity.component!!.className)

        // The site offers all four boxes, in this order, then My List; gift card and redeem open their screens.
        val boxes = more.findViewById<RecyclerView>(R.id.recyclerViewGrid)
        // findViewHolderForAdapterPosition gives null for a position with no laid-out view, so
        // every box must have been laid out for the !! to hold.
        val titles = (0 until boxes.adapter!!.itemCount).map {
            boxes.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.name).text.toString()
        }
        // Titles are compared with strings resolved through the activity, because the rows hold
        // text, not resource ids.
        assertEquals(listOf(R.string.boxReferAFriend, R.string.btnBuyGiftCard, R.string.boxBuyAPackage, R.string.boxRedeemGiftCard, R.string.myListTitle)
            .map { more.getString(it) }, titles)
        // Positions follow the titles list: 1 is the gift card box, 2 is buy a package and 3 is
        // redeem.
        fun tapBox(position: Int) = boxes.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rowLayout).performClick()
        tapBox(1)
        assertEquals(GiftCardActivity::class.java.name, shadowOf(more).nextStartedActivity.component!!.className)
        tapBox(3)
        assertEquals(RedeemGiftCardActivity::class.java.name, shadowOf(more).nextStartedActivity.component!!.className)
        // Buy a package opens the Buy tab.
        tapBox(2)
        // Position 3 of the bottom menu must be checked and carry the Buy title, which shows that
        // the box switched tabs instead of starting an activity.
        assertEquals(true, more.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.getItem(3).isChecked)
        assertEquals(more.getString(R.string.buy), more.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.getItem(3).title)
    }
}
