package com.solvilin.client.view.widgets

import android.app.Activity
import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import com.solvilin.client.databinding.BottomSheetCalendarLayoutBinding
import com.solvilin.client.databinding.Example4CalendarDayBinding
import com.solvilin.client.extensions.setContainedButton
import org.threeten.bp.LocalDate

/**
 * One day cell of the calendar bottom sheet. A tap on a day of the shown month picks it: in the
 * future single-date mode (today onward) it becomes the one date; otherwise (today and earlier) it
 * starts a range, or ends the range begun at an earlier day. The new start and end go to
 * [onSelectionChanged] and every cell is bound again, which hands each cell the current start and end.
 */
class DayViewContainer(
    private val selectFutureDate: Boolean,
    private val selectSingleDate: Boolean,
    private val today: LocalDate,
    selectedDate: LocalDate?,
    private val binding: BottomSheetCalendarLayoutBinding,
    var startDate: LocalDate?,
    var endDate: LocalDate?,
    private val activity: Activity,
    view: View,
    private val onSelectionChanged: (startDate: LocalDate?, endDate: LocalDate?) -> Unit
) : ViewContainer(view) {
    lateinit var day: CalendarDay
    private val dayBinding = Example4CalendarDayBinding.bind(view)
    val textView = dayBinding.exFourDayText
    val roundBgView = dayBinding.exFourRoundBgView
    val leftRectBgView = dayBinding.exFourRectangleLeftView
    val rightRectBgView = dayBinding.exFourRectangleRightView

    init {
        view.setOnClickListener {
            val date = day.date
            val singleFuture = selectFutureDate && selectSingleDate
            if (day.owner != DayOwner.THIS_MONTH || (singleFuture && date.isBefore(today)) || (!singleFuture && date.isAfter(today))) {
                return@setOnClickListener
            }
            when {
                singleFuture || startDate == null || endDate != null || date.isBefore(startDate) -> onSelectionChanged(date, null)
                date != startDate -> onSelectionChanged(startDate, date)
                else -> return@setOnClickListener
            }
            if (singleFuture || (startDate != null && endDate == null && date.isAfter(startDate))) {
                setContainedButton(activity, binding.exFourSaveButton)
            }
            binding.exFourCalendar.adapter?.notifyDataSetChanged()
        }
    }
}

/** The month header of the calendar bottom sheet: the legend and title live in the sheet itself. */
class MonthViewContainer(view: View) : ViewContainer(view)
