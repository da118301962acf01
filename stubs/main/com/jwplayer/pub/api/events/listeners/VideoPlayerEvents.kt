// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.api.events.listeners

import com.jwplayer.pub.api.events.ReadyEvent

interface EventListener

interface VideoPlayerEvents {
    fun interface OnReadyListener : EventListener {
        fun onReady(readyEvent: ReadyEvent)
    }
}
