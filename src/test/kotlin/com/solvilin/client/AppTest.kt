/*
 * Base class for the Robolectric tests. Before each test it starts three local HTTP servers and
 * points the app's repository, content client and partner base URLs at them, and after each test
 * it stops them. Tests then drive screens on the main looper: launch starts an activity, next
 * takes the intent a screen fired and launches its target, and idleUntil and waitUntil pump the
 * looper while server answers arrive. The partner server is built from the studio server, so it
 * starts after that one.
 */
package com.solvilin.client

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.contentful.ContentfulClient
import com.solvilin.client.stubserver.ContentfulServer
import com.solvilin.client.stubserver.PartnerServer
import com.solvilin.client.stubserver.StudioServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * What the app's tests share: the stand-in studio server on this machine with the app pointed at
 * it, and a way to follow the app from screen to screen as a member would.
 */
abstract class AppTest {

    lateinit var server: StudioServer

    /** The Contentful stand-in (content, banners), with the app's Contentful clients pointed at it. */
    lateinit var contentful: ContentfulServer

    /** The partner (Evolt) stand-in, with the app's partner requests pointed at it. */
    lateinit var partner: PartnerServer

    @Before
    fun startServer() {
        server = StudioServer().start()
        RepositoryProvider.baseUrl = server.baseUrl
        contentful = ContentfulServer().start()
        ContentfulClient.endpoint = contentful.baseUrl
        partner = PartnerServer(server).start()
        RepositoryProvider.genericBaseUrl = partner.baseUrl
    }

    @After
    fun stopServer() {
        server.stop()
        contentful.stop()
        partner.stop()
    }

    /**
     * A getter, so every use reads the current application's default preferences.
     */
    val prefs get() = PreferenceHelper.defaultPrefs(RuntimeEnvironment.getApplication())

    /** Lets the main thread run (answers from the server arrive on it) until [done] holds or [millis] pass. */
    fun idleUntil(millis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        // done is checked after each idle and the clock only after that, so done always gets at
        // least one try, even when millis is 0. The 10 ms sleep gives server threads time to
        // answer.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(10)
        }
    }

    /**
     * check throws IllegalStateException("timed out") after 10 seconds, which fails the test.
     */
    fun waitUntil(done: () -> Boolean) = check(idleUntil(10_000, done)) { "timed out" }

    /** Starts [screen] as the system would, with [intent]'s extras. */
    fun <A : Activity> launch(screen: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(screen, intent ?: Intent()).setup().get()

    /** Waits for [from] to open its next screen, and starts that one. */
    fun next(from: Activity): Activity {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so each started screen is launched
        // only once. The lambda stores it for the launch below.
        waitUntil { started = shadowOf(from).nextStartedActivity; started != null }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(started!!.component!!.className) as Class<Activity>, started)
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Every text a member can see on [activity], top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // The walk starts at this window's decor view, so dialogs in other windows are left out. A
        // parent that is not VISIBLE cuts off its whole subtree, so a visible TextView inside an
        // invisible layout is skipped.
        walk(activity.window.decorView)
        return texts
    }
}
