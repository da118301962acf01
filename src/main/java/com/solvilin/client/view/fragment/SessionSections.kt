/*
 * Turns a session list into a sectioned adapter. It picks the row layout from a resource integer
 * and groups the sessions by date into WorkshopsAdapter sections sharing one header layout.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import com.solvilin.client.R
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.view.activity.BrandDisplayType
import com.solvilin.client.view.adapters.WorkshopsAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * The sessions as one WorkshopsAdapter section per date (earliest first), in the row layout of
 * the app's session display (R.integer.sessionDisplay).
 */
internal fun sessionSections(activity: Activity, sessions: List<SessionInfo>): SectionedRecyclerViewAdapter {
    // Only a sessionDisplay equal to the ordinal of BrandDisplayType.Normal uses the normal row;
    // any other value uses the groo row.
    val row = if (activity.resources.getInteger(R.integer.sessionDisplay) == BrandDisplayType.Normal.ordinal)
        R.layout.workshops_list_child else R.layout.groo_workshops_list_child
    val parameters = SectionParameters.builder().itemResourceId(row).headerResourceId(R.layout.workshops_header).build()
    val adapter = SectionedRecyclerViewAdapter()
    // Sections follow the natural order of the sessionDate strings. Each group is copied into an
    // ArrayList, the type WorkshopsAdapter takes.
    sessions.groupBy { it.sessionDate }.toSortedMap().forEach { (date, list) ->
        adapter.addSection(WorkshopsAdapter(activity, date, ArrayList(list), parameters))
    }
    return adapter
}
