package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.FacebookSdk
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.view.activity.ChallengeDetailActivity
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.helpers.FBLogger
import com.solvilin.client.helpers.GTMLogger
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.callbacks.PaymentBottomSheetSubmitListener
import com.solvilin.client.viewmodel.payment.PaymentInfoViewModel
import java.math.BigDecimal

/**
 * Branch selection in navigateScreen depends on declaration order, because payType is stored as an
 * ordinal; append new values at the end.
 */
enum class PaymentType {
    PackagePurchase, PrivateSession, GroupSession, RequestBooking, AddPaymentMethod,
    BuyGiftCard, UpgradePackage, UpdatePackage, CorporateSession, ChallengePurchase
}

enum class PackageFrequency {
    Month, DayInterval
}

/**
 * Displays payment view.
 *
 * @property payType enum(value) of what screen is this for
 * @property introOffer offer for package purchase
 * @property checkoutAmount final amount of the purchase
 * @property viewModel  view model of the payment details
 * @property paymentInfo response of the data(all the information is here)
 */
class PaymentActivity : AppCompatActivity(), PaymentBottomSheetSubmitListener{

    private var challengeInfo: BuyChallengesInfo? = null
    private var challengesFromDeeplink = false
    /**
     * Used as the checkout amount in analytics, alongside paymentInfo.total as the total.
     */
    private var checkoutAmount = 0.0
    private var introOffer = false
    /**
     * Ordinal of PaymentType; defaults to 0, which is PackagePurchase.
     */
    private var payType = 0
    private lateinit var paymentInfo: PaymentInfo
    private lateinit var viewModel: PaymentInfoViewModel
    private var challengeScreenType = ""
    private var challengeID = ""

