/*
 * Shows the details of one purchased package or membership and lets the user change auto-renew or
 * cancel a membership. onCreate reads the subscription, package and site IDs from the launching
 * Intent, registers observers on PackageDetailViewModel, then requests the detail. The detail
 * observer stores the result, and populateData builds the screen from the package type and status.
 * The auto-renew switch and the cancel dialog call back into the same view model, and their
 * results return through LiveData as a toast or a second dialog. Shared observers block touches
 * while a request runs and route failures to toasts, full-screen error views or a logout dialog.
 */
package com.solvilin.client.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.ApiType
import com.solvilin.client.data.response.CancelMembershipInfo
import com.solvilin.client.data.response.MessageInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.PackageDetailedInfo
import com.solvilin.client.databinding.ActivityMypackagedetailScreenBinding
import com.solvilin.client.databinding.CreaditsRemainingDynamicLayoutBinding
import com.solvilin.client.databinding.CreditRemainingUpcomingBillingDynamicLayoutBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setBlockLoginButton
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setSecondaryColorOnSwitch
import com.solvilin.client.extensions.switchCheckedFalseTrackColor
import com.solvilin.client.extensions.switchDisabledTrackColor
import com.solvilin.client.extensions.switchEnabledTrackColor
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.PackageStatusType
import com.solvilin.client.view.adapters.PackageType
import com.solvilin.client.view.widgets.CustomTypefaceSpan
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.packages.PackageDetailViewModel
import java.io.Serializable

/**
 * All state lives in the fields below. Both bindings, the view model and the IDs are set in
 * onCreate before any request is made, and every observer and click handler reads them afterwards.
 */
class MyPackageDetailActivity : AppCompatActivity() {
    /**
     * Inflated first in onCreate; every method here reads views through it, so nothing may run
     * before onCreate assigns it.
     */
    private lateinit var binding: ActivityMypackagedetailScreenBinding
    /**
     * Bound to the same root view as the main binding, so the error widgets are part of this
     * screen's layout rather than a separate inflation; showing the error view and showing the
     * content are done by toggling visibility on both.
     */
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    /**
     * Internal rather than private so code outside this class can reach it; inside the class it is
     * used by setUpCall, the auto-renew switch and the cancel dialog to start requests.
     */
    internal lateinit var viewModel: PackageDetailViewModel
    /**
     * Stays null until the first detail response arrives; View All passes it on as a Serializable
     * extra, so a tap before loading finishes sends a null extra.
     */
    private var packageDetailInfo: PackageDetailedInfo? = null
    /**
     * Each ID stays an empty string when the launching Intent lacks that extra, and is then sent
     * unchanged to the view model requests.
     */
    internal var packageSubscriptionID: String = ""
    internal var siteID: String = ""
    /**
     * Only used for the View Locations and View All extras and the auto-renew request; the detail
     * and cancel requests use only the subscription and site IDs.
     */
    private var packageID: String = ""
    /**
     * Holds the value the user last switched to; the confirm and cancel buttons of the turn-off
     * dialog read it after the listener has already set it to false.
     */
    private var autoRenewStatus: Boolean = false

    companion object {
        const val TAG = "MyPackageDetailActivity"
        /**
         * Put on the switch's tag before a programmatic isChecked change; any non-null tag makes
         * the checked-change listener clear it and return without sending a request.
         */
        const val IGNORE_TEXT = "ignore"
    }

    /**
     * Reveals the scroll content and button bar that setUpCall hid, and resets the cancel button
     * and its divider to hidden so populateData only needs to show them again for an active
     * membership with cancellation enabled.
     */
    private val renderPackageDetail = Observer<PackageDetailedInfo> {
        if (it != null) {
            packageDetailInfo = it
            LogEx.d(TAG, "Package Detail Info " + it)
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.btnLayout.visibility = View.VISIBLE
            binding.line2.visibility = View.GONE
            binding.btnSuspendMembership.visibility = View.GONE
            // The Gson serialization is used only for the debug log line below and has no effect
            // on what is displayed.
            val test = Gson().toJson(it)
            LogEx.d(TAG, "MyPackagesDetailInfo:- " + test)
            populateData(it)
        }
    }

