// Stand-in for the JW Player SDK (com.jwplayer, com.longtailvideo.jwplayer), not served by Maven
// Central. A player is a renderer: nothing is decoded or drawn here, only the state the app sets and
// reads is kept.
package com.longtailvideo.jwplayer.utils

/** A cast technology the player can use, once its library (the [dependency] class) is found. */
enum class CastProvider(@JvmField val dependency: String) {
    CHROMECAST("com.google.android.gms.cast.framework.CastContext");

    @JvmField
    var isAvailable = false
}

object DependencyChecker {
    /** Whether the class named is on the class path. */
    @JvmStatic
    fun isPresent(className: String): Boolean = try {
        Class.forName(className)
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
