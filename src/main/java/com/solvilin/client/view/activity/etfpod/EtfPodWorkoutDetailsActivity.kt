/*
 * Shows an exercise session's heart-rate results and a pageable history of past sessions. Sessions
 * come from the local database or, when it is empty, from paged requests through EtfPodViewModel.
 * Observers append each page to sessionHistoryList and rebuild the history list. The first
 * session, or one picked from history through onSelectItem, is drawn by setLastWorkoutData. That
 * method turns its heart-rate samples and percentage zone settings into a zone-coloured line
 * chart, a time-in-zone pie chart and a per-zone bar chart. Several boolean flags decide which tab
 * and detail state the screen shows after each redraw and on back navigation.
 */
package com.solvilin.client.view.activity.etfpod

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import cn.refactor.library.SmoothCheckBox

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.firebase.PodSiteData
import com.solvilin.client.data.response.AccuroFitSessionDataInfo
import com.solvilin.client.data.response.AccuroFitSessionHistoryInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PrivateInstructorTimesInfo
import com.solvilin.client.data.response.ZoneInfo
import com.solvilin.client.database.entity.AccuroFitModel
import com.solvilin.client.databinding.ActivityPodWorkoutDetailsBinding
import com.solvilin.client.databinding.EtfpodLinechartBottomRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertLongTimeToString
import com.solvilin.client.extensions.currentDate
import com.solvilin.client.extensions.dateDifferenceInDays
import com.solvilin.client.extensions.getAvertaSemiBoldFont
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setOutlinedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.etfpod.EtfValueFormatter
import com.solvilin.client.view.adapters.etfpod.EtfPodWorkoutDetailListAdapter
import com.solvilin.client.view.callbacks.EtfListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.etfpod.EtfPodViewModel

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

class EtfPodWorkoutDetailsActivity : AppCompatActivity(),EtfListener {
    companion object {
        const val TAG = "EtfPodWorkoutDetailsActivity"
    }

