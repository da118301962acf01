/*
 * Shows the results screen for one challenge taken from the launching intent: a header with start
 * date, duration and days left, one read-only progress bar per selected goal plus one for
 * attendance, and a line chart of assessment values with one tab per assessment. onCreate reads
 * the challenge, then setupData fills two shared lists, dailyProgressArray and
 * performanceMetricChartDataArray, which drive the dynamic views, the tab adapter and the extras
 * sent to other screens. A tab click goes through onPerformanceMatrixTabRecyclerClick to
 * setupLineChart and then setData, which draws the chart. When the detail screen started through
 * challengeHistoryActivity asks for a reload, both lists and the progress views are cleared and
 * rebuilt, and isReload makes backPressed pass the reload request on to this screen's caller.
 */
package com.solvilin.client.challenges.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.ChDailyGoals
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.adapters.PerformanceMatrixTabsAdapter
import com.solvilin.client.databinding.ActivityChallengeHistoryBinding
import com.solvilin.client.databinding.DailyProgressDynamicLayoutBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getAvertaSemiBoldFont
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getDate
import com.solvilin.client.extensions.getDateInLocalFormatFromUTC
import com.solvilin.client.extensions.getDateStringInUTC
import com.solvilin.client.extensions.setCircleOutlinedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.callbacks.PerformanceMatrixTabListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.Date

/**
 * Implements OnChartValueSelectedListener for the line chart and PerformanceMatrixTabListener so
 * the tab adapter built in setupData can hand the selected assessment back to this activity.
 */
class ChallengeHistoryActivity : AppCompatActivity(), OnChartValueSelectedListener, PerformanceMatrixTabListener {


    private lateinit var binding: ActivityChallengeHistoryBinding

    /**
     * Null when the intent has no "myChallengeInfo" extra; then setupData and setupClickData never
     * run and only setupUI styles the screen.
     */
    private var challenge: MyChallengeInfo? = null
    /**
     * Set only by the result callback of challengeHistoryActivity, and read and reset in
     * backPressed, so the reload request is passed on at most once.
     */
    private var isReload = false
    /**
     * One single-entry map per row, key to count. Selected goals come first, keyed by goal id in
     * the order of challenge.goals, and the attendance row, keyed by its label text, is always
     * last. setupData only appends, so the list must be cleared before setupData runs again.
     */
    private var dailyProgressArray: ArrayList<HashMap<String, Int>> = ArrayList()
    /**
     * One Triple per assessment: its name, a pair of its unit and the "assessment days" label, and
     * a list of single-entry maps from day number (as a string) to value. The same list object is
     * given to the tab adapter and put into the PerformanceMetricGraph intent.
     */
    private var performanceMetricChartDataArray: ArrayList<Triple<String, Pair<String,String>, java.util.ArrayList<HashMap<String, Double>>>> = ArrayList()


