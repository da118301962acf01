/*
 * Reads the session from the intent as Gson JSON and the chosen dates as a serializable list, then
 * shows both. Confirm sends the session ID with every date to MultipleBookingViewModel in one
 * request. The dates are sorted once at start, and the inner DatesAdapter reads that same list. A
 * success message, or a fallback built from the session name, goes to openMyBookings, while a
 * server error opens the log-out dialog.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.databinding.ActivityReviewurbokingScreenBinding
import com.solvilin.client.databinding.ReviewurbokingRowBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.MultipleBookingViewModel

/**
 * The last step of booking several dates of a session: the session and the chosen dates
 * ("selectedItemsList", from MultipleBookingActivity); Confirm books them all and opens My bookings.
 */
class ReviewUrBookingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReviewurbokingScreenBinding
    private lateinit var viewModel: MultipleBookingViewModel
    /**
     * An empty session is used when the extra is missing, so showSession still runs.
     */
    private var sessionDetailInfo = SessionDetailInfo()
    private var selectedDates = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewurbokingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        binding.toolbarTitle.text = getString(R.string.labelReviewBooking)

        intent.getStringExtra("sessionDetailObject")?.let { sessionDetailInfo = Gson().fromJson(it, SessionDetailInfo::class.java) }
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra("selectedItemsList") as? ArrayList<String>)?.let { selectedDates = ArrayList(it.sorted()) }

        // showSession runs before the view model exists, because it needs only the intent data.
        showSession()
        viewModel = ViewModelProvider(this, MyViewModelFactory(application))[MultipleBookingViewModel::class.java]
        viewModel.isViewLoading().observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.onMessageError.observe(this) { error ->
            if (NetworkErrorType.values()[error.errorType] == NetworkErrorType.ServerError) MethodHelper.logoutDialog(this)
            else Toast.makeText(this, error.msg ?: getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
        }
        // An empty success message becomes the session name followed by a fixed confirmation text.
        viewModel.multipleBookingSuccessLiveData.observe(this) { message -> openMyBookings(message.ifEmpty { sessionDetailInfo.sessionName + " booking confirmed" }) }

        setContainedButton(this, binding.btnConfirmAndBook)
        binding.btnConfirmAndBook.text = getString(R.string.labelConfirmAndBook)
        binding.btnConfirmAndBook.setOnSingleClickListener {
            // All the sorted dates go in one request with the session's ID.
            viewModel.bookMultiple(sessionDetailInfo.sessionID, selectedDates)
        }
    }

    private fun showSession() {
        binding.sessionName.text = sessionDetailInfo.sessionName
        binding.date.text = convertDate(sessionDetailInfo.sessionDate, DateFormat.DateFormat2.value, DateFormat.DateFormat7.value)
        // The time format follows the stored is24hourFormat flag, and falls back to TimeFormat2
        // when the flag is unset.
        val format = if (PreferenceHelper.defaultPrefs(this).getBoolean("is24hourFormat", false)) DateFormat.TimeFormat5 else DateFormat.TimeFormat2
        // Digital times come first, and the regular start and end times are used only when they
        // are empty.
        val start = convertTime(sessionDetailInfo.digitalStartTime.ifEmpty { sessionDetailInfo.startTime }, DateFormat.TimeFormat1.value, format.value)
        val end = convertTime(sessionDetailInfo.digitalEndTime.ifEmpty { sessionDetailInfo.endTime }, DateFormat.TimeFormat1.value, format.value)
        // With no end time only the start shows. With both, they are joined by " - ", as in "9:00
        // - 10:00".
        binding.timeRange.text = if (end.isEmpty()) start else "$start - $end"
        // A room name is added in brackets after the site, as in "Main (Room 2)", and left out
        // when empty.
        binding.locationName.text = if (sessionDetailInfo.roomName.isEmpty()) sessionDetailInfo.siteName
        else "${sessionDetailInfo.siteName} (${sessionDetailInfo.roomName})"
        // All instructors are listed, separated by commas. The text is empty when there are none.
        binding.instructorName.text = sessionDetailInfo.instructorData.joinToString(", ") { it.instructorName }
        binding.recyclerViewReviewBooking.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewReviewBooking.adapter = DatesAdapter()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up behaves like back, so it gets the same transition.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /** One row per chosen date. */
    private inner class DatesAdapter : RecyclerView.Adapter<DatesAdapter.Holder>() {
        inner class Holder(val row: ReviewurbokingRowBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ReviewurbokingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * Each date is reformatted from DateFormat2 to DateFormat7, just as the session date
             * is in showSession.
             */
            holder.row.date.text = convertDate(selectedDates[position], DateFormat.DateFormat2.value, DateFormat.DateFormat7.value)
        }

        override fun getItemCount() = selectedDates.size
    }

    companion object {
        const val TAG = "ReviewUrBookingActivity"
    }
}
