/*
 * One boolean covers both transitions, so starting and finishing use the same call.
 */
package com.solvilin.client.view.callbacks

/** Lets a hosted fragment tell its activity that it is loading (isVisible) or done. */
interface IsProgressLoadingListener {
    fun isProgressLoading(isVisible: Boolean)
}
