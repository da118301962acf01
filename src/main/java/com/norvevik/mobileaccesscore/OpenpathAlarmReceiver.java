/*
 * Handles a broadcast by reading the foreground service's shared preferences and starting that
 * service only when the stop-with-task flag is unset and at least one opal key is present; any
 * exception is only logged.
 */
package com.norvevik.mobileaccesscore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Restarts the foreground service when an alarm fires, unless it was stopped with the task or no opal is stored.
 */
public class OpenpathAlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            OpenpathLogging.d("alarm receiver " + intent.getAction());
            SharedPreferences prefs = context.getSharedPreferences(OpenpathForegroundService.PREFERENCES_NAME,Context.MODE_PRIVATE);
            if (!prefs.getBoolean("stop-with-task", false))
            {
                // A key that was never written reads as null, so an empty preferences file leaves
                // the service stopped.
                if (prefs.getString("activeUserOpal", null) != null ||  prefs.getString("userOpal", null) != null)
                {
                    Intent foregroundServiceIntent = new Intent(context,OpenpathForegroundService.class);
                    context.startForegroundService(foregroundServiceIntent);
                }
            }
        }
        catch (Exception e)
        {
            OpenpathLogging.e("got error starting foreground service " + e.getMessage());
        }
    }
}
