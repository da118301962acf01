// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.api.events

import com.jwplayer.pub.api.JWPlayer

enum class EventType { READY, FULLSCREEN, PLAY, PAUSE, COMPLETE, TIME, ERROR }

class ReadyEvent(val player: JWPlayer)

class FullscreenEvent(val player: JWPlayer, val fullscreen: Boolean)
class PlayEvent(val player: JWPlayer)
class IdleEvent(val player: JWPlayer)
class PauseEvent(val player: JWPlayer)
class CompleteEvent(val player: JWPlayer)
class TimeEvent(val player: JWPlayer, val position: Double, val duration: Double)
class ErrorEvent(val player: JWPlayer, val message: String)
