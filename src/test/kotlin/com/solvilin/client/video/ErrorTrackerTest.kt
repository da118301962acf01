/*
 * Starts a local HTTP server, hands an error tracker a URL template that points at it, then waits
 * for the ping. The handler records each request's path and query in a blocking queue, so the test
 * thread can wait up to ten seconds for the tracker's request from another thread. The server is
 * stopped in finally, so it stops even when the assertion fails.
 */
package com.solvilin.client.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.jwplayer.network.requests.RequestBuilder
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher
import com.longtailvideo.jwplayer.vast.error.ErrorTracker
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A VAST ad error is reported by a ping to the ad's error URL with [ERRORCODE] filled in.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorTrackerTest {

    @Test
    fun theErrorPingGoesToTheUrlWithTheErrorCode() {
        val pings = LinkedBlockingQueue<String>()
        // Port 0 lets the system choose a free port, which the URL below reads back from
        // adServer.address.
        val adServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        adServer.createContext("/") { exchange ->
            pings.add(exchange.requestURI.toString())
            // Status 204 with length -1 sends no body, so the exchange can be closed at once.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        adServer.start()
        try {
            // A minimal lifecycle owner whose registry is never moved past its initial state; the
            // tracker's dispatcher only needs a lifecycle to observe.
            val owner = object : LifecycleOwner {
                val registry = LifecycleRegistry(this)
                override fun getLifecycle(): Lifecycle = registry
            }
            val tracker = ErrorTracker(RuntimeEnvironment.getApplication(), RequestBuilder(), LifecycleEventDispatcher(owner.lifecycle))
            // Example: error code 402 takes the place of the [ERRORCODE] token, and the other
            // query parameter is kept, so the server sees code=402&ad=7.
            tracker.trackError("http://127.0.0.1:${adServer.address.port}/vast/error?code=[ERRORCODE]&ad=7", 402)
            assertEquals("/vast/error?code=402&ad=7", pings.poll(10, TimeUnit.SECONDS))
        } finally {
            adServer.stop(0)
        }
    }
}
