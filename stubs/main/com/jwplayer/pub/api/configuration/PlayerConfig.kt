// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.api.configuration

import com.jwplayer.pub.api.media.playlists.PlaylistItem

class PlayerConfig private constructor(
    val uiConfig: UiConfig?, val playlist: List<PlaylistItem>, val autostart: Boolean
) {
    class Builder {
        private var uiConfig: UiConfig? = null
        private var playlist: List<PlaylistItem> = emptyList()
        private var autostart = false
        fun uiConfig(config: UiConfig) = apply { uiConfig = config }
        fun playlist(items: List<PlaylistItem>) = apply { playlist = items }
        fun autostart(start: Boolean) = apply { autostart = start }
        fun build() = PlayerConfig(uiConfig, playlist, autostart)
    }
}
