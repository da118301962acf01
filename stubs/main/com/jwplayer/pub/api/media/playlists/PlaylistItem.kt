// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.api.media.playlists

class PlaylistItem private constructor(val file: String?) {
    class Builder {
        private var file: String? = null
        fun file(url: String?) = apply { file = url }
        fun build() = PlaylistItem(file)
    }
}