    /**
     * setupIntent has to run before setupData and setupClickData, because those two read the
     * challenge it stores.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengeHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this,window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        setupIntent()

        challenge?.let { safeChallenge ->
            setupData(safeChallenge)
            setupClickData(safeChallenge)
        }

        setupUI()

    }

    private fun setupIntent() {
        // Only a present extra replaces the field, so a missing extra leaves challenge null rather
        // than throwing.
        intent.getSerializableExtra("myChallengeInfo")?.let {
            challenge = it as MyChallengeInfo
        }
        // Log the challenge for debugging
        Log.d("challenge", challenge.toString())
    }

    /**
     * Wires four headers. Two open DailyProgressDetailActivity and two open
     * PerformanceMatrixGraphActivity, and each sends the challenge plus a ContentType ordinal as
     * "screenType". Because the ordinal is sent, the receiving screens depend on the declaration
     * order of ContentType. Only the performance-metric header goes through
     * challengeHistoryActivity, so only that screen can trigger a reload here.
     */
    private fun setupClickData(challenge: MyChallengeInfo) {
        binding.dailyProgressHeaderLayout.setOnSingleClickListener {
            val intent = Intent(this, DailyProgressDetailActivity::class.java)
            intent.putExtra("myChallengeInfo", challenge)
            intent.putExtra("screenType", ContentType.DailyProgressText.ordinal)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        binding.performanceMatrixHeaderLayout.setOnSingleClickListener {
            val intent = Intent(this, DailyProgressDetailActivity::class.java)
            intent.putExtra("myChallengeInfo", challenge)
            intent.putExtra("screenType", ContentType.PerformanceMetricText.ordinal)
            // Launched through the result launcher rather than startActivity, so a
            // "reloadMyChallenges" result from this screen rebuilds the page.
            challengeHistoryActivity.launch(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        binding.dailyProgressShareLayout.setOnSingleClickListener {
            val intent = Intent(this, PerformanceMatrixGraphActivity::class.java)
            intent.putExtra("myChallengeInfo", challenge)
            intent.putExtra("screenType", ContentType.DailyProgressGraph.ordinal)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        binding.performanceMatrixShareLayout.setOnSingleClickListener {
            val intent = Intent(this, PerformanceMatrixGraphActivity::class.java)
            // Sends the list built by setupData as it stands at click time. After a reload it
            // holds the rebuilt data, because the same list object is cleared and refilled.
            intent.putExtra("ChartDataArray", performanceMetricChartDataArray)
            intent.putExtra("myChallengeInfo", challenge)
            intent.putExtra("screenType", ContentType.PerformanceMetricGraph.ordinal)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

    }


    /**
     * Runs on every build, after setupData, and outlines both share buttons by passing
     * setCircleOutlinedDrawable a width of 2, the border color and a color from the betterpickers
     * library.
     */
    private fun setupUI() {
        binding.ingredientGraphLayout.visibility = View.VISIBLE
        binding.dailyProgressShareLayout.setCircleOutlinedDrawable(2, this.getColorCompat(R.color.borderColor),this.getColorCompat(com.codetroopers.betterpickers.R.color.bpTransparent))
        binding.performanceMatrixShareLayout.setCircleOutlinedDrawable(2, this.getColorCompat(R.color.borderColor),this.getColorCompat(com.codetroopers.betterpickers.R.color.bpTransparent))
    }


    /**
     * Builds the whole page from the challenge. It works out the current day, fills the header,
     * builds per-assessment chart data and the tabs, counts for each goal the days it was met, and
     * then inflates one progress row per entry of dailyProgressArray.
     */
    @SuppressLint("SetTextI18n")
    private fun setupData(challenge: MyChallengeInfo) {
        binding.toolBarTitle.text = "${challenge.challenge_title} ${resources.getString(R.string.labelChallengesResults)}"
        // Today's date is formatted in UTC, converted to local time with the stored timezone (an
        // empty string when none is saved), and parsed back. The start date makes the same round
        // trip with DateFormat33, so both compare at the same precision.
        val tempDate = Date().getDateStringInUTC(DateFormat.DateFormat33.value)
        val DefaultPreference = PreferenceHelper.defaultPrefs(OFSApplication.context)
        val timezone = DefaultPreference.getString("timezone", null) ?: ""
        val theDate = tempDate.getDateInLocalFormatFromUTC(DateFormat.DateFormat33.value, timezone)
        val currentDate = theDate.getDate(DateFormat.DateFormat33.value)
        val tempStartDate = challenge.challenge_start_date
        val theStartDate = tempStartDate.getDateInLocalFormatFromUTC(DateFormat.DateFormat33.value, timezone)
        val startDate = theStartDate.getDate(DateFormat.DateFormat33.value)
        var currentDay = 1
        var daysLeft = ""
        // If anything in this block throws, currentDay stays 1 and daysLeft stays empty, and the
        // header still renders.
        try {
            if (currentDate >= startDate) {
                // Calculate the current day by adding one to the difference in days between currentDate and startDate
                val differenceInMillis = currentDate.time - startDate.time
                // Integer division truncates partial days. For example, a gap of 2.5 days in
                // milliseconds gives 2, so currentDay is 3.
                val differenceInDays = (differenceInMillis / (1000 * 60 * 60 * 24)).toInt()
                currentDay = differenceInDays + 1
                // Check if the challenge is still ongoing or completed
                if (differenceInDays < challenge.challenge_duration) {
                    // Calculate the days remaining
                    val daysLeftCount = challenge.challenge_duration - currentDay
                    // With duration 30 and a gap of 29 days, currentDay is 30 and daysLeftCount is
                    // 0, which shows the "ends today" text. A gap of 10 days gives currentDay 11
                    // and "ends in 19 days".
                    daysLeft = if (daysLeftCount == 0) {
                        this.resources.getString(R.string.labelEndsToday)
                    } else {
                        "${this.resources.getString(R.string.labelEndIn)} $daysLeftCount ${this.resources.getString(R.string.labelDays)}"
                    }
                } else {
                    // Challenge is completed
                    daysLeft = this.resources.getString(R.string.labelChallengeCompleted)
                }
            } else {
                // If the current date is before the start date, set the current day to the challenge duration and mark it as completed
                currentDay = challenge.challenge_duration
                daysLeft = this.resources.getString(R.string.labelChallengeCompleted)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        binding.assessmentHeaderTitle.text = challenge.challenge_title
        binding.assessmentDate.text =
            "${convertDate(theStartDate, DateFormat.DateFormat33.value, DateFormat.DateFormat4.value)}  •  " +
                    "${challenge.challenge_duration} ${this.resources.getString(R.string.labelChallengeDaysText)}  •  $daysLeft"

        if (currentDay > challenge.challenge_duration) {
            currentDay = challenge.challenge_duration
        }
        // Initialize dailyProgressArray with all goals set to progress 0
        for (goalItem in challenge.goals) {
            if (goalItem.isSelected) {
                val daysGoal = HashMap<String, Int>()
                daysGoal[goalItem.id] = 0 // Initialize the goal progress to 0
                dailyProgressArray.add(daysGoal)
            }
        }

        // Becomes true as soon as any assessment gets at least one day entry, and decides whether
        // the metric header, tabs and chart are shown.
        var addDay = false
        // For each assessment, walks every assessment day. A day with a daily record gets that
        // record's value, or 0.0 when the value is missing or empty. A day with no record gets 0.0
        // if it has already been reached, and is left out if it is still ahead.
        if (challenge.assessments.isNotEmpty() && challenge.assessment_days.isNotEmpty()) {
            for (item in challenge.assessments) {
                val daysAssessment: ArrayList<HashMap<String, Double>> = ArrayList()
                for (day in challenge.assessment_days) {
                    // Only the first record for a day is used, even if several share that day.
                    val assessmentData = challenge.dailyAssessment.filter { it.day == day }
                    val filteredAssessmentData = ArrayList(assessmentData)
                    val daysAssessmentArr = HashMap<String, Double>()
                    if (filteredAssessmentData.isNotEmpty()) {
                        val dailyAssessmentItem = filteredAssessmentData.first() ?: continue
                        val assessmentValues = dailyAssessmentItem.assessments
                            .filterKeys { it == item.id }
                        if (assessmentValues.isNotEmpty()) {
                            val value = assessmentValues.getValue(assessmentValues.keys.first())
                            if (value.isNotEmpty()) {
                                daysAssessmentArr[day.toString()] = value.toDouble()
                                daysAssessment.add(daysAssessmentArr)
                            } else {
                                daysAssessmentArr[day.toString()] = 0.0
                                daysAssessment.add(daysAssessmentArr)
                            }
                        } else {
                            daysAssessmentArr[day.toString()] = 0.0
                            daysAssessment.add(daysAssessmentArr)

                        }
                    } else {
                        // Example: with currentDay 5, a day-7 assessment with no record is
                        // skipped, while a day-3 one with no record is plotted as 0.0.
                        if (day > currentDay) {
                            // Days still to come are skipped
                            continue
                        } else {
                            daysAssessmentArr[day.toString()] = 0.0
                            daysAssessment.add(daysAssessmentArr)
                        }
                    }
                    addDay = true
                }
                // Added for every assessment, even one whose day list ended up empty, so the tabs
                // line up with challenge.assessments.
                performanceMetricChartDataArray.add(
                    Triple(
                        item.name, Pair(item.unit, resources.getString(R.string.labelAssessmentDays)), daysAssessment
                    )
                )
            }

            if (!addDay) {
                binding.performanceMatrixHeaderLayout.visibility = View.GONE
                binding.tabMainLayouts.visibility = View.GONE
                binding.mainGraphLayout.visibility = View.GONE
            } else {
                binding.performanceMatrixHeaderLayout.visibility = View.VISIBLE
                binding.tabMainLayouts.visibility = View.VISIBLE
                binding.mainGraphLayout.visibility = View.VISIBLE
                binding.tabsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding.tabsRecyclerView.itemAnimator = DefaultItemAnimator()
                // The activity is passed in and implements PerformanceMatrixTabListener, whose
                // onPerformanceMatrixTabRecyclerClick draws the chart for the chosen tab.
                val adapter = PerformanceMatrixTabsAdapter(this,this,performanceMetricChartDataArray)
                binding.tabsRecyclerView.adapter = adapter
            }
        }

        // Counts, for each goal and each day from 1 to currentDay, the daily records that mark it
        // true. For example, a goal marked true on days 1, 2 and 4 of 5 ends with 3.
        for (i in 1..currentDay) {
            val dailyGoalArr: ArrayList<ChDailyGoals> = ArrayList()

            val filteredDailyGoalArray = challenge.dailyGoals.filter { it.day == i }

            for (dailyGoalArray in filteredDailyGoalArray) {
                dailyGoalArr.add(dailyGoalArray)
            }

            for (dailyGoalArray in dailyGoalArr) {
                for (goalEntry in dailyGoalArray.goals) {
                    if (goalEntry.value) {
                        // Find the index of the goal in dailyProgressArray
                        val filteredDailyProgressArray = dailyProgressArray.filter { it.keys.first() == goalEntry.key }
                        // The entry is removed and a new map is inserted at the same index, so the
                        // goal keeps its position and the attendance row added later stays last.
                        val daysGoal: HashMap<String, Int> = filteredDailyProgressArray.first()
                        val daysGoalInt =
                            dailyProgressArray.indexOfFirst { it.keys.first() == goalEntry.key }
                        dailyProgressArray.removeAt(daysGoalInt)
                        val daysProgress = HashMap<String, Int>()
                        daysProgress[goalEntry.key] = (daysGoal[goalEntry.key] ?: 0) + 1
                        dailyProgressArray.add(daysGoalInt, daysProgress)
                    }
                }
            }
        }
        // Keyed by the label text rather than a goal id, so the display loop finds no matching
        // goal and takes the attendance branch.
        var attendanceGoal = HashMap<String, Int>()
        attendanceGoal[resources.getString(R.string.labelAttendanceGoal)] = challenge.attendence_achieved
        dailyProgressArray.add(attendanceGoal)

        Log.d("DailyProgress Arr", "DailyProgress Arr= $dailyProgressArray")


        // Loop through the dailyProgressArray to display progress
        for (progressGoal in dailyProgressArray) {
            // Filter to find the corresponding goal for the progressGoal
            val goalItem = challenge.goals.filter { it.id == progressGoal.keys.first() }


            // Create a new layout for each metric progress
            val dailyView = DailyProgressDynamicLayoutBinding.inflate(
                layoutInflater, binding.dailyProgressDetailView, false
            )

            // The seek bar only displays progress; input is disabled and the thumb is made
            // transparent. mutate keeps the alpha change from reaching other users of the same
            // drawable.
            dailyView.seekBar.isClickable = false
            dailyView.seekBar.isFocusable = false
            dailyView.seekBar.isEnabled = false
            dailyView.seekBar.thumb.mutate().alpha = 0; // Set to invisible


            // dailyProgressArray always holds at least the attendance row, so once setupData runs
            // this header is always shown.
            binding.dailyProgressHeaderLayout.visibility = View.VISIBLE

            // Check if the goal is the attendance-specific goal
            if (goalItem.isEmpty()) {
                // Check if the goal is the attendance-specific goal
                dailyView.progressTitle.text = resources.getString(R.string.labelAttendanceGoal)

                // Every entry holds exactly one key, so keys.first() is that entry's only key.
                val key = progressGoal.keys.first()
                // Update the TextView for progress
                val value = progressGoal.getValue(key)
                dailyView.getDuration.text = value.toString()
                dailyView.duration.text = " / ${challenge.attendence_goal}"


                // Below the attendance goal the bar is blue on the incomplete drawable, and
                // exactly at the goal it is green. Above the goal it is dark green on green: the
                // full drawable when the value is an exact multiple of the goal, the incomplete
                // one otherwise.
                if (value < challenge.attendence_goal) {
                    dailyView.seekBar.progressDrawable = resources.getDrawable(R.drawable.slider_daily_progress_goal_incomplete_drawable)
                    dailyView.seekBar.progressTintList =
                        ColorStateList.valueOf(getColor(R.color.blue))
                    dailyView.seekBar.progressBackgroundTintList =
                        ColorStateList.valueOf(getColor(R.color.blue)).withAlpha(75)
                } else if (value == challenge.attendence_goal) {
                    dailyView.seekBar.progressDrawable =
                        resources.getDrawable(R.drawable.slider_daily_progress_goal_drawable)
                    dailyView.seekBar.progressTintList =
                        ColorStateList.valueOf(getColor(R.color.green))
                    dailyView.seekBar.progressBackgroundTintList =
                        ColorStateList.valueOf(getColor(R.color.blue)).withAlpha(75)
                } else {
                    if (value.mod(challenge.attendence_goal) == 0) {
                        dailyView.seekBar.progressDrawable =
                            resources.getDrawable(R.drawable.slider_daily_progress_goal_drawable)
                        dailyView.seekBar.progressTintList =
                            ColorStateList.valueOf(getColor(R.color.ChallengeGreenDark))
                        dailyView.seekBar.progressBackgroundTintList =
                            ColorStateList.valueOf(getColor(R.color.green))
                    } else {
                        dailyView.seekBar.progressDrawable =
                            resources.getDrawable(R.drawable.slider_daily_progress_goal_incomplete_drawable)
                        dailyView.seekBar.progressTintList =
                            ColorStateList.valueOf(getColor(R.color.ChallengeGreenDark))
                        dailyView.seekBar.progressBackgroundTintList =
                            ColorStateList.valueOf(getColor(R.color.green))
                    }
                }

                // Past the goal, the bar shows only the part beyond the last whole multiple. With
                // goal 10, a value of 23 gives 3 and 30, a value of 7 gives 70, and a value of 20
                // keeps 20, giving 200.
                val progressInt =
                    if (value.mod(challenge.attendence_goal) == 0) value else value.mod(challenge.attendence_goal)
                val progressPercentage = (progressInt.toDouble() / challenge.attendence_goal) * 100
                dailyView.seekBar.progress = progressPercentage.toInt()
                binding.dailyProgressDetailView.addView(dailyView.dynamicMainLayout)

            } else {
                // Get the goal name for the progress display
                dailyView.progressTitle.text = goalItem.first().name

                val key = progressGoal.keys.first()
                // Update the TextView for progress
                val value = progressGoal.getValue(key)
                dailyView.getDuration.text = value.toString()
                // The total for a goal row is the challenge duration, since the value counts the
                // days on which the goal was met.
                dailyView.duration.text = " / ${challenge.challenge_duration}"
                // Uses the same color scheme as attendance, measured against the duration. Any
                // value above the duration is shown in dark green on the full drawable.
                if (value < challenge.challenge_duration) {
                    dailyView.seekBar.progressDrawable =
                        resources.getDrawable(R.drawable.slider_daily_progress_goal_incomplete_drawable)
                    dailyView.seekBar.progressTintList =
                        ColorStateList.valueOf(getColor(R.color.blue))
                    dailyView.seekBar.progressBackgroundTintList =
                        ColorStateList.valueOf(getColor(R.color.blue)).withAlpha(75)
                } else if (value == challenge.challenge_duration) {
                    dailyView.seekBar.progressDrawable =
                        resources.getDrawable(R.drawable.slider_daily_progress_goal_drawable)
                    dailyView.seekBar.progressTintList =
                        ColorStateList.valueOf(getColor(R.color.green))
                    dailyView.seekBar.progressBackgroundTintList =
                        ColorStateList.valueOf(getColor(R.color.blue)).withAlpha(75)
                } else {
                    dailyView.seekBar.progressDrawable =
                        resources.getDrawable(R.drawable.slider_daily_progress_goal_drawable)
                    dailyView.seekBar.progressTintList =
                        ColorStateList.valueOf(getColor(R.color.ChallengeGreenDark))
                    dailyView.seekBar.progressBackgroundTintList =
                        ColorStateList.valueOf(getColor(R.color.green))
                }
                // For example, 12 days met out of 30 gives 40.
                val progressPercentage = (value.toDouble() / challenge.challenge_duration) * 100
                dailyView.seekBar.progress = progressPercentage.toInt()
                binding.dailyProgressDetailView.addView(dailyView.dynamicMainLayout)

            }


        }
    }


    /**
     * Centers the chart on the chosen point in 500 ms, using the axis of the data set that holds
     * the highlight.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        Log.i("Entry selected", e.toString())
        binding.lineChart.centerViewToAnimated(
            e!!.x,
            e.y,
            binding.lineChart.data.getDataSetByIndex(h!!.dataSetIndex).axisDependency,
            500
        )
    }

    override fun onNothingSelected() {
        Log.i("Nothing selected", "Nothing selected.")
    }

    /**
     * The toolbar home button runs the same result-and-finish path as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // backPressed sets the result before anything finishes the activity, so it is delivered.
        backPressed()
        super.onBackPressed()
    }

    /**
     * Only after a reload does this return RESULT_OK with "reloadMyChallenges", so the caller
     * refreshes only when data changed. Otherwise no result is set before finish.
     */
    fun backPressed() {
        if (isReload) {
            val intent = Intent()
            intent.putExtra("reloadMyChallenges", true)
            setResult(RESULT_OK, intent)
            isReload = false
        }
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * created, before it starts, as the Activity Result API requires.
     */
    private val challengeHistoryActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A result without a data intent, such as a plain back from the detail screen, changes
            // nothing.
            if (data == null) return@registerForActivityResult

            val isRefresh = data.getBooleanExtra("reloadMyChallenges", false)
            if (isRefresh) {
                isReload = true
                // The lists and the progress container are emptied first, because setupData only
                // appends and would otherwise duplicate every row. If the result carries a
                // challenge, it replaces the current one before the rebuild.
                dailyProgressArray.clear()
                performanceMetricChartDataArray.clear()
                binding.dailyProgressDetailView.removeAllViews()
                data.getSerializableExtra("myChallengeInfo")?.let {
                    challenge = it as MyChallengeInfo
                }

                challenge?.let { safeChallenge ->
                    setupData(safeChallenge)
                    setupClickData(safeChallenge)
                }
                setupUI()
            }
        }

    /**
     * Acts only when the tab becomes selected. It turns the assessment's day-to-value maps into
     * two lists that must stay the same length apart from a leading placeholder.
     */
    override fun onPerformanceMatrixTabRecyclerClick(isSelected: Boolean, tripleInfo: Triple<String, Pair<String,String>, ArrayList<HashMap<String, Double>>>) {
        if (isSelected) {
            binding.graphTitle.text = tripleInfo.first

            val unit =  tripleInfo.second.first
            val dataArr: ArrayList<HashMap<String, Double>> = tripleInfo.third
            val daysAssessmentArr: ArrayList<Int> = ArrayList()
            val assessmentDaysArr: ArrayList<Int> = ArrayList()
            daysAssessmentArr.add(0)
            for (item in dataArr) {
                val value = item.getValue(item.keys.first())
                daysAssessmentArr.add(value.toInt())
                assessmentDaysArr.add(item.keys.first().toInt())
            }
            // Call the function to update the graph with new data
            setupLineChart(daysAssessmentArr,6,assessmentDaysArr,unit)
        }
    }

    // Function to reload the line chart data
    private fun setupLineChart(daysAssessment: ArrayList<Int>, numLines: Int, assessmentDaysArr: ArrayList<Int>, unit: String) {
        // The only caller always passes a list that starts with the placeholder 0, so it is never
        // empty there. The unit labels are shown only when the unit text is not empty.
        if (daysAssessment.isNotEmpty()) {
            if (unit.isNotEmpty()) {
                binding.tvAssessmentDay.visibility = View.VISIBLE
                binding.tvRounds.visibility = View.VISIBLE
                binding.tvRounds.text = unit
            }
        } else {
            binding.tvRounds.visibility = View.GONE
            binding.tvAssessmentDay.visibility = View.GONE
        }

        binding.lineChart.description.isEnabled = false
        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.axisLeft.setDrawGridLines(true)
        binding.lineChart.xAxis.setDrawGridLines(false)
        binding.lineChart.xAxis.setDrawAxisLine(false)
        binding.lineChart.axisLeft.setDrawAxisLine(true)
        binding.lineChart.xAxis.axisLineColor = ContextCompat.getColor(this, R.color.grey16)

        // Dragging, scaling and pinch zoom are off, so the chart stays a fixed overview.
        binding.lineChart.isDragEnabled = false
        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setPinchZoom(false)

        // Round the Y-axis maximum up to the next multiple of numLines
        val maxValue: Int = daysAssessment.max()
        // With numLines 6, a maximum of 14 gives 14 + (6 - 2) = 18, and a maximum of 4 gives 6.
        val value: Int =
            if (maxValue > numLines) (maxValue + (numLines - maxValue % numLines)) else numLines
        LogEx.d("Max Val First", "Max Val First $value")

        // Set up the X-axis
        val xAxis: XAxis = binding.lineChart.xAxis
        xAxis.gridLineWidth = 1F
        xAxis.gridColor = ContextCompat.getColor(this, R.color.grey16)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Forces one label per plotted position, the 0 position plus one per assessment day. Data
        // spans x from 0 to the day count, so each label falls on an integer index of
        // daysNumbersArr.
        xAxis.setLabelCount(assessmentDaysArr.size + 1, true)
        xAxis.setDrawLimitLinesBehindData(true)
        xAxis.textColor = ContextCompat.getColor(this, R.color.grey56)
        xAxis.typeface = getAvertaSemiBoldFont(this)
        xAxis.textSize = 10F
        xAxis.axisLineColor = ContextCompat.getColor(this, R.color.grey16)
        xAxis.axisMinimum = 0F

        // Build the X-axis day labels
        val daysNumbersArr = ArrayList<String>()
        daysNumbersArr.add("0") // Add the first value "0" before the loop
        for (num in assessmentDaysArr) {
            daysNumbersArr.add(num.toString()) // Add the rest of the assessmentDaysArr values
        }

        // Check if daysNumbersArr is not empty before applying the formatter
        if (daysNumbersArr.isNotEmpty()) {
            // Maps each x index to its real day number. With days [1, 3], index 2 is labeled "3",
            // so gaps between assessment days are not spread out on the axis.
            xAxis.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return daysNumbersArr[value.toInt()]
                }
            }
        }

        // Set up the Y-axis
        val leftAxis: YAxis = binding.lineChart.axisLeft
        leftAxis.gridLineWidth = 1F
        leftAxis.gridColor = ContextCompat.getColor(this, R.color.grey16)
        // Set the number of Y-axis labels to numLines
        leftAxis.setLabelCount(numLines, true)
        // The y axis runs from 0 to the rounded maximum with numLines labels spaced evenly between
        // those two ends.
        leftAxis.axisMaximum = value.toFloat()
        leftAxis.axisMinimum = 0F
        leftAxis.textColor = ContextCompat.getColor(this, R.color.grey56)
        leftAxis.textSize = 10F
        leftAxis.typeface = getAvertaSemiBoldFont(this)
        leftAxis.axisLineColor = ContextCompat.getColor(this, R.color.grey16)

        // Disable the right Y-axis
        binding.lineChart.axisRight.isEnabled = false

        // Hide the legend
        binding.lineChart.legend.isEnabled = false

        setData(daysAssessment)
    }

    // Function to set data to the line chart
    private fun setData(daysAssessment: ArrayList<Int>) {
        // Index 0, the placeholder, is not plotted, so the points sit at x = 1 to n, the positions
        // labeled by the formatter.
        val values = ArrayList<Entry>()
        for (i in 0 until daysAssessment.size) {
            if (i > 0) {
                val item = daysAssessment[i]
                values.add(Entry(i.toFloat(), item.toFloat()))
            }
        }

        val set1: LineDataSet
        // create a data set and give it a type
        set1 = LineDataSet(values, " ")
        set1.setDrawIcons(false)
        set1.setDrawValues(false)
        // The line uses the secondary color at alpha 150 of 255, while the points use it at full
        // opacity.
        set1.color = ColorUtils.setAlphaComponent(Color.parseColor(ColorHelper.secondaryColor), 150)
        set1.circleColor = Color.parseColor(ColorHelper.secondaryColor)
        set1.setDrawHighlightIndicators(false)
        set1.lineWidth = 2f
        set1.circleRadius = 4f
        set1.setDrawCircles(true)
        set1.setDrawCircleHole(false)
        set1.valueTextSize = 9f

        val dataSets = ArrayList<LineDataSet>()
        dataSets.add(set1) // add the data sets

        // Initialize the LineData and set it to the line chart
        val data = LineData(dataSets)
        // The renderer is replaced on every call, before the new data is assigned, and invalidate
        // at the end redraws the chart with it.
        binding.lineChart.renderer = LineChartRenderer(
            binding.lineChart,
            binding.lineChart.animator,
            binding.lineChart.viewPortHandler, 4
        )
        binding.lineChart.setYAxisRenderer()
        binding.lineChart.data = data

        // Refresh the line chart
        binding.lineChart.invalidate()
    }

}
