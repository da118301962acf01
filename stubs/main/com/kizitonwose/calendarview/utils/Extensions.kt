// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview), not served by Maven
// Central: the members the app calls, laying out months of days plainly.
package com.kizitonwose.calendarview.utils

import org.threeten.bp.YearMonth

val YearMonth.next: YearMonth get() = plusMonths(1)
val YearMonth.previous: YearMonth get() = minusMonths(1)
