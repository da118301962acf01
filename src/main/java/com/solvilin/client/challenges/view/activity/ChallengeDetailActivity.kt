/*
 * Shows one challenge's details and enrolls the user by inserting a challenge record through
 * mongoClient. With a challengeInfo extra, the screen draws the details and inserts at once. From
 * a deeplink or for activation, it hides the content and fetches the challenge by challengeId
 * through BuyChallengeDetailViewModel; for fixed-start challenges, the details observer then
 * checks the enrollment window before inserting. A successful insert draws the details through
 * setupUI, while failures, expired challenges and network errors appear in the shared error layout
 * or an update dialog. challengeInfo is the state every path reads, and the stored timezone
 * decides how UTC dates become local ones.
 */
package com.solvilin.client.challenges.view.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.Actions
import com.solvilin.client.challenges.data.network.AppScreen
import com.solvilin.client.challenges.data.network.ChType
import com.solvilin.client.challenges.data.network.MongoClient
import com.solvilin.client.challenges.helpers.ChallengeUtils
import com.solvilin.client.challenges.viewmodel.BuyChallengeDetailViewModel
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.ActivityChallengeDetailBinding
import com.solvilin.client.databinding.BenefitsDetailDynamicLayoutBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.databinding.UpdatAppDialogFragmentBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getDate
import com.solvilin.client.extensions.getDateInLocalFormatFromUTC
import com.solvilin.client.extensions.getDateStringInUTC
import com.solvilin.client.extensions.getNextDateFromADate
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setContainedButtons
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import java.util.Date

class ChallengeDetailActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before anything else, so every method below may use it.
     */
    private lateinit var binding: ActivityChallengeDetailBinding
    /**
     * Binds the error layout's views, which live inside the root view, so the error screens can
     * overlay the content.
     */
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    /**
     * Only initialized in the deeplink or activation path through setupViewModel; the other path
     * never touches it.
     */
    private lateinit var viewModel: BuyChallengeDetailViewModel

    /**
     * Created on first use, which is the first insertChallenge call.
     */
    private val mongoClient: MongoClient by lazy {
        MongoClient()
    }

    /**
     * Filled from the intent extra or from the view model's details; null leaves setupUI,
     * insertChallenge and the logging calls as no-ops.
     */
    private var challengeInfo: BuyChallengesInfo? = null
    private var challengesFromDeeplink = false
    /**
     * Chooses where backPressed navigates: true opens MyChallengesActivity, false returns to the
     * home tab.
     */
    private var isMore: Boolean = false
    /**
     * Stays empty when the intent has no challengeId, and is passed unchanged to the details
     * request.
     */
    private var challengeId = ""
    private var isActivateChallenge = false


    /**
     * Refers to the same ChallengeUtils object that other methods call directly.
     */
    private val challengeUtils by lazy {
        ChallengeUtils
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChallengeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after setContentView so the error views are looked up in the inflated root.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)

        statusBarColor(this, window)
        binding.toolbar.title = ""
        // The empty title keeps the toolbar from showing a label while still acting as the action
        // bar, which is what delivers the home button to onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)

        // Must run before the branch below, because both flags and challengeInfo come from the
        // intent.
        setupIntent()

        // With the challenge already passed in, details are drawn immediately and the insert
        // starts right away; the drawing is repeated after a successful insert.
        if (!challengesFromDeeplink && !isActivateChallenge) {
            setupUI()
            insertChallenge()
        } else {
            // Content stays hidden until the fetched challenge is inserted and setupUI makes these
            // views visible again.
            binding.nestedScrollView.visibility = View.GONE
            binding.descriptionViewLine.visibility = View.GONE
            binding.btnLayout.visibility = View.GONE
            setupViewModel()
            setUpCall()
        }

        // Registered in both paths, so the enroll and try-again buttons respond whichever way the
        // screen was opened.
        setUpClickEvents()
    }

    private fun setupIntent() {
        // The extra is cast to BuyChallengesInfo without a check, so it must hold that type when
        // present.
        intent?.getSerializableExtra("challengeInfo")?.let {
            challengeInfo = it as BuyChallengesInfo
        }
        challengesFromDeeplink = intent.getBooleanExtra("challengesFromDeeplink", false)
        isMore = intent.getBooleanExtra("isMoreClicked", false)
        intent?.getStringExtra("challengeId")?.let {
            challengeId = it
        }
        isActivateChallenge = intent.getBooleanExtra("isActivateChallenge", false)
    }

    /**
     * Can run twice on the direct path, once from onCreate and again after a successful insert, so
     * every view it touches is set explicitly rather than appended to.
     */
    private fun setupUI() {
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.descriptionViewLine.visibility = View.VISIBLE
        binding.btnLayout.visibility = View.VISIBLE
        setContainedButton(this, binding.btnSelectAndContinue)
        binding.btnSelectAndContinue.text = resources.getString(R.string.btnEnrollInChallenge)
        challengeInfo?.let { challengeInfo ->
            binding.challengeName.text = challengeInfo.title

            var localDateTimeZone: String? = ""
            // A missing timezone preference becomes an empty string before it is passed to the
            // date converters.
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.getContext())
            localDateTimeZone = prefs.getString("timezone", null)
            if (localDateTimeZone == null) {
                localDateTimeZone = ""
            }

            // The current time is formatted in UTC and then converted with the same timezone and
            // format as the start date, so both Dates compared below are built the same way.
            val newDateTime = Date()
            val currentDateStr =
                newDateTime.getDateStringInUTC(DateFormat.DateFormat2.value)
            val currentDateTime =
                currentDateStr.getDateInLocalFormatFromUTC(
                    DateFormat.DateFormat2.value,
                    localDateTimeZone
                )
            val currentDate = currentDateTime.getDate(DateFormat.DateFormat2.value)

            val newStartDate =
                challengeInfo.startDate.getDateInLocalFormatFromUTC(
                    DateFormat.DateFormat2.value,
                    localDateTimeZone
                )
            val startDate: Date = newStartDate.getDate(DateFormat.DateFormat2.value)

            // Only fixed-start challenges show a countdown or elapsed-days label; any other start
            // type shows the duration alone and hides the start-time row.
            if (challengeInfo.startType == ChType.Fixed.value) {
                if (startDate > currentDate) {
                    val diff: Long = startDate.time - currentDate.time

                    // Integer division truncates to whole days; for example a start 47 hours away
                    // gives 1 and "Starts in  1 day", while 10 hours away gives 0 and the "Started
                    // today" text.
                    val daysRegDate = diff / (24 * 60 * 60 * 1000)
                    binding.startTimeLayout.visibility = View.VISIBLE
                    binding.challengeStartDay.visibility = View.VISIBLE
                    binding.challengeStartDay.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                    val startsInDays: String =
                        if (daysRegDate > 1)
                            "Starts in  $daysRegDate days"
                        else if (daysRegDate.toInt() == 1)
                            "Starts in  $daysRegDate day"
                        else "Started today"

                    binding.challengeStartDay.text = startsInDays

                    // Reads as the local start date in DateFormat4, a bullet, the duration as a
                    // whole number and the day-challenge label, for example a 30-day challenge
                    // shows its date followed by " • 30 ".
                    binding.startDate.text = convertDate(newStartDate, 
                        DateFormat.DateFormat2.value,
                        DateFormat.DateFormat4.value
                    ) + " \u2022 " + challengeInfo.duration.toInt() + " " + resources.getString(
                        R.string.labelDayChallenge
                    )
                } else {
                    binding.startDate.text = convertDate(newStartDate, 
                        DateFormat.DateFormat2.value,
                        DateFormat.DateFormat4.value
                    ) + " \u2022 " + challengeInfo.duration.toInt() + " " + resources.getString(
                        R.string.labelDayChallenge
                    )

                    // Round-trips the raw start date through DateFormat2, then repeats the local
                    // conversion and reads the current time again for the elapsed-days comparison.
                    val startDateValue =
                        convertDate(challengeInfo.startDate, 
                            DateFormat.DateFormat2.value,
                            DateFormat.DateFormat2.value
                        )
                    val newStartedDate =
                        startDateValue.getDateInLocalFormatFromUTC(
                            DateFormat.DateFormat2.value,
                            localDateTimeZone
                        )
                    val newStartDateAnyalyse =
                        newStartedDate.getDate(DateFormat.DateFormat2.value)

                    val currentDateStrD =
                        Date().getDateStringInUTC(DateFormat.DateFormat2.value)
                    val currentDateTimeD =
                        currentDateStrD.getDateInLocalFormatFromUTC(
                            DateFormat.DateFormat2.value,
                            localDateTimeZone
                        )
                    val currentDateD = currentDateTimeD.getDate(DateFormat.DateFormat2.value)

                    if (currentDateD > newStartDateAnyalyse) {
                        // 86400000 is the number of milliseconds in a day; for example 3.5 days
                        // elapsed truncates to 3 and shows "Started 3 days ago".
                        val difference = (currentDateD.time - newStartDateAnyalyse.time) / 86400000

                        binding.startTimeLayout.visibility = View.VISIBLE
                        binding.challengeStartDay.visibility = View.VISIBLE
                        binding.challengeStartDay.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                        val startsInDays: String =
                            if (difference > 1)
                                "Started $difference days ago"
                            else if (difference.toInt() == 1)
                                "Started $difference day ago"
                            else "Started today"

                        binding.challengeStartDay.text = startsInDays
                        binding.startDate.text =
                            convertDate(newStartDate, 
                                DateFormat.DateFormat2.value,
                                DateFormat.DateFormat4.value
                            ) + " \u2022 " + challengeInfo.duration.toInt() + " " + resources.getString(
                                R.string.labelDayChallenge
                            )
                        // Because the start has passed, an alert explains the user joins part way;
                        // the date in it is formatted with DateFormat34.
                        binding.challengeAlert.visibility = View.VISIBLE
                        binding.tvOnlyDaysLeft.text =
                            "This challenge began on ${convertDate(challengeInfo.startDate, DateFormat.DateFormat2.value,DateFormat.DateFormat34.value)}. You will join this challenge part way through."



                    } else {
                        // Reached when the start equals the current time. Only a zero difference
                        // sets a label here; otherwise challengeStartDay keeps its previous text.
                        val difference = (newStartDateAnyalyse.time - currentDateD.time) / 86400000

                        binding.startTimeLayout.visibility = View.VISIBLE
                        binding.challengeStartDay.visibility = View.VISIBLE
                        binding.challengeStartDay.setTextColor(Color.parseColor(ColorHelper.secondaryColor))

                        if (difference.toInt() == 0)
                            binding.challengeStartDay.text = "Started today"

                        binding.startDate.text =
                            convertDate(newStartDate, 
                                DateFormat.DateFormat2.value,
                                DateFormat.DateFormat4.value
                            ) + " \u2022 " + challengeInfo.duration.toInt() + " " + resources.getString(
                                R.string.labelDayChallenge
                            )
                    }
                }
            } else {
                // Clears the label so a value left by an earlier setupUI run does not remain.
                binding.challengeStartDay.text = ""
                binding.startDate.text = "${challengeInfo.duration.toInt()} ${
                    resources.getString(R.string.labelDayChallenge)
                }"
                binding.startTimeLayout.visibility = View.GONE
            }

            binding.description.visibility = View.VISIBLE
            binding.descriptionString.text = challengeInfo.description

            // Shows the smaller of maxGoals and the number of goals; for example maxGoals 5 with 3
            // goals reads "Set up to 3 goals", and maxGoals 2 with 3 goals reads "up to 2". A null
            // goals list leaves the layout untouched.
            challengeInfo.goals?.let { goals ->
                val maxGoals = challengeInfo.maxGoals.toInt()
                when {
                    maxGoals > goals.size -> {
                        binding.goalsLayout.visibility = View.VISIBLE
                        binding.goalsValue.text =
                            "Set up to ${goals.size} goals to achieve daily."
                    }
                    else -> {
                        binding.goalsLayout.visibility = View.VISIBLE
                        binding.goalsValue.text =
                            "Set up to ${challengeInfo.maxGoals.toInt()} goals to achieve daily."
                    }
                }
            }
            binding.attendanceGoalsLayout.visibility = View.VISIBLE
            binding.attendanceValue.text =
                "Attend to ${challengeInfo.attendanceGoal.toInt()} sessions during the challenge."

            // Old rows are removed first so a second setupUI call does not duplicate benefits; an
            // empty list clears the rows but leaves the title's visibility as it was.
            challengeInfo.benefits?.let {
                binding.benefitsDetailView.removeAllViews()
                if (it.isNotEmpty()) {
                    binding.benefitTitle.visibility = View.VISIBLE
                    it.forEach { values ->
                        val binding1 =
                            BenefitsDetailDynamicLayoutBinding.inflate(
                                layoutInflater,
                                binding.benefitsDetailView,
                                false
                            )
                        binding1.benefitValue.text = values
                        binding.benefitsDetailView.addView(binding1.dynamicMainLayout)
                    }
                }
            }
        }
    }

    private fun setupViewModel() {
        // The provider returns the same view model across configuration changes of this activity,
        // and the observers are tied to this activity's lifecycle.
        val factory = MyViewModelFactory(application)
        viewModel =
            ViewModelProvider(this, factory).get(BuyChallengeDetailViewModel::class.java)
        viewModel.onDataSourceLiveDataDetails.observe(this, onDataSourceLiveDataDetails)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * Stores the fetched challenge as the shared challengeInfo; fixed-start challenges first pass
     * checkChallengeDate, and others are inserted directly.
     */
    private val onDataSourceLiveDataDetails =
        Observer<BuyChallengesInfo> { challengeInfo ->
            if (challengeInfo != null) {
                this.challengeInfo = challengeInfo
                when (challengeInfo) {
                    challengeInfo -> {
                        if (challengeInfo.startType == ChType.Fixed.value) {
                            checkChallengeDate()
                        } else {
                            insertChallenge()
                        }
                    }
                }
            }
        }

    /**
     * Also called by the try-again button after a network error.
     */
    private fun setUpCall() {
        viewModel.getChallengesDetails(this, challengeId)
    }

    /**
     * Enforces the joining window for fixed-start challenges: it computes an end date and shows
     * the expired-challenge view instead of inserting once the current date is past it.
     */
    private fun checkChallengeDate() {
        val challenges = challengeInfo
        if (challenges != null) {

            var localDateTimeZone: String? = ""
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.getContext())
            localDateTimeZone = prefs.getString("timezone", null)
            if (localDateTimeZone == null) {
                localDateTimeZone = ""
            }

            var startDate = challenges.startDate
            val newStartedDate =
                startDate.getDateInLocalFormatFromUTC(
                    DateFormat.DateFormat2.value,
                    localDateTimeZone
                )
            startDate = newStartedDate

            // End of the whole challenge, counted from the local start date; an empty result skips
            // the check and the insert.
            val endDay = startDate.getNextDateFromADate(challenges.duration.toInt())

            if (endDay.isNotEmpty()) {
                val newDateTime = Date()
                val currentDateStr =
                    newDateTime.getDateStringInUTC(DateFormat.DateFormat2.value)
                val currentDateTime =
                    currentDateStr.getDateInLocalFormatFromUTC(
                        DateFormat.DateFormat2.value,
                        localDateTimeZone
                    )

                // Challenges longer than 5 days can only be joined within their first 5 days
                var endDate = endDay
                // For example, a 30-day challenge starting on the 1st can be joined through the
                // 6th, while a 4-day one keeps its full end date.
                if (challenges.duration > 5) {
                    endDate = startDate.getNextDateFromADate(5)
                }

                val newEndDate = endDate.getDate(DateFormat.DateFormat2.value)
                val currentDate = currentDateTime.getDate(DateFormat.DateFormat2.value)
                // An end date equal to today still allows joining; only a strictly earlier end
                // date blocks it.
                if (newEndDate < currentDate) {
                    val socialAlertShareTitle = resources.getString(R.string.labelOldChallengeText)
                    val socialAlertShareMsg = resources.getString(R.string.labelOldChallengeFinishedText)

                    showNoDataView(
                        getDrawable(R.drawable.ic_img_alert_challenge),
                        socialAlertShareTitle,
                        socialAlertShareMsg
                    )

                    // Records the refused auto-allocation with the old-challenge text as its
                    // detail.
                    challengeInfo?.title?.let { title ->
                        ChallengeUtils.logChallenge(
                                Actions.AutoAllocate.value,
                                AppScreen.ChallengeDetail.value,
                                title, resources.getString(R.string.labelOldChallengeText)
                            )
                    }
                } else {
                    insertChallenge()
                }
            }
        }
    }

    /**
     * Both listeners use the single-click helper.
     */
    private fun setUpClickEvents() {
        binding.btnSelectAndContinue.setOnSingleClickListener {
            // Set before navigating so the home screen reloads when it is shown again.
            PreferenceHelper.set(
                PreferenceHelper.defaultPrefs(OFSApplication.getContext()),
                "reloadHome",
                true
            )

            challengeInfo?.title?.let { title ->
                ChallengeUtils.logChallenge(
                        Actions.EnrollClick.value,
                        AppScreen.ChallengeDetail.value,
                        title, ""
                    )
            }
            val intent = Intent(this, MyChallengesActivity::class.java)
            intent.putExtra("screenType", "FromChallengeDetails")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        // Only showNoInternetView makes this button visible, and that view is reached only through
        // the view model's error observer; the request is then repeated.
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            setUpCall()
        }
    }

    /**
     * Builds a document from challengeInfo and inserts it; the callback decides whether to draw
     * the details or show an error.
     */
    private fun insertChallenge() {
        challengeInfo?.run {
            val document = challengeUtils.createChallenge(
                this
            ).toDictionary()

            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.getContext())

            // Read only to detect a missing configuration when the insert fails with an unlisted
            // error code.
            val apiKey = prefs.getString("challengesKey", null) ?: ""
            val appId = prefs.getString("challengesAppId", null) ?: ""


            mongoClient.insertRecord(document) { status, errorCode, insertedId ->

                if (status) {
                    // On success the details are drawn, which also makes the hidden content
                    // visible in the deeplink path, and the inserted id is logged.
                    setupUI()
                    challengeInfo?.title?.let { title ->
                        ChallengeUtils.logChallenge(
                                Actions.AutoAllocate.value,
                                AppScreen.ChallengeDetail.value,
                                title, insertedId
                            )
                    }
                } else {
                    var errorText = ""
                    when (errorCode) {
                        // Error code 12 shows the already-purchased view; errorText keeps the same
                        // text for the log below.
                        12 -> {
                            errorText =
                                resources.getString(R.string.labelAlreadyPurchasedText)

                            showNoDataView(
                                getDrawable(R.drawable.ic_img_calender),
                                resources.getString(R.string.labelAlreadyPurchasedText),
                                ""
                            )
                        }
                        404, 401 -> {
                            // The Triple's second value is passed as the force flag and its third
                            // as the message; the dialog only appears when its first value is
                            // true.
                            val triple = MethodHelper.versionCheck()
                            if (triple.first) {
                                showUpdateAlert(triple.second, triple.third)
                            }
                        }
                        else -> {
                            // The configuration message appears only when both stored values are
                            // empty; otherwise the failure is logged without any visible change.
                            if (apiKey.isEmpty() && appId.isEmpty()) {
                                errorText = resources.getString(R.string.labelConfigurationIssue)

                                showNoDataView(
                                    getDrawable(R.drawable.ic_img_alert_challenge),
                                    resources.getString(R.string.labelConfigurationIssue),
                                    ""
                                )
                            }
                        }
                    }

                    // Every failure is logged as the error text, a dash and the code; for example
                    // code 404 logs " - 404" because errorText stays empty for it.
                    challengeInfo?.title?.let { title ->
                        ChallengeUtils.logChallenge(
                                Actions.AutoAllocate.value,
                                AppScreen.ChallengeDetail.value,
                                title, "$errorText - $errorCode"
                            )
                    }
                }
            }
        }
    }

    /**
     * While loading, the window ignores all touches; the false branch must clear the flag or the
     * screen stays unresponsive.
     */
    private val isViewLoadingObserver =
        Observer<Boolean> { isLoading ->
            LogEx.d(TAG, "isViewLoading $isLoading")
            when (isLoading) {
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

    private val onMessageErrorObserver =
        Observer<NetworkContentErrorInfo> { throwable ->
            LogEx.d(TAG, "error $throwable")
            // errorType is used as an index into the enum's declaration order, so it must be
            // between zero and the number of values minus one.
            when (NetworkErrorType.values()[throwable.errorType]) {
                NetworkErrorType.NoInternetLayout -> {
                    showNoInternetView(throwable.msg)
                }

                NetworkErrorType.LogicError -> {
                    showNoDataView(getDrawable(R.drawable.ic_img_calender), throwable.msg, "")
                }
                NetworkErrorType.NoResponse -> {
                    showNoDataView(getDrawable(R.drawable.ic_img_calender), throwable.msg, "")
                }
                // This case ignores the message and always shows the no-data string.
                NetworkErrorType.NoDataLayout -> {
                    showNoDataView(getDrawable(R.drawable.ic_img_calender), resources.getString(
                        R.string.noDataFound), "")
                }
                NetworkErrorType.ServerError -> {
                    showNoDataView(getDrawable(R.drawable.ic_img_calender), throwable.msg, "")
                }
                else -> {}
            }
        }


    /**
     * Sets the logo to 100 by 100 pixels, stretched with FIT_XY, and hides the retry button and
     * purchase section, so these views cannot trigger a new request.
     */
    private fun showNoDataView(iconName: Drawable?, title: String?, subtitle: String?) {
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 100
        noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = 100
        noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
        noInternetNoDataLayoutBinding.noInternetLogo.setImageDrawable(iconName)
        noInternetNoDataLayoutBinding.noInternetTitle.text = title
        noInternetNoDataLayoutBinding.noInternetDescription.text = subtitle
        noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE


    }

    /**
     * Unlike the no-data view, this keeps the logo's size settings as they are and styles the
     * try-again button that lets the user retry.
     */
    private fun showNoInternetView(msg: String?) {

        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
        noInternetNoDataLayoutBinding.noInternetTitle.text = msg
        noInternetNoDataLayoutBinding.noInternetDescription.text =
            resources.getString(R.string.noInternetLongText)
        setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)
        noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)

        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE

    }

    /**
     * The dialog cannot be dismissed by tapping outside; its OK button closes the activity.
     */
    private fun showChallengeAlertMessage(message: String?) {
        val dialog = AlertDialog.Builder(this)
        dialog.setCancelable(false)
        dialog.setMessage(message)
        dialog.setPositiveButton(
            "OK"
        ) { dialog, _ ->
            finish()
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home arrow runs the same navigation as the back key before the default
            // handling.
            android.R.id.home -> {
                backPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onBackPressed() {
        // The default handling runs first, then backPressed logs and starts the next screen.
        super.onBackPressed()
        backPressed()
    }

    /**
     * Sets reloadHome like the enroll button, then navigates based on isMore.
     */
    fun backPressed() {
        challengeInfo?.title?.let {
            ChallengeUtils.logChallenge(
                    Actions.BackClick.value,
                    AppScreen.ChallengeDetail.value, it, ""
                )
        }
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.getContext())
        PreferenceHelper.set(prefs, "reloadHome", true)
        if (isMore) {
            val intent = Intent(this, MyChallengesActivity::class.java)
            intent.putExtra("screenType", "FromChallengeDetails")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        } else {
            val intent = Intent(this, BottomMenuTabsActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing home-tabs instance and removes
            // activities above it, delivering reload_screen with the home tab's name.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("reload_screen", resources.getString(R.string.tabHome))
            startActivity(intent)

        }

    }

    /**
     * Shows an update dialog that cannot be canceled; the continue option is made visible only
     * when androidForceUpdate is false, and otherwise keeps the layout's own visibility.
     */
    private fun showUpdateAlert(androidForceUpdate: Boolean, updateMessage: String?) {
        val dialogBinding = UpdatAppDialogFragmentBinding.inflate(
            LayoutInflater.from(this)
        )
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
            .setView(dialogBinding.root)
        setContainedButtons(
            this,
            false,
            dialogBinding.btnUpdate,
            Color.parseColor(ColorHelper.primaryColor)
        )

        dialogBinding.tvContinue.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        // Uses the secondary color at alpha 20 out of 255 as the faint circle behind the update
        // icon.
        val strokeColor = ColorUtils.setAlphaComponent(
            Color.parseColor(ColorHelper.secondaryColor),
            20
        )
        dialogBinding.circleLayout.setCircleContainedDrawable(
            strokeColor
        )

        dialogBinding.updateIcon.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))

        // Opens the app's Play Store page
        dialogBinding.btnUpdate.setOnSingleClickListener {
            val defaultAppIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.fitnessapp")
            )
            // NEW_TASK lets the store listing open in its own task.
            defaultAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(defaultAppIntent)
        }

        dialogBuilder.setCancelable(false)

        if (!androidForceUpdate) {
            dialogBinding.tvContinue.visibility = View.VISIBLE
        }
        dialogBinding.updateMessageTv.text = updateMessage

        val alertDialog = dialogBuilder.show()
        // Makes the dialog window transparent so only the inflated layout's own shape is drawn.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Registered after show() because it needs the created dialog to dismiss.
        dialogBinding.tvContinue.setOnSingleClickListener {
            alertDialog.dismiss()
        }
    }

    companion object {
        /**
         * Tag used by the LogEx calls in the observers.
         */
        const val TAG = "ChallengeDetailActivity"
    }

}
