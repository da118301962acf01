// Stand-in for the JW Player SDK (com.jwplayer, com.longtailvideo.jwplayer), not served by Maven
// Central. A player is a renderer: nothing is decoded or drawn here, only the state the app sets and
// reads is kept.
package com.jwplayer.pub.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.mediarouter.media.MediaRouter
import com.jwplayer.ui.states.CastingState

/** The cast menu as its view sees it: the icon, the devices found, the device cast to, the state. */
interface CastingMenuViewModel {
    fun isCastIconVisible(): LiveData<Boolean>
    fun getCastingState(): LiveData<CastingState>
    fun getCurrentlyCastingDeviceName(): LiveData<String>
    fun getAvailableDevices(): LiveData<List<MediaRouter.RouteInfo>>
    fun disconnect()
    fun beginCasting(route: MediaRouter.RouteInfo)
    fun setUiLayerVisibility(visible: Boolean?)
}
