/*
 * Runs the package jobs end to end from the tab screen: listing My packages with their credits,
 * opening a detail, turning auto-renew off, cancelling a membership, viewing a shared membership's
 * locations and billing, and buying a package through its agreement to checkout. Every test
 * reaches its screens through the PackageSteps helpers and checks both the visible texts and the
 * server's JSON after each action. Checkout itself is only inspected through its intent, so the
 * payment screen is never run here.
 */
package com.solvilin.client.packages

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.view.activity.BillingAllocationActivity
import com.solvilin.client.view.activity.BuyPackageActivity
import com.solvilin.client.view.activity.PaymentActivity
import com.solvilin.client.view.activity.PkgAgreementActivity
import com.solvilin.client.view.activity.ViewLocationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The package jobs against the stand-in studio server, from the tab screen as a member reaches
 * them: My packages (More tab), a package's detail, buying a package and signing its agreement.
 */
@RunWith(RobolectricTestRunner::class)
class PackagesTest : AppTest() {

    @Test
    fun myPackagesListsThePackagesWithTheirCreditsOpensOneAndBuysANewOne() {
        val list = myPackages()
        val texts = rowTexts(list, R.id.recyclerViewMyPackages)
        // All three packages of the seeded member must appear as row texts.
        assertTrue(texts.toString(), texts.containsAll(listOf("Unlimited All Sites", "10 Class Pass", "Off-peak Membership")))
        // A credit line reads remaining over total, a bullet, two spaces and then the class type.
        // Unlimited packages use the word instead of a count.
        assertTrue(texts.toString(), texts.contains("7/10 Credits •  Cycle"))
        assertTrue(texts.toString(), texts.contains("Unlimited Credits •  Yoga"))

        val detail = detailOf(list, "10 Class Pass")
        val shown = visibleTexts(detail)
        assertTrue(shown.toString(), shown.contains("10 Class Pass"))
        // The expiry date sits inside a longer text, so it is matched with contains.
        assertTrue(shown.toString(), shown.any { it.contains("Feb 20, 2027") })
        // The detail repeats the credit count in its own wording, "credits remaining".
        assertTrue(shown.toString(), shown.contains("7/10 credits remaining •  Cycle"))

        list.findViewById<View>(R.id.btnBuyNewPackages).performClick()
        // Buy new packages opens the Buy screen from the list.
        assertTrue(next(list) is BuyPackageActivity)
    }

    @Test
    fun packageDetailTurnsAutoRenewOffOnceConfirmedAndCancelsTheMembership() {
        val detail = detailOf(myPackages(), "Off-peak Membership")
        val toggle = detail.findViewById<CompoundButton>(R.id.autoRenewToggleButton)
        // The seeded membership renews automatically and lets the member change it.
        assertTrue(toggle.isChecked && toggle.isEnabled)
        // The switch is pressed before the click, as a finger would press it. The toggle reacts
        // through the confirm dialog that follows.
        toggle.isPressed = true
        toggle.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { lastToast() == "Auto renew is off for Off-peak Membership" }
        assertFalse(subscription("S-5003")["autoRenew"].asBoolean)

        // Cancelling the membership asks yes or no in a custom dialog, and textYes confirms.
        detail.findViewById<View>(R.id.btnSuspendMembership).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textYes).performClick()
        // The notice dialog's title becoming visible marks the server's answer.
        waitUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.title).visibility == View.VISIBLE }
        // The cancellation date the server stores is ISO formatted, and the notice must show the
        // same day.
        val ends = LocalDate.parse(subscription("S-5003")["cancellationDate"].asString)
        val notice = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString()
        assertTrue(notice.contains("Off-peak Membership"))
        // The date is formatted as abbreviated month, day without padding and year in the US
        // locale, the same way the notice writes it.
        assertTrue(notice.contains(ends.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))))
    }

    @Test
    fun aSharedMembershipShowsItsLocationsAndItsBillingSchedule() {
        val detail = detailOf(myPackages(), "Unlimited All Sites")
        detail.findViewById<View>(R.id.btnViewLocations).performClick()
        // View locations opens a list that loads separately, so loaded must pass before its rows
        // are read.
        val locations = next(detail) as ViewLocationsActivity
        loaded(locations, R.id.recyclerViewLocations)
        assertTrue(rowTexts(locations, R.id.recyclerViewLocations).contains("Groo Harbour Studio"))

        // View all opens the billing schedule for the shared membership.
        detail.findViewById<View>(R.id.viewAll).performClick()
        val billing = next(detail) as BillingAllocationActivity
        loaded(billing, R.id.recyclerViewNextBilling)
        val bills = rowTexts(billing, R.id.recyclerViewNextBilling)
        // Both upcoming bills must appear, and some amount ends in 149.00 whatever currency sign
        // comes first.
        assertTrue(bills.toString(), bills.containsAll(listOf("Next billing on Jan 1, 2027", "Next billing on Feb 1, 2027")) && bills.any { it.endsWith("149.00") })
    }

    @Test
    fun buyingAPackageSignsItsAgreementThenGoesToCheckout() {
        val detail = buyDetail("Unlimited All Sites")
        val shown = visibleTexts(detail)
        // The detail shows the package's name, billing frequency and duration, and a price ending
        // in 149.00.
        assertTrue(shown.toString(), shown.containsAll(listOf("Unlimited All Sites", "Every month", "3 months")) && shown.any { it.endsWith("149.00") })
        detail.findViewById<View>(R.id.btnBuyNow).performClick()

        val agreement = next(detail) as PkgAgreementActivity
        // The agreement is loaded into the WebView as data with a base URL, and its text must
        // mention direct debit.
        assertTrue(shadowOf(agreement.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("direct debit"))
        sign(agreement)
        agreement.findViewById<View>(R.id.btnAgreeAndProceed).performClick()
        var checkout: Intent? = null
        // The checkout intent is read from the queue rather than started.
        waitUntil { checkout = shadowOf(agreement).nextStartedActivity; checkout != null }
        assertEquals(PaymentActivity::class.java.name, checkout!!.component!!.className)
        // Signing appends an agreement record, so the newest one belongs to this test.
        val signed = server.data.getAsJsonArray("agreements").map { it.asJsonObject }.last()
        // Checkout gets the new agreement's ID as packageSignatureID and the package ID as
        // checkoutID, so payment can tie the purchase to the signature.
        assertEquals(signed["agreementID"].asString, checkout!!.getStringExtra("packageSignatureID"))
        assertEquals("1001", signed["clientID"].asString)
        assertEquals("PK4", signed["packageID"].asString)
        assertEquals("PK4", checkout!!.getStringExtra("checkoutID"))
    }
}
