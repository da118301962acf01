// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.api.fullscreen

import android.view.ViewGroup

interface FullscreenHandler {
    fun onFullscreenRequested()
    fun onFullscreenExitRequested()
    fun updateLayoutParams(layoutParams: ViewGroup.LayoutParams)
    fun onAllowRotationChanged(allowRotation: Boolean)
    fun setUseFullscreenLayoutFlags(useFullscreenLayoutFlags: Boolean)
}
