// Stand-in for the JW Player SDK (com.jwplayer, com.longtailvideo.jwplayer), not served by Maven
// Central. A player is a renderer: nothing is decoded or drawn here, only the state the app sets and
// reads is kept.
package com.longtailvideo.jwplayer.core

import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState

/** The player's state: idle until set up, then playing or paused. */
class PlayerCore(private val player: JWPlayer) {
    val state: PlayerState
        get() = when {
            player.isPlaying -> PlayerState.PLAYING
            player.config == null -> PlayerState.IDLE
            else -> PlayerState.PAUSED
        }
}
