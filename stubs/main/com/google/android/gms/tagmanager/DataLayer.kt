// Stand-in for Google Tag Manager's DataLayer: every pushed event is kept in [pushed] in order,
// for tests and the start command to read; nothing is sent.
package com.google.android.gms.tagmanager

class DataLayer {
    val pushed = ArrayList<Map<String, Any?>>()

    fun push(update: Map<String, Any?>) {
        pushed.add(update)
    }
}
