/*
 * Covers checkout, billing information and gift cards as a member reaches them: a package's
 * checkout from the Buy tab, billing and gift cards from the More tab. Private helpers mirror
 * those in PackageSteps with differences: tap advances the clock one second before it clicks, rows
 * waits for items and lays out the whole window, and texts keeps blank strings. Whether a charge
 * succeeds depends on server.paymentsSucceed, which must be set before the buy tap. Outcomes are
 * checked in views, dialogs and the server's members, billingHistory and outbox data.
 */
package com.solvilin.client.payment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.stubserver.paymentsSucceed
import com.solvilin.client.view.activity.BillingInfoActivity
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import com.solvilin.client.view.activity.GenerateTokenActivity
import com.solvilin.client.view.activity.GiftCardActivity
import com.solvilin.client.view.activity.MyPackagesActivity
import com.solvilin.client.view.activity.NavigateActivity
import com.solvilin.client.view.activity.PaymentActivity
import com.solvilin.client.view.activity.RedeemGiftCardActivity
import com.solvilin.client.view.fragment.PaymentBottomSheetsDialogFragment
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Checkout, billing information and gift cards against the stand-in studio server, reached as a
 * member reaches them: a package's checkout from the Buy tab, billing and the gift card boxes from
 * the More tab. The billing service declines cards unless a test sets server.paymentsSucceed.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTest : AppTest() {

    /** Alex as the log-in leaves the app (a fresh token, the member in the preferences), started again: the tabs. */
    private fun start(): BottomMenuTabsActivity {
        // The token is registered on the server and the member is written into preferences before
        // launch, so the start-up activity routes straight to the tabs.
        server.tokens["token-1001"] = "1001"
        prefs.edit().putString(PrefConstants.ACCESS_TOKEN, "token-1001").putString(PrefConstants.CLIENT_ID, "1001")
            .putString(PrefConstants.RECENT_SITE_ID, "1").putString(PrefConstants.SITE_NAME, "Groo Harbour Studio")
            .putBoolean(PrefConstants.USER_LOGGED_IN, true).apply()
        return next(launch(NavigateActivity::class.java)) as BottomMenuTabsActivity
    }

    /** A member's tap: taps are further apart than the app's double-tap guard (600 ms). */
    private fun View.tap() {
        // Moving the clock a second ahead puts every tap outside the app's 600 ms double-tap
        // guard, so consecutive taps are not swallowed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        performClick()
    }

    private fun BottomMenuTabsActivity.tapTab(title: Int): BottomMenuTabsActivity = apply {
        val bar = findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        // Matches the tab by its visible title; first throws when no tab has that title.
        bar.selectedItemId = (0 until bar.menu.size()).first { bar.menu.getItem(it).title == getString(title) }
    }

    /** The rows of the list [listId] on [activity], once it has some, laid out as on a tall phone. */
    private fun rows(activity: Activity, listId: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(listId)!!
        // Waits for items first, so a list that is still loading is not read as empty.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val root = activity.window.decorView
        // The whole window is laid out 1080 by 20000 pixels, so the list gets its real place in
        // the screen and a tall enough area for every row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 20000)
        // findViewByPosition must return a view for every position; a row that was not laid out
        // fails at the !!.
        return (0 until list.adapter!!.itemCount).map { list.layoutManager!!.findViewByPosition(it)!! }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are kept; name checks with in still work because the names searched for are
        // never blank.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The checkout of the package [name], opened from its detail on the Buy tab, loaded. */
    private fun checkout(name: String): PaymentActivity {
        val tabs = start().tapTab(R.string.buy)
        // The row is chosen by its package name and tapped on its main layout, which takes the
        // click.
        rows(tabs, R.id.recyclerViewBuyPackages).first { name in texts(it) }.findViewById<View>(R.id.buyPackageMainLayout)!!.tap()
        val detail = next(tabs) as BuyPackageDetailActivity
        waitUntil { detail.findViewById<View>(R.id.btnBuyNow)!!.visibility == View.VISIBLE }
        // This package has no agreement, so Buy Now opens checkout directly.
        detail.findViewById<View>(R.id.btnBuyNow)!!.tap()
        return (next(detail) as PaymentActivity).also { loadedTotal(it) }
    }

    private fun loadedTotal(checkout: Activity): String {
        // The buy button appears only after the checkout has loaded, so it marks when the total is
        // readable.
        waitUntil { checkout.findViewById<View>(R.id.btnBuy)!!.visibility == View.VISIBLE }
        return checkout.findViewById<TextView>(R.id.totalAmountValue)!!.text.toString()
    }

    private fun waitForTotal(checkout: Activity, total: String) =
        waitUntil { checkout.findViewById<TextView>(R.id.totalAmountValue)!!.text.toString().endsWith(total) }

    /** The checkout's bottom sheet (promo code or account credit), once shown. */
    private fun sheet(checkout: AppCompatActivity): View {
        var view: View? = null
        waitUntil {
            // Takes the view of the newest bottom sheet fragment; the wait lasts until that
            // fragment has created its view.
            view = checkout.supportFragmentManager.fragments.filterIsInstance<PaymentBottomSheetsDialogFragment>().lastOrNull()?.view
            view != null
        }
        return view!!
    }

    /**
     * Defaults to the seeded member, and first throws if no member has that client ID.
     */
    private fun member(clientID: String = "1001") =
        server.data.getAsJsonArray("members").map { it.asJsonObject }.first { it["clientID"].asString == clientID }

    @Test
    fun aDeclinedCardShowsTheDeclineAndTheCardUpdatedOnTheBillingPageIsShown() {
        val checkout = checkout("Unlimited Monthly")
        checkout.findViewById<View>(R.id.btnBuy)!!.tap()
        // A declined charge shows an alert dialog, which the wait detects.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val decline = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Your card ending 4242 was declined. Please update your card and try again.",
            shadowOf(decline).message.toString())
        // A declined charge must not add the package to the member.
        assertTrue(member().getAsJsonArray("packages").none { it.asJsonObject["packageID"].asString == "PK2" })

        // OK opens the billing service's card page; the member saves a new card there.
        decline.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // OK opens the token activity, which shows the billing service's card page in a WebView.
        val token = next(checkout) as GenerateTokenActivity
        val web = token.findViewById<WebView>(R.id.webContainer)!!
        waitUntil { shadowOf(web).lastLoadedUrl != null }
        val page = shadowOf(web).lastLoadedUrl
        // The form is posted the way the card page would post it: the token comes from the page
        // URL's query, and the card data is JSON.
        val form = """{"token":"${page.substringAfter("token=")}","cardNumber":"5555 5555 5555 4444","expiry":"12/30"}"""
        val answer = OkHttpClient().newCall(Request.Builder().url(page.substringBefore("?"))
            .post(RequestBody.create(MediaType.parse("application/json"), form)).build()).execute().body()!!.string()
        // The message field of the answer holds the address the page would move to after saving.
        val saved = Regex("\"message\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        // Starting that address in the WebView client makes the token activity finish, which the
        // next line checks.
        shadowOf(web).webViewClient.onPageStarted(web, saved, null)
        assertTrue(token.isFinishing)
        // The token activity's result is handed to checkout by hand, with the token's own intent
        // and RESULT_OK.
        shadowOf(checkout).receiveResult(token.intent, Activity.RESULT_OK, shadowOf(token).resultIntent)
        // Checkout then shows the new card's last four digits.
        waitUntil { checkout.findViewById<TextView>(R.id.cardLastFourDigit)!!.text.toString() == "•••• 4444" }
    }

    @Test
    fun aPaidPackageIsInMyPackages() {
        // Set before checkout opens, so the charge succeeds.
        server.paymentsSucceed = true
        val checkout = checkout("Unlimited Monthly")
        checkout.findViewById<View>(R.id.btnBuy)!!.tap()
        // A paid package leads straight to My packages, where the new package has a row.
        val packages = next(checkout) as MyPackagesActivity
        assertTrue(rows(packages, R.id.recyclerViewMyPackages).any { "Unlimited Monthly" in texts(it) })
        val paid = server.data.getAsJsonArray("billingHistory").last().asJsonObject
        assertEquals("Unlimited Monthly", paid["description"].asString)
        // The newest billing history entry is this charge: 59.0 for the package.
        assertEquals(59.0, paid["amount"].asDouble, 0.0)
    }

    @Test
    fun aPromoCodeAppliedAndRemovedChangesTheTotal() {
        val checkout = checkout("10 Class Pass")
        // With nothing applied, the package totals 150.00.
        assertTrue(loadedTotal(checkout).endsWith("150.00"))
        fun enter(code: String) {
            checkout.findViewById<View>(R.id.promoCodeLayout)!!.tap()
            val sheet = sheet(checkout)
            sheet.findViewById<EditText>(R.id.etPromoCode)!!.setText(code)
            sheet.findViewById<View>(R.id.btnApplyPromoCode)!!.tap()
        }
        enter("NOPE")
        // An unknown code gives the invalid promo code toast and leaves the total as it was.
        waitUntil { lastToast() == checkout.getString(R.string.placeHolderInvalidPromoCode) }
        assertTrue(loadedTotal(checkout).endsWith("150.00"))

        enter("welcome10")
        // The code takes 10.00 off: 150.00 minus 10.00 is 140.00, and the promo line shows the
        // 10.00 discount.
        waitForTotal(checkout, "140.00")
        assertTrue(checkout.findViewById<TextView>(R.id.promoCodeSubtitle)!!.text.endsWith("10.00"))
        checkout.findViewById<View>(R.id.removePromoCode)!!.tap()
        waitForTotal(checkout, "150.00")
        // Removing the code restores 150.00 and hides the remove control.
        assertEquals(View.GONE, checkout.findViewById<View>(R.id.removePromoCode)!!.visibility)
    }

    @Test
    fun accountCreditsAreAppliedAndAFullyCreditedCheckoutNeedsNoCard() {
        // The credit is set before checkout loads, so the credit sheet can offer it.
        member().addProperty("accountCredit", 200.0)
        val checkout = checkout("10 Class Pass")
        checkout.findViewById<View>(R.id.accountCreditLayout)!!.tap()
        sheet(checkout).findViewById<View>(R.id.btnApplyAccountCredit)!!.tap()
        // 200.00 of credit covers the whole 150.00, so the total becomes 0.00 and the credit line
        // shows 150.00 used.
        waitForTotal(checkout, "0.00")
        waitUntil { checkout.findViewById<TextView>(R.id.creditSubtitle)!!.text.endsWith("150.00") }

        // The billing service would decline, but nothing is left to charge.
        checkout.findViewById<View>(R.id.btnBuy)!!.tap()
        // Card charges would be declined here, yet buying succeeds because nothing is left to
        // charge.
        assertTrue(next(checkout) is MyPackagesActivity)
        // Only the amount used is taken: 200.0 minus 150.0 leaves 50.0.
        assertEquals(50.0, member()["accountCredit"].asDouble, 0.0)
    }

    @Test
    fun theGiftCardFormIsCheckedBeforeTheDesignAndCheckout() {
        val more = start().tapTab(R.string.tabMore)
        // The More tab is a grid, and the gift card entry is found by its label.
        rows(more, R.id.recyclerViewGrid).first { more.getString(R.string.btnBuyGiftCard) in texts(it) }
            .findViewById<View>(R.id.rowLayout)!!.tap()
        val gift = next(more) as GiftCardActivity
        // Only the cards sold online are offered.
        val cards = rows(gift, R.id.recyclerViewGiftCard)
        // Only the two cards sold online appear in the list.
        assertEquals(2, cards.size)
        cards[1].findViewById<View>(R.id.checkedLayout)!!.tap()
        gift.findViewById<View>(R.id.btContinueButton)!!.tap()
        // The detail form is a fragment found by its tag once its view exists.
        waitUntil { gift.supportFragmentManager.findFragmentByTag("GiftCardDetailFragment")?.view != null }
        val form = gift.supportFragmentManager.findFragmentByTag("GiftCardDetailFragment")!!.requireView()
        val proceed = form.findViewById<View>(R.id.btContinueButton)!!
        fun type(id: Int, text: String) = form.findViewById<EditText>(id)!!.setText(text)

        type(R.id.senderNameTextInputEditText, "Alex Morgan")
        type(R.id.senderEmailTextInputEditText, "alex@groo")
        type(R.id.addRecipientInfoExpendRecipientNameEditText, "Kim Lee")
        type(R.id.addRecipientInfoExpendRecipientEmailEditText, "kim@")
        type(R.id.scheduleEmailDeliveryDateExpendEditText, "31/31/2020")
        type(R.id.personalMessageExpandEditText, "Happy birthday!")
        // Incomplete emails and an impossible date each show their own error, and Proceed stays
        // disabled.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.senderEmailErrorTextview)!!.visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.addRecipientEmailErrorTextview)!!.visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.scheduleEmailDeliveryDateExpendErrorTextview)!!.visibility)
        assertFalse(proceed.isEnabled)

        type(R.id.senderEmailTextInputEditText, "alex@groo.example")
        type(R.id.addRecipientInfoExpendRecipientEmailEditText, "kim@groo.example")
        // A delivery date three days ahead, written month/day/year, passes the date check.
        val delivery = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        type(R.id.scheduleEmailDeliveryDateExpendEditText, delivery)
        assertEquals(View.GONE, form.findViewById<View>(R.id.senderEmailErrorTextview)!!.visibility)
        // With every field valid, Proceed is enabled again.
        assertTrue(proceed.isEnabled)
        type(R.id.personalMessageExpandEditText, "")
        // Clearing the personal message disables Proceed, so the message is required.
        assertFalse(proceed.isEnabled)
        type(R.id.personalMessageExpandEditText, "Happy birthday!")
        proceed.tap()

        // The design step goes on to checkout, where the paid card is sent to the recipient.
        waitUntil { gift.supportFragmentManager.findFragmentByTag("GiftCardDesignSelectFragment")?.view != null }
        // The design step continues with whatever design is selected.
        gift.supportFragmentManager.findFragmentByTag("GiftCardDesignSelectFragment")!!.requireView()
            .findViewById<View>(R.id.btContinueButton)!!.tap()
        val checkout = next(gift) as PaymentActivity
        // The selected card makes the checkout total end in 90.00.
        assertTrue(loadedTotal(checkout).endsWith("90.00"))
        // Payments succeed only from here on, after the checkout has loaded and before the buy
        // tap.
        server.paymentsSucceed = true
        checkout.findViewById<View>(R.id.btnBuy)!!.tap()
        waitUntil { server.outbox.isNotEmpty() }
        // A paid gift card queues an email to the recipient that names the delivery date and the
        // sender.
        assertTrue(server.outbox.last().startsWith("To kim@groo.example on $delivery: Alex Morgan sent you a gift card"))
    }

    @Test
    fun redeemingAGiftCardRaisesTheBalance() {
        val more = start().tapTab(R.string.tabMore)
        more.findViewById<View>(R.id.billingInformationLayout)!!.tap()
        val billing = next(more) as BillingInfoActivity
        val balance = { billing.findViewById<TextView>(R.id.accountBalanceValue)!!.text.toString() }
        // The member's balance starts at 25.00.
        waitUntil { balance().endsWith("25.00") }
        billing.findViewById<View>(R.id.giftCardLayout)!!.tap()
        val redeem = next(billing) as RedeemGiftCardActivity
        val code = redeem.findViewById<EditText>(R.id.giftCardTextInputEditText)!!
        val layout = redeem.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.giftCardTextInputLayout)!!
        val apply = redeem.findViewById<View>(R.id.btnApply)!!
        apply.tap()
        // Applying with no code shows the enter-a-code error on the input layout without a server
        // call.
        assertEquals(redeem.getString(R.string.labelEnterGiftCardCode), layout.error.toString())

        code.setText("GIFT-0000")
        apply.tap()
        // A code the server does not know shows the server's error text on the layout.
        waitUntil { layout.error?.toString() == "This gift card code is not valid" }

        code.setText("GIFT-2468")
        apply.tap()
        // A valid code returns to a new billing screen and shows a dialog with the card's 40.00.
        val after = next(redeem) as BillingInfoActivity
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.aGiftCard)!!.text.contains("40.00"))
        dialog.findViewById<View>(R.id.ok)!!.tap()
        // After OK, the balance reads 25.00 plus 40.00, which is 65.00, and the stored credit
        // matches.
        waitUntil { after.findViewById<TextView>(R.id.accountBalanceValue)!!.text.toString().endsWith("65.00") }
        assertEquals(65.0, member()["accountCredit"].asDouble, 0.0)
    }
}
