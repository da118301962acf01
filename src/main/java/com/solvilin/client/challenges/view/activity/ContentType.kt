package com.solvilin.client.challenges.view.activity

/**
 * What a challenge results screen shows; travels as its ordinal in the "screenType" extra.
 */
enum class ContentType { DailyProgressText, PerformanceMetricText, DailyProgressGraph, PerformanceMetricGraph }
