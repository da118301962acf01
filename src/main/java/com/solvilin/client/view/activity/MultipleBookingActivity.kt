/*
 * Shows a list of SessionSeriesInfo entries tied to one session so the user can pick several to
 * book, then passes the picks to the review screen. onCreate builds the views and wires the view
 * model's three LiveData streams before setupUI decodes the session handed over as JSON in the
 * intent, fills the header and asks the view model for the entries. Results arrive in
 * renderMultipleBooking, which refills one shared list and rebuilds the adapter; the adapter
 * reports picks through onRecyclerClick, which stores them and switches the continue button on or
 * off. The loading and error streams drive a touch-blocking progress bar and a shared
 * no-internet/no-data panel whose button text decides what that button does.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.data.response.SessionSeriesInfo
import com.solvilin.client.databinding.ActivityMultipleBookingBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.view.adapters.MultipleBookingAdapter
import com.solvilin.client.view.callbacks.RecyclerViewClickListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.MultipleBookingViewModel
import java.io.Serializable

/**
 * Acts as the adapter's RecyclerViewClickListener, so selection changes come back through
 * onRecyclerClick.
 */
class MultipleBookingActivity : AppCompatActivity(), RecyclerViewClickListener {

    private lateinit var viewModel: MultipleBookingViewModel
    private lateinit var binding: ActivityMultipleBookingBinding
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    /**
     * Created once in setupUI and only cleared and refilled in place afterwards, so every adapter
     * built in populateData reads this same instance.
     */
    private lateinit var multipleBookingArray: ArrayList<SessionSeriesInfo>
    /**
     * Assigned only in onRecyclerClick; the continue button starts disabled and is switched on
     * there only when the picked list is non-empty.
     */
    private lateinit var selectedItems: ArrayList<String>
    /**
     * Stays null unless the intent extra decodes; the retry handler and the continue button both
     * read it later.
     */
    private var sessionDetailInfo: SessionDetailInfo? = null

    companion object {
        const val TAG = "MultipleBookingActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultipleBookingBinding.inflate(layoutInflater)
        // Binds the error panel inside the same root view, so both bindings point into one view
        // hierarchy.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        val view = binding.root
        setContentView(view)
        // Must run before setupUI, which calls viewModel.getMultipleBooking; the lateinit
        // viewModel would throw if it were still unassigned.
        setupViewModel()
        setupUI()
    }

