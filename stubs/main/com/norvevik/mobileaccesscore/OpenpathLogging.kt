// Stand-in for the door-access SDK's logging (the SDK talks to a door device and its server and is
// not served here): writes to Android's log.
package com.norvevik.mobileaccesscore

import android.util.Log

object OpenpathLogging {
    private const val TAG = "Openpath"

    @JvmStatic
    fun v(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    @JvmOverloads
    fun e(message: String, error: Throwable? = null) {
        Log.e(TAG, message, error)
    }
}
