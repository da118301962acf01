// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), not served by
// Maven Central. Crash reporting is a service: here the reports go to the log and stay in memory.
package com.google.firebase.crashlytics

import android.util.Log

/** Keeps the member id and the recorded exceptions, and logs each. */
class FirebaseCrashlytics private constructor() {
    var userId: String? = null
        private set
    val recordedExceptions = mutableListOf<Throwable>()

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
        Log.w("Crashlytics", "non-fatal for $userId", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
