/*
 * Shows one session and lets the member act on it. Each load asks SessionDetailViewModel for the
 * detail; its result fills the page through showSession, which ends in showActions to choose the
 * status line, the main button's label and the secondary buttons. A tap on the main button goes
 * through onMainAction to a cancel, a waitlist confirmation, acceptInvite or book. These either
 * call BookingViewModel at once or hand over to SpotActivity or PaymentActivity. Credits are
 * fetched after a load only when the session costs credits, and booking reads just the first of
 * them. A cancel or a refund triggers a new load, which redraws the buttons.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.SessionCheckInData
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.database.CalEvent
import com.solvilin.client.databinding.ActivitySessionDetailBinding
import com.solvilin.client.databinding.FragmentBookABuddyBottomSheetDialogBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.requestPermissionsForCalendar
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.addSessionDetailEvents
import com.solvilin.client.helpers.checkEventInCalendar
import com.solvilin.client.helpers.removeAllEvents
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.adapters.BookBuddyListAdapter
import com.solvilin.client.view.adapters.ContinuousSessionAdapter
import com.solvilin.client.view.adapters.SessionBookStatus
import com.solvilin.client.view.adapters.SessionDetailInstructorAdapter
import com.solvilin.client.view.adapters.SessionStatus
import com.solvilin.client.view.callbacks.BookBuddyRecyclerClick
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.SessionDetailViewModel
import com.solvilin.client.viewmodel.packages.ValidCreditViewModel
import com.solvilin.client.viewmodel.payment.BookingViewModel

/**
 * One session ("sessionID", "sessionDate", "siteID"; "buddyID" when it is a buddy's booking): what
 * it is, when and where, who teaches it, what it costs, and the member's booking of it. The main
 * button books (with a package's credits, free, or by paying the casual rate; a session with a
 * room map picks a spot first), joins the waitlist of a full session, confirms an offered
 * waitlist place, accepts an invite, or cancels. A booked session can be checked in to, booked on
 * more dates, or booked for a linked buddy.
 */
class SessionDetailActivity : AppCompatActivity(), BookBuddyRecyclerClick {