    /**
     * Only reports the server message; the switch was already moved by the user, so a response
     * does not change its state here.
     */
    private val renderAutoRenew = Observer<MessageInfo> {
        if (it != null) {
            LogEx.d(TAG, "AutoRenew Info $it.message")
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the confirmation text from three string resources with the returned package name and
     * cancellation date placed between them, then shows it in the single-button information
     * dialog.
     */
    private val renderCancelMembership = Observer<CancelMembershipInfo> {
        if (it != null) {
            LogEx.d(TAG, "Cancel Membership Info $it.message")
            val messageText =
                resources.getString(R.string.labelCancelMembershipAlert2Message1) + " " + it.packageName + " " + resources.getString(
                    R.string.labelCancelMembershipAlert2Message2
                ) + " " + it.cancellationDate + " " + resources.getString(R.string.labelCancelMembershipAlert2Message3)
            // dialogType 1 shows the title and only an OK button, and its OK does not send any
            // further request.
            customAlertDialog(this, messageText,dialogType = 1)
        }
    }


    /**
     * While a request runs, FLAG_NOT_TOUCHABLE stops the whole window receiving touches, so the
     * switch, buttons and retry cannot start a second request; the false branch must clear the
     * flag or the screen stays frozen.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading ${it}")
        when (it) {
            true -> {
                binding.progressBar.visibility = View.VISIBLE
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
            false -> {
                binding.progressBar.visibility = View.GONE
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }


    /**
     * errorType is used as an index into NetworkResponseErrorType.values(), so it must be a valid
     * ordinal; apiType is compared with ApiType ordinals to tell which request failed.
     */
    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo> {
        LogEx.d(TAG, "error ${it}")
        when (NetworkResponseErrorType.values()[it.errorType]) {
            NetworkResponseErrorType.NoConnection -> {
                // A failed auto-renew or cancel request only shows a toast so the loaded details
                // stay visible; a failed detail load replaces the content with the full-screen
                // no-internet view.
                if (it.apiType == ApiType.UpdateAutoRenew.ordinal || it.apiType == ApiType.CancelMembership.ordinal) {
                    Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                } else {
                    showNoInternetView()
                }
            }
            NetworkResponseErrorType.LogicalError -> {
                // Logical errors always show the server description as a toast, whichever request
                // produced them.
                Toast.makeText(this, it.errorDescription, Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.NoData -> {
                // Same split as for no connection: action requests toast the description, while an
                // empty detail response shows the no-data view.
                if (it.apiType == ApiType.UpdateAutoRenew.ordinal || it.apiType == ApiType.CancelMembership.ordinal) {
                    Toast.makeText(this, it.errorDescription, Toast.LENGTH_SHORT).show()
                } else {
                    showNoDataView()
                }
            }
            NetworkResponseErrorType.LogOut -> {
                // A logout error hands the description to the shared logout dialog; any other
                // error type falls through and is ignored.
                MethodHelper.logoutDialog(this,it.errorDescription)
            }
            else -> {
            }
        }
    }

    /**
     * The call order matters: the binding must exist before setContentView, setupIntent must fill
     * the IDs and setupViewModel must create the view model before setUpCall sends the first
     * detail request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMypackagedetailScreenBinding.inflate(layoutInflater)
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        statusBarColor(this, window)
        // The resource integer appType is compared with AppType ordinals to choose between the two
        // toolbar background colours.
        if(resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor2))
        } else {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor1))
        }
        // The title is cleared before the toolbar becomes the action bar, so no default title text
        // is shown.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        setupIntent()
        setupViewModel()
        setupUI()
        setUpCall()
        setClickEvents()
    }

    /**
     * Each extra is read once for the null check and once for the value; when an extra is absent,
     * the field keeps its empty default.
     */
    private fun setupIntent() {
        if (intent.getStringExtra("packageSubscriptionID") != null) {
            packageSubscriptionID = intent.getStringExtra("packageSubscriptionID").toString()
        }
        if (intent.getStringExtra("packageID") != null) {
            packageID = intent.getStringExtra("packageID").toString()
        }
        if (intent.getStringExtra("siteID") != null) {
            siteID = intent.getStringExtra("siteID").toString()
        }
    }

    /**
     * Both branches hide the location layout; they differ only in the style applied to the cancel
     * membership button.
     */
    private fun setupUI() {
        val appType = resources.getInteger(R.integer.appType)
        if (appType == AppType.Block.ordinal) {
            binding.locationLayout.visibility = View.GONE
            setBlockLoginButton(true, this, binding.btnSuspendMembership)
        } else {
            binding.locationLayout.visibility = View.GONE
            setContainedButton(this, binding.btnSuspendMembership)
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // ColorHelper.secondaryColor must hold a valid colour string before this screen opens.
        binding.pkgPrice.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.btnViewLocations.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.btnViewLocations.setRectangleOutlinedDrawable(3, this.getColorCompat(R.color.borderColor), this.getColorCompat(R.color.bgColor1), 50f)
        binding.viewAll.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.viewAll.setRectangleOutlinedDrawable(3, this.getColorCompat(R.color.borderColor), this.getColorCompat(R.color.bgColor1), 50f)
        setSecondaryColorOnSwitch(binding.autoRenewToggleButton)
        // Runs after every layout pass. If the content can still scroll down, the arrow is set to
        // point down; at the bottom nothing changes and the arrow keeps its last image.
        binding.nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!binding.nestedScrollView.canScrollVertically(+1)) {
                //Bottom of scroll view
            } else {
                binding.arrowPosition.setImageResource(R.drawable.ic_img_arrowdown)
            }
        }
        //To check if activity is scrolled to bottom or not on scroll change
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nested, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (binding.nestedScrollView.getChildAt(binding.nestedScrollView.childCount - 1) != null) {
                // Bottom is reached when scrollY is at least the child height minus the viewport
                // height while moving down. For example, with an 1800 px child in a 1200 px
                // viewport, scrolling down to 600 or more shows the up arrow, and any upward
                // scroll shows the down arrow again.
                if (scrollY >= (nested.getChildAt(binding.nestedScrollView.childCount - 1).measuredHeight - binding.nestedScrollView.measuredHeight) && scrollY > oldScrollY) {
                    LogEx.d(TAG, "onScrollChange BOTTOm")
                    binding.arrowPosition.setImageResource(R.drawable.ic_img_arrowup)
                } else {
                    LogEx.d(TAG, "onScrollChange TOP")
                    binding.arrowPosition.setImageResource(R.drawable.ic_img_arrowdown)
                }
            }
        })
    }

    /**
     * All listeners except btnSuspendMembership are set here once; that button's listener is set
     * in populateData because its message needs the loaded package name.
     */
    private fun setClickEvents() {
        // The locations screen receives only the package ID.
        binding.btnViewLocations.setOnSingleClickListener {
            val intent = Intent(this, ViewLocationsActivity::class.java)
            intent.putExtra("packageID", packageID)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
        binding.viewAll.setOnSingleClickListener {
            val intent = Intent(this, BillingAllocationActivity::class.java)
            // The cast makes putExtra use its Serializable overload; before the first detail
            // arrives, the value passed is null.
            intent.putExtra("packageDetailInfo", packageDetailInfo as Serializable?)
            intent.putExtra("packageSubscriptionID", packageSubscriptionID)
            intent.putExtra("packageID", packageID)
            intent.putExtra("siteID", siteID)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
        // Retry reuses setUpCall, which hides the error layout again before requesting the detail.
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            setUpCall()
        }

        // Only changes where the switch reports isPressed are handled, so the isChecked
        // assignments in showAutoRenew and in the dialog below do not send requests.
        binding.autoRenewToggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // A tag left by a programmatic change is consumed here: it is cleared and this
                // event is dropped.
                val tag = buttonView.tag
                if (tag != null) {
                    binding.autoRenewToggleButton.tag = null
                    return@setOnCheckedChangeListener
                }
                // Turning auto-renew on sends the request at once with no confirmation, and shows
                // the explanatory message.
                if (isChecked) {
                    switchEnabledTrackColor(binding.autoRenewToggleButton)
                    autoRenewStatus = true
                    binding.autoRenewMessage.visibility = View.VISIBLE
                    viewModel.getAutoRenew(packageSubscriptionID, packageID, siteID, autoRenewStatus)
                } else {
                    // Turning it off first sets the off colour and asks for confirmation; the
                    // request is sent only if the user confirms.
                    switchCheckedFalseTrackColor(binding.autoRenewToggleButton)
                    autoRenewStatus = false
                    val messageText = resources.getString(R.string.labelAutoRenewOffMessage)
                    val alertDialog = AlertDialog.Builder(this)
                    alertDialog.apply {
                        setMessage(messageText)
                        setCancelable(false)
                        // On confirm, autoRenewStatus is already false, so the request turns
                        // auto-renew off and the message is hidden.
                        setPositiveButton(resources.getString(R.string.btnConfirm)) { dialog, id ->
                            dialog.dismiss()
                            viewModel.getAutoRenew(packageSubscriptionID, packageID, siteID, autoRenewStatus)
                            binding.autoRenewMessage.visibility = View.GONE
                        }
                        // Because autoRenewStatus was set to false just before the dialog opened,
                        // cancelling takes the else branch: the switch is tagged, set back to
                        // checked, given the enabled colour, and then the tag is cleared.
                        setNegativeButton(resources.getString(R.string.btnCancel)) { dialog, id ->
                            dialog.dismiss()
                            if (autoRenewStatus) {
                                binding.autoRenewToggleButton.tag = IGNORE_TEXT
                                binding.autoRenewToggleButton.isChecked = false
                                switchCheckedFalseTrackColor(binding.autoRenewToggleButton)
                            } else {
                                binding.autoRenewToggleButton.tag = IGNORE_TEXT
                                binding.autoRenewToggleButton.isChecked = true
                                switchEnabledTrackColor(binding.autoRenewToggleButton)
                            }
                            binding.autoRenewToggleButton.tag = null
                        }
                    }.show()
                }
            }
        }
    }

