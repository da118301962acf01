package com.solvilin.client.data.response

import java.io.Serializable

/**
 * What the session list can be filtered by at a site: session types (templates), rooms and
 * instructors, plus the member's favourite instructors (listed first in the instructor sheet).
 */
data class SessionFiltersInfo(
    var sessionTemplates: ArrayList<FilterInfo> = ArrayList(),
    var rooms: ArrayList<FilterInfo> = ArrayList(),
    var instructors: ArrayList<FilterInfo> = ArrayList(),
    var favoriteInstructors: ArrayList<InstructorListInfo> = ArrayList()
) : Serializable
