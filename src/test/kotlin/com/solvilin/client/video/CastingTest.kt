/*
 * Drives the player's cast menu presenter through one whole cast cycle, using the app's shared
 * Cast context. The presenter is built over real router, controls and event bus objects. A play
 * event sent on the bus makes the cast icon visible, and routes added to the router become the
 * menu's device list. Starting a session, setting a media status and ending the session on the
 * Cast session manager then move the presenter's casting state. The steps must run in this order,
 * because each assertion reads the state that the step before it left.
 */
package com.solvilin.client.video

import android.os.Bundle
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.jwplayer.playback.PlaybackController
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.ui.CastingControls
import com.jwplayer.ui.UiLayer
import com.jwplayer.ui.cast.CastingMenuPresenter
import com.jwplayer.ui.states.CastingState
import com.longtailvideo.jwplayer.core.PlayerCore
import com.longtailvideo.jwplayer.core.events.dispatch.EventBus
import com.longtailvideo.jwplayer.core.events.dispatch.PlayerContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The player's cast menu with the app's Cast context: a device found, cast to, and let go. */
@RunWith(RobolectricTestRunner::class)
class CastingTest {

    @Test
    fun aFoundCastDeviceIsOfferedAndItsSessionMakesCastingActiveUntilItEnds() {
        // The Cast context takes its options from the provider the manifest names.
        val cast = CastContext.getSharedInstance(RuntimeEnvironment.getApplication())
        assertEquals("CC1AD845", cast.castOptions.receiverApplicationId)
        val player = JWPlayer()
        val router = MediaRouter()
        val controls = CastingControls()
        val bus = EventBus()
        // Counts calls to the callback passed last to the presenter; exactly one call is expected
        // once the session starts.
        var connecting = 0
        val menu = CastingMenuPresenter(PlayerContext(), PlaybackController(player), PlayerCore(player), mutableListOf(UiLayer()),
            controls, router, cast.sessionManager, bus) { connecting++ }
        // Listeners are attached before anything is dispatched; otherwise the play event and the
        // router changes below would not reach the presenter.
        menu.attachListeners(null)
        bus.dispatch(PlayEvent(player))
        // The cast icon is expected to show once a play event has gone through the bus.
        assertEquals(true, menu.isCastIconVisible().value)

        // The open menu lists the Cast devices found, not other routes.
        menu.setUiLayerVisibility(true)
        // Only a route whose extras carry a Cast device is listed, so the route built from an
        // empty Bundle is left out and the list holds just this one.
        val tv = MediaRouter.RouteInfo(Bundle().apply { putString(CastDevice.EXTRA_CAST_DEVICE, "Living Room TV") })
        router.addRoute(MediaRouter.RouteInfo(Bundle()))
        router.addRoute(tv)
        assertEquals(listOf(tv), menu.getAvailableDevices().value)

        // Beginning to cast selects the route and closes the menu, but the casting state only
        // moves once the session manager starts a session.
        menu.beginCasting(tv)
        assertEquals(tv, router.selectedRoute)
        assertFalse(controls.isMenuShowing)
        cast.sessionManager.startSession("s1", CastDevice.getFromBundle(tv.extras))
        assertEquals(CastingState.CONNECTING, menu.getCastingState().value)
        assertEquals(1, connecting)
        assertTrue(controls.isCastingActive)
        assertEquals("Living Room TV", menu.getCurrentlyCastingDeviceName().value)
        // Giving the session's remote media client a playing status is what moves the state from
        // CONNECTING to CONNECTED.
        cast.sessionManager.currentCastSession!!.remoteMediaClient.mediaStatus = MediaStatus(MediaStatus.PLAYER_STATE_PLAYING)
        assertEquals(CastingState.CONNECTED, menu.getCastingState().value)

        // Ending the session resets all three values: the state becomes DISCONNECTED, casting
        // turns inactive and the device name is cleared.
        cast.sessionManager.endCurrentSession(true)
        assertEquals(CastingState.DISCONNECTED, menu.getCastingState().value)
        assertFalse(controls.isCastingActive)
        assertNull(menu.getCurrentlyCastingDeviceName().value)
    }
}
