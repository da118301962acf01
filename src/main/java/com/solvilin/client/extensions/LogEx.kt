/*
 * Writes debug and error logs only while the shared enabled flag is true; a null message is logged
 * as the text "null".
 */
package com.solvilin.client.extensions

import android.util.Log

/**
 * Thin wrapper over android.util.Log so that logging can be switched off in one place.
 */
object LogEx {
    var enabled = true

    fun d(tag: String, message: String?) {
        if (enabled) Log.d(tag, message ?: "null")
    }

    fun e(tag: String, message: String?) {
        if (enabled) Log.e(tag, message ?: "null")
    }
}
