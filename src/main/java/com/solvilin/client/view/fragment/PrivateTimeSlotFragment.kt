/*
 * Lets the user pick a date and a time slot for a private session, then opens
 * PrivateReviewBookingActivity with that choice. onCreateView reads the instructor and session
 * type from JSON arguments and wires PrivateInstructorTimesViewModel. It then requests slots for
 * the selected date, which starts as today. The slots observer sorts the returned times into
 * morning, afternoon and evening rows of buttons. The calendar from onViewCreated calls setUpCall
 * again whenever a new date is tapped. Picking a slot enables the next button, whose click packs
 * the arguments, the date and a computed "start - end" range into the intent.
 */
package com.solvilin.client.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.PrivateInstructorTimesInfo
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.databinding.FragmentPrivateTimeSlotBinding
import com.solvilin.client.databinding.SlotRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.daysOfWeekFromLocale
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.makeInVisible
import com.solvilin.client.extensions.makeVisible
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.setTextColorRes
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.view.activity.PrivateReviewBookingActivity
import com.solvilin.client.view.callbacks.IsProgressLoadingListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.PrivateInstructorTimesViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class PrivateTimeSlotFragment : Fragment() {

    /**
     * Set in onAttach from the host context and told when loading starts and stops, so the host
     * can show its own progress state.
     */
    private var isProgressLoadingListener: IsProgressLoadingListener? = null
    /**
     * Date whose slots are loaded and drawn as selected. initComponents sets it to today, and a
     * calendar tap replaces it before each new setUpCall.
     */
    var selectedDate: LocalDate? = null
    /**
     * Fixed when the fragment is created, so a fragment kept past midnight still treats the old
     * day as today.
     */
    var today: LocalDate = LocalDate.now()
    /**
     * Holds the day before the current date, so isAfter(pastTomorrowDate) accepts today and every
     * later day and rejects every past day.
     */
    private val pastTomorrowDate = LocalDate.now().minus(1, ChronoUnit.DAYS)
    val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM")
    /**
     * Two-digit day of month, so the 5th prints as "05" on a highlighted day, while plain days
     * show dayOfMonth unpadded as "5".
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd")
    private val dayFormatter = DateTimeFormatter.ofPattern("EEE")
    internal lateinit var rootViewPrivateTimeSlotBinding: FragmentPrivateTimeSlotBinding
    /**
     * lastDateText, lastDayText and lastRoundBgView point at the cells drawn as selected, so bind
     * can restyle them without rebinding their dates.
     */
    private var lastDateText: TextView? = null
    private var lastDayText: TextView? = null
    private var lastRoundBgView: View? = null
    /**
     * Both objects are filled from JSON arguments in onCreateView and serialised back into the
     * next activity's intent. setUpCall also reads templateID and instructorID from them.
     */
    private lateinit var privateInstructorsInfoAdapter: InstructorInfo
    private lateinit var privateSessionTypeInfoAdapter: PrivateSessionTypeInfo
    /**
     * Compared with the string "false" in setUpCall: only then is the chosen instructor's ID sent,
     * otherwise an empty instructor ID is used.
     */
    private var anyAvailableInstructor: String? = ""
    internal lateinit var viewModel: PrivateInstructorTimesViewModel
    /**
     * Read once from preferences. When true, slot buttons show times converted to TimeFormat5 and
     * getSlotDuration parses them back with that pattern. Otherwise the raw sessionTime is shown
     * and parsed with TimeFormat4.
     */
    private var is24HourFormat: Boolean? = false
    /**
     * Only the string "true" changes behaviour: it selects the two-of-four header and is forwarded
     * to the next activity.
     */
    private var skipActivity: String? = ""
    /**
     * The one slot button that is highlighted, shared by the morning, afternoon and evening rows
     * so that only one slot stays selected across all three. getSlotDuration reads its text as the
     * start time.
     */
    private var lastSelectedButtonSlots: Button? = null

    /*********************************** View Model Code ***********************************/
    // creating observer to render the api calling result
    private val renderPrivateInstructorTimesInfo = Observer<ArrayList<PrivateInstructorTimesInfo>> { privateInstructorTimesInfo ->
        if (privateInstructorTimesInfo != null) {
            // A non-null list hides the no-data and no-internet panels and shows the calendar and
            // slot areas before the buttons are rebuilt.
            LogEx.d(TAG, "PrivateInstructorTimes Info $privateInstructorTimesInfo")
            rootViewPrivateTimeSlotBinding.privateNoTimeSlotLayout.visibility = View.GONE
            rootViewPrivateTimeSlotBinding.noInternetLayout.visibility = View.GONE
            rootViewPrivateTimeSlotBinding.threeLayout.visibility = View.VISIBLE
            rootViewPrivateTimeSlotBinding.slotsLayout.visibility = View.VISIBLE
            setData(privateInstructorTimesInfo)
        }
    }


    // creating observer to view loading and hide the views according to result
    private val isViewLoadingObserver = Observer<Boolean> { isLoading ->
        LogEx.d(TAG, "isViewLoading $isLoading")
        // While loading, the window is made non-touchable so no date or slot can be tapped
        // mid-request. The else branch clears the flag again, so every true must be followed by a
        // false or the screen stays frozen.
        if (isLoading) {
            isProgressLoadingListener?.isProgressLoading(isVisible = true)
            rootViewPrivateTimeSlotBinding.progressBar.visibility = View.VISIBLE
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            isProgressLoadingListener?.isProgressLoading(isVisible = false)
            rootViewPrivateTimeSlotBinding.progressBar.visibility = View.GONE
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    // creating observer to check and show the messages according to error response
    private val onMessageErrorObserver =
        Observer<NetworkResponseErrorInfo> { networkResponseErrorInfo ->
            LogEx.d(TAG, "error $networkResponseErrorInfo")
            activity?.let {
                // errorType is an ordinal into NetworkResponseErrorType.values(). Each type gets
                // its own reaction: a panel, a toast with the description, or a logout dialog.
                // Other types are ignored, and nothing runs once the fragment is detached from its
                // activity.
                when (NetworkResponseErrorType.values()[networkResponseErrorInfo.errorType]) {
                    NetworkResponseErrorType.NoConnection -> showNoInternetView()
                    NetworkResponseErrorType.LogicalError -> Toast.makeText(
                        context,
                        networkResponseErrorInfo.errorDescription,
                        Toast.LENGTH_SHORT
                    ).show()
                    NetworkResponseErrorType.NoData -> showNoDataView()
                    NetworkResponseErrorType.LogOut -> MethodHelper.logoutDialog(it, networkResponseErrorInfo.errorDescription)
                    else -> Unit
                }
            }
        }
    // enable button observer
    private val isButtonEnableObserver = Observer<Boolean> { isEnable ->
        LogEx.d(TAG, "isButtonEnable $isEnable")
        // Applies whatever isButtonEnable emits to the next button, styling it as contained or
        // disabled. The slot click handlers call viewModel.buttonEnable(true).
        if (isEnable) setContainedButton(activity!!, rootViewPrivateTimeSlotBinding.btnNextButton)
        else setDisabledButton(activity!!, rootViewPrivateTimeSlotBinding.btnNextButton)
    }

    /******************************* Base methods *****************************************/

    // creating the instance of activity Interface
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement IsProgressLoadingListener, because the cast throws if
        // it does not.
        isProgressLoadingListener = context as IsProgressLoadingListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // init view when on create view call
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order here matters. Arguments are parsed before setUpCall reads them, initComponents
        // sets selectedDate, and setUpViewModel assigns the lateinit viewModel that setUpCall
        // uses.
        rootViewPrivateTimeSlotBinding =
            FragmentPrivateTimeSlotBinding.inflate(layoutInflater, container, false)
        val myActivity = activity as Activity
        // set data or get data from var & arguments
        arguments?.let {
            // Each argument is a JSON string and is turned back into its type with a Gson
            // TypeToken. The same keys are written again when the next activity is started.
            anyAvailableInstructor = it.getString("anyAvailableInstructor")
            val type = object : TypeToken<InstructorInfo>() {}.type
            privateInstructorsInfoAdapter =
                Gson().fromJson(it.getString("instructorInfoData"), type)
            val typePrivateSessionType = object : TypeToken<PrivateSessionTypeInfo>() {}.type
            privateSessionTypeInfoAdapter =
                Gson().fromJson(it.getString("privateSessionTypeInfo"), typePrivateSessionType)
            skipActivity = it.getString("skipInstructorActivity")
        }
        // Chooses 12- or 24-hour display before any slot button is built.
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
        is24HourFormat = prefs["is24hourFormat"]
        // The calls below run once per view creation and in this order. Observers are attached
        // before setUpCall, so the first loading and result events are seen.
        initComponents(rootViewPrivateTimeSlotBinding, myActivity)
        setUpClickEvents()
        setUpViewModel()
        setUpCall()
        return rootViewPrivateTimeSlotBinding.root
    }

    // Initialize all the components of view after start
    private fun initComponents(
        rootViewPrivateTimeSlotBinding: FragmentPrivateTimeSlotBinding,
        myActivity: Activity
    ) {
        // Starts every new view on today, which the calendar bind then draws as selected.
        selectedDate = today
        // The header shows step two of four when skipActivity is "true", and step three of four
        // otherwise.
        if (skipActivity == "true") {
            rootViewPrivateTimeSlotBinding.sessionHeaderValue.text =
                resources.getString(R.string.labelTwoOfFour)
        } else {
            rootViewPrivateTimeSlotBinding.sessionHeaderValue.text =
                resources.getString(R.string.labelThreeOfFour)
        }
        setDisabledButton(myActivity, rootViewPrivateTimeSlotBinding.btnNextButton)
        setSecondaryColorContainedButton(myActivity, rootViewPrivateTimeSlotBinding.btnTryAgain)
        // The screen width is only logged here. onViewCreated measures it again to size the
        // calendar cells.
        val metrics = DisplayMetrics()
        myActivity.windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        LogEx.d(TAG, "ScreenWidth $width")
    }

    // Set up all the click events
    private fun setUpClickEvents() {
        val activity = (activity!!)
        // The intent keys match those read in onCreateView, plus selectedDate and slotDuration.
        // skipInstructorActivity is only added when it is "true".
        rootViewPrivateTimeSlotBinding.btnNextButton.setOnSingleClickListener {
            val gson = Gson()
            val jsonPrivateSessionTypeInfo = gson.toJson(privateSessionTypeInfoAdapter)
            val intent = Intent(activity, PrivateReviewBookingActivity::class.java)
            val jsonInstructorInfoData = gson.toJson(privateInstructorsInfoAdapter)
            intent.putExtra("instructorInfoData", jsonInstructorInfoData)
            intent.putExtra("privateSessionTypeInfo", jsonPrivateSessionTypeInfo)
            intent.putExtra("anyAvailableInstructor", anyAvailableInstructor)
            // Formats selectedDate with DateFormat2, the same pattern setUpCall sends to the view
            // model.
            intent.putExtra("selectedDate", getSelectedDate())
            if (skipActivity == "true") {
                intent.putExtra("skipInstructorActivity", skipActivity)
            }
            // Reads the highlighted slot button's text, so this click depends on a slot having
            // been chosen first.
            intent.putExtra("slotDuration", getSlotDuration())
            startActivity(intent)
            activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
        // Hides both error panels and repeats the request for the current date. The loading and
        // result observers then decide what to show.
        rootViewPrivateTimeSlotBinding.btnTryAgain.setOnSingleClickListener {
            rootViewPrivateTimeSlotBinding.privateNoTimeSlotLayout.visibility = View.GONE
            rootViewPrivateTimeSlotBinding.noInternetLayout.visibility = View.GONE
            // The request depends on anyAvailableInstructor, the session template and
            // selectedDate, so a retry asks for exactly the same slots.
            setUpCall()
        }
    }

    // Setup the view model start
    private fun setUpViewModel() {
        // The view model is scoped to this fragment, so it survives configuration changes for as
        // long as the fragment does. Nothing is wired if the fragment has no activity.
        activity?.let { activity ->
            viewModel = ViewModelProvider(
                this,
                MyViewModelFactory(activity.application)
            )[PrivateInstructorTimesViewModel::class.java]
            // The observers are bound to the fragment view's lifecycle. They are removed once the
            // fragment's view is destroyed.
            viewModel.privateInstructorTimesLiveData
                .observe(viewLifecycleOwner, renderPrivateInstructorTimesInfo)
            // Loading, error and button-state streams share the view lifecycle with the slot
            // stream, so none of them fires into a destroyed binding.
            viewModel.isViewLoading.observe(viewLifecycleOwner, isViewLoadingObserver)
            viewModel.onMessageError.observe(viewLifecycleOwner, onMessageErrorObserver)
            viewModel.isButtonEnable.observe(viewLifecycleOwner, isButtonEnableObserver)
        }
    }

    // This is a function call to get data from view model
    internal fun setUpCall() {
        // The date is formatted with DateFormat2. The result is also what getSelectedDate passes
        // on, so the request and the booking use the same text.
        val formatter = DateTimeFormatter.ofPattern(DateFormat.DateFormat2.value)
        // "false" means a specific instructor was chosen, so that instructor's ID is sent.
        if (anyAvailableInstructor == "false") {
            viewModel.getPrivateInstructorTimesList(
                privateSessionTypeInfoAdapter.templateID,
                privateInstructorsInfoAdapter.instructorID, selectedDate?.format(formatter).toString()
            )
        } else {
            // Any other value, including null or "true", asks for slots from any instructor by
            // sending an empty instructor ID.
            viewModel.getPrivateInstructorTimesList(
                privateSessionTypeInfoAdapter.templateID,
                "",
                selectedDate?.format(formatter).toString()
            )
        }
    }

    // Initialize the data to views
    private fun setData(privateTimeSlotList: ArrayList<PrivateInstructorTimesInfo>) {
        rootViewPrivateTimeSlotBinding.threeLayout.visibility = View.VISIBLE
        rootViewPrivateTimeSlotBinding.slotsLayout.visibility = View.VISIBLE
        // The three bounds are parsed with the same pattern as the slot times, so comparisons only
        // look at time of day.
        val date1 = getTimeInDate("12:00 am")
        val date2 = getTimeInDate("12:00 pm")
        val date3 = getTimeInDate("5:00 pm")
        val morningSlotList = ArrayList<PrivateInstructorTimesInfo>()
        val afterNoonSlotList = ArrayList<PrivateInstructorTimesInfo>()
        val eveningSlotList = ArrayList<PrivateInstructorTimesInfo>()
        if (privateTimeSlotList.size > 0) {
            morningSlotList.clear()
            afterNoonSlotList.clear()
            eveningSlotList.clear()
            // Each slot goes to exactly one bucket. A time from the first bound up to, but not
            // including, the second is morning, and from the second up to the third is afternoon.
            // Anything else is evening. For example, "3:30 pm" is at or after 12:00 pm and before
            // 5:00 pm, so it lands in the afternoon list.
            for (slotTime in privateTimeSlotList) {
                val date = getTimeInDate(slotTime.sessionTime)
                if (date >= date1 && date < date2) {
                    morningSlotList.add(slotTime)
                } else if (date >= date2 && date < date3) {
                    afterNoonSlotList.add(slotTime)
                } else {
                    eveningSlotList.add(slotTime)
                }
            }
        }
        // The three rows are emptied before refilling, so loading another date replaces the
        // buttons rather than adding to them. An empty result still reaches the show functions,
        // which hide all three sections.
        rootViewPrivateTimeSlotBinding.morningSlotLayout.removeAllViews()
        rootViewPrivateTimeSlotBinding.afterNoonSlotLayout.removeAllViews()
        rootViewPrivateTimeSlotBinding.eveningSlotLayout.removeAllViews()
        // Each show function hides its title and row when its list is empty.
        showMorningSlot(morningSlotList)
        showAfterNoonSlot(afterNoonSlotList)
        showEveningSlot(eveningSlotList)
    }

    // function to show no internet connection view
    private fun showNoInternetView() {
        // Shows only the no-internet panel with its retry button, hiding the calendar and slot
        // areas.
        rootViewPrivateTimeSlotBinding.noInternetLayout.visibility = View.VISIBLE
        rootViewPrivateTimeSlotBinding.privateNoTimeSlotLayout.visibility = View.GONE
        rootViewPrivateTimeSlotBinding.threeLayout.visibility = View.GONE
        rootViewPrivateTimeSlotBinding.slotsLayout.visibility = View.GONE
    }

    // function to show no data view when no data
    private fun showNoDataView() {
        // Same as showNoInternetView but for an empty result, showing the no-time-slot panel
        // instead.
        rootViewPrivateTimeSlotBinding.privateNoTimeSlotLayout.visibility = View.VISIBLE
        rootViewPrivateTimeSlotBinding.noInternetLayout.visibility = View.GONE
        rootViewPrivateTimeSlotBinding.threeLayout.visibility = View.GONE
        rootViewPrivateTimeSlotBinding.slotsLayout.visibility = View.GONE
    }

    /**
     * Returns the text "null" if selectedDate is null, because toString runs on the nullable
     * result.
     */
    private fun getSelectedDate(): String {
        val formatter = DateTimeFormatter.ofPattern(DateFormat.DateFormat2.value)
        return selectedDate?.format(formatter).toString()
    }

    /**
     * Builds "start - end" for the chosen slot. The start is the highlighted button's text, and
     * the end is that time plus the session duration, formatted in the same pattern and
     * lowercased. The duration text is matched for "hr" and "min" to decide which branch works out
     * the minutes.
     */
    private fun getSlotDuration(): String {
        val slotTime: String
        if (privateSessionTypeInfoAdapter.duration.contains("hr") &&
            privateSessionTypeInfoAdapter.duration.contains("min")
        ) {
            var hrTime = ""
            var minTime = ""
            // When both units are present, the duration is split on spaces. With two tokens, the
            // first is hours and the second is minutes. For "1hr 30min" that gives "1hr" and
            // "30min", so 1 * 60 + 30 = 90 minutes are added.
            val durationArray = privateSessionTypeInfoAdapter.duration.split(" ")
            if (durationArray.isNotEmpty()) {
                if (durationArray.size == 1) {
                    hrTime = durationArray[0]
                } else if (durationArray.size == 2) {
                    hrTime = durationArray[0]
                    minTime = durationArray[1]
                }
            }
            val stf: SimpleDateFormat
            // The button text is parsed with the pattern it was shown in: TimeFormat5 in 24-hour
            // mode, TimeFormat4 otherwise.
            stf = if (is24HourFormat == true) {
                SimpleDateFormat(DateFormat.TimeFormat5.value, Locale.US)
            } else {
                SimpleDateFormat(DateFormat.TimeFormat4.value, Locale.US)
            }
            // If parsing gives null, the calendar keeps the current time, so the end is worked out
            // from now rather than from the slot.
            val myDate = stf.parse(lastSelectedButtonSlots?.text.toString())
            val c = Calendar.getInstance()
            if (myDate != null) {
                c.time = myDate
            }
            c.add(
                Calendar.MINUTE,
                hrTime.replace("hr", "").trim().toInt() * 60 + minTime.replace("min", "")
                    .trim().toInt()
            )
            // The end is lowercased with the default locale, while the start keeps the button's
            // case.
            slotTime =
                lastSelectedButtonSlots?.text.toString() + " - " + stf.format(c.time).lowercase(Locale.getDefault())

        } else if (privateSessionTypeInfoAdapter.duration.contains("hr")) {
            // Duration given in hours only. For "2hr", 2 * 60 = 120 minutes are added to the
            // start.
            val stf: SimpleDateFormat
            stf = if (is24HourFormat == true) {
                SimpleDateFormat(DateFormat.TimeFormat5.value, Locale.US)
            } else {
                SimpleDateFormat(DateFormat.TimeFormat4.value, Locale.US)
            }
            val myDate = stf.parse(lastSelectedButtonSlots?.text.toString())
            val c = Calendar.getInstance()
            if (myDate != null) {
                c.time = myDate
            }
            c.add(
                Calendar.MINUTE,
                privateSessionTypeInfoAdapter.duration.replace("hr", "").trim().toInt() * 60
            )
            slotTime = lastSelectedButtonSlots?.text.toString() + " - " + stf.format(c.time).lowercase(Locale.getDefault())

        } else {
            // Any other duration is read as minutes. For "45min", a start of 10:00 am gives an end
            // of 10:45 am.
            val stf: SimpleDateFormat
            stf = if (is24HourFormat == true) {
                SimpleDateFormat(DateFormat.TimeFormat5.value, Locale.US)
            } else {
                SimpleDateFormat(DateFormat.TimeFormat4.value, Locale.US)
            }
            val myDate = stf.parse(lastSelectedButtonSlots?.text.toString())
            val c = Calendar.getInstance()
            if (myDate != null) {
                c.time = myDate
            }
            c.add(
                Calendar.MINUTE,
                privateSessionTypeInfoAdapter.duration.replace("min", "").trim().toInt()
            )
            slotTime = lastSelectedButtonSlots?.text.toString() + " - " + stf.format(c.time).lowercase(Locale.getDefault())
        }
        return slotTime
    }

    /**
     * The afternoon and evening functions below repeat this logic for their own title and row.
     */
    private fun showMorningSlot(morningSlotList: ArrayList<PrivateInstructorTimesInfo>) {
        if (morningSlotList.isNotEmpty()) {
            rootViewPrivateTimeSlotBinding.morningSlotTitle.visibility = View.VISIBLE
            rootViewPrivateTimeSlotBinding.morningSlotLayout.visibility = View.VISIBLE
            // The row is emptied again here, so this function can also be called on its own.
            rootViewPrivateTimeSlotBinding.morningSlotLayout.removeAllViews()
            for (privateTimeSlotDetails in morningSlotList) {
                // Each slot gets its own inflated row. It starts outlined, and is only styled if
                // the activity is still attached.
                val binding = SlotRowBinding.inflate(layoutInflater)
                activity?.let { activity ->
                    binding.btnSlots.setRectangleOutlinedDrawable(
                        4,
                        activity.getColorCompat(R.color.borderColor),
                        activity.getColorCompat(R.color.bgColor1), 75F
                    )
                }
                // In 24-hour mode the sessionTime is converted from TimeFormat3 to TimeFormat5.
                // Otherwise it is shown as received.
                if (is24HourFormat == true) {
                    binding.btnSlots.text = convertTime(
                        privateTimeSlotDetails.sessionTime,
                        DateFormat.TimeFormat3.value,
                        DateFormat.TimeFormat5.value)
                } else {
                    binding.btnSlots.text = privateTimeSlotDetails.sessionTime
                }
                rootViewPrivateTimeSlotBinding.morningSlotLayout.addView(binding.root)
                // The button's tag holds its position within its own row, so the same index can
                // repeat across the three rows.
                val tag = rootViewPrivateTimeSlotBinding.morningSlotLayout.indexOfChild(binding.root)
                binding.btnSlots.tag = tag
                binding.btnSlots.setOnSingleClickListener {
                    // Un-highlights the earlier choice if it was a different button, even one in
                    // another row. Tapping the already selected button skips this and just
                    // re-applies the selected style.
                    if (lastSelectedButtonSlots != null && lastSelectedButtonSlots != binding.btnSlots) {
                        activity?.let { activity ->
                            lastSelectedButtonSlots?.setRectangleOutlinedDrawable(
                                4,
                                activity.getColorCompat(R.color.borderColor),
                                activity.getColorCompat(R.color.bgColor1), 75F
                            )
                            lastSelectedButtonSlots?.setTextColor(
                                activity.getColorCompat(R.color.grey64))
                        }

                    }
                    // Stored before restyling, so getSlotDuration always reads the most recent
                    // tap.
                    lastSelectedButtonSlots = binding.btnSlots
                    val activity = activity
                    if (activity != null) {
                        binding.btnSlots.setRectangleContainedDrawable(
                            Color.parseColor(ColorHelper.secondaryColor), 75F
                        )
                        binding.btnSlots.setTextColor(Color.WHITE)
                        // The slot is only highlighted and the next button enabled while the
                        // fragment has an activity.
                        viewModel.buttonEnable(true)
                    }
                }
            }
        } else {
            // An empty bucket hides both its title and its row.
            rootViewPrivateTimeSlotBinding.morningSlotTitle.visibility = View.GONE
            rootViewPrivateTimeSlotBinding.morningSlotLayout.visibility = View.GONE
        }
    }

    /**
     * Same as showMorningSlot, but for the afternoon title and row.
     */
    private fun showAfterNoonSlot(afterNoonSlotList: ArrayList<PrivateInstructorTimesInfo>) {
        if (afterNoonSlotList.isNotEmpty()) {
            rootViewPrivateTimeSlotBinding.afternoonSlotTitle.visibility = View.VISIBLE
            rootViewPrivateTimeSlotBinding.afterNoonSlotLayout.visibility = View.VISIBLE
            rootViewPrivateTimeSlotBinding.afterNoonSlotLayout.removeAllViews()
            for (privateTimeSlotDetails in afterNoonSlotList) {
                val binding = SlotRowBinding.inflate(layoutInflater)
                activity?.let { activity ->
                    binding.btnSlots.setRectangleOutlinedDrawable(
                        4,
                        activity.getColorCompat(R.color.borderColor),
                        activity.getColorCompat(R.color.bgColor1), 75F
                    )
                }
                if (is24HourFormat == true) {
                    binding.btnSlots.text = convertTime(
                        privateTimeSlotDetails.sessionTime,
                        DateFormat.TimeFormat3.value,
                        DateFormat.TimeFormat5.value
                    )
                } else {
                    binding.btnSlots.text = privateTimeSlotDetails.sessionTime
                }
                rootViewPrivateTimeSlotBinding.afterNoonSlotLayout.addView(binding.root)
                val tag =
                    rootViewPrivateTimeSlotBinding.afterNoonSlotLayout.indexOfChild(binding.root)
                binding.btnSlots.tag = tag
                binding.btnSlots.setOnSingleClickListener {
                    if (lastSelectedButtonSlots != null && lastSelectedButtonSlots != binding.btnSlots) {
                        activity?.let { activity ->
                            lastSelectedButtonSlots?.setRectangleOutlinedDrawable(
                                4,
                                activity.getColorCompat(R.color.borderColor),
                                activity.getColorCompat(R.color.bgColor1), 75F
                            )
                            lastSelectedButtonSlots?.setTextColor(
                                activity.getColorCompat(R.color.grey64))
                        }

                    }
                    lastSelectedButtonSlots = binding.btnSlots
                    val activity = activity
                    if (activity != null) {
                        binding.btnSlots.setRectangleContainedDrawable(
                            Color.parseColor(ColorHelper.secondaryColor), 75F
                        )
                        binding.btnSlots.setTextColor(Color.WHITE)
                        viewModel.buttonEnable(true)
                    }
                }
            }
        } else {
            rootViewPrivateTimeSlotBinding.afternoonSlotTitle.visibility = View.GONE
            rootViewPrivateTimeSlotBinding.afterNoonSlotLayout.visibility = View.GONE
        }
    }

    /**
     * Same as showMorningSlot, but for the evening title and row.
     */
    private fun showEveningSlot(eveningSlotList: ArrayList<PrivateInstructorTimesInfo>) {
        if (eveningSlotList.isNotEmpty()) {
            rootViewPrivateTimeSlotBinding.eveningSlotTitle.visibility = View.VISIBLE
            rootViewPrivateTimeSlotBinding.eveningSlotLayout.visibility = View.VISIBLE
            rootViewPrivateTimeSlotBinding.eveningSlotLayout.removeAllViews()
            for (privateTimeSlotDetails in eveningSlotList) {
                val binding = SlotRowBinding.inflate(layoutInflater)
                activity?.let { activity ->
                    binding.btnSlots.setRectangleOutlinedDrawable(
                        4,
                        activity.getColorCompat(R.color.borderColor),
                        activity.getColorCompat(R.color.bgColor1), 75F
                    )
                }
                if (is24HourFormat == true) {
                    binding.btnSlots.text = convertTime(
                        privateTimeSlotDetails.sessionTime,
                        DateFormat.TimeFormat3.value,
                        DateFormat.TimeFormat5.value
                    )
                } else {
                    binding.btnSlots.text = privateTimeSlotDetails.sessionTime
                }
                rootViewPrivateTimeSlotBinding.eveningSlotLayout.addView(binding.root)
                val tag = rootViewPrivateTimeSlotBinding.eveningSlotLayout.indexOfChild(binding.root)
                binding.btnSlots.tag = tag
                binding.btnSlots.setOnSingleClickListener {
                    if (lastSelectedButtonSlots != null && lastSelectedButtonSlots != binding.btnSlots) {
                        activity?.let { activity ->
                            lastSelectedButtonSlots?.setRectangleOutlinedDrawable(
                                4,
                                activity.getColorCompat(R.color.borderColor),
                                activity.getColorCompat(R.color.bgColor1), 75F
                            )
                            lastSelectedButtonSlots?.setTextColor(
                                activity.getColorCompat(R.color.grey64))
                        }
                    }
                    lastSelectedButtonSlots = binding.btnSlots
                    val activity = activity
                    if (activity != null) {
                        binding.btnSlots.setRectangleContainedDrawable(
                            Color.parseColor(ColorHelper.secondaryColor), 75F
                        )
                        binding.btnSlots.setTextColor(Color.WHITE)
                        viewModel.buttonEnable(true)
                    }
                }
            }
        } else {
            rootViewPrivateTimeSlotBinding.eveningSlotTitle.visibility = View.GONE
            rootViewPrivateTimeSlotBinding.eveningSlotLayout.visibility = View.GONE
        }
    }

    /**
     * The SimpleDateFormat uses Locale.US, so am/pm markers parse the same way on every device.
     * The result is only a time of day, which is why setData can compare values across slots.
     */
    private fun getTimeInDate(timeString: String): Date {
        val st = SimpleDateFormat(DateFormat.TimeFormat3.value, Locale.US)
        return st.parse(timeString)
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cell width is an eighth of the screen width and the height is 1.65 times that. A
        // 1080 px screen gives 135 px cells that are 222 px high, after truncating 222.75.
        val metrics = DisplayMetrics()
        val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)

        // Continuous scrolling with boundaries keeps the calendar within the range given to setup.
        rootViewPrivateTimeSlotBinding.exSevenCalendar.inDateStyle =
            InDateStyle.FIRST_MONTH
        rootViewPrivateTimeSlotBinding.exSevenCalendar.scrollMode = ScrollMode.CONTINUOUS
        rootViewPrivateTimeSlotBinding.exSevenCalendar.hasBoundaries = true
        rootViewPrivateTimeSlotBinding.exSevenCalendar.dayWidth = metrics.widthPixels / 8
        rootViewPrivateTimeSlotBinding.exSevenCalendar.dayHeight =
            (rootViewPrivateTimeSlotBinding.exSevenCalendar.dayWidth * 1.65).toInt()

        // Holds the views of a single calendar day and selects the day on click
        class DayViewContainer(view: View) : ViewContainer(view) {
            // Set by bind each time the container is reused, and read by the click listener. A
            // click before the first bind would fail on the lateinit.
            lateinit var day: CalendarDay
            val dayText = view.findViewById<TextView>(R.id.dayText)!!
            val dateText = view.findViewById<TextView>(R.id.dateText)!!
            val roundBgView = view.findViewById<View>(R.id.roundBgView)!!

            init {
                view.setOnClickListener {
                    // Only days of the shown month, from today onwards, are selectable, and
                    // tapping the current selection does nothing. A valid tap sets the date,
                    // redraws that one day and fetches its slots.
                    if (day.owner == DayOwner.THIS_MONTH && day.date.isAfter(pastTomorrowDate) &&
                        selectedDate != day.date
                    ) {
                        selectedDate = day.date
                        // Only the new date is rebound. The old selection's cell is cleared inside
                        // bind through the last* fields.
                        rootViewPrivateTimeSlotBinding.exSevenCalendar.notifyDateChanged(day.date)
                        setUpCall()
                    }
                }
            }
        }

        rootViewPrivateTimeSlotBinding.exSevenCalendar.dayBinder =
            object : DayBinder<DayViewContainer> {

                // The library creates containers and reuses them for different days, so bind must
                // reset every view it touches.
                override fun create(view: View) = DayViewContainer(view)
                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    container.day = day
                    val textView = container.dayText
                    val dateView = container.dateText
                    val roundBgView = container.roundBgView

                    // Texts are cleared and the background hidden before styling, so a reused
                    // container keeps nothing from the day it showed before.
                    textView.text = null
                    dateView.text = null
                    roundBgView.makeInVisible()

                    // Days of the shown month get a number and weekday name. Days of other months
                    // only show the weekday name.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        dateView.text =
                            day.date.dayOfMonth.toString()
                        textView.text = dayFormatter.format(day.date)
                        // From today onwards a day can show as selected. Earlier days are greyed
                        // out in both branches below.
                        if (day.date.isAfter(pastTomorrowDate)) {
                            when (day.date) {
                                // Selected date: the cell tracked in the last* fields is cleared
                                // if it is a different one, then this cell becomes the tracked
                                // one. It is drawn with a padded day number, the secondary colour
                                // and a round background.
                                selectedDate -> {
                                    // if there is another date selected , deselecting them
                                    if (lastDateText != null && lastDateText != dateView) {
                                        // These calls only restyle views, so a cell that was
                                        // rebound for another day in the meantime is restyled too.
                                        lastDayText?.setTextColorRes(R.color.grey80)
                                        lastDateText?.setTextColorRes(R.color.grey80)
                                        lastDateText?.background = null
                                        lastRoundBgView?.makeInVisible()
                                    }
                                    lastDateText = dateView
                                    lastDayText = textView
                                    lastRoundBgView = roundBgView
                                    dateView.text =
                                        dateFormatter.format(day.date)
                                    textView.text =
                                        dayFormatter.format(day.date)
                                    dateView.setTextColorRes(R.color.bgColor1)
                                    textView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                                    roundBgView.makeVisible()
                                    roundBgView.setBackgroundResource(
                                        R.drawable.example_4_single_selected_bg
                                    )
                                    ((roundBgView.background as GradientDrawable).mutate() as GradientDrawable).setColor(
                                        Color.parseColor(ColorHelper.secondaryColor)
                                    )
                                }
                                // Today gets the same selected styling and becomes the tracked
                                // cell, even when it is bound while another date is selected.
                                today -> {
                                    // if there is another date selected , deselecting them
                                    if (lastDateText != null && lastDateText != dateView) {
                                        lastDayText?.setTextColorRes(R.color.grey80)
                                        lastDateText?.setTextColorRes(R.color.grey80)
                                        lastDateText?.background = null
                                        lastRoundBgView?.makeInVisible()
                                    }
                                    lastDateText = dateView
                                    lastDayText = textView
                                    lastRoundBgView = roundBgView
                                    dateView.text =
                                        dateFormatter.format(day.date)
                                    textView.text =
                                        dayFormatter.format(day.date)
                                    dateView.setTextColorRes(R.color.bgColor1)
                                    textView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                                    roundBgView.makeVisible()
                                    roundBgView.setBackgroundResource(
                                        R.drawable.example_4_single_selected_bg
                                    )
                                    ((roundBgView.background as GradientDrawable).mutate() as GradientDrawable).setColor(
                                        Color.parseColor(ColorHelper.secondaryColor)
                                    )
                                }
                                else -> {
                                    // Other selectable days show their weekday and number in
                                    // grey80 with no background.
                                    textView.text =
                                        dayFormatter.format(day.date)
                                    textView.setTextColorRes(R.color.grey80)
                                    dateView.setTextColorRes(R.color.grey80)
                                    dateView.background = null
                                }
                            }
                        } else {
                            // Past days of the shown month are greyed out, today included,
                            // although today only reaches here if the clock has moved past the
                            // fixed value of today.
                            if (day.date == today) {
                                textView.text =
                                    dayFormatter.format(day.date)
                                dateView.setTextColorRes(R.color.grey40)
                                textView.setTextColorRes(R.color.grey40)
                            } else {
                                textView.text =
                                    dayFormatter.format(day.date)
                                dateView.setTextColorRes(R.color.grey40)
                                textView.setTextColorRes(R.color.grey40)
                            }


                        }
                    } else {
                        // Days belonging to the next or previous month show only their weekday
                        // name. Their number is left empty and its colour set to bgColor1.
                        textView.text =
                            dayFormatter.format(day.date)
                        dateView.setTextColorRes(R.color.bgColor1)
                        dateView.background = null
                    }
                }
            }

        // Covers the current month and the three after it, so four months in total, starting each
        // week on the locale's first weekday.
        val currentMonth = YearMonth.now()
        // Calendar shows the current month and the three following months
        rootViewPrivateTimeSlotBinding.exSevenCalendar.setup(
            currentMonth,
            currentMonth.plusMonths(3),
            daysOfWeekFromLocale().first()
        )
        // Opens on today's position. The title updates each time the visible month changes.
        rootViewPrivateTimeSlotBinding.exSevenCalendar.scrollToDate(LocalDate.now())
        // The title is the full month name followed by the year.
        rootViewPrivateTimeSlotBinding.exSevenCalendar.monthScrollListener = { month ->
            val title =
                "${monthTitleFormatter.format(month.yearMonth)} ${month.yearMonth.year}"
            rootViewPrivateTimeSlotBinding.exFourMonthYearText.text = title
        }

        //On Click event for previous month in calendar
        rootViewPrivateTimeSlotBinding.exFourPreviousMonthImage.setOnSingleClickListener {
            // Both arrows move one month from the first visible month, and do nothing if the
            // calendar reports no visible month.
            val firstVisibleMonth =
                rootViewPrivateTimeSlotBinding.exSevenCalendar.findFirstVisibleMonth()
            if (firstVisibleMonth != null)
                rootViewPrivateTimeSlotBinding.exSevenCalendar.smoothScrollToMonth(
                    firstVisibleMonth.yearMonth.previous
                )
        }

        //On Click event for Next month in calendar
        rootViewPrivateTimeSlotBinding.exFourNextMonthImage.setOnSingleClickListener {
            val firstVisibleMonth =
                rootViewPrivateTimeSlotBinding.exSevenCalendar.findFirstVisibleMonth()
            if (firstVisibleMonth != null)
                rootViewPrivateTimeSlotBinding.exSevenCalendar.smoothScrollToMonth(
                    firstVisibleMonth.yearMonth.next
                )
        }
    }

    /**
     * TAG labels every log line this fragment writes.
     */
    companion object {
        const val TAG = "PrivateTimeSlotFragment"

        private const val TITLE = "title"

        /**
         * Stores the title as a serializable argument under the "title" key. onCreateView reads
         * the other keys, such as instructorInfoData and privateSessionTypeInfo.
         */
        fun newInstance(title: String): PrivateTimeSlotFragment {
            val fragment = PrivateTimeSlotFragment()
            val args = Bundle()
            args.putSerializable(TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

}
