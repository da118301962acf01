/*
 * Shows the user's completed-content statistics and training history. onCreate sets up click
 * handlers and the view model, requests completed content, and then fills the profile header from
 * default preferences. Each list emission drives the counters and the list. setClientHistory turns
 * the entries' timestamps into the current-month count, the previous-month count and a streak of
 * consecutive active weeks. The list starts with 10 items and grows by 10 each time the scroll
 * view reaches its bottom. Coming back from the profile screen with result code 1 refreshes the
 * header, and leaving this screen returns the stored profile image with code 1.
 */
package com.solvilin.client.view.activity.block

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.icu.util.Calendar
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.ContentCompletedInfo
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.databinding.ActivityBlockStatsBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.currentDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getDate
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.ViewProfileActivity
import com.solvilin.client.view.activity.cms.ContentStatus
import com.solvilin.client.view.adapters.block.BlockTrainingHistoryAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.block.BlockModuleViewModel
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalField
import org.threeten.bp.temporal.WeekFields

class BlockTrainingHistoryActivity : AppCompatActivity() {

    /**
     * Number of entries meant to be in the displayed list. It starts at 10 to match the first page
     * built by the content observer, and loadMore raises it in steps of 10, capped at the master
     * list size.
     */
    private var visibleArticle: Int = 10
    private lateinit var binding: ActivityBlockStatsBinding
    private lateinit var blockModuleViewModel: BlockModuleViewModel
    private lateinit var blockStatsAdapter: BlockTrainingHistoryAdapter

    /**
     * Full completed list from the latest emission. blockArticleInfoList holds the displayed
     * prefix, which is the list given to the adapter in populateData; loadMore adds to it and then
     * calls notifyDataSetChanged.
     */
    private var masterBlockArticleInfoList: ArrayList<ContentCompletedInfo> = arrayListOf()
    private var blockArticleInfoList: ArrayList<ContentCompletedInfo> = arrayListOf()

    companion object {
        const val TAG = "BlockStatsActivity"
    }

    /**
     * setUpViewModel must run before blockSetUpCall, because blockModuleViewModel is lateinit and
     * the request would otherwise throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockStatsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Status bar color
        statusBarColor(this, window)
        //Set Up Click
        setUpClickEvents()
        // Set up ViewModel
        setUpViewModel()
        //Set Up Call
        blockSetUpCall()
        // Set up UI
        setUpUI()
    }

    private fun setUpClickEvents() {
        // Set the nested scrollview scroll change listener
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                loadMore()
            }
        }
        // Setting Click
        binding.blockSettingButton.setOnSingleClickListener {
            // Uses the launcher registered as a field so the profile screen's result comes back to
            // startForResult.
            startForResult.launch(Intent(this, ViewProfileActivity::class.java))
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        // Back Button Click
        binding.blockBackButton.setOnSingleClickListener {
            onBackPressed()
        }
    }

    /**
     * backPressed already sets the result and calls finish before the default back handling runs.
     */
    override fun onBackPressed() {
        backPressed()
        super.onBackPressed()
    }

