/*
 * Registers itself with the player as soon as it is built, so creating it is the whole setup. From
 * then on each play event sets the window's keep-screen-on flag, and each pause, completion or
 * error clears it.
 */
package com.solvilin.client.view.video

import android.view.Window
import android.view.WindowManager
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.view.JWPlayerView

/**
 * Keeps the screen on while the player in this view plays, and lets it sleep again when playback
 * pauses, ends or fails.
 */
class KeepScreenOnHandler(playerView: JWPlayerView, private val window: Window) : VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnErrorListener {

    /**
     * Listeners go on the player of the given view; the view itself is not kept.
     */
    init {
        playerView.player.addListener(EventType.PLAY, this)
        playerView.player.addListener(EventType.PAUSE, this)
        playerView.player.addListener(EventType.COMPLETE, this)
        playerView.player.addListener(EventType.ERROR, this)
    }

    /**
     * Adding a flag that is already set has no effect, so repeated play events are harmless.
     */
    override fun onPlay(playEvent: PlayEvent) = window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    /**
     * Clearing the flag only lets the normal screen timeout resume; it does not turn the screen
     * off.
     */
    override fun onPause(pauseEvent: PauseEvent) = window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    override fun onComplete(completeEvent: CompleteEvent) = window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    override fun onError(errorEvent: ErrorEvent) = window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
