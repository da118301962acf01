/*
 * Takes the challenge from the "myChallengeInfo" extra, works out today's day number and shows
 * ChallengesAssessmentAdapter over its assessments. Edits come back through onSelectedAssessment
 * into values. save() checks them, replaces that day's entry in dailyAssessment, writes the whole
 * record through MongoClient and returns the changed challenge to the caller.
 */
package com.solvilin.client.challenges.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.ChDailyAssessment
import com.solvilin.client.challenges.data.network.MongoClient
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.helpers.ChallengeUtils
import com.solvilin.client.challenges.view.adapters.ChallengesAssessmentAdapter
import com.solvilin.client.challenges.view.callbacks.AssessmentValueListener
import com.solvilin.client.databinding.ActivitySelectChallengeGoalsBinding
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The day's assessment of an active challenge, opened from its row in My challenges on an
 * assessment day: one field per assessment (prefilled with what was entered before), saved to the
 * member's challenge record; the list is then read again ("reloadMyChallenges").
 */
class SelectChallengeGoalsActivity : AppCompatActivity(), AssessmentValueListener {

    private lateinit var binding: ActivitySelectChallengeGoalsBinding
    /**
     * Set in onCreate; when the extra is missing the screen closes before this is used.
     */
    private lateinit var challenge: MyChallengeInfo
    /**
     * Fixed when the screen opens, so an entry made across midnight is still saved under the
     * opening day.
     */
    private var day = 0
    /**
     * Assessment id to text, seeded with the day's earlier entry and overwritten by each edit.
     */
    private val values = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectChallengeGoalsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        challenge = intent.getSerializableExtra("myChallengeInfo") as? MyChallengeInfo ?: return finish()
        // 1 on the start day, so a start two days ago gives day 3.
        day = (ChallengeUtils.daysSinceStart(challenge) + 1).toInt()
        binding.challengesHeaderTitle.text = challenge.challenge_title
        binding.challengesHeaderSubTitle.text = "Day $day of ${challenge.challenge_duration}"
        binding.challengesGoalsTitle.text = getString(R.string.labelPerformanceMetrics)
        // Only the first entry for this day prefills the fields.
        values.putAll(challenge.dailyAssessment.firstOrNull { it.day == day }?.assessments.orEmpty())
        binding.rvChallengesGoalsList.layoutManager = LinearLayoutManager(this)
        // The adapter gets its own copy of the values, so changes come back only through
        // onSelectedAssessment.
        binding.rvChallengesGoalsList.adapter =
            ChallengesAssessmentAdapter(this, challenge.assessments, this, HashMap(values))
        setContainedButton(this, binding.btnChallenge)
        binding.btnChallenge.text = "Save"
        binding.btnChallenge.setOnSingleClickListener { save() }
    }

    override fun onSelectedAssessment(assessmentValues: HashMap<String, String>) {
        // putAll keeps ids the adapter did not send, so an earlier value survives unless it is
        // replaced.
        values.putAll(assessmentValues)
    }

    /** Whole numbers for "Integer" assessments; at least one value. */
    private fun save() {
        // Values are trimmed before every check and before saving, so spaces alone count as blank.
        val entered = values.mapValues { it.value.trim() }
        // Blank is allowed. For an "Integer" assessment, "12.5" or "12 kg" fails while "-3"
        // passes.
        val notNumber = challenge.assessments.firstOrNull { it.type == "Integer" && entered[it.id].orEmpty().let { v -> v.isNotEmpty() && v.toIntOrNull() == null } }
        // The checks run in this order, and only the first problem is shown.
        val message = when {
            day !in challenge.assessment_days -> "Day $day is not an assessment day"
            entered.values.all { it.isEmpty() } -> "Enter at least one value"
            notNumber != null -> "${notNumber.name} must be a whole number"
            else -> null
        }
        if (message != null) return Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Replaces rather than appends, so each day has one entry for the readers that take the
        // first match.
        challenge.dailyAssessment.removeAll { it.day == day }
        challenge.dailyAssessment.add(ChDailyAssessment(day, HashMap(entered)))
        binding.progressBar.visibility = View.VISIBLE
        // challenge is already changed at this point, so the record sent holds the new entry.
        MongoClient().updateChallenge(challenge) { status, errorCode ->
            binding.progressBar.visibility = View.GONE
            // On failure the screen stays open and the message shows the store's code, for example
            // -1 when the settings are unset.
            if (!status) return@updateChallenge Toast.makeText(this, "${getString(R.string.labelConfigurationIssue)} - $errorCode", Toast.LENGTH_SHORT).show()
            // The flag makes MyChallengesActivity read its list again.
            setResult(RESULT_OK, Intent().putExtra("reloadMyChallenges", true).putExtra("myChallengeInfo", challenge))
            backPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) backPressed()
        return super.onOptionsItemSelected(item)
    }

    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