    /**
     * The factory receives the application. Each observer is bound to this activity's lifecycle,
     * so callbacks only arrive while the activity is at least started.
     */
    private fun setupViewModel() {
        viewModel =
            ViewModelProvider(this, MyViewModelFactory(this.application)).get(PackageDetailViewModel::class.java)
        viewModel.packageDetailedLiveData.observe(this, renderPackageDetail)
        viewModel.autorenewDetailedLiveData.observe(this, renderAutoRenew)
        viewModel.cancelMembershipLiveData.observe(this, renderCancelMembership)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * Hides both the content and the error layout before the request, so the screen stays blank
     * until the detail observer or one of the error views makes something visible.
     */
    private fun setUpCall() {
        binding.nestedScrollView.visibility = View.GONE
        binding.btnLayout.visibility = View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
        viewModel.getPackageDetail(packageSubscriptionID, siteID)
    }

    /**
     * The no-internet and no-data views share the same widgets, so each one sets the logo, title
     * and texts it needs; this one keeps the description and the retry button.
     */
    private fun showNoInternetView() {
        binding.nestedScrollView.visibility = View.GONE
        binding.btnLayout.visibility = View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
        noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
        noInternetNoDataLayoutBinding.noInternetDescription.text = resources.getString(R.string.noInternetLongText)
        setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)
        noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
    }

