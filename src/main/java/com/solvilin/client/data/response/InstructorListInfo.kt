package com.solvilin.client.data.response

import java.io.Serializable

/**
 * An instructor of the site in the instructor lists and filters; filterSelected is the filter
 * screen's own mark.
 */
data class InstructorListInfo(
    var instructorID: String = "",
    var instructorName: String = "",
    var instructorProfile: String = "",
    var isFavourite: Boolean = false,
    var filterSelected: Boolean = false
) : Serializable
