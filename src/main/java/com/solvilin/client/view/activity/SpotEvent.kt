/*
 * Three enums for the spot-selection screen: what to do after a pick, why the screen is open, and
 * each spot's state on the map.
 */
package com.solvilin.client.view.activity

/**
 * What the spot screen does once a spot is picked, passed to it as the ordinal in "spotEvent".
 */
enum class SpotEvent {
    /**
     * These are passed as ordinals, so reordering the constants changes what a passed number
     * means.
     */
    ConfirmWaitlistCredits, ConfirmDeductCredits, FreeSession, PayWithCredits, CasualRate, JoinPay,
    AcceptInvitePayCredits, AcceptInviteCasualRate, AcceptInviteFreeSession
}

/** Why the spot screen is open, passed as the ordinal in "SessionSpotState". */
enum class SpotState { SelectSpot, EditSpot, SelectWaitListSpot }

/**
 * A spot's state on the room map; [value] is Spot.status as the server sends it. Orange marks
 * the spot the member has just picked on this screen.
 */
enum class SpotStatus(val value: String) {
    Available("available"), Enrolled("enrolled"), Unavailable("unavailable"), Orange("orange")
}
