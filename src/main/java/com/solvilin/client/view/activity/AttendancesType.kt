/*
 * Maps the server's attendanceType strings to the two kinds of visit.
 */
package com.solvilin.client.view.activity

/**
 * The kind of a past visit ([value] is the attendanceType the server sends): a booked session or a
 * general check-in at the site.
 */
enum class AttendancesType(val value: String) {
    Session("session"),
    GeneralCheckIn("generalCheckIn")
}
