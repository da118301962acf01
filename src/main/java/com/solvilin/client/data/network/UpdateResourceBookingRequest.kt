package com.solvilin.client.data.network

/**
 * Body of the request that moves a booking onto a chosen spot (bike, mat...) in the session's room.
 */
data class UpdateResourceBookingRequest(var clientID: String, var bookingID: String, var spotID: String, var roomID: String?)
