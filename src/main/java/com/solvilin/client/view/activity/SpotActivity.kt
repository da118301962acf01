/*
 * Lets the user pick a spot on a session's map image, then either books the session with it or
 * reassigns the spot on an existing booking. onCreate reads the session JSON and flags from the
 * Intent, builds the legend and Continue button, starts the Glide load of the map, and parses each
 * spot's position string. When the image is ready, addMapSpots places one Button per spot over the
 * map. Clicking a spot makes it the single Orange selection, and Continue routes to the view model
 * or to PaymentActivity by the entry state. View-model observers toggle loading and button states
 * and, on success, send the user back to the bottom tab screen with reload flags stored in
 * preferences.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.network.UpdateResourceBookingRequest
import com.solvilin.client.data.response.BookingInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.data.response.Spot
import com.solvilin.client.databinding.ActivitySpotScreenBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getAvertaSemiBoldFont
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.payment.BookingViewModel

class SpotActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other member touches a view; every view lookup goes through
     * it.
     */
    lateinit var binding: ActivitySpotScreenBinding

    private lateinit var viewModel: BookingViewModel
    /**
     * Holds the map buttons in the same order as spotAll, so mapButton[h] and spotAll[h] describe
     * the same spot; the click handler and the loading observer both rely on this index match.
     */
    private var mapButton: ArrayList<Button>? = null
    /**
     * Display size in pixels, captured in setupUI and used by addMapSpots to turn percentage
     * positions into margins.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Parsed from the "sessionDetailObject" extra; when it is null no spots are parsed or drawn,
     * and every booking call is skipped through its ?.let.
     */
    private var sessionInfo: SessionDetailInfo? = null
    /**
     * Taken from the session's resource map; statuses in this list are changed in place as the
     * user selects spots.
     */
    private var spotAll: ArrayList<Spot>? = null
    private var siteID: String = ""
    private var buddyID: String = ""
    private var packageSubscriptionIds: String = ""
    /**
     * Ordinal into SpotEvent, read from the "spotEvent" extra; -1 until set, and bookEvent needs
     * it to be a valid ordinal.
     */
    private var spotEvent: Int = -1
    /**
     * Empty until a spot is clicked; the Continue handler treats an empty value as "no spot
     * chosen" and only shows a toast.
     */
    private var spotID: String = ""
    private var spotName: String = ""
    /**
     * Stores a SpotState ordinal, not the enum; setupUI and the Continue handler compare it
     * against .ordinal values.
     */
    private var sessionSpotState = SpotState.SelectSpot.ordinal

    companion object {
        const val TAG = "SpotActivity"
    }

    /**
     * The order matters: setupIntent must run first because setupUI reads sessionSpotState and
     * sessionInfo, and setupViewModel assigns viewModel before any click or image callback can use
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpotScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        this.binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        setupIntent()
        setupUI()
        setupViewModel()
    }

    /**
     * Copies Intent extras into fields; a missing string extra leaves the field's default, so
     * later code sees "" rather than null.
     */
    private fun setupIntent() {
        if (intent != null) {
            // The session comes in as a JSON string and is rebuilt with Gson into
            // SessionDetailInfo.
            if (intent.getStringExtra("sessionDetailObject") != null) {
                sessionInfo = Gson().fromJson(
                    intent.getStringExtra("sessionDetailObject"),
                    SessionDetailInfo::class.java
                )
            }
            val packageSubscriptionIds = intent.getStringExtra("packageSubscriptionIds")
            if (packageSubscriptionIds != null) {
                this.packageSubscriptionIds = packageSubscriptionIds
            }
            val siteID = intent.getStringExtra("siteID")
            if (siteID != null) {
                this.siteID = siteID
                LogEx.d(TAG, this.siteID)
            }

            // A missing "SessionSpotState" extra yields 0, which is then used as the state
            // ordinal.
            sessionSpotState = intent.getIntExtra("SessionSpotState", 0)

            val buddyID = intent.getStringExtra("buddyID")
            if (buddyID != null) {
                this.buddyID = buddyID
                LogEx.d(TAG, this.buddyID)
            }

            spotEvent = intent.getIntExtra("spotEvent", -1)
        }
    }

    /**
     * Sets the title and legend by state, styles the legend chips, disables Continue until a spot
     * is picked, starts the map image load and converts each spot's position string into numeric
     * fields.
     */
    private fun setupUI() {
        // Only the edit state shows the current-spot legend chip; the wait-list and default
        // branches set the same title and hide it.
        if (sessionSpotState == SpotState.EditSpot.ordinal) {
            binding.spotTitle.text = this.resources.getString(R.string.labelEditYourSpot)
            binding.currentSpotView.visibility = View.VISIBLE
        } else if (sessionSpotState == SpotState.SelectWaitListSpot.ordinal) {
            binding.spotTitle.text = this.resources.getString(R.string.labelSpotHeader)
            binding.currentSpotView.visibility = View.INVISIBLE
        } else {
            binding.spotTitle.text = this.resources.getString(R.string.labelSpotHeader)
            binding.currentSpotView.visibility = View.INVISIBLE
        }
        // 240 dpi is DisplayMetrics.DENSITY_HIGH; on that density the five legend labels get the
        // text_medium size in pixels.
        if (this@SpotActivity.resources.displayMetrics.densityDpi == 240) {
            binding.availableView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@SpotActivity.resources.getDimension(R.dimen.text_medium)
            )
            binding.bookedView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@SpotActivity.resources.getDimension(R.dimen.text_medium)
            )
            binding.unAvailableView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@SpotActivity.resources.getDimension(R.dimen.text_medium)
            )
            binding.bookedByAnotherView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@SpotActivity.resources.getDimension(R.dimen.text_medium)
            )
            binding.currentSpotView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@SpotActivity.resources.getDimension(R.dimen.text_medium)
            )
        }

        // Each legend chip gets its color with alpha 35 out of 255 and an 8 corner value; the
        // colors match those used for the spot buttons in addMapSpots and the selection handler.
        this@SpotActivity.binding.availableView.setRectangleContainedDrawable(
            ColorUtils.setAlphaComponent(
                this.getColorCompat(R.color.blue),
                35
            ), 8F
        )
        this@SpotActivity.binding.bookedView.setRectangleContainedDrawable(
            ColorUtils.setAlphaComponent(
                this.getColorCompat(R.color.orange),
                35
            ), 8F
        )
        this@SpotActivity.binding.unAvailableView.setRectangleContainedDrawable(
            ColorUtils.setAlphaComponent(
                this.getColorCompat(R.color.red),
                35
            ), 8F
        )
        this@SpotActivity.binding.bookedByAnotherView.setRectangleContainedDrawable(
            ColorUtils.setAlphaComponent(
                this.getColorCompat(R.color.green),
                35
            ), 8F
        )
        this@SpotActivity.binding.currentSpotView.setRectangleContainedDrawable(
            ColorUtils.setAlphaComponent(
                this.getColorCompat(R.color.purple),
                35
            ), 8F
        )
        // Continue starts disabled; onButtonEnabledObserver turns it on once a spot click calls
        // viewModel.isButtonEnabled(true).
        setDisabledButton(this@SpotActivity, this@SpotActivity.binding.btnContinue)
        // The full display size in pixels is kept in the fields for later position math in
        // addMapSpots.
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        screenWidth = size.x
        screenHeight = size.y
        // A fresh list is created on every setupUI call, so buttons added by addMapSpots always go
        // into this instance.
        mapButton = ArrayList()
        if (sessionInfo != null) {

            val sesDetail = sessionInfo as SessionDetailInfo
            LogEx.d(TAG, sesDetail.sessionName)

            // resourceMap and its image path are read without null checks, so the parsed session
            // must carry them.
            val imagePath: String = sesDetail.resourceMap.resourceImage
            spotAll = sesDetail.resourceMap.spots
            binding.layoutImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.layoutImage.adjustViewBounds = true
            val circularProgressDrawable = CircularProgressDrawable(this)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 25f
            circularProgressDrawable.start()

            // The spinner shows while the map loads; both listener methods return false, so Glide
            // still sets the image or error on the ImageView itself.
            Glide.with(this)
                .load(imagePath)
                .placeholder(circularProgressDrawable)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {

                        // On failure the spinner only stops; no spot buttons are added, so nothing
                        // can be selected and Continue stays disabled.
                        circularProgressDrawable.stop()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        LogEx.d(TAG, "OnResourceReady")
                        circularProgressDrawable.stop()
                        // The spot buttons are created only after the map image is ready, so they
                        // are laid over a view that already shows the map.
                        addMapSpots(binding.spotView)

                        return false
                    }
                })
                .into(binding.layoutImage)

            if (spotAll != null && spotAll!!.size > 0) {
                // Spot position is a style string of "key:value" pairs separated by ';'
                for (spot_ in spotAll!!) {
                    // The position string looks like "top:20%;left:50%;width:40px;height:30px;"
                    // and is split into its four numeric parts.
                    var greenStr = spot_.spotPosition
                    // Drops the last character, which assumes a trailing ';'; for
                    // "top:20%;left:50%;" this gives "top:20%;left:50%", so split does not end
                    // with an empty entry.
                    greenStr = greenStr.substring(0, greenStr.length - 1)
                    val positionArray = greenStr.split(";").toTypedArray()
                    for (i in positionArray.indices) {
                        greenStr = positionArray[i]
                        greenStr = greenStr.replace(" ", "")
                        // Spaces are removed first, so "left: 50%" becomes "left:50%" and splits
                        // into ["left", "50%"].
                        val greenArray = greenStr.split(":").toTypedArray()

                        // Only top, height, width and left are kept; top and left lose "%" and
                        // height and width lose "px", for example "50%" becomes "50". Any other
                        // key is ignored.
                        when (greenArray[0]) {
                            "top" -> spot_.spotTop = greenArray[1].replace("%", "")
                            "height" -> spot_.spotHeight = greenArray[1].replace("px", "")
                            "width" -> spot_.spotWidth = greenArray[1].replace("px", "")
                            "left" -> spot_.spotLeft = greenArray[1].replace("%", "")
                        }
                    }
                }
            }
        }

        // The single-click wrapper guards against repeated taps. The handler then picks one of
        // three paths: no spot chosen, reassigning the spot, or a new booking through bookEvent.
        binding.btnContinue.setOnSingleClickListener {
            if (spotID.isEmpty()) {
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.labelPleaseSelectSpot),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else if (sessionSpotState == SpotState.EditSpot.ordinal || sessionSpotState == SpotState.SelectWaitListSpot.ordinal) {
                val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
                // The stored client ID, or "" if none is stored, is the default owner of the spot
                // update.
                val clientID = prefs.get<String>("clientID", null) ?: ""
                setDisabledButton(this@SpotActivity, binding.btnContinue)
                // When a buddy ID came in the Intent, the spot is reassigned for the buddy instead
                // of the signed-in client.
                var assignClientID = clientID
                if (buddyID.isNotEmpty() && buddyID != "") {
                    assignClientID = buddyID
                }
                // The update uses the existing booking and room IDs with the new spotID; on
                // success renderUpdateResourceBookingSuccess reacts.
                sessionInfo?.let {
                    viewModel.updateResourceBooking(
                        UpdateResourceBookingRequest(
                            assignClientID,
                            it.bookingID,
                            spotID,
                            it.roomID
                        )
                    )
                }
            } else {
                // Any state other than edit or wait-list selection books the session in the way
                // given by spotEvent.
                bookEvent()
            }
        }
    }

    /**
     * The view model is scoped to this activity through the factory; all five observers use this
     * activity as lifecycle owner, so they stop when it is destroyed.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(
            BookingViewModel::
            class.java
        )

        viewModel.onSessionBookingSuccess.observe(this, renderOnSuccess)
        viewModel.updateResourceBookingSuccess.observe(this, renderUpdateResourceBookingSuccess)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
        viewModel.isButtonEnabled().observe(this, onButtonEnabledObserver)
    }

    /**
     * A booking result from makePayment, makePaymentUsingCredits or confirmWaitlist (as exposed by
     * onSessionBookingSuccess) leads to postBtnAction.
     */
    private val renderOnSuccess = Observer<BookingInfo> { paymentInfo ->
        paymentInfo?.let {
            postBtnAction()
        }
    }

    /**
     * A non-null id from the spot update leads to postUpdateResourceBookingAction.
     */
    private val renderUpdateResourceBookingSuccess = Observer<String> { id ->
        id?.let {
            postUpdateResourceBookingAction()
        }
    }

    /**
     * Map buttons are disabled while a request is running, to block changing the spot mid-request.
     * When loading ends, each is re-enabled unless its spot is enrolled, unavailable or selected.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d("SessionDetailActivity", "isViewLoading $it")
        if (it) {
            mapButton?.forEach { button ->
                button.isEnabled = false
            }
            binding.progressBar.visibility = View.VISIBLE
        } else {
            mapButton?.forEach { button ->
                val status = spotAll?.getOrNull(button.tag as Int)?.status
                button.isEnabled = status != SpotStatus.Enrolled.value &&
                    status != SpotStatus.Unavailable.value &&
                    status != SpotStatus.Orange.value
            }
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * errorType is used as an ordinal of NetworkErrorType; the branch chooses between a toast, a
     * logout dialog or nothing.
     */
    private val onMessageErrorObserver = Observer<NetworkErrorInfo> { error ->
        LogEx.d("SpotActivity", "error $error")
        when (NetworkErrorType.values()[error.errorType]) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(
                    this,
                    this@SpotActivity.resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.LogicError -> {
                Toast.makeText(
                    this,
                    error.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(
                    this,
                    error.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.ServerError -> {
                // A server error opens the logout dialog instead of a toast.
                MethodHelper.logoutDialog(this)
            }
            NetworkErrorType.NoResponse -> {
                Toast.makeText(
                    this,
                    error.msg,
                    Toast.LENGTH_SHORT
                ).show()
                // Only the no-response branch turns Continue back on, so the user can retry the
                // same request.
                setContainedButton(this@SpotActivity, binding.btnContinue)
            }
            else -> {
            }
        }
    }

    /**
     * Mirrors the view model's button flag onto Continue: enabled after a spot click, disabled on
     * request.
     */
    private val onButtonEnabledObserver = Observer<Boolean> {
        if (it) {
            setContainedButton(this@SpotActivity, binding.btnContinue)
        } else {
            setDisabledButton(this@SpotActivity, binding.btnContinue)
        }
    }

    /**
     * Builds one Button per spot inside the given layout, colored by status and placed by the
     * parsed position fields, and wires each to the single-selection logic.
     */
    internal fun addMapSpots(mRelLayout: RelativeLayout) {
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // The density bucket chooses the scale and offset constants below; unlisted densities fall
        // to the else branch.
        val dpi = resources.displayMetrics.densityDpi
        var scaleFactor: Double
        var leftReduceFactor: Int
        var topReduceFactor: Int
        var topSpotAdjFactor: Int
        val customFont = getAvertaSemiBoldFont(this)

        // Nothing is drawn if spots or the button list are missing.
        if (spotAll != null && mapButton != null) {
            for (i in spotAll!!.indices) {
                val myButton = Button(this)
                // The tag and spotTag both store index i, tying the button, its spot and its slot
                // in mapButton together.
                myButton.tag = i
                spotAll!![i].spotTag = i
                myButton.text = spotAll!![i].spotLabel
                myButton.setTextColor(Color.WHITE)
                myButton.setPadding(0, 0, 0, -1)
                myButton.typeface = customFont
                // Available spots are blue and clickable, Enrolled green, Unavailable red; both of
                // those last two are disabled. Any other status keeps the default Button
                // background and enabled state.
                val buttonStatus = spotAll!![i].status
                if (buttonStatus == SpotStatus.Available.value) {
                    setButtonShape(myButton, this.getColorCompat(R.color.blue), false, Color.DKGRAY)
                    myButton.isEnabled = true
                } else if (buttonStatus == SpotStatus.Enrolled.value) {
                    setButtonShape(myButton, this.getColorCompat(R.color.green), false, Color.DKGRAY)
                    myButton.isEnabled = false
                    // The spot this session already holds is drawn in primaryTextColor instead of
                    // green, but stays disabled.
                    if (sessionInfo?.spotID.toString() == spotAll!![i].spotID)
                        setButtonShape(
                            myButton,
                            this.getColorCompat(R.color.primaryTextColor),
                            false,
                            Color.DKGRAY
                        )
                } else if (buttonStatus == SpotStatus.Unavailable.value) {
                    setButtonShape(myButton, this.getColorCompat(R.color.red), false, Color.DKGRAY)
                    myButton.isEnabled = false
                }
                // Per-density tuning for placing the spot buttons over the map image
                when (dpi) {
                    DisplayMetrics.DENSITY_DEFAULT -> {
                        LogEx.e("SpotActivity", "MDPI")
                        scaleFactor = 0.2
                        leftReduceFactor = -5
                        topReduceFactor = -5
                        topSpotAdjFactor = 40
                        myButton.textSize = 12f
                    }
                    DisplayMetrics.DENSITY_HIGH -> {
                        LogEx.e("SpotActivity", "HDPI")
                        scaleFactor = 0.25
                        leftReduceFactor = -10
                        topReduceFactor = -10
                        topSpotAdjFactor = 100
                        myButton.textSize = 10f
                    }
                    DisplayMetrics.DENSITY_420 -> {
                        LogEx.e("SpotActivity", "420DPI")
                        scaleFactor = 0.28
                        leftReduceFactor = -5
                        topReduceFactor = -5
                        topSpotAdjFactor = 80
                        myButton.textSize = 14f
                    }
                    DisplayMetrics.DENSITY_440 -> {
                        LogEx.e("SpotActivity", "440DPI")
                        scaleFactor = 0.25
                        leftReduceFactor = -5
                        topReduceFactor = -5
                        topSpotAdjFactor = 115
                        myButton.textSize = 14f
                    }
                    DisplayMetrics.DENSITY_560 -> {
                        LogEx.e("SpotActivity", "560DPI")
                        scaleFactor = 0.35
                        leftReduceFactor = -5
                        topReduceFactor = -5
                        topSpotAdjFactor = 108
                        myButton.textSize = 14f
                    }
                    DisplayMetrics.DENSITY_400 -> {
                        LogEx.e("SpotActivity", "400DPI")
                        scaleFactor = 0.25
                        leftReduceFactor = -5
                        topReduceFactor = -5
                        topSpotAdjFactor = 90
                        myButton.textSize = 14f
                    }
                    DisplayMetrics.DENSITY_XHIGH -> {
                        LogEx.e("SpotActivity", "XHDPI")
                        scaleFactor = 0.25
                        leftReduceFactor = -8
                        topReduceFactor = -8
                        topSpotAdjFactor = 85
                        myButton.textSize = 12f
                    }
                    DisplayMetrics.DENSITY_XXHIGH -> {
                        LogEx.e("SpotActivity", "XXHDPI")
                        scaleFactor = 0.33
                        leftReduceFactor = -8
                        topReduceFactor = -8
                        topSpotAdjFactor = 140
                        myButton.textSize = 12f
                    }
                    DisplayMetrics.DENSITY_XXXHIGH -> {
                        LogEx.e("SpotActivity", "XXXHDPI")
                        scaleFactor = 0.33
                        leftReduceFactor = -5
                        topReduceFactor = -5
                        topSpotAdjFactor = 140
                        myButton.textSize = 12f
                    }
                    else -> {
                        LogEx.e("SpotActivity", "Unknown DPI")
                        scaleFactor = 0.25
                        leftReduceFactor = -5
                        topReduceFactor = -5
                        topSpotAdjFactor = 105
                        myButton.textSize = 12f
                    }
                }
                // Left spans 90% of the screen width; with screenWidth 1080 and left "50" this is
                // 1080 × 0.9 × 50 / 100 = 486 px. A missing value gives 0.
                val leftPosition = screenWidth * 0.9 * (spotAll!![i].spotLeft?.toDouble()
                    ?: 0.0) / 100
                // Width and height are the parsed pixel numbers plus a negative reduce factor,
                // then treated as dp; width "40" on XXHIGH gives 40 − 8 = 32 dp.
                val widthView =
                    ((spotAll!![i].spotWidth?.toDouble() ?: 0.0) + leftReduceFactor).toDouble()
                val heightView =
                    ((spotAll!![i].spotHeight?.toDouble() ?: 0.0) + topReduceFactor).toDouble()
                // Top is a share of the screen height plus the bucket offset; on XXHIGH with
                // screenHeight 2220 and top "20" this is 2220 × 0.33 × 20 / 100 + 140 = 286.52 px.
                val topPosition =
                    screenHeight * scaleFactor * (spotAll!![i].spotTop?.toDouble()
                        ?: 0.0) / 100 + topSpotAdjFactor
                // At XXHIGH (480 dpi, density 3.0) the 32 dp width above becomes 96 px.
                val widthData = dpToPx(widthView)
                val heightData = dpToPx(heightView)
                LogEx.e("SpotActivity", leftPosition.toString())
                LogEx.e("SpotActivity", topPosition.toString())
                LogEx.e("SpotActivity", widthData.toString())
                LogEx.e("SpotActivity", heightData.toString())
                // Sizes and margins are cut to Int, so 286.52 becomes a top margin of 286.
                val params = RelativeLayout.LayoutParams(widthData.toInt(), heightData.toInt())
                params.leftMargin = leftPosition.toInt()
                params.topMargin = topPosition.toInt()
                mRelLayout.addView(myButton, params)

                // Appended in the same order as spotAll so the index match on mapButton holds.
                mapButton!!.add(myButton)


                // Enables Continue, clears any earlier choice, then marks this spot Orange and
                // records its ID and label for Continue.
                myButton.setOnSingleClickListener {
                    viewModel.isButtonEnabled(true)
                    val spotCount = spotAll!!.size
                    // Any spot still Orange from an earlier click goes back to blue, Available and
                    // enabled, so at most one spot is selected at a time.
                    for (h in 0 until spotCount) {
                        if (spotAll!![h].status == SpotStatus.Orange.value) {
                            this@SpotActivity.setButtonShape(
                                mapButton!![h],
                                getColorCompat(R.color.blue),
                                false,
                                Color.DKGRAY
                            )
                            spotAll!![h].status = SpotStatus.Available.value
                            mapButton!![h].isEnabled = true
                        }
                    }
                    this@SpotActivity.setButtonShape(
                        myButton,
                        getColorCompat(R.color.orange),
                        false,
                        Color.DKGRAY
                    )
                    // The status is changed in spotAll itself, so the loading observer keeps this
                    // button disabled after a request ends.
                    spotAll!![myButton.tag as Int].status = SpotStatus.Orange.value
                    myButton.isEnabled = false
                    spotName = spotAll!![myButton.tag as Int].spotLabel
                    // spotID and spotName are what the Continue handler and the booking calls
                    // send.
                    spotID = spotAll!![myButton.tag as Int].spotID
                }
            }
        }
    }

    /**
     * Gives a button a solid rounded background of 5 dp corners, with a 1 dp stroke in borderColor
     * only when border is true.
     */
    private fun setButtonShape(
        button: Button,
        color: Int,
        border: Boolean,
        borderColor: Int
    ) {
        val cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5F,
            this.resources.displayMetrics
        )
        val borderWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1F,
            this.resources.displayMetrics
        )
        // Initialize a new GradientDrawable instance
        val shapeDrawable = GradientDrawable()

        // Set the corner radius
        shapeDrawable.cornerRadius = cornerRadius

        // Set the background color
        shapeDrawable.setColor(color)

        // Set a border
        if (border)
            shapeDrawable.setStroke(borderWidth.toInt(), borderColor)
        // Finally, set the shape drawable as button background
        button.background = shapeDrawable
    }

    /**
     * Scales a dp value by the display density; at density 2.0, 10 dp gives 20 px.
     */
    fun dpToPx(dp: Double): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            resources.displayMetrics
        )
    }

    /**
     * The toolbar up button closes the screen through backPressed; the call still returns the
     * superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            backPressed()

        return super.onOptionsItemSelected(item)
    }

    /**
     * The system back runs the default handling and then backPressed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * Finishes the activity and plays the back transition animations.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Maps spotEvent to one of nine booking calls; spotEvent must be a valid SpotEvent ordinal,
     * and each call reads the chosen spot from spotID and spotName.
     */
    private fun bookEvent() {
        when (SpotEvent.values()[spotEvent]) {
            SpotEvent.ConfirmWaitlistCredits -> {
                confirmWaitlistWithCredits()
            }
            SpotEvent.ConfirmDeductCredits -> {
                confirmWithDeductCredits()
            }
            SpotEvent.FreeSession -> {
                bookFreeSession()
            }
            SpotEvent.PayWithCredits -> {
                bookWithCredits()
            }
            SpotEvent.CasualRate -> {
                payCasualRate()
            }
            SpotEvent.JoinPay -> {
                spotJoinPay()
            }
            SpotEvent.AcceptInvitePayCredits -> {
                acceptInvitePayCredits()
            }
            SpotEvent.AcceptInviteCasualRate -> {
                acceptInviteCasualRate()
            }
            SpotEvent.AcceptInviteFreeSession -> {
                acceptInviteFreeSession()
            }
        }
    }

    /**
     * Accepts an invite as a free session on the booking ID, for the buddy client; Continue is
     * disabled while the request runs.
     */
    private fun acceptInviteFreeSession() {
        setDisabledButton(this@SpotActivity, binding.btnContinue)
        sessionInfo?.let {
            viewModel.makePayment(
                PaymentType.Invites,
                it.bookingID,
                PaymentModeType.FreeSession.value,
                it.sessionDate,
                false,
                0,
                siteID = siteID,
                spotID = spotID,
                spotName = spotName,
                clientId = buddyID
            )
        }
    }

    /**
     * Invites at the casual rate are paid in PaymentActivity; the session name is saved to
     * preferences first so that screen can read it, and Continue is left as is.
     */
    private fun acceptInviteCasualRate() {
        sessionInfo?.let {
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            prefs.set("sessionStatusName", it.sessionName)

            val intent = Intent(this, PaymentActivity::class.java)
            intent.putExtra("checkoutID", it.bookingID)
            intent.putExtra("paymentType", PaymentType.Invites.ordinal)
            intent.putExtra("sessionDate", it.sessionDate)
            intent.putExtra("spotID", spotID)
            intent.putExtra("spotName", spotName)
            intent.putExtra("sessionLocationType", it.sessionLocationType)
            intent.putExtra("buddyID", buddyID)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }

    /**
     * Accepts an invite paid with credits from packageSubscriptionIds, using the booking ID and
     * the buddy as client.
     */
    private fun acceptInvitePayCredits() {
        setDisabledButton(this@SpotActivity, binding.btnContinue)
        sessionInfo?.let {
            viewModel.makePaymentUsingCredits(
                PaymentType.Invites.value,
                it.bookingID,
                PaymentModeType.ValidCredits.value,
                it.sessionDate,
                siteID,
                packageSubscriptionIds,
                null,
                spotID,
                spotName,
                null,
                null,
                buddyID
            )
        }
    }

    /**
     * Books the session by its session ID with pay-later mode; no client ID is passed here.
     */
    private fun spotJoinPay() {
        setDisabledButton(this@SpotActivity, binding.btnContinue)
        sessionInfo?.let {
            viewModel.makePayment(
                PaymentType.Sessions,
                it.sessionID,
                PaymentModeType.JoinPayLater.value,
                it.sessionDate,
                false,
                0,
                siteID = siteID,
                spotID = spotID,
                spotName = spotName
            )
        }
    }

    /**
     * Opens PaymentActivity for a session booking at the casual rate, passing the price, the
     * chosen spot and the buddy ID.
     */
    private fun payCasualRate() {
        sessionInfo?.let {
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            prefs.set("sessionStatusName", it.sessionName)

            val intent = Intent(this, PaymentActivity::class.java)
            // Session bookings check out by sessionID, while invite checkouts in
            // acceptInviteCasualRate use bookingID.
            intent.putExtra("checkoutID", it.sessionID)
            intent.putExtra("CheckoutPrice", it.casualRate)
            intent.putExtra("paymentType", PaymentType.Sessions.ordinal)
            intent.putExtra("sessionDate", it.sessionDate)
            intent.putExtra("spotID", spotID)
            intent.putExtra("spotName", spotName)
            intent.putExtra("sessionLocationType", it.sessionLocationType)
            intent.putExtra("buddyID", buddyID)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }

    /**
     * Books a free session by session ID for the buddy client and disables Continue until the
     * request settles.
     */
    private fun bookFreeSession() {
        setDisabledButton(this@SpotActivity, binding.btnContinue)
        sessionInfo?.let {
            viewModel.makePayment(
                PaymentType.Sessions,
                it.sessionID,
                PaymentModeType.FreeSession.value,
                it.sessionDate,
                false,
                0,
                siteID = siteID,
                spotID = spotID,
                spotName = spotName,
                clientId = buddyID
            )
        }
    }

    /**
     * Books by session ID using credits from the package subscription IDs passed in the Intent.
     */
    private fun bookWithCredits() {
        setDisabledButton(this@SpotActivity, binding.btnContinue)
        sessionInfo?.let {
            viewModel.makePaymentUsingCredits(
                PaymentType.Sessions.value,
                it.sessionID,
                PaymentModeType.ValidCredits.value,
                it.sessionDate,
                siteID,
                packageSubscriptionIds,
                null,
                spotID,
                spotName,
                null,
                null,
                buddyID
            )
        }
    }

    /**
     * Confirms the wait-listed place with the chosen spot; it differs from
     * confirmWaitlistWithCredits only in sending an empty string instead of
     * packageSubscriptionIds.
     */
    private fun confirmWithDeductCredits() {
        setDisabledButton(this@SpotActivity, binding.btnContinue)
        sessionInfo?.let {
            viewModel.confirmWaitlist(
                it.waitlistID,
                "",
                spotID,
                spotName,
                buddyID
            )
        }
    }

    /**
     * Confirms the wait-listed place with the chosen spot, sending the package subscription IDs.
     */
    private fun confirmWaitlistWithCredits() {
        setDisabledButton(this@SpotActivity, binding.btnContinue)
        sessionInfo?.let {
            viewModel.confirmWaitlist(
                it.waitlistID,
                packageSubscriptionIds,
                spotID,
                spotName,
                buddyID
            )
        }
    }

    /**
     * After a booking succeeds, flags three screens for reload, stores the confirmation text and
     * opens the tab screen on the my-bookings tab.
     */
    private fun postBtnAction() {
        sessionInfo?.let {
            val sessionName = it.sessionName
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            prefs.set("reloadMyBooking", true)
            prefs.set("reloadExplore", true)
            prefs.set("reloadHome", true)
            prefs.set(
                "sessionStatusMsg",
                sessionName + " booking confirmed"
            )
            val intent2 = Intent(this, BottomMenuTabsActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing tab activity and removes the activities
            // above it, this one included, from the back stack.
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent2.putExtra(
                "reload_screen",
                this@SpotActivity.resources.getString(R.string.tabMyBookings)
            )
            startActivity(intent2)
        }
    }

    /**
     * Same as postBtnAction but stores a "Spot updated" message for the spot reassignment path.
     */
    private fun postUpdateResourceBookingAction() {
        sessionInfo?.let {
            val sessionName = it.sessionName
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            prefs.set("reloadMyBooking", true)
            prefs.set("reloadExplore", true)
            prefs.set("reloadHome", true)
            prefs.set(
                "sessionStatusMsg",
                "Spot updated for " + sessionName
            )
            val intent2 = Intent(this, BottomMenuTabsActivity::class.java)
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent2.putExtra(
                "reload_screen",
                this@SpotActivity.resources.getString(R.string.tabMyBookings)
            )
            startActivity(intent2)
        }
    }
}
