/*
 * Collects the choices from the previous booking steps out of the intent extras. It then asks
 * PrivateCheckoutViewModel for the template's policies and, when the type needs credits,
 * ValidCreditViewModel for usable credits, keeping both results in fields for the checkout sheet.
 * The sheet calls back through SessionCheckoutListener. submitPolicy posts the accepted policies,
 * and their success clears the list and reopens the sheet at payment. The payment callbacks then
 * book with credits, open PaymentActivity, switch to the buy tab, or book to pay later through
 * BookingViewModel. Three view models drive one shared progress bar.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.databinding.ActivityPrivateReviewBookingBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getInstructorShortName
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.callbacks.SessionCheckoutListener
import com.solvilin.client.view.fragment.PrivateSessionBottomSheetsDialogFragment
import com.solvilin.client.view.fragment.SessionModalMode
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.PrivateCheckoutViewModel
import com.solvilin.client.viewmodel.packages.ValidCreditViewModel
import com.solvilin.client.viewmodel.payment.BookingViewModel

/**
 * The last step of booking a private session: the type, instructor (or any available), date and
 * time chosen on the steps before. Confirm opens the checkout sheet: the policies still to accept
 * first, then how to pay (a package's credits, the casual rate, buying a package, or pay later).
 * A booked request opens My bookings.
 */
class PrivateReviewBookingActivity : AppCompatActivity(), SessionCheckoutListener {

    private lateinit var binding: ActivityPrivateReviewBookingBinding
    private lateinit var bookingViewModel: BookingViewModel
    private lateinit var validCreditViewModel: ValidCreditViewModel
    private lateinit var checkoutViewModel: PrivateCheckoutViewModel
    /**
     * Null when the intent has no privateSessionTypeInfo. Then the review is not drawn and every
     * payment callback returns early.
     */
    private var sessionType: PrivateSessionTypeInfo? = null
    private var instructor = InstructorInfo()
    /**
     * Kept as the string the intent sends; only the exact text "true" counts as any available
     * instructor.
     */
    private var anyAvailableInstructor = "false"
    /**
     * Parsed with DateFormat.DateFormat2 for display and sent unchanged to the booking calls and
     * the sheet.
     */
    private var selectedDate = ""
    /**
     * The chosen slot's range text; it is shown as is on the review, and sessionTime takes its
     * start.
     */
    private var slotDuration = ""
    /**
     * Policies still to accept. They are loaded at start and emptied once the acceptance is
     * posted, which lets a later Confirm go straight to payment.
     */
    private var policies = ArrayList<SessionDetailPolicy>()
    /**
     * Filled only when the session type needs credits; otherwise it reaches the sheet empty.
     */
    private var validCredits = ArrayList<ValidCredit>()
    /**
     * Read from RECENT_SITE_ID; it stays empty when nothing is stored.
     */
    private var siteID = ""

    /** The chosen start time, the first half of "10:00 am - 11:00 am". */
    private val sessionTime get() = slotDuration.substringBefore(" - ")

