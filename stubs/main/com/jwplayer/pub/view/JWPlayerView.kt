// Stand-in for the JW Player SDK (com.jwplayer.pub), not served by Maven Central. A player is a
// renderer: nothing is decoded or drawn here, only the state the app sets and reads is kept.
package com.jwplayer.pub.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jwplayer.pub.api.JWPlayer

/** The player's frame: the app adds its own controls into it and drives [player]. */
class JWPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built together with the view here, unlike the JW Player SDK, where the view hands its player
     * out through getPlayer.
     */
    val player = JWPlayer()
}
