/*
 * Builds and shows a bottom-sheet dialog with a month calendar where the user picks one date or a
 * start and end date, then reports the choice to a CalenderItemSelectListener. The selection lives
 * in the local startDate and endDate variables of openCalenderBottomSheet. DayViewContainer writes
 * them through its callback, the day binder reads them on every bind to draw circles, end strips
 * and tinted middles, and the save button reads them to decide what to send. The two flags set the
 * scrollable span, 180 months after or before the current month, and which days look active. The
 * two private helpers recolour a cell's shape drawable with ColorHelper.secondaryColor.
 */
package com.solvilin.client.view.widgets

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.databinding.BottomSheetCalendarLayoutBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.dateDifferenceInDays
import com.solvilin.client.extensions.daysOfWeekFromLocale
import com.solvilin.client.extensions.makeInVisible
import com.solvilin.client.extensions.makeVisible
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setTextColorRes
import com.solvilin.client.view.callbacks.CalenderItemSelectListener
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * Returns the dialog already shown, so the caller can keep it and dismiss it. In this file
 * selectSingleDate changes the save rule and the calendar span only when selectFutureDate is also
 * true; otherwise the save button always needs a full range.
 */
fun openCalenderBottomSheet(
    activity: Activity, listener: CalenderItemSelectListener,selectSingleDate: Boolean,selectFutureDate: Boolean
):BottomSheetDialog {
    // Gives the full month name for the header title; the year is added separately in
    // monthScrollListener.
    val selectedDateFormat = DateTimeFormatter.ofPattern("MMMM")
    // Set back to null in monthScrollListener, and handed by value to each DayViewContainer when
    // it is created.
    var selectedDate: LocalDate?=null
    // Read once when the sheet opens; every past, future and today check in the binder compares
    // against this value.
    val today = LocalDate.now()
    // Shared selection state: both null means nothing is picked, startDate alone means one picked
    // day, and both set means a range. The DayViewContainer callback and the today preselect in
    // bind write these.
    var startDate: LocalDate?=null
    var endDate: LocalDate?=null

    val bindingDialog = BottomSheetCalendarLayoutBinding.inflate(activity.layoutInflater)
    bindingDialog.tvCancel.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
    val mBottomDialogCalendar = BottomSheetDialog(activity)
    mBottomDialogCalendar.setContentView(bindingDialog.root)
    // Tapping outside does not close the sheet, so it closes through the cancel button, a
    // successful save or back navigation.
    mBottomDialogCalendar.setCanceledOnTouchOutside(false)
    // Only valid after setContentView, because that call places the root inside the sheet
    // container that carries the BottomSheetBehavior; before it the root has no parent.
    val parent = bindingDialog.root.parent as View
    val bottomSheetBehavior = BottomSheetBehavior.from(parent)
    // A large peek height in pixels, so the collapsed sheet is as tall as the screen and content
    // allow and shows the whole calendar.
    bottomSheetBehavior.peekHeight = 2500
    mBottomDialogCalendar.show()
    mBottomDialogCalendar.create()

    bindingDialog.tvCancel.setOnSingleClickListener{
        mBottomDialogCalendar.dismiss()
    }
    // Copies the shared vars into vals so the null checks below hold for the rest of the click.
    bindingDialog.exFourSaveButton.setOnSingleClickListener{
        val startDay=startDate
        val endDay=endDate
        // Single-date mode accepts only a lone start date. If a range is set, the click does
        // nothing and the sheet stays open.
        if (selectFutureDate && selectSingleDate) {

            if (startDay != null && endDay==null) {
                val showDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(startDay)
                listener.singleDateSelection(showDate)
                mBottomDialogCalendar.dismiss()
            }
        } else {
            // Range mode needs both ends. With only a start date picked, the click is ignored.
            if (startDay != null && endDay != null) {
                // The spaced pattern gives the short month name with a space on each side, e.g. "
                // Jan ", in the default locale.
                val startMonth = DateTimeFormatter.ofPattern(" MMM ").format(startDay)
                val endMonth = DateTimeFormatter.ofPattern(" MMM ").format(endDay)
                val startDates = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(startDay)
                val endDates = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(endDay)
                // Both ends go to dateDifferenceInDays as yyyy-MM-dd strings. A result of 90 is
                // still accepted; 91 or more shows the toast and keeps the sheet open with the
                // selection intact.
                val difference = dateDifferenceInDays(startDates, endDates)
                if (difference> 90) {
                    Toast.makeText(
                        OFSApplication.getContext(),
                        activity.resources.getString(R.string.labelDateShouldBeEqual),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Label example: start on day 5 and end on day 3 of the next month gives " Jan
                    // 5 -  Feb 3". Each month piece brings its own spaces, so two spaces follow
                    // the dash.
                    listener.dateRange(startMonth+startDay.dayOfMonth+" - "+ endMonth+endDay.dayOfMonth)
                    // Sends the same ISO yyyy-MM-dd strings used for the day-count check.
                    listener.viewModelApiCall(startDates,endDates)
                    mBottomDialogCalendar.dismiss()
                }

            }
        }
    }

    val daysOfWeek = daysOfWeekFromLocale()
    // Each legend child is cast to TextView and indexed into daysOfWeek. The layout must therefore
    // hold only TextViews, and no more of them than daysOfWeek has entries, in the same week
    // order.
    bindingDialog.legendLayout.children.forEachIndexed { index, container ->
        (container as TextView).apply {
            text = daysOfWeek[index]
                .getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
            textSize = 15F
            setTextColorRes(R.color.grey80)
        }
    }

    val currentMonth = YearMonth.now()

    // Future mode scrolls from the current month up to 180 months ahead. Every other mode scrolls
    // from 180 months back up to the current month. Both open on the current month, and the week
    // starts on the first day that daysOfWeekFromLocale returns.
    if (selectFutureDate&&selectSingleDate) {
        bindingDialog.exFourCalendar.setup(currentMonth.minusMonths(0), currentMonth.plusMonths(180), daysOfWeek.first())
        bindingDialog.exFourCalendar.scrollToMonth(currentMonth)
    } else {
        bindingDialog.exFourCalendar.setup(currentMonth.minusMonths(180), currentMonth.plusMonths(0), daysOfWeek.first())
        bindingDialog.exFourCalendar.scrollToMonth(currentMonth)
    }

    bindingDialog.exFourCalendar.dayBinder = object : DayBinder<DayViewContainer> {

        // Each argument is passed as its value at the moment the container is created; bind hands
        // the container the current startDate and endDate.
        override fun create(view: View) = DayViewContainer(selectFutureDate,selectSingleDate,today,selectedDate,bindingDialog,startDate,endDate,activity,view) { start, end -> startDate = start; endDate = end }
        // Called for each visible cell and again whenever a cell is recycled or notified. All
        // styling depends on the shared vars at that moment, so a cell's look only changes after
        // it is rebound.
        override fun bind(container: DayViewContainer, data: CalendarDay) {
            container.day = data
            container.startDate = startDate
            container.endDate = endDate
            val textView = container.textView
            val roundBgView = container.roundBgView
            val leftRectBgView = container.leftRectBgView
            val rightRectBgView = container.rightRectBgView
            // Reset the recycled cell before styling it
            textView.text = null
            textView.background = null
            // The three background views start hidden on every bind, so a branch below shows only
            // the ones its case needs.
            roundBgView.makeInVisible()
            leftRectBgView.makeInVisible()
            rightRectBgView.makeInVisible()
            when {

                // Only days of the displayed month get a number and selection styling. In and out
                // days from nearby months stay blank and can only receive the range tint below.
                data.owner == DayOwner.THIS_MONTH -> {
                    textView.text = data.day.toString()
                    if (selectFutureDate){
                        when {
                            // In future mode, past days get the dim grey40 base, but a saved
                            // selection that falls on them is still drawn.
                            data.date.isBefore(today) -> {
                                textView.setTextColorRes(R.color.grey40)

                                when {
                                    // A lone start is tested before a start that has an end. A
                                    // single pick shows just the circle, while a range start also
                                    // shows the left strip.
                                    startDate == data.date && endDate == null -> {
                                        // Single selection
                                        textView.setTextColorRes(R.color.white)
                                        roundBgView.makeVisible()
                                        roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                        setRoundBgViewDynamicColor(roundBgView)
                                    }

                                    data.date == startDate -> {
                                        textView.setTextColorRes(R.color.white)
                                        roundBgView.makeVisible()
                                        leftRectBgView.makeVisible()
                                        roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                        leftRectBgView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_start)
                                        setRoundBgViewDynamicColor(roundBgView)

                                        // The strip shape is mutated before tinting so the change
                                        // stays on this view's drawable and leaves other users of
                                        // the same resource alone. An alpha of 20 out of 255 gives
                                        // about 8 percent opacity.
                                        val dashedDrawable  = leftRectBgView.background.mutate() as GradientDrawable
                                        dashedDrawable.alpha=20
                                        dashedDrawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
                                    }

                                    data.date == endDate -> {
                                        textView.setTextColorRes(R.color.white)
                                        roundBgView.makeVisible()
                                        rightRectBgView.makeVisible()
                                        roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                        rightRectBgView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_end)
                                        setRoundBgViewDynamicColor(roundBgView)

                                        val dashedDrawable  = rightRectBgView.background.mutate() as GradientDrawable
                                       dashedDrawable.alpha=20
                                        dashedDrawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
                                    }

                                    // Days strictly between the ends get the tinted middle
                                    // background. The ends themselves were caught by the earlier
                                    // cases.
                                    startDate != null && endDate != null -> {
                                        if ((data.date > startDate) && (data.date < endDate)) {
                                            textView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                                            textView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_middle)
                                            setDateRangeDynamicColor(textView)
                                        }else if (data.date == today) {
                                            textView.setTextColorRes(R.color.grey80)
                                        } else {
                                            textView.setTextColorRes(R.color.grey40)
                                        }
                                    }

                                    else -> {
                                        if (data.date == today) {
                                            textView.setTextColorRes(R.color.grey80)
                                        } else {
                                            textView.setTextColorRes(R.color.grey40)
                                        }
                                    }
                                }

                            }

                            else -> {
                                // Today and later days are the active ones in future mode, so they
                                // start at grey80 before any selection styling.
                                textView.setTextColorRes(R.color.grey80)

                                if (startDate == data.date && endDate == null) {
                                    // Single selection
                                    textView.setTextColorRes(R.color.white)
                                    roundBgView.makeVisible()
                                    roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                    setRoundBgViewDynamicColor(roundBgView)
                                }
                                else if (data.date == startDate) {
                                    textView.setTextColorRes(R.color.white)
                                    roundBgView.makeVisible()
                                    leftRectBgView.makeVisible()
                                    roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                    leftRectBgView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_start)
                                    val dashedDrawable  = leftRectBgView.background.mutate() as GradientDrawable
                                    dashedDrawable.alpha=20
                                    dashedDrawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
                                    setRoundBgViewDynamicColor(roundBgView)


                                }
                                else if (startDate != null && endDate != null && (data.date > startDate) && (data.date < endDate)) {
                                    textView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                                    textView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_middle)
                                    setDateRangeDynamicColor(textView)
                                }else if (data.date == endDate) {
                                    textView.setTextColorRes(R.color.white)
                                    roundBgView.makeVisible()
                                    rightRectBgView.makeVisible()

                                    roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                    rightRectBgView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_end)

                                    setRoundBgViewDynamicColor(roundBgView)

                                    val dashedDrawable  = rightRectBgView.background.mutate() as GradientDrawable
                                    dashedDrawable.alpha=20
                                    dashedDrawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
                                }else if (data.date == today) {
                                    when {
                                        startDate==null -> {
                                            // Preselect today when nothing is selected yet
                                            textView.setTextColorRes(R.color.white)
                                            // The first bind of today with nothing selected makes
                                            // today the start date, so single-date saves work
                                            // without a tap. This container already received null
                                            // at the top of bind; other cells pick up the new
                                            // value on their next bind.
                                            startDate=data.date
                                            Log.d("startDate 1",startDate.toString())
                                            roundBgView.makeVisible()
                                            roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                            setRoundBgViewDynamicColor(roundBgView)

                                        }
                                        else -> {
                                            roundBgView.makeInVisible()
                                            textView.setTextColorRes(R.color.grey80)
                                        }
                                    }
                                    // Runs on every bind of today's cell, in either branch, to
                                    // restyle the save button through setContainedButton.
                                    setContainedButton(activity, bindingDialog.exFourSaveButton)
                                } else {
                                    textView.setTextColorRes(R.color.grey80)
                                }
                            }
                        }
                    }else {
                        // In past mode the roles swap: past days are active and future days are
                        // dim. Selected day numbers use bgColor1 instead of white.
                        when {
                            data.date.isBefore(today) -> {
                                textView.setTextColorRes(R.color.grey80)

                                when {
                                    startDate == data.date && endDate == null -> {
                                        // Single selection
                                        textView.setTextColorRes(R.color.bgColor1)
                                        roundBgView.makeVisible()
                                        roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                        setRoundBgViewDynamicColor(roundBgView)
                                    }

                                    data.date == startDate -> {
                                        textView.setTextColorRes(R.color.bgColor1)
                                        roundBgView.makeVisible()
                                        leftRectBgView.makeVisible()
                                        roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                        leftRectBgView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_start)
                                        setRoundBgViewDynamicColor(roundBgView)

                                        val dashedDrawable  = leftRectBgView.background.mutate() as GradientDrawable
                                        dashedDrawable.alpha=20
                                        dashedDrawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
                                    }

                                    data.date == endDate -> {
                                        textView.setTextColorRes(R.color.bgColor1)
                                        roundBgView.makeVisible()
                                        rightRectBgView.makeVisible()
                                        roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                        rightRectBgView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_end)
                                        setRoundBgViewDynamicColor(roundBgView)

                                        val dashedDrawable  = rightRectBgView.background.mutate() as GradientDrawable
                                        dashedDrawable.alpha=20
                                        dashedDrawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
                                    }

                                    // Outside the range, past days stay grey80 whether or not they
                                    // are today, so both inner branches give the same colour.
                                    startDate != null && endDate != null -> {
                                        if ((data.date > startDate) && (data.date < endDate)) {
                                            textView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                                            textView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_middle)
                                            setDateRangeDynamicColor(textView)
                                        }else if (data.date == today) {
                                            textView.setTextColorRes(R.color.grey80)
                                        } else {
                                            textView.setTextColorRes(R.color.grey80)
                                        }
                                    }

                                    else -> {
                                        if (data.date == today) {
                                            textView.setTextColorRes(R.color.grey80)
                                        } else {
                                            textView.setTextColorRes(R.color.grey80)
                                        }
                                    }
                                }

                            }

                            else -> {
                                // Today and later days start at grey40 in past mode. The else case
                                // at the end brings only today back to grey80.
                                textView.setTextColorRes(R.color.grey40)

                                when {
                                    startDate == data.date && endDate == null -> {
                                        // Single selection
                                        textView.setTextColorRes(R.color.bgColor1)
                                        roundBgView.makeVisible()
                                        roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                        setRoundBgViewDynamicColor(roundBgView)
                                    }

                                    data.date == startDate -> {
                                        textView.setTextColorRes(R.color.bgColor1)
                                        roundBgView.makeVisible()
                                        leftRectBgView.makeVisible()
                                        roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                        leftRectBgView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_start)

                                        val dashedDrawable  = leftRectBgView.background.mutate() as GradientDrawable
                                        dashedDrawable.alpha=20
                                        dashedDrawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
                                        setRoundBgViewDynamicColor(roundBgView)
                                    }

                                    // Here the middle test comes before the end test. The order
                                    // does not matter, because the middle test excludes the end
                                    // date itself.
                                    startDate != null && endDate != null && (data.date > startDate) && (data.date < endDate) -> {
                                        textView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                                        textView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_middle)
                                        setDateRangeDynamicColor(textView)
                                    }

                                    data.date == endDate -> {
                                        textView.setTextColorRes(R.color.bgColor1)
                                        roundBgView.makeVisible()
                                        rightRectBgView.makeVisible()

                                        roundBgView.setBackgroundResource(R.drawable.example_4_single_selected_bg)
                                        rightRectBgView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_end)
                                        setRoundBgViewDynamicColor(roundBgView)

                                        val dashedDrawable  = rightRectBgView.background.mutate() as GradientDrawable
                                        dashedDrawable.alpha=20
                                        dashedDrawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
                                    }

                                    else -> {
                                        if (data.date == today) {
                                            textView.setTextColorRes(R.color.grey80)
                                        } else {
                                            textView.setTextColorRes(R.color.grey40)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Cells from the previous or next month still show the range strip so that a
                    // range crossing a month boundary looks continuous. These cells compare the
                    // dates as well as monthValue, so only days inside the range are tinted.
                    val ds=startDate
                    // Months are compared by monthValue alone, without the year.
                    val de=endDate
                    if (ds!=null && de!=null) {
                        // Previous-month cells are tinted when the range starts in their month and
                        // ends in a later one. Example: start on day 28 of month M and end on day
                        // 3 of month M+1. The grid of M+1 shows day 30 of M as a previous-month
                        // cell, and it is tinted. The inclusive bounds also tint the start day
                        // itself here.
                        if (( data.owner == DayOwner.PREVIOUS_MONTH) && (ds <= data.date) && (de >= data.date) && (ds.monthValue == data.date.monthValue)&& (de.monthValue != data.date.monthValue)){
                            textView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_middle)
                            setDateRangeDynamicColor(textView)
                        } else if (( data.owner == DayOwner.NEXT_MONTH) && (ds <= data.date) && (de >= data.date) && (ds.monthValue != data.date.monthValue)&& (de.monthValue == data.date.monthValue)){
                            textView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_middle)
                            setDateRangeDynamicColor(textView)
                        }else if((ds < data.date) && (de>data.date) && (de.monthValue != data.date.monthValue) && (ds.monthValue != data.date.monthValue)){
                            textView.setBackgroundResource(R.drawable.example_4_continuous_selected_bg_middle)
                            setDateRangeDynamicColor(textView)
                        }
                    }
                }


            }
        }
    }

    bindingDialog.exFourCalendar.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
        override fun create(view: View) = MonthViewContainer(view)
        // The header layout is shown as inflated. The month title is written by
        // monthScrollListener instead of here.
        override fun bind(container: MonthViewContainer, data: CalendarMonth) {
        }
    }
    // Fires when the visible month changes and writes the header as the full month name followed
    // by the year.
    bindingDialog.exFourCalendar.monthScrollListener = { month ->
        val title = "${selectedDateFormat.format(month.yearMonth)} ${month.yearMonth.year}"
        bindingDialog.exFourMonthYearText.text = title
        selectedDate?.let {
            // Clearing selectedDate before notifying makes the rebind of that one cell draw it
            // without the selection.
            selectedDate = null
            bindingDialog.exFourCalendar.notifyDateChanged(it)
        }

    }

    bindingDialog.exFourPreviousMonthImage.setOnSingleClickListener {
        // Steps one month from the first visible month. If no month is visible yet, the click does
        // nothing.
        bindingDialog.exFourCalendar.findFirstVisibleMonth()?.let {
            bindingDialog.exFourCalendar.smoothScrollToMonth(it.yearMonth.previous)
        }
    }
    bindingDialog.exFourNextMonthImage.setOnSingleClickListener {
        bindingDialog.exFourCalendar.findFirstVisibleMonth()?.let {
            bindingDialog.exFourCalendar.smoothScrollToMonth(it.yearMonth.next)
        }
    }
   return mBottomDialogCalendar
}

/**
 * Fills the circle shape with the secondary colour and leaves its alpha as the resource sets it.
 * The view's background must already be a GradientDrawable, so call this only after
 * setBackgroundResource with a shape drawable.
 */
private fun setRoundBgViewDynamicColor(roundBgView: View) {
    val roundBgDrawable = roundBgView.background.mutate() as GradientDrawable
    roundBgDrawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
}

/**
 * Gives the range-middle shape the secondary colour at alpha 20 of 255, the same faint tint used
 * for the end strips. The mutate keeps each cell's change off the shared resource state.
 */
private fun setDateRangeDynamicColor(textView: TextView) {
    val startRangeDrawable = textView.background.mutate() as GradientDrawable
    startRangeDrawable.alpha=20
    startRangeDrawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
}
