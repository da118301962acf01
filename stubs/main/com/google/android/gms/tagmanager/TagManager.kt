// Stand-in for Google Tag Manager's TagManager (Play services, not served here): an outside
// analytics service, so its data layer only records what is pushed.
package com.google.android.gms.tagmanager

import android.content.Context

class TagManager private constructor() {
    val dataLayer = DataLayer()

    companion object {
        private val instance = TagManager()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
