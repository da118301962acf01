// Stand-in for the JW Player SDK (com.jwplayer, com.longtailvideo.jwplayer), not served by Maven
// Central. A player is a renderer: nothing is decoded or drawn here, only the state the app sets and
// reads is kept.
package com.jwplayer.playback

import com.jwplayer.pub.api.JWPlayer

/** Plays and pauses the player's local playback. */
class PlaybackController(private val player: JWPlayer) {
    fun play() = player.play()

    fun pause() = player.pause()
}
