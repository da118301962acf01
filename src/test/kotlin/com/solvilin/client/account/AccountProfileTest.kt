/*
 * Logs in as the seeded member with client ID 1001, reaches the profile through the More tab, and
 * opens each row's screen with next. Each test then checks both what the screen shows and the
 * member record kept by the server. Server answers arrive asynchronously, so every list is read
 * only after waitUntil sees the expected row count. Dialogs and bottom sheets live in their own
 * windows, so they are reached through shadows or the fragment manager rather than through the
 * activity's views.
 */
package com.solvilin.client.account

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.refactor.library.SmoothCheckBox
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.stubserver.str
import com.solvilin.client.view.activity.AddressActivity
import com.solvilin.client.view.activity.BillingHistoryActivity
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.ChangePasswordActivity
import com.solvilin.client.view.activity.LandingActivity
import com.solvilin.client.view.activity.LinkedAccountsActivity
import com.solvilin.client.view.activity.NavigateActivity
import com.solvilin.client.view.activity.PoliciesAndAgreementsActivity
import com.solvilin.client.view.activity.PropertiesActivity
import com.solvilin.client.view.activity.RateSessionActivity
import com.solvilin.client.view.activity.ViewProfileActivity
import com.solvilin.client.view.activity.VisitHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The member's own account: the profile menu, password, deleting the account, linked accounts. */
@RunWith(RobolectricTestRunner::class)
class AccountProfileTest : AppTest() {

    /**
     * Searches the server's data on every call, so the result follows later changes and is null
     * once the account is deleted.
     */
    private fun alex() = server.members().firstOrNull { it.str("email") == "alex@groo.example" }

    private fun moreTab(tabs: BottomMenuTabsActivity): View {
        tabs.tapTab(R.string.tabMore)
        // The tab fragment is found by using the tab title as its tag. The !! fails the test when
        // that fragment is absent.
        return tabs.supportFragmentManager.findFragmentByTag(tabs.getString(R.string.tabMore))!!.requireView()
    }

    private fun profile(): ViewProfileActivity {
        val tabs = logIn("alex@groo.example")
        moreTab(tabs).findViewById<View>(R.id.viewProfileLayout)!!.performClick()
        return next(tabs) as ViewProfileActivity
    }

    private fun tap(profile: ViewProfileActivity, label: Int) =
        row(profile, R.id.viewProfileRecyclerView, profile.getString(label)).findViewById<View>(R.id.mainLayout)!!.performClick()

    private fun open(profile: ViewProfileActivity, label: Int): Activity {
        tap(profile, label)
        return next(profile)
    }

    /** The bottom sheet [activity] shows. */
    private fun sheet(activity: FragmentActivity): View {
        // Idles first so the dialog fragment gets shown. Because it takes the last fragment, call
        // it right after the action that opens the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        return (activity.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.window!!.decorView
    }

    private fun changePassword(): ChangePasswordActivity = open(profile(), R.string.changePasswordTitle) as ChangePasswordActivity

    /**
     * Each setText fires the screen's checks again, so the tests can assert the button state after
     * every call.
     */
    private fun type(screen: Activity, old: String, new: String, confirm: String) {
        screen.findViewById<EditText>(R.id.oldPasswordTextInputEditText)!!.setText(old)
        screen.findViewById<EditText>(R.id.newPasswordTextInputEditText)!!.setText(new)
        screen.findViewById<EditText>(R.id.confirmNewPasswordTextInputEditText)!!.setText(confirm)
    }