    private fun navigateScreen(msg: String) {
        val context = OFSApplication.context
        val prefs = PreferenceHelper.defaultPrefs(context)
        // payType is an ordinal into PaymentType, so it must lie in 0 until
        // PaymentType.values().size or this throws ArrayIndexOutOfBoundsException; reordering the
        // enum changes which branch a stored value selects.
        when (PaymentType.values()[payType]) {

            PaymentType.PackagePurchase -> {
                val isFirstPayment = paymentInfo.firstPayment
                val referralID = paymentInfo.referralID
                val payment = paymentInfo.total
                val packageName = paymentInfo.packageName
                if (FacebookSdk.isInitialized()) {
                    val amount =  paymentInfo.total
                    // The Double is converted through its string form, so BigDecimal gets the
                    // short decimal text (for example 19.99) rather than the full binary expansion
                    // of the double.
                    val bditem = BigDecimal(amount.toString())
                    // Intro offer purchases are reported under the fixed name "Intro Offer"
                    // instead of the package type.
                    val name = if (introOffer) "Intro Offer" else paymentInfo.type
                    FBLogger.purchased(
                        this, bditem,
                        paymentInfo.packageName, name
                    )
                }
                // A missing currency symbol is logged as an empty string instead of null.
                val currencySymbol = PreferenceHelper.get<String>(prefs, "currencySymbol", null) ?: ""
                GTMLogger.logPurchaseEvent(
                    activity = this,
                    checkoutName = packageName,
                    category = "Packages",
                    currency = currencySymbol,
                    checkoutAmount = checkoutAmount,
                    total = payment,
                    checkoutID = paymentInfo.packageID
                )


                // The referral bonus is requested only on the client's first payment and only when
                // a referral ID is present; a missing clientID is sent as an empty string.
                if (isFirstPayment && referralID.isNotEmpty()) {
                    viewModel.addReferralBonus(
                        referralID,
                        PreferenceHelper.get<String>(prefs, "clientID", null) ?: ""
                    )
                }
                val goto = PreferenceHelper.get<Int>(prefs, "parentBuyPackage", null) ?: 0
                // The stored "parentBuyPackage" value is an ordinal into NavigatePackageType; when
                // it is absent it falls back to 0, the first declared value, and a value past the
                // last entry throws.
                when (NavigatePackageType.values()[goto]) {
                    NavigatePackageType.More, NavigatePackageType.Home, NavigatePackageType.PushNotification -> {

                        // Purchases are reloaded only for build variant 2; the other reload flags
                        // are set for every variant.
                        if (resources.getInteger(R.integer.variant) == 2) {
                            PreferenceHelper.set(prefs, "reloadPurchase", true)
                        }
                        PreferenceHelper.set(prefs, "reloadMyBooking", true)
                        PreferenceHelper.set(prefs, "reloadExplore", true)
                        PreferenceHelper.set(prefs, "reloadHome", true)
                        // A deeplink into a challenge takes priority over the fromChallenges
                        // screen type, and both return to challenge details instead of the package
                        // list.
                        if (challengesFromDeeplink) {
                            val intent = Intent(this, ChallengeDetailActivity::class.java)
                            intent.putExtra("challengesFromDeeplink", challengesFromDeeplink)
                            intent.putExtra("challengeId", challengeID)
                            startActivity(intent)
                            overridePendingTransition(
                                R.anim.activity_in,
                                R.anim.activity_out
                            )
                        } else if (challengeScreenType == "fromChallenges") {
                            val detailsIntent = Intent(this, ChallengeDetailActivity::class.java)
                            detailsIntent.putExtra("challengeInfo", challengeInfo)
                            detailsIntent.putExtra("isMoreClicked", true)
                            startActivity(detailsIntent)
                            overridePendingTransition(
                                R.anim.activity_in,
                                R.anim.activity_out
                            )
                        } else {
                            val intent = Intent(this, MyPackagesActivity::class.java)
                            startActivity(intent)
                            overridePendingTransition(
                                R.anim.activity_in,
                                R.anim.activity_out
                            )
                            // The message toast is shown only on the package list path; returning
                            // to a challenge shows no toast.
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                    NavigatePackageType.Digital -> {
                        PreferenceHelper.set(prefs, "reloadDigital", true)
                        val intent = Intent(this, MyPackagesActivity::class.java)
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.activity_in,
                            R.anim.activity_out
                        )
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    }
                    NavigatePackageType.Session -> {
                        PreferenceHelper.set(prefs, "reloadHome", true)
                        val intent = Intent(this, SessionDetailActivity::class.java)
                        // CLEAR_TOP with SINGLE_TOP returns to an existing session detail screen,
                        // when one is in the back stack, and closes the screens above it.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                        startActivity(intent)
                    }
                    NavigatePackageType.Private -> {
                        PreferenceHelper.set(prefs, "reloadHome", true)
                        val intent = Intent(this, PrivateReviewBookingActivity::class.java)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                        startActivity(intent)
                    }
                    // All four day-type reload flags are set together, whichever of these screens
                    // the purchase started from.
                    NavigatePackageType.TrainingDay, NavigatePackageType.RecoveryDay, NavigatePackageType.GameDay, NavigatePackageType.Technique-> {
                        PreferenceHelper.set(prefs, "reloadTrainingDay", true)
                        PreferenceHelper.set(prefs, "reloadRecoveryDay", true)
                        PreferenceHelper.set(prefs, "reloadGameDay", true)
                        PreferenceHelper.set(prefs, "reloadTechnique", true)
                        val intent = Intent(this, MyPackagesActivity::class.java)
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.activity_in,
                            R.anim.activity_out
                        )
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()

                    }
                    else -> {

                    }
                }
            }
            PaymentType.GroupSession, PaymentType.CorporateSession -> {
                val isFirstPayment = paymentInfo.firstPayment
                if (isFirstPayment && paymentInfo.referralID
                        .isNotEmpty()
                ) {
                    viewModel.addReferralBonus(
                        paymentInfo.referralID,
                        PreferenceHelper.get<String>(prefs, "clientID", null) ?: ""
                    )
                }
                val payment = paymentInfo.total
                val checkoutName = paymentInfo.sessionName

                if (FacebookSdk.isInitialized()) {
                    val amount = paymentInfo.total
                    val bditem = BigDecimal(amount.toString())
                    FBLogger.purchased(this, bditem, paymentInfo.sessionName, "Session")
                }
                val symbol = PreferenceHelper.get<String>(prefs, "currencySymbol", null) ?: ""
                // Request bookings are not logged as purchases
                if (PaymentType.values()[payType] != PaymentType.RequestBooking) {
                    GTMLogger.logPurchaseEvent(
                        activity = this,
                        checkoutName = checkoutName,
                        category = "Session",
                        currency = symbol,
                        checkoutAmount = checkoutAmount,
                        total = payment,
                        checkoutID = paymentInfo.sessionID
                    )
                }
                PreferenceHelper.set(prefs, "reloadMyBooking", true)
                PreferenceHelper.set(prefs, "reloadExplore", true)
                PreferenceHelper.set(prefs, "reloadHome", true)
                // The stored session name is turned into a confirmation message for the next
                // screen, then cleared so it is shown only once; an empty name gives " booking
                // confirmed".
                val name = PreferenceHelper.get<String>(prefs, "sessionStatusName", null) ?: ""
                PreferenceHelper.set(
                    prefs,
                    "sessionStatusMsg",
                    "$name booking confirmed"
                )
                PreferenceHelper.set(prefs, "sessionStatusName", "")
                val intent = Intent(this, BottomMenuTabsActivity::class.java)
                // Bottom tabs are brought forward and the screens above them closed, and
                // "reload_screen" chooses the My Bookings tab.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                intent.putExtra(
                    "reload_screen",
                    resources.getString(R.string.tabMyBookings)
                )
                startActivity(intent)
            }
            // Private sessions log no analytics event and apply no referral bonus; they only
            // refresh screens and show confirmation.
            PaymentType.PrivateSession -> {
                PreferenceHelper.set(prefs, "reloadMyBooking", true)
                PreferenceHelper.set(prefs, "reloadExplore", true)
                PreferenceHelper.set(prefs, "reloadHome", true)
                val name = PreferenceHelper.get<String>(prefs, "sessionStatusName", null) ?: ""
                PreferenceHelper.set(
                    prefs,
                    "sessionStatusMsg",
                    "$name booking confirmed"
                )
                PreferenceHelper.set(prefs, "sessionStatusName", "")
                val intent = Intent(this, BottomMenuTabsActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                intent.putExtra(
                    "reload_screen",
                    resources.getString(R.string.tabMyBookings)
                )
                startActivity(intent)
            }
            PaymentType.AddPaymentMethod -> {
                PreferenceHelper.set(prefs, "reloadHome", true)
                val intent = Intent(this, MyPackagesActivity::class.java)
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_in,
                    R.anim.activity_out
                )
            }
            // Gift card purchases go to GTM only, not to the Facebook logger.
            PaymentType.BuyGiftCard -> {
                PreferenceHelper.set(prefs, "reloadHome", true)
                val currencySymbol = PreferenceHelper.get<String>(prefs, "currencySymbol", null) ?: ""
                GTMLogger.logPurchaseEvent(
                    activity = this,
                    checkoutName = paymentInfo.giftCardName,
                    category = "Giftcard",
                    currency = currencySymbol,
                    checkoutAmount = checkoutAmount,
                    total = paymentInfo.total,
                    checkoutID = paymentInfo.giftCardID
                )
                val intent = Intent(this, BillingHistoryActivity::class.java)
                intent.putExtra(
                    "giftCardScreenType", "home"
                )
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_in,
                    R.anim.activity_out
                )
            }
            else -> {

            }
        }

    }

    /**
     * Form submission from the bottom sheet takes no action in this screen.
     */
    override fun onSubmitForm(formDataBundle: Bundle) {

    }

    override fun onCancelForm() {}

    override fun onChooseContact(name: String, contact: String, email: String, address: String) {}


    companion object
}