    private fun setupViewModel() {
        // The provider scopes the view model to this activity, so the same instance and its
        // LiveData survive configuration changes.
        viewModel = ViewModelProvider(this, MyViewModelFactory(this.application)).get(MultipleBookingViewModel::class.java)
        viewModel.multipleBookingLiveData.observe(this, renderMultipleBooking)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private fun setupUI() {
        statusBarColor(this, window)
        binding.toolbar.title = ""
        binding.profile.text = resources.getString(R.string.multipleBookingTitle)
        setSupportActionBar(binding.toolbar)
        multipleBookingArray = ArrayList()
        setDisabledButton(this, binding.btContinueButton)
        // The preference defaults to false and the result is nullable, hence the later "== true"
        // checks.
        val is24hourFormat: Boolean? = PreferenceHelper.defaultPrefs(this)["is24hourFormat", false]
        binding.rvSessionsList.layoutManager = LinearLayoutManager(this)
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvSessionsList.layoutManager = linearLayoutManager
        binding.rvSessionsList.itemAnimator = DefaultItemAnimator()
        ViewCompat.setNestedScrollingEnabled(binding.rvSessionsList, false)

        val data = intent.extras
        if (data != null) {
            val gson = Gson()
            // Gson returns null for a null string, so a missing extra leaves sessionDetailInfo
            // null and skips the whole block, including the request.
            var sessionDetailObject = data.getString("sessionDetailObject")
            sessionDetailInfo = gson.fromJson(sessionDetailObject, SessionDetailInfo::class.java)
            if (sessionDetailInfo != null) {
                binding.fullName.text = sessionDetailInfo!!.sessionName
                // A non-empty endTime selects a "start - end" range; otherwise only the start is
                // shown. Both cases convert the digital times from TimeFormat1 into TimeFormat5
                // when the 24-hour preference is on, else into TimeFormat2.
                if (sessionDetailInfo!!.endTime.isNotEmpty()) {
                    if (is24hourFormat == true) {
                        binding.dateRange.text = "${convertTime(sessionDetailInfo!!.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat5.value)} - ${convertTime(sessionDetailInfo!!.digitalEndTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat5.value)}"
                    } else {
                        binding.dateRange.text = "${convertTime(sessionDetailInfo!!.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat2.value)} - ${convertTime(sessionDetailInfo!!.digitalEndTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat2.value)}"
                    }
                } else
                    if (is24hourFormat == true) {
                        binding.dateRange.text = "${convertTime(sessionDetailInfo!!.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat5.value)}"
                    } else {
                        binding.dateRange.text = "${convertTime(sessionDetailInfo!!.digitalStartTime, DateFormat.TimeFormat1.value, DateFormat.TimeFormat2.value)}"
                    }

                // With siteName "North" and roomName "Hall 2" the text becomes "North (Hall 2)";
                // an empty room name shows only "North".
                if (sessionDetailInfo!!.roomName.isNotEmpty()) {
                    binding.locationName.text = sessionDetailInfo!!.siteName + " (" + sessionDetailInfo!!.roomName + ")"
                } else {
                    binding.locationName.text = "${sessionDetailInfo!!.siteName}"
                }
                // The result is not returned here; it comes back through multipleBookingLiveData
                // to renderMultipleBooking, with loading and errors on the other two observers.
                viewModel.getMultipleBooking(sessionDetailInfo!!.sessionID, sessionDetailInfo!!.sessionDate, sessionDetailInfo!!.startTime,sessionDetailInfo!!.sessionLocationType,sessionDetailInfo!!.timezone)
            }
        }

        binding.btContinueButton.setOnSingleClickListener {
            val intent = Intent(this, ReviewUrBookingActivity::class.java)
            // The session is serialised back to JSON under the same key it arrived with, and the
            // picked IDs travel as a Serializable ArrayList.
            intent.putExtra("sessionDetailObject", Gson().toJson(sessionDetailInfo))
            intent.putExtra("selectedItemsList", selectedItems as Serializable)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            // The error observer sets this button's text, and the text alone picks the action: the
            // try-again text repeats the same request, the explore text leaves for the tab screen.
            if (noInternetNoDataLayoutBinding.btnTryagain.text == resources.getString(R.string.btnTryAgain)) {
                if (sessionDetailInfo != null) {
                    viewModel.getMultipleBooking(sessionDetailInfo!!.sessionID, sessionDetailInfo!!.sessionDate, sessionDetailInfo!!.startTime,sessionDetailInfo!!.sessionLocationType,sessionDetailInfo!!.timezone)
                }
            } else if(noInternetNoDataLayoutBinding.btnTryagain.text == resources.getString(R.string.tabExplore))
            {
                val intent = Intent(this, BottomMenuTabsActivity::class.java)
                // With CLEAR_TOP and SINGLE_TOP, an existing BottomMenuTabsActivity in the task
                // has the activities above it finished and receives this intent itself instead of
                // being recreated; "reload_screen" carries the tab name.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("reload_screen", resources.getString(R.string.tabExplore))
                startActivity(intent)
            }
        }

    }

    private fun populateData() {
        // A new adapter is built on every result, always over the same multipleBookingArray
        // instance.
        binding.rvSessionsList.adapter = MultipleBookingAdapter(this, this, multipleBookingArray)
    }

    override fun onRecyclerClick(list: ArrayList<String>) {
        selectedItems = ArrayList()
        // Duplicates are removed before storing, and a fresh list replaces earlier picks each
        // call. For example ["a", "b", "a"] stores ["a", "b"] and enables the button, while []
        // stores nothing and disables it.
        if (list.distinct().isEmpty()) {
            selectedItems.addAll(list.distinct())
            setDisabledButton(this, binding.btContinueButton)
        } else {
            selectedItems.addAll(list.distinct())
            setContainedButton(this, binding.btContinueButton)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // toolbar back button
            android.R.id.home -> {
                // Finishing here still falls through to the superclass call, whose value is
                // returned.
                backPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The default back handling runs first; backPressed then calls finish and applies the
        // reverse transition animation.
        super.onBackPressed()
        backPressed()
    }

    fun backPressed(){
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    private val renderMultipleBooking =
        Observer<ArrayList<SessionSeriesInfo>?> { multipleBookingListData ->
            LogEx.d(TAG, "Multiple booking Info $multipleBookingListData")
            // Cleared before the null check, so a null emission empties the list and the rebuilt
            // adapter shows no rows, while the layout visibility stays as it was.
            multipleBookingArray.clear()
            if (multipleBookingListData != null) {
                // A non-null result restores the main content and hides the error panel shown by
                // the error observer.
                binding.mainLayout.visibility = View.VISIBLE
                binding.btContinueButton.visibility = View.VISIBLE
                binding.view.visibility = View.VISIBLE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
                for (multipleBooking in multipleBookingListData) {
                    multipleBookingArray.add(multipleBooking)
                }
            }
            // Runs for null and non-null results alike.
            populateData()
        }


    private val isViewLoadingObserver = Observer<Boolean> { result ->
        LogEx.d(TAG, "isViewLoading $result")
        // True shows the spinner and sets FLAG_NOT_TOUCHABLE so the window ignores touches while
        // the request runs; false removes both.
        if (result!!) {
            binding.progressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> { onMessageError ->
        LogEx.d(TAG, "error $onMessageError")
        // errorType is used as an index into the enum's declaration order, so 0 maps to the first
        // constant; any value outside 0 until values().size throws.
        when (NetworkErrorType.values()[onMessageError.errorType]) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(
                    this@MultipleBookingActivity, resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Hides the main content and shows the shared panel with the try-again text, which the
            // retry handler in setupUI compares against to repeat the request.
            NetworkErrorType.NoInternetLayout -> {
                binding.mainLayout.visibility = View.GONE
                binding.btContinueButton.visibility = View.GONE
                binding.view.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE

                // setting appropriate variables for no internet
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
                noInternetNoDataLayoutBinding.noInternetDescription.text =
                    resources.getString(R.string.noInternetLongText)
                setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)
                noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
            }

            NetworkErrorType.LogicError -> {
                Toast.makeText(
                    this@MultipleBookingActivity, onMessageError.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(
                    this@MultipleBookingActivity, onMessageError.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Reuses the same panel for an empty result, but sets the explore text so the same
            // button sends the user to the tab screen instead of retrying.
            NetworkErrorType.NoDataLayout -> {
                binding.mainLayout.visibility = View.GONE
                binding.btContinueButton.visibility = View.GONE
                binding.view.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE

                // setting appropriate variables for nodata
                noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 300
                noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = 300
                noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_nodata_billing)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noBillingHistoryTitle)
                noInternetNoDataLayoutBinding.noInternetDescription.text = resources.getString(R.string.noMyBookingsDescription)
                setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)
                noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.tabExplore)
                // Only this branch changes the purchase package layout's visibility.
                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.VISIBLE
            }

            NetworkErrorType.NoResponse -> {
                Toast.makeText(
                    this@MultipleBookingActivity, onMessageError.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Unlike the message cases, a server error shows no message here; the logout dialog
            // from MethodHelper opens instead.
            NetworkErrorType.ServerError -> {
                MethodHelper.logoutDialog(this@MultipleBookingActivity)
            }
            else -> {}
        }
    }
}
