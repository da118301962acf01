/*
 * Builds four preference-backed switches in one loop, pairing each preference key with its row and
 * toggle. Every switch starts from the stored value and writes back on each change, and tapping
 * its row flips it. Turning calendar sync on starts the calendar permission requests, which
 * onRequestPermissionsResult carries on.
 */
package com.solvilin.client.view.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivitySettingsScreenBinding
import com.solvilin.client.extensions.requestPermissionsForCalendar
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.helpers.PreferenceHelper.set

/**
 * The member's app settings: push notifications, e-mail and SMS communication, and adding
 * bookings to the calendar. Each switch is kept in the preferences under its own key, and a tap
 * on its row flips it.
 */
class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = resources.getString(R.string.settingsTitle)
        setSupportActionBar(binding.toolbar)

        val prefs = PreferenceHelper.defaultPrefs(this)
        // The keys are plain strings, and each one is both read and written under the same name
        // here.
        for ((key, row) in listOf(
            "pushNotifications" to (binding.pushNotificationsLayout to binding.pushNotificationsToggleButton),
            "emailCommunication" to (binding.emailCommunicationLayout to binding.emailCommunicationToggleButton),
            "smsCommunication" to (binding.smsCommunicationLayout to binding.smsCommunicationToggleButton),
            "calendarSync" to (binding.calendarSyncLayout to binding.calendarSyncToggleButton)
        )) {
            val toggle: Switch = row.second
            // Unset keys default to on, except calendarSync, which defaults to off. The trailing
            // false covers only a null result.
            toggle.isChecked = prefs[key, key != "calendarSync"] ?: false
            // The listener is set after isChecked, so the initial state is neither written back
            // nor able to trigger a permission request.
            toggle.setOnCheckedChangeListener { _, checked ->
                prefs[key] = checked
                if (checked && key == "calendarSync") requestPermissionsForCalendar(this)
            }
            // A row tap goes through toggle, so it reaches the same listener and saves the change.
            row.first.setOnClickListener { toggle.toggle() }
        }
    }

    /** Calendar sync asks for the calendar's read (1), then its write permission. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A granted read request asks again, which moves on to the write permission. Other request
        // codes and denials end the sequence.
        if (requestCode == 1 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) requestPermissionsForCalendar(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) backPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * Closes the screen with the back animation. Both the up arrow and back use it.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
