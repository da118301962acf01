/*
 * Shows the billing and credit-allocation screen for one package subscription. onCreate reads the
 * subscription id, site id and a serialized package detail from the intent, then asks
 * BillingAllocationViewModel for membership details; the ids must be read before that call is
 * made. Three LiveData observers drive the screen: loading toggles a progress bar and touch
 * blocking, errors become toasts or a full-screen placeholder, and each non-null membership result
 * rebuilds the UI. The header comes from the intent's package detail, while the two tab lists
 * (next billings and credit allocations) come from the fetched membership details.
 */
package com.solvilin.client.view.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.ApiType
import com.solvilin.client.data.response.CreditAllocationInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.PackageDetailedInfo
import com.solvilin.client.data.response.PackageMembershipDetailsInfo
import com.solvilin.client.data.response.SessionTypeDetailsInfo
import com.solvilin.client.databinding.ActivityBillingAllocationBinding
import com.solvilin.client.databinding.CreaditsRemainingDynamicLayoutBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.BillingAllocationAdapter
import com.solvilin.client.view.adapters.NextBillingAdapter
import com.solvilin.client.view.adapters.PackageStatusType
import com.solvilin.client.view.adapters.PackageType
import com.solvilin.client.view.widgets.CustomTypefaceSpan
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.packages.BillingAllocationViewModel

/**
 * Holds two sources of data side by side: packageDetailInfo from the intent fills the header, and
 * the fetched membership details fill the two tab lists.
 */
class BillingAllocationActivity : AppCompatActivity() {

    /**
     * Inflated first in onCreate; every other setup step reads views through it.
     */
    private lateinit var binding: ActivityBillingAllocationBinding
    private lateinit var viewModel: BillingAllocationViewModel
    /**
     * Written only by renderMembershipsDetail, after setupUI has already run for that emission.
     */
    private var packageMembershipDetailInfo: PackageMembershipDetailsInfo? = null
    /**
     * Stays null when the intent has no serializable extra under that key, and populateData then
     * leaves the header views as the layout defines them.
     */
    private var packageDetailInfo: PackageDetailedInfo? = null
    /**
     * Empty when the intent extra is missing; the empty value is still passed to the view model
     * unchanged.
     */
    private var packageSubscriptionID: String = ""
    private var siteID: String = ""
    private var packageID: String = ""
    /**
     * Replaced with a new instance every time membership details are rendered.
     */
    private lateinit var billingAllocationAdapter: BillingAllocationAdapter
    private lateinit var nextBillingAdapter: NextBillingAdapter
    /**
     * Bound to the activity's root rather than inflated, so the placeholder's views must already
     * be part of the activity layout.
     */
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding

    companion object {
        const val TAG = "BillingAllocationActivity"
    }

    /**
     * Order matters: the binding must exist before the placeholder is bound, the intent ids must
     * be read before setUpCall sends them, and the view model must be created before setUpCall
     * uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingAllocationBinding.inflate(layoutInflater)
        // bind() looks the placeholder's ids up inside binding.root, which only works because they
        // sit in the same view hierarchy.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        setupIntent()
        setupViewModel()
        setUpCall()
        setClickEvents()
    }

    /**
     * The factory receives the Application so the view model can outlive this activity's instance
     * across configuration changes.
     */
    private fun setupViewModel() {
        val factory = MyViewModelFactory(this.application)
        viewModel = ViewModelProvider(this, factory)[BillingAllocationViewModel::class.java]

        // Observers are tied to this activity's lifecycle, so updates arrive only while it is
        // started and are dropped when it is destroyed.
        viewModel.membershipDetailsLiveData.observe(this@BillingAllocationActivity, renderMembershipsDetail)
        viewModel.isViewLoading().observe(this@BillingAllocationActivity, isViewLoadingObserver)
        viewModel.onMessageError.observe(this@BillingAllocationActivity, onMessageErrorObserver)
    }

