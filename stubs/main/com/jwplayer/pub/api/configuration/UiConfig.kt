// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.api.configuration

class UiConfig private constructor(val controlsShown: Boolean) {
    class Builder {
        private var controlsShown = true
        fun hideAllControls() = apply { controlsShown = false }
        fun build() = UiConfig(controlsShown)
    }
}
