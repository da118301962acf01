package com.solvilin.client.view.activity.etfpod

/**
 * What the workout results screen is showing: the last workout, the history list, or one workout
 * picked from the history.
 */
enum class WorkOutType { LastWorkOut, History, WorkOutDetails }
