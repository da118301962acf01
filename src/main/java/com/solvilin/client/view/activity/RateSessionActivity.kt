/*
 * Shows the details of one past visit together with the feedback questions for its site, and sends
 * the user's answers. onCreate reads the intent extras, subscribes to the FeedBackViewModel
 * streams, fills the visit header and then asks the ViewModel for questions by site ID. While the
 * user answers, the ViewModel pushes back the answer map, the comment text and whether sending is
 * allowed, and this activity holds them in its fields. The send button posts them, and a success
 * message opens a dialog whose OK button either opens the home tab or returns RESULT_OK to the
 * caller.
 */
package com.solvilin.client.view.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.GetFeedBackQuestionsResponse
import com.solvilin.client.data.response.ImageInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.VisitHistoryInfo
import com.solvilin.client.databinding.ActivityRateSessionBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.getAcronyms
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.adapters.FeedBackQuestionsAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.more.FeedBackViewModel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class RateSessionActivity : AppCompatActivity() {

    private var viewModel: FeedBackViewModel? = null
    private lateinit var binding: ActivityRateSessionBinding
    private var visitHistoryInfo: VisitHistoryInfo? = null
    private var feedBackQuestionsAdapter: FeedBackQuestionsAdapter? = null
    /**
     * Answers keyed by question fieldID; seeded with empty strings when questions arrive, then
     * replaced wholesale by whatever map the ViewModel emits on its post stream.
     */
    private var feedbackQuestionsHashMap = HashMap<String, String>()
    /**
     * Free-text comment held separately from the answer map; updated only from the ViewModel's
     * comments stream.
     */
    private var comments = ""
    /**
     * Compared against BrandDisplayType ordinals to pick the header layout; the real value comes
     * from the sessionDisplay integer resource in setupUI.
     */
    private var sessionDisplay: Int = BrandDisplayType.Normal.ordinal
    /**
     * "Home" changes both the 24-hour input time pattern and what the dialog's OK button does; any
     * other value, including empty, takes the non-Home path.
     */
    private var screenType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRateSessionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: setupUI and setUpCall read visitHistoryInfo and screenType, and setUpCall
        // calls through viewModel with a safe call, so the request is silently skipped if the
        // ViewModel is not set up first.
        setUpIntent()
        setupViewModel()
        setupUI()
        setUpCall()
    }

    private fun setUpIntent() {
        // If the extra is absent, visitHistoryInfo stays null, which leaves the header empty and
        // makes both the question request and the send button do nothing.
        intent.getSerializableExtra("selectVisitHistory")?.let {
            visitHistoryInfo = it as VisitHistoryInfo
        }
        intent.getStringExtra("screenType")?.let {
            screenType = it
        }
    }

    //region ViewModel
    private fun setupViewModel() {
        // Using the activity as owner means the same FeedBackViewModel instance is returned across
        // configuration changes, so its LiveData values are redelivered to the new observers.
        viewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(
            FeedBackViewModel::class.java
        )

        viewModel?.apply {

            // Each getter may return null; the safe call means that stream is then simply never
            // observed.
            getFeedBackQuestionsLiveData()?.observe(this@RateSessionActivity, renderFeedBackQuestionsData)

            getFeedBackQuestionsViewLoading()?.observe(this@RateSessionActivity, isViewLoadingObserver)

            getFeedBackQuestionsMessageError()?.observe(this@RateSessionActivity, onMessageErrorObserver)

            getFeedBackQuestionsValidateButton()?.observe(this@RateSessionActivity, isValidateButtonObserver)

            getFeedBackQuestionsPostLiveData()?.observe(this@RateSessionActivity, renderFeedBackQuestionsPostData)

            getCommentsPostLiveData()?.observe(this@RateSessionActivity, renderCommentsPostLiveData)

            getSuccessPostLiveData()?.observe(this@RateSessionActivity, renderSuccessPostLiveData)

        }
    }

    /**
     * For a non-empty list, every question except the one with fieldID "comments" gets a blank
     * entry in the map before the adapter is built, so all answer keys exist even if never
     * touched. For example, fields q1, comments and q2 give {q1="", q2=""}. The adapter receives
     * the same map and the ViewModel, and a redelivered list resets matching keys to "". An empty
     * list shows the no-data layout instead.
     */
    private val renderFeedBackQuestionsData: Observer<ArrayList<GetFeedBackQuestionsResponse>> =
        Observer {
            it?.let { feedBackQuestionsResponse ->
                if (feedBackQuestionsResponse.isNotEmpty()) {
                    binding.noDataFoundLayout.visibility = View.GONE
                    binding.rateSessionRecyclerView.visibility = View.VISIBLE

                    //region Set Feedback Question
                    for (i in feedBackQuestionsResponse.indices) {
                        if (feedBackQuestionsResponse[i].fieldID != "comments")
                            feedbackQuestionsHashMap[feedBackQuestionsResponse[i].fieldID] = ""
                    }

                    feedBackQuestionsAdapter = FeedBackQuestionsAdapter(
                        this,
                        feedBackQuestionsResponse,
                        feedbackQuestionsHashMap,
                        viewModel
                    )
                    // A new layout manager and adapter are attached on every delivery, replacing
                    // the previous ones.
                    val feedBackQuestionsLayoutManager = LinearLayoutManager(this)
                    binding.rateSessionRecyclerView.layoutManager = feedBackQuestionsLayoutManager
                    binding.rateSessionRecyclerView.itemAnimator = DefaultItemAnimator()
                    binding.rateSessionRecyclerView.adapter = feedBackQuestionsAdapter
                    //endregion

                } else {
                    binding.noDataFoundLayout.visibility = View.VISIBLE
                    binding.rateSessionRecyclerView.visibility = View.GONE
                }
            }
        }

    /**
     * Only toggles the progress bar; true shows it, false hides it.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        it.let {
            if (it) binding.progressBar.visibility = View.VISIBLE
            else binding.progressBar.visibility = View.GONE
        }
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")
        // errorType is used as an ordinal index into NetworkErrorType. Both no-internet cases show
        // the same toast, NoDataLayout swaps to the empty-state view, ServerError opens the logout
        // dialog, and any other value is ignored.
        when (NetworkErrorType.values()[it.errorType]) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoInternetLayout -> {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.LogicError -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(this, resources.getString(R.string.noDataFound), Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoDataLayout -> {
                binding.noDataFoundLayout.visibility = View.VISIBLE
                binding.rateSessionRecyclerView.visibility = View.GONE
            }
            NetworkErrorType.NoResponse -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.ServerError -> {
                MethodHelper.logoutDialog(this)
            }
            else -> {
            }
        }
    }

    /**
     * The ViewModel decides whether the answers are complete; this only switches the button's
     * styling between contained and disabled.
     */
    private val isValidateButtonObserver: Observer<Boolean> = Observer {
        LogEx.d(TAG, "isValidateButton $it")
        if (it) setContainedButton(this@RateSessionActivity, binding.btnSendFeedback)
        else setDisabledButton(this@RateSessionActivity, binding.btnSendFeedback)
    }

    /**
     * Replaces the field's reference, so the next send uses the map the ViewModel emitted last
     * rather than the one seeded in renderFeedBackQuestionsData.
     */
    private val renderFeedBackQuestionsPostData: Observer<HashMap<String, String>> = Observer {
        it?.let {
            feedbackQuestionsHashMap = it
        }
    }

    private val renderCommentsPostLiveData: Observer<String> = Observer {
        it?.let {
            comments = it
        }
    }

    /**
     * A non-null success message opens the confirmation dialog with that text.
     */
    private val renderSuccessPostLiveData: Observer<String> = Observer {
        it?.let { message ->
            showSessionFeedBackDialog(message)
        }
    }
    //endregion

    private fun setupUI() {

        statusBarColor(this@RateSessionActivity, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        // The button starts in the disabled style until the validate stream emits true.
        setDisabledButton(this@RateSessionActivity, binding.btnSendFeedback)

        // Missing preference defaults to false, so the 12-hour branch is taken, which shows the
        // raw time in lowercase.
        val is24HourFormat: Boolean = PreferenceHelper.defaultPrefs(this).getBoolean("is24hourFormat", false)

        sessionDisplay = resources.getInteger(R.integer.sessionDisplay)

        // Normal uses the old layout; every other value uses the groo layout, which adds price,
        // time zone and images.
        if (sessionDisplay == BrandDisplayType.Normal.ordinal) {
            binding.oldLayout.visibility = View.VISIBLE
            visitHistoryInfo?.let { history ->

                //region Date Time
                val currentDate = SimpleDateFormat(DateFormat.DateFormat20.value, Locale.US).format(Date())
                // "Today" is shown only when the raw date string exactly equals today's date
                // formatted with DateFormat20 in the device time zone; otherwise the date goes
                // through convertDate with the DateFormat4 and DateFormat20 patterns.
                if (history.date == currentDate) binding.date.text = resources.getString(R.string.labelToday)
                else {
                    binding.date.text = convertDate(history.date, 
                        DateFormat.DateFormat4.value,
                        DateFormat.DateFormat20.value
                    )
                }
                // In 24-hour mode the source pattern depends on the caller: TimeFormat2 for
                // "Home", TimeFormat3 otherwise, both rendered as TimeFormat5.
                if (is24HourFormat) {
                    if (screenType == "Home") binding.time.text =
                        convertTime(history.time, DateFormat.TimeFormat2.value, DateFormat.TimeFormat5.value)
                    else binding.time.text =
                        convertTime(history.time, DateFormat.TimeFormat3.value, DateFormat.TimeFormat5.value)

                } else binding.time.text = history.time.lowercase()
                //endregion

                binding.visitDescription.text = history.visitDescription
                binding.siteName.text = history.siteName

                // An empty status clears the text so no stale value stays visible; a non-empty one
                // is shown in blue as received.
                if (history.attendanceStatus.isNotEmpty()) {
                    binding.status.text = history.attendanceStatus
                    binding.status.setTextColor(getColorCompat(R.color.blue))
                } else {
                    binding.status.text = ""
                }
            }
        } else {
            binding.grooLayout.visibility = View.VISIBLE
            val currencySymbol = PreferenceHelper.defaultPrefs(OFSApplication.context)
                .getString("currencySymbol", null)

            visitHistoryInfo?.let { history ->

                //region Date Time
                val currentDate = SimpleDateFormat(DateFormat.DateFormat20.value, Locale.US).format(Date())
                if (history.date == currentDate) binding.grooDate.text = resources.getString(R.string.labelToday)
                else {
                    binding.grooDate.text = convertDate(history.date, 
                        DateFormat.DateFormat4.value,
                        DateFormat.DateFormat20.value
                    )
                }
                if (is24HourFormat) {
                    if (screenType == "Home") binding.grooTime.text =
                        convertTime(history.time, DateFormat.TimeFormat2.value, DateFormat.TimeFormat5.value)
                    else binding.grooTime.text =
                        convertTime(history.time, DateFormat.TimeFormat3.value, DateFormat.TimeFormat5.value)
                } else binding.grooTime.text = history.time.lowercase().trim()
                //endregion

                binding.grooVisitDescription.text = history.visitDescription

                // Price precedence: credits first, then the casual rate, then the free label. For
                // example, creditsRequired 3 shows the credit label followed by " 3", while 0
                // credits with casualRate 12.5 shows getPriceText of 12.5.
                if (history.creditsRequired > 0) {
                    binding.credit.text = resources.getString(R.string.labelPriceCredit) + " " + history.creditsRequired
                } else {
                    if (history.casualRate > 0.0) {
                        binding.credit.text = history.casualRate.getPriceText()
                    } else {
                        binding.credit.text = resources.getString(R.string.labelSessionPriceFree)
                    }
                }

                binding.grooSiteName.text = history.siteName

                if (history.attendanceStatus.isNotEmpty()) {
                    // The emptiness check above guards substring(0, 1); "ATTENDED" becomes
                    // "Attended", and a one-letter status like "a" becomes "A".
                    binding.grooStatus.text =
                        history.attendanceStatus.substring(0, 1).uppercase() + history.attendanceStatus.substring(1)
                            .lowercase()
                    binding.grooStatus.setTextColor(getColorCompat(R.color.blue))

                    // The font is loaded from assets on each call to setupUI.
                    binding.grooStatus.typeface = Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                } else binding.grooStatus.text = ""

                //region set time zone
                val timeZone: TimeZone = TimeZone.getTimeZone(history.timezone)
                // Java's TimeZone.getTimeZone falls back to GMT for an unknown ID, and
                // SimpleDateFormat.parse throws ParseException if history.date does not match
                // DateFormat4. Daylight time is checked for the visit's own date, not for today.
                if (timeZone.inDaylightTime(
                        SimpleDateFormat(
                            DateFormat.DateFormat4.value, Locale.US
                        ).parse(history.date)
                    )
                ) {
                    // The daylight branch takes the long daylight name in the default locale,
                    // while the standard branch takes the long standard name in English; either
                    // one is passed to getAcronyms.
                    val timeZoneAbrv: String = timeZone.getDisplayName(true, TimeZone.LONG)
                    val acronyms = timeZoneAbrv.getAcronyms()
                    binding.timeZoneShortName.text = acronyms
                } else {
                    val timeZoneAbrv = timeZone.getDisplayName(Locale.ENGLISH)
                    val acronyms = timeZoneAbrv.getAcronyms()
                    binding.timeZoneShortName.text = acronyms
                }

                binding.timeZoneShortName.setTextColor(
                    Color.parseColor(
                        ColorHelper.secondaryColor
                    )
                )

                //endregion

                // for Instructor and class image
                if (sessionDisplay == BrandDisplayType.Class.ordinal) {
                    // Class display shows only the session image, paired with an empty name.
                    val imageInfoArrayList = ArrayList<ImageInfo>()
                    imageInfoArrayList.add(ImageInfo(history.sessionImage, ""))
                    MethodHelper.setStackImageView(this, binding.stackImageLayout, imageInfoArrayList)
                } else {
                    //region Instructor and Instructors image
                    val instructorArrayList = ArrayList<ImageInfo>()
                    // One instructor gives one image, two or more show only the first two, and
                    // zero instructors skip setStackImageView entirely, leaving the stack layout
                    // untouched.
                    if (history.instructorData.size == 1) {
                        instructorArrayList.add(
                            ImageInfo(
                                history.instructorData[0].instructorProfile,
                                history.instructorData[0].instructorName
                            )
                        )
                        MethodHelper.setStackImageView(this, binding.stackImageLayout, instructorArrayList)
                    } else if (history.instructorData.size >= 2) {
                        instructorArrayList.add(
                            ImageInfo(
                                history.instructorData[0].instructorProfile,
                                history.instructorData[0].instructorName
                            )
                        )
                        instructorArrayList.add(
                            ImageInfo(
                                history.instructorData[1].instructorProfile,
                                history.instructorData[1].instructorName
                            )
                        )
                        MethodHelper.setStackImageView(this, binding.stackImageLayout, instructorArrayList)
                    }
                    //endregion
                }

            }
        }

        // Posts the current map and comment for this visit; nothing is sent when visitHistoryInfo
        // is null.
        binding.btnSendFeedback.setOnSingleClickListener {
            visitHistoryInfo?.let { history ->
                viewModel?.postFeedBackQuestions(history, feedbackQuestionsHashMap, comments)
            }
        }
    }

    /**
     * Results come back asynchronously through renderFeedBackQuestionsData and the loading and
     * error observers registered earlier.
     */
    private fun setUpCall() {
        visitHistoryInfo?.let { history ->
            viewModel?.getFeedBackQuestions(history.siteID)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen with the back animation before the default
        // handling runs.
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()

    }

    /**
     * Public so other code can close this screen with the same reverse transition used by the up
     * arrow.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }


    private fun showSessionFeedBackDialog(message: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back presses and outside taps do not close it; only the OK button
        // does.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.layout_session_fdbk_dialog)
        val window = dialog.window
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val messageText = dialog.findViewById<View>(R.id.messageText) as TextView
        val ok = dialog.findViewById<View>(R.id.ok) as TextView
        messageText.text = message
        ok.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes first means only the width and height change, and both
        // are set to wrap the content.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
        dialog.show()
        ok.setOnSingleClickListener {
            // From "Home", this opens BottomMenuTabsActivity with reload_screen set to the home
            // tab's label. From anywhere else, it returns RESULT_OK with isFeedBackSubmitted=true
            // and finishes with the back animation. The dialog is dismissed after either branch.
            if (screenType == "Home") {
                val intent = Intent(applicationContext, BottomMenuTabsActivity::class.java)
                intent.putExtra("reload_screen", resources.getString(R.string.tabHome))
                startActivity(intent)
            } else {
                val intent = Intent()
                intent.putExtra("isFeedBackSubmitted", true)
                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * Tag used for LogEx debug output from the observers.
         */
        const val TAG: String = "RateSessionActivity"
    }
}
