/*
 * Checks the rules behind the member's package screens under Robolectric: how a package's status
 * and expiry read in the list, how the auto-renew switch asks for confirmation only when it is
 * turned off, how an HTML error page from a gateway becomes the maintenance dialog, how a signed
 * agreement gates buying, and what an empty package list offers. Each test edits the server's
 * stored JSON before it opens screens through the helpers in PackageSteps, so a data change must
 * come before myPackages or openMyPackages loads the list. Results are read back from row texts,
 * toasts, dialogs and the server's records.
 */
package com.solvilin.client.packages

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.view.activity.BuyPackageActivity
import com.google.gson.JsonArray
import com.sun.net.httpserver.HttpServer
import com.solvilin.client.view.activity.PaymentActivity
import com.solvilin.client.view.activity.PkgAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress

/**
 * The rules the package screens rest on: status and expiry text, the auto-renew confirm, the agreement's signature,
 * and a gateway's error page in place of the studio's answer.
 */
@RunWith(RobolectricTestRunner::class)
class PackageRulesTest : AppTest() {

    @Test
    fun statusAndExpiryTextFollowThePackagesState() {
        // The subscription is changed before the list loads, so its row is built from the
        // suspended state and the ISO end date.
        subscription("S-5001").apply { addProperty("packageStatus", "Suspended"); addProperty("suspensionEnd", "2027-01-15") }
        // With a status message set, the row shows only the status and site, and the detail later
        // shows this message in place of the price.
        subscription("S-5003").apply { addProperty("packageStatus", "On hold"); addProperty("packageStatusMsg", "Pay the failed $89.00 to go on") }
        val list = myPackages()
        // rowTexts flattens every visible, non-blank text of all rows, so each check looks for one
        // exact string anywhere in the list, and the whole list is the failure message.
        val texts = rowTexts(list, R.id.recyclerViewMyPackages)
        // A suspended row joins the status, "Until", the end date formatted as month, day and
        // year, a bullet and the site name.
        assertTrue(texts.toString(), texts.contains("Suspended Until Jan 15, 2027 • Groo Harbour Studio"))
        assertTrue(texts.toString(), texts.contains("On hold • Groo Harbour Studio"))
        // A session package shows its site and its expiry date; a membership without an end is unending.
        assertTrue(texts.toString(), texts.contains("Groo Harbour Studio"))
        // The expected string ends in a space after the date, so the match only holds for the
        // row's exact spacing.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.labelExpiresOnMessage) + " Feb 20, 2027 "))
        // A membership without an end shows the label and a space but no date.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.labelUnending) + " "))
        // On hold, the detail shows the studio's message instead of the price.
        assertTrue(visibleTexts(detailOf(list, "Off-peak Membership")).contains("Pay the failed $89.00 to go on"))
    }

    @Test
    fun autoRenewGoesOnAtOnceButOffOnlyWhenConfirmed() {
        // Auto-renew starts off, so the first tap tests turning it on.
        subscription("S-5003").addProperty("autoRenew", false)
        val list = myPackages()
        val detail = detailOf(list, "Off-peak Membership")
        val toggle = detail.findViewById<CompoundButton>(R.id.autoRenewToggleButton)
        assertFalse(toggle.isChecked)
        // A finger presses the switch only while it taps it.
        fun tap() { toggle.isPressed = true; toggle.performClick(); toggle.isPressed = false }
        // Turning on needs no confirmation: the toast appears, no dialog has been shown in this
        // test, and the stored flag becomes true.
        tap()
        waitUntil { lastToast() == "Auto renew is on for Off-peak Membership" }
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(subscription("S-5003")["autoRenew"].asBoolean)

        // Turning off opens a confirm dialog. The negative button cancels it, the switch springs
        // back to checked and the stored flag stays true.
        tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { toggle.isChecked }
        assertTrue(subscription("S-5003")["autoRenew"].asBoolean)
        // Cancelled once, the switch asks again, and confirming turns auto-renew off.
        tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).apply { assertTrue(isShowing) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait is on the server's record rather than the switch, because the record is what
        // the confirmation must change.
        waitUntil { !subscription("S-5003")["autoRenew"].asBoolean }

        // A package whose renewal the studio decides shows it, but the member can't change it.
        detail.finish()
        // This package's renewal is fixed by the studio: the switch shows it as on but is
        // disabled.
        val fixed = detailOf(list, "Unlimited All Sites").findViewById<CompoundButton>(R.id.autoRenewToggleButton)
        assertTrue(fixed.isChecked)
        assertFalse(fixed.isEnabled)
    }

