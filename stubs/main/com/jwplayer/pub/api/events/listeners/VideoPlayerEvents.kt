// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.api.events.listeners

import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.IdleEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.TimeEvent

interface EventListener

interface VideoPlayerEvents {
    fun interface OnPlayListener : EventListener {
        fun onPlay(playEvent: PlayEvent)
    }

    fun interface OnPauseListener : EventListener {
        fun onPause(pauseEvent: PauseEvent)
    }

    fun interface OnCompleteListener : EventListener {
        fun onComplete(completeEvent: CompleteEvent)
    }

    fun interface OnTimeListener : EventListener {
        fun onTime(timeEvent: TimeEvent)
    }

    fun interface OnErrorListener : EventListener {
        fun onError(errorEvent: ErrorEvent)
    }

    fun interface OnReadyListener : EventListener {
        fun onReady(readyEvent: ReadyEvent)
    }

    fun interface OnIdleListener : EventListener {
        fun onIdle(idleEvent: IdleEvent)
    }
}
