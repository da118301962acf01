/*
 * Declares a single argument-free callback for a finished countdown.
 */
package com.solvilin.client.challenges.view.callbacks

/**
 * Told when a challenge's start countdown reaches zero, so the list can show it as started.
 */
interface TimerUpdateListener {
    fun onTimerFinished()
}
