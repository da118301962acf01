package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.AutoRenewInfo
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.databinding.ActivityPaymentBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setSecondaryColorOnSwitch
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.extensions.switchCheckedFalseTrackColor
import com.solvilin.client.extensions.switchEnabledTrackColor
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.view.callbacks.PaymentBottomSheetSubmitListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

class PaymentActivity : AppCompatActivity(), PaymentBottomSheetSubmitListener {

    companion object {
        const val TAG = "PaymentActivity"

        //Package
        const val KEY_PKG_PAYMENT_TYPE = "paymentType"
        const val KEY_SITE_ID = "siteID"
        const val KEY_CHECKOUT_ID = "checkoutID"
        const val KEY_CHECKOUT_PRICE = "CheckoutPrice"
        const val KEY_PKG_AUTO_RENEW_INFO = "pkgAutoRenewInfo"
        const val KEY_PKG_INTRO_OFFER = "introOffer"
        const val KEY_CHALLENGE_ID = "challengeId"
        const val KEY_CHALLENGE_SCREEN_TYPE = "screenType"
        const val KEY_CHALLENGE_BUNDLE = "challengeInfo"
        const val KEY_CHALLENGE_FROM_DEEPLINK = "challengesFromDeeplink"
        const val KEY_RELOAD_MY_CHALLENGES= "reloadMyChallenges"

        //Casual session
        const val KEY_SESSION_DATE = "sessionDate"
        const val KEY_SESSION_LOCATION_TYPE = "sessionLocationType"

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
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    private var payType = 0
    private var paymentMode = ""
    private var siteID = ""
    private var paymentType = ""
    private var checkoutID = ""
    private var checkoutAmount: Double = 0.0
    private var sessionDate = ""
    private var sessionLocationType = ""
    private var signatureID = ""
    private var spotID = ""
    private lateinit var paymentInfo: PaymentInfo
    private var autoRenew: Boolean = false
    private var packageAutoRenew: Boolean = false
    private var spotName = ""
    private var introOffer = false
    private var instructorID = ""
    private var sessionTime = ""
    private var autoRenewControl: Boolean = false
    private var autoRenewDefault: Boolean = false
    private var autoRenewDescription = ""
    private var challengeScreenType = ""
    private var challengeID = ""
    private var giftCardInfo = ""
    private var challengeInfo: BuyChallengesInfo? = null
    private var challengesFromDeeplink: Boolean= false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        // The no-internet layout is bound from the same root view, so it must be part of the
        // activity layout.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        // Intent values must be read before setupUI, because the toolbar title and site ID
        // fallback depend on payType and siteID.
        setupIntent()
        setupUI()
        setupViewModel()
        setupCall()
    }

    private fun setupIntent() {
        payType = intent.getIntExtra(KEY_PKG_PAYMENT_TYPE, 0)
        // payType is used as an index into PaymentType.values(), so the extra must hold a valid
        // ordinal; anything outside that range throws here, and a missing extra falls back to the
        // first constant.
        paymentType = PaymentType.values()[payType].value
        intent.getStringExtra(KEY_SITE_ID)?.let { siteID = it }
        intent.getStringExtra(KEY_CHECKOUT_ID)?.let { checkoutID = it }
        checkoutAmount = intent.getDoubleExtra(KEY_CHECKOUT_PRICE, 0.0)

        // Casual payment params
        intent.getStringExtra(KEY_SESSION_DATE)?.let { sessionDate = it }
        intent.getStringExtra(KEY_SESSION_LOCATION_TYPE)?.let { sessionLocationType = it }

        // Private payment params
        intent.getStringExtra(KEY_SIGNATURE_ID)?.let { signatureID = it }
        intent.getStringExtra(KEY_SPOT_ID)?.let { spotID = it }
        intent.getStringExtra(KEYNAME_SPOT_ID)?.let { spotName = it }
        intent.getStringExtra(KEY_INSTRUCTOR_ID)?.let { instructorID = it }
        intent.getStringExtra(KEY_SESSION_TIME)?.let { sessionTime = it }

        // Gift Card payment params
        intent.getStringExtra(KEY_GIFT_INFO)?.let { giftCardInfo = it }
         // The serializable extra is cast without a check, so the sender must put an AutoRenewInfo
         // under this key; any other type throws ClassCastException.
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
        // The result is not stored, so this read has no effect on the activity's state.
        intent.getBooleanExtra(KEY_RELOAD_MY_CHALLENGES, false)
        // Challenge payment params
        intent.getStringExtra(KEY_CHALLENGE_ID)?.let { challengeID = it }
        intent.getStringExtra(KEY_CHALLENGE_SCREEN_TYPE)?.let { challengeScreenType = it }
        (intent.getSerializableExtra(KEY_CHALLENGE_BUNDLE))?.let { bundle -> challengeInfo = bundle as BuyChallengesInfo }
        // The challenge ID is read a second time with the same key and the same result as above.
        intent.getStringExtra(KEY_CHALLENGE_ID)?.let { challengeID = it }
        challengesFromDeeplink= intent.getBooleanExtra(KEY_CHALLENGE_FROM_DEEPLINK, false)
    }

