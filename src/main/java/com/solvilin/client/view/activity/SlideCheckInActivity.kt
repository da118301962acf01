/*
 * Shows one booked session's details and lets the user check in by dragging a slider to its end.
 * onCreate reads the session and buddy ID from the launching intent, fills the screen from them,
 * wires three LiveData observers on a shared BookingViewModel, then installs the slider and close
 * handlers. When the slider reaches 100, it posts the check-in through the view model. A
 * successful result sets reload flags in preferences and returns to the tab activity. Errors are
 * reported by toast or a logout dialog.
 */
package com.solvilin.client.view.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.CheckInInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SessionCheckInData
import com.solvilin.client.databinding.ActivitySlidecheckinBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.statusBarColored
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.payment.BookingViewModel

class SlideCheckInActivity : AppCompatActivity() {

    companion object {
        const val TAG = "SlideCheckInActivity"
    }

    private lateinit var binding: ActivitySlidecheckinBinding
    private lateinit var viewModel: BookingViewModel
    private lateinit var sessionCheckInData: SessionCheckInData
    /**
     * Holds the slider's latest position; the release handler reads it to decide whether the drag
     * completed.
     */
    var progressVal: Int = 0
    /**
     * Stays an empty string when the intent has no "buddyID" extra, and is then passed to
     * postCheckIn as is.
     */
    private var buddyID: String = ""

