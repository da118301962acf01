/*
 * Shows a shareable results screen for one challenge, which arrives through the intent along with
 * prebuilt chart rows and a screen type. onCreate reads the extras. setupUI then either shows the
 * no-connection layout or calls setupData, which writes the header and day count and, depending on
 * the screen type, fills a RecyclerView with the chart rows or builds one progress bar row per
 * selected goal plus an attendance row. setupData ends in deepLinkCase, which reads the saved site
 * details and, when referrals are on, asks DeepLinkManager for a link and draws it as a QR code.
 * The share icon captures the content view as a bitmap, stores it through MediaStore and offers it
 * in a chooser.
 */
package com.solvilin.client.challenges.view.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.adapters.PerformanceMatrixGraphAdapter
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.ActivityPerformanceMatrixGraphBinding
import com.solvilin.client.databinding.DailyProgressGoalDynamicLayoutBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getDate
import com.solvilin.client.extensions.getDateInLocalFormatFromUTC
import com.solvilin.client.extensions.getDateStringInUTC
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.onesignal.DeepLinkManager
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * This class is used to draw graph
 */

class PerformanceMatrixGraphActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPerformanceMatrixGraphBinding
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    /**
     * Chart rows handed unchanged to PerformanceMatrixGraphAdapter; each is a triple of a string,
     * a pair of strings and a list of string-to-double maps. Replaced by the ChartDataArray extra
     * when the intent has one, otherwise it stays empty.
     */
    private lateinit var performanceMetricChartDataArray: ArrayList<Triple<String, Pair<String, String>, ArrayList<HashMap<String, Double>>>>
    /**
     * Null when the intent has no myChallengeInfo extra; setupUI then skips setupData, so the
     * header, graph, progress rows and QR code are not filled.
     */
    private var challenge: MyChallengeInfo? = null
    /**
     * One single-entry map per progress row, keyed by goal id, or "Attendance Goal" for the final
     * row, with a count as the value; list order is the order in which rows are drawn.
     */
    private lateinit var dailyProgressArray: ArrayList<HashMap<String, Int>>

    /**
     * Set from siteDetailsInfo.referFriend; true makes the QR code layout and the share icon
     * visible.
     */
    private var isReferViewHidden = false
    /**
     * The last deep link returned by DeepLinkManager; it is also shown in tvLink.
     */
    private var link = ""
    /**
     * Compared with ContentType ordinals in setupData to pick which graph section to show; it is
     * -1 until setupIntent reads the extra, which defaults to 0.
     */
    private var screenType = -1

    /**
     * Called when the activity is starting. Initializes the UI and sets up click events.
     *
     * @param savedInstanceState If the activity is re-initializing after being shut down, this Bundle contains the data most recently supplied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // setupIntent must run before setupUI, because setupUI reads challenge, and setupData
        // reads screenType and the chart rows.
        super.onCreate(savedInstanceState)
        performanceMetricChartDataArray = ArrayList()
        dailyProgressArray = ArrayList()
        binding = ActivityPerformanceMatrixGraphBinding.inflate(layoutInflater)
        val root: View = binding.root
        // The no-internet views are bound from the same root, so they belong to this activity's
        // inflated layout.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(root)
        setContentView(root)
        setupIntent()
        setupUI()
        setUpClickEvents()
    }

    /**
     * Retrieves the data passed from the previous activity and initializes the necessary properties.
     */
    private fun setupIntent() {
        // Each extra is read twice, once for the null check and once for the cast. The unchecked
        // cast takes the list's element types on trust; they are not checked here.
        if (intent.getSerializableExtra("ChartDataArray") != null) {
            performanceMetricChartDataArray =
                intent.getSerializableExtra("ChartDataArray") as ArrayList<Triple<String, Pair<String, String>, ArrayList<HashMap<String, Double>>>>
        }
        if (intent.getSerializableExtra("myChallengeInfo") != null) {
            challenge =
                intent.getSerializableExtra("myChallengeInfo") as MyChallengeInfo
        }
        // A missing screenType extra gives 0.
        screenType = intent.getIntExtra("screenType", 0)
    }

    /**
     * Initializes the UI based on the internet connection status.
     * If there is an active internet connection, it displays the graph; otherwise, it shows a no internet layout.
     */
    private fun setupUI() {
        // Also called again by the try-again button, so a later successful check reruns the whole
        // setup.
        if (MethodHelper.isConnectingToInternet()) {
            statusBarColor(this@PerformanceMatrixGraphActivity, this@PerformanceMatrixGraphActivity.window);
            binding.toolbar.title = ""
            setSupportActionBar(binding.toolbar)
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE
            // Color.parseColor throws IllegalArgumentException if ColorHelper.primaryColor is not
            // a parsable color string.
            binding.qrCodeLayout.setBackgroundColor(Color.parseColor(ColorHelper.primaryColor))
            challenge?.let { setupData(it) }
        }
        else {
            // Offline, the QR code layout is hidden as well as the scroll content.
            binding.nestedScrollView.visibility = View.GONE
            binding.qrCodeLayout.visibility = View.GONE
            showNoInternetView()
        }
    }

    /**
     * Sets up the data for the graph based on the provided challenge info.
     *
     * @param challenge The MyChallengeInfo object containing the challenge details.
     */
    private fun setupData(challenge: MyChallengeInfo) {
        // Set the title of the graph
        binding.toolBarTitle.text =
            resources.getString(R.string.labelChallengesShare) + " " + challenge.challenge_title + " " + resources.getString(
                R.string.labelChallengesResults
            )

        // Calculate the elapsed days of the challenge in the site's time zone
        val timeZone = PreferenceHelper.defaultPrefs(OFSApplication.context)
            .get<String>("timezone") ?: ""

        // i ends up as the number of days to count, starting from 1, where day 1 is the start day.
        var i = 1
        var daysLeftString = ""
        // The current time is formatted as a UTC string in DateFormat33, converted to local time
        // in the saved time zone and parsed back. This puts it in the same frame as the start
        // date, which goes through the same conversion; a missing time zone is passed on as an
        // empty string.
        val currentTime = Date().getDateStringInUTC(DateFormat.DateFormat33.value).getDateInLocalFormatFromUTC(
                DateFormat.DateFormat33.value, timeZone
            ).getDate(DateFormat.DateFormat33.value
        )
        val challengeStartDate = challenge.challenge_start_date.getDateInLocalFormatFromUTC(
            DateFormat.DateFormat33.value, timeZone
        )

        val challengeStartTime = challengeStartDate.getDate(DateFormat.DateFormat33.value)
        try {
            if (currentTime.compareTo(challengeStartTime) >= 0) {
                // Whole elapsed days, truncated, plus one. Example: start on the 1st at 00:00 and
                // now on the 3rd at 10:00 is 2.4 days, truncated to 2, so i = 3. With a duration
                // of 7, i - 1 = 2 < 7 and daysLeft = 4, shown as labelEndIn, 4, labelDays. On day
                // 7 daysLeft is 0 and labelEndsToday is shown; from day 8 the completed label is
                // used.
                i = (((currentTime.time - challengeStartTime.time) / (1000 * 60 * 60 * 24)).toInt() + 1)
                if (i - 1 < challenge.challenge_duration) {
                    val daysLeft = (challenge.challenge_duration) - i
                    daysLeftString = if (daysLeft == 0)
                        resources.getString(R.string.labelEndsToday)
                    else
                        resources.getString(R.string.labelEndIn) + " " + daysLeft + " " + resources.getString(
                            R.string.labelDays
                        )
                } else {
                    daysLeftString = resources.getString(R.string.labelChallengeCompleted)
                }
            } else {
                // When the current time is before the start date, i is set to the full duration
                // and the completed label is used.
                i = challenge.challenge_duration
                daysLeftString = resources.getString(R.string.labelChallengeCompleted)
            }
        } catch (e: Exception) {
            // An exception here leaves i and daysLeftString at whatever values they held by then,
            // and the rest of the screen still builds.
            e.printStackTrace()
        }

        // Set the header layout for the graph
        binding.assessmentHeaderTitle.text = challenge.challenge_title
        // challengeStartDate is already the local-time string in DateFormat33; it is reformatted
        // to DateFormat4 for display.
        val formattedStartDate = convertDate(
            challengeStartDate, DateFormat.DateFormat33.value,
            DateFormat.DateFormat4.value
        )
        binding.assessmentDate.text =
            "$formattedStartDate  •  ${challenge.challenge_duration} " + resources.getString(
                R.string.labelChallengeDaysText
            ) + "  •  $daysLeftString"

        // Show the appropriate layout based on the screen type
        if (screenType == ContentType.PerformanceMetricGraph.ordinal) {
            // Performance metric mode: the chart rows from the intent go straight into a vertical
            // RecyclerView, and the challenge fields are not used for the rows.
            binding.historyGraphLayout.visibility = View.VISIBLE
            val linearLayoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rvHistoryGraph.layoutManager = linearLayoutManager
            binding.rvHistoryGraph.itemAnimator = DefaultItemAnimator()
            val historyGraphAdapter = PerformanceMatrixGraphAdapter(
                this@PerformanceMatrixGraphActivity,
                performanceMetricChartDataArray
            )
            binding.rvHistoryGraph.adapter = historyGraphAdapter
        } else if (screenType == ContentType.DailyProgressGraph.ordinal) {
            binding.dailyProgressDetail.visibility = View.VISIBLE
            binding.dailyProgressHeaderLayout.visibility = View.VISIBLE
            // Caps the counted days at the challenge duration. Example: duration 7 and i = 10
            // gives 7.
            i = if (i > challenge.challenge_duration) challenge.challenge_duration else i

            // Add daily progress data to the array
            val dummyDailyProgressArray = ArrayList<HashMap<String, Int>>()
            // Seeds one zero count per selected goal, in the order of challenge.goals; unselected
            // goals get no row.
            challenge.goals.forEach {
                if (it.isSelected) {
                    val goalMap = HashMap<String, Int>()
                    goalMap[it.id] = 0
                    dailyProgressArray.add(goalMap)
                }
            }

            dummyDailyProgressArray.addAll(dailyProgressArray)
            // For each counted day, every dailyGoals entry for that day adds 1 to each goal marked
            // true. Every key marked true must belong to a selected goal, because first() throws
            // NoSuchElementException when no seeded row matches. Example: goal A marked true on
            // days 1 and 3 with i = 3 gives A = 2.
            for (day in 1..i) {
                //get complete day's data
                val completeDailyProgressArray =
                    challenge.dailyGoals.filter { it.day == day }
                        .toCollection(ArrayList())
                completeDailyProgressArray.forEach { daily ->
                    //get data for goals followed
                    daily.goals.forEach { goalFollowed ->
                        if (goalFollowed.value) {
                            //get stored values for goal
                            val p =
                                dailyProgressArray.filter { storedValue ->
                                    storedValue.keys.first() == goalFollowed.key
                                }
                                    .toCollection(ArrayList())
                                    .first()

                            //replace a new goal
                            var index = 0
                            // Finds the position of the matching row, so the updated map can be
                            // put back in the same place and row order stays that of
                            // challenge.goals.
                            run breaking@{
                                dailyProgressArray.forEach { emptyDailyProgress ->
                                    if (emptyDailyProgress.keys.first() == goalFollowed.key) {
                                        return@breaking
                                    }
                                    index++
                                }
                            }

                            // The row is replaced by a new map holding the old count plus one, not
                            // edited in place.
                            dailyProgressArray.removeAt(index)

                            val complete = HashMap<String, Int>()
                            complete[goalFollowed.key] = (p[goalFollowed.key] ?: 0) + 1

                            dailyProgressArray.add(index, complete)
                        }
                    }
                }
            }

            //add attendance goal data to append at last
            val attendanceGoal = HashMap<String, Int>()
            // Appended after the goal rows so the attendance row is drawn last. Its key matches no
            // goal id, and that is how the drawing loop below recognises it.
            attendanceGoal["Attendance Goal"] = challenge.attendence_achieved
            dailyProgressArray.add(attendanceGoal)

            Log.d("DailyProgress Arr", "DailyProgress Arr= $dailyProgressArray")

            //show data on UI
            dailyProgressArray.forEach {
                // An empty result means the row's key matches no goal id; only the attendance row
                // is expected to take that branch.
                val completedDailyProgressArray =
                    challenge.goals.filter { goal ->
                        goal.id == it.keys.first()
                    }.toCollection(ArrayList())

                val keyValue = DailyProgressGoalDynamicLayoutBinding.inflate(
                    layoutInflater, binding.dailyProgressDetailView, false
                )

                // The seek bar is display-only: input is turned off and the thumb is made fully
                // transparent.
                keyValue.seekBar.isClickable = false
                keyValue.seekBar.isFocusable = false
                keyValue.seekBar.isEnabled = false
                keyValue.seekBar.thumb.mutate().alpha =
                    0 // used to hide thumb marker from progress bar

                // Shared background tint for rows that have not gone past their target.
                val greyColorProgress = ColorStateList.valueOf(getColor(R.color.blue))
                    .withAlpha(70) // used to gain gray color as progress color

                if (completedDailyProgressArray.isEmpty()) {
                    keyValue.progressTitle.text = "Attendance Goal"
                    val currentProgress = it.getValue(it.keys.first())
                    keyValue.getDuration.text = currentProgress.toString()
                    keyValue.duration.text = " / " + challenge.attendence_goal

                    // Below target: blue on grey with the incomplete drawable. Exactly on target:
                    // green on grey with the complete drawable. Above target: dark green on a
                    // green background, with the complete drawable on whole multiples of the
                    // target and the incomplete one otherwise.
                    if (currentProgress < challenge.attendence_goal) {
                        keyValue.seekBar.progressDrawable =
                            resources.getDrawable(R.drawable.slider_daily_progress_goal_incomplete_drawable)
                        keyValue.seekBar.progressTintList =
                            ColorStateList.valueOf(getColor(R.color.blue))
                        keyValue.seekBar.progressBackgroundTintList = greyColorProgress
                    } else if (currentProgress == challenge.attendence_goal) {
                        keyValue.seekBar.progressDrawable =
                            resources.getDrawable(R.drawable.slider_daily_progress_goal_drawable)
                        keyValue.seekBar.progressTintList =
                            ColorStateList.valueOf(getColor(R.color.green))
                        keyValue.seekBar.progressBackgroundTintList = greyColorProgress
                    } else {
                        val completeProgress = currentProgress.mod(challenge.attendence_goal)
                        if (completeProgress == 0) {
                            keyValue.seekBar.progressDrawable =
                                resources.getDrawable(R.drawable.slider_daily_progress_goal_drawable)
                            keyValue.seekBar.progressTintList =
                                ColorStateList.valueOf(getColor(R.color.ChallengeGreenDark))
                            keyValue.seekBar.progressBackgroundTintList =
                                ColorStateList.valueOf(getColor(R.color.green))

                        } else {
                            keyValue.seekBar.progressDrawable =
                                resources.getDrawable(R.drawable.slider_daily_progress_goal_incomplete_drawable)
                            keyValue.seekBar.progressTintList =
                                ColorStateList.valueOf(getColor(R.color.ChallengeGreenDark))
                            keyValue.seekBar.progressBackgroundTintList =
                                ColorStateList.valueOf(getColor(R.color.green))
                        }
                    }

                    // Above target the bar shows only the current lap. Example: with a goal of 10,
                    // progress 25 gives 5 and a bar of 50, and progress 20 gives 0, so the full
                    // ratio of 200 is used. Progress 7 gives 7 and a bar of 70, and progress 10
                    // gives 0 and a bar of 100.
                    val remainingProgress =
                        currentProgress.mod(challenge.attendence_goal) //get 0 if day's completed else get remaining percentage
                    if (remainingProgress == 0) //if day's completed
                        keyValue.seekBar.progress =
                            ((currentProgress.toDouble() / challenge.attendence_goal) * 100).toInt()
                    else //if day didn't completed
                        keyValue.seekBar.progress =
                            ((remainingProgress.toDouble() / challenge.attendence_goal) * 100).toInt()

                    binding.dailyProgressDetailView.addView(keyValue.dynamicMainLayout)
                } else {
                    // Goal rows measure the count against challenge_duration and take their title
                    // from the first goal whose id matches.
                    keyValue.progressTitle.text = completedDailyProgressArray[0].name
                    val currentProgress = it.getValue(it.keys.first())
                    keyValue.getDuration.text = currentProgress.toString()
                    keyValue.duration.text = " / " + challenge.challenge_duration

                    // Same colour rules as the attendance row, but with no lap split above the
                    // duration: it always uses the complete drawable in dark green.
                    if (currentProgress < challenge.challenge_duration) {
                        keyValue.seekBar.progressDrawable =
                            resources.getDrawable(R.drawable.slider_daily_progress_goal_incomplete_drawable)
                        keyValue.seekBar.progressTintList =
                            ColorStateList.valueOf(getColor(R.color.blue))
                        keyValue.seekBar.progressBackgroundTintList = greyColorProgress
                    } else if (currentProgress == challenge.challenge_duration) {
                        keyValue.seekBar.progressDrawable =
                            resources.getDrawable(R.drawable.slider_daily_progress_goal_drawable)
                        keyValue.seekBar.progressTintList =
                            ColorStateList.valueOf(getColor(R.color.green))
                        keyValue.seekBar.progressBackgroundTintList = greyColorProgress
                    } else {
                        keyValue.seekBar.progressDrawable =
                            resources.getDrawable(R.drawable.slider_daily_progress_goal_drawable)
                        keyValue.seekBar.progressTintList =
                            ColorStateList.valueOf(getColor(R.color.ChallengeGreenDark))
                        keyValue.seekBar.progressBackgroundTintList =
                            ColorStateList.valueOf(getColor(R.color.green))
                    }

                    // A plain percentage, truncated. Example: 3 of 7 days gives 42.
                    keyValue.seekBar.progress =
                        ((currentProgress.toDouble() / challenge.challenge_duration) * 100).toInt()

                    binding.dailyProgressDetailView.addView(keyValue.dynamicMainLayout)
                }
            }
        }

        // Runs for either screen type, and for any other value, after the sections are built.
        deepLinkCase()
    }

    /**
     * Sets up click events for the UI elements.
     */
    private fun setUpClickEvents() {
        // Try again reruns setupUI from the start, which checks the connection again.
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            setupUI()
        }

        binding.shareIcon.setOnSingleClickListener {
            // Captures only the activity's content view, not the status bar.
            val rootView = window.decorView.findViewById<View>(android.R.id.content)
            val bitmap: Bitmap = getScreenShot(rootView)
            // insertImage saves the bitmap to the shared image collection under the title "title"
            // and returns its URI string. On a null result the click ends without sharing
            // anything.
            val path = MediaStore.Images.Media.insertImage(
                contentResolver,
                bitmap,
                "title",
                null
            )
            val imageUri = Uri.parse(path ?: return@setOnSingleClickListener)
            val share = Intent()
            share.action = Intent.ACTION_SEND
            // Declares the content type as PNG for the receiving app.
            share.type = "image/png"
            share.putExtra(Intent.EXTRA_STREAM, imageUri)
            startActivity(Intent.createChooser(share, "Share via"))
        }

    }

    /**
     * Shows the referral QR code and share icon when referrals are enabled for the site.
     */
    private fun deepLinkCase() {
        // siteDetailsResponse is read as a JSON string and parsed with Gson. The non-null cast
        // expects a saved, parsable value, so it fails if parsing yields null.
        val preferences =
            PreferenceHelper.defaultPrefs(OFSApplication.context)
        val siteResponse =
            preferences.get<String>("siteDetailsResponse")
        val typeOfT = object : TypeToken<SiteDetailsInfo?>() {}.type
        val siteDetailsInfo = Gson().fromJson(siteResponse, typeOfT) as SiteDetailsInfo
        isReferViewHidden =
            siteDetailsInfo.referFriend
        val siteCountry =
            siteDetailsInfo.siteCountry

        // Only when referFriend is true are the QR layout and share icon made visible and a link
        // requested; otherwise their visibility stays as set by the layout or earlier calls.
        if (isReferViewHidden == true) {
            binding.qrCodeLayout.visibility = View.VISIBLE
            binding.shareIcon.visibility = View.VISIBLE
            generateDeepLink(siteCountry)
        }
    }


    /**
     * Handles toolbar menu item selection.
     *
     * @param item The selected menu item.
     * @return true if the item selection is handled; otherwise, false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When the home button is clicked
        if (item.itemId == android.R.id.home) {
            // Home finishes the activity with the back transition, and the call still returns the
            // superclass result.
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles the back button press event.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * Handles the back button press event and performs additional actions if needed.
     */
    fun backPressed() {
        // Ends this screen and plays the activity_back_in and activity_back_out animations instead
        // of the default transition.
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * Converts a View to a Bitmap
     */
    private fun getScreenShot(view: View): Bitmap {
        // The bitmap matches the view's current size in ARGB_8888. The view must already be laid
        // out, because createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Generates a deep link for referral purposes.
     *
     * @param countryName The country name to include in the deep link.
     */
    private fun generateDeepLink(countryName: String) {
        val preferences =
            PreferenceHelper.defaultPrefs(OFSApplication.context)
        var location =
            preferences.get<String>("recentSiteID")
        var clientId =
            preferences.get<String>("clientID")
        val siteName =
            preferences.get<String>("siteName")

        // Missing preference values become empty strings, so every invite key is present.
        location = location ?: ""
        clientId = clientId ?: ""
        val inviteSiteName = siteName ?: ""


        //creating deepLink
        val inviteData = HashMap<String, String>()
        // These four keys make up the invite payload passed to DeepLinkManager.
        inviteData["invitedby"] = clientId
        inviteData["inviteLocation"] = location
        inviteData["inviteSiteName"] = inviteSiteName
        inviteData["inviteCountryName"] = countryName
        // The builder is chosen by whether the deepLink string resource contains "app.link":
        // createBranchDeepLink with a "refer" tag if it does, otherwise createDeepLink with this
        // activity. Both callbacks do the same UI work.
        if (resources.getString(R.string.deepLink).contains("app.link"))
            DeepLinkManager.createBranchDeepLink(
                inviteData,
                "refer"
            ) { deepLink ->
                link = deepLink
                // If encoding fails the bitmap is null, and setting it clears the image.
                val bitmap = generateQRCode(deepLink)
                binding.imgQrCode.setImageBitmap(bitmap)

                binding.tvLink.text = link
                // The title is labelJoinMe followed by the challenge title.
                binding.tvTitle.text = resources.getString(R.string.labelJoinMe)
                    .toString() + " " + challenge?.challenge_title.toString()
            }
        else
            DeepLinkManager.createDeepLink(this, inviteData) { deepLink ->
                link = deepLink

                val bitmap = generateQRCode(deepLink)
                binding.imgQrCode.setImageBitmap(bitmap)

                binding.tvLink.text = link
                binding.tvTitle.text = resources.getString(R.string.labelJoinMe)
                    .toString() + " " + challenge?.challenge_title.toString()
            }
    }

    /**
     * Generates a 200x200 QR code bitmap from the specified input string.
     *
     * @param input The string to be encoded into the QR code.
     * @return A Bitmap representing the generated QR code, or null if encoding fails.
     */
    private fun generateQRCode(input: String): Bitmap? {
        // Encodes the input into a 200 by 200 QR bit matrix and turns it into a bitmap with
        // BarcodeEncoder. Only WriterException is caught, and it leads to null.
        val writer = MultiFormatWriter()
        try {
            val data = writer.encode(
                input,
                BarcodeFormat.QR_CODE,
                200,
                200
            )
            val encoder = BarcodeEncoder()
            val bitmap = encoder.createBitmap(data)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Swaps the scroll content for the shared error layout, filled with no-connection text and a
     * styled try-again button; the purchase package part of that layout is hidden.
     */
    private fun showNoInternetView() {
        binding.nestedScrollView.visibility = View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
        noInternetNoDataLayoutBinding.noInternetTitle.text =
            resources.getString(R.string.noConnection)
        noInternetNoDataLayoutBinding.noInternetDescription.text =
            resources.getString(R.string.noInternetLongText)
        setSecondaryColorContainedButton(this@PerformanceMatrixGraphActivity, noInternetNoDataLayoutBinding.btnTryagain)
        noInternetNoDataLayoutBinding.btnTryagain.text =
            resources.getString(R.string.btnTryAgain)
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility =
            View.GONE
    }
}
