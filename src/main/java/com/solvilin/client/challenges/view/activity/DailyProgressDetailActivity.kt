/*
 * Reads the challenge from the "myChallengeInfo" extra and the mode from "screenType". It builds
 * one row per day, each a label plus a list of (filled, text) pairs, and hands them to
 * DailyProgressAdapter. Both modes stop at currentDay, so days not yet reached never appear.
 */
package com.solvilin.client.challenges.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.helpers.ChallengeUtils
import com.solvilin.client.challenges.view.adapters.DailyProgressAdapter
import com.solvilin.client.databinding.ActivityDailyProgressDetailBinding
import com.solvilin.client.extensions.statusBarColor

/**
 * A challenge's record day by day, newest first: with screenType DailyProgressText each day lists
 * the member's selected goals as followed or not; with PerformanceMetricText each assessment day
 * reached lists the values entered (missing ones marked).
 */
class DailyProgressDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDailyProgressDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyProgressDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        val challenge = intent.getSerializableExtra("myChallengeInfo") as? MyChallengeInfo ?: return
        // Any value other than PerformanceMetricText's ordinal gives the goals view, including a
        // missing extra, which reads as 0.
        val isMetrics = intent.getIntExtra("screenType", 0) == ContentType.PerformanceMetricText.ordinal
        binding.toolBarTitle.text =
            getString(if (isMetrics) R.string.labelPerformanceMetrics else R.string.labelDailyProgress)
        binding.recyclerViewNewChallenge.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewNewChallenge.adapter =
            DailyProgressAdapter(this, if (isMetrics) metricDays(challenge) else goalDays(challenge))
    }

    /** The day reached so far: 1 on the start day, at most the duration. */
    private fun currentDay(challenge: MyChallengeInfo) =
        (ChallengeUtils.daysSinceStart(challenge) + 1).toInt().coerceIn(0, challenge.challenge_duration)

    private fun goalDays(challenge: MyChallengeInfo): ArrayList<Pair<String, ArrayList<Pair<Boolean, String>>>> {
        val selected = challenge.goals.filter { it.isSelected }
        val days = ArrayList<Pair<String, ArrayList<Pair<Boolean, String>>>>()
        // Counts down from the day reached. Two days after the start with duration 5 gives Day 3,
        // Day 2, Day 1. Before the start currentDay is 0, so the list is empty.
        for (day in currentDay(challenge) downTo 1) {
            // Collects the ids marked true in any entry for that day, so a goal counts as followed
            // if one entry says so.
            val followed = challenge.dailyGoals.filter { it.day == day }.flatMap { d -> d.goals.filterValues { it }.keys }
            // Only selected goals are listed, in the challenge's order, each as (followed, name).
            days.add("Day $day" to ArrayList(selected.map { (it.id in followed) to it.name }))
        }
        return days
    }

    private fun metricDays(challenge: MyChallengeInfo): ArrayList<Pair<String, ArrayList<Pair<Boolean, String>>>> {
        val reached = currentDay(challenge)
        val days = ArrayList<Pair<String, ArrayList<Pair<Boolean, String>>>>()
        // Assessment days after the day reached are skipped. Days [1, 4, 7] on day 5 give Day 4,
        // then Day 1.
        for (day in challenge.assessment_days.filter { it <= reached }.sortedDescending()) {
            // Only the first entry for the day is read; SelectChallengeGoalsActivity keeps one
            // entry per day.
            val values = challenge.dailyAssessment.firstOrNull { it.day == day }?.assessments.orEmpty()
            days.add("Day $day" to ArrayList(challenge.assessments.map {
                val value = values[it.id].orEmpty()
                // A blank value shows as "-" and is marked missing, as in "Weight: - kg". trim
                // drops the trailing space when unit is empty.
                value.isNotEmpty() to "${it.name}: ${value.ifEmpty { "-" }} ${it.unit}".trim()
            }))
        }
        return days
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) backPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
