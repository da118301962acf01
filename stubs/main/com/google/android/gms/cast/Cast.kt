// Stand-in for Google Cast (com.google.android.gms:play-services-cast), not served by Maven Central.
// Casting needs a Cast device: here a device is only its name, carried in a media route's extras.
package com.google.android.gms.cast

import android.os.Bundle

/** A Cast receiver device, as a media route's extras describe it. */
class CastDevice(val friendlyName: String) {
    /**
     * Here getFromBundle reads a name string, while the real one reads a Parcelable CastDevice.
     */
    companion object {
        /** The extras key a Cast media route keeps its device under. */
        const val EXTRA_CAST_DEVICE = "com.google.android.gms.cast.EXTRA_CAST_DEVICE"

        /** The device a route's extras name, or null for a route that is not a Cast device. */
        @JvmStatic
        fun getFromBundle(bundle: Bundle?): CastDevice? = bundle?.getString(EXTRA_CAST_DEVICE)?.let { CastDevice(it) }
    }
}

/** What the receiver's player reports. */
class MediaStatus(val playerState: Int) {
    companion object {
        const val PLAYER_STATE_UNKNOWN = 0
        const val PLAYER_STATE_PLAYING = 2
    }
}
