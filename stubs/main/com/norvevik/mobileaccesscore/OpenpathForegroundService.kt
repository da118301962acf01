// Stand-in for the door-access SDK's foreground service (it keeps the phone's credentials near the
// door readers; the device side can't be had here): a plain service that stays up until stopped.
package com.norvevik.mobileaccesscore

import android.app.Service
import android.content.Intent
import android.os.IBinder

class OpenpathForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    companion object {
        /** The SDK's preferences: the stored opals, and one file per opal ("$PREFERENCES_NAME-$opal"). */
        const val PREFERENCES_NAME = "openpath"
    }
}