    /**
     * A null emission is ignored, which leaves whatever the screen last showed.
     */
    private val renderMembershipsDetail = Observer<PackageMembershipDetailsInfo?> { obj ->
        if (obj != null) {
            //Update ui here
            binding.mainLayout.visibility = View.VISIBLE
            // setupUI builds the header from the intent's packageDetailInfo, not from obj, and it
            // runs again on every emission, resetting the toolbar and header each time.
            setupUI()
            this.packageMembershipDetailInfo = obj
            LogEx.d(TAG,"Package Membership Detail Info " + obj)
            // Hides a placeholder that an earlier error may have shown, because the same layout
            // holds both the placeholder and the content.
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE
            val gson = Gson()
            // The whole object is serialized to JSON only so it can be logged.
            val gsonStr = gson.toJson(obj)
            LogEx.d(TAG,"MyPackagesDetailInfo:- " + gsonStr)
            // The fetched object drives the two tab lists; the header was already filled from
            // intent data above.
            populatePackageMembershipData(obj)
        }
    }

    /**
     * A true value shows the progress bar and sets FLAG_NOT_TOUCHABLE on the window so that no
     * touch reaches the screen while a request runs; false hides the bar and clears the flag.
     */
    private val isViewLoadingObserver = Observer<Boolean?> { aBoolean ->
        LogEx.d("MyPackageDetailActivity","isViewLoading " + aBoolean)
        if (aBoolean!!) {
            binding.progressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Errors carry their type and API as ordinals, so errorType indexes the enum's declaration
     * order; for example 0 maps back to the first declared NetworkResponseErrorType.
     */
    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo?> { aError ->
        LogEx.d("MyPackageDetailActivity","error " + aError)
        val errorType = NetworkResponseErrorType.values()[aError!!.errorType]

        when (errorType) {
            com.solvilin.client.data.response.NetworkResponseErrorType.NoConnection -> {
                // Failures of the auto-renew and cancel-membership calls only toast, which keeps
                // the loaded content visible. Any other API type, such as the details fetch, swaps
                // the content for the no-internet placeholder.
                if (aError.apiType == ApiType.UpdateAutoRenew.ordinal || aError.apiType == ApiType.CancelMembership.ordinal) {
                    Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                }
                else{
                    showNoInternetView()
                }

            }
            // Logical errors always toast the server's description, whatever API produced them.
            com.solvilin.client.data.response.NetworkResponseErrorType.LogicalError -> {
                Toast.makeText(this, aError.errorDescription, Toast.LENGTH_SHORT).show()
            }
            com.solvilin.client.data.response.NetworkResponseErrorType.NoData -> {
                // Uses the same API split as NoConnection: action calls toast the description, and
                // any other call shows the no-data placeholder.
                if (aError.apiType == ApiType.UpdateAutoRenew.ordinal || aError.apiType == ApiType.CancelMembership.ordinal) {
                    Toast.makeText(this, aError.errorDescription, Toast.LENGTH_SHORT).show()
                } else
                    showNoDataView()
            }

            com.solvilin.client.data.response.NetworkResponseErrorType.LogOut -> {
                // Logging out is handed to the shared helper, which receives the server's
                // description text.
                MethodHelper.logoutDialog(this, aError.errorDescription)
            }

            else -> {
            }
        }
    }

    //No Internet and No Data Handling
    private fun showNoInternetView() {
        binding.nestedScrollView.visibility = View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
        noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
        noInternetNoDataLayoutBinding.noInternetDescription.text = resources.getString(R.string.noInternetLongText)
        setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)
        noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
    }

    /**
     * Same placeholder, but the description and retry button are hidden and a record-not-found
     * title is shown.
     */
    private fun showNoDataView() {
        binding.nestedScrollView.visibility = View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_noclassicon)
        noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.recordNotFound)
        noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
        noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
    }
    //End No Internet and No Data Handling

    //Service Implementation
    private fun setUpCall() {
        // The result does not come back here: it arrives through the three observers registered in
        // setupViewModel.
        viewModel.getPackageMembershipDetails(packageSubscriptionID, siteID)
    }

    //Method Implementation
    private fun populatePackageMembershipData(packageMembershipDetailInfo: PackageMembershipDetailsInfo) {
        // Puts the tabs in their default state first: credit allocations unselected with an
        // invisible underline, and the credit content hidden.
        binding.btnNextBillings.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.viewNextBillings.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.viewCreditAllocations.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.viewCreditAllocations.visibility = View.INVISIBLE
        binding.creditAllocationLayout.visibility = View.GONE

        // When next billings exist, that tab is selected and filled. When there are none, the
        // whole next-billing tab is hidden and the credit tab is selected in its place.
        if (packageMembershipDetailInfo.nextBillingDetails.isNotEmpty()) {
            binding.nextBillingsBtnLayout.visibility = View.VISIBLE
            binding.viewNextBillings.visibility = View.VISIBLE
            binding.nextBillingLayout.visibility = View.VISIBLE
            // grey64 marks the unselected tab; the selected one uses ColorHelper.secondaryColor.
            binding.btnCreditAllocations.setTextColor(ContextCompat.getColor(this@BillingAllocationActivity,R.color.grey64))
            nextBillingDataLoad(packageMembershipDetailInfo)
        } else {
            binding.nextBillingsBtnLayout.visibility = View.GONE
            binding.nextBillingLayout.visibility = View.GONE
            binding.viewNextBillings.visibility = View.GONE
            binding.btnCreditAllocations.visibility = View.VISIBLE
            binding.creditAllocationLayout.visibility = View.VISIBLE
            binding.viewCreditAllocations.visibility = View.VISIBLE
            binding.btnCreditAllocations.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        }

       // The credit list is always built, whichever tab is selected, so that switching tabs later
       // shows data right away.
       creditAllocationDataLoad(packageMembershipDetailInfo)
    }

    private fun nextBillingDataLoad(packageMembershipDetailInfo: PackageMembershipDetailsInfo){
        // Sets a fresh layout manager, animator and adapter on every render, so an earlier adapter
        // is simply replaced.
        binding.recyclerViewNextBilling.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewNextBilling.itemAnimator = DefaultItemAnimator()
        nextBillingAdapter = NextBillingAdapter(this, packageMembershipDetailInfo.nextBillingDetails)
        binding.recyclerViewNextBilling.adapter = nextBillingAdapter
    }

    private fun creditAllocationDataLoad(packageMembershipDetailInfo: PackageMembershipDetailsInfo){
        binding.recyclerViewCreditAllocation.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewCreditAllocation.itemAnimator = DefaultItemAnimator()

        // Active entries come first and upcoming ones follow. With active [A] and upcoming [B, C]
        // the list becomes [A, B, C], and after the first item is removed [B, C] is shown. With no
        // active entries and upcoming [B], B itself is removed and the list ends up empty.
        val upcomingList= ArrayList<CreditAllocationInfo>()
        upcomingList.addAll(packageMembershipDetailInfo.activeCreditAllocationDetails)
        upcomingList.addAll(packageMembershipDetailInfo.upcomingCreditAllocationDetails)
        // The first allocation is the current one, shown separately
        if (upcomingList.isNotEmpty()) {
            upcomingList.removeAt(0)
        }

        // An empty list shows the no-allocation message, but the adapter is still attached with
        // that empty list.
        if(upcomingList.isNotEmpty()) {
            binding.noCreditAllocationLayout.visibility = View.GONE
            binding.recyclerViewCreditAllocation.visibility = View.VISIBLE
        }else {
            binding.noCreditAllocationLayout.visibility = View.VISIBLE
            binding.recyclerViewCreditAllocation.visibility = View.GONE
        }
        billingAllocationAdapter = BillingAllocationAdapter(this, upcomingList)
        binding.recyclerViewCreditAllocation.adapter = billingAllocationAdapter
    }

    /**
     * Wires the two tab headers. Each click colors its own label secondary and the other grey64,
     * shows its own underline, makes the other underline INVISIBLE so the row keeps its height,
     * and swaps which content layout is GONE.
     */
    private fun setClickEvents() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // ColorHelper.secondaryColor must hold a value like #RRGGBB.
        binding.viewNextBillings.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.viewCreditAllocations.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))

        binding.nextBillingsBtnLayout.setOnSingleClickListener {
            binding.btnNextBillings.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.btnCreditAllocations.setTextColor(ContextCompat.getColor(this, R.color.grey64))
            binding.viewNextBillings.visibility = View.VISIBLE
            binding.viewCreditAllocations.visibility = View.INVISIBLE
            binding.nextBillingLayout.visibility = View.VISIBLE
            binding.creditAllocationLayout.visibility = View.GONE
        }

        binding.creditAllocationsBtnLayout.setOnSingleClickListener {
            binding.btnCreditAllocations.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.btnNextBillings.setTextColor(ContextCompat.getColor(this,R.color.grey64))
            binding.viewNextBillings.visibility = View.INVISIBLE
            binding.viewCreditAllocations.visibility = View.VISIBLE
            binding.nextBillingLayout.visibility = View.GONE
            binding.creditAllocationLayout.visibility = View.VISIBLE
        }

    }

    private fun setupIntent() {
        // A missing extra yields null. An extra of another type under this key would make the cast
        // throw ClassCastException.
        packageDetailInfo = intent.getSerializableExtra("packageDetailInfo") as PackageDetailedInfo?

        val packageSubscriptionIDStr = intent.getStringExtra("packageSubscriptionID")
        // Each id keeps its empty default when its extra is absent.
        if (packageSubscriptionIDStr != null) {
            packageSubscriptionID = packageSubscriptionIDStr
        }

        val packageIDStr = intent.getStringExtra("packageID")
        if (packageIDStr != null) {
            packageID = packageIDStr
        }

        val siteIDStr = intent.getStringExtra("siteID")
        if (siteIDStr != null) {
            siteID = siteIDStr
        }

        val gson = Gson()
        // Gson writes a null packageDetailInfo as the text null, so this log line also appears
        // when there is no extra.
        val gsonStr = gson.toJson(packageDetailInfo)
        LogEx.d(TAG,"PackageDetailStringInfo:- " + gsonStr)
    }

    private fun setupUI(){
        // Colors the status bar, then picks the toolbar background by comparing the appType
        // integer resource with the ordinal of AppType.EtfPod.
        statusBarColor(this@BillingAllocationActivity, window)

        if (resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor2))
        }else{
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor1))
        }
        // The built-in title is cleared so that only the custom toolbarTitle text view shows the
        // label.
        binding.toolbar.title = ""
        binding.toolbarTitle.text = resources.getString(R.string.LabelBillingAllocation)
        setSupportActionBar(binding.toolbar)
        // Header filling is chained here, so it reruns on each membership emission together with
        // the toolbar setup.
        populateData()
    }

    /**
     * Fills the header from the intent's package detail. Session packages and memberships take
     * different paths, and any other packageType only logs.
     */
    private fun populateData() {
        if (packageDetailInfo != null) {
            binding.pkgName.text = packageDetailInfo!!.packageName

            val packageType: String? = packageDetailInfo!!.packageType

            // For session packages, pkgStatus shows the site name in grey instead of a status.
            if (packageType == PackageType.SessionPackage.value) {
                binding.statusAndSiteName.visibility = View.VISIBLE
                binding.pkgStatus.visibility = View.VISIBLE
                binding.pkgStatus.setTextColor(this.getColorCompat(R.color.grey64))
                binding.pkgStatus.text = packageDetailInfo!!.siteName

                //Start and Expire Date
                val expirationDate = packageDetailInfo!!.expirationDate
                val packageStartDate = packageDetailInfo!!.packageStartDate
                // Four cases. With both dates, only the start date is converted from DateFormat2
                // to DateFormat4 and the expiry is appended as given. With only a start, the raw
                // start is shown. With only an expiry, the unending label is shown as it is, and
                // any other value gets the expires prefix. With neither, or either one null, the
                // row is hidden.
                if (expirationDate != null && packageStartDate != null) {
                    if (packageStartDate.isNotEmpty() && expirationDate.isNotEmpty()) {
                        binding.startAndExpireLayout.visibility = View.VISIBLE
                        val startExpireDate =
                            resources.getString(R.string.LabelStartedOn) + " " +
                                    convertDate(
                                        packageStartDate,
                                        DateFormat.DateFormat2.value,
                                        DateFormat.DateFormat4.value
                                    ) + " •   " +
                                    resources.getString(R.string.LabelExpiresOn) + " " + packageDetailInfo!!.expirationDate

                        binding.startExpireDateText.text = startExpireDate
                    } else if (packageStartDate.isNotEmpty() && expirationDate.isEmpty()) {

                        val startExpireDate =
                            resources.getString(R.string.LabelStartedOn) + " " + packageStartDate

                        binding.startExpireDateText.text = startExpireDate
                    } else if (packageStartDate.isEmpty() && expirationDate.isNotEmpty()) {

                        if (expirationDate == resources.getString(R.string.labelUnending)) {
                            binding.startExpireDateText.text =
                                resources.getString(R.string.labelUnending) + " "
                        } else {
                            val startExpireDate =
                                resources.getString(R.string.LabelExpiresOn) + " " + expirationDate

                            binding.startExpireDateText.text = startExpireDate
                        }

                    } else
                        binding.startAndExpireLayout.visibility = View.GONE
                } else
                    binding.startAndExpireLayout.visibility = View.GONE

                // Session packages never show the availability row.
                binding.availableLayout.visibility = View.GONE

                val allocationDetails = packageDetailInfo!!.activeCreditAllocationDetails
                // A null list leaves creditsRemainingLayout as it was. A non-empty list meets
                // createCreditRemainingView's need for at least one element.
                if (allocationDetails != null) {
                    if (allocationDetails.isNotEmpty()){
                        binding.creditsRemainingLayout.visibility = View.VISIBLE
                        createCreditRemainingView(packageDetailInfo!!, binding)
                    } else
                        binding.creditsRemainingLayout.visibility = View.GONE
                }

            } else if (packageType == PackageType.Membership.value) {
                // Memberships style pkgStatus by status: Active, Suspended or OnHold. Any other
                // status leaves the text from the layout.
                val packageStatus = packageDetailInfo!!.packageStatus
                if (packageStatus == PackageStatusType.Active.value) {
                    binding.pkgStatus.visibility = View.VISIBLE
                    binding.pkgStatus.setTextColor(this.getColorCompat(R.color.grey64))
                    //Membership Status
                    val scheduledStatus = packageDetailInfo!!.scheduledStatus
                    // A null scheduledStatus, or a null cancellationDate, leaves pkgStatus text
                    // unchanged. An empty scheduledStatus falls through to the plain
                    // status-plus-site form.
                    if (scheduledStatus != null) {
                        if (scheduledStatus.isNotEmpty()) {
                            val cancellationDate = packageDetailInfo!!.cancellationDate
                            if (cancellationDate != null) {
                                if (cancellationDate.isNotEmpty()) {
                                    // Worked spans: status Active (6 chars) gives field1 of 12
                                    // chars, since the separator is 6. A scheduled status Cancels
                                    // adds 9 chars with its trailing space and newline, so field2
                                    // is 21 long. The status [0,6) becomes semibold green, [12,21)
                                    // semibold red, and the site name after the newline stays
                                    // plain.
                                    val field1 = packageDetailInfo!!.packageStatus + "  •   "
                                    val field2 = field1 + (packageDetailInfo!!.scheduledStatus + " \n")
                                    val fullText =
                                        field1 + (packageDetailInfo!!.scheduledStatus + " \n") + packageDetailInfo!!.siteName
                                    val spannable = SpannableString(fullText)
                                    val typeface =
                                        Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                                    // SpannableString text cannot change, so the inclusive or
                                    // exclusive flags make no difference to which characters are
                                    // styled here.
                                    spannable.setSpan(
                                        CustomTypefaceSpan(
                                            "",
                                            typeface
                                        ),
                                        0,
                                        packageDetailInfo!!.packageStatus.length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                    spannable.setSpan(
                                        ForegroundColorSpan(this.getColorCompat(R.color.green)),
                                        0,
                                        packageDetailInfo!!.packageStatus.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    spannable.setSpan(
                                        CustomTypefaceSpan("", typeface),
                                        field1.length,
                                        field2.length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                    spannable.setSpan(
                                        ForegroundColorSpan(this.getColorCompat(R.color.red)),
                                        field1.length,
                                        field2.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )


                                    binding.pkgStatus.text = spannable
                                } else {
                                    // Same layout as the branch above; only the scheduled-status
                                    // color differs, orange here because the cancellation date is
                                    // empty.
                                    val field1 = packageDetailInfo!!.packageStatus + "  •   "
                                    val field2 = field1 + (packageDetailInfo!!.scheduledStatus + " \n")
                                    val fullText =
                                        field1 + (packageDetailInfo!!.scheduledStatus + " \n") + packageDetailInfo!!.siteName
                                    val spannable = SpannableString(fullText)
                                    val typeface =
                                        Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                                    spannable.setSpan(
                                        CustomTypefaceSpan(
                                            "",
                                            typeface
                                        ),
                                        0,
                                        packageDetailInfo!!.packageStatus.length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                    spannable.setSpan(
                                        ForegroundColorSpan(this.getColorCompat(R.color.green)),
                                        0,
                                        packageDetailInfo!!.packageStatus.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    spannable.setSpan(
                                        CustomTypefaceSpan("", typeface),
                                        field1.length,
                                        field2.length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                    spannable.setSpan(
                                        ForegroundColorSpan(this.getColorCompat(R.color.orange)),
                                        field1.length,
                                        field2.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                    binding.pkgStatus.text = spannable
                                }
                            }
                        } else {
                            // With no scheduled status, only the status word is bold green,
                            // followed by the separator and the site name.
                            val textStr = customSpannedString(
                                packageDetailInfo!!.packageStatus, "  •   " + packageDetailInfo!!.siteName,
                                this.getColorCompat(R.color.green)
                            )
                            binding.pkgStatus.text = textStr
                        }
                    }
                } else if (packageStatus == PackageStatusType.Suspended.value) {
                    binding.pkgStatus.visibility = View.VISIBLE
                    // Suspended and on-hold memberships hide the scheduled-status line.
                    binding.scheduleStatusText.visibility = View.GONE
                    val endDate = packageDetailInfo!!.suspensionEnd
                    // A non-empty suspensionEnd gives status, the until label and the end date,
                    // all orange. An empty one gives only the suspended label, and a null one
                    // leaves the text unchanged.
                    if (endDate != null) {
                        if (endDate.isNotEmpty()) {
                            val str1 =
                                packageDetailInfo!!.packageStatus + " " + resources.getString(R.string.labelUntil) + " " + endDate
                            val str2 = "  •   " + packageDetailInfo!!.siteName
                            val string = customSpannedString(
                                str1,
                                str2,
                                this.getColorCompat(R.color.orange)
                            )
                            binding.pkgStatus.text = string

                        } else {
                            val str1 = resources.getString(R.string.labelSuspended)
                            val str2 = "  •   " + packageDetailInfo!!.siteName
                            val string = customSpannedString(
                                str1,
                                str2,
                                this.getColorCompat(R.color.orange)
                            )
                            binding.pkgStatus.text = string
                        }
                    }
                } else if (packageStatus == PackageStatusType.OnHold.value) {
                    // On hold always uses the fixed label in orange, with no date.
                    val str1 = resources.getString(R.string.labelOnHold)
                    val str2 = "  •   " + packageDetailInfo!!.siteName
                    val string = customSpannedString(
                        str1,
                        str2,
                        this.getColorCompat(R.color.orange)
                    )
                    binding.pkgStatus.text = string
                    binding.scheduleStatusText.visibility = View.GONE
                }

                //Start And Expire Date
                val expirationDate = packageDetailInfo!!.expirationDate
                // Same four date cases as the session branch, but a null expiry or start date
                // leaves the row's visibility as it was rather than hiding it.
                if (expirationDate != null) {
                    val packageStartDate = packageDetailInfo!!.packageStartDate
                    if (packageStartDate != null) {
                        if (packageStartDate.isNotEmpty() && expirationDate.isNotEmpty()) {
                            binding.startAndExpireLayout.visibility = View.VISIBLE
                            val startExpireDate =
                                resources.getString(R.string.LabelStartedOn) + " " +
                                        convertDate(
                                            packageStartDate,
                                            DateFormat.DateFormat2.value,
                                            DateFormat.DateFormat4.value
                                        ) + " •   " +
                                        resources.getString(R.string.LabelExpiresOn) + " " + packageDetailInfo!!.expirationDate

                            binding.startExpireDateText.text = startExpireDate
                        } else if (packageStartDate.isNotEmpty() && expirationDate.isEmpty()) {
                            val startExpireDate =
                                resources.getString(R.string.LabelStartedOn) + " " + packageStartDate
                            binding.startExpireDateText.text = startExpireDate
                        } else if (packageStartDate.isEmpty() && expirationDate.isNotEmpty()) {
                            if (expirationDate == resources.getString(R.string.labelUnending)) {
                                binding.startExpireDateText.text =
                                    resources.getString(R.string.labelUnending) + " "
                            } else {
                                val startExpireDate =
                                    resources.getString(R.string.LabelExpiresOn) + " " + expirationDate
                                binding.startExpireDateText.text = startExpireDate
                            }
                        } else
                            binding.startAndExpireLayout.visibility = View.GONE
                    }
                }

                //Earliest Cancel Date
                val earliestCancelDate: String? = packageDetailInfo!!.earliestCancelDate
                // The earliest cancel date is converted from DateFormat2 to DateFormat4. An empty
                // value clears and hides the row, and null leaves it untouched.
                if (earliestCancelDate != null) {
                    if (earliestCancelDate.isNotEmpty()) {
                        binding.earliestCancelLayout.visibility = View.VISIBLE
                        val earlierCancelDateStr =
                            resources.getString(R.string.earliestCancelOn) + " " +
                                    convertDate(
                                        packageDetailInfo!!.earliestCancelDate,
                                        DateFormat.DateFormat2.value,
                                        DateFormat.DateFormat4.value
                                    )
                        binding.earliestCancelText.text = earlierCancelDateStr
                    } else {
                        binding.earliestCancelText.text = ""
                        binding.earliestCancelLayout.visibility = View.GONE
                    }
                }

                //Available Layout
                val allocationDetails = packageDetailInfo!!.activeCreditAllocationDetails
                if (allocationDetails != null) {
                    // Only the first active allocation's validity window is shown, with both ends
                    // converted, and the prefix text is fixed in code rather than taken from
                    // resources.
                    if (allocationDetails.isNotEmpty()) {
                        binding.availableLayout.visibility = View.VISIBLE
                        val startDate = allocationDetails[0].creditValidityStartDate
                        val endDate = allocationDetails[0].creditValidityEndDate
                        binding.availableDateText.text =
                            "Available for " + convertDate(
                                startDate,
                                DateFormat.DateFormat2.value,
                                DateFormat.DateFormat4.value
                            ) + " to " + convertDate(
                                endDate,
                                DateFormat.DateFormat2.value,
                                DateFormat.DateFormat4.value
                            )

                        // The non-empty check above is what lets createCreditRemainingView index
                        // element 0.
                        createCreditRemainingView(packageDetailInfo!!, binding)
                    } else
                        binding.availableLayout.visibility = View.GONE
                }

            } else
                LogEx.d(TAG,"Else case")
        }
    }

    /**
     * Builds one row per session type of the first active allocation, so callers must pass a
     * package whose list is non-empty. The binding parameter shadows the field with the same
     * object.
     */
    private fun createCreditRemainingView(
        pkgDetailInfo: PackageDetailedInfo,
        binding: ActivityBillingAllocationBinding
    ) {
        val allocationDetails:  List<CreditAllocationInfo>? = pkgDetailInfo.activeCreditAllocationDetails
        if (allocationDetails != null) {

            val sessionTypeDetails: ArrayList<SessionTypeDetailsInfo> =
                allocationDetails[0].sessionTypeDetails

            val inflater = layoutInflater

            binding.creditsRemainingLayout.visibility = View.VISIBLE
            // Clears rows from an earlier render so that repeated emissions do not stack duplicate
            // rows.
            binding.creditsRemainingLayout.removeAllViews()

            if (sessionTypeDetails.isNotEmpty()) {
                binding.creditsRemainingLayout.visibility = View.VISIBLE
                for (details in sessionTypeDetails) {
                    // Inflated with attachToRoot false so the row gets its layout params from the
                    // parent, and it is then added explicitly at the end of the loop.
                    val creditsRemainingBinding =
                        CreaditsRemainingDynamicLayoutBinding.inflate(
                            inflater,
                            binding.creditsRemainingLayout,
                            false
                        )
                    // Three cases. Zero gives 0/total in red. 1000 or more gives the unlimited
                    // label in green with no counts. Anything else, negatives included, gives
                    // remaining/total in green; for example 3 of 10 gives 3/10 and the label, then
                    // the separator and the session type name. Only the part before the separator
                    // is styled.
                    if (details.creditRemaining == 0) {
                        val field1 =
                            "0/" + details.totalCredits + " " + resources.getString(R.string.LabelCreditsRemaining)
                        val field2 = " •  " + details.sessionTypeName
                        val fullText = field1 + field2
                        val spannable = SpannableString(fullText)
                        val typeface =
                            Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                        spannable.setSpan(
                            CustomTypefaceSpan(
                                "",
                                typeface
                            ),
                            0,
                            field1.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannable.setSpan(
                            ForegroundColorSpan(this.getColorCompat(R.color.red)),
                            0,
                            field1.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        creditsRemainingBinding.creditsRemaining.text = spannable
                    } else if (details.creditRemaining >= 1000) {
                        val field1 =
                            resources.getString(R.string.labelUnlimited) + " " + resources.getString(
                                R.string.LabelCredits
                            )
                        val field2 = " •  " + details.sessionTypeName
                        val fullText = field1 + field2
                        val spannable = SpannableString(fullText)
                        val typeface =
                            Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                        spannable.setSpan(
                            CustomTypefaceSpan(
                                "",
                                typeface
                            ),
                            0,
                            field1.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannable.setSpan(
                            ForegroundColorSpan(this.getColorCompat(R.color.green)),
                            0,
                            field1.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        creditsRemainingBinding.creditsRemaining.text = spannable
                    } else {
                        val field1 =
                            details.creditRemaining.toString() + "/" + details.totalCredits + " " + resources.getString(
                                R.string.LabelCreditsRemaining
                            )
                        val field2 = " •  " + details.sessionTypeName
                        val fullText = field1 + field2
                        val spannable = SpannableString(fullText)
                        val typeface =
                            Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                        spannable.setSpan(
                            CustomTypefaceSpan(
                                "",
                                typeface
                            ),
                            0,
                            field1.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannable.setSpan(
                            ForegroundColorSpan(this.getColorCompat(R.color.green)),
                            0,
                            field1.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        creditsRemainingBinding.creditsRemaining.text = spannable
                    }
                    // dynamicMainLayout is the row's root, so the whole inflated row is appended
                    // in the same order as sessionTypeDetails.
                    binding.creditsRemainingLayout.addView(creditsRemainingBinding.dynamicMainLayout)
                }
            } else
                binding.creditsRemainingLayout.visibility = View.GONE
        }
    }

    /**
     * Makes str1 semibold in the given color and leaves str2 plain. For example, str1 Active (6
     * chars) followed by the separator and site name styles only [0,6).
     */
    private fun customSpannedString(str1: String, str2: String, color: Int): SpannableString {
        val fullText = str1 + str2
        val spannable = SpannableString(fullText)

        // The typeface is loaded from assets on every call; each status line gets its own
        // instance.
        val typeface = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
        spannable.setSpan(
            CustomTypefaceSpan(
                "",
                typeface
            ),
            0,
            str1.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            str1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button finishes the activity with the back animation, and the event is
        // still passed on to super.
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Runs the default back handling first, then backPressed so that the custom exit animation
        // is applied.
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        finish()
        // overridePendingTransition must come right after finish to apply to this exit.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

}
