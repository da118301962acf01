/*
 * Loads one package's details through PackageDetailViewModel and lets the member buy it. setUpCall
 * hides the content and requests the package. renderPackage fills the views and stores the
 * package, and the Buy button uses that stored package to build the next screen's intent. Errors
 * either show the no-internet layout, whose try-again button calls setUpCall again, show the
 * logout dialog, or show a toast. While a request is loading, the window ignores touches.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solvilin.client.R
import com.solvilin.client.data.response.AutoRenewInfo
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.PackageDetailedInfo
import com.solvilin.client.databinding.ActivityBuyPackageDetailBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.adapters.PackageType
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.packages.PackageDetailViewModel

/**
 * A package on sale: its price, billing, terms and description. Buying goes through the package's
 * agreement when it has one (its text is stored for the agreement screen), else straight to
 * checkout.
 */
class BuyPackageDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBuyPackageDetailBinding
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    private lateinit var viewModel: PackageDetailViewModel
    /**
     * Stays null until the package has loaded, so the Buy button does nothing before then.
     */
    private var packageInfo: PackageDetailedInfo? = null
    private var packageID = ""
    private var siteID = ""
    private var screenType = ""
    /**
     * Missing string extras default to empty strings, and those are passed on unchanged to the
     * next screen.
     */
    private var challengeId = ""
    private var challengeInfo: BuyChallengesInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyPackageDetailBinding.inflate(layoutInflater)
        // The no-internet views are bound from the same root layout as the main binding.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        packageID = intent.getStringExtra("packageID") ?: ""
        siteID = intent.getStringExtra("siteID") ?: ""
        screenType = intent.getStringExtra("screenType") ?: ""
        challengeId = intent.getStringExtra("challengeId") ?: ""
        // This is null when the extra is missing or is not a BuyChallengesInfo.
        challengeInfo = intent.getSerializableExtra("challengeInfo") as? BuyChallengesInfo
        viewModel = ViewModelProvider(this, MyViewModelFactory(application))[PackageDetailViewModel::class.java]
        viewModel.packageDetailedLiveData.observe(this, renderPackage)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
        setContainedButton(this, binding.btnBuyNow)
        binding.btnBuyNow.setOnSingleClickListener { packageInfo?.let { buy(it) } }
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener { setUpCall() }
        setUpCall()
    }

    private fun setUpCall() {
        // Content and the Buy button stay hidden until a response arrives. After an error they
        // stay hidden.
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
        binding.nestedScrollView.visibility = View.GONE
        binding.btnBuyNow.visibility = View.GONE
        viewModel.getBuyPackageDetail(packageID, siteID)
    }

    private val renderPackage = Observer<PackageDetailedInfo> {
        packageInfo = it
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.btnBuyNow.visibility = View.VISIBLE
        binding.toolbarTitle.text = it.packageName
        binding.pkgName.text = it.packageName
        binding.pkgPrice.text = it.amount.getPriceText()
        // The billing cycle is shown only for a Membership package with a non-empty cycle. For
        // example, a cycle of "Month" shows as the labelEvery text, a space, and "Month".
        binding.billingCycle.text =
            if (it.packageType == PackageType.Membership.value && it.billingCycle.isNotEmpty())
                resources.getString(R.string.labelEvery) + " " + it.billingCycle else ""
        binding.earliestCancel.text = it.earliestCancel
        binding.expirationPeriod.text = it.expirationPeriod
        // A setup fee of 0.0 or less leaves the text empty, which hides the row below.
        binding.joiningFee.text = if (it.setupFee > 0.0) it.setupFee.getPriceText() else ""
        binding.pkgDescription.text = it.packageDescription
        binding.creditApplied.text = it.creditApplied
        binding.autoRenewMessage.text = it.autoRenewDescription
        // Each optional row with empty text is hidden, so missing values leave no gaps.
        listOf(binding.billingCycle, binding.earliestCancel, binding.expirationPeriod, binding.joiningFee,
            binding.pkgDescription, binding.creditApplied, binding.autoRenewMessage).forEach { view ->
            view.visibility = if (view.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** Hands the package to its agreement (mode Package) or, without one, to checkout. */
    private fun buy(info: PackageDetailedInfo) {
        // The auto-renew settings are bundled up and passed to whichever screen comes next.
        val autoRenewInfo = AutoRenewInfo(info.autoRenew, info.autoRenewDescription, info.autoRenewControl, info.autoRenewDefault)
        val next = if (info.packageAgreement) {
            // The agreement text is stored in preferences rather than in an extra, and
            // PkgAgreementActivity reads it from there.
            PreferenceHelper.defaultPrefs(this).set("packageAgreementText", info.packageAgreementText)
            Intent(this, PkgAgreementActivity::class.java).apply {
                putExtra("pkgScreenMode", PackageAgreementMode.Package.ordinal)
                putExtra("packageID", info.packageID)
                putExtra("packageName", info.packageName)
            }
        } else {
            Intent(this, PaymentActivity::class.java).apply {
                // For checkout, the package id is sent as checkoutID and the kind of purchase as a
                // PaymentType ordinal.
                putExtra("checkoutID", info.packageID)
                putExtra("paymentType", PaymentType.Packages.ordinal)
            }
        }
        // These extras are shared by both paths.
        next.putExtra("CheckoutPrice", info.amount)
        next.putExtra("pkgAutoRenewInfo", autoRenewInfo)
        next.putExtra("siteID", siteID)
        next.putExtra("screenType", screenType)
        next.putExtra("challengeInfo", challengeInfo)
        next.putExtra("challengeId", challengeId)
        // The deep-link flag is passed through from this screen's own intent and defaults to
        // false.
        next.putExtra("challengesFromDeeplink", intent.getBooleanExtra("challengesFromDeeplink", false))
        next.putExtra("introOffer", info.introOffer)
        startActivity(next)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    private val isViewLoadingObserver = Observer<Boolean> {
        if (it) {
            binding.progressBar.visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE blocks all taps until loading ends, so the Buy button can't be
            // pressed twice.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo> {
        // errorType is used as an index into the enum values, so it must be a valid ordinal.
        when (NetworkResponseErrorType.values()[it.errorType]) {
            NetworkResponseErrorType.NoConnection -> {
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
                noInternetNoDataLayoutBinding.noInternetDescription.text = resources.getString(R.string.noInternetLongText)
                setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)
                noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
                // The purchase part of the shared error layout is hidden, leaving only the
                // no-connection message and try-again button.
                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }
            NetworkResponseErrorType.LogOut -> MethodHelper.logoutDialog(this, it.errorDescription)
            else -> Toast.makeText(this, it.errorDescription, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through onBackPressed so that it gets the back transition.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
