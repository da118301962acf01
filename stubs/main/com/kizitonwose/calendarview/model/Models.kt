// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview), not served by Maven
// Central: the members the app calls, laying out months of days plainly.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** Whether months begin with the previous month's days in their first week. */
enum class InDateStyle { ALL_MONTHS, FIRST_MONTH, NONE }

enum class ScrollMode { CONTINUOUS, PAGED }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day get() = date.dayOfMonth
}

/** A month as rows of seven days; a null day is an empty cell. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay?>>) {
    val year get() = yearMonth.year
    val month get() = yearMonth.monthValue
}
