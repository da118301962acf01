package com.solvilin.client.view.widgets

import android.view.ViewGroup
import com.jwplayer.pub.api.fullscreen.FullscreenHandler

class FullScreenHandler(var mPlayerView: JWPlayerNativeControls?) : FullscreenHandler {

    /**
     * Captured once at construction, so the player view must already have layout params; a null
     * view throws here.
     */
    var mDefaultParams: android.view.ViewGroup.LayoutParams = mPlayerView!!.layoutParams
    var mFullscreenParams: android.view.ViewGroup.LayoutParams? = null

    override fun onFullscreenRequested() {
        doFullscreen(true)
    }

    override fun onFullscreenExitRequested() {
        doFullscreen(false)
    }

    override fun updateLayoutParams(layoutParams: android.view.ViewGroup.LayoutParams) {
        // intentionally empty
    }

    override fun onAllowRotationChanged(allowRotation: Boolean) {
        // intentionally empty
    }

    override fun setUseFullscreenLayoutFlags(useFullscreenLayoutFlags: Boolean) {
        // intentionally empty
    }

    private fun doFullscreen(goFullscreen: Boolean) {

        if (goFullscreen) {
            // make a fullscreen copy of the default params
            mFullscreenParams = fullscreenLayoutParams(mDefaultParams)
            // set player view layout params as fullscreen
            mPlayerView!!.layoutParams = mFullscreenParams
        } else {
            // reset player view back to default layout params
            mPlayerView!!.layoutParams = mDefaultParams
        }

        // and signal a layout request to update parent layout when complete
        mPlayerView!!.requestLayout()

        // finally invalidate the player view, to ensure everything is redrawn
        mPlayerView!!.postInvalidate()
    }

    private fun fullscreenLayoutParams(existing: android.view.ViewGroup.LayoutParams): android.view.ViewGroup.LayoutParams {
        var paramsCopy: android.view.ViewGroup.LayoutParams

        // create a copy of provided default layout params
        try {
            // Uses the concrete subclass's copy constructor to keep parent-specific fields such as
            // margins or gravity, which the parent layout may expect.
            val ctor = existing.javaClass.getConstructor(android.view.ViewGroup.LayoutParams::class.java)
            paramsCopy = ctor.newInstance(existing) as android.view.ViewGroup.LayoutParams
        } catch (ex: Exception) {
            // Falls back to the base type when the subclass lacks a public LayoutParams
            // constructor; subclass fields are lost.
            paramsCopy = android.view.ViewGroup.LayoutParams(existing)
        }

        // change width, height measurements
        paramsCopy.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        // Only size changes; every other copied field keeps its default value.
        paramsCopy.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT

        // return our full screen copy
        return paramsCopy
    }
}
