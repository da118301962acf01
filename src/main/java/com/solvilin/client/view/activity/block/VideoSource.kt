/*
 * Stream kinds sent by ordinal; reordering the constants changes what each number already in use
 * means.
 */
package com.solvilin.client.view.activity.block

/**
 * What VideoPlayerActivity plays; its ordinal travels in the "videoSource" extra (0, the default,
 * is a next-booking stream).
 */
enum class VideoSource {
    IsNextBooking, IsBlockLiveSession, IsBlockOnDemand, IsCmsJwPlayer
}
