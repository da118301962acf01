/*
 * Sends VAST error pings through a Volley request queue that is created with the tracker, and
 * stops that queue when the lifecycle dispatcher reports destroy.
 */
package com.longtailvideo.jwplayer.vast.error;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jwplayer.network.requests.RequestBuilder;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEvent;
import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;
import com.longtailvideo.jwplayer.utils.lifecycle.OnDestroyListener;

public final class ErrorTracker implements OnDestroyListener {

    private RequestBuilder requestBuilder;
    private RequestQueue requestQueue;

    public ErrorTracker(Context context, RequestBuilder requestBuilder, LifecycleEventDispatcher lifecycleEventDispatcher) {
        this.requestBuilder = requestBuilder;
        this.requestQueue = Volley.newRequestQueue(context);
        lifecycleEventDispatcher.addListener(LifecycleEvent.ON_DESTROY, this);
    }

    public final void trackError(String url, int errorCode) {
        // Clearing the cache keeps an earlier cached response from standing in for a new ping.
        this.requestQueue.getCache().clear();
        // Fill the VAST [ERRORCODE] macro with the error code before sending the ping
        url = url.replace("[ERRORCODE]", String.valueOf(errorCode));
        // String.replace fills every macro occurrence, so with code 303, "e=[ERRORCODE]" is queued
        // as "e=303".
        this.requestQueue.add(RequestBuilder.buildRequest(url));
    }

    @Override
    public final void onDestroy() {
        // Stops the queue's dispatcher threads.
        this.requestQueue.stop();
    }
}
