// Stand-in for the JW Player SDK (com.jwplayer, com.longtailvideo.jwplayer), not served by Maven
// Central. A player is a renderer: nothing is decoded or drawn here, only the state the app sets and
// reads is kept.
package com.longtailvideo.jwplayer.core.events.dispatch

import com.jwplayer.pub.api.events.IdleEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.listeners.EventListener
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.longtailvideo.jwplayer.core.events.types.EventType

/** What the player's UI parts share: the player's context. */
class PlayerContext

/** Tells the player's events to the listeners added for each event type. */
class EventBus {
    private val listeners = mutableMapOf<EventType, MutableList<EventListener>>()

    fun addListener(type: EventType, listener: EventListener) {
        listeners.getOrPut(type) { mutableListOf() }.add(listener)
    }

    fun removeListener(type: EventType, listener: EventListener) {
        listeners[type]?.remove(listener)
    }

    fun dispatch(event: IdleEvent) =
        listeners[EventType.IDLE]?.toList()?.forEach { (it as VideoPlayerEvents.OnIdleListener).onIdle(event) }

    fun dispatch(event: PlayEvent) =
        listeners[EventType.PLAY]?.toList()?.forEach { (it as VideoPlayerEvents.OnPlayListener).onPlay(event) }
}
