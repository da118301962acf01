package com.solvilin.client.data.response

import java.io.Serializable

/**
 * An instructor of a session; instructorProfile is the picture's URL.
 */
data class InstructorInfo(
    var instructorID: String = "",
    var instructorProfile: String = "",
    var instructorName: String = ""
) : Serializable
