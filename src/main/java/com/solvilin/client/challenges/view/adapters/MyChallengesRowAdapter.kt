/*
 * Binds one status group of MyChallengeInfo rows and picks the active or attended layout by the
 * viewType it was built with. Active rows compare the site-time start with now. A future start
 * runs a per-minute CountDownTimer; otherwise the row shows the day, days left, attendance ring,
 * assessment button and articles. Every timer is kept in timers so all of them stop together when
 * the RecyclerView detaches, and each ActiveHolder cancels its own timer before rebinding. All
 * buttons open their screen through the shared result launcher.
 */
package com.solvilin.client.challenges.view.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.ChStatus
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.helpers.ChallengeUtils
import com.solvilin.client.challenges.view.activity.ChallengeHistoryActivity
import com.solvilin.client.challenges.view.activity.ChallengesAvailableArticlesActivity
import com.solvilin.client.challenges.view.activity.SelectChallengeGoalsActivity
import com.solvilin.client.challenges.view.callbacks.TimerUpdateListener
import com.solvilin.client.databinding.ActiveAndPendingChallengeRowBinding
import com.solvilin.client.databinding.AttendedChallengeRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The challenges under one status header. An active challenge that has not started yet counts
 * down to its start (the listener hears when it reaches zero); a started or completed one shows
 * its day, its attendance against the goal, and opens its results.
 */
