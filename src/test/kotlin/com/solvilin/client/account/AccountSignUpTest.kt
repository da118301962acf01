/*
 * Walks from the landing screen through the site picker to the sign-up form, then checks the
 * member stored on the server and the app's preferences. After sign-up the app goes through
 * NavigateActivity, which opens the properties form with screenType signUp, then the policies when
 * the site has any, then the tabs. Tests that launch SignUpActivity directly store recentSiteID
 * first, because the form shows that site's fields and policies.
 */
package com.solvilin.client.account

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.stubserver.str
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.LandingActivity
import com.solvilin.client.view.activity.NavigateActivity
import com.solvilin.client.view.activity.PoliciesActivity
import com.solvilin.client.view.activity.PropertiesActivity
import com.solvilin.client.view.activity.SignUpActivity
import com.solvilin.client.view.activity.SiteChangeActivity
import com.solvilin.client.view.activity.site.SiteChildActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Choosing a studio, signing up there with a referral, and the studio favourites. */
@RunWith(RobolectricTestRunner::class)
class AccountSignUpTest : AppTest() {

    private fun member(email: String) =
        server.data.getAsJsonArray("members").map { it.asJsonObject }.firstOrNull { it.str("email") == email }

    /**
     * Both passwords match and pass the length rule, so only the e-mail and the referral change
     * between calls.
     */
    private fun fill(signUp: SignUpActivity, email: String, referral: String) {
        signUp.findViewById<EditText>(R.id.firstNameEditText)!!.setText("Robin")
        signUp.findViewById<EditText>(R.id.lastNameEditText)!!.setText("Hale")
        signUp.findViewById<EditText>(R.id.emailEditText)!!.setText(email)
        signUp.findViewById<EditText>(R.id.passwordEditText)!!.setText("tides2024")
        signUp.findViewById<EditText>(R.id.confirmPasswordEditText)!!.setText("tides2024")
        signUp.findViewById<EditText>(R.id.referralEditText)!!.setText(referral)
    }

    @Test
    fun signUpWithAReferralAtTheChosenStudio() {
        val landing = next(launch(NavigateActivity::class.java)) as LandingActivity
        landing.findViewById<Button>(R.id.btnSignUp)!!.performClick()
        val sites = next(landing) as SiteChangeActivity
        // The seed has two countries. After the search text is typed, the child list holds a
        // single studio.
        waitUntil { rows(sites, R.id.recyclerViewSites).size == 2 }
        assertTrue(visibleTexts(sites).containsAll(listOf("Australia", "New Zealand")))
        sites.findViewById<EditText>(R.id.searchEditText)!!.setText("city")
        row(sites, R.id.recyclerViewSites, "Australia").performClick()
        val child = next(sites) as SiteChildActivity
        assertEquals(listOf("Groo City Studio"), rows(child, R.id.recyclerViewSitesChild).map {
            it.findViewById<android.widget.TextView>(R.id.childCityName)!!.text.toString() })
        // No favourites before there is an account.
        assertEquals(View.GONE, rows(child, R.id.recyclerViewSitesChild)[0].findViewById<View>(R.id.favoriteStarImage)!!.visibility)
        // The studio row is selected first, then Next carries the chosen site into sign-up. The
        // server stores it as recentSiteID 2.
        rows(child, R.id.recyclerViewSitesChild)[0].findViewById<View>(R.id.childCityLayout)!!.performClick()
        child.findViewById<Button>(R.id.nextBtn)!!.performClick()

        val signUp = next(child) as SignUpActivity
        waitUntil { signUp.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.signUpFieldsRecyclerView)!!.adapter != null }
        // The referral code M-1001 belongs to client 1001, and the server stores that client as
        // referralID.
        fill(signUp, "robin@groo.example", "M-1001")
        val button = signUp.findViewById<Button>(R.id.btnSignUp)!!
        assertTrue(button.isEnabled)
        button.performClick()

