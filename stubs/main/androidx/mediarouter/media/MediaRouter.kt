// Stand-in for androidx.mediarouter (not served by Maven Central). Routes are devices found on the
// network, which can't be had here: the router has no routes unless a test adds one.
package androidx.mediarouter.media

import android.os.Bundle

/** The media routes known, the one selected, and the callbacks told when routes come and go. */
class MediaRouter {
    private val routes = mutableListOf<RouteInfo>()
    private val callbacks = mutableListOf<Callback>()
    /**
     * The library never gives a null selected route; it falls back to its default route.
     */
    var selectedRoute: RouteInfo? = null
        private set

    fun getRoutes(): List<RouteInfo> = routes.toList()

    /** What discovering a device does: the route is known and the callbacks hear of it. */
    fun addRoute(route: RouteInfo) {
        routes.add(route)
        callbacks.toList().forEach { it.onRouteAdded(this, route) }
    }

    fun addCallback(selector: MediaRouteSelector?, callback: Callback?, flags: Int) {
        // Selector and flags are ignored here, while the library uses them to filter routes and to
        // scan.
        if (callback != null && callback !in callbacks) callbacks.add(callback)
    }

    fun removeCallback(callback: Callback?) {
        callbacks.remove(callback)
    }

    fun selectRoute(route: RouteInfo) {
        selectedRoute = route
    }

    fun unselect(reason: Int) {
        selectedRoute = null
    }

    abstract class Callback {
        open fun onRouteAdded(router: MediaRouter, route: RouteInfo) {}
        open fun onRouteChanged(router: MediaRouter, route: RouteInfo) {}
        open fun onRouteRemoved(router: MediaRouter, route: RouteInfo) {}
    }

    /** One route: its extras say what device it leads to. */
    class RouteInfo(val extras: Bundle?)

    companion object {
        const val UNSELECT_REASON_DISCONNECTED = 1
        const val CALLBACK_FLAG_PERFORM_ACTIVE_SCAN = 1
    }
}

/** Which routes a callback is about: those offering the control categories added. */
class MediaRouteSelector private constructor(val controlCategories: List<String>) {
    class Builder {
        private val categories = mutableListOf<String>()
        fun addControlCategory(category: String) = apply { categories.add(category) }
        fun build() = MediaRouteSelector(categories.toList())
    }
}