    @Test
    fun aGatewaysErrorPageShowsTheMaintenanceMessage() {
        val list = myPackages()
        // Port 0 lets the system pick a free port, and backlog 0 uses the system default.
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 502 with an HTML body, so the app gets a page it cannot read as the
        // expected answer.
        gateway.createContext("/") { exchange ->
            val page = "<html><body><h1>502 Bad Gateway</h1></body></html>".toByteArray()
            exchange.sendResponseHeaders(502, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        gateway.start()
        // The list has already loaded from the normal server, so only requests made after this
        // line reach the gateway.
        RepositoryProvider.baseUrl = "http://127.0.0.1:${gateway.address.port}/"
        try {
            row(list, R.id.recyclerViewMyPackages, "10 Class Pass").findViewById<View>(R.id.packageCardView).performClick()
            // The row opens an intermediate screen that hands the package on to the detail, hence
            // two next calls.
            next(next(list))
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The dialog must show the maintenance text, not the page or the status code.
            assertEquals(app.getString(R.string.errorMaintenanceOnlineSoon),
                ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            gateway.stop(0)
        }
    }

    @Test
    fun anAgreementNeedsASignatureAndAPackageWithoutOneGoesStraightToCheckout() {
        val detail = buyDetail("Unlimited All Sites")
        detail.findViewById<View>(R.id.btnBuyNow).performClick()
        val agreement = next(detail) as PkgAgreementActivity
        val agree = agreement.findViewById<Button>(R.id.btnAgreeAndProceed)
        // Agree stays disabled until a signature exists.
        assertFalse(agree.isEnabled)
        agreement.findViewById<View>(R.id.addASignatureLayout).performClick()
        // Pressing Done on an empty pad keeps the pad open, shows the youDidNotSign toast and
        // leaves Agree disabled.
        agreement.findViewById<View>(R.id.Done).performClick()
        assertEquals(app.getString(R.string.youDidNotSign), lastToast())
        assertEquals(View.VISIBLE, agreement.findViewById<View>(R.id.signatureLayout).visibility)
        assertFalse(agree.isEnabled)
        sign(agreement)
        assertTrue(agree.isEnabled)

        // A package without an agreement skips signing; opened reads the intent without starting
        // PaymentActivity.
        val noAgreement = buyDetail("10 Class Pass")
        noAgreement.findViewById<View>(R.id.btnBuyNow).performClick()
        assertEquals(PaymentActivity::class.java.name, opened(noAgreement))
    }

    @Test
    fun aMemberWithoutPackagesIsOfferedToBuyOne() {
        // Empties the first member's packages before the list opens, so the first load returns
        // nothing.
        server.data.getAsJsonArray("members")[0].asJsonObject.add("packages", JsonArray())
        val list = openMyPackages()
        // An empty answer reuses the error layout: the title is the no-packages text, and the
        // retry button is relabelled to buy packages and opens BuyPackageActivity.
        waitUntil { list.findViewById<View>(R.id.noInternetAndNoDataErrorLayout).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.noPackagesAvailable), list.findViewById<TextView>(R.id.noInternetTitle).text.toString())
        list.findViewById<Button>(R.id.btnTryagain).apply { assertEquals(app.getString(R.string.btnBuyPackages), text.toString()) }.performClick()
        assertTrue(next(list) is BuyPackageActivity)
    }
}
