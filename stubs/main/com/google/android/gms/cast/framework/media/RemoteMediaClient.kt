// Stand-in for Google Cast (com.google.android.gms:play-services-cast-framework), not served by
// Maven Central. Casting needs a Cast device: the receiver's player reports only what a test sets.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaStatus

/** The receiver's player: each new [mediaStatus] it reports is told to the registered callbacks. */
class RemoteMediaClient {
    private val callbacks = mutableListOf<Callback>()

    /**
     * This status can be set here and tells the callbacks at once. The real status is read-only
     * and comes from the receiver.
     */
    var mediaStatus: MediaStatus? = null
        set(value) {
            field = value
            callbacks.toList().forEach { it.onStatusUpdated() }
        }

    fun registerCallback(callback: Callback?) {
        if (callback != null && callback !in callbacks) callbacks.add(callback)
    }

    fun unregisterCallback(callback: Callback?) {
        callbacks.remove(callback)
    }

    abstract class Callback {
        open fun onStatusUpdated() {}
    }
}
