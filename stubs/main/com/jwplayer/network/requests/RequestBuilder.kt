// Stand-in for the JW Player SDK (com.jwplayer, com.longtailvideo.jwplayer), not served by Maven
// Central. A player is a renderer: nothing is decoded or drawn here, only the state the app sets and
// reads is kept.
package com.jwplayer.network.requests

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest

/** Builds the player's tracking requests (Volley). */
class RequestBuilder {
    companion object {
        /** A ping: a GET of the URL whose answer is not needed. */
        @JvmStatic
        fun buildRequest(url: String): Request<String> = StringRequest(Request.Method.GET, url, {}, {})
    }
}
