/*
 * Runs one checkout screen for packages, casual and private sessions, invites, gift cards, retried
 * invoices and master charges. An integer payment type in the launching intent selects the layout
 * and the submit action. onCreate copies intent extras into fields, prepares the views, attaches
 * observers to two view models' LiveData, then requests the payment summary. Each summary that
 * arrives repaints the header, card, amount, auto-renew, promo and credit rows, and stores a
 * BuyButtonType ordinal in the buy button's tag. Promo codes and account credits come back from a
 * bottom sheet through listener callbacks, which request a new summary. A successful payment then
 * drives analytics, preference reload flags and navigation.
 */
package com.solvilin.client.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.FacebookSdk
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.Actions
import com.solvilin.client.challenges.data.network.AppScreen
import com.solvilin.client.challenges.helpers.ChallengeUtils
import com.solvilin.client.challenges.view.activity.ChallengeDetailActivity
import com.solvilin.client.data.response.AutoRenewInfo
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.FailedPayment
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.data.response.RefundResponseInfo
import com.solvilin.client.databinding.ActivityPaymentBinding
import com.solvilin.client.databinding.AmountDynamicLayoutBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.serverToLocal
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.setSecondaryColorOnSwitch
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.extensions.switchCheckedFalseTrackColor
import com.solvilin.client.extensions.switchDisabledTrackColor
import com.solvilin.client.extensions.switchEnabledTrackColor
import com.solvilin.client.helpers.FBLogger
import com.solvilin.client.helpers.GTMLogger
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.view.callbacks.PaymentBottomSheetSubmitListener
import com.solvilin.client.view.fragment.PaymentBottomSheetsDialogFragment
import com.solvilin.client.view.widgets.CustomTypefaceSpan
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.payment.BookingViewModel
import com.solvilin.client.viewmodel.payment.PaymentInfoViewModel
import java.math.BigDecimal
import java.util.Locale
import java.util.TimeZone

/**
 * The ordinal of each entry travels in the intent under "paymentType" and is read back with
 * values()[ordinal], so reordering entries changes which checkout existing callers open. The value
 * string is sent to showPaymentInfo as the payment type and is compared in several visibility
 * checks.
 */
enum class PaymentType(val value: String) {
    Packages("package"), Sessions("session"), RetryPayment("retry"), GiftCard("giftcard"), Invites("invite"),
    RequestBooking("request"), MasterOutstanding("masterOutstanding"), MasterRecurring("masterRecurring")
}

/** Opens checkout as a retry of [failed]'s invoice, at its site. */
fun Activity.retryPayment(failed: FailedPayment) {
    // RetryPayment's ordinal is stored under the same key that setupIntent reads as
    // KEY_PKG_PAYMENT_TYPE. The invoice ID goes in as the checkout ID, so retryPayment() later
    // posts it as checkoutID.
    val intent = Intent(this, PaymentActivity::class.java)
    intent.putExtra("paymentType", PaymentType.RetryPayment.ordinal)
    intent.putExtra("checkoutID", failed.invoiceID)
    intent.putExtra("siteID", failed.siteID)
    startActivity(intent)
    // The transition override is called right after startActivity so that it applies to this
    // launch.
    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
}

/** What the buy button does; its ordinal is kept in the button's tag. */
enum class BuyButtonType { Book, BookPrivate, BuyPackage, Activate, PaySecurely, BuyGiftCard, AcceptInvite }

/** How a checkout is paid, as the server names it. */
enum class PaymentModeType(val value: String) {
    /**
     * setData only ever assigns Card or AccountCredits to paymentMode. The buy click compares
     * against these values, and makePayment receives the chosen value unchanged.
     */
    Card("card"), AccountCredits("accountCredits"), FreeSession("freeSession"), ValidCredits("validCredits"),
    JoinPayLater("joinPayLater")
}

/** The kinds of stored payment method, by the server's paymentMethodType. */
enum class PaymentMethodType(val paymentMethodType: String) {
    /**
     * updatePaymentCardCell compares these strings with
     * paymentInfo.paymentMethod.paymentMethodType to choose the card icon. Cash and Eftpos have no
     * icon branch there, so for them the image view keeps whatever it showed before.
     */
    Visa("visa"), Mastercard("mastercard"), Amex("amex"), Bank("bank"), Card("card"), Cash("cash"), Eftpos("eftpos")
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
class PaymentActivity : AppCompatActivity(), PaymentBottomSheetSubmitListener {

    /**
     * The keys below are the extra names a caller must use when building the launching Intent;
     * setupIntent reads each one once in onCreate.
     */
    companion object {
        const val TAG = "PaymentActivity"

        //Package
        const val KEY_PKG_PAYMENT_TYPE = "paymentType"
        const val KEY_SITE_ID = "siteID"
        const val KEY_CHECKOUT_ID = "checkoutID"
        /**
         * Read as a Double with 0.0 as the default. It is resent unchanged as checkoutAmount on
         * every showPaymentInfo call and in each purchase analytics event.
         */
        const val KEY_CHECKOUT_PRICE = "CheckoutPrice"
        /**
         * The extra must be a Serializable AutoRenewInfo, because setupIntent casts it directly.
         * Its four flags decide the auto-renew row.
         */
        const val KEY_PKG_AUTO_RENEW_INFO = "pkgAutoRenewInfo"
        const val KEY_PKG_INTRO_OFFER = "introOffer"
        const val KEY_CHALLENGE_ID = "challengeId"
        const val KEY_CHALLENGE_SCREEN_TYPE = "screenType"
        /**
         * A Serializable BuyChallengesInfo. It is handed on to ChallengeDetailActivity after a
         * package purchase made from the challenges screen.
         */
        const val KEY_CHALLENGE_BUNDLE = "challengeInfo"
        /**
         * When true, a successful package purchase opens ChallengeDetailActivity for challengeId,
         * in place of the packages list.
         */
        const val KEY_CHALLENGE_FROM_DEEPLINK = "challengesFromDeeplink"
        const val KEY_RELOAD_MY_CHALLENGES= "reloadMyChallenges"

        //Casual session
        const val KEY_SESSION_DATE = "sessionDate"
        const val KEY_SESSION_LOCATION_TYPE = "sessionLocationType"
        const val KEY_BUDDY_ID = "buddyID"

        // Private session
        const val KEY_SIGNATURE_ID = "packageSignatureID"
        const val KEY_INSTRUCTOR_ID = "instructorID"
        const val KEY_SPOT_ID = "spotID"
        const val KEYNAME_SPOT_ID = "spotName"
        const val KEY_SESSION_TIME = "sessionTime"

        // Gift Card payment
        const val KEY_GIFT_INFO = "giftParams"

    }

    private lateinit var binding: ActivityPaymentBinding
    /**
     * Bound to binding.root, so the error views live inside the same inflated tree as the checkout
     * views. Switching between them is done only by toggling visibility.
     */
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    private lateinit var viewModel: PaymentInfoViewModel

    /**
     * Handles submitting payments, refunds and unconfirming waitlist payments, while viewModel
     * loads the summary. Both view models feed isViewLoadingObserver.
     */
    internal lateinit var bookingViewModel: BookingViewModel

    /**
     * Assigned only in renderPaymentInfo. Every update* method, the buy click and navigateScreen
     * read it. They are safe from an uninitialised access only because mainLayout and btnBuy stay
     * GONE until setData runs on the first summary.
     */
    private lateinit var paymentInfo: PaymentInfo

    /**
     * Each of these strings defaults to "" and is overwritten only when its extra is present. They
     * are passed to the view models unchanged. siteID alone also falls back to a stored preference
     * in setupUI.
     */
    private var siteID: String = ""
    private var paymentType: String = ""
    private var checkoutID: String = ""
    private var sessionDate: String = ""
    private var sessionLocationType: String = ""
    private var signatureID: String = ""
    private var spotID: String = ""
    private var spotName: String = ""
    private var instructorID: String = ""
    private var sessionTime: String = ""
    private var buddyID: String = ""

    /**
     * Copied from the AutoRenewInfo extra. When the extra is absent all three flags stay false,
     * and updatePaymentAutoRenewCell then takes the !autoRenewDefault && !autoRenew branch and
     * hides the row.
     */
    private var autoRenewDescription: String = ""
    private var autoRenew = false
    private var autoRenewDefault = false
    private var autoRenewControl = false