    /**
     * Any available sends an empty instructor ID; otherwise the chosen instructor's ID is sent.
     */
    private val instructorID get() = if (anyAvailableInstructor == "true") "" else instructor.instructorID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivateReviewBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        binding.toolbarTitle.text = getString(R.string.newPrivateTitle)
        // Read before the extras and view models, so every booking call below has the site.
        siteID = PreferenceHelper.defaultPrefs(this).getString(PrefConstants.RECENT_SITE_ID, null) ?: ""
        // Must run before setupViewModels, because the policy and credit requests there need
        // sessionType's templateID.
        readIntent(intent)
        setupViewModels()
        // The extra is a string too; only "true" selects the skipped-instructor header.
        showReview(intent.getStringExtra("skipInstructorActivity") == "true")
        setContainedButton(this, binding.btnConfirmAndBook)
        binding.btnConfirmAndBook.setOnSingleClickListener { checkout() }
    }

    /** PaymentActivity returns here (CLEAR_TOP) after paying the casual rate of a request. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an intent carrying the session type updates the fields; the review is not redrawn
        // here.
        if (intent.getStringExtra("privateSessionTypeInfo") != null) readIntent(intent)
    }

    /**
     * Each extra is optional: a missing one keeps the field's current value, so onNewIntent can
     * replace just what it receives.
     */
    private fun readIntent(intent: Intent) {
        intent.getStringExtra("privateSessionTypeInfo")?.let { sessionType = Gson().fromJson(it, PrivateSessionTypeInfo::class.java) }
        // A JSON null result keeps the previous instructor instead of setting null.
        intent.getStringExtra("instructorInfoData")?.let { json -> Gson().fromJson(json, InstructorInfo::class.java)?.let { instructor = it } }
        intent.getStringExtra("anyAvailableInstructor")?.let { anyAvailableInstructor = it }
        intent.getStringExtra("selectedDate")?.let { selectedDate = it }
        intent.getStringExtra("slotDuration")?.let { slotDuration = it }
    }

    private fun setupViewModels() {
        val factory = MyViewModelFactory(application)
        bookingViewModel = ViewModelProvider(this, factory)[BookingViewModel::class.java]
        validCreditViewModel = ViewModelProvider(this, factory)[ValidCreditViewModel::class.java]
        checkoutViewModel = ViewModelProvider(this, factory)[PrivateCheckoutViewModel::class.java]
        checkoutViewModel.policiesLiveData.observe(this) { policies = it }
        validCreditViewModel.validCreditsLiveData.observe(this) { validCredits = it }
        // Without a session type, neither request is made. Credits are looked up only when
        // creditsRequired is above 0: 1 loads them, 0 skips them.
        sessionType?.let {
            checkoutViewModel.getPrivatePolicies(it.templateID)
            if (it.creditsRequired > 0) validCreditViewModel.getValidCredits(it.templateID)
        }
        // After the policies are posted, the list is emptied so a later Confirm skips them, and
        // the sheet opens again in payment mode.
        bookingViewModel.onPolicySuccess.observe(this) {
            policies = arrayListOf()
            showSheet(SessionModalMode.SelectPaymentMethod)
        }
        // An empty booking message falls back to the labelRequestSent text.
        bookingViewModel.onSessionBookingSuccess.observe(this) { booking ->
            openMyBookings(booking.message.ifEmpty { getString(R.string.labelRequestSent) }, reloadExplore = false)
        }
        // Both loading view models drive the same bar through this setter, and the latest report
        // sets its visibility.
        val loading = { isLoading: Boolean -> binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE }
        bookingViewModel.isViewLoading().observe(this) { loading(it) }
        checkoutViewModel.isViewLoading().observe(this) { loading(it) }
        // errorType is used as an index into NetworkErrorType. ServerError goes to
        // MethodHelper.logoutDialog; anything else is toasted, using the no-internet text when
        // there is no message.
        bookingViewModel.onMessageError.observe(this) { error ->
            if (NetworkErrorType.values()[error.errorType] == NetworkErrorType.ServerError) MethodHelper.logoutDialog(this)
            else Toast.makeText(this, error.msg ?: getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
        }
        // Checkout errors are toasted only when they carry a non-empty description; others show
        // nothing.
        checkoutViewModel.onMessageError.observe(this) { error ->
            error.errorDescription?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        }
    }

    private fun showReview(skippedInstructor: Boolean) {
        // Nothing is drawn without a session type.
        val type = sessionType ?: return
        // Shows labelThreeOfFour when the instructor step was skipped, otherwise labelFourOfFour.
        binding.reviewBookingHeaderValue.text = getString(if (skippedInstructor) R.string.labelThreeOfFour else R.string.labelFourOfFour)
        binding.sessionTypeName.text = type.sessionName
        // The room appears only when it has a name, for example "Main (Room 2)"; otherwise only
        // the site name is shown.
        binding.locationName.text = if (type.roomName.isEmpty()) type.siteName else "${type.siteName} (${type.roomName})"
        binding.reviewBookingSelectedDateValue.text = convertDate(selectedDate, DateFormat.DateFormat2.value, DateFormat.DateFormat7.value)
        binding.reviewBookingSlotDurationValue.text = slotDuration
        // Any available shows a fixed label and hides both the photo and the initials circle.
        if (anyAvailableInstructor == "true") {
            binding.instructorName.text = getString(R.string.labelAnyAvailableInstructor)
            binding.instructorImage.visibility = View.GONE
            binding.circleLayout.visibility = View.GONE
        } else {
            binding.instructorName.text = instructor.instructorName
            // With a profile address, the initials circle is hidden and the photo loads with
            // no_img as placeholder. Without one, the photo view is hidden and initials from
            // getInstructorShortName fill the circle.
            if (instructor.instructorProfile.isNotEmpty()) {
                binding.circleLayout.visibility = View.GONE
                Glide.with(this).load(instructor.instructorProfile).placeholder(R.drawable.no_img).into(binding.instructorImage)
            } else {
                binding.instructorImage.visibility = View.GONE
                binding.instructorShortName.text = getInstructorShortName(instructor.instructorName)
            }
        }
    }

    /** Policies still to accept come first; then the ways to pay. */
    private fun checkout() {
        showSheet(if (policies.isNotEmpty()) SessionModalMode.Policies else SessionModalMode.SelectPaymentMethod)
    }

    private fun showSheet(mode: SessionModalMode) {
        // An any-available booking passes an empty InstructorInfo. The policies and credits go in
        // as they stand at this moment, so credits that have not arrived yet are not in the sheet.
        PrivateSessionBottomSheetsDialogFragment.newInstance(
            mode.ordinal, sessionType, if (anyAvailableInstructor == "true") InstructorInfo() else instructor,
            selectedDate, slotDuration, policies, validCredits
        ).show(supportFragmentManager, PrivateSessionBottomSheetsDialogFragment.TAG)
    }

    override fun submitPolicy(policyString: String) {
        // Success comes back through onPolicySuccess, which moves the sheet to payment.
        bookingViewModel.postSessionPolicies(policyString)
    }

    /**
     * Returns early without a session type. Books the request against the chosen package
     * subscription's credits, sending the slot's start time and the instructorID rule above.
     */
    override fun payWithPackageCredits(validCredit: ValidCredit) {
        val type = sessionType ?: return
        bookingViewModel.makePaymentUsingCredits(
            PaymentType.RequestBooking.value, type.templateID, PaymentModeType.ValidCredits.value, selectedDate, siteID,
            validCredit.packageSubscriptionID, null, "", "", sessionTime, instructorID, null
        )
    }

    override fun selectPaymentMethod(paymentMethod: String) {
        val type = sessionType ?: return
        // The choice arrives as label text and is matched against string resources; text matching
        // none of them does nothing.
        when (paymentMethod) {
            getString(R.string.labelPayCasualRate) -> {
                // The session name goes into preferences under sessionStatusName rather than into
                // an extra.
                PreferenceHelper.defaultPrefs(this)["sessionStatusName"] = type.sessionName
                val intent = Intent(this, PaymentActivity::class.java)
                // Here paymentType is the enum's ordinal, while the credit call sends
                // RequestBooking.value and the pay-later call sends the enum itself.
                intent.putExtra("paymentType", PaymentType.RequestBooking.ordinal)
                intent.putExtra("checkoutID", type.templateID)
                intent.putExtra("CheckoutPrice", type.casualRate)
                intent.putExtra("sessionDate", selectedDate)
                intent.putExtra("sessionTime", sessionTime)
                intent.putExtra("instructorID", instructorID)
                intent.putExtra("siteID", siteID)
                startActivity(intent)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
            getString(R.string.buyaPackageTitle) -> {
                val intent = Intent(this, BottomMenuTabsActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP returns to a running tab screen and closes this
                // booking flow above it. reload_screen carries the buy label.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("reload_screen", getString(R.string.buy))
                startActivity(intent)
            }
            // Books without paying, in JoinPayLater mode; a success is handled by the
            // onSessionBookingSuccess observer.
            getString(R.string.labelBookNowPayLater) -> bookingViewModel.makePayment(
                PaymentType.RequestBooking, type.templateID, PaymentModeType.JoinPayLater.value, selectedDate, false, 0,
                siteID = siteID, sessionTime = sessionTime, instructorID = instructorID
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up runs the same path as Back, including the reverse slide.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    companion object {
        const val TAG = "PrivateReviewBookingActivity"
    }
}