    //VIEW MODEL------------
    /**
     * Handles successful response
     */
    private val renderCheckInInfo = Observer<CheckInInfo?> {
        // Null emissions are ignored, so the screen stays open and nothing is saved.
        if (it != null) {
            LogEx.d(TAG, "CheckIn Info "+it.message)
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            // These flags tell the bookings, explore and home screens to refetch their data when
            // they next read them, and store the status message to show there.
            val preferences = PreferenceHelper.defaultPrefs(this)

            //update the preference to reload the respective screen data
            PreferenceHelper.set(preferences, "reloadMyBooking", true)
            PreferenceHelper.set(preferences, "reloadExplore", true)
            PreferenceHelper.set(preferences, "reloadHome", true)
            PreferenceHelper.set(preferences, "sessionStatusMsg", resources.getString(R.string.labelCheckInComplete))

            val myIntent = Intent(this, BottomMenuTabsActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, an instance of BottomMenuTabsActivity already in the
            // task is brought forward and the activities above it are closed, so this screen
            // leaves the back stack.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            myIntent.putExtra("reload_screen", resources.getString(R.string.tabMyBookings))
            startActivity(myIntent)
        }
    }

    /**
     * Handles the loader state
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        val visibility = if (it) View.VISIBLE else View.GONE
        binding.progressBar.visibility = visibility

        // Blocking touches on the whole window while a request runs stops a second drag or
        // back-button tap from starting another check-in mid-request.
        if(visibility == View.VISIBLE) {
            // Disable touch on whole screen
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            // Enable touch on whole screen
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Handles the error message logic
     */
    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")

        // errorType is used as an ordinal index into NetworkErrorType, so it must lie between 0
        // and the number of constants minus one.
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
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoDataLayout -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoResponse -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.ServerError -> {
                // A server error opens the logout dialog instead of a toast.
                MethodHelper.logoutDialog(this)
            }
            else -> {}
        }
    }
    //-----------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlidecheckinBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        statusBarColored(this, window)

        // setupIntent must run before setupUI, because setupUI reads the lateinit
        // sessionCheckInData. The intent must therefore carry "sessionCheckInData".
        setupIntent()
        setupUI()
        setupViewModel()
        setUpClickEvents()
    }

    private fun setupIntent() {

        if (intent.getSerializableExtra("sessionCheckInData") != null)
            sessionCheckInData = intent.getSerializableExtra("sessionCheckInData") as SessionCheckInData

        if (intent.getStringExtra("buddyID") != null)
            buddyID = intent.getStringExtra("buddyID")!!
    }

    @SuppressLint("SetTextI18n")
    private fun setupUI() {

        // This preference chooses between the digital and the regular session time string below.
        val digitalLocation = PreferenceHelper.defaultPrefs(OFSApplication.context).getBoolean("digitalLocation", false)

        //Screen Background Color
        binding.mainView.setBackgroundColor(
            Color.parseColor(
                ColorHelper.primaryColor
            )
        )

        //Toolbar Background Color
        binding.toolbar.setBackgroundColor(
            Color.parseColor(
                ColorHelper.primaryColor
            )
        )

        //Slider Layout Background Color
        binding.sliderLayout.setBackgroundColor(
            Color.parseColor(
                ColorHelper.primaryColor
            )
        )

        binding.sessionName.text =  sessionCheckInData.sessionName
        binding.instructorName.text = sessionCheckInData.instructorName

        //Location Name
        if(sessionCheckInData.roomName.isEmpty()) {
            binding.locationName.text = "${sessionCheckInData.siteName}"
        } else {
            binding.locationName.text = "${sessionCheckInData.siteName} • ${sessionCheckInData.roomName}"
        }

        //Time and Duration
        if(digitalLocation) {
            binding.timeText.text = sessionCheckInData.digitalSessionTime.lowercase()
        } else {
            binding.timeText.text = sessionCheckInData.sessionTime.lowercase()
        }

        binding.duration.text = sessionCheckInData.duration

        // Assumes the slider's progress drawable is a LayerDrawable whose background layer is a
        // GradientDrawable. Alpha 20 out of 255 on white tints that track faintly over the
        // primary-colored layout.
        val drawable = binding.sliderCheckInBtn.progressDrawable as LayerDrawable
        (drawable.findDrawableByLayerId(android.R.id.background) as GradientDrawable).setColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(this, R.color.white), 20))
    }

    //------------SETUP VIEW MODEL-------------------
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(
            BookingViewModel::class.java)

        viewModel.checkInLiveData.observe(this, renderCheckInInfo)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }
    //---------------------------------------------------


    @SuppressLint("ClickableViewAccessibility")
    private fun setUpClickEvents() {
        binding.sliderCheckInBtn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs on every progress change, including the reset to 0 done in
                // onStopTrackingTouch, so the label returns to its starting text after a
                // snap-back.
                progressVal = progress

                // The label flips at the halfway point. At 49 it reads "slide to check in" in
                // white; at 50 it becomes "checking in" in the secondary color.
                if(progressVal < 50) {
                    binding.sliderCheckInMsg.text = resources.getString(R.string.labelSlideToCheckIn)
                    binding.sliderCheckInMsg.setTextColor(ContextCompat.getColor(
                        this@SlideCheckInActivity,
                        R.color.white))
                } else if(progressVal >= 50) {
                    binding.sliderCheckInMsg.text = resources.getString(R.string.labelCheckingIn)
                    binding.sliderCheckInMsg.setTextColor(Color.parseColor(
                        ColorHelper.secondaryColor))
                }

                // At 100 the touch listener returns true and consumes every touch, which locks the
                // thumb at the end. The check-in is then posted once for this drag.
                if (progressVal == 100) {
                    binding.sliderCheckInBtn.setOnTouchListener { _, _ ->
                        true
                    }

                    viewModel.postCheckIn(
                        sessionCheckInData.bookingID,
                        buddyID
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Releasing anywhere below 100, for example at 80, sends the slider back to 0. The
                // user must drag all the way to check in.
                if(progressVal <= 99) {
                    // The one-millisecond animator only sets progress to 0 in its update callback,
                    // so the reset happens almost at once.
                    val animator = ValueAnimator.ofInt(0)
                    animator.duration = 1 // Set the duration of the animation in milliseconds
                    animator.addUpdateListener {
                        binding.sliderCheckInBtn.progress = 0 // Set the progress back to zero
                    }

                    // Start the animation
                    animator.start()
                }
            }
        })

        binding.backBtn.setOnSingleClickListener {
            backPressed()
        }

        binding.close.setOnSingleClickListener {
            backPressed()
        }
    }

    /**
     * The default back handling runs first, then backPressed applies the custom exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * The back arrow, the close button and the system back all exit through this method, so they
     * share the same reverse transition.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