    @Test
    fun eachProfileRowOpensItsScreenAndLogOutEndsTheSession() {
        // Every row is opened from the same profile screen. open launches each target on its own,
        // so the profile stays the screen that is tapped next.
        val profile = profile()
        assertEquals(listOf("Edit profile", "Billing history", "Visit history", "Policies agreement", "Change password", "Log out"),
            rowTexts(profile, R.id.viewProfileRecyclerView))
        assertTrue(open(profile, R.string.labelEditProfile) is PropertiesActivity)

        val billing = open(profile, R.string.labelBillingHistory) as BillingHistoryActivity
        // These counts match the seeded server data: two purchases, three visits and two policies.
        waitUntil { rows(billing, R.id.billingHistoryRecyclerView).size == 2 }
        assertTrue(rowTexts(billing, R.id.billingHistoryRecyclerView).containsAll(listOf("10 class pack", "Casual class")))

        val visits = open(profile, R.string.visitHistoryTitle) as VisitHistoryActivity
        waitUntil { rows(visits, R.id.visitHistoryRecyclerView).size == 3 }
        assertEquals("Sunrise Yoga", rows(visits, R.id.visitHistoryRecyclerView)[0].findViewById<TextView>(R.id.sessionTitle)!!.text)
        // Each visit shows its price: credits first, else the casual rate.
        assertEquals(listOf("$20.00", "Credits: 1", "Credits: 1"), rows(visits, R.id.visitHistoryRecyclerView).map { it.findViewById<TextView>(R.id.credit)!!.text.toString() })
        // The Strength 45 row shows its rate button. The click is checked only through the intent
        // it fires; the rating screen is never launched.
        val attended = row(visits, R.id.visitHistoryRecyclerView, "Strength 45").findViewById<Button>(R.id.btnRate)!!
        assertEquals(View.VISIBLE, attended.visibility)
        attended.performClick()
        assertEquals(RateSessionActivity::class.java.name, shadowOf(visits).nextStartedActivity.component!!.className)

        val policies = open(profile, R.string.policiesAgreementTitle) as PoliciesAndAgreementsActivity
        waitUntil { rows(policies, R.id.rvPoliciesAndAgreements).size == 2 }
        assertEquals(listOf("Terms and conditions", "Health waiver"),
            rows(policies, R.id.rvPoliciesAndAgreements).map { it.findViewById<TextView>(R.id.policiesAndAgreementDescription)!!.text.toString() })

        assertTrue(open(profile, R.string.changePasswordTitle) is ChangePasswordActivity)

        // Log out must clear both the server's tokens and the stored access token before the
        // landing screen opens.
        tap(profile, R.string.btnLogOut)
        assertTrue(next(profile) is LandingActivity)
        assertTrue(server.tokens.isEmpty())
        assertNull(prefs.getString("accessToken", null))
    }

    /** The edit form's text box whose hint starts with [hint]. */
    private fun field(edit: Activity, hint: String) = rows(edit, R.id.profileRecyclerView)
        .mapNotNull { it.findViewById<EditText>(R.id.editTextValue) }.first { it.hint?.startsWith(hint) == true }

    /** Taps [box] on the address screen, once its lists have come, and picks [item]. */
    private fun pick(address: Activity, box: Int, item: String) {
        // The country and state lists come from the server, so picking waits until the progress
        // bar is gone. indexOf returns -1 for an item that is not in the list.
        waitUntil { address.findViewById<View>(R.id.progressBar)!!.visibility == View.GONE }
        address.findViewById<EditText>(box)!!.performClick()
        val list = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        list.clickOnItem(list.items.indexOf(item))
    }

    @Test
    fun anEditedNameAndAddressAreKeptAndShown() {
        val tabs = logIn("alex@groo.example")
        moreTab(tabs).findViewById<View>(R.id.viewProfileLayout)!!.performClick()
        val profile = next(tabs) as ViewProfileActivity
        val edit = open(profile, R.string.labelEditProfile) as PropertiesActivity
        waitUntil { rows(edit, R.id.profileRecyclerView).isNotEmpty() }
        field(edit, "First name").setText("Alexis")
        field(edit, "Last name").setText("Morgan-Reid")
        field(edit, "Address").performClick()
        // The address screen is launched by hand from the captured intent, and its result is fed
        // back with receiveResult. Robolectric does not carry results between activities by
        // itself.
        val started = shadowOf(edit).nextStartedActivity
        val address = launch(AddressActivity::class.java, started)
        pick(address, R.id.countryEditText, "Australia")
        pick(address, R.id.stateEditText, "New South Wales")
        address.findViewById<EditText>(R.id.cityEditText)!!.setText("Sydney")
        address.findViewById<Button>(R.id.btnContinue)!!.performClick()
        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, shadowOf(address).resultIntent)
        edit.findViewById<Button>(R.id.btnSaveAndContinue)!!.performClick()
        waitUntil { edit.isFinishing }

