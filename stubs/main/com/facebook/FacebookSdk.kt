// Stand-in for the Facebook SDK's FacebookSdk (its AppEventsLogger is replaced here too, so no
// event leaves the machine): the real SDK starts itself with the app, so it reports initialised.
package com.facebook

object FacebookSdk {
    @JvmStatic
    fun isInitialized() = true
}
