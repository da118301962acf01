package com.solvilin.client.data.response

/**
 * One time-of-day filter: its label (Morning, Lunch, Evening), the hours it covers as shown and
 * the value sent with the filters.
 */
data class SessionClassTimeInfo(
    var labelFilterStr: String,
    var labelFilterTime: String,
    var labelFilterValue: String
)
