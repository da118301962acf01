/*
 * Supplies the Cast framework with its options. getCastOptions nests the notification settings
 * inside the media options, then puts those inside CastOptions with the receiver ID from the
 * companion constant. Tapping the media notification opens CMSDetailActivity, and no extra session
 * providers are added.
 */
package com.solvilin.client.view.video

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.solvilin.client.view.activity.cms.CMSDetailActivity
import java.util.Arrays

class CastOptionsProvider : OptionsProvider {

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null

    override fun getCastOptions(context: Context): CastOptions {

        // Indices 1 and 2 select ACTION_TOGGLE_PLAYBACK and ACTION_STOP_CASTING from this list for
        // the compact notification view, so each index must stay below the list size of 3.
        val notificationOptions = NotificationOptions.Builder()
            .setActions(
                Arrays.asList(MediaIntentReceiver.ACTION_SKIP_NEXT,
                    MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                    MediaIntentReceiver.ACTION_STOP_CASTING), intArrayOf(1, 2))
            .setTargetActivityClassName(CMSDetailActivity::class.java.name).build()

        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .build()

        return CastOptions.Builder()
            .setReceiverApplicationId(DEFAULT_APPLICATION_ID)
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    companion object {
        private val DEFAULT_APPLICATION_ID = "CC1AD845"
    }
}
