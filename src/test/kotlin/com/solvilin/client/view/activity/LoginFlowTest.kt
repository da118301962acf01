/*
 * Walks the app's start and log-in screens against the seeded members on the test server. The
 * logIn helper goes from the navigation screen to the landing screen to the log-in form, types the
 * credentials and taps log in. Each test then checks which screen follows, what ended up in
 * preferences and what the server recorded. Preferences and server data set before a launch decide
 * the route the app takes, so they are changed first. Toasts, dialogs and list rows appear
 * asynchronously and are awaited with waitUntil.
 */
package com.solvilin.client.view.activity

import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.block.BlockLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The start and the log-in route against the stand-in studio server, as a member goes through them.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest : AppTest() {

    /**
     * Returns the log-in activity itself rather than the screen that follows, so a test can check
     * either the next screen or that none started.
     */
    private fun logIn(email: String, password: String): BlockLoginActivity {
        val landing = next(launch(NavigateActivity::class.java)) as LandingActivity
        landing.findViewById<Button>(R.id.btnLogin).performClick()
        val login = next(landing) as BlockLoginActivity
        login.findViewById<android.widget.EditText>(R.id.emailAddressTextInputEditText).setText(email)
        login.findViewById<android.widget.EditText>(R.id.passwordTextInputEditText).setText(password)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        return login
    }

    @Test
    fun aStartWithoutAFreshSessionShowsTheLandingScreen() {
        // A stored token and client ID alone do not skip the landing screen, and the stored token
        // is cleared on the way.
        prefs["accessToken"] = "stale"
        prefs["clientID"] = "1001"
        val landing = next(launch(NavigateActivity::class.java))
        assertTrue(landing is LandingActivity)
        assertEquals(null, prefs.getString("accessToken", null))
    }

    @Test
    fun logInWithPendingPoliciesAcceptsThemThenGoesOn() {
        val policies = next(logIn("sam@groo.example", "cycle22")) as PoliciesActivity
        val accept = policies.findViewById<Button>(R.id.btnAccept)
        // Accept stays disabled until the pending policy's checkbox is ticked.
        assertFalse(accept.isEnabled)
        val list = policies.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPolicies)
        // A measure with zero specs followed by a 1000 by 2000 layout creates the first row's view
        // holder, so its checkbox can be reached.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.CheckBox>(R.id.policyCheckBox).isChecked = true
        assertTrue(accept.isEnabled)
        accept.performClick()
        val after = next(policies)
        // Sam still lacks a required property, so the properties screen follows.
        assertTrue(after is PropertiesActivity)
        // The accepted policy must be recorded on the second seeded member in the server's data.
        assertTrue(server.data.getAsJsonArray("members")[1].asJsonObject.getAsJsonArray("acceptedPolicies").toString().contains("P2"))
    }

    @Test
    fun logInWithNothingPendingOpensTheTabs() {
        assertTrue(next(logIn("alex@groo.example", "harbour1")) is BottomMenuTabsActivity)
        // The default of false means the flag must actually have been stored as true.
        assertTrue(prefs.getBoolean("userLoggedIn", false))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val login = logIn("alex@groo.example", "wrong")
        waitUntil { lastToast() != null }
        assertEquals("The e-mail or password is incorrect", lastToast())
        // A failed log-in starts no activity; the toast text comes from the server's reply.
        assertEquals(null, org.robolectric.Shadows.shadowOf(login).nextStartedActivity)
    }

    @Test
    fun aResetPasswordIsMailedAndMustBeReplacedAtTheNextLogIn() {
        val reset = launch(ResetPasswordActivity::class.java)
        reset.findViewById<android.widget.EditText>(R.id.emailAddressTextInputEditText).setText("alex@groo.example")
        reset.findViewById<Button>(R.id.btnResetPassword).performClick()
        waitUntil { lastToast() != null }
        assertEquals("We have sent a temporary password to alex@groo.example", lastToast())
        // The temporary password is the last word of the newest mail in the server's outbox;
        // logging in with it must lead to the new-password screen.
        val temporary = server.outbox.last().substringAfterLast(" ")
        val next = next(logIn("alex@groo.example", temporary))
        assertTrue(next is CreateNewPassActivity)
    }

    @Test
    fun theServerCanForceAnUpdate() {
        // Both fields are set on the first site before log-in, so they are part of the data the
        // app receives; the next launch then shows the update dialog.
        server.data.getAsJsonArray("sites")[0].asJsonObject.addProperty("androidVersion", "9.0")
        server.data.getAsJsonArray("sites")[0].asJsonObject.addProperty("androidForceUpdate", true)
        val login = logIn("alex@groo.example", "harbour1")
        next(login)
        val navigate = launch(NavigateActivity::class.java)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // With a forced update, the dialog's continue option is gone.
        assertEquals(android.view.View.GONE, dialog.findViewById<android.view.View>(R.id.tvContinue)!!.visibility)
    }

    @Test
    fun aPropertyEditedOnTheProfileIsSaved() {
        // The token is registered with the server and the matching preferences are set by hand, so
        // the edit screen opens as the second member without going through log-in.
        server.tokens["t-sam"] = "1002"
        prefs["accessToken"] = "t-sam"
        prefs["clientID"] = "1002"
        prefs["recentSiteID"] = "1"
        prefs["siteDetailsResponse"] = server.data.getAsJsonArray("sites")[0].toString()
        val edit = launch(PropertiesActivity::class.java, android.content.Intent().putExtra("screenType", "editProfile"))
        val list = edit.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.profileRecyclerView)!!
        // Each call lays the list out 1080 wide and up to 20000 tall, so rows are attached, then
        // returns the attached children; it is called only after the adapter has filled.
        fun rows(): List<android.view.View> {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 20000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The row is matched by its field's hint rather than by its position in the list.
        rows().first { it.findViewById<android.widget.EditText>(R.id.editTextValue)?.hint?.toString() == "Phone" }
            .findViewById<android.widget.EditText>(R.id.editTextValue)!!.setText("+61 400 123 456")
        edit.findViewById<Button>(R.id.btnSaveAndContinue)!!.performClick()
        // Waiting until the activity finishes gives the save time to reach the server before its
        // data is read.
        waitUntil { edit.isFinishing }
        assertEquals("+61 400 123 456", server.data.getAsJsonArray("members")[1].asJsonObject.get("phone").asString)
    }
}