    /**
     * When true, the Facebook purchase event is named "Intro Offer" rather than paymentInfo.type.
     */
    private var introOffer: Boolean = false
    private var checkoutAmount: Double = 0.0
    /**
     * Set by submitPromoCode and cleared by removal or by a rejected code. While it is true,
     * renderPaymentInfo treats a Packages summary with promoCodeValue 0.0 as an invalid code.
     */
    private var promoCodeAppliedStatus: Boolean = false
    /**
     * Sent to showPaymentInfo as the string "true" or "false", so the server recomputes the total
     * with or without credits applied.
     */
    private var isCreditApplied: Boolean = false
    /**
     * Sent as autoRenewStatus on every makePayment call. It changes through the switch listener
     * and through the promo and locked-on branches of updatePaymentAutoRenewCell.
     */
    private var packageAutoRenew: Boolean = false

    private var couponCode: String = ""
    /**
     * Chosen by setData from the payment type and whether paymentInfo.total is 0.0. The buy click
     * uses it to decide whether a stored payment method is required.
     */
    private var paymentMode: String = ""
    /**
     * The PaymentType ordinal from the intent. paymentType holds the matching value string, and
     * the code compares against either one depending on the check.
     */
    private var payType: Int = 0

    private var challengeInfo: BuyChallengesInfo? = null

    private var challengeScreenType: String = ""
    private var challengeID: String = ""
    private var challengesFromDeeplink = false

    /**
     * A raw string passed through as giftCardData in giftCardPayment; this class does not parse
     * it.
     */
    private var giftCardInfo:String = ""
    /**
     * Holds the amount chosen in the credit bottom sheet. The summary request itself sends only
     * the isCreditApplied flag.
     */
    private var accountCreditsUsed: Double = 0.0
    /**
     * 1 after credits are applied and 0 after they are removed. setData also sets it to 0 whenever
     * it picks an account-credit or activate path. It is sent as accountCreditCheckBox.
     */
    private var accountCreditStatus: Int = 0

