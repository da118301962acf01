// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.api

import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.listeners.EventListener
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.fullscreen.FullscreenHandler

/**
 * The player's state: what is set up, whether it plays, where it is (seconds). [setup] signals
 * READY to its listeners (posted to the main thread); fullscreen requests go to the handler.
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

    fun removeListener(type: EventType, listener: EventListener) {
        listeners[type]?.remove(listener)
    }

    private inline fun <reified L> fire(type: EventType, call: (L) -> Unit) =
        listeners[type]?.toList()?.forEach { (it as? L)?.let(call) }

    /**
     * Sets up the playlist (its first item's length, from the item or [mediaDurations], as
     * [duration]); autostart plays it.
     */
    fun setup(config: PlayerConfig) {
        this.config = config
        position = 0.0
        duration = config.playlist.firstOrNull()?.let { it.duration ?: mediaDurations[it.file] } ?: 0.0
        isPlaying = false
        // The real player loads asynchronously: READY (and autostart) come later on the main thread.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            if (this.config !== config) return@post
            fire<VideoPlayerEvents.OnReadyListener>(EventType.READY) { it.onReady(ReadyEvent(this)) }
            if (config.autostart) play()
        }
    }

    fun play() {
        if (config == null || isPlaying) return
        isPlaying = true
        fire<VideoPlayerEvents.OnPlayListener>(EventType.PLAY) { it.onPlay(PlayEvent(this)) }
    }

    fun pause() {
        if (!isPlaying) return
        isPlaying = false
        fire<VideoPlayerEvents.OnPauseListener>(EventType.PAUSE) { it.onPause(PauseEvent(this)) }
    }

    /**
     * What playing for a while would report: the position moves on (TIME), and reaching the end
     * completes the item (COMPLETE). Tests call it in place of real playback.
     */
    fun advance(seconds: Double) {
        if (!isPlaying) return
        position = if (duration > 0) minOf(position + seconds, duration) else position + seconds
        fire<VideoPlayerEvents.OnTimeListener>(EventType.TIME) { it.onTime(TimeEvent(this, position, duration)) }
        if (duration > 0 && position >= duration) {
            isPlaying = false
            fire<VideoPlayerEvents.OnCompleteListener>(EventType.COMPLETE) { it.onComplete(CompleteEvent(this)) }
        }
    }

    /** A playback failure, as the real player reports one. */
    fun fail(message: String) {
        isPlaying = false
        fire<VideoPlayerEvents.OnErrorListener>(EventType.ERROR) { it.onError(ErrorEvent(this, message)) }
    }

    fun stop() {
        isPlaying = false
        position = 0.0
    }

    /**
     * Only a TIME event follows a seek here, while the real player reports SEEK and SEEKED events.
     */
    fun seek(seconds: Double) {
        position = if (duration > 0) seconds.coerceIn(0.0, duration) else maxOf(seconds, 0.0)
        fire<VideoPlayerEvents.OnTimeListener>(EventType.TIME) { it.onTime(TimeEvent(this, position, duration)) }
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

    companion object {
        /** The lengths (seconds) of the media this renderer can open, by URL: what loading them would tell. */
        val mediaDurations = mutableMapOf<String, Double>()
    }
}
