// Stand-in for the JW Player SDK (com.jwplayer, com.longtailvideo.jwplayer), not served by Maven
// Central. A player is a renderer: nothing is decoded or drawn here, only the state the app sets and
// reads is kept.
package com.jwplayer.ui

/** One layer of the player's UI (controls, menus), shown or hidden. */
class UiLayer {
    var isVisible = false
}

object LayerVisibility {
    @JvmStatic
    fun update(layers: List<UiLayer>?, visible: Boolean) {
        layers?.forEach { it.isVisible = visible }
    }
}

/** The player controls' cast part: whether a cast is active and whether the cast menu shows. */
class CastingControls {
    var isCastingActive = false
    var isMenuShowing = false
}
