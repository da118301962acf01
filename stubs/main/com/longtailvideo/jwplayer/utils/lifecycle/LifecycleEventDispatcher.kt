// Stand-in for the JW Player SDK (com.jwplayer, com.longtailvideo.jwplayer), not served by Maven
// Central. A player is a renderer: nothing is decoded or drawn here, only the state the app sets and
// reads is kept.
package com.longtailvideo.jwplayer.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

enum class LifecycleEvent { ON_DESTROY }

interface OnDestroyListener {
    fun onDestroy()
}

/** Tells the listeners added for ON_DESTROY once the lifecycle it watches (the player's screen) ends. */
class LifecycleEventDispatcher(lifecycle: Lifecycle) : LifecycleEventObserver {
    private val destroyListeners = mutableListOf<OnDestroyListener>()

    init {
        lifecycle.addObserver(this)
    }

    fun addListener(event: LifecycleEvent, listener: OnDestroyListener) {
        destroyListeners.add(listener)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) destroyListeners.toList().forEach { it.onDestroy() }
    }
}
