// Stand-in for Google Cast (com.google.android.gms:play-services-cast-framework), not served by
// Maven Central. Casting needs a Cast device and Play services: here no device is found unless a
// test starts a session, and the options are only kept.
package com.google.android.gms.cast.framework.media

class CastMediaOptions private constructor(val notificationOptions: NotificationOptions?) {
    class Builder {
        private var notificationOptions: NotificationOptions? = null
        fun setNotificationOptions(options: NotificationOptions) = apply { notificationOptions = options }
        fun build() = CastMediaOptions(notificationOptions)
    }
}

/** The media notification: its actions (those shown compact by index) and the screen it opens. */
class NotificationOptions private constructor(
    val actions: List<String>, val compatActionIndices: IntArray, val targetActivityClassName: String?
) {
    class Builder {
        private var actions: List<String> = emptyList()
        private var compatActionIndices = IntArray(0)
        private var targetActivityClassName: String? = null
        /**
         * Neither list is checked here, while the real Builder rejects compact indices that fall
         * outside the action list.
         */
        fun setActions(actions: List<String>, compatActionIndices: IntArray) = apply {
            this.actions = actions
            this.compatActionIndices = compatActionIndices
        }
        fun setTargetActivityClassName(className: String) = apply { targetActivityClassName = className }
        fun build() = NotificationOptions(actions, compatActionIndices, targetActivityClassName)
    }
}

object MediaIntentReceiver {
    const val ACTION_SKIP_NEXT = "com.google.android.gms.cast.framework.action.SKIP_NEXT"
    const val ACTION_TOGGLE_PLAYBACK = "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK"
    const val ACTION_STOP_CASTING = "com.google.android.gms.cast.framework.action.STOP_CASTING"
}