        // Signed up and logged in: the referral is credited, then the start-up router takes over.
        val navigate = next(signUp) as NavigateActivity
        assertEquals("Thanks! Alex Morgan referred you", lastToast())
        val robin = member("robin@groo.example")!!
        assertEquals("2", robin.str("recentSiteID"))
        assertEquals("1001", robin.str("referralID"))
        assertEquals(robin.str("clientID"), server.tokens[prefs.getString("accessToken", null)])
        assertTrue(prefs.getBoolean("userLoggedIn", false))
        val properties = next(navigate)
        assertTrue(properties is PropertiesActivity)
        assertEquals("signUp", properties.intent.getStringExtra("screenType"))
    }

    /** At a studio with policies: the properties form, then the policies, accepted on the server, then the tabs. */
    @Test
    fun signUpAcceptsTheStudiosPoliciesBeforeTheTabs() {
        // prefs[key] = value goes through PreferenceHelper.set.
        prefs["recentSiteID"] = "1"
        val signUp = launch(SignUpActivity::class.java)
        waitUntil { signUp.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.signUpFieldsRecyclerView)!!.adapter != null }
        assertEquals("By signing up you accept: Terms and conditions, Health waiver",
            signUp.findViewById<android.widget.TextView>(R.id.policiesTextView)!!.text.toString())
        fill(signUp, "robin@groo.example", "")
        signUp.findViewById<Button>(R.id.btnSignUp)!!.performClick()
        // next is called twice: sign-up opens NavigateActivity, and NavigateActivity opens the
        // properties form.
        val properties = next(next(signUp)) as PropertiesActivity
        waitUntil { rows(properties, R.id.profileRecyclerView).isNotEmpty() }
        rows(properties, R.id.profileRecyclerView).mapNotNull { it.findViewById<EditText>(R.id.editTextValue) }
            .first { it.hint?.startsWith("T-shirt size") == true }.performClick()
        // Item 1 of the size list is stored as shirtSize "M".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        properties.findViewById<Button>(R.id.btnSaveAndContinue)!!.performClick()

        val policies = next(properties) as PoliciesActivity
        // Every box is ticked. The server then keeps P1 and P2, in that order.
        rows(policies, R.id.rvPolicies).forEach { it.findViewById<android.widget.CheckBox>(R.id.policyCheckBox)!!.isChecked = true }
        policies.findViewById<Button>(R.id.btnAccept)!!.performClick()
        assertTrue(next(policies) is BottomMenuTabsActivity)
        assertEquals(listOf("P1", "P2"), member("robin@groo.example")!!.getAsJsonArray("acceptedPolicies").map { it.asString })
        assertEquals("M", member("robin@groo.example")!!.getAsJsonObject("propertyValues").str("shirtSize"))
    }

    @Test
    fun favouriteStudiosAreKeptOnTheServer() {
        val tabs = logIn("alex@groo.example")
        tabs.tapTab(R.string.buy)
        // The buy tab's change control opens the site picker.
        tabs.supportFragmentManager.findFragmentByTag(tabs.getString(R.string.buy))!!.requireView()
            .findViewById<View>(R.id.change)!!.performClick()
        val sites = next(tabs) as SiteChangeActivity
        waitUntil { rows(sites, R.id.recyclerViewSites).isNotEmpty() }
        row(sites, R.id.recyclerViewSites, "Australia").performClick()
        val child = next(sites) as SiteChildActivity
        val city = row(child, R.id.recyclerViewSitesChild, "Groo City Studio")
        val star = city.findViewById<View>(R.id.favoriteStarImage)!!
        assertEquals(View.VISIBLE, star.visibility)
        // Tapping the star saves the favourite on the server. Site 1 was already a favourite, so
        // the list becomes 1, 2.
        star.performClick()
        waitUntil { lastToast() != null }
        assertEquals("Groo City Studio was added to your favourite locations", lastToast())
        val alex = member("alex@groo.example")!!
        assertEquals(listOf("1", "2"), alex.getAsJsonArray("favoriteSites").map { it.asString })

        // A new visit to the picker shows the favourite from the server.
        val again = launch(SiteChangeActivity::class.java)
        waitUntil { rows(again, R.id.recyclerViewSites).isNotEmpty() }
        row(again, R.id.recyclerViewSites, "Australia").performClick()
        // The child screen is not launched here. Instead, its intent's siteList extra is read to
        // check that site 2 carries preferredlocation.
        val sites2 = shadowOf(again).nextStartedActivity.getSerializableExtra("siteList") as ArrayList<*>
        assertTrue(sites2.map { it as com.solvilin.client.data.response.City }.first { it.id == "2" }.preferredlocation)
    }

    /** The form's checks as the member types, and the server's refusals. */
    @Test
    fun signUpChecksTheFormAndTheServerRefusals() {
        prefs["recentSiteID"] = "1"
        val signUp = launch(SignUpActivity::class.java)
        waitUntil { signUp.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.signUpFieldsRecyclerView)!!.adapter != null }
        val button = signUp.findViewById<Button>(R.id.btnSignUp)!!
        // An incomplete e-mail shows its error and keeps the button off. Each following field
        // change re-runs the checks.
        fill(signUp, "robin@", "")
        assertEquals(View.VISIBLE, signUp.findViewById<View>(R.id.emailError)!!.visibility)
        assertFalse(button.isEnabled)
        signUp.findViewById<EditText>(R.id.emailEditText)!!.setText("alex@groo.example")
        assertEquals(View.GONE, signUp.findViewById<View>(R.id.emailError)!!.visibility)
        signUp.findViewById<EditText>(R.id.passwordEditText)!!.setText("short")
        assertEquals(View.VISIBLE, signUp.findViewById<View>(R.id.passwordError)!!.visibility)
        assertFalse(button.isEnabled)
        // Changing the password after the confirmation was filled leaves the two unequal, so the
        // confirmation error shows.
        signUp.findViewById<EditText>(R.id.passwordEditText)!!.setText("tides2025")
        assertEquals(View.VISIBLE, signUp.findViewById<View>(R.id.confirmPasswordError)!!.visibility)
        assertFalse(button.isEnabled)
        signUp.findViewById<EditText>(R.id.confirmPasswordEditText)!!.setText("tides2025")
        assertTrue(button.isEnabled)

        // An e-mail already in use is refused and nobody is signed in.
        button.performClick()
        waitUntil { lastToast() != null }
        assertEquals(signUp.getString(R.string.noSignUpError1), lastToast())
        assertEquals(null, prefs.getString("accessToken", null))

        // A code nobody has is refused, but the new account stands and the member goes on.
        signUp.findViewById<EditText>(R.id.emailEditText)!!.setText("robin@groo.example")
        signUp.findViewById<EditText>(R.id.referralEditText)!!.setText("M-9999")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        button.performClick()
        assertTrue(next(signUp) is NavigateActivity)
        assertEquals("This referral code is not valid", lastToast())
        // The invalid code leaves referralID empty, yet the account is still created.
        assertEquals("", member("robin@groo.example")!!.str("referralID"))
    }
}
