/*
 * Publishes the application context through the companion, then writes the challenge store's key
 * and app id from string resources into the default preferences. It also registers a listener that
 * writes them back whenever the whole store is cleared. onCreate must run before anything reads
 * OFSApplication.context, which is lateinit and throws if read earlier.
 */
package com.solvilin.client

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set

/**
 * The application class named in the manifest. It keeps the application context in one static
 * field, read as OFSApplication.context or OFSApplication.getContext() by code that has no
 * Activity at hand (preferences, calendar events, toasts from view models).
 */
class OFSApplication : Application() {

    /** A log-out clears every preference (the listener hears a null key): the store's settings are put back. */
    private val challengeSettings = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == null) storeChallengeSettings(prefs)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, because the preference helpers and MongoClient reach preferences through this
        // field.
        context = applicationContext
        val prefs = PreferenceHelper.defaultPrefs(this)
        storeChallengeSettings(prefs)
        // Kept in a field because SharedPreferences holds its listeners only weakly.
        prefs.registerOnSharedPreferenceChangeListener(challengeSettings)
    }

    /** The challenges' store settings come with the app (config.xml), read under these keys by MongoClient and ChallengeDetailActivity. */
    private fun storeChallengeSettings(prefs: SharedPreferences) {
        prefs[PrefConstants.CHALLENGES_KEY] = getString(R.string.challengesKey)
        prefs[PrefConstants.CHALLENGES_APP_ID] = getString(R.string.challengesAppId)
    }

    companion object {
        @JvmStatic
        @get:JvmName("context")
        lateinit var context: Context

        @JvmStatic
        fun getContext(): Context = context
    }
}