class MyChallengesRowAdapter(
    recyclerView: RecyclerView,
    private val mContext: Activity,
    private val viewType: Int,
    private val challenges: ArrayList<MyChallengeInfo>,
    private val myChallengesActivity: ActivityResultLauncher<Intent>,
    private val timerUpdateListener: TimerUpdateListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every running countdown of this adapter; filled by ActiveHolder.bind and emptied on detach
     * or rebind.
     */
    private val timers = ArrayList<CountDownTimer>()

    init {
        // Countdowns stop when the list leaves the screen.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Each timer is cancelled and dropped so none can call the listener for a list that is
            // gone.
            override fun onViewDetachedFromWindow(v: View) {
                timers.forEach { it.cancel() }
                timers.clear()
            }
        })
    }

    /**
     * Every row shares the adapter's viewType, so one adapter never mixes layouts.
     */
    override fun getItemViewType(position: Int) = viewType

    override fun getItemCount() = challenges.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Attended rows get the completed layout, and any other view type gets the active one.
        return if (viewType == ChStatus.Attended.ordinal) {
            AttendedHolder(AttendedChallengeRowBinding.inflate(inflater, parent, false))
        } else {
            ActiveHolder(ActiveAndPendingChallengeRowBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActiveHolder -> holder.bind(challenges[position])
            is AttendedHolder -> holder.bind(challenges[position])
        }
    }

    /** Opens [screen] for the challenge; a screen that changed it asks for the list again. */
    private fun openHistory(challenge: MyChallengeInfo, screen: Class<*> = ChallengeHistoryActivity::class.java) {
        // The challenge goes as the "myChallengeInfo" extra, and each target screen reads it from
        // there.
        val intent = Intent(mContext, screen)
        intent.putExtra("myChallengeInfo", challenge)
        // Launched for a result, so a screen that returns "reloadMyChallenges" makes the list
        // reload.
        myChallengesActivity.launch(intent)
        mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /** "Day d of n" for a started challenge (capped at n). */
    private fun dayText(challenge: MyChallengeInfo): String {
        // Kept within 1..duration. daysSinceStart 9 with duration 7 gives "Day 7 of 7", and
        // duration 0 raises the upper bound to 1, giving "Day 1 of 0".
        val day = (ChallengeUtils.daysSinceStart(challenge) + 1).coerceIn(1, challenge.challenge_duration.toLong().coerceAtLeast(1))
        return "Day $day of ${challenge.challenge_duration}"
    }

    /** Attendance so far against the goal, as a ring. */
    private fun setAttendance(pieChart: PieChart, challenge: MyChallengeInfo) {
        // Achieved is capped at the goal: 12 of 10 fills the ring fully while the centre still
        // reads 12/10.
        val achieved = challenge.attendence_achieved.coerceAtMost(challenge.attendence_goal).toFloat()
        // A goal of 10 with 4 achieved gives slices of 4 and 6.
        val left = (challenge.attendence_goal - achieved).coerceAtLeast(0f)
        val set = PieDataSet(listOf(PieEntry(achieved, ""), PieEntry(left, "")), "")
        // The first colour is for the achieved slice, the second for what is left.
        set.colors = listOf(Color.parseColor(ColorHelper.secondaryColor), ContextCompat.getColor(mContext, R.color.grey16))
        val data = PieData(set)
        data.setDrawValues(false)
        pieChart.description.isEnabled = false
        pieChart.legend.isEnabled = false
        pieChart.setTouchEnabled(false)
        // 80 percent of the radius is hole, leaving a thin ring around the centre text.
        pieChart.holeRadius = 80f
        pieChart.centerText = "${challenge.attendence_achieved}/${challenge.attendence_goal}"
        pieChart.data = data
    }

    inner class ActiveHolder(private val row: ActiveAndPendingChallengeRowBinding) : RecyclerView.ViewHolder(row.root) {
        /**
         * The countdown this holder started, if any.
         */
        private var timer: CountDownTimer? = null

        fun bind(challenge: MyChallengeInfo) {
            // A recycled holder cancels its old countdown first; otherwise that timer would keep
            // writing into the reused row and could fire the listener.
            timer?.let { it.cancel(); timers.remove(it) }
            timer = null
            // Both times pass through the same site-time conversion, and a positive difference
            // means the challenge has not started yet.
            val millisToStart = ChallengeUtils.localStartDate(challenge).time - ChallengeUtils.localNow().time
            if (millisToStart > 0) {
                row.pendingChallengeLayout.visibility = View.VISIBLE
                row.activeChallengeLayout.visibility = View.GONE
                row.pendingChallengeName.text = challenge.challenge_title
                showCountdown(millisToStart)
                // Ticks once a minute to match the minute display; the timer is stored both in
                // timers and in the holder.
                timers.add(object : CountDownTimer(millisToStart, 60_000) {
                    override fun onTick(millisUntilFinished: Long) = showCountdown(millisUntilFinished)
                    override fun onFinish() {
                        // In MyChallengesActivity this reloads the list, so the row comes back as
                        // started.
                        timerUpdateListener?.onTimerFinished()
                    }
                }.start().also { timer = it })
            } else {
                row.pendingChallengeLayout.visibility = View.GONE
                row.activeChallengeLayout.visibility = View.VISIBLE
                row.challengeName.text = challenge.challenge_title
                row.challengeDuration.text = dayText(challenge)
                // Duration 7 on day 4 leaves 3. On the last day or later, the row reads
                // ends-today.
                val daysLeft = challenge.challenge_duration - (ChallengeUtils.daysSinceStart(challenge) + 1)
                row.challengeStatus.text = if (daysLeft <= 0) mContext.getString(R.string.labelEndsToday)
                else "${mContext.getString(R.string.labelEndIn)} $daysLeft ${mContext.getString(R.string.labelDays)}"
                setAttendance(row.pieChart, challenge)
                row.historyButtonLayout.setOnSingleClickListener { openHistory(challenge) }
                row.historyButton.setOnSingleClickListener { openHistory(challenge) }
                // The day's assessment is entered on assessment days only.
                val today = (ChallengeUtils.daysSinceStart(challenge) + 1).toInt()
                // today uses the same day count as dayText, but without the cap.
                val assessmentDay = if (today in challenge.assessment_days) View.VISIBLE else View.GONE
                row.assessmentLayout.visibility = assessmentDay
                row.btnAssesment.visibility = assessmentDay
                row.btnAssesment.setOnSingleClickListener { openHistory(challenge, SelectChallengeGoalsActivity::class.java) }
                // The articles block and its "view all" link hide together when the challenge has
                // no articles.
                val articles = if (challenge.articles.isEmpty()) View.GONE else View.VISIBLE
                row.contentLayout.visibility = articles
                row.contentViewAll.visibility = articles
                row.contentCount.text = challenge.articles.size.toString()
                row.contentViewAll.setOnSingleClickListener { openHistory(challenge, ChallengesAvailableArticlesActivity::class.java) }
            }
        }

        /** Days, hours and minutes left before the start. */
        private fun showCountdown(millis: Long) {
            // Whole minutes, truncated: 90,061,000 ms is 1501 minutes, shown as 1 day, 1 hour, 1
            // minute. Less than a minute left shows 0.
            val minutes = millis / 60_000
            row.textDay.text = (minutes / (24 * 60)).toString()
            row.textHour.text = (minutes / 60 % 24).toString()
            row.textMinute.text = (minutes % 60).toString()
        }
    }

    inner class AttendedHolder(private val row: AttendedChallengeRowBinding) : RecyclerView.ViewHolder(row.root) {
        fun bind(challenge: MyChallengeInfo) {
            row.challengeName.text = challenge.challenge_title
            // Completed rows show the full duration instead of a day count.
            row.challengeDuration.text = "${challenge.challenge_duration} ${mContext.getString(R.string.labelDays)}"
            row.challengeStatus.text = mContext.getString(R.string.labelChallengeCompleted)
            setAttendance(row.pieChart, challenge)
            // The goal button opens the history screen, the only action on a completed row.
            row.goalButton.setOnSingleClickListener { openHistory(challenge) }
        }
    }
}
