// Stand-in for the JW Player SDK (com.jwplayer, com.longtailvideo.jwplayer), not served by Maven
// Central. A player is a renderer: nothing is decoded or drawn here, only the state the app sets and
// reads is kept.
package com.jwplayer.ui.cast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.longtailvideo.jwplayer.core.events.dispatch.PlayerContext

/** A part of the player's UI: it listens to the player while attached, and shows or hides its layer. */
open class PlayerUiComponent(protected val playerContext: PlayerContext) {
    private val uiLayerVisible = MutableLiveData<Boolean>()

    fun isUiLayerVisible(): LiveData<Boolean> = uiLayerVisible

    open fun attachListeners(config: PlayerConfig?) {}

    open fun detachListeners() {}

    open fun release() {}

    open fun setUiLayerVisibility(visible: Boolean?) {
        uiLayerVisible.value = visible
    }
}