    /**
     * Hands the stored profile image back to the caller, or an empty string when the preference is
     * missing.
     */
    fun backPressed() {
        val defaultPrefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
        val blockUserProfile = defaultPrefs.getString("profileImage", null) ?: ""
        val returnIntent = Intent().apply {
            putExtra("blockUserProfile", blockUserProfile)
        }
        // Result code 1 is the same code that startForResult checks when this activity launches
        // the profile screen.
        setResult(1, returnIntent)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                // A result without an Intent is ignored.
                val intent = result.data ?: return@registerForActivityResult
                val chosenImageProfile = intent.getStringExtra("blockUserProfile")
                // The extra only decides whether to refresh. setDataOfUserLayout then re-reads
                // name and image from preferences rather than using the extra.
                if (chosenImageProfile != null && chosenImageProfile.isNotEmpty()) {
                    setDataOfUserLayout()
                }
            }
        }

    // Setting BlockViewModel and LiveData Observer
    private fun setUpViewModel() {
        // Create the Block ViewModel
        blockModuleViewModel = ViewModelProvider(
            this,
            MyViewModelFactory(application)
        )[BlockModuleViewModel::class.java]

        // for getting My Content
        blockModuleViewModel.myContentListLiveData.observe(
            this, renderMyContentListLiveData
        )
        // for progress Bar if data is loading
        blockModuleViewModel.isViewLoading().observe(
            this, isViewLoadingObserver
        )
        // to observe Network Internet issue
        blockModuleViewModel.onMessageError.observe(
            this, renderOnMessageError
        )
    }

    /**
     * Rounds the stats panel with a 60f corner radius in the dark grey colour, then fills the
     * header from preferences.
     */
    private fun setUpUI() {
        // Set the color and corner radius of the block stats layout
        binding.blockStatsLayout.setRectangleContainedDrawable(
            this.getColorCompat(R.color.blockDarkGrey1),
            60f
        )
        setDataOfUserLayout()
    }

    private fun blockSetUpCall() {
        // Asks for content with the Completed status; the response arrives through
        // myContentListLiveData and is handled by renderMyContentListLiveData.
        blockModuleViewModel.getContentList(ContentStatus.Completed.value)
    }

    // Observing progressbarVisibility
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        // The !! throws if a null loading state is ever posted. While loading, FLAG_NOT_TOUCHABLE
        // blocks all touches on the window until a false value clears it.
        if (it!!) {
            binding.progressBar.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.ic_block_loader).into(binding.blockImageLoader)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    // Observing renderMyContentListLiveData
    private val renderMyContentListLiveData =
        Observer<ContentListInfo> {
            if (it != null) {
                binding.blockStatsLayout.visibility = View.VISIBLE
                // Each emission replaces both lists, so the counters and the first page always
                // reflect only the newest response.
                masterBlockArticleInfoList.clear()
                blockArticleInfoList.clear()
                masterBlockArticleInfoList.addAll(it.contentCompleted)
                // setClientHistory reads the last entry, so it is only called on a non-empty list;
                // an empty list yields zeros for all three counters.
                val (currentMonthCount, previousMonthCount, activeStreak) =
                    if (masterBlockArticleInfoList.isNotEmpty()) {
                        setClientHistory()
                    } else {
                        Triple(0, 0, 0)
                    }

                binding.tvWeekCount.text = activeStreak.toString()
                binding.tvMonthCount.text = currentMonthCount.toString()
                binding.tvLastMonthCount.text = previousMonthCount.toString()

                binding.tvWeeks.text =
                    if (activeStreak > 1) {
                        // Appends "s" only for counts above 1, so 0 and 1 keep the singular label.
                        // The same rule applies to both workout labels below.
                        resources.getString(R.string.labelWeeks) + "s"
                    } else {
                        resources.getString(R.string.labelWeeks)
                    }

                binding.tvMonthWorkOut.text =
                    if (currentMonthCount > 1) {
                        resources.getString(R.string.labelWorkouts) + "s"
                    } else {
                        resources.getString(R.string.labelWorkouts)
                    }
                binding.tvLastMonthWorkOut.text =
                    if (previousMonthCount > 1) {
                        resources.getString(R.string.labelWorkouts) + "s"
                    } else {
                        resources.getString(R.string.labelWorkouts)
                    }
                // The first page holds at most 10 entries. For example, 25 entries show 10 and 4
                // entries show all 4.
                if (masterBlockArticleInfoList.size >= 10) {
                    blockArticleInfoList.addAll(
                        masterBlockArticleInfoList.subList(0, 10).toCollection(ArrayList())
                    )
                } else {
                    blockArticleInfoList.addAll(masterBlockArticleInfoList)
                }
                populateData(blockArticleInfoList)
            }
        }

    // Error type 1 shows the no internet layout
    private val renderOnMessageError = Observer<NetworkContentErrorInfo> {
        // Only error type 1 switches to the no-internet layout; other error types leave the screen
        // unchanged.
        if (it != null && it.errorType == 1) {
            binding.blockProfileImageView.visibility = View.GONE
            binding.blockUserName.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.blockNoInternetLayout.visibility = View.VISIBLE
        }
    }

    // Calculate current month count, previous month count and active week streak till current date
    private fun setClientHistory(): Triple<Int, Int, Int> {
        val reportsList = arrayListOf<Int>()
        val monthsList = arrayListOf<Int>()
        // get months and date to Date()
        val documentIDList = masterBlockArticleInfoList
        // Each timestamp is parsed to a Date with DateFormat2 for the month and week counts below.
        val dateArrayList =
            masterBlockArticleInfoList.map { it.timestamp.getDate(DateFormat.DateFormat2.value) }
        val listDateJsonString = Gson().toJson(dateArrayList)
        LogEx.d(TAG, "DateArrayList : $listDateJsonString")
        // The last entry's timestamp, parsed with DateFormat13, starts the week range, so the
        // streak range begins at whatever entry ends the list.
        val startDocumentID =
            documentIDList[documentIDList.size - 1].timestamp
        val formatter = DateTimeFormatter.ofPattern(DateFormat.DateFormat13.value)
        val startHistoryDate = LocalDate.parse(startDocumentID, formatter)
        // LocalDate.parse without a formatter expects ISO yyyy-MM-dd, so currentDate() must return
        // that shape.
        val endHistoryDate = LocalDate.parse(currentDate())
        LogEx.d(TAG, "startHistoryDate : $startHistoryDate")
        LogEx.d(TAG, "endHistoryDate : $endHistoryDate")
        val calendar = Calendar.getInstance(Locale.US)
        // Calendar.MONTH is zero-based. For March it holds 2, giving current month 3 and previous
        // month 2. For January it holds 0, giving current 1, previous 12 and previousMonthYear one
        // year back.
        val currentMonth = calendar[Calendar.MONTH] + 1   // Add 1 to the getMonth index
        // In January the previous month is December
        val previousMonth = if (currentMonth == 1) 12 else calendar[Calendar.MONTH]
        val currentYear = calendar[Calendar.YEAR]
        val previousMonthYear = if (currentMonth == 1) currentYear - 1 else currentYear
        LogEx.d(TAG, "CurrentMonth : $currentMonth")
        LogEx.d(TAG, "PreviousMonth : $previousMonth")

        var currentMonthCount = 0
        var previousMonthCount = 0
        dateArrayList.forEach {
            // The same calendar is reused for every entry. The current month and year were read
            // from it before the loop, so overwriting its time here does not change them.
            calendar.time = it
            val monthValue = calendar.get(Calendar.MONTH) + 1 // Add 1 to the month index
            val yearValue = calendar.get(Calendar.YEAR)
            // Week numbers come from this US Calendar, while the range weeks come from
            // WeekFields.SUNDAY_START week-based-year; both start weeks on Sunday, and each
            // week number is combined with its week-based year.
            val weekValue =
                calendar.get(Calendar.YEAR_WOY) * 100 + calendar.get(Calendar.WEEK_OF_YEAR)
            LogEx.d(TAG, "MonthValue : $monthValue")
            LogEx.d(TAG, "WeekValue : $weekValue")
            // Current Month Count
            if (monthValue == currentMonth && yearValue == currentYear) {
                currentMonthCount++
            }
            //Previous Month count
            if (monthValue == previousMonth && yearValue == previousMonthYear) {
                previousMonthCount++
            }
            // Several entries in one week produce a single key, so a week counts as active no
            // matter how many workouts it has.
            if (!reportsList.contains(weekValue)) {
                reportsList.add(weekValue)
            }
        }
        LogEx.d(TAG, "StreakActiveArray : $reportsList")
        //To calculate number of weeks
        val weekRangeList = numberOfWeeks(startHistoryDate, endHistoryDate)
        val endHistoryWeekValue = getYearWeek(endHistoryDate)
        LogEx.d(TAG, "endHistoryWeekValue : $endHistoryWeekValue")
        // if current week is not there in week range list
        if (!weekRangeList.contains(endHistoryWeekValue)) {
            weekRangeList.add(endHistoryWeekValue)
        }
        LogEx.d(TAG, "WeekRangeList : $weekRangeList")
        // Count consecutive active weeks; a week without history resets the streak
        var activeStreak = 0
        // Weeks run from oldest to newest and any inactive week resets the count, so the result is
        // the run of active weeks ending at the current week. For example, the pattern active,
        // inactive, active, active gives 2, and an inactive current week gives 0.
        for (week in weekRangeList) {
            if (reportsList.filter { it == week }.isEmpty()) {
                activeStreak = 0
            } else {
                activeStreak++
            }
        }
        LogEx.d(TAG, "Current month count : $currentMonthCount")
        LogEx.d(TAG, "Previous month count : $previousMonthCount")
        LogEx.d(TAG, "Active streak : $activeStreak")
        return Triple(currentMonthCount, previousMonthCount, activeStreak)
    }

    private fun populateData(contentCompletedList: ArrayList<ContentCompletedInfo>) {
        // A new adapter and layout manager are created on every emission. The empty case keeps the
        // section visible but shows the no-history text instead of the list.
        if (contentCompletedList.isNotEmpty()) {
            binding.blockTrainingHistoryLayout.visibility = View.VISIBLE
            binding.blockLine2Layout.visibility = View.VISIBLE
            binding.tvNoTrainingHistory.visibility = View.GONE
            binding.recyclerViewTrainingHistory.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(this)
            binding.recyclerViewTrainingHistory.layoutManager = layoutManager
            binding.recyclerViewTrainingHistory.itemAnimator =
                DefaultItemAnimator()
            blockStatsAdapter = BlockTrainingHistoryAdapter(this, contentCompletedList)
            binding.recyclerViewTrainingHistory.adapter = blockStatsAdapter
        } else {
            binding.blockTrainingHistoryLayout.visibility = View.VISIBLE
            binding.blockLine2Layout.visibility = View.VISIBLE
            binding.tvNoTrainingHistory.visibility = View.VISIBLE
            binding.recyclerViewTrainingHistory.visibility = View.GONE
        }
    }

    /**
     * For example, with 25 entries and 10 shown, the first call raises the count to 20 and appends
     * entries 10 to 19. The next call would reach 30, so it caps at 25 and replaces the list with
     * the full master list. After that, 25 < 25 fails and further calls only hide the spinner.
     */
    private fun loadMore() {
        val size = masterBlockArticleInfoList.size
        // This branch needs more than 10 entries, so populateData has already run with a non-empty
        // list and blockStatsAdapter is initialized.
        if (visibleArticle < size) {
            binding.paginationProgressBar.visibility = View.VISIBLE
            visibleArticle += 10
            if (visibleArticle > masterBlockArticleInfoList.size) {
                visibleArticle = masterBlockArticleInfoList.size
                blockArticleInfoList.clear()
                blockArticleInfoList.addAll(masterBlockArticleInfoList)
            } else {
                blockArticleInfoList.addAll(
                    masterBlockArticleInfoList.subList(
                        visibleArticle - 10,
                        visibleArticle
                    )
                        .toCollection(ArrayList())
                )
            }
            blockStatsAdapter.notifyDataSetChanged()
            binding.paginationProgressBar.visibility = View.GONE
        } else {
            binding.paginationProgressBar.visibility = View.GONE
        }
    }

    /**
     * Missing name parts become empty strings, so the name can be just a space.
     */
    private fun setDataOfUserLayout() {
        val defaultPrefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
        val blockUserFirstName = defaultPrefs.getString("firstName", null)
        val blockUserLastName = defaultPrefs.getString("lastName", null)
        val blockUserProfile = defaultPrefs.getString("profileImage", null)

        binding.blockUserName.text =
            (blockUserFirstName ?: "") + " " + (blockUserLastName ?: "")
        // An empty image, or one whose path contains the no-image marker, uses the bundled
        // placeholder icon. Any other value is loaded by Glide over a secondary-colour
        // placeholder.
        if (blockUserProfile.isNullOrEmpty() ||
            blockUserProfile.contains("/image/no_image.jpg")
        ) {
            binding.blockProfileImageView.setImageResource(R.drawable.ic_block_no_profile_icon)
        } else {
            Glide.with(this).load(blockUserProfile)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor)))
                .into(binding.blockProfileImageView)
        }
    }

    private fun numberOfWeeks(startDate: LocalDate, endDate: LocalDate): ArrayList<Int> {
        // Throws IllegalArgumentException when the start date is after today, for example when the
        // last entry's timestamp is in the future.
        require(!startDate.isAfter(endDate)) { "End date must not be before start date" }
        val weeks = ArrayList<Int>()
        var currentDate = startDate
        // The end date is inclusive. Each step adds the key of the week containing that date, one
        // key per seven days.
        while (currentDate.isBefore(endDate) || currentDate.isEqual(endDate)) {
            weeks.add(getYearWeek(currentDate))
            currentDate = currentDate.plusWeeks(1)
        }
        return weeks
    }

    /**
     * Returns the week of the Sunday-start week-based year, from 1 to 53; the format-and-parse
     * round trip keeps that same number.
     */
    private fun getWeek(currentDate: LocalDate): Int {
        val weekOfWeekBasedYear: TemporalField = WeekFields.SUNDAY_START.weekOfWeekBasedYear()
        return String.format("%d", currentDate.get(weekOfWeekBasedYear)).toInt()
    }

    /**
     * Uses the week-based year rather than the calendar year, so the days around New Year that
     * fall into a neighbouring year's week share one key.
     */
    private fun getYearWeek(date: LocalDate): Int {
        return date.get(WeekFields.SUNDAY_START.weekBasedYear()) * 100 + getWeek(date)
    }

}