    private lateinit var binding: ActivitySessionDetailBinding
    private lateinit var viewModel: SessionDetailViewModel
    private lateinit var bookingViewModel: BookingViewModel
    private lateinit var validCreditViewModel: ValidCreditViewModel
    private var sessionID = ""
    private var sessionDate = ""
    private var siteID = ""
    /**
     * All four IDs come from readIntent; an empty buddyID means the member's own booking, and that
     * alone shows the multi-booking and book-a-buddy controls.
     */
    private var buddyID = ""
    /**
     * Latest detail from the view model; it is null until the first load returns, so every click
     * handler checks it and does nothing before then.
     */
    private var session: SessionDetailInfo? = null
    /**
     * Replaced only when the credit list arrives and never cleared before a new load; only the
     * first entry's packageSubscriptionID is sent with a booking.
     */
    private var validCredits = ArrayList<ValidCredit>()
    /**
     * Kept so a successful booking can close the buddy sheet; each showBuddies call replaces it
     * with the newest sheet.
     */
    private var buddyDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        readIntent(intent)
        // The order matters: readIntent sets the IDs that load sends, and setupViewModels must
        // create the view models and observers before load uses them.
        setupViewModels()
        setUpClickEvents()
        load()
    }

    /** PaymentActivity comes back here (CLEAR_TOP) after paying; the booking is then shown anew. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent without a sessionID keeps the current session and date, but one with a
        // sessionID re-reads all four, so a missing buddyID then becomes empty.
        if (intent.getStringExtra("sessionID") != null) readIntent(intent)
        load()
    }

    private fun readIntent(intent: Intent) {
        // sessionID and sessionDate keep their old values when the extra is missing, unlike siteID
        // and buddyID below.
        intent.getStringExtra("sessionID")?.let { sessionID = it }
        intent.getStringExtra("sessionDate")?.let { sessionDate = it }
        // siteID falls back to the recently used site stored in preferences, then to an empty
        // string.
        siteID = intent.getStringExtra("siteID")
            ?: PreferenceHelper.defaultPrefs(this).getString(PrefConstants.RECENT_SITE_ID, null) ?: ""
        buddyID = intent.getStringExtra("buddyID") ?: ""
    }

    private fun load() {
        // The error layout is hidden before each request so a retry clears an earlier
        // no-connection page; showSession makes mainLayout visible again.
        binding.noInternetNoDataLayout.noInternetAndNoDataErrorLayout.visibility = View.GONE
        viewModel.getSessionDetail(sessionID, sessionDate, siteID, buddyID)
    }

    private fun setupViewModels() {
        val factory = MyViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory)[SessionDetailViewModel::class.java]
        bookingViewModel = ViewModelProvider(this, factory)[BookingViewModel::class.java]
        validCreditViewModel = ViewModelProvider(this, factory)[ValidCreditViewModel::class.java]

        viewModel.sessionDetailLiveData.observe(this) { detail ->
            session = detail
            showSession(detail)
            // Credits are asked for only when the session costs credits, and book only takes the
            // credits path when creditsRequired is above zero.
            if (detail.creditsRequired > 0) validCreditViewModel.getValidCredits(detail.sessionID)
        }
        validCreditViewModel.validCreditsLiveData.observe(this) { validCredits = it }
        // After a cancel, the server's message is shown (or a default), this session's calendar
        // events are removed, three reload flags are set and the detail is loaded again to redraw
        // the buttons.
        viewModel.cancelBookingLiveData.observe(this) { message ->
            Toast.makeText(this, message.ifEmpty { getString(R.string.labelBookingCancelled) }, Toast.LENGTH_SHORT).show()
            session?.let { removeAllEvents(CalEvent(it.sessionName, it.sessionDate, it.startTime, it.endTime, it.timezone)) }
            markReload()
            load()
        }
        viewModel.sessionBuddiesLiveData.observe(this) { showBuddies(it) }
        // On a successful booking the buddy sheet closes, and openMyBookings gets the server
        // message or "<session name> booking confirmed" when that message is empty.
        bookingViewModel.onSessionBookingSuccess.observe(this) { booking ->
            buddyDialog?.dismiss()
            openMyBookings(booking.message.ifEmpty { (session?.sessionName ?: "") + " booking confirmed" })
        }
        // A refund response shows message, falling back to msg when message is null, then reloads
        // the detail.
        bookingViewModel.onRefundResponseSuccess.observe(this) { full ->
            Toast.makeText(this, full.message ?: full.msg, Toast.LENGTH_SHORT).show()
            load()
        }

        // Both view models drive the same progress bar, so its visibility follows whichever one
        // reported last.
        val loading = { isLoading: Boolean -> binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE }
        viewModel.isViewLoading().observe(this) { loading(it) }
        bookingViewModel.isViewLoading().observe(this) { loading(it) }
        viewModel.onMessageError.observe(this) { error ->
            when (NetworkResponseErrorType.values()[error.errorType]) {
                // Missing connection or data replaces the page with the error layout and its Try
                // Again button; other errors only show a toast.
                NetworkResponseErrorType.NoConnection -> showNoData(R.string.noConnection, getString(R.string.noInternetLongText))
                NetworkResponseErrorType.NoData -> showNoData(R.string.recordNotFound, error.errorDescription ?: "")
                NetworkResponseErrorType.LogOut -> MethodHelper.logoutDialog(this, error.errorDescription)
                else -> Toast.makeText(this, error.errorDescription, Toast.LENGTH_SHORT).show()
            }
        }
        // Booking errors use a different enum, NetworkErrorType, where ServerError opens the
        // logout dialog.
        bookingViewModel.onMessageError.observe(this) { error ->
            when (NetworkErrorType.values()[error.errorType]) {
                NetworkErrorType.ServerError -> MethodHelper.logoutDialog(this)
                NetworkErrorType.NoInternetMessage, NetworkErrorType.NoInternetLayout ->
                    Toast.makeText(this, getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                else -> Toast.makeText(this, error.msg, Toast.LENGTH_SHORT).show()
            }
            // After a booking error, the buttons are redrawn from the last loaded detail without a
            // new request.
            session?.let { showActions(it) }
        }
    }

    private fun setUpClickEvents() {
        binding.btnBook.setOnSingleClickListener { session?.let { onMainAction(it) } }
        // MultipleBookingActivity receives the whole session as JSON under the same
        // "sessionDetailObject" key that SpotActivity uses.
        binding.btnBookMultiple.setOnSingleClickListener {
            session?.let {
                val intent = Intent(this, MultipleBookingActivity::class.java)
                intent.putExtra("sessionDetailObject", Gson().toJson(it))
                startActivity(intent)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
        binding.btnCheckIn.setOnSingleClickListener { session?.let { openCheckIn(it) } }
        // Editing the spot of a booked session always opens SpotActivity in EditSpot with the
        // PayWithCredits event, however the booking was paid.
        binding.tvSpotCountEdit.setOnSingleClickListener {
            session?.let { openSpots(it, SpotState.EditSpot, SpotEvent.PayWithCredits) }
        }
        // The buddy list is fetched anew on each tap; showBuddies builds the sheet when it
        // arrives.
        binding.tvBookBuddy.setOnSingleClickListener { session?.let { viewModel.getSessionBuddies(it.sessionID, it.sessionDate, siteID) } }
        binding.readMore.setOnSingleClickListener {
            // Int.MAX_VALUE counts as expanded; each tap switches between three lines and no
            // limit.
            val expanded = binding.descriptionDetail.maxLines == Int.MAX_VALUE
            binding.descriptionDetail.maxLines = if (expanded) 3 else Int.MAX_VALUE
        }
        binding.addToCalendarBtn.setOnSingleClickListener { session?.let { addToCalendar(it) } }
        binding.noInternetNoDataLayout.btnTryagain.setOnSingleClickListener { load() }
    }

    /**
     * Defaults to false, which gives 12-hour times.
     */
    private fun is24Hour() = PreferenceHelper.defaultPrefs(this).getBoolean("is24hourFormat", false)

    /**
     * Converts a TimeFormat1 time to TimeFormat5 in 24-hour mode or to TimeFormat2 otherwise.
     */
    private fun time(value: String): String =
        convertTime(value, DateFormat.TimeFormat1.value, if (is24Hour()) DateFormat.TimeFormat5.value else DateFormat.TimeFormat2.value)

    private fun showSession(detail: SessionDetailInfo) {
        binding.mainLayout.visibility = View.VISIBLE
        binding.tvSessionName.text = detail.sessionName
        // The digital date and times win when set; the site's own values are the fallback.
        binding.tvSessionDate.text = convertDate(detail.digitalSessionDate.ifEmpty { detail.sessionDate },
            DateFormat.DateFormat2.value, DateFormat.DateFormat7.value)
        val start = time(detail.digitalStartTime.ifEmpty { detail.startTime })
        val end = time(detail.digitalEndTime.ifEmpty { detail.endTime })
        // When the end time converts to an empty string, only the start is shown.
        binding.tvStartTime.text = if (end.isEmpty()) start else "$start - $end"
        binding.grooStartTime.text = binding.tvStartTime.text
        binding.tvClassStartTimeValue.text = start
        binding.timeZoneShortName.text = detail.digitalTimeZone
        binding.timeZoneShortNameLayout.visibility = if (detail.digitalTimeZone.isEmpty()) View.GONE else View.VISIBLE
        // For example, site "Central" with room "Studio 2" reads "Central (Studio 2)".
        binding.locationName.text = if (detail.roomName.isEmpty()) detail.siteName else "${detail.siteName} (${detail.roomName})"
        binding.locationAddress.text = detail.siteAddress
        // When the session has no image, the cover layout is hidden.
        if (detail.sessionImage.isNotEmpty()) Glide.with(this).load(detail.sessionImage).placeholder(R.drawable.no_img).into(binding.coverImage)
        else binding.coverImageLayout.visibility = View.GONE

        binding.tvInstructorName.text = detail.instructorData.joinToString(", ") { it.instructorName }
        binding.recycleInstructorView.layoutManager = LinearLayoutManager(this)
        binding.recycleInstructorView.adapter = SessionDetailInstructorAdapter(this, detail.instructorData)

        binding.descriptionDetail.text = detail.sessionDescription
        binding.descriptionLayout.visibility = if (detail.sessionDescription.isEmpty()) View.GONE else View.VISIBLE
        showOptional(binding.classLevelLayout, binding.classLevelValue, detail.sessionLevel)
        showOptional(binding.toBringLayout, binding.toBringValue, detail.toBring)
        showOptional(binding.itemSuppliedLayout, binding.itemSuppliedValue, detail.itemsSupplied)

        // Credits take precedence over a casual rate. For example, 2 credits with a rate of 15
        // shows the credit label and 2; 0 credits with 15 shows the price; both zero shows the
        // free label.
        binding.priceValue.text = when {
            detail.creditsRequired > 0 -> getString(R.string.labelPriceCredit) + " " + detail.creditsRequired
            detail.casualRate > 0 -> detail.casualRate.getPriceText()
            else -> getString(R.string.labelSessionPriceFree)
        }
        binding.spotCountValue.text = detail.remaining.toString()
        binding.remainingSpot.text = "${detail.remaining} ${getString(R.string.labelSpotsLeft)}"
        binding.resourceNumberCount.text = detail.spotName
        binding.resourceNumberLayout.visibility = if (detail.spotName.isEmpty()) View.GONE else View.VISIBLE

        // continuousSession is compared with true, so a null counts as false; an empty schedule
        // also hides the section.
        val continuous = detail.continuousSession == true && detail.continuousSchedule.scheduleDetail.isNotEmpty()
        binding.continuousSessionLayout.visibility = if (continuous) View.VISIBLE else View.GONE
        if (continuous) {
            // The end date may be the literal "Unending", which is shown as its string resource
            // instead of being parsed as a date.
            binding.dateRange.text = "${convertDate(detail.continuousSchedule.startDate, DateFormat.DateFormat2.value, DateFormat.DateFormat3.value)} - " +
                detail.continuousSchedule.endDate.let {
                    if (it == "Unending") getString(R.string.labelUnending) else convertDate(it, DateFormat.DateFormat2.value, DateFormat.DateFormat3.value)
                }
            // The container is emptied and a fresh list added on each load, so repeated loads do
            // not stack lists.
            binding.continuousSessionList.removeAllViews()
            val list = RecyclerView(this)
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = ContinuousSessionAdapter(detail.continuousSchedule.scheduleDetail)
            binding.continuousSessionList.addView(list)
        }
        showActions(detail)
    }

    private fun showOptional(layout: View, value: android.widget.TextView, text: String) {
        layout.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        value.text = text
    }

    /** The booking's state, and the buttons that fit it. */
    private fun showActions(detail: SessionDetailInfo) {
        // The session status is matched lowercased against SessionStatus values; the booking
        // status is matched exactly as given.
        val status = detail.sessionStatus.lowercase()
        val booked = detail.bookingStatus == SessionBookStatus.Booked.value
        binding.bookStatusMessage.text = when (detail.bookingStatus) {
            SessionBookStatus.Booked.value -> getString(R.string.bookStatusBooked)
            // A waitlisted booking shows its position, for example "<waitlist text> #3".
            SessionBookStatus.WaitList.value -> getString(R.string.bookStatusWaitlist) + " #" + detail.waitlistNumber
            SessionBookStatus.WaitListConfirmation.value -> getString(R.string.bookStatusWaitlistConfirm)
            SessionBookStatus.CheckedIn.value -> getString(R.string.bookStatusCheckedin)
            SessionBookStatus.Invite.value -> getString(R.string.bookStatusInvite)
            SessionBookStatus.AwaitingConfirmation.value -> getString(R.string.bookStatusAwaiting)
            SessionBookStatus.LateCancel.value -> getString(R.string.bookLateCancelled)
            else -> ""
        }
        binding.sessionStatusLayout.visibility = if (binding.bookStatusMessage.text.isEmpty()) View.GONE else View.VISIBLE
        // Check-in and add-to-calendar appear only for a Booked session; the calendar button is
        // disabled once the event is in the calendar.
        binding.btnCheckIn.visibility = if (booked) View.VISIBLE else View.GONE
        if (booked) setContainedButton(this, binding.btnCheckIn)
        binding.addToCalendarBtn.visibility = if (booked) View.VISIBLE else View.GONE
        if (booked) binding.addToCalendarBtn.isEnabled = !checkEventInCalendar(detail)
        binding.tvSpotCountEdit.visibility =
            if (booked && detail.resourceMap.spots.isNotEmpty()) View.VISIBLE else View.GONE
        // Bookable means no booking yet or a late-cancelled one; multi-booking needs that, an open
        // session, and the member's own view.
        val bookable = detail.bookingStatus.isEmpty() || detail.bookingStatus == SessionBookStatus.LateCancel.value
        binding.btnBookMultiple.visibility = if (bookable && status == SessionStatus.Open.value && buddyID.isEmpty()) View.VISIBLE else View.GONE
        if (binding.btnBookMultiple.visibility == View.VISIBLE) setSecondaryColorContainedButton(this, binding.btnBookMultiple)
        // Book-a-buddy depends only on the session being open or waitlisted, whatever the member's
        // own booking state.
        binding.bookBuddyLayout.visibility = if (buddyID.isEmpty() && (status == SessionStatus.Open.value || status == SessionStatus.Waitlist.value)) View.VISIBLE else View.GONE

        // The booking status decides the label first; only without a matched booking status does
        // the session status decide it. An empty label hides the button.
        val label = when (detail.bookingStatus) {
            SessionBookStatus.Booked.value -> getString(R.string.labelCancelBooking)
            SessionBookStatus.WaitList.value -> getString(R.string.labelLeaveWaitlist)
            SessionBookStatus.WaitListConfirmation.value, SessionBookStatus.Invite.value -> getString(R.string.btnConfirm)
            SessionBookStatus.CheckedIn.value, SessionBookStatus.AwaitingConfirmation.value, SessionBookStatus.InEligible.value -> ""
            else -> when (status) {
                // A late-cancelled booking on an open session offers Rejoin instead of Book.
                SessionStatus.Open.value -> getString(if (detail.bookingStatus.isEmpty()) R.string.btnBook else R.string.btnReJoin)
                SessionStatus.Waitlist.value -> getString(R.string.btnJoinWaitlist)
                SessionStatus.Full.value -> getString(R.string.bookStatusFull)
                SessionStatus.Closed.value -> getString(R.string.bookStatusClosed)
                SessionStatus.Cancelled.value -> getString(R.string.bookStatusCancelled)
                SessionStatus.Complete.value -> getString(R.string.bookStatusComplete)
                else -> ""
            }
        }
        binding.btnBook.text = label
        binding.btnBook.visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
        // Any current booking keeps the button active, to cancel, leave or confirm; otherwise only
        // an open or waitlisted session does. For example, no booking on a Full session shows
        // "Full" disabled.
        val enabled = !bookable || status == SessionStatus.Open.value || status == SessionStatus.Waitlist.value
        if (enabled) setContainedButton(this, binding.btnBook) else setDisabledButton(this, binding.btnBook)
        binding.btnBook.isEnabled = enabled
    }

    private fun onMainAction(detail: SessionDetailInfo) {
        when (detail.bookingStatus) {
            SessionBookStatus.Booked.value, SessionBookStatus.WaitList.value ->
                viewModel.cancelBooking(detail.bookingID.ifEmpty { detail.waitlistID }, siteID, buddyID)
            SessionBookStatus.WaitListConfirmation.value ->
                if (detail.resourceMap.spots.isNotEmpty()) openSpots(detail, SpotState.SelectWaitListSpot, SpotEvent.ConfirmWaitlistCredits)
                else bookingViewModel.confirmWaitlist(detail.waitlistID, packageSubscriptionIDs(), "", "", buddyID)
            SessionBookStatus.Invite.value -> acceptInvite(detail)
            else -> book(detail, buddyID)
        }
    }

    /**
     * Only the first usable package is used; the value is empty when no credits were loaded.
     */
    private fun packageSubscriptionIDs(): String = validCredits.firstOrNull()?.packageSubscriptionID ?: ""

    /**
     * Books the session for the member, or for [clientID] (a buddy): with a package's credits when
     * the session takes credits and a package has them, free when it costs nothing, else by paying
     * the casual rate (PaymentActivity), or now-and-pay-later when payment may wait. A full session
     * with a waitlist takes the same request, and the server puts the member on the waitlist.
     */
    private fun book(detail: SessionDetailInfo, clientID: String) {
        // The checks run in order. For example, 1 credit with no package and a rate of 15 pays the
        // casual rate; 1 credit, no package, rate 0 and paymentRequired false joins and pays
        // later; the same with paymentRequired true shows noPackagesAvailable and books nothing.
        val event = when {
            detail.creditsRequired > 0 && validCredits.isNotEmpty() -> SpotEvent.PayWithCredits
            detail.creditsRequired == 0 && detail.casualRate == 0.0 -> SpotEvent.FreeSession
            detail.casualRate > 0 -> SpotEvent.CasualRate
            !detail.paymentRequired -> SpotEvent.JoinPay
            else -> {
                Toast.makeText(this, getString(R.string.noPackagesAvailable), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Spot selection applies only to the member's own booking on an open session with a room
        // map; the chosen event goes along so SpotActivity completes it. Buddy bookings and
        // waitlist joins skip the spot.
        if (detail.resourceMap.spots.isNotEmpty() && clientID.isEmpty() && detail.sessionStatus.lowercase() == SessionStatus.Open.value) {
            return openSpots(detail, SpotState.SelectSpot, event)
        }
        when (event) {
            // An empty clientID books for the member; a buddy's ID books for that buddy.
            SpotEvent.PayWithCredits -> bookingViewModel.makePaymentUsingCredits(
                PaymentType.Sessions.value, detail.sessionID, PaymentModeType.ValidCredits.value, detail.sessionDate,
                siteID, packageSubscriptionIDs(), null, "", "", null, null, clientID
            )
            SpotEvent.FreeSession -> bookingViewModel.makePayment(
                PaymentType.Sessions, detail.sessionID, PaymentModeType.FreeSession.value, detail.sessionDate,
                false, 0, siteID = siteID, clientId = clientID
            )
            SpotEvent.JoinPay -> bookingViewModel.makePayment(
                PaymentType.Sessions, detail.sessionID, PaymentModeType.JoinPayLater.value, detail.sessionDate,
                false, 0, siteID = siteID, clientId = clientID
            )
            else -> openPayment(detail, PaymentType.Sessions, detail.sessionID, clientID)
        }
    }

    /**
     * An invite is paid against its bookingID with PaymentType.Invites and always for buddyID;
     * with a room map a spot is picked first.
     */
    private fun acceptInvite(detail: SessionDetailInfo) {
        when {
            detail.resourceMap.spots.isNotEmpty() -> openSpots(detail, SpotState.SelectSpot, when {
                detail.creditsRequired > 0 && validCredits.isNotEmpty() -> SpotEvent.AcceptInvitePayCredits
                detail.casualRate > 0 -> SpotEvent.AcceptInviteCasualRate
                else -> SpotEvent.AcceptInviteFreeSession
            })
            detail.creditsRequired > 0 && validCredits.isNotEmpty() -> bookingViewModel.makePaymentUsingCredits(
                PaymentType.Invites.value, detail.bookingID, PaymentModeType.ValidCredits.value, detail.sessionDate,
                siteID, packageSubscriptionIDs(), null, "", "", null, null, buddyID
            )
            detail.casualRate > 0 -> openPayment(detail, PaymentType.Invites, detail.bookingID)
            else -> bookingViewModel.makePayment(
                PaymentType.Invites, detail.bookingID, PaymentModeType.FreeSession.value, detail.sessionDate,
                false, 0, siteID = siteID, clientId = buddyID
            )
        }
    }

    /**
     * clientID defaults to the activity's buddyID; book passes its own so a buddy booking's
     * payment carries that buddy.
     */
    private fun openPayment(detail: SessionDetailInfo, type: PaymentType, checkoutID: String, clientID: String = buddyID) {
        PreferenceHelper.defaultPrefs(this)["sessionStatusName"] = detail.sessionName
        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("checkoutID", checkoutID)
        intent.putExtra("CheckoutPrice", detail.casualRate)
        // The payment type travels as its ordinal, so reordering PaymentType changes what the
        // receiver reads.
        intent.putExtra("paymentType", type.ordinal)
        intent.putExtra("sessionDate", detail.sessionDate)
        intent.putExtra("siteID", siteID)
        intent.putExtra("sessionLocationType", detail.sessionLocationType)
        if (clientID.isNotEmpty()) intent.putExtra("buddyID", clientID)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * State and event also travel as ordinals; the buddyID sent here is the activity's, which book
     * only reaches when booking for the member.
     */
    private fun openSpots(detail: SessionDetailInfo, state: SpotState, event: SpotEvent) {
        val intent = Intent(this, SpotActivity::class.java)
        intent.putExtra("sessionDetailObject", Gson().toJson(detail))
        intent.putExtra("packageSubscriptionIds", packageSubscriptionIDs())
        intent.putExtra("siteID", siteID)
        intent.putExtra("SessionSpotState", state.ordinal)
        intent.putExtra("spotEvent", event.ordinal)
        if (buddyID.isNotEmpty()) intent.putExtra("buddyID", buddyID)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    private fun openCheckIn(detail: SessionDetailInfo) {
        // Both the site start time and the digital start time go to check-in; the digital one
        // falls back to the site time.
        val start = time(detail.startTime)
        val digitalStart = time(detail.digitalStartTime.ifEmpty { detail.startTime })
        val intent = Intent(this, SlideCheckInActivity::class.java)
        intent.putExtra("sessionCheckInData", SessionCheckInData(
            detail.bookingID, detail.sessionName, detail.instructorData.joinToString(", ") { it.instructorName },
            detail.siteName, detail.roomName, start, digitalStart, detail.duration
        ))
        if (buddyID.isNotEmpty()) intent.putExtra("buddyID", buddyID)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /** Adds the booked session to the device calendar once its permissions are granted; the button then stays off. */
    private fun addToCalendar(detail: SessionDetailInfo) {
        // When permission is still missing, nothing is added here; onRequestPermissionsResult
        // calls back once it is granted.
        if (!requestPermissionsForCalendar(this)) return
        addSessionDetailEvents(detail)
        // Checked again after adding so the button turns off once the event exists.
        binding.addToCalendarBtn.isEnabled = !checkEventInCalendar(detail)
    }

    /** The calendar's read (1) and write (2) permissions are asked one after the other from addToCalendar. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is read; a denial leaves the calendar unchanged.
        if (requestCode in 1..2 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) session?.let { addToCalendar(it) }
    }

    /** The book-a-buddy sheet: each linked buddy with a Book button, or their booking's state. */
    private fun showBuddies(buddies: ArrayList<LinkedAccountsInfo>) {
        // A buddy list that arrives before any session is loaded is dropped.
        val detail = session ?: return
        val sheet = FragmentBookABuddyBottomSheetDialogBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(sheet.root)
        sheet.tvTitle.text = getString(R.string.labelBookABuddy)
        sheet.tvNoLinkedFriends.visibility = if (buddies.isEmpty()) View.VISIBLE else View.GONE
        sheet.ivNoLinkedUserImage.visibility = sheet.tvNoLinkedFriends.visibility
        sheet.rcBuddyRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets this activity as its click callback, the sheet, the credits view model
        // and the session.
        sheet.rcBuddyRecyclerView.adapter = BookBuddyListAdapter(buddies, this, this, dialog, validCreditViewModel, detail)
        sheet.tvCancel.setOnSingleClickListener { dialog.dismiss() }
        buddyDialog = dialog
        dialog.show()
    }

    override fun onClickLinkedAccountBook(linkedAccountsInfo: LinkedAccountsInfo, isBook: Boolean) {
        // A false isBook is ignored here; a buddy booking runs book with the buddy's ID, so it
        // never opens spot selection.
        session?.let { if (isBook) book(it, linkedAccountsInfo.buddyID) }
    }

    /**
     * Hides the session content and shows the error page with the given title and text.
     */
    private fun showNoData(title: Int, description: String) {
        binding.mainLayout.visibility = View.GONE
        binding.noInternetNoDataLayout.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        binding.noInternetNoDataLayout.noInternetTitle.text = getString(title)
        binding.noInternetNoDataLayout.noInternetDescription.text = description
        setSecondaryColorContainedButton(this, binding.noInternetNoDataLayout.btnTryagain)
        binding.noInternetNoDataLayout.btnTryagain.text = getString(R.string.btnTryAgain)
    }

    /**
     * Sets the My Bookings, Explore and Home reload flags to true in preferences after a cancel.
     */
    private fun markReload() {
        val prefs = PreferenceHelper.defaultPrefs(this)
        prefs[PrefConstants.RELOAD_MY_BOOKING] = true
        prefs[PrefConstants.RELOAD_EXPLORE] = true
        prefs[PrefConstants.RELOAD_HOME] = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through onBackPressed so it gets the same back animation.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    companion object {
        const val TAG = "SessionDetailActivity"
    }
}