    private fun setupUI() {
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        // Session, invite and request-booking payments share the casual-rate title, and the master
        // payment types share the package title.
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

        // An empty or missing site ID is replaced by the stored recent site ID, and becomes an
        // empty string when none is stored, so siteID is never null afterwards.
        if (siteID.isEmpty()) {
            // Fall back to the most recently used site
            val prefs = PreferenceHelper.defaultPrefs(this@PaymentActivity)
            siteID = prefs.get<String>("recentSiteID", null) ?: ""
        }
        setSecondaryColorOnSwitch(binding.autoRenewSwitchButton)
        binding.promoCodeLayout.setRectangleOutlinedDrawable(3, getColorCompat(R.color.borderColor), getColorCompat(R.color.bgColor1), 10f)
        binding.accountCreditLayout.setRectangleOutlinedDrawable(3, getColorCompat(R.color.borderColor), getColorCompat(R.color.bgColor1), 10f)
        setClickEvents()

        // The content and buy button start hidden and the error layout is hidden, so nothing is
        // shown until setupCall fills the screen.
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
        binding.mainLayout.visibility = View.GONE
        binding.btnBuy.visibility = View.GONE

    }

    private fun setClickEvents() {
        binding.btnBuy.setOnSingleClickListener {
            // The button tag must already hold a BuyButtonType ordinal as an Int; reading it
            // before the tag is set, or finding a non-Int value there, throws on click.
            val buttonType: Int = binding.btnBuy.tag as Int
            // A card is required when paying by card for anything except a free activation, and
            // also when buying a package with account credits; in those cases an empty payment
            // method type stops the purchase before the button is disabled.
            if (paymentMode == PaymentModeType.Card.value && buttonType != BuyButtonType.Activate.ordinal
                || (payType == PaymentType.Packages.ordinal && paymentMode == PaymentModeType.AccountCredits.value)
            ) {
                // paymentInfo is lateinit, so this click must only be possible after payment info
                // has loaded; otherwise the access throws.
                if (paymentInfo.paymentMethod.paymentMethodType.isEmpty()) {
                    Toast.makeText(OFSApplication.context, resources.getString(R.string.noCard), Toast.LENGTH_SHORT).show()
                    return@setOnSingleClickListener
                }
            }
            // The button is disabled before the request is dispatched, so a second tap cannot
            // start a duplicate payment; the early return for a missing card leaves it enabled so
            // the user can retry.
            setDisabledButton(this@PaymentActivity, binding.btnBuy)
            // The tag is read again as an ordinal, so the order of BuyButtonType constants must
            // match the values stored in the tag.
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
        binding.autoRenewSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                switchEnabledTrackColor(binding.autoRenewSwitchButton)
                binding.autoRenewMessage.visibility = View.VISIBLE
                // packageAutoRenew mirrors the switch state and is separate from the autoRenew
                // value that came in with the intent.
                packageAutoRenew = true
            } else {
                switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                // When a promo code is applied the auto-renew message stays visible even after
                // auto-renew is switched off, which relies on paymentInfo being loaded first.
                if (!paymentInfo.promoCodeApplied) {
                    binding.autoRenewMessage.visibility = View.INVISIBLE
                }
                packageAutoRenew = false
            }
        }
        // Try again repeats the same data request made at the end of onCreate.
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            setupCall()
        }
    }


}
