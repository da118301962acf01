// Stand-in for the JW Player SDK (com.jwplayer, com.longtailvideo.jwplayer), not served by Maven
// Central. A player is a renderer: nothing is decoded or drawn here, only the state the app sets and
// reads is kept.
package com.jwplayer.ui.states

enum class CastingState { CONNECTING, CONNECTED, DISCONNECTED, ERROR }