        // The saved name must appear both on the profile and on the More tab.
        assertEquals("Alexis Morgan-Reid", profile.findViewById<TextView>(R.id.fullName)!!.text.toString())
        assertEquals("Alexis Morgan-Reid", moreTab(tabs).findViewById<TextView>(R.id.fullName)!!.text.toString())
        assertEquals(listOf("Australia", "New South Wales", "Sydney"),
            listOf("country", "state", "city").map { alex()!!.getAsJsonObject("propertyValues").str(it) })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val again = open(profile, R.string.labelEditProfile)
        waitUntil { rows(again, R.id.profileRecyclerView).isNotEmpty() }
        // Once reopened, the form joins city, state and country, in that order, into one address
        // line.
        assertEquals("Sydney, New South Wales, Australia", field(again, "Address").text.toString())
        // Unset properties must not show the text "null".
        assertFalse(rowTexts(again, R.id.profileRecyclerView).contains("null"))
    }

    /** A picked birth date is written day/month/year, and an address without a street number keeps its commas. */
    @Test
    fun aPickedBirthDateAndAnAddressAreWrittenAsEntered() {
        val edit = open(profile(), R.string.labelEditProfile) as PropertiesActivity
        waitUntil { rows(edit, R.id.profileRecyclerView).isNotEmpty() }
        field(edit, "Date of birth").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 2, 15) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("15/03/1990", field(edit, "Date of birth").text.toString())

        field(edit, "Address").performClick()
        val address = launch(AddressActivity::class.java, shadowOf(edit).nextStartedActivity)
        pick(address, R.id.countryEditText, "Australia")
        address.findViewById<EditText>(R.id.unitEditText)!!.setText("4")
        address.findViewById<EditText>(R.id.streetAddressEditText)!!.setText("Main St")
        address.findViewById<Button>(R.id.btnContinue)!!.performClick()
        // No state or city is picked here, so the address joins only unit, street and country with
        // ", ".
        assertEquals("4, Main St, Australia", shadowOf(address).resultIntent.getStringExtra("selectAddressString"))
    }

    @Test
    fun aChangedPasswordWorksAtTheNextLogIn() {
        val screen = changePassword()
        // harbour1 is the seeded password. lighthouse9 passes the length rule.
        type(screen, "harbour1", "lighthouse9", "lighthouse9")
        screen.findViewById<Button>(R.id.btnChangePassword)!!.performClick()
        assertTrue(next(screen) is BottomMenuTabsActivity)
        assertEquals("Your password has been changed", lastToast())
        // Clearing preferences logs the app out locally, so NavigateActivity routes to the landing
        // screen. The token from the new login must then map to client 1001.
        prefs.edit().clear().commit()
        val landing = next(launch(NavigateActivity::class.java)) as LandingActivity
        landing.findViewById<Button>(R.id.btnLogin)!!.performClick()
        val login = next(landing)
        login.findViewById<EditText>(R.id.emailAddressTextInputEditText)!!.setText("alex@groo.example")
        login.findViewById<EditText>(R.id.passwordTextInputEditText)!!.setText("lighthouse9")
        login.findViewById<Button>(R.id.btnLogin)!!.performClick()
        waitUntil { prefs.getBoolean("userLoggedIn", false) }
        assertEquals("1001", server.tokens[prefs.getString("accessToken", null)])
    }

    /** The new password's rules as the member types, and the server's check of the current one. */
    @Test
    fun changePasswordChecksTheNewPasswordAndTheCurrentOne() {
        val screen = changePassword()
        val button = screen.findViewById<Button>(R.id.btnChangePassword)!!
        val lengthError = screen.findViewById<TextView>(R.id.newPasswordLengthError)!!
        val confirmError = screen.findViewById<View>(R.id.confirmNewPasswordLengthError)!!
        // Each of these three cases keeps the button off: a new password that fails the length
        // rule (its hint turns red), a confirmation that does not match, and an empty current
        // password.
        type(screen, "harbour1", "short", "")
        assertEquals(screen.getColor(R.color.red), lengthError.currentTextColor)
        assertFalse(button.isEnabled)
        type(screen, "harbour1", "lighthouse9", "lighthouse8")
        assertEquals(View.VISIBLE, confirmError.visibility)
        assertFalse(button.isEnabled)
        type(screen, "", "lighthouse9", "lighthouse9")
        assertFalse(button.isEnabled)

        // A wrong current password passes every local check, so only the server can refuse it. The
        // stored password stays the same and no screen opens.
        type(screen, "harbour2", "lighthouse9", "lighthouse9")
        assertEquals(View.GONE, confirmError.visibility)
        assertTrue(button.isEnabled)
        button.performClick()
        waitUntil { lastToast() != null }
        assertEquals("The current password is incorrect", lastToast())
        assertEquals("harbour1", alex()!!.str("password"))
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun deletingTheAccountRemovesTheMemberAndLogsOut() {
        val edit = open(profile(), R.string.labelEditProfile) as PropertiesActivity
        // Ticking the box opens a bottom sheet. Submitting it with a reason removes the member,
        // drops every token and clears the stored client ID.
        edit.findViewById<SmoothCheckBox>(R.id.deleteUserCheckBox)!!.performClick()
        val sheet = sheet(edit)
        sheet.findViewById<EditText>(R.id.personalMessageExpandEditText)!!.setText("Moving to another city")
        sheet.findViewById<Button>(R.id.btnSubmitDeleteUser)!!.performClick()
        assertTrue(next(edit) is LandingActivity)
        assertEquals("Your account has been deleted", lastToast())
        assertNull(alex())
        assertTrue(server.tokens.isEmpty())
        assertNull(prefs.getString("clientID", null))
    }

    /** The reason must be given: blank text keeps the button off; cancelling unticks the box. */
    @Test
    fun deletingNeedsAReasonAndCanBeCancelled() {
        val edit = open(profile(), R.string.labelEditProfile) as PropertiesActivity
        val box = edit.findViewById<SmoothCheckBox>(R.id.deleteUserCheckBox)!!
        box.performClick()
        val sheet = sheet(edit)
        val submit = sheet.findViewById<Button>(R.id.btnSubmitDeleteUser)!!
        assertFalse(submit.isEnabled)
        // Text made only of spaces counts as blank.
        sheet.findViewById<EditText>(R.id.personalMessageExpandEditText)!!.setText("   ")
        assertFalse(submit.isEnabled)
        sheet.findViewById<EditText>(R.id.personalMessageExpandEditText)!!.setText("Too far away")
        assertTrue(submit.isEnabled)
        sheet.findViewById<View>(R.id.tvCancel)!!.performClick()
        assertFalse(box.isChecked)
        assertTrue(alex() != null)
    }

    @Test
    fun aLinkedAccountCanBeUnlinked() {
        val tabs = logIn("alex@groo.example")
        // The link is recorded on both members, so unlinking must empty the buddies list of client
        // 1002 as well.
        moreTab(tabs).findViewById<View>(R.id.bookBuddyLayout)!!.performClick()
        val linked = next(tabs) as LinkedAccountsActivity
        waitUntil { rows(linked, R.id.recyclerViewLinkedAccounts).size == 1 }
        val sam = row(linked, R.id.recyclerViewLinkedAccounts, "Sam Lee")
        sam.findViewById<View>(R.id.tvUnLinkBuddy)!!.performClick()
        sheet(linked).findViewById<Button>(R.id.btnUnLinkBuddyAccount)!!.performClick()
        waitUntil { rows(linked, R.id.recyclerViewLinkedAccounts).isEmpty() }
        assertEquals("The account has been unlinked", lastToast())
        assertEquals(linked.getString(R.string.labelNoLinkedAccounts), linked.findViewById<TextView>(R.id.tvTitleList)!!.text)
        assertEquals(0, alex()!!.getAsJsonArray("buddies").size())
        assertEquals(0, server.members().first { it.str("clientID") == "1002" }.getAsJsonArray("buddies").size())
    }
}
