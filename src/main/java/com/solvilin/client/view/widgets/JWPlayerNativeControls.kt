/*
 * Listens to one JW player at a time and mirrors its state in the button icons, seek bar and time
 * label. Button and seek-bar input call back into that player, and play, pause, completion, seek
 * and error are also passed to the hosting activity. setJWView must be called before the controls
 * do anything, and unSubscribeFromJWEvents detaches them again.
 */
package com.solvilin.client.view.widgets

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.solvilin.client.databinding.NativeControlsBinding
import com.solvilin.client.view.activity.block.VideoPlayerActivity
import java.util.concurrent.TimeUnit

/**
 * The app's own player controls laid over the JW player: play/pause, a seek bar with the time
 * played, and full screen. They follow the player's events and pass play, pause, completion,
 * errors and seeking on to the VideoPlayerActivity hosting them.
 */
class JWPlayerNativeControls(context: Context) : RelativeLayout(context), VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnTimeListener,
    VideoPlayerEvents.OnErrorListener {

    private val binding = NativeControlsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setJWView is called; until then every control does nothing.
     */
    private var player: JWPlayer? = null
    /**
     * Null when the context is not a VideoPlayerActivity; then the host callbacks are skipped and
     * only the controls react.
     */
    private val host: VideoPlayerActivity? = context as? VideoPlayerActivity

    init {
        // Fills the parent so the controls cover the whole player area.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.playAndPauseButton.setOnClickListener {
            player?.let { if (it.isPlaying) it.pause() else it.play() }
        }
        binding.fullScreenButton.setOnClickListener {
            // Passes true as the second argument to setFullscreen, alongside the toggled state.
            player?.let { it.setFullscreen(!it.fullscreen, true) }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // onTime also sets the progress; fromUser keeps those updates from seeking the
                // player back to where it already is.
                if (fromUser) {
                    // Progress is in whole seconds because the seek bar's max is the duration in
                    // seconds.
                    player?.seek(progress.toDouble())
                    host?.onSeekBarChanged()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** Follows this player from now on. */
    fun setJWView(player: JWPlayer?) {
        // Replaces the player reference without unregistering from an earlier player, so call
        // unSubscribeFromJWEvents before passing another one.
        this.player = player
        player?.addListener(EventType.PLAY, this)
        player?.addListener(EventType.PAUSE, this)
        player?.addListener(EventType.COMPLETE, this)
        player?.addListener(EventType.TIME, this)
        player?.addListener(EventType.ERROR, this)
    }

    /**
     * Removes the listeners only from the current player, so it must run before that player is
     * replaced.
     */
    fun unSubscribeFromJWEvents() {
        listOf(EventType.PLAY, EventType.PAUSE, EventType.COMPLETE, EventType.TIME, EventType.ERROR)
            .forEach { player?.removeListener(it, this) }
    }

    override fun onPlay(playEvent: PlayEvent) {
        binding.playAndPauseButton.setImageResource(android.R.drawable.ic_media_pause)
        host?.onJwPlay()
    }

    override fun onPause(pauseEvent: PauseEvent) {
        binding.playAndPauseButton.setImageResource(android.R.drawable.ic_media_play)
        host?.onJwPause()
    }

    override fun onComplete(completeEvent: CompleteEvent) {
        binding.playAndPauseButton.setImageResource(android.R.drawable.ic_media_play)
        host?.onJwComplete()
    }

    override fun onTime(timeEvent: TimeEvent) {
        // Decimals are cut off: a duration of 125.7 s gives a max of 125.
        binding.seekBar.max = timeEvent.duration.toInt()
        binding.seekBar.progress = timeEvent.position.toInt()
        // With a position of 65.2 and a duration of 125.7 this shows "01:05 / 02:05".
        binding.seekbarTextview.text = "${format(timeEvent.position)} / ${format(timeEvent.duration)}"
    }

    override fun onError(errorEvent: ErrorEvent) {
        host?.onError()
    }

    private fun format(seconds: Double): String {
        val s = seconds.toLong()
        // Minutes do not roll over into hours, so 3700 s is shown as "61:40".
        return String.format("%02d:%02d", TimeUnit.SECONDS.toMinutes(s), s % 60)
    }
}