    /**
     * The no-data view hides the description and the retry button, so the user has no in-screen
     * way to reload from it.
     */
    private fun showNoDataView() {
        binding.nestedScrollView.visibility = View.GONE
        binding.btnLayout.visibility = View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_noclassicon)
        noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.recordNotFound)
        noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
        noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
    }

    /**
     * The toolbar home button closes the screen with the back animation; the result of the
     * superclass call is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The superclass handles the back press first; backPressed then applies the back transition
     * animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * overridePendingTransition is called right after finish so the back animation is used for
     * this exit.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Fills the screen in two parts. The first part depends on packageType: a session package or a
     * membership, where a membership also depends on its status. The second part runs for every
     * type: auto-renew, description, access block and the cancel button's listener. Null nested
     * fields usually leave a view as it was, while empty ones hide it.
     */
    private fun populateData(pkgDetailInfo: PackageDetailedInfo) {
        binding.pkgName.text = pkgDetailInfo.packageName
        // The joining fee row and its divider appear only for a fee above zero; zero or a negative
        // value hides both.
        if (pkgDetailInfo.setupFee > 0.0) {
            binding.pkgJoiningFeesLayout.visibility = View.VISIBLE
            binding.joiningFeesViewLine.visibility = View.VISIBLE
            binding.joiningFeeVal.text = pkgDetailInfo.setupFee.getPriceText()
        } else {
            binding.pkgJoiningFeesLayout.visibility = View.GONE
            binding.joiningFeesViewLine.visibility = View.GONE
        }
        // A packageType that matches neither value skips both branches, so only the common
        // sections at the end are filled.
        when (pkgDetailInfo.packageType) {
            // A session package shows the site name in grey as its status line and shows its
            // one-off price; the billing block and the cancel button stay hidden.
            PackageType.SessionPackage.value -> {
                binding.statusLayout.visibility = View.VISIBLE
                binding.pkgStatus.visibility = View.VISIBLE
                binding.pkgStatus.setTextColor(this.getColorCompat(R.color.grey64))
                binding.pkgStatus.text = pkgDetailInfo.siteName
                // A null expiration date leaves the row as the layout defines it; an empty one
                // hides it. A value equal to the Unending label shows only that label, and any
                // other value is shown after the expires-on text with a trailing space.
                if (pkgDetailInfo.expirationDate != null) {
                    if (pkgDetailInfo.expirationDate!!.isNotEmpty()) {
                        binding.expiresDateLayout.visibility = View.VISIBLE
                        if (pkgDetailInfo.expirationDate == resources.getString(R.string.labelUnending)){
                            binding.expiresDateText.text =
                                resources.getString(R.string.labelUnending) + " "
                        } else {
                        binding.expiresDateText.text =
                            resources.getString(R.string.labelExpiresOnMessage) + " " + pkgDetailInfo.expirationDate + " "
                        }
                    } else {
                        binding.expiresDateLayout.visibility = View.GONE
                        binding.expiresDateText.text = ""
                    }
                }
                binding.availableLayout.visibility = View.GONE
                // Credits are shown only for a non-empty list; a null list leaves the credits
                // layout untouched.
                if (pkgDetailInfo.activeCreditAllocationDetails != null) {
                    if (pkgDetailInfo.activeCreditAllocationDetails!!.isNotEmpty()) {
                        binding.creditsRemainingLayout.visibility = View.VISIBLE
                        createCreditRemainingView(pkgDetailInfo, binding)
                    } else {
                        binding.creditsRemainingLayout.visibility = View.GONE
                    }
                }
                binding.billingViewLine.visibility = View.GONE
                binding.pkgBillingLayout.visibility = View.GONE
                binding.pkgPrice.visibility = View.VISIBLE
                binding.pkgPrice.text = pkgDetailInfo.amount.getPriceText()
                binding.scheduleStatusText.visibility = View.GONE
                binding.location.text = pkgDetailInfo.siteName
                binding.btnLayout.visibility = View.VISIBLE
                binding.line2.visibility = View.GONE
                binding.btnSuspendMembership.visibility = View.GONE
            }
            // A membership hides the one-off price and shows the billing block; the on-hold row
            // starts hidden and is shown again only for the OnHold status.
            PackageType.Membership.value -> {
                binding.pkgPrice.visibility = View.GONE
                binding.location.text = pkgDetailInfo.siteName
                binding.pkgBillingLayout.visibility = View.VISIBLE
                binding.billingViewLine.visibility = View.VISIBLE
                binding.pkgBillingMainLayout.visibility = View.VISIBLE
                binding.onHoldViewLine.visibility = View.GONE
                binding.onHoldLayout.visibility = View.GONE
                // Statuses other than Active, Suspended and OnHold set no status text, but the
                // date, credit and billing sections below still run.
                when (pkgDetailInfo.packageStatus) {
                    PackageStatusType.Active.value -> {
                        // Button bar visibility is reset here; the cancel button is shown further
                        // down only when cancellationEnabled is true.
                        binding.btnLayout.visibility = View.VISIBLE
                        binding.line2.visibility = View.GONE
                        binding.btnSuspendMembership.visibility = View.GONE
                        binding.pkgStatus.visibility = View.VISIBLE
                        binding.pkgStatus.setTextColor(this.getColorCompat(R.color.grey64))
                        //Active Code
                        if (pkgDetailInfo.scheduledStatus != null) {
                            // With a scheduled status, the status line reads status, separator,
                            // scheduled status, then the site name on a new line. The status is
                            // green and semibold, and the scheduled part is semibold and red when
                            // a cancellation date is set, orange when it is empty. A null
                            // cancellation date sets no text.
                            if (pkgDetailInfo.scheduledStatus!!.isNotEmpty()) {
                                if (pkgDetailInfo.cancellationDate != null) {
                                    if (pkgDetailInfo.cancellationDate!!.isNotEmpty()) {
                                        // Span offsets come from the pieces: the separator is five
                                        // characters and the scheduled part ends with a space and
                                        // a newline. For "Active" (6) and a ten-character
                                        // scheduled status, the coloured span runs from 11 to 23
                                        // and the site name is left plain.
                                        val firstText= pkgDetailInfo.packageStatus
                                        val lastText= pkgDetailInfo.scheduledStatus + " \n"  + pkgDetailInfo.siteName
                                        val spannedString = SpannableString(firstText + "  •  " + lastText)
                                        // The semibold font is loaded from assets on every call;
                                        // the same load is repeated in each styled-text builder in
                                        // this file.
                                        val tfProvider = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                                        spannedString.setSpan(
                                            CustomTypefaceSpan("", tfProvider),
                                            0,
                                            firstText.length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        val colorGreen = this.getColorCompat(R.color.green)
                                        spannedString.setSpan(
                                            ForegroundColorSpan(colorGreen),
                                            0,
                                            firstText.length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        spannedString.setSpan(
                                            CustomTypefaceSpan("", tfProvider),
                                            (firstText + "  •  ").length,
                                            (firstText + "  •  " + pkgDetailInfo.scheduledStatus + " \n").length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        val colorRed = this.getColorCompat(R.color.red)
                                        spannedString.setSpan(
                                            ForegroundColorSpan(colorRed),
                                            (firstText + "  •  ").length,
                                            (firstText + "  •  " + pkgDetailInfo.scheduledStatus + " \n").length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        binding.pkgStatus.text = spannedString
                                    } else {
                                        // Same layout as the branch above; only the
                                        // scheduled-status colour differs, orange instead of red.
                                        val firstText= pkgDetailInfo.packageStatus
                                        val lastText= pkgDetailInfo.scheduledStatus + " \n"  + pkgDetailInfo.siteName
                                        val spannedString = SpannableString(firstText + "  •  " + lastText)
                                        val tfProvider = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                                        spannedString.setSpan(
                                            CustomTypefaceSpan("", tfProvider),
                                            0,
                                            firstText.length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        val colorGreen = this.getColorCompat(R.color.green)
                                        spannedString.setSpan(
                                            ForegroundColorSpan(colorGreen),
                                            0,
                                            firstText.length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        spannedString.setSpan(
                                            CustomTypefaceSpan("", tfProvider),
                                            (firstText + "  •  ").length,
                                            (firstText + "  •  " + pkgDetailInfo.scheduledStatus + " \n").length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                        val colorOrange = this.getColorCompat(R.color.orange)
                                        spannedString.setSpan(
                                            ForegroundColorSpan(colorOrange),
                                            (firstText + "  •  ").length,
                                            (firstText + "  •  " + pkgDetailInfo.scheduledStatus + " \n").length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        binding.pkgStatus.text = spannedString
                                    }
                                }
                            } else {
                                // An empty scheduled status shows just the green status followed
                                // by the site name; a null one sets no status text.
                                binding.pkgStatus.text = customSpannedString(
                                    pkgDetailInfo.packageStatus,
                                    "  • ${pkgDetailInfo.siteName}",
                                    this.getColorCompat(R.color.green)
                                )
                            }
                        }
                        // The cancel button and its divider appear only when cancellationEnabled
                        // is true; a null value keeps them hidden as the detail observer left
                        // them.
                        if (pkgDetailInfo.cancellationEnabled != null) {
                            if (pkgDetailInfo.cancellationEnabled!!) {
                                binding.btnLayout.visibility = View.VISIBLE
                                binding.line2.visibility = View.VISIBLE
                                binding.btnSuspendMembership.visibility = View.VISIBLE
                            } else {
                                binding.btnLayout.visibility = View.VISIBLE
                                binding.line2.visibility = View.GONE
                                binding.btnSuspendMembership.visibility = View.GONE
                            }
                        }
                    }
                    // A suspended membership hides the name and price block. With an end date the
                    // line reads the status, the until label and the date in orange; without one
                    // it shows the suspended label, and the status and credit date row is hidden.
                    PackageStatusType.Suspended.value -> {
                        binding.btnLayout.visibility = View.VISIBLE
                        binding.line2.visibility = View.GONE
                        binding.btnSuspendMembership.visibility = View.GONE
                        binding.pkgStatus.visibility = View.VISIBLE
                        binding.statusLayout.visibility = View.VISIBLE
                        binding.pkgNamePriceLayout.visibility = View.GONE
                        binding.scheduleStatusText.visibility = View.GONE
                        //Suspended Code
                        if (pkgDetailInfo.suspensionEnd != null) {
                            if (pkgDetailInfo.suspensionEnd!!.isNotEmpty()) {
                                binding.pkgStatus.text =
                                customSpannedString(
                                    pkgDetailInfo.packageStatus + " " + resources.getString(R.string.labelUntil) + " " + pkgDetailInfo.suspensionEnd,
                                    "  • ${pkgDetailInfo.siteName}",
                                    this.getColorCompat(R.color.orange)
                                )
                            } else {
                                binding.pkgStatus.text = customSpannedString(
                                    resources.getString(R.string.labelSuspended),
                                    "  • ${pkgDetailInfo.siteName}",
                                    this.getColorCompat(R.color.orange)
                                )
                                binding.statusAndCreditDate.visibility = View.GONE
                            }
                        }
                    }
                    // On hold shows the label in orange plus the server's status message in the
                    // on-hold row, and hides the name, price and scheduled status views.
                    PackageStatusType.OnHold.value -> {
                        //On Hold Code
                        binding.pkgStatus.text = customSpannedString(
                            resources.getString(R.string.labelOnHold),
                            "  • ${pkgDetailInfo.siteName}",
                            this.getColorCompat(R.color.orange)
                        )
                        binding.scheduleStatusText.visibility = View.GONE
                        binding.pkgNamePriceLayout.visibility = View.GONE
                        binding.onHoldViewLine.visibility = View.VISIBLE
                        binding.onHoldLayout.visibility = View.VISIBLE
                        binding.onHoldMessage.text = pkgDetailInfo.packageStatusMsg

                    }
                    else -> {
                    }
                }
                // Same expiry rules as the session branch, except that no trailing space follows
                // the date here.
                if (pkgDetailInfo.expirationDate != null) {
                    if (pkgDetailInfo.expirationDate!!.isNotEmpty()) {
                        binding.expiresDateLayout.visibility = View.VISIBLE
                        if (pkgDetailInfo.expirationDate == resources.getString(R.string.labelUnending)){
                            binding.expiresDateText.text =
                                resources.getString(R.string.labelUnending) + " "
                        } else {
                            binding.expiresDateText.text =
                                resources.getString(R.string.labelExpiresOnMessage) + " " + pkgDetailInfo.expirationDate
                        }
                    } else {
                        binding.expiresDateLayout.visibility = View.GONE
                        binding.expiresDateText.text = ""
                    }
                }
                // The earliest cancel date is converted from DateFormat2 to DateFormat4; an empty
                // value clears the text and hides the row.
                if (pkgDetailInfo.earliestCancelDate != null) {
                    if (pkgDetailInfo.earliestCancelDate!!.isNotEmpty()) {
                        binding.earliestCancelLayout.visibility = View.VISIBLE
                        binding.earliestCcancelDateText.text =
                            resources.getString(R.string.earliestCancelOn) + " " + convertDate(pkgDetailInfo.earliestCancelDate!!, 
                                DateFormat.DateFormat2.value,
                                DateFormat.DateFormat4.value
                            )
                    } else {
                        binding.earliestCcancelDateText.text = ""
                        binding.earliestCancelLayout.visibility = View.GONE
                    }
                }
                // Only the first active allocation supplies the availability dates, and both its
                // start and end dates must be non-null because of the !! assertions.
                if (pkgDetailInfo.activeCreditAllocationDetails != null) {
                    if (pkgDetailInfo.activeCreditAllocationDetails!!.isNotEmpty()) {
                        binding.availableLayout.visibility = View.VISIBLE
                        binding.creditsRemainingLayout.visibility = View.VISIBLE
                        val startDate: String? =
                            pkgDetailInfo.activeCreditAllocationDetails!![0].creditValidityStartDate
                        val endDate: String? =
                            pkgDetailInfo.activeCreditAllocationDetails!![0].creditValidityEndDate
                        // The availability sentence is built from fixed English text rather than
                        // string resources, with both dates converted from DateFormat2 to
                        // DateFormat4.
                        binding.availableDateText.text = "Available for " + convertDate(startDate!!, 
                            DateFormat.DateFormat2.value,
                            DateFormat.DateFormat4.value
                        ) + " to " + convertDate(endDate!!, 
                            DateFormat.DateFormat2.value,
                            DateFormat.DateFormat4.value
                        )
                        createCreditRemainingView(pkgDetailInfo, binding)
                    } else {
                        binding.availableLayout.visibility = View.GONE
                        binding.creditsRemainingLayout.visibility = View.GONE
                    }
                }
                // Only the first next-billing entry is shown; its price and date must be non-null.
                // An empty list hides the amount and date row, and a null list leaves it as it
                // was.
                if (pkgDetailInfo.nextBillingDetails != null) {
                    if (pkgDetailInfo.nextBillingDetails!!.isNotEmpty()) {
                        val billingPrice: Double? =
                            pkgDetailInfo.nextBillingDetails!![0].billingPrice
                        val billingDate: String? =
                            pkgDetailInfo.nextBillingDetails!![0].billingDate
                        binding.nextBillingAmount.text = billingPrice!!.getPriceText()
                        binding.nextBillingStartDate.visibility = View.VISIBLE
                        binding.nextBillingStartDate.text = " on " + convertDate(billingDate!!, 
                            DateFormat.DateFormat2.value,
                            DateFormat.DateFormat4.value
                        )
                    } else {
                        binding.billingAmountAndTime.visibility = View.GONE
                    }
                }
                // An empty billing cycle hides the text. A non-empty cycle makes the view visible,
                // but its text is set only when expirationDate is non-null.
                if (pkgDetailInfo.billingCycle.isEmpty()) {
                    binding.billingCycleDataText.visibility = View.GONE
                } else {
                    binding.billingCycleDataText.visibility = View.VISIBLE
                    // Builds the amount, "every", the cycle, then "until" and the date unless the
                    // expiration is the Unending label. For a five-character amount, the cycle
                    // span starts at 12, and that span includes the cycle's trailing space.
                    if (pkgDetailInfo.expirationDate != null) {
                        val billingAmount = pkgDetailInfo.amount.getPriceText()
                        val every = pkgDetailInfo.billingCycle + " "
                        val until = if (pkgDetailInfo.expirationDate != resources.getString(R.string.labelUnending)) {"until "} else {""}
                        val endDate = if (pkgDetailInfo.expirationDate != resources.getString(R.string.labelUnending)) { pkgDetailInfo.expirationDate } else {""}
                        val spannedString = SpannableString(billingAmount + " every " + every + until + endDate)
                        val tfProvider = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                        spannedString.setSpan(
                            CustomTypefaceSpan("", tfProvider), 0,
                            billingAmount.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannedString.setSpan(
                            CustomTypefaceSpan("", tfProvider), (billingAmount + " every ").length,
                            (billingAmount + " every " + every).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // The date is made semibold only when it is actually present in the text.
                        if (pkgDetailInfo.expirationDate != resources.getString(R.string.labelUnending)) {
                            spannedString.setSpan(
                                CustomTypefaceSpan("", tfProvider), (billingAmount + " every " + every + until).length,
                                (billingAmount + " every " + every + until + endDate).length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        binding.billingCycleDataText.text = spannedString
                    }
                }
                // Upcoming credits use the first upcoming allocation, and both of its dates must
                // be non-null. The sentence has the same shape as the active one but is styled:
                // both dates are semibold and grey.
                if (pkgDetailInfo.upcomingCreditAllocationDetails != null) {
                    if (pkgDetailInfo.upcomingCreditAllocationDetails!!.isNotEmpty()) {
                        binding.upcomingBillingAvailableLayout.visibility = View.VISIBLE
                        binding.upcomingBillingCreditsRemainingLayout.visibility = View.VISIBLE
                        val startDate: String =
                            pkgDetailInfo.upcomingCreditAllocationDetails!![0].creditValidityStartDate!!
                        val endDate: String =
                            pkgDetailInfo.upcomingCreditAllocationDetails!![0].creditValidityEndDate!!
                        val convertedStartDate =
                            convertDate(startDate, DateFormat.DateFormat2.value, DateFormat.DateFormat4.value)
                        val convertedEndDate = convertDate(endDate, DateFormat.DateFormat2.value, DateFormat.DateFormat4.value)
                        val sourceString = "Available for "+ convertedStartDate +" to "+ convertedEndDate
                        val spannedString = SpannableString(sourceString)

                        val tfProvider = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                        // 14 is the length of "Available for ", so the first span covers exactly
                        // the converted start date.
                        spannedString.setSpan(
                            CustomTypefaceSpan("", tfProvider), 14,
                            ("Available for $convertedStartDate").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannedString.setSpan(
                            ForegroundColorSpan(this.getColorCompat(R.color.grey80)), 14,
                            ("Available for $convertedStartDate").length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannedString.setSpan(
                            CustomTypefaceSpan("", tfProvider), ("Available for $convertedStartDate to ").length,
                            ("Available for $convertedStartDate to $convertedEndDate").length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannedString.setSpan(
                            ForegroundColorSpan(this.getColorCompat(R.color.grey80)), ("Available for $convertedStartDate to ").length,
                            ("Available for $convertedStartDate to $convertedEndDate").length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.upcomingBillingAvailableDateText.text = spannedString
                        createUpcomingCreditRemainingView(pkgDetailInfo, binding)
                    } else {
                        binding.upcomingBillingAvailableLayout.visibility = View.GONE
                        binding.upcomingBillingCreditsRemainingLayout.visibility = View.GONE
                        // View All is made visible only when the upcoming list is empty; a
                        // non-empty or null list leaves its layout visibility unchanged.
                        binding.viewAll.visibility = View.VISIBLE
                    }
                }
            }
        }
        // The auto-renew row is shown if auto-renew is on or the user may control it;
        // showAutoRenew then decides the switch state and whether it is enabled.
        if (pkgDetailInfo.autoRenew || pkgDetailInfo.autoRenewControl) {
            binding.autoRenewLayout.visibility = View.VISIBLE
            binding.autoRenewViewLine.visibility = View.VISIBLE
            showAutoRenew(pkgDetailInfo)
        } else {
            binding.autoRenewLayout.visibility = View.GONE
            binding.autoRenewViewLine.visibility = View.GONE
        }
        if (pkgDetailInfo.packageDescription.isNotEmpty()) {
            binding.descriptionLayout.visibility = View.VISIBLE
            binding.descriptionString.text = pkgDetailInfo.packageDescription
        } else {
            binding.descriptionLayout.visibility = View.GONE
        }
        // Runs for every package type after the type-specific part.
        showAccessBlock(pkgDetailInfo)

        // The listener is replaced on each populate, so the message always uses the most recently
        // loaded package name.
        binding.btnSuspendMembership.setOnSingleClickListener {
            val messageText = resources.getString(R.string.labelCancelMembershipAlert1Message1) + " " + pkgDetailInfo.packageName + " " + resources.getString(
                R.string.labelCancelMembershipAlert1Message2
            )
            // dialogType 0 asks for confirmation with proceed and go-back buttons; proceeding
            // starts the cancel request.
            customAlertDialog(this, messageText, dialogType = 0)
        }
    }

    /**
     * Rebuilds the upcoming credits list from the first upcoming allocation's session types.
     * removeAllViews runs first, so repeated loads do not duplicate rows. Each row is inflated
     * without attaching and then added. An empty session list hides the container, and a null
     * allocation list changes nothing.
     */
    private fun createUpcomingCreditRemainingView(
        pkgDetailInfo: PackageDetailedInfo,
        binding: ActivityMypackagedetailScreenBinding
    ) {
        if (pkgDetailInfo.upcomingCreditAllocationDetails != null) {
            val list = pkgDetailInfo.upcomingCreditAllocationDetails!![0].sessionTypeDetails
            val layoutInflater = layoutInflater
            binding.upcomingBillingCreditsRemainingLayout.visibility = View.VISIBLE
            binding.upcomingBillingCreditsRemainingLayout.removeAllViews()
            if (list.isNotEmpty()) {
                binding.upcomingBillingCreditsRemainingLayout.visibility = View.VISIBLE
                for (i in list.indices) {
                    val creditsRemainingDynamicLayoutBinding: CreditRemainingUpcomingBillingDynamicLayoutBinding = CreditRemainingUpcomingBillingDynamicLayoutBinding.inflate(
                        layoutInflater,
                        binding.upcomingBillingCreditsRemainingLayout,
                        false
                    )
                    // Zero remaining shows "0/total" with the credits-remaining label in red. 1000
                    // or more shows the unlimited credits label in green with no counts. Anything
                    // else shows "remaining/total" in green, for example 3 of 10 gives "3/10" then
                    // the label. The session type name after the bullet stays unstyled.
                    if (list[i].creditRemaining == 0) {
                        val creditRemain = "0/" + list[i].totalCredits + " " + resources.getString(R.string.LabelCreditsRemaining)
                        val creditType = " •  " + list[i].sessionTypeName
                        val sourceString = creditRemain + creditType
                        val spannedString = SpannableString(sourceString)

                        val tfProvider = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                        spannedString.setSpan(
                            CustomTypefaceSpan("", tfProvider), 0,
                            creditRemain.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannedString.setSpan(
                            ForegroundColorSpan(this.getColorCompat(R.color.red)), 0,
                            creditRemain.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        creditsRemainingDynamicLayoutBinding.creditsRemaining.text = spannedString
                    } else if (list[i].creditRemaining >= 1000) {
                        val creditRemain = resources.getString(R.string.labelUnlimited) + " " + resources.getString(R.string.LabelCredits)
                        val creditType = " •  " + list[i].sessionTypeName
                        val sourceString = creditRemain + creditType
                        val spannedString = SpannableString(sourceString)

                        val tfProvider = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                        spannedString.setSpan(
                            CustomTypefaceSpan("", tfProvider), 0,
                            creditRemain.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannedString.setSpan(
                            ForegroundColorSpan(this.getColorCompat(R.color.green)), 0,
                            creditRemain.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        creditsRemainingDynamicLayoutBinding.creditsRemaining.text = spannedString
                    } else {
                        val creditRemain =
                            list[i].creditRemaining.toString() + "/" + list[i].totalCredits + " " + resources.getString(R.string.LabelCreditsRemaining)
                        val creditType = " •  " + list[i].sessionTypeName
                        val sourceString = creditRemain + creditType
                        val spannedString = SpannableString(sourceString)

                        val tfProvider = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                        spannedString.setSpan(
                            CustomTypefaceSpan("", tfProvider), 0,
                            creditRemain.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannedString.setSpan(
                            ForegroundColorSpan(this.getColorCompat(R.color.green)), 0,
                            creditRemain.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        creditsRemainingDynamicLayoutBinding.creditsRemaining.text = spannedString
                    }
                    binding.upcomingBillingCreditsRemainingLayout.addView(creditsRemainingDynamicLayoutBinding.dynamicMainLayout)
                }
            } else {
                binding.upcomingBillingCreditsRemainingLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Same row building as the upcoming version, applied to the first active allocation and using
     * a different row layout binding; the PackageDetailedInfo arrives as itemName.
     */
    private fun createCreditRemainingView(itemName: PackageDetailedInfo, binding: ActivityMypackagedetailScreenBinding) {
        if (itemName.activeCreditAllocationDetails != null) {
            val list = itemName.activeCreditAllocationDetails!![0].sessionTypeDetails
            val layoutInflater = layoutInflater
            binding.creditsRemainingLayout.visibility = View.VISIBLE
            // Clearing before adding keeps a reload from stacking a second copy of every row.
            binding.creditsRemainingLayout.removeAllViews()
            if (list.isNotEmpty()) {
                binding.creditsRemainingLayout.visibility = View.VISIBLE
                for (i in list.indices) {
                    val creditsRemainingDynamicLayoutBinding: CreaditsRemainingDynamicLayoutBinding = CreaditsRemainingDynamicLayoutBinding.inflate(
                        layoutInflater,
                        binding.creditsRemainingLayout,
                        false
                    )
                    // The three cases match the upcoming list: zero in red, 1000 or more as
                    // unlimited in green, otherwise remaining over total in green.
                    if (list[i].creditRemaining == 0) {
                        val creditRemain = "0/" + list[i].totalCredits + " " + resources.getString(R.string.LabelCreditsRemaining)
                        val creditType = " •  " + list[i].sessionTypeName
                        val sourceString = creditRemain + creditType
                        val spannedString = SpannableString(sourceString)

                        val tfProvider = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                        spannedString.setSpan(
                            CustomTypefaceSpan("", tfProvider), 0,
                            creditRemain.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannedString.setSpan(
                            ForegroundColorSpan(this.getColorCompat(R.color.red)), 0,
                            creditRemain.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        creditsRemainingDynamicLayoutBinding.creditsRemaining.text = spannedString
                    } else if (list[i].creditRemaining >= 1000) {
                        val creditRemain = resources.getString(R.string.labelUnlimited) + " " + resources.getString(R.string.LabelCredits)
                        val creditType = " •  " + list[i].sessionTypeName
                        val sourceString = creditRemain + creditType
                        val spannedString = SpannableString(sourceString)

                        val tfProvider = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                        spannedString.setSpan(
                            CustomTypefaceSpan("", tfProvider), 0,
                            creditRemain.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannedString.setSpan(
                            ForegroundColorSpan(this.getColorCompat(R.color.green)), 0,
                            creditRemain.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        creditsRemainingDynamicLayoutBinding.creditsRemaining.text = spannedString
                    } else {
                        val creditRemain =
                            list[i].creditRemaining.toString() + "/" + list[i].totalCredits + " " + resources.getString(R.string.LabelCreditsRemaining)
                        val creditType = " •  " + list[i].sessionTypeName
                        val sourceString = creditRemain + creditType
                        val spannedString = SpannableString(sourceString)

                        val tfProvider = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                        spannedString.setSpan(
                            CustomTypefaceSpan("", tfProvider), 0,
                            creditRemain.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannedString.setSpan(
                            ForegroundColorSpan(this.getColorCompat(R.color.green)), 0,
                            creditRemain.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        creditsRemainingDynamicLayoutBinding.creditsRemaining.text = spannedString
                    }
                    binding.creditsRemainingLayout.addView(creditsRemainingDynamicLayoutBinding.dynamicMainLayout)
                }
            } else {
                binding.creditsRemainingLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Returns firstText followed by lastText, with only firstText semibold and in the given
     * colour; callers pass the bullet and site name as lastText.
     */
    private fun customSpannedString(firstText: String, lastText: String, color: Int): SpannableString {
        val spannedString = SpannableString(firstText + lastText)
        val tfProvider = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
        spannedString.setSpan(
            CustomTypefaceSpan("", tfProvider), 0,
            firstText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannedString.setSpan(
            ForegroundColorSpan(color),
            0,
            firstText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannedString
    }

    /**
     * Hidden when creditApplied is empty. Otherwise, non-membership packages show a bulleted
     * creditApplied line plus a second bulleted line for a non-empty expirationPeriod, while
     * memberships show only the first line. append adds to any text the view already holds. The
     * View Locations row depends only on sharedLocations.
     */
    private fun showAccessBlock(pkgDetailInfo: PackageDetailedInfo) {
        if (pkgDetailInfo.creditApplied.isEmpty()) {
            binding.accessLayout.visibility = View.GONE
        } else {
            binding.accessLayout.visibility = View.VISIBLE
            if (pkgDetailInfo.packageType != PackageType.Membership.value) {
                binding.accessString.append("• " + pkgDetailInfo.creditApplied)
                if (pkgDetailInfo.expirationPeriod.isNotEmpty()) {
                    binding.accessString.append("\n• " + pkgDetailInfo.expirationPeriod)
                }
            } else {
                binding.accessString.append("• " + pkgDetailInfo.creditApplied)
            }
        }
        if (pkgDetailInfo.sharedLocations) {
            binding.viewLocationLayout.visibility = View.VISIBLE
        } else {
            binding.viewLocationLayout.visibility = View.GONE
        }
    }

    /**
     * The message text comes from a boolean resource: either a fixed string or the server's
     * autoRenewDescription. With autoRenewControl the switch is enabled and mirrors autoRenew;
     * without it the switch is disabled. When auto-renew is off and the switch is disabled, the
     * message becomes INVISIBLE and keeps its space, whereas the enabled case uses GONE. These
     * isChecked changes are not pressed, so the listener ignores them.
     */
    @SuppressLint("SetTextI18n")
    private fun showAutoRenew(packageDetailedInfo: PackageDetailedInfo) {
        val changeAutoRenewMessage = resources.getBoolean(R.bool.changeAutoRenewMessage)
        if (changeAutoRenewMessage) {
            val messageText =
                resources.getString(R.string.labelAutoRenewAutomaticallyRenew)
            binding.autoRenewMessage.text = messageText
        } else {
            binding.autoRenewMessage.text = packageDetailedInfo.autoRenewDescription
        }
        if (packageDetailedInfo.autoRenewControl) {
            if (packageDetailedInfo.autoRenew) {
                binding.autoRenewToggleButton.isChecked = true
                binding.autoRenewMessage.visibility = View.VISIBLE
                switchEnabledTrackColor(binding.autoRenewToggleButton)
            } else {
                binding.autoRenewToggleButton.isChecked = false
                binding.autoRenewMessage.visibility = View.GONE
                switchCheckedFalseTrackColor(binding.autoRenewToggleButton)
            }
            binding.autoRenewToggleButton.isEnabled = true
        } else {
            if (packageDetailedInfo.autoRenew) {
                binding.autoRenewToggleButton.isChecked = true
                binding.autoRenewMessage.visibility = View.VISIBLE
                switchDisabledTrackColor(binding.autoRenewToggleButton)
            } else {
                binding.autoRenewToggleButton.isChecked = false
                binding.autoRenewMessage.visibility = View.INVISIBLE
                switchCheckedFalseTrackColor(binding.autoRenewToggleButton)
            }
            binding.autoRenewToggleButton.isEnabled = false
        }
    }

    /**
     * Both cancellation dialogs use one layout and cannot be dismissed by back or an outside tap,
     * so the user must press a button. Type 0 asks for confirmation and has two buttons; type 1
     * reports the result with a title and only OK.
     */
    private fun customAlertDialog(activity: Activity, getmessage: String, dialogType: Int) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_checkout_dialog_layout)

        val title = dialog.findViewById<View>(R.id.title) as TextView
        val message = dialog.findViewById<View>(R.id.message) as TextView
        if (dialogType == 1) {
            title.visibility = View.VISIBLE
            title.text = resources.getString(R.string.labelMembershipCancelTitle)
        } else {
            title.visibility = View.GONE
        }

        val button_no = dialog.findViewById<View>(R.id.textNo) as TextView
        val button_yes = dialog.findViewById<View>(R.id.textYes) as TextView
        // Both buttons take the secondary colour, which must be a parseable colour string.
        button_no.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        button_yes.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        message.text = getmessage
        if (dialogType == 0) {
            button_yes.text =  resources.getString(R.string.labelProceedCancel)
            button_no.text = resources.getString(R.string.labelGoBack)
            button_no.visibility = View.VISIBLE
        } else {
            button_yes.text =  resources.getString(R.string.labelOkCheckoutDialog)
            button_no.visibility = View.GONE
        }
        button_no.setOnSingleClickListener {
            dialog.dismiss()
        }
        button_yes.setOnSingleClickListener {
            dialog.dismiss()
            // Confirming the first alert requests the membership cancellation
            if (dialogType == 0) {
                // The request's result arrives through renderCancelMembership, which opens this
                // dialog again as type 1.
                viewModel.getCancelMembership(packageSubscriptionID, siteID)
            }
        }
        dialog.show()

        val window = dialog.window
        // The window background is set after show, so the dialog draws only its layout's own
        // background instead of the default frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
