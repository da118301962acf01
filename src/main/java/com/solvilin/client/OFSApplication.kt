package com.solvilin.client

import android.app.Application
import android.content.Context

/**
 * The application class named in the manifest. It keeps the application context in one static
 * field, read as OFSApplication.context or OFSApplication.getContext() by code that has no
 * Activity at hand (preferences, calendar events, toasts from view models).
 */
class OFSApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        @JvmStatic
        @get:JvmName("context")
        lateinit var context: Context

        @JvmStatic
        fun getContext(): Context = context
    }
}
