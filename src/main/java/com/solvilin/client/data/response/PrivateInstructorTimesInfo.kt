package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A free time slot of an instructor (or pod) on the chosen day, e.g. "9:30 am".
 */
data class PrivateInstructorTimesInfo(var sessionTime: String = "") : Serializable
