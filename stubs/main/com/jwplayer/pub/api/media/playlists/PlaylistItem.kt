// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.api.media.playlists

class PlaylistItem private constructor(val file: String?, val duration: Double?) {
    class Builder {
        private var file: String? = null
        private var duration: Double? = null
        fun file(url: String?) = apply { file = url }
        /** The item's length in seconds, when known beforehand. */
        fun duration(seconds: Double) = apply { duration = seconds }
        fun build() = PlaylistItem(file, duration)
    }
}