    /**
     * Inflated in onCreate before any other setup step, since every later method reaches views
     * through it.
     */
    private lateinit var binding: ActivityPodWorkoutDetailsBinding
    /**
     * Number of sessions found in the local database; zero means paging goes to the network and
     * the first load shows the full-screen progress bar.
     */
    private var dbRecords =0
    private lateinit var etfPodViewModel: EtfPodViewModel
    private lateinit var etfPodWorkoutDetailListAdapter: EtfPodWorkoutDetailListAdapter
    /**
     * Index of the last history page requested from the network; 0 is the first request, and
     * loadMore increments it before each further request.
     */
    private var pageSize = 0
    /**
     * Set when a history row was tapped, so the next setLastWorkoutData switches into the
     * single-session detail view.
     */
    private var historyItemClick:Boolean = false
    /**
     * Set while paging more history, so the next redraw keeps the History tab shown instead of
     * jumping back to Last Workout.
     */
    private var historyTabSelected:Boolean = false
    /**
     * Every session loaded so far, in arrival order; element 0 is treated as the most recent
     * workout.
     */
    private var sessionHistoryList = ArrayList<AccuroFitSessionDataInfo>()
    private var dbRecordsList = ArrayList<AccuroFitModel>()
    /**
     * The session whose charts and figures are drawn; read when the delayed block in
     * setLastWorkoutData actually runs, not when it is posted.
     */
    private var lastWorkoutSessionDataInfo: AccuroFitSessionDataInfo? = null
    /**
     * Heart-rate samples of the first class member; each index is used as one second on the line
     * chart's time axis.
     */
    private var hrSeriesArray = ArrayList<Int>()
    private var maxHr = 0
    /**
     * Zone thresholds, loaded as percentages and then rewritten in place as beats per minute
     * relative to maxHr.
     */
    private var zonePercentSettingsArray = ArrayList<Int>()
    private var colorsString = ArrayList<String>()
    private var zoneNamesString = ArrayList<String>()
    /**
     * The subset of time labels handed to the line chart's X-axis renderer.
     */
    private var durationLabelsList = ArrayList<String>()
    /**
     * Cleared once a page returns no sessions, which stops further scroll-triggered loading.
     */
    private var isReload:Boolean = true
    /**
     * Ordinal of the WorkOutType last applied to the screen; only written here.
     */
    private var workOutTypeValue = -1
    /**
     * True while a single history session is shown in detail; back navigation then returns to the
     * list instead of closing.
     */
    private var isBack:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPodWorkoutDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val imagePath = File(this.cacheDir,"images")
        // Removes screenshots that shareScreenshot saved during an earlier visit, since it writes
        // into this same cache folder.
        imagePath.deleteRecursively()
        // The view model must exist before setupCall uses it, and its observers are registered
        // before any request can publish results.
        setupViewModel()
        setupCall()
        setupClickEvents()
        setupUI()
    }

    private fun setupViewModel() {
        // Builds the view model through the app's factory from the application, then wires the
        // session list, loading flag and error LiveData to the observers below.
        etfPodViewModel = ViewModelProvider(this, MyViewModelFactory(this.application)).get(EtfPodViewModel::class.java)
        etfPodViewModel.etfPodListSessionLiveData.observe(this, renderAccuroFitSessionListData)
        etfPodViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        etfPodViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private fun setupCall() {
        // Asks the view model for stored sessions; the callback fills dbRecordsList and decides
        // the source. With no rows it requests network page pageSize (0 at this point), otherwise
        // it shows the first stored page without a network call.
        etfPodViewModel.getDataListFromDataBase {
            dbRecordsList.clear()
            dbRecordsList.addAll(it)
            dbRecords = dbRecordsList.size
            if (dbRecords<=0){
                etfPodViewModel.getAccuroFitSessionHistory(pageSize)
            }else{
                loadFirstPageDataFromDb()
            }
        }
    }

    private fun setupClickEvents() {
        // Last Workout tab: highlights its label and underline, hides the history scroll view and
        // greys the History tab.
        binding.lastWorkoutLayout.setOnClickListener {
            binding.lastWorkOutTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.historyTextView.setTextColor(ContextCompat.getColor(this,R.color.grey64))
            binding.lastWorkOutLayout.visibility = View.VISIBLE
            binding.historyNestedScrollView.visibility = View.GONE
            binding.lastWorkoutView.visibility = View.VISIBLE
            binding.lastWorkoutView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.historyView.visibility = View.INVISIBLE

            workOutTypeValue = WorkOutType.LastWorkOut.ordinal
        }

        // History tab: the reverse of the Last Workout tab, and it also rebuilds the history list
        // from everything loaded so far.
        binding.historyLayout.setOnClickListener {
            binding.lastWorkOutTextView.setTextColor(ContextCompat.getColor(this,R.color.grey64))
            binding.historyTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.lastWorkOutLayout.visibility = View.GONE
            binding.historyNestedScrollView.visibility = View.VISIBLE
            binding.historyView.visibility = View.VISIBLE
            binding.historyView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.lastWorkoutView.visibility = View.INVISIBLE
            workOutTypeValue = WorkOutType.History.ordinal
            setHistoryData()
        }

        // Chart and Zone sub-tabs inside the last-workout panel toggle between the line chart and
        // the zone time views in the same way.
        binding.chartLayout.setOnClickListener {
            binding.chartTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.zoneTextView.setTextColor(ContextCompat.getColor(this,R.color.grey64))
            binding.chartViewLayout.visibility = View.VISIBLE
            binding.zoneTimeViewLayout.visibility = View.GONE
            binding.chartView.visibility = View.VISIBLE
            binding.chartView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.zoneView.visibility = View.INVISIBLE
        }

        binding.zoneLayout.setOnClickListener {
            binding.chartTextView.setTextColor(ContextCompat.getColor(this,R.color.grey64))
            binding.zoneTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.chartViewLayout.visibility = View.GONE
            binding.zoneTimeViewLayout.visibility = View.VISIBLE
            binding.zoneView.visibility = View.VISIBLE
            binding.zoneView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.chartView.visibility = View.INVISIBLE
        }

        // Opens a fixed external app when it is installed. Otherwise it opens its store page
        // through the market: scheme, falling back to the web page when no activity handles that
        // scheme.
        binding.btnMoreDetailAccuroFit.setOnClickListener {
            if (MethodHelper.isAppInstalled(this, "com.smart4c.accuroapp")) {
                val launchIntent = packageManager.getLaunchIntentForPackage("com.smart4c.accuroapp")
                if (launchIntent != null) {
                    startActivity(launchIntent)
                }
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.smart4c.accuroapp")))
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.smart4c.accuroapp")))
                }
            }
        }
        // Single-click guard keeps rapid taps from capturing and sharing several screenshots.
        binding.shareButton.setOnSingleClickListener {
                shareScreenshot()
        }
    }

    private fun shareScreenshot() {
        // The file name is built from Date.toString, so each capture gets a new name inside the
        // images cache folder.
        val now = Date()
        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)
        val filename = "/image_$now.jpg"
        try{

            // Renders the whole window, including the status area of the decor view, into a
            // full-size ARGB bitmap.
            val v1 = window.decorView.rootView
            //creating a bitmap from the root view
            val bitmap = Bitmap.createBitmap(v1.width,(v1.height),Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            v1.draw(canvas)

            // A failed write is only logged; the code still goes on to build a content URI and
            // share the file.
            try {
                val imagePath = File(this.cacheDir,"images")
                imagePath.mkdirs()
                // Writes the bitmap as JPEG at quality 90 to the cache images folder that onCreate
                // empties.
                val fos = FileOutputStream(imagePath.toString() + filename)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.close()
            } catch (e: Exception) {
                LogEx.d("Exception", "" + e.toString())
            }
            val imagePath = File(this.cacheDir,"images")
            val newFile = File(imagePath, filename)
            // FileProvider turns the cache file into a content URI under a fixed authority, so
            // another app can read it without file-system access.
            val contentUri = FileProvider.getUriForFile(this, "com.hapana.clubpilatessgapp.fileprovider", newFile)
            if (contentUri != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                // The read grant applies only to this URI and only for the receiving activity.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // temp  permission for receiving app to read this file
                shareIntent.type = "image/jpeg"
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                startActivity(shareIntent)
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }

    }

    private fun setupUI() {
        // Also called again from onSelectItem, so everything here must be safe to repeat.
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        binding.toolbar.elevation = 0f
        // Reloads the full colour and zone-name arrays from resources; setColorString and
        // setNameString later trim these copies to match the zone count.
        colorsString = resources.getStringArray(R.array.etfPodColor).toCollection(ArrayList())
        zoneNamesString = resources.getStringArray(R.array.etfPodZoneName).toCollection(ArrayList())
        setOutlinedButton(this, binding.btnMoreDetailAccuroFit)
        //on below line we are setting on scroll change listener for out scrollview
        binding.historyNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            // load the next page once the scroll reaches the bottom
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                // Bottom is reached when the scroll offset equals the content height minus the
                // viewport height, i.e. nothing is left to scroll.
                loadMore()
            }
        })
    }

    /**
     * Handles each network page. A non-empty page queues a redraw and then appends the page
     * through setDBData. Because setLastWorkoutData runs 100 ms later, it sees
     * lastWorkoutSessionDataInfo as setDBData leaves it. An empty page hides the panel and stops
     * paging.
     */
    private val renderAccuroFitSessionListData = Observer<AccuroFitSessionHistoryInfo?> {
        it?.let {
            if (it.list.isNotEmpty()) {
                binding.lastWorkOutLayout.visibility = View.VISIBLE
                setLastWorkoutData()
                setDBData(it)
            } else {
                binding.lastWorkOutLayout.visibility = View.GONE
                isReload = false
                binding.paginationProgressBar.visibility = View.GONE
            }
        }
    }
    private fun loadFirstPageDataFromDb() {
        // Picks the last index of the first page: at most ten rows, so 25 stored sessions give 9
        // and 4 give 3. The caller only gets here with at least one row.
        val limit = if (dbRecordsList.size >= 10) 9 else dbRecordsList.size - 1
        val firstPage = etfPodViewModel.getDataList(0, limit, dbRecordsList)
        sessionHistoryList.addAll(firstPage)
        // Relies on the first page being non-empty; its first session becomes the one charted.
        lastWorkoutSessionDataInfo = sessionHistoryList[0]
        setLastWorkoutData()
    }
    /**
     * While loading, touches on the window are blocked so taps cannot start overlapping requests.
     * The full-screen spinner appears only for the very first network load with no stored data;
     * paging uses paginationProgressBar instead.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG,"isViewLoading "+it)
        if (it) {
            if (pageSize == 0 && dbRecords == 0) {
                binding.progressBar.visibility = View.VISIBLE
                binding.lastWorkOutLayout.visibility = View.GONE
            }
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            binding.progressBar.visibility = View.GONE
            // Clearing the flag when loading ends is required, otherwise the window would stay
            // untouchable.
            binding.lastWorkOutLayout.visibility = View.VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Maps each error to a toast. A server error opens the logout dialog instead. The no-internet
     * layout case also hides the paging spinner so it does not spin forever.
     */
    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG,"error "+it)
        // errorType is used as an ordinal into NetworkErrorType, so it must be a valid index of
        // that enum.
        when (NetworkErrorType.values()[it.errorType]) {
            NetworkErrorType.LogicError -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoInternetLayout -> {
                Toast.makeText(this, getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                binding.paginationProgressBar.visibility = View.INVISIBLE
            }
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(this, getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoDataLayout -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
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

    private fun loadMore() {
        // Does nothing once an empty page has cleared isReload.
        if (isReload){
         // Marks that the redraw triggered by this page must keep the History tab visible.
         historyTabSelected = true
            binding.paginationProgressBar.visibility = View.VISIBLE
            // Incremented before the request, so the first scroll to the bottom asks for page 1
            // after the initial page 0.
            pageSize++
            etfPodViewModel.getAccuroFitSessionHistory(pageSize)
        }
    }

    private fun createSessionHistory() {
        // Builds a fresh adapter on every call rather than updating the old one. The whole history
        // goes in as one inner list, with sessionHistoryList itself as that element.
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.historyRecyclerView.itemAnimator = DefaultItemAnimator()
        runOnUiThread {
            etfPodWorkoutDetailListAdapter = EtfPodWorkoutDetailListAdapter(this, this)
            val upcomingMemberList = ArrayList<ArrayList<AccuroFitSessionDataInfo>>()
            upcomingMemberList.add(sessionHistoryList)
            etfPodWorkoutDetailListAdapter.submitList(upcomingMemberList)
            binding.historyRecyclerView.adapter = etfPodWorkoutDetailListAdapter
        }

    }

    private fun setDBData(accuroFitSessionHistoryInfo: AccuroFitSessionHistoryInfo) {
        // Page 0 and later pages both append and rebuild the list. Later pages must also hide the
        // paging spinner, and an empty later page ends paging.
        if (pageSize == 0) {
            if (accuroFitSessionHistoryInfo.list.isNotEmpty()) {
                sessionHistoryList.addAll(accuroFitSessionHistoryInfo.list)
                // Always the first session ever loaded, so later pages do not change which workout
                // is charted.
                lastWorkoutSessionDataInfo = sessionHistoryList[0]
                createSessionHistory()
            }
        } else {
            binding.paginationProgressBar.visibility = View.INVISIBLE
            if (accuroFitSessionHistoryInfo.list.isNotEmpty()) {
                sessionHistoryList.addAll(accuroFitSessionHistoryInfo.list)
                lastWorkoutSessionDataInfo = sessionHistoryList[0]
                createSessionHistory()
            } else {
                isReload = false
                binding.paginationProgressBar.visibility = View.GONE
            }
        }
    }

    private fun setHistoryData() {
        createSessionHistory()
    }

    private fun setLastWorkoutData() {
        // Posted 100 ms later on the main thread. Everything inside reads the fields as they are
        // when it runs, so values set just after the call, for example by setDBData, are included.
        Handler(Looper.getMainLooper()).postDelayed({
        // Fresh lists are assigned, not cleared, so values from a previously shown session never
        // mix into the new one.
        hrSeriesArray = ArrayList()
        zonePercentSettingsArray = ArrayList()
        lastWorkoutSessionDataInfo?.let {
            populatePieChartValues(it)
        }
        // Only the first class member's data is charted.
        val classMemberInfo = lastWorkoutSessionDataInfo?.classMembers?.get(0)
        if (classMemberInfo != null && classMemberInfo.hrSeries.isNotEmpty()) {
            hrSeriesArray.addAll(classMemberInfo.hrSeries)
        }
        if (classMemberInfo != null && classMemberInfo.zonePercentSettings.isNotEmpty()) {
            zonePercentSettingsArray.addAll(classMemberInfo.zonePercentSettings)
            LogEx.d(TAG,"zonePercentArray=="+zonePercentSettingsArray.toString())
            maxHr = classMemberInfo.maxHr
            // Converts percentages to beats per minute with integer division. Example: with maxHr
            // 190, [50,60,70,80,90] becomes [95,114,133,152,171].
            zonePercentSettingsArray = zonePercentSettingsArray.map {
                (it * maxHr) / 100
            }.toCollection(ArrayList())
            LogEx.d(TAG,"MaxHrValue=="+maxHr)

        }
        // Trimming colours and names must come before the charts, which index both lists by zone
        // number.
        setColorString()
        setNameString()
        // The line chart runs before setData's position calculation, because that calculation
        // reads the left axis range set here.
        setupLineChart()
            lastWorkoutSessionDataInfo?.let {
                setupPieChart(it)
            }
        loadPieChartData()
        populateBarChartData()
        // Three outcomes. A tapped history row opens the detail view on the Zone sub-tab with
        // sharing enabled. A history page load keeps the History tab. Otherwise the default Last
        // Workout view with the Chart sub-tab is shown.
        if (historyItemClick) {
            historyItemClick = false
            historyTabSelected = false
            binding.shareButton.visibility = View.VISIBLE
            binding.mainLayout.visibility = View.GONE
            binding.historyNestedScrollView.visibility = View.GONE
            binding.lastWorkOutLayout.visibility = View.VISIBLE
            binding.historyView.visibility = View.INVISIBLE
            binding.lastWorkoutView.visibility = View.VISIBLE
            binding.chartTextView.setTextColor(ContextCompat.getColor(this,R.color.grey64))
            binding.zoneTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.chartViewLayout.visibility = View.GONE
            binding.zoneTimeViewLayout.visibility = View.VISIBLE
            binding.zoneView.visibility = View.VISIBLE
            binding.zoneView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.chartView.visibility = View.INVISIBLE
        } else {
            if (historyTabSelected){
                historyTabSelected = false
                binding.lastWorkOutTextView.setTextColor(ContextCompat.getColor(this,R.color.grey64))
                binding.historyTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))

                binding.lastWorkOutLayout.visibility = View.GONE
                binding.historyNestedScrollView.visibility = View.VISIBLE
                binding.historyView.visibility = View.VISIBLE
                binding.historyView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
                binding.lastWorkoutView.visibility = View.INVISIBLE
                workOutTypeValue = WorkOutType.History.ordinal
            }else{
                // Default view shown after the first load or a plain refresh.
                binding.lastWorkOutLayout.visibility = View.VISIBLE
                binding.lastWorkOutTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                binding.lastWorkoutView.visibility =View.VISIBLE
                binding.lastWorkoutView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
                binding.historyView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
                binding.chartTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                binding.chartView.visibility = View.VISIBLE
                binding.chartView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
                workOutTypeValue = WorkOutType.LastWorkOut.ordinal
            }
            }
            binding.chartView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.zoneView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
        },100)
    }

    /**
     * Builds one ZoneInfo per threshold, taking name and colour by the same index. Both lists must
     * therefore hold at least as many entries as there are thresholds. Counts start at zero.
     */
    private fun getZoneArrayList(): ArrayList<ZoneInfo> {
        val zoneArrayList = ArrayList<ZoneInfo>()
        var index = 0
        zonePercentSettingsArray.forEachIndexed { _, _ ->
            if (index >= zonePercentSettingsArray.size - 1)
                zoneArrayList.add(ZoneInfo(zoneNamesString[index], 0, colorsString[index]?: "", index))
            else zoneArrayList.add(ZoneInfo(zoneNamesString[index], 0, colorsString[index]?: "", index))
            ++index
        }
        // With no thresholds there are no zones, so samples are not counted and the empty list
        // goes to the charts.
        if (zoneArrayList.isEmpty()) return zoneArrayList
        for (i in hrSeriesArray.indices) {
            val hrSeriesValue = hrSeriesArray[i]
            val lastPosition = zoneArrayList.size - 1
            // Samples above the highest threshold all count toward the last zone. Example with
            // thresholds [95,114,133,152,171]: 180 goes to zone 4.
            if (hrSeriesValue <= zonePercentSettingsArray[lastPosition]) {
                for (j in 1 until zoneArrayList.size) {
                    // Finds the first threshold above the sample and credits the zone just below
                    // it. Example: 120 passes j=1 (120 > 113), stops at j=2 (120 is not above
                    // 132), so zone 1 gains one. A sample of 80 stops at j=1 and lands in zone 0.
                    if (hrSeriesValue > zonePercentSettingsArray[j] - 1)
                        continue
                    else {
                        ++zoneArrayList[j-1].zoneValue
                        break
                    }
                }
            } else ++zoneArrayList[lastPosition].zoneValue
        }
        return zoneArrayList
    }

    private fun secondsConvertedMinuteAndSecond(classDurationValue: Long): String {
        // Keeps only minutes within the hour and seconds. Example: 125 gives minute 2 and second
        // 5.0, so "2:5.0" is parsed and formatted as "02:05"; 3725 also yields "02:05" because
        // whole hours are dropped.
        val minute = (classDurationValue%3600) / 60
        val second: Double = classDurationValue % 60.0
        val timeParseHourAndMinute = SimpleDateFormat("mm:ss")
        val date: Date? = timeParseHourAndMinute.parse("$minute:$second")
        // If parsing fails, the null date turns into the literal text "null".
        return date?.let { timeParseHourAndMinute.format(it) }.toString()
    }

    private fun setupPieChart(etfPodSessionListInfo: AccuroFitSessionDataInfo) {
        //Calling a secondsConvertedMinuteAndSecond method to show time.
        val mCenterText = secondsConvertedMinuteAndSecond(etfPodSessionListInfo.classMembers[0].classDuration)
        // change the center text
        binding.pieChart.centerText = generateCenterSpannableText(mCenterText)
        binding.pieChart.description?.isEnabled = false
        // A hole of 90 percent of the radius leaves a thin ring with room for the centre text;
        // touch is off so the ring cannot be rotated or highlighted.
        binding.pieChart.holeRadius = 90f
        binding.pieChart.setTouchEnabled(false)
        binding.pieChart.setCenterTextColor(ContextCompat.getColor(this,R.color.grey80))
        binding.pieChart.setHoleColor(ContextCompat.getColor(this,R.color.bgColor1))
        binding.pieChart.legend?.isEnabled = false
    }

    private fun loadPieChartData() {
        // Each slice is that zone's share of all heart-rate samples, so slices follow time spent
        // in each zone.
        val zoneArrayList = getZoneArrayList()
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        for (zoneInfo in zoneArrayList) {
            // Share as a percentage. Example: 30 samples in a zone out of 120 gives 25.
            val zoneNewValueCount = (zoneInfo.zoneValue.toFloat() / hrSeriesArray.size.toFloat()) * 100
            entries.add(PieEntry(zoneNewValueCount, ""))
            val colorCode: String = zoneInfo.zoneColor
            colors.add(Color.parseColor(colorCode))
        }
        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.colors = colors
        val data = PieData(pieDataSet)
        // Values are not drawn on slices; the ring only shows proportions, with the duration in
        // the centre.
        data.setDrawValues(false)
        binding.pieChart.data = data
        binding.pieChart.invalidate()
        // Redraws first, then animates the ring along Y over 1400 ms with an ease-in-out curve.
        binding.pieChart.animateY(1400, Easing.EaseInOutQuad)
    }

    private fun populatePieChartValues(etfpodSessionDataInfo: AccuroFitSessionDataInfo) {
        // Tints the stat icons with the app's secondary colour so they match the highlighted tabs.
        binding.calorieTextView.compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
        binding.maxHRTextView.compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
        binding.avgHRTextView.compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
        binding.durationTextView.compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
        binding.lastWorkoutDateTextView.text = convertLongTimeToString(etfpodSessionDataInfo.classMembers[0].workoutStartTime,DateFormat.DateFormat30.value)
        val time = convertLongTimeToString(etfpodSessionDataInfo.classMembers[0].workoutStartTime, DateFormat.TimeFormat3.value)
        val className = etfpodSessionDataInfo.className
        // Days since the workout, computed from the start date formatted as text and today's date.
        val dateDifferenceInDays = dateDifferenceInDays(convertLongTimeToString(etfpodSessionDataInfo.classMembers[0].workoutStartTime, DateFormat.DateFormat2.value), currentDate())
        // The class name is left out when absent or when it holds the literal text "null", giving
        // "time • N" plus the day-ago text.
        if (className==null||className.equals("null")){
            binding.lastWorkoutClassTextView.text = "$time • $dateDifferenceInDays${resources.getString(R.string.dayAgoText)}"
        }else {
            binding.lastWorkoutClassTextView.text = "$className • $time • $dateDifferenceInDays${resources.getString(R.string.dayAgoText)}"
        }
        // Calories are rounded to two decimals in the device's default locale.
        val kcal = String.format("%.2f",etfpodSessionDataInfo.totalCalories)
        binding.calorieValueTextView.text = kcal
        binding.avgHRValueTextView.text = etfpodSessionDataInfo.avgHeartRate.toString()
        binding.maxHRValueTextView.text = etfpodSessionDataInfo.classMembers[0].highHr.toString()
        binding.durationValueTextView.text = secondsConvertedMinuteAndSecond(etfpodSessionDataInfo.classMembers[0].classDuration)
    }
    private fun setupLineChart() {
        binding.chart.description.isEnabled = false
        //on below line we are setting draw grid background to false.
        binding.chart.setDrawGridBackground(false)
        binding.chart.axisLeft.setDrawGridLines(false)
        binding.chart.xAxis.setDrawGridLines(true)
        binding.chart.xAxis.setDrawAxisLine(true)
        binding.chart.axisLeft.setDrawAxisLine(false)
        binding.chart.xAxis.axisLineColor = ContextCompat.getColor(this,R.color.grey16)

        // The line chart is static: no drag, scale or pinch zoom.
        binding.chart.isDragEnabled = false
        binding.chart.setScaleEnabled(false)
        binding.chart.setPinchZoom(false)
        val xAxisLabelsList: ArrayList<String> = ArrayList()
        // One label per sample, treating sample i as i seconds into the session.
        for (i in hrSeriesArray.indices) {
            val time = secondsConvertedMinuteAndSecond(i.toLong())
            xAxisLabelsList.add(time)
        }
        durationLabelsList.clear()
        // Keeps about five evenly spaced labels. Example: 600 samples give a step of 120, keeping
        // labels at 00:00, 02:00, 04:00, 06:00 and 08:00. Fewer than five samples keep every
        // label.
        val yDivide = (xAxisLabelsList.size / 5).coerceAtLeast(1)
        xAxisLabelsList.forEachIndexed { index, s ->
            if (index % yDivide == 0) {
                durationLabelsList.add(s)
            }
        }
        val xLabelCount = durationLabelsList.size
        val xAxis = binding.chart.xAxis
        xAxis.gridLineWidth = 1f
        xAxis.gridColor= ContextCompat.getColor(this,R.color.grey16)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Forcing the count makes the axis show exactly as many labels as durationLabelsList
        // holds.
        xAxis.setLabelCount(xLabelCount, true)
        xAxis.textColor = ContextCompat.getColor(this,R.color.grey56)
        xAxis.typeface = getAvertaSemiBoldFont(this)
        xAxis.textSize = 10f
        xAxis.axisLineColor = ContextCompat.getColor(this,R.color.grey16)
        val leftAxis = binding.chart.axisLeft
        leftAxis.gridLineWidth = 1f
        leftAxis.gridColor= ContextCompat.getColor(this,R.color.grey16)
        leftAxis.setLabelCount(5, true)

        //setting max and min axis value.
        leftAxis.axisMaximum = maxHr.toFloat()
        // The Y range runs from a fixed 50 bpm floor up to the session's maxHr; calculatePosition
        // depends on both bounds.
        leftAxis.axisMinimum = 50f
        // Without thresholds there are no zones to draw, so the chart is cleared and no data set
        // is attached.
        if (zonePercentSettingsArray.isEmpty()) {
            binding.chart.clear()
            return
        }
        val lastIndex = zonePercentSettingsArray.size
        val lastIndexValue = zonePercentSettingsArray[lastIndex - 1]
        val zonePercentArrayValue = 0
        val zonePercentSettingsArrayList = ArrayList<Int>()
        // Adds maxHr as a final boundary when the top threshold is below it, and asks for one more
        // label than boundaries. Example: [95,114,133,152,171] plus 190 gives six boundaries and
        // seven labels.
        if (maxHr != lastIndexValue) {
            zonePercentSettingsArrayList.addAll(zonePercentSettingsArray)
            zonePercentSettingsArrayList.add(maxHr)
            val labelCount = zonePercentSettingsArrayList.size
            leftAxis.setLabelCount(labelCount + 1, true)
        } else {
            zonePercentSettingsArrayList.addAll(zonePercentSettingsArray)
        }
        // Old limit lines are removed first, otherwise each redraw would stack another set.
        leftAxis.removeAllLimitLines()
        //on below line we are adding limit line in our graph
        var zoneCount = zonePercentArrayValue
        //on below line we are adding a for loop to add multiple limit lines.
        zonePercentSettingsArrayList.forEachIndexed { index, zoneRevisedValue ->
            if (zoneCount > 0 && zoneCount <= zonePercentSettingsArrayList.size - 1) {
                //on below line we are creating a new limit line.
                val limitLine = LimitLine(zoneRevisedValue.toFloat(), "")
                // Lines are drawn for every boundary except the first. In the example above they
                // fall at 114, 133, 152, 171 and 190.
                limitLine.lineColor = ContextCompat.getColor(this,R.color.grey16)
                limitLine.lineWidth = 1f
                limitLine.labelPosition = LimitLine.LimitLabelPosition.LEFT_BOTTOM
                leftAxis.addLimitLine(limitLine)
            }
            // The counter advances for every boundary, including the skipped first one.
            ++zoneCount
        }
        leftAxis.textColor = ContextCompat.getColor(this,R.color.grey56)
        leftAxis.textSize = 10f
        leftAxis.typeface = getAvertaSemiBoldFont(this)
        leftAxis.axisLineColor = ContextCompat.getColor(this,R.color.grey16)
        binding.chart.axisRight.isEnabled = false
        binding.chart.legend.isEnabled = false
        // Data is attached only after the axis range is set, since setData derives colour
        // positions from that range.
        setData(zonePercentSettingsArrayList)
        setLineChartBottomLabel()
    }
    private fun setData(zoneArrayList: ArrayList<Int>) {
        val values = ArrayList<Entry>()
        //on below line we are creating a variable for values list and adding data to it.
        val lastIndex = hrSeriesArray.size
        values.clear()
        // X is the sample index (seconds) and Y the heart rate, one point per sample.
        for (lastIndexValue in 0 until lastIndex) {
            val value = hrSeriesArray[lastIndexValue]
            values.add(Entry(lastIndexValue.toFloat(), value.toFloat()))
        }
        val set1: LineDataSet
        //creating a new line set and passing our array list values to it.
        set1 = LineDataSet(values, " ")
        set1.setDrawIcons(false)
        //on below line setting draw value as false.
        set1.setDrawValues(false)
        // A dash of 5 with a gap of 0 leaves no space between dashes.
        set1.enableDashedLine(5f, 0f, 0f)
        set1.setDrawHighlightIndicators(false)
        //on below line setting our line width as 2f
        set1.lineWidth = 2f
        //on below line setting our circle radius
        set1.circleRadius = 3f
        set1.setDrawCircles(false)
        //on below line setting a draw circle holr as false.
        set1.setDrawCircleHole(false)
        //on below line we are settinng text size.
        set1.valueTextSize = 9f

        val dataSets: MutableList<ILineDataSet> = java.util.ArrayList()
        dataSets.add(set1) // add the datasets
        // create a data object with the data sets
        val data = LineData(dataSets)

        val floatArrayList = ArrayList<Float>()
        LogEx.d(TAG,"zonePercentSettingsArrayList==$zonePercentSettingsArray")
        // Each threshold is lowered by one bpm before becoming a colour boundary; zero or negative
        // values stay unchanged.
        zonePercentSettingsArray.forEachIndexed { _, integer ->
            if (integer>0)
                floatArrayList.add((integer - 1).toFloat())
            else floatArrayList.add(integer.toFloat())
        }
        LogEx.d(TAG,"floatArrayList==$floatArrayList")
        val limits = floatArrayList.toFloatArray()
        val position = calculatePosition(limits)
        LogEx.d(TAG,"positionArray :-$position")
        // Two colours per zone band, matching the two position entries per band.
        val shaderColor = IntArray(position.size)
        // Walks colours from the last backwards, because positions start at the top of the chart.
        // The highest band gets the last colour and the bottom band the first; colorsString needs
        // at least as many entries as there are thresholds.
        var colorIndex = colorsString.size - 1

        // each zone band uses two positions, coloured from the last zone colour backwards
        for (i in 0 until position.size - 1 step 2) {
            // Both ends of a band get the same colour, so each band is a single flat colour.
            shaderColor[i] = Color.parseColor(colorsString[colorIndex])
            shaderColor[i + 1] = shaderColor[i]
            colorIndex--
        }

        //Renderer drawing the line with a gradient built from 'position' & 'shaderColor'.
        val lineChartRenderer = LineChartRenderer(binding.chart, binding.chart.animator, binding.chart.viewPortHandler,position,shaderColor, this)
        // A renderer that takes these positions and colours replaces the default one.
        binding.chart.renderer = lineChartRenderer
        // Passes maxHr and the boundary values to the chart's own Y-axis renderer, and the label
        // subset to its X-axis renderer.
        binding.chart.setYAxisRenderer(maxHr, zoneArrayList.toIntArray(), 1)
        binding.chart.setXAxisRenderer(resources.getInteger(R.integer.appType),durationLabelsList)
        binding.chart.data = data
        binding.chart.invalidate()
    }

    private fun calculatePosition(limits: FloatArray) : FloatArray {

        // Returns two entries per limit, as fractions measured down from the axis maximum, with 0
        // at the top and 1 at the bottom.
        val length = limits.size * 2
        val position = FloatArray(length)

        // Reads the range set in setupLineChart, so it must not run before that method sets
        // maximum and minimum.
        val range = binding.chart.axisLeft.axisMaximum - binding.chart.axisLeft.axisMinimum
        var limitNumber = limits.size


        // The outer ends always cover the whole height, from the top of the chart to the bottom.
        position[0] = 0f

        position[length - 1] = 1f
        var i = 1

        while (i < length) {


            if (i == 1) {
                // The first band runs from the top down to the highest limit. Example: max 190,
                // min 50 and highest limit 170 give (190-170)/140 ≈ 0.143 for positions 1 and 2.
                position[i] = (binding.chart.axisLeft.axisMaximum - limits[limitNumber - 1]) / range
                position[i + 1] = (binding.chart.axisLeft.axisMaximum - limits[limitNumber - 1]) / range

            } else if (i == length - 1) {
                break
            } else {
                // Each later band adds the gap between two adjacent limits to the previous
                // boundary. With limits [94,113,132,151,170], each gap of 19 adds about 0.136:
                // 0.279, 0.414, 0.55. The lowest limit never becomes a boundary, so the bottom
                // band runs from there to 1.
                val a = limits[limitNumber] - limits[limitNumber - 1]
                val b = limits[limitNumber]
                val c = b - limits[limitNumber - 1]
                position[i] = a / range + position[i - 2]
                position[i + 1] = c / range + position[i - 2]
            }

            // Steps to the next pair and moves one limit down.
            i += 2
            limitNumber--


        }

        return position
    }

    private fun populateBarChartData() {
        // Clears the previous bars before rebuilding for the session now shown.
        binding.barChart.clear()
        val xAxisLabels: ArrayList<String> = ArrayList()
        val barEntry: ArrayList<BarEntry> = ArrayList()
        val zoneArrayList = getZoneArrayList()
        // Axis labels come from the trimmed zone names, so label i names bar i.
        for (zoneName in zoneNamesString){
            xAxisLabels.add(zoneName)
        }
        val colors: ArrayList<Int> = ArrayList()
        // One bar per zone: x is the zone index and the height is its number of heart-rate
        // samples.
        zoneArrayList.forEachIndexed { index, zoneInfo ->
            barEntry.add(BarEntry(zoneArrayList[index].zoneIndex.toFloat(),zoneInfo.zoneValue.toFloat()))
            colors.add(Color.parseColor(zoneInfo.zoneColor))
        }
        val valueData: String = Gson().toJson(zoneArrayList)
        LogEx.d(TAG,"zoneArrayList :-$valueData")
        binding.barChart.description.isEnabled = false

        binding.barChart.setScaleEnabled(false)
        binding.barChart.setPinchZoom(false)
        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawValueAboveBar(true)
        binding.barChart.isDragEnabled = false
        binding.barChart.setTouchEnabled(false)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.animateY(500)
        binding.barChart.legend.isEnabled = false
        binding.barChart.axisRight.setDrawLabels(false)
        binding.barChart.axisRight.isEnabled = false
        val xAxis = binding.barChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM_INSIDE
        xAxis.valueFormatter = IndexAxisValueFormatter(xAxisLabels)
        // Granularity 1 stops labels at fractional x values, keeping one name under each bar.
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(this,R.color.grey64)
        xAxis.typeface = getAvertaSemiBoldFont(this)
        xAxis.axisLineColor = Color.TRANSPARENT
        xAxis.isGranularityEnabled = true
        val leftAxis: YAxis = binding.barChart.getAxis(YAxis.AxisDependency.LEFT)
        leftAxis.setDrawAxisLine(false)
        leftAxis.textColor = ContextCompat.getColor(this,R.color.grey56)
        leftAxis.setDrawGridLines(true)
        leftAxis.valueFormatter = EtfValueFormatter()
        leftAxis.gridLineWidth = 1f
        leftAxis.gridColor = ContextCompat.getColor(this,R.color.grey16)
        leftAxis.typeface = getAvertaSemiBoldFont(this)
        val set = BarDataSet(barEntry, "Data Set")
        set.setDrawValues(true)
        set.colors = colors
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set)
        val barData = BarData(dataSets)
        barData.setValueTextColor(ContextCompat.getColor(this,R.color.grey56))
        barData.setValueTextSize(10f)
        // Bars take 90 percent of each one-unit slot, leaving a small gap between zones.
        barData.barWidth = 0.9f
        barData.setValueFormatter(EtfValueFormatter())
        barData.setValueTypeface(getAvertaSemiBoldFont(this))
        binding.barChart.setYAxisRenderer()
        binding.barChart.data = barData
        binding.barChart.invalidate()
    }

    // create center spannable text
    private fun generateCenterSpannableText(duration: String): SpannableString {
        val s = SpannableString(duration)
        // The whole duration text is drawn at 2.4 times size in bold.
        s.setSpan(RelativeSizeSpan(2.4f), 0, duration.length, 0) //set first line size
        s.setSpan(StyleSpan(Typeface.BOLD), 0, duration.length, 0) //set first line style
        s.setSpan(RelativeSizeSpan(1.2f), duration.length, s.length, 0) //set second line size
        s.setSpan(StyleSpan(Typeface.BOLD), duration.length, s.length, 0) //set second line style
        s.setSpan(ForegroundColorSpan(Color.parseColor(getString(R.color.grey64))), duration.length, s.length, 0)
        return s
    }
    /**
     * When the zone count is not 5 and there is exactly one more colour than thresholds, the first
     * colour is dropped so colours line up with zones by index. Example: 4 thresholds and 5
     * colours leave colours 1 to 4.
     */
    private fun setColorString() {
        val color = colorsString.size
        if (zonePercentSettingsArray.isNotEmpty()) {
            if (zonePercentSettingsArray.size != 5) {
                if ((color-zonePercentSettingsArray.size)==1){
                    colorsString.removeAt(0)
                }else{
                    colorsString.subList(color-zonePercentSettingsArray.size,color-1)
                }
            }
        }
    }

    /**
     * Applies the same trimming rule to zone names, keeping names and colours aligned with each
     * other and with the thresholds.
     */
    private fun setNameString() {
        val name = zoneNamesString.size
        if (zonePercentSettingsArray.isNotEmpty()) {
            if (zonePercentSettingsArray.size != 5) {
                if ((name-zonePercentSettingsArray.size)==1){
                    zoneNamesString.removeAt(0)
                }else{
                    zoneNamesString.subList(name-zonePercentSettingsArray.size,name-1)
                }
            }
        }
    }

    private fun setLineChartBottomLabel() {
        val zoneCircleColors = ArrayList<String>()
        val zoneLevels = ArrayList<String>()
        zoneLevels.addAll(zoneNamesString)
        zoneCircleColors.addAll(colorsString)
        // Both copies are reversed so the legend lists the highest zone first, matching the
        // chart's top-down bands.
        zoneLevels.reverse()
        zoneCircleColors.reverse()
        binding.legendLayout1.removeAllViews()
        binding.legendLayout2.removeAllViews()
        // The first three legend rows go into the first container and the rest into the second;
        // colours must be at least as many as names.
        zoneLevels.forEachIndexed { index, zone ->
            val zoneColor: Int = Color.parseColor(zoneCircleColors[index])
            val legendLayout: EtfpodLinechartBottomRowBinding =
                EtfpodLinechartBottomRowBinding.inflate(layoutInflater)
            legendLayout.legendNameTextView.text = zone
            legendLayout.legendCircleView.setCircleContainedDrawable(zoneColor)
            if (index <= 2)
                binding.legendLayout1.addView(legendLayout.root)
            else binding.legendLayout2.addView(legendLayout.root)
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow follows the same path as the system back button.
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * In the detail view only backPressed runs, which returns to the main layout instead of
     * closing the screen.
     */
    override fun onBackPressed() {
        if (!isBack) super.onBackPressed()
        backPressed()
    }
    /**
     * In the detail view it clears the flag and shows the main layout again with Last Workout and
     * the Chart sub-tab selected, hiding the share button. Otherwise it closes the screen with the
     * reverse slide animation.
     */
    fun backPressed(){
        if (isBack){
         isBack = false
            binding.shareButton.visibility = View.GONE
            binding.mainLayout.visibility = View.VISIBLE
            binding.historyNestedScrollView.visibility = View.GONE

            binding.lastWorkOutLayout.visibility = View.VISIBLE
            binding.lastWorkOutTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.lastWorkoutView.visibility = View.VISIBLE

            binding.lastWorkoutView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.historyTextView.setTextColor(ContextCompat.getColor(this,R.color.grey64))
            binding.historyView.visibility = View.INVISIBLE
            binding.chartViewLayout.visibility = View.VISIBLE
            binding.zoneTimeViewLayout.visibility = View.GONE
            binding.zoneTextView.setTextColor(ContextCompat.getColor(this,R.color.grey64))
            binding.zoneView.visibility = View.INVISIBLE

            binding.chartTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.chartView.visibility = View.VISIBLE
            binding.chartView.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
        }else{
            finish()
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        }
    }
    /**
     * Called by the history adapter when a row is chosen. It records the session to chart and
     * flags detail mode for both back handling and the next redraw.
     */
    override fun onSelectItem(
        isHistoryItem: Boolean,
        etfPdSessionDataInfo: AccuroFitSessionDataInfo
    ) {
        isBack = isHistoryItem
        historyItemClick = isHistoryItem
        workOutTypeValue = WorkOutType.WorkOutDetails.ordinal
        lastWorkoutSessionDataInfo = etfPdSessionDataInfo
            // setupUI reloads the full colour and name arrays before setLastWorkoutData trims them
            // for the new session's zone count.
            setupUI()
        setLastWorkoutData()

    }

    /**
     * The remaining listener callbacks have no effect on this screen; they exist only because the
     * interface requires them.
     */
    override fun onPodSlotRecyclerClick(
        isSelected: Boolean,
        podSlotInfo: PrivateInstructorTimesInfo,
        textView: TextView
    ) {
        // do nothing
    }

    override fun onPodSlotViewClick(lastSelectedCheckboxBtn: SmoothCheckBox) {
        // do nothing
    }

    override fun selectedBleDevice(deviceBleName: String) {
        // do nothing
    }

    override fun submitPodCode(siteId: String, siteData: PodSiteData) {
        // do nothing
    }

    override fun openPodScanScreen() {
        // do nothing
    }
}
