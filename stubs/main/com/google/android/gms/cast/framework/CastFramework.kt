// Stand-in for Google Cast (com.google.android.gms:play-services-cast-framework), not served by
// Maven Central. Casting needs a Cast device and Play services: here no device is found unless a
// test starts a session, and the options are only kept.
package com.google.android.gms.cast.framework

import android.content.Context
import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuItem
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/** A connection to a receiver device. */
open class Session

/** A Cast session (to a Cast receiver): its device, and the receiver's player while connected. */
class CastSession(val castDevice: CastDevice? = null, val sessionId: String? = null) : Session() {
    val remoteMediaClient = RemoteMediaClient()
    var isConnected = true
        internal set
}

/** Hears a session's life: starting, started, ending, ended, resumed, suspended. */
interface SessionManagerListener<T : Session> {
    fun onSessionStarting(session: T)
    fun onSessionStarted(session: T, sessionId: String)
    fun onSessionStartFailed(session: T, error: Int)
    fun onSessionEnding(session: T)
    fun onSessionEnded(session: T, error: Int)
    fun onSessionResuming(session: T, sessionId: String)
    fun onSessionResumed(session: T, wasSuspended: Boolean)
    fun onSessionResumeFailed(session: T, error: Int)
    fun onSessionSuspended(session: T, reason: Int)
}

/** Keeps the listeners and the current session; a test may start one as a device would. */
class SessionManager internal constructor() {
    private val listeners = mutableListOf<SessionManagerListener<CastSession>>()
    var currentCastSession: CastSession? = null
        private set

    /**
     * The sessionClass is ignored here because every session is a CastSession, while the real
     * manager calls a listener only for sessions of that class.
     */
    fun addSessionManagerListener(listener: SessionManagerListener<CastSession>, sessionClass: Class<CastSession>) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeSessionManagerListener(listener: SessionManagerListener<CastSession>, sessionClass: Class<CastSession>) {
        listeners.remove(listener)
    }

    /** What connecting to a device does: the listeners hear the session start. */
    fun startSession(sessionId: String = "session", castDevice: CastDevice? = null) {
        val session = CastSession(castDevice, sessionId).also { currentCastSession = it }
        listeners.toList().forEach { it.onSessionStarting(session); it.onSessionStarted(session, sessionId) }
    }

    /**
     * Here stopCasting is ignored and the listeners hear the end within this call. In the real
     * framework the flag decides whether the receiver app stops too.
     */
    fun endCurrentSession(stopCasting: Boolean) {
        val session = currentCastSession ?: return
        currentCastSession = null
        session.isConnected = false
        listeners.toList().forEach { it.onSessionEnding(session); it.onSessionEnded(session, 0) }
    }
}

/** The app's one Cast context, made with the options of the provider its manifest names. */
class CastContext private constructor(val castOptions: CastOptions) {
    val sessionManager = SessionManager()

    companion object {
        private var instance: CastContext? = null

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = instance ?: context.applicationContext.let { app ->
            val name = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
                ?.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")
                ?: throw IllegalStateException("The manifest names no OptionsProvider (OPTIONS_PROVIDER_CLASS_NAME)")
            CastContext((Class.forName(name).newInstance() as OptionsProvider).getCastOptions(app)).also { instance = it }
        }
    }
}

/** Sets up the cast button of a menu; with no devices it stays as the menu made it. */
object CastButtonFactory {
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, menu: Menu, menuResourceId: Int): MenuItem? = menu.findItem(menuResourceId)
}

/** Supplies the Cast options of an app (named in its manifest). */
interface OptionsProvider {
    fun getCastOptions(context: Context): CastOptions
    fun getAdditionalSessionProviders(context: Context): List<SessionProvider>?
}

/** Makes sessions of a kind other than Cast. */
abstract class SessionProvider

class CastOptions private constructor(val receiverApplicationId: String?, val castMediaOptions: CastMediaOptions?) {
    class Builder {
        private var receiverApplicationId: String? = null
        private var castMediaOptions: CastMediaOptions? = null
        fun setReceiverApplicationId(id: String) = apply { receiverApplicationId = id }
        fun setCastMediaOptions(options: CastMediaOptions) = apply { castMediaOptions = options }
        fun build() = CastOptions(receiverApplicationId, castMediaOptions)
    }
}
