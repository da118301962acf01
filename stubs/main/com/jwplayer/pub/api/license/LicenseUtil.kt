// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.api.license

import android.content.Context

/** Keeps the licence key the app sets; nothing checks it here. */
class LicenseUtil {
    fun setLicenseKey(context: Context, key: String) {
        Companion.key = key
    }

    companion object {
        var key: String? = null
            private set
    }
}
