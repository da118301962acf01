// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.api

import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.listeners.EventListener
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.fullscreen.FullscreenHandler

/**
 * The player's state: what is set up, whether it plays, where it is (seconds). [setup] signals
 * READY to its listeners; fullscreen requests go to the handler.
 */
class JWPlayer {
    var config: PlayerConfig? = null
        private set
    var isPlaying = false
        private set
    var position = 0.0
        private set
    var duration = 0.0
        private set
    var controls = true
        private set
    var fullscreen = false
        private set
    private var fullscreenHandler: FullscreenHandler? = null
    private val listeners = mutableMapOf<EventType, MutableList<EventListener>>()

    fun addListener(type: EventType, listener: EventListener) {
        listeners.getOrPut(type) { mutableListOf() }.add(listener)
    }

    fun setup(config: PlayerConfig) {
        this.config = config
        position = 0.0
        isPlaying = config.autostart
        listeners[EventType.READY]?.forEach { (it as? VideoPlayerEvents.OnReadyListener)?.onReady(ReadyEvent(this)) }
    }

    fun play() {
        if (config != null) isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }

    fun stop() {
        isPlaying = false
        position = 0.0
    }

    fun seek(seconds: Double) {
        position = if (duration > 0) seconds.coerceIn(0.0, duration) else maxOf(seconds, 0.0)
    }

    fun setControls(show: Boolean) {
        controls = show
    }

    fun setFullscreenHandler(handler: FullscreenHandler) {
        fullscreenHandler = handler
    }

    fun setFullscreen(fullscreen: Boolean, allowRotation: Boolean) {
        this.fullscreen = fullscreen
        fullscreenHandler?.run {
            onAllowRotationChanged(allowRotation)
            if (fullscreen) onFullscreenRequested() else onFullscreenExitRequested()
        }
    }
}