    // Reloads the payment info when the launched screen returns request code 3001
    private val paymentActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        try {
            if (it.resultCode == Activity.RESULT_OK){
                val data: Intent? = it?.data
                // A result with no "requestCode" extra yields the default 0, which does not match,
                // so no reload happens.
                val requestCode:Int? = data?.getIntExtra("requestCode",0)
                if(requestCode == 3001){
                    viewModel.showPaymentInfo(siteID,checkoutID,paymentType,isCreditApplied.toString(),couponCode,instructorID,
                        sessionTime,sessionDate,checkoutAmount)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    //Get Payment Info Fetched from Api
    private val renderPaymentInfo = Observer<PaymentInfo> {

        // For Packages with a code just submitted, a promoCodeValue of 0.0 means the code did not
        // apply. In that case the screen shows a toast, clears the promo state and skips setData,
        // so the rows keep showing the previous summary. Every other summary is rendered directly.
        if(it != null) {
            LogEx.d(TAG, "Payment Info $it")
            paymentInfo = it
            if(paymentType == PaymentType.Packages.value && promoCodeAppliedStatus){
                if(paymentInfo.promoCodeValue == 0.0){
                    Toast.makeText(
                        OFSApplication.getContext(),
                        resources.getString(R.string.placeHolderInvalidPromoCode),
                        Toast.LENGTH_SHORT
                    ).show()
                    promoCodeAppliedStatus = false
                    couponCode = ""
                }
                else{
                    setData()
                }
            }
            else{
                setData()
            }
        }

    }

    private val renderOnSuccess = Observer<String> {

        // The server's success message is shown here and then handed to navigateScreen, which
        // picks the next screen from payType.
        LogEx.d(TAG, "Booking Action Info $it")
        if(it != null) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            navigateScreen(it)
        }

    }

    private val renderOnRefundResponseSuccess = Observer<RefundResponseInfo> {

            val response = it
            // errorType is an integer index into NetworkErrorType.values(). Only the two
            // full-session cases produce a dialog; every other value is ignored.
            val networkErrorType = com.solvilin.client.data.response.NetworkErrorType.values()[response.errorType]

            when (networkErrorType) {
                NetworkErrorType.SessionFullWithWaitlist -> {
                    // Type 1 offers a cancel option that unconfirms this payment ID. If the
                    // response has no unConfirmedPaymentID, nothing is shown.
                    response.unConfirmedPaymentID?.let {
                        customAlertDialog(this@PaymentActivity,
                            msg = response.msg, 1, it)
                    }
                }
                // Type 2 is an OK-only dialog. The empty ID means closing it never calls
                // uncConfirmPayment.
                NetworkErrorType.SessionFullNoWaitlist -> customAlertDialog(this@PaymentActivity,
                    msg = response.msg, 2, "")

                else -> {}
            }


    }

    //Refund Success
    private val renderRefundSuccess = Observer<String> {

        LogEx.d(TAG, "Refund Action Info $it")
        if(it != null) {

            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            // The flag asks the explore tab to reload. CLEAR_TOP with SINGLE_TOP returns to an
            // existing BottomMenuTabsActivity, clearing the activities above it, and selects the
            // explore tab through "reload_screen".
            PreferenceHelper.set(PreferenceHelper.defaultPrefs(OFSApplication.getContext()), "reloadExplore", true)
            val intent = Intent(this, BottomMenuTabsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            intent.putExtra("reload_screen",resources.getString(R.string.tabExplore))
            startActivity(intent)

        }
    }

    private val renderReferralSuccess = Observer<String> {

        // A referral bonus result is only logged; the screen does not change.
        LogEx.d(TAG, "Referral Action Info $it")
        if(it!=null){
            LogEx.d(TAG,"Referral credited successfully")
        }
    }

    private val isViewLoadingObserver = Observer<Boolean> {

        LogEx.d(TAG, "isViewLoading $it")

        // Both view models post to this observer. While loading, FLAG_NOT_TOUCHABLE stops the
        // window from taking any touch, and the most recent value from either view model decides
        // whether touches return.
        if (it){
            binding.progressBar.visibility=View.VISIBLE
            this.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        else{
            binding.progressBar.visibility=View.GONE
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")

        val err = it
        // errorType indexes NetworkErrorType.values(). Message types show a snackbar, layout types
        // swap the checkout for the shared error view, and ServerError opens the logout dialog.
        val networkErrorType = NetworkErrorType.values()[err.errorType]

        when (networkErrorType) {
            NetworkErrorType.NoInternetMessage ->  MethodHelper.snackBarMessage(binding.root,resources.getString(R.string.noInternetLongText))
            // Hides the checkout and the buy button. The try-again button calls setupCall, and a
            // later summary returns the checkout through setData.
            NetworkErrorType.NoInternetLayout -> {
                    binding.mainLayout.visibility = View.GONE
                    binding.btnBuy.visibility = View.GONE
                    noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                    noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
                    noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
                    noInternetNoDataLayoutBinding.noInternetDescription.text =  resources.getString(R.string.noInternetLongText)
                    setSecondaryColorContainedButton(this@PaymentActivity, noInternetNoDataLayoutBinding.btnTryagain)
                    noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
                    noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }
            NetworkErrorType.LogicError -> MethodHelper.snackBarMessage(binding.root,err.msg.toString())
            NetworkErrorType.NoDataMessage -> MethodHelper.snackBarMessage(binding.root,err.msg.toString())
            // Hides the description and retry button, so this state offers no way back on its own.
            // The logo is forced to 300 by 300 pixels with FIT_XY before the no-data image is set.
            NetworkErrorType.NoDataLayout -> {
                binding.mainLayout.visibility = View.GONE
                binding.btnBuy.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
                noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE

                noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 300
                noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = 300
                noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_nodatafound)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.recordNotFound)

                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }
            NetworkErrorType.NoResponse -> MethodHelper.snackBarMessage(binding.root,err.msg.toString())
            NetworkErrorType.ServerError -> {
                MethodHelper.logoutDialog(this@PaymentActivity)
            }
            else -> {
            }
        }
    }

    private val onMessageErrorObserverBookingViewModel = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")

        val err = it
        // Uses the same mapping as onMessageErrorObserver, with two additions: NoResponse moves on
        // for packages, and RetryPaymentUpdateCard asks the user to replace the card.
        val networkErrorType = NetworkErrorType.values()[err.errorType]

        when (networkErrorType) {
            NetworkErrorType.NoInternetMessage ->  MethodHelper.snackBarMessage(binding.root,resources.getString(R.string.noInternetLongText))
            NetworkErrorType.NoInternetLayout -> {
                binding.mainLayout.visibility = View.GONE
                binding.btnBuy.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
                noInternetNoDataLayoutBinding.noInternetDescription.text =  resources.getString(R.string.noInternetLongText)
                setSecondaryColorContainedButton(this@PaymentActivity, noInternetNoDataLayoutBinding.btnTryagain)
                noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }
            NetworkErrorType.LogicError -> MethodHelper.snackBarMessage(binding.root,err.msg.toString())
            NetworkErrorType.NoDataMessage -> MethodHelper.snackBarMessage(binding.root,err.msg.toString())
            NetworkErrorType.NoDataLayout -> {
                binding.mainLayout.visibility = View.GONE
                binding.btnBuy.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
                noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE

                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_nodatafound)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.recordNotFound)

                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }
            NetworkErrorType.NoResponse ->{
                MethodHelper.snackBarMessage(binding.root,err.msg.toString())

                // Packages open the packages list, leaving this activity on the back stack.
                // Sessions re-enable the buy button that the click disabled. For other types the
                // button stays disabled until the next setData.
                if(paymentType == PaymentType.Packages.value){
                    startActivity(Intent(this, MyPackagesActivity::class.java))
                    this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
                else if(paymentType == PaymentType.Sessions.value){
                    setContainedButton(this, binding.btnBuy)
                }

            }
            NetworkErrorType.ServerError -> {
                MethodHelper.logoutDialog(this@PaymentActivity)
            }
            NetworkErrorType.RetryPaymentUpdateCard ->
            {
                // A null message shows no dialog, so the user is not sent to the card screen.
                err.msg?.let {updateCardDialog(it)}
            }
            else -> {
            }
        }
    }

    /**
     * setupIntent must run first, because setupUI reads payType and siteID from it. setupViewModel
     * must run before setupCall, because setupCall uses viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        setupIntent()
        setupUI()
        setupViewModel()
        setupCall()
    }

    private fun setupIntent() {
        // A missing extra gives 0, which is PaymentType.Packages.
        payType = intent.getIntExtra(KEY_PKG_PAYMENT_TYPE, 0)
        paymentType = PaymentType.values()[payType].value
        intent.getStringExtra(KEY_SITE_ID)?.let { siteID = it }
        intent.getStringExtra(KEY_CHECKOUT_ID)?.let { checkoutID = it }
        checkoutAmount = intent.getDoubleExtra(KEY_CHECKOUT_PRICE, 0.0)

        // Casual payment params
        intent.getStringExtra(KEY_SESSION_DATE)?.let { sessionDate = it }
        intent.getStringExtra(KEY_SESSION_LOCATION_TYPE)?.let { sessionLocationType = it }
        intent.getStringExtra(KEY_BUDDY_ID)?.let { buddyID = it }

        // Private payment params
        intent.getStringExtra(KEY_SIGNATURE_ID)?.let { signatureID = it }
        intent.getStringExtra(KEY_SPOT_ID)?.let { spotID = it }
        intent.getStringExtra(KEYNAME_SPOT_ID)?.let { spotName = it }
        intent.getStringExtra(KEY_INSTRUCTOR_ID)?.let { instructorID = it }
        intent.getStringExtra(KEY_SESSION_TIME)?.let { sessionTime = it }

        // Gift Card payment params
        intent.getStringExtra(KEY_GIFT_INFO)?.let { giftCardInfo = it }
         // The cast assumes the extra is an AutoRenewInfo. Its flags are logged so the chosen
         // auto-renew branch can be traced.
         intent.getSerializableExtra(KEY_PKG_AUTO_RENEW_INFO)?.let {
            (it as AutoRenewInfo).run {
                autoRenewDescription = this.autoRenewDescription
                autoRenewControl = this.autoRenewControl
                autoRenewDefault = this.autoRenewDefault
                autoRenew = this.autoRenew
                LogEx.d(TAG, "Autorenewcontrol $autoRenewControl")
                LogEx.d(TAG, "autoRenewDefault $autoRenewDefault")
                LogEx.d(TAG, "autoRenew $autoRenew")
            }
        }
        introOffer = intent.getBooleanExtra(KEY_PKG_INTRO_OFFER, false)
        intent.getBooleanExtra(KEY_RELOAD_MY_CHALLENGES, false)
        // Challenge payment params
        intent.getStringExtra(KEY_CHALLENGE_ID)?.let { challengeID = it }
        intent.getStringExtra(KEY_CHALLENGE_SCREEN_TYPE)?.let { challengeScreenType = it }
        (intent.getSerializableExtra(KEY_CHALLENGE_BUNDLE))?.let { bundle -> challengeInfo = bundle as BuyChallengesInfo }
        intent.getStringExtra(KEY_CHALLENGE_ID)?.let { challengeID = it }
        challengesFromDeeplink= intent.getBooleanExtra(KEY_CHALLENGE_FROM_DEEPLINK, false)
    }

    private fun setupUI() {
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        // Invites and RequestBooking reuse the casual-rate title, and both master types reuse the
        // package title.
        when (PaymentType.values()[payType]) {
            PaymentType.Packages -> binding.toolbarTitle.text = resources.getString(R.string.buyaPackageTitle)
            PaymentType.Sessions -> binding.toolbarTitle.text = resources.getString(R.string.payCasualRateTitle)
            PaymentType.RetryPayment -> binding.toolbarTitle.text = resources.getString(R.string.retryPayTitle)
            PaymentType.GiftCard -> binding.toolbarTitle.text = resources.getString(R.string.checkoutTitle)
            PaymentType.Invites -> binding.toolbarTitle.text = resources.getString(R.string.payCasualRateTitle)
            PaymentType.RequestBooking -> binding.toolbarTitle.text = resources.getString(R.string.payCasualRateTitle)
            PaymentType.MasterOutstanding -> binding.toolbarTitle.text = resources.getString(R.string.buyaPackageTitle)
            PaymentType.MasterRecurring -> binding.toolbarTitle.text = resources.getString(R.string.buyaPackageTitle)
            else -> {}
        }

        // Falls back only when no site ID was passed. A missing preference leaves the ID as "".
        if (siteID.isEmpty()) {
            // Fall back to the most recently used site
            val prefs = PreferenceHelper.defaultPrefs(this@PaymentActivity)
            siteID = prefs.get<String>("recentSiteID", null) ?: ""
        }
        setSecondaryColorOnSwitch(binding.autoRenewSwitchButton)
        binding.promoCodeLayout.setRectangleOutlinedDrawable(3, getColorCompat(R.color.borderColor), getColorCompat(R.color.bgColor1), 10f)
        binding.accountCreditLayout.setRectangleOutlinedDrawable(3, getColorCompat(R.color.borderColor), getColorCompat(R.color.bgColor1), 10f)
        setClickEvents()

        // The error view, the checkout and the buy button all start hidden. Only the first
        // summary's setData, or an error observer, makes one of them visible.
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
        binding.mainLayout.visibility = View.GONE
        binding.btnBuy.visibility = View.GONE

    }

    /**
     * The buy handler reads the tag that setData stores, so it relies on setData having run. The
     * button is hidden until then.
     */
    private fun setClickEvents() {
        binding.btnBuy.setOnSingleClickListener {
            val buttonType: Int = binding.btnBuy.tag as Int
            // && binds tighter than ||, so this reads as (card mode and not Activate) or (Packages
            // paying by account credits). Example: a session whose total is 0.0 gets mode
            // accountCredits and skips the card check. A package tagged Activate also skips it.
            if (paymentMode == PaymentModeType.Card.value && buttonType != BuyButtonType.Activate.ordinal
                || (payType == PaymentType.Packages.ordinal && paymentMode == PaymentModeType.AccountCredits.value)
            ) {
                if (paymentInfo.paymentMethod.paymentMethodType.isEmpty()) {
                    Toast.makeText(OFSApplication.context, resources.getString(R.string.noCard), Toast.LENGTH_SHORT).show()
                    return@setOnSingleClickListener
                }
            }
            // The button is disabled before the request goes out, so repeat taps cannot send a
            // second payment. setData re-enables it, and NoResponse re-enables it for sessions
            // only.
            setDisabledButton(this@PaymentActivity, binding.btnBuy)
            // Activate and BuyPackage both call makePackagePayment. They differ only in the
            // accountCreditStatus that setData chose.
            when (BuyButtonType.values()[buttonType]) {
                BuyButtonType.Book -> {
                    LogEx.d(TAG, "Pay Session and Private")
                    makeSessionPayment()
                }
                BuyButtonType.BookPrivate -> {
                    LogEx.d(TAG, "Pay Private")
                    makePrivatePayment()
                }
                BuyButtonType.BuyPackage -> {
                    LogEx.d(TAG, "Buy Paid Package")
                    makePackagePayment()
                }
                BuyButtonType.Activate -> {
                    LogEx.d(TAG, "Buy Free Package")
                    makePackagePayment()
                }
                BuyButtonType.PaySecurely -> {
                    LogEx.d(TAG, "Retry Payment")
                    retryPayment()
                }
                BuyButtonType.BuyGiftCard -> {
                    LogEx.d(TAG, "Buy Gift card")
                    giftCardPayment()
                }
                BuyButtonType.AcceptInvite -> {
                    LogEx.d(TAG, "Accept Invite")
                    makePendingPayment()
                }
                else -> {}
            }
        }
        // Setting isChecked in code also fires this listener, so updatePaymentAutoRenewCell's
        // changes pass through here too. When unchecked, the message stays visible while a promo
        // code is applied, because it then carries the disable notice.
        binding.autoRenewSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                switchEnabledTrackColor(binding.autoRenewSwitchButton)
                binding.autoRenewMessage.visibility = View.VISIBLE
                packageAutoRenew = true
            } else {
                switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                if (!paymentInfo.promoCodeApplied) {
                    binding.autoRenewMessage.visibility = View.INVISIBLE
                }
                packageAutoRenew = false
            }
        }
        // Repeats the first summary request, which sends empty coupon and credit values.
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            setupCall()
        }
    }

    // Set up the view models and their observers
    private fun setupViewModel() {
        // Both view models come from providers scoped to this activity through the same factory.
        // Each LiveData is observed with this activity as the lifecycle owner.
        viewModel = ViewModelProvider(this, MyViewModelFactory(this.application)).get(
            PaymentInfoViewModel::class.java
        )
        bookingViewModel = ViewModelProvider(this, MyViewModelFactory(this.application)).get(
            BookingViewModel::class.java
        )
        viewModel.myPaymentLiveData.observe(this, renderPaymentInfo)
        viewModel.addReferralSuccessLiveData.observe(this, renderReferralSuccess)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)

        bookingViewModel.onRefundSuccess.observe(this, renderRefundSuccess)
        bookingViewModel.onBookingSuccess.observe(this, renderOnSuccess)
        bookingViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        bookingViewModel.onRefundResponseSuccess.observe(this, renderOnRefundResponseSuccess)
        bookingViewModel.onMessageError.observe(this, onMessageErrorObserverBookingViewModel)

    }

    /**
     * Sends "" for both the credit flag and the coupon, whatever the current field values are. The
     * promo, credit and card-result paths send the current state instead.
     */
    private fun setupCall() {
        viewModel.showPaymentInfo(
            siteID, checkoutID, paymentType, "", "",
            instructorID, sessionTime, sessionDate, checkoutAmount
        )
    }

    /**
     * The dialog cannot be dismissed without tapping OK. OK opens GenerateTokenActivity for this
     * site through the result launcher. A RESULT_OK with requestCode 3001 then reloads the
     * summary.
     */
    private fun updateCardDialog(message: String){
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.apply {
            setCancelable(false)
            setMessage(message)
            setPositiveButton("OK") { dialogInterface: DialogInterface, i: Int ->
                val intent = Intent(this@PaymentActivity, GenerateTokenActivity::class.java)
                intent.putExtra("siteID", siteID)
                paymentActivity.launch(intent)

                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                dialogInterface.dismiss()
            }
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun customAlertDialog(
        activity: Activity,
        msg: String,
        dialogType: Int,
        unConfirmID: String
    ) {
        // dialogType == 1 --> Yes/No
        // dialogType == 2 --> Ok

        // Dialog box element setting
        val dialog = Dialog(activity)
        // The title bar is removed and cancelling is disabled, so only the two text buttons close
        // the dialog. The title view in the layout is also hidden.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_checkout_dialog_layout)

        val title = dialog.findViewById<TextView>(R.id.title) as TextView
        val message = dialog.findViewById<TextView>(R.id.message) as TextView
        title.visibility = View.GONE

        val noTextView = dialog.findViewById<TextView>(R.id.textNo) as TextView
        val yesTextView = dialog.findViewById<TextView>(R.id.textYes) as TextView

        // The cancel button cancels the waitlist place. The confirm button says accept for type 1
        // and OK for type 2, and only closes the dialog.
        noTextView.text = resources.getString(R.string.labelCancelWaitlistCheckoutDialog)

        noTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        yesTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))


        message.text = msg
        if (dialogType == 1) {
            yesTextView.text = resources.getString(R.string.labelAcceptCheckoutDialog)
            noTextView.visibility = View.VISIBLE
        } else {
            yesTextView.text = resources.getString(R.string.labelOkCheckoutDialog)
            noTextView.visibility = View.GONE
        }

        // setOnSingleClickListener No click listener
        noTextView.setOnSingleClickListener {
            dialog.dismiss()
            // Type 2 passes "", so only the type-1 waitlist dialog can unconfirm a payment.
            if (!unConfirmID.isNullOrEmpty()) {
                bookingViewModel.uncConfirmPayment(unConfirmID)
            }
        }

        // setOnSingleClickListener Yes click listener
        yesTextView.setOnSingleClickListener {
            dialog.dismiss()
        }

        // now that the dialog is set up, it's time to show it
        dialog.show()
        // The window background is set after show(). It replaces the default dialog background
        // with transparency so only the custom layout is drawn.
        if(dialog.window!=null){
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    /**
     * The rows are filled first. Then the buy button's label, tag and paymentMode are chosen per
     * type. Last, the checkout is revealed and the button is re-enabled, which is the normal way
     * it comes back after a disabled click.
     */
    private fun setData() {
        updatePaymentHeaderCell()
        updatePaymentCardCell()
        updatePaymentAmountCell()
        updatePaymentAutoRenewCell()
        updatePaymentPromoCodeCell()
        updatePaymentAccountCreditsCell()

        when (PaymentType.values()[payType]) {
            PaymentType.Packages,PaymentType.MasterOutstanding, PaymentType.MasterRecurring -> {
                binding.btnBuy.text = resources.getString(R.string.btnBuy)
                binding.btnBuy.tag = BuyButtonType.BuyPackage.ordinal
                paymentMode = PaymentModeType.Card.value
                // A zero total turns the button into Activate only when a promo code caused it.
                // Example: a 100% code with no credits gives total 0.0, so the tag is Activate and
                // the card check is skipped. A total brought to 0.0 by credits keeps BuyPackage
                // and card mode.
                if (paymentInfo.total == 0.0) {
                    if(paymentInfo.promoCodeApplied){
                        if(!isCreditApplied){
                            binding.btnBuy.text = resources.getString(R.string.btnActivate)
                            binding.btnBuy.tag = BuyButtonType.Activate.ordinal
                            accountCreditStatus = 0
                        }
                    }

                }
            }

            PaymentType.Sessions -> {
                binding.btnBuy.text = resources.getString(R.string.btnBook)
                binding.btnBuy.tag = BuyButtonType.Book.ordinal
                // A zero total switches to account-credit mode, so no stored card is required. The
                // accountCreditStatus reset to 0 goes with it.
                if (paymentInfo.total == 0.0) {
                    accountCreditStatus = 0
                    paymentMode = PaymentModeType.AccountCredits.value
                }
                else{
                    paymentMode = PaymentModeType.Card.value
                }
            }
            PaymentType.Invites -> {
                binding.btnBuy.text = resources.getString(R.string.btnPay)
                binding.btnBuy.tag = BuyButtonType.AcceptInvite.ordinal
                if (paymentInfo.total == 0.0) {
                    accountCreditStatus = 0
                    paymentMode = PaymentModeType.AccountCredits.value
                }
                else{
                    paymentMode = PaymentModeType.Card.value
                }
            }
            PaymentType.RequestBooking -> {
                binding.btnBuy.text = resources.getString(R.string.btnBook)
                binding.btnBuy.tag = BuyButtonType.BookPrivate.ordinal
                if (paymentInfo.total == 0.0) {
                    accountCreditStatus = 0
                    paymentMode = PaymentModeType.AccountCredits.value
                }
                else{
                    paymentMode = PaymentModeType.Card.value
                }
            }
            PaymentType.RetryPayment -> {
                binding.btnBuy.text = resources.getString(R.string.btnPaySecurely)
                binding.btnBuy.tag = BuyButtonType.PaySecurely.ordinal

                if (paymentInfo.total == 0.0) {
                    accountCreditStatus = 0
                    paymentMode = PaymentModeType.AccountCredits.value
                }
                else{
                    paymentMode = PaymentModeType.Card.value
                }
            }
            // Gift cards always pay by card. Their credit row is hidden, so credits cannot change
            // the mode.
            PaymentType.GiftCard-> {
                Log.d("", "Gift card checkout")
                binding.btnBuy.text = resources.getString(R.string.btnBuy)
                binding.btnBuy.tag = BuyButtonType.BuyGiftCard.ordinal
                paymentMode = PaymentModeType.Card.value
            }
            else -> {}
        }

        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.btnBuy.visibility = View.VISIBLE
        setContainedButton(this, binding.btnBuy)

    }

    /**
     * Fills the title, description and subtitle from the summary according to the payment type.
     * Rows a type does not set keep their layout defaults or earlier values.
     */
    private fun updatePaymentHeaderCell() {
        when (PaymentType.values()[payType]) {
            PaymentType.Packages, PaymentType.MasterOutstanding, PaymentType.MasterRecurring -> {
                binding.paymentSubTitle.visibility = View.INVISIBLE
                binding.paymentTitle.text = paymentInfo.packageName

                // Only memberships with both billingCycle and billingDate get the billing line. A
                // membership missing either one keeps its previous description.
                if (paymentInfo.type == "membership") {
                    if (!TextUtils.isEmpty(paymentInfo.billingCycle) && !TextUtils.isEmpty(paymentInfo.billingDate)) {
                        val billingCycle = "Billing every " + paymentInfo.billingCycle
                        val typeface = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")

                        // Bold the cycle part that follows "Billing every "
                        val string = SpannableString(billingCycle)
                        // The span starts at 14, the length of "Billing every ", so only the cycle
                        // is set in the semibold face. Example: "Billing every month" spans
                        // characters 14 to 19.
                        string.setSpan(CustomTypefaceSpan("", typeface), 14, billingCycle.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                        binding.paymentDescription.text = string
                    }

                } else {
                    binding.paymentDescription.visibility = View.GONE
                }
            }
            PaymentType.Sessions, PaymentType.Invites -> {
                // Payment Title
                if (!TextUtils.isEmpty(paymentInfo.sessionName)) {
                    binding.paymentTitle.text = paymentInfo.sessionName
                }

                val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)

                // Missing preferences become false and "", so without a stored time zone the
                // comparison with the device zone decides the next branch.
                val isDigitalLocation = with(PreferenceHelper) {
                    preferences.get<Boolean>("digitalLocation")
                } ?: false
                val timeZone = with(PreferenceHelper) {
                    preferences.get<String>("timezone")
                } ?: ""

                // Times are converted only when the stored site zone differs from the device zone
                // and the session is digital, either by preference or by the intent's location
                // type. Otherwise the server's date and times are shown as sent.
                if (timeZone != TimeZone.getDefault().id && (isDigitalLocation || sessionLocationType == "digital")) {
                    // The date and each time are joined with a space so that serverToLocal can
                    // parse them together as one CalendarDateFormat value. It then reformats the
                    // result as a date or a time.
                    val startTimes = paymentInfo.sessionDate.plus(" ") + paymentInfo.startTime
                    val endTime = paymentInfo.sessionDate.plus(" ") + paymentInfo.endTime
                    val date = serverToLocal(
                        startTimes,
                        DateFormat.CalendarDateFormat.value,
                        DateFormat.DateFormat4.value,
                        timeZone
                    )
                    val startTimeStr = serverToLocal(
                        startTimes,
                        DateFormat.CalendarDateFormat.value,
                        DateFormat.TimeFormat4.value,
                        timeZone
                    )
                    val endTimeStr = serverToLocal(
                        endTime,
                        DateFormat.CalendarDateFormat.value,
                        DateFormat.TimeFormat4.value,
                        timeZone
                    )

                    // An empty result from a conversion leaves that field as it was, rather than
                    // showing a blank.
                    if (date.isNotEmpty()) {
                        binding.paymentDescription.text = date
                    }
                    if (startTimeStr.isNotEmpty() && endTimeStr.isNotEmpty()) {
                        if (paymentInfo.instructor.isNotEmpty()) {
                            // Builds "start - end • instructor", with both times trimmed and
                            // lowercased for the default locale. Without an instructor the bullet
                            // and name are left out.
                            binding.paymentSubTitle.text = startTimeStr.trim().lowercase(Locale.getDefault()).plus(" - ")
                                .plus(endTimeStr.trim().lowercase(Locale.getDefault()))
                                .plus(" \u2022 ").plus(paymentInfo.instructor)
                        } else {
                            binding.paymentSubTitle.text =
                                startTimeStr.trim().lowercase(Locale.getDefault()).plus(" - ").plus(endTimeStr.trim().lowercase(Locale.getDefault()))
                        }
                    }

                } else {
                    // Payment Description date
                    if (!TextUtils.isEmpty(paymentInfo.sessionDate)) {
                        binding.paymentDescription.text = convertDate(
                            paymentInfo.sessionDate,
                            DateFormat.DateFormat2.value,
                            DateFormat.DateFormat6.value
                        )
                    }
                    // Payment Sub Title
                    if (paymentInfo.instructor.isNotEmpty()) {
                        if (paymentInfo.startTime.isNotEmpty() && paymentInfo.endTime.isNotEmpty()) {
                            binding.paymentSubTitle.text = paymentInfo.startTime.trim()
                                .lowercase(Locale.getDefault())
                                .plus(" - ")
                                .plus(paymentInfo.endTime.trim().lowercase(Locale.getDefault()))
                                .plus(" \u2022 ")
                                .plus(paymentInfo.instructor)
                        }
                    } else {
                        if (paymentInfo.startTime.isNotEmpty() && paymentInfo.endTime.isNotEmpty()) {
                            binding.paymentSubTitle.text = paymentInfo.startTime.trim()
                                .lowercase(Locale.getDefault())
                                .plus(" - ")
                                .plus(paymentInfo.endTime.trim().lowercase(Locale.getDefault()))
                        }
                    }
                }
            }
            // Request bookings always show the server's date and times, with no time-zone
            // conversion.
            PaymentType.RequestBooking -> {
                // Payment Title
                if (!TextUtils.isEmpty(paymentInfo.sessionName)) {
                    binding.paymentTitle.text = paymentInfo.sessionName
                }
                // Payment Description date
                if (!TextUtils.isEmpty(paymentInfo.sessionDate)) {
                    binding.paymentDescription.text = convertDate(
                        paymentInfo.sessionDate,
                        DateFormat.DateFormat2.value,
                        DateFormat.DateFormat6.value
                    )
                }
                // Payment Sub Title
                if (paymentInfo.instructor.isNotEmpty()) {
                    if (paymentInfo.startTime.isNotEmpty() && paymentInfo.endTime.isNotEmpty()) {
                        binding.paymentSubTitle.text = paymentInfo.startTime.trim().lowercase(Locale.getDefault())
                            .plus(" - ")
                            .plus(paymentInfo.endTime.trim().lowercase(Locale.getDefault()))
                            .plus(" \u2022 ")
                            .plus(paymentInfo.instructor)
                    }
                } else {
                    if (paymentInfo.startTime.isNotEmpty() && paymentInfo.endTime.isNotEmpty()) {
                        binding.paymentSubTitle.text = paymentInfo.startTime.trim()
                            .lowercase(Locale.getDefault()).plus(" - ").plus(paymentInfo.endTime.trim().lowercase(Locale.getDefault()))
                    }
                }
            }
            PaymentType.GiftCard -> {
                // Payment Title
                val title = resources.getString(R.string.labelGiftCardPaymentActivity)
                binding.paymentTitle.text = title
                // Payment Description
                val giftCardName = paymentInfo.giftCardName + " \u2022 "
                // The description reads "<gift card name> • <formatted amount>", and the subtitle
                // is hidden.
                binding.paymentDescription.text = giftCardName.plus(paymentInfo.giftCardAmount.getPriceText())
                binding.paymentSubTitle.visibility = View.GONE

            }
            PaymentType.RetryPayment -> {
                // Payment Title
                if (!TextUtils.isEmpty(paymentInfo.paymentName)) {
                    binding.paymentTitle.text = paymentInfo.paymentName
                }
                // Payment Description
                binding.paymentDescription.visibility = View.GONE

                // Payment Sub Title
                binding.paymentSubTitle.visibility = View.VISIBLE
                // The retry subtitle reads "<invoice date> • <site name>". It is set only when an
                // invoice date exists; otherwise the layout's text stays.
                if (!TextUtils.isEmpty(paymentInfo.invoiceDate)) {
                    val invoiceDate: String = convertDate(
                        paymentInfo.invoiceDate,
                        DateFormat.DateFormat2.value,
                        DateFormat.DateFormat4.value
                    )
                    binding.paymentSubTitle.text = invoiceDate.plus(" \u2022 ")
                        .plus(paymentInfo.siteName)
                }
            }
            else -> {}
        }
    }

    /**
     * With no stored method, the row becomes an add prompt that opens GenerateTokenActivity.
     * Otherwise the last four digits, an edit link and the card icon are shown. Both routes return
     * through the result launcher, which reloads the summary on request code 3001.
     */
    private fun updatePaymentCardCell() {
        if (paymentInfo.paymentMethod.paymentMethodType.isEmpty()) {
            binding.cardImage.setImageResource(R.drawable.ic_billing_history)
            binding.cardLastFourDigit.text = resources.getString(R.string.labelAddPaymentMethod)
            binding.tvEdit.visibility = View.GONE
            binding.arrowAddCard.visibility = View.VISIBLE
            // This listener is attached only in the empty branch. A listener attached in an
            // earlier render stays on paymentLayout after a card exists.
            binding.paymentLayout.setOnSingleClickListener {
                val i = Intent(this, GenerateTokenActivity::class.java)
                i.putExtra("siteID", siteID)
                paymentActivity.launch(i)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        } else {
            val lastFourCardDigit: String
            // A bank method shows its bank last four digits. If those are empty, the label keeps
            // its previous text.
            if (paymentInfo.paymentMethod.paymentMethodType == "bank") {
                lastFourCardDigit = paymentInfo.paymentMethod.banklast4
                if (lastFourCardDigit.isNotEmpty()) binding.cardLastFourDigit.text =
                    "•••• $lastFourCardDigit"
            } else {
                binding.cardLastFourDigit.text = "•••• " + paymentInfo.paymentMethod.paymentMethodLast4
            }
            binding.tvEdit.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.tvEdit.visibility = View.VISIBLE
            binding.arrowAddCard.visibility = View.GONE
            binding.tvEdit.text = resources.getString(R.string.btnEdit)
            if (paymentInfo.paymentMethod.paymentMethodType == PaymentMethodType.Visa.paymentMethodType)
                binding.cardImage.setImageResource(R.drawable.ic_img_visacard)
            else if (paymentInfo.paymentMethod.paymentMethodType == PaymentMethodType.Mastercard.paymentMethodType)
                binding.cardImage.setImageResource(R.drawable.ic_img_mastercard)
            else if (paymentInfo.paymentMethod.paymentMethodType == PaymentMethodType.Amex.paymentMethodType)
                binding.cardImage.setImageResource(R.drawable.img_amexcard)
            else if (paymentInfo.paymentMethod.paymentMethodType == PaymentMethodType.Bank.paymentMethodType)
                binding.cardImage.setImageResource(R.drawable.bank)
            else if (paymentInfo.paymentMethod.paymentMethodType == PaymentMethodType.Card.paymentMethodType)
                binding.cardImage.setImageResource(R.drawable.img_card)
            binding.tvEdit.setOnSingleClickListener {
                val i = Intent(this, GenerateTokenActivity::class.java)
                i.putExtra("siteID", siteID)
                paymentActivity.launch(i)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePaymentAmountCell() {
        // The amount rows are cleared before they are rebuilt, so a reload after applying a promo
        // or credits does not stack duplicate rows.
        binding.amountDetailLayout.removeAllViews()
        binding.totalAmountTitle.text = resources.getString(R.string.labelTotal)
        paymentInfo.amountDetails.forEach {
                // The local binding is the inflated row, which shadows the activity's binding;
                // this.binding refers to the activity's layout. Passing false for attach means
                // addView below attaches the row.
                val binding: AmountDynamicLayoutBinding = AmountDynamicLayoutBinding.inflate(LayoutInflater.from(this),
                    this.binding.amountDetailLayout, false)
                // Rows with an empty key are still added, but with no text set.
                if (it.key.isNotEmpty()) {
                    binding.amountTitle.text = MethodHelper.stringConvertToOtherLanguage(this,it.key)
                    // Account-credit and promo rows are matched by their localized labels. They
                    // are shown in green with a leading minus, for example "-" followed by the
                    // formatted value.
                    if ((it.key == resources.getString(R.string.labelAccountCredit)) || (it.key == resources.getString(R.string.labelPromoCode))) {
                        binding.accountBalanceValue.setTextColor(getColorCompat(R.color.green))
                        binding.accountBalanceValue.text = "-"+it.value.getPriceText()
                    } else {
                        binding.accountBalanceValue.setTextColor(getColorCompat(R.color.grey80))
                        binding.accountBalanceValue.text = it.value.getPriceText()
                    }
                }
            this.binding.amountDetailLayout.addView(binding.amountLayout)
        }
        // The total comes from paymentInfo.total, not from a sum of the rows.
        binding.totalAmountValue.text = paymentInfo.total.getPriceText()
    }

    /**Update Promo Code Cell states
     * if promo code is not applied to the payment then the cell will be displayed as not applied then "Enter promo code" to apply the promo code
     * else if promo code is applied to the payment then it will display Applied then "- <Promo Code Applied value> and remove button to remove applied promo code
     * if remove button is clicked then it will remove currently applied promo code from the payment
     * **/
    @Suppress("DEPRECATION")
    private fun updatePaymentPromoCodeCell() {
        // Only Packages and MasterOutstanding show the promo row; MasterRecurring and all other
        // types hide it.
        if (paymentType == PaymentType.Packages.value || paymentType == PaymentType.MasterOutstanding.value) {
            binding.promoCodeLayout.visibility = View.VISIBLE
            if (paymentInfo.promoCodeApplied) {
                binding.promoCodeImage.setImageResource(R.drawable.ic_img_promocode)
                binding.promoCodeImage.setColorFilter(
                    Color.parseColor(ColorHelper.secondaryColor)
                )
                binding.removePromoCode.visibility = View.VISIBLE
                binding.promoCodeSubtitle.visibility = View.VISIBLE
                binding.arrowPromoCode.visibility = View.GONE
                binding.promoCodeTitle.text = resources.getString(R.string.labelApplyPromoCode)
                binding.promoCodeSubtitle.text = "-${paymentInfo.promoCodeValue.getPriceText()}"
                binding.promoCodeSubtitle.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                binding.removePromoCode.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                val typeFace: Typeface =
                    Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                binding.promoCodeSubtitle.typeface = typeFace
            } else {
                binding.promoCodeImage.setImageResource(R.drawable.ic_img_promocode)
                binding.promoCodeImage.setColorFilter(Color.GRAY)
                binding.removePromoCode.visibility = View.GONE
                binding.promoCodeSubtitle.visibility = View.GONE
                binding.arrowPromoCode.visibility = View.VISIBLE
                binding.promoCodeTitle.text =
                    resources.getString(R.string.placeHolderEnterPromoCode)
            }
        } else {
            binding.promoCodeLayout.visibility = View.GONE
        }
        // Tapping the row opens the promo bottom sheet (type 1, both amounts zero) only while no
        // code is applied. The entered code returns through submitPromoCode.
        binding.promoCodeLayout.setOnSingleClickListener {
            if (binding.removePromoCode.visibility != View.VISIBLE) {
                val orderSummaryBottomSheetDialogFragment: PaymentBottomSheetsDialogFragment =
                    PaymentBottomSheetsDialogFragment.newInstance(
                        1,
                        00.00,
                        00.00
                    )
                orderSummaryBottomSheetDialogFragment.show(
                    supportFragmentManager,
                    orderSummaryBottomSheetDialogFragment.tag
                )
            }
        }

        binding.removePromoCode.setOnSingleClickListener {
            LogEx.d("PaymentActivity", "Promo code removed")
            // Clearing the coupon and the flag before the request keeps the credit choice and
            // drops only the code.
            couponCode = ""
            promoCodeAppliedStatus = false
            viewModel.showPaymentInfo(
                siteID,
                checkoutID,
                paymentType,
                isCreditApplied.toString(),
                couponCode, instructorID, sessionTime, sessionDate, checkoutAmount
            )
        }
    }

    // Refreshes the account credit row and its tap handlers for applying and removing credits.
    private fun updatePaymentAccountCreditsCell() {
        when (PaymentType.values()[payType]) {
            PaymentType.GiftCard -> {
                binding.accountCreditLayout.visibility = View.GONE
            }
            else -> {
                if (paymentInfo.accountCreditApplied) {
                    binding.accountCreditLayout.visibility = View.VISIBLE
                    binding.accountCreditImage.setImageResource(R.drawable.ic_img_accountcredit)
                    binding.accountCreditImage.setColorFilter(Color.parseColor(ColorHelper.secondaryColor))
                    binding.creditTitle.text = resources.getString(R.string.labelApplyAccountCredit)
                    binding.creditSubtitle.text =
                            "-${paymentInfo.accountCreditsUsed.getPriceText()}"
                    binding.creditSubtitle.setTextColor(
                            Color.parseColor(ColorHelper.secondaryColor))
                    binding.removeAccountCredit.visibility = View.VISIBLE
                    binding.arrowAccountCredit.visibility = View.GONE
                    binding.accountCreditLayout.isClickable = false
                    binding.removeAccountCredit.setTextColor(
                            Color.parseColor(ColorHelper.secondaryColor))
                    val typeFace: Typeface =
                            Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                    binding.creditSubtitle.typeface = typeFace
                } else {
                    // When no credits are applied, the credit row is hidden for a retried invoice
                    // whose stored method has paymentGatewayID 1. Every other type shows the
                    // available balance.
                    if (paymentInfo.paymentMethod.paymentGatewayID == 1 && payType == PaymentType.RetryPayment.ordinal) {
                        binding.accountCreditLayout.visibility = View.GONE
                    } else {
                        binding.accountCreditLayout.visibility = View.VISIBLE
                        binding.accountCreditImage.setImageResource(R.drawable.ic_img_accountcredit)
                        binding.accountCreditImage.setColorFilter(Color.GRAY)
                        binding.creditTitle.text =
                                resources.getString(R.string.labelUseUrAccountCredits)
                        binding.creditSubtitle.text =
                                resources.getString(R.string.labelConcateString,
                                        paymentInfo.accountCredits.getPriceText())
                        binding.creditSubtitle.setTextColor(
                                getColorCompat(R.color.grey64))
                        binding.removeAccountCredit.visibility = View.GONE
                        binding.arrowAccountCredit.visibility = View.VISIBLE
                        binding.accountCreditLayout.isClickable = true
                    }
                }
                // Opens the credit bottom sheet (type 2, with the balance and the current total)
                // only while credits are not applied. A zero total with a promo applied shows a
                // toast; a zero total without one does nothing. A zero balance shows its own
                // toast.
                binding.accountCreditLayout.setOnSingleClickListener {
                    if (binding.removeAccountCredit.visibility != View.VISIBLE) {
                        if (paymentInfo.total == 0.0) {
                            if (paymentInfo.promoCodeApplied) {
                                Toast.makeText(OFSApplication.context,
                                        resources.getString(R.string.noPackageActivate), Toast.LENGTH_SHORT)
                                        .show()
                            }
                        } else {
                            if (paymentInfo.accountCredits == 0.0) {
                                Toast.makeText(OFSApplication.context,
                                        resources.getString(R.string.noAccountCredits), Toast.LENGTH_SHORT)
                                        .show()
                            } else {
                                var accountCredit = paymentInfo.accountCredits
                                    val paymentBottomSheet = PaymentBottomSheetsDialogFragment.newInstance(2, accountCredit,paymentInfo.total)
                                    paymentBottomSheet.show(supportFragmentManager, paymentBottomSheet.tag)
                            }
                        }
                    }
                }
                // Turns the credit flag off, resets the status to 0 and requests a new summary
                // that keeps the current coupon.
                binding.removeAccountCredit.setOnSingleClickListener {
                    isCreditApplied = false
                    accountCreditStatus = 0
                    viewModel.showPaymentInfo(siteID, checkoutID,
                            paymentType,
                            isCreditApplied.toString(),
                            couponCode, instructorID, sessionTime, sessionDate, checkoutAmount)
                }
            }
        }
    }

    /**
     * Shown only for Packages and MasterOutstanding. An applied promo always locks the switch off.
     * Otherwise, if the message already holds text and the switch is on, the user's choice is
     * kept. In every other case the AutoRenewInfo flags decide.
     */
    private fun updatePaymentAutoRenewCell() {
        LogEx.d("PaymentActivity", paymentType)
        if (paymentType == PaymentType.Packages.value
            || paymentType == PaymentType.MasterOutstanding.value
        ) {
            when {
                paymentInfo.promoCodeApplied -> {
                    binding.autoRenewSwitchButton.isEnabled = false
                    binding.autoRenewSwitchButton.isChecked = false
                    switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                    binding.autoRenewMessage.text =
                        resources.getString(R.string.labelDisableAutoRenewMsg)
                    packageAutoRenew = false
                }
                // The message has text after any earlier render set it. A reload then keeps a
                // switch the user turned on, instead of resetting it to the defaults below.
                binding.autoRenewMessage.text.isNotEmpty() -> {
                    if (binding.autoRenewSwitchButton.isChecked) {
                        binding.autoRenewMessage.visibility = View.VISIBLE
                        switchEnabledTrackColor(binding.autoRenewSwitchButton)
                    } else {

                        binding.autoRenewLayout.visibility = View.VISIBLE
                        binding.spaceLayout.visibility = View.VISIBLE
                        if (resources.getBoolean(R.bool.changeAutoRenewMessage)) {
                            binding.autoRenewMessage.text =
                                resources.getString(R.string.labelAutoRenewAutomaticallyRenew)
                        } else {
                            binding.autoRenewMessage.text = autoRenewDescription
                        }

                        // Flag table: with no default and renew on, a controllable switch starts
                        // off, while an uncontrollable one is locked on with packageAutoRenew set
                        // to true. Renew off hides the row. With a default and renew on, the
                        // switch starts off and is enabled only when control is allowed.
                        if (!autoRenewDefault && autoRenew) {
                            if (autoRenewControl) {
                                binding.autoRenewSwitchButton.isEnabled = true
                                binding.autoRenewSwitchButton.isChecked = false
                                switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                                binding.autoRenewMessage.visibility = View.INVISIBLE

                            } else if (!autoRenewControl) {
                                binding.autoRenewSwitchButton.isEnabled = false
                                binding.autoRenewSwitchButton.isChecked = true
                                switchEnabledTrackColor(binding.autoRenewSwitchButton)
                                binding.autoRenewMessage.visibility = View.VISIBLE
                                packageAutoRenew = true
                            }
                        } else if (!autoRenewDefault && !autoRenew) {
                            binding.autoRenewLayout.visibility = View.GONE
                            binding.autoRenewMessage.visibility = View.INVISIBLE
                            binding.spaceLayout.visibility=View.GONE
                        } else if (autoRenewDefault && autoRenew) {
                            if (autoRenewControl) {
                                binding.autoRenewSwitchButton.isEnabled = true
                                switchEnabledTrackColor(binding.autoRenewSwitchButton)
                            } else if (!autoRenewControl) {
                                binding.autoRenewSwitchButton.isEnabled = false // auto renew control disabled
                                switchDisabledTrackColor(binding.autoRenewSwitchButton)
                            }
                            binding.autoRenewSwitchButton.isChecked = false
                            switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                            binding.autoRenewMessage.visibility = View.INVISIBLE
                        } else if (autoRenewDefault && !autoRenew) {
                            binding.autoRenewLayout.visibility = View.GONE
                            binding.autoRenewMessage.visibility = View.INVISIBLE
                            binding.spaceLayout.visibility=View.GONE
                        }
                    }
                }
                else -> {
                    binding.autoRenewLayout.visibility = View.VISIBLE
                    binding.spaceLayout.visibility = View.VISIBLE
                    if (resources.getBoolean(R.bool.changeAutoRenewMessage)) {
                        binding.autoRenewMessage.text =
                            resources.getString(R.string.labelAutoRenewAutomaticallyRenew)
                    } else {
                        binding.autoRenewMessage.text = autoRenewDescription
                    }

                    // These branches repeat the defaults above for a message with no text yet,
                    // which is the first render. Example: control true, default false, renew true
                    // gives an enabled switch that starts unchecked with the message hidden.
                    if (!autoRenewDefault && autoRenew) {
                        if (autoRenewControl) {
                            binding.autoRenewSwitchButton.isEnabled = true
                            binding.autoRenewSwitchButton.isChecked = false
                            switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                            binding.autoRenewMessage.visibility = View.INVISIBLE

                        } else if (!autoRenewControl) {
                            binding.autoRenewSwitchButton.isEnabled = false
                            binding.autoRenewSwitchButton.isChecked = true
                            switchEnabledTrackColor(binding.autoRenewSwitchButton)
                            binding.autoRenewMessage.visibility = View.VISIBLE
                            packageAutoRenew = true
                        }
                    } else if (!autoRenewDefault && !autoRenew) {
                        binding.autoRenewLayout.visibility = View.GONE
                        binding.autoRenewMessage.visibility = View.INVISIBLE
                        binding.spaceLayout.visibility=View.GONE
                    } else if (autoRenewDefault && autoRenew) {
                        if (autoRenewControl) {
                            binding.autoRenewSwitchButton.isEnabled = true
                            switchEnabledTrackColor(binding.autoRenewSwitchButton)
                        } else if (!autoRenewControl) {
                            binding.autoRenewSwitchButton.isEnabled = false // auto renew control disabled
                            switchDisabledTrackColor(binding.autoRenewSwitchButton)
                        }
                        binding.autoRenewSwitchButton.isChecked = false
                        switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                        binding.autoRenewMessage.visibility = View.INVISIBLE
                    } else if (autoRenewDefault && !autoRenew){
                        binding.autoRenewLayout.visibility = View.GONE
                        binding.autoRenewMessage.visibility = View.INVISIBLE
                        binding.spaceLayout.visibility=View.GONE
                    }

                }
            }


        }else{
            // Every non-package type hides the auto-renew row and its spacer.
            binding.autoRenewLayout.visibility = View.GONE
            binding.spaceLayout.visibility=View.GONE
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen with the same reverse transition as system
            // back.
            android.R.id.home -> {
                backPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * Finishes this screen, then applies the back transition so the slide runs in reverse.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }


    /**
     * Called by the promo bottom sheet. Setting promoCodeAppliedStatus makes renderPaymentInfo
     * check the resulting summary for a zero promoCodeValue. The current credit flag is resent
     * with the new code.
     */
    override fun submitPromoCode(couponValue: String) {
        LogEx.d("PaymentActivity", "Promo code applied")
        couponCode = couponValue
        promoCodeAppliedStatus = true
        viewModel.showPaymentInfo(
            siteID,
            checkoutID,
            paymentType,
            isCreditApplied.toString(),
            couponCode,
            instructorID,
            sessionTime,
            sessionDate,
            checkoutAmount
        )

    }

    /**
     * Called by the credit bottom sheet. The status becomes 1 and the request sends "true", so the
     * server applies credits. The chosen amount is stored locally only.
     */
    override fun submitAccountCredit(accountCredits: Double) {
        LogEx.d("PaymentActivity", "Account Credit applied")
        isCreditApplied = true
        accountCreditsUsed = accountCredits
        accountCreditStatus = 1
        viewModel.showPaymentInfo(
            siteID,
            checkoutID,
            paymentType,
            isCreditApplied.toString(),
            couponCode,
            instructorID,
            sessionTime,
            sessionDate,
            checkoutAmount
        )

    }

    /**
     * Sends PaymentType.Packages for all three package-like types, since setData tags each of them
     * BuyPackage or Activate. A challenge checkout click is logged first when a challenge ID came
     * with the intent.
     */
    private fun makePackagePayment() {
        if (challengeID.isNotEmpty()){
            ChallengeUtils.logChallenge(Actions.CheckoutClick.value, AppScreen.Payment.value, paymentInfo.packageName,"")
        }
        bookingViewModel.makePayment(
            paymentType = PaymentType.Packages,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID,
            challengeID = challengeID,
            packageName = paymentInfo.packageName
        )
    }

    /**
     * Passes buddyID as clientId, together with the spot, time and instructor that the session
     * intent supplied.
     */
    private fun makeSessionPayment() {
        bookingViewModel.makePayment(
            paymentType = PaymentType.Sessions,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID,
            spotID = spotID,
            spotName = spotName,
            sessionTime = sessionTime,
            instructorID = instructorID,
            clientId = buddyID
        )
    }

    /**
     * Uses the common fields and adds the gift card string from the intent as giftCardData.
     */
    private fun giftCardPayment() {
        bookingViewModel.makePayment(
            paymentType = PaymentType.GiftCard,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID,
            spotID = spotID,
            spotName = spotName,
            sessionTime = sessionTime,
            instructorID = instructorID,
            giftCardData = giftCardInfo
        )
    }

    /**
     * Posts a private request booking with the spot, time and instructor extras. It is reached
     * through the BookPrivate tag set for RequestBooking.
     */
    private fun makePrivatePayment() {
        bookingViewModel.makePayment(
            paymentType = PaymentType.RequestBooking,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID,
            spotID = spotID,
            spotName = spotName,
            sessionTime = sessionTime,
            instructorID = instructorID
        )
    }


    /**
     * Sends only the common fields. For a retry, checkoutID holds the failed invoice's ID.
     */
    private fun retryPayment() {
        bookingViewModel.makePayment(
            paymentType = PaymentType.RetryPayment,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID
        )
    }

    /**
     * Accepting an invite posts PaymentType.Invites with buddyID as clientId, in the same shape as
     * a session booking.
     */
    private fun makePendingPayment() {
        bookingViewModel.makePayment(
            paymentType = PaymentType.Invites,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID,
            spotID = spotID,
            spotName = spotName,
            sessionTime = sessionTime,
            instructorID = instructorID,
            clientId = buddyID
        )
    }

    /**
     * Runs after a successful payment. It logs purchase analytics, may claim a referral bonus,
     * sets preference flags that other screens read to reload, and opens the next screen. The
     * branch is chosen by payType, and for packages also by the stored "parentBuyPackage" value.
     */
    private fun navigateScreen(msg: String) {
        val context = OFSApplication.context
        val prefs = PreferenceHelper.defaultPrefs(context)
        when (PaymentType.values()[payType]) {

            PaymentType.Packages, PaymentType.MasterOutstanding, PaymentType.MasterRecurring -> {
                val isFirstPayment = paymentInfo.firstPayment
                val referralID = paymentInfo.referralID
                val payment = paymentInfo.total
                val packageName = paymentInfo.packageName
                if (FacebookSdk.isInitialized()) {
                    val amount =  paymentInfo.total
                    // BigDecimal is built from the Double's string form, so a total of 49.9
                    // becomes exactly 49.9 and not the binary expansion of the double.
                    val bditem = BigDecimal(amount.toString())
                    val name = if (introOffer) "Intro Offer" else paymentInfo.type
                    FBLogger.purchased(
                        this, bditem,
                        paymentInfo.packageName, name
                    )
                }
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


                // The referral bonus is claimed only on a first payment that carries a referral
                // ID, using the stored client ID or "".
                if (isFirstPayment && referralID.isNotEmpty()) {
                    viewModel.addReferralBonus(
                        referralID,
                        PreferenceHelper.get<String>(prefs, "clientID", null) ?: ""
                    )
                }
                // "parentBuyPackage" holds a NavigatePackageType ordinal stored by the screen that
                // started the purchase. A missing value gives 0.
                val goto = PreferenceHelper.get<Int>(prefs, "parentBuyPackage", null) ?: 0
                when (NavigatePackageType.values()[goto]) {
                    NavigatePackageType.More, NavigatePackageType.Home, NavigatePackageType.PushNotification -> {

                        // The extra purchase reload is set only when the variant integer resource
                        // equals 2.
                        if (resources.getInteger(R.integer.variant) == 2) {
                            PreferenceHelper.set(prefs, "reloadPurchase", true)
                        }
                        PreferenceHelper.set(prefs, "reloadMyBooking", true)
                        PreferenceHelper.set(prefs, "reloadExplore", true)
                        PreferenceHelper.set(prefs, "reloadHome", true)
                        // A deep-linked challenge takes priority, then the challenges screen. Only
                        // the fallback to the packages list shows the success toast a second time.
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
                    // Session and private flows return with CLEAR_TOP and SINGLE_TOP to the
                    // booking screen already on the stack, rather than opening a new one.
                    NavigatePackageType.Session -> {
                        PreferenceHelper.set(prefs, "reloadHome", true)
                        val intent = Intent(this, SessionDetailActivity::class.java)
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
                    // The four day types all set the same four reload flags and then open the
                    // packages list.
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
            PaymentType.Sessions, PaymentType.Invites -> {
                val isFirstPayment = paymentInfo.firstPayment
                // Session and invite purchases claim the referral bonus under the same
                // first-payment rule as packages.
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
                // The stored session name is turned into a confirmation message and then cleared.
                // For example "Yoga" gives "Yoga booking confirmed", and a missing name gives "
                // booking confirmed".
                val name = PreferenceHelper.get<String>(prefs, "sessionStatusName", null) ?: ""
                PreferenceHelper.set(
                    prefs,
                    "sessionStatusMsg",
                    "$name booking confirmed"
                )
                PreferenceHelper.set(prefs, "sessionStatusName", "")
                // Returns to the tab host with the My Bookings tab selected through
                // "reload_screen".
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
            // Request bookings set the same reload flags and status message as sessions, but log
            // no analytics and claim no referral.
            PaymentType.RequestBooking -> {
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
            // A settled invoice sets only the home reload flag, then opens the packages list.
            PaymentType.RetryPayment -> {
                PreferenceHelper.set(prefs, "reloadHome", true)
                val intent = Intent(this, MyPackagesActivity::class.java)
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_in,
                    R.anim.activity_out
                )
            }
            PaymentType.GiftCard -> {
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
                // After logging the gift card purchase, the billing history screen opens with
                // "giftCardScreenType" set to "home".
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
     * These three listener members do nothing here; this screen uses only the promo and credit
     * callbacks of PaymentBottomSheetSubmitListener.
     */
    override fun onSubmitForm(formDataBundle: Bundle) {

    }

    override fun onCancelForm() {}

    override fun onChooseContact(name: String, contact: String, email: String, address: String) {}
}
