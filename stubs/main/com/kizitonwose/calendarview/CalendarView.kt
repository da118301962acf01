// Stand-in for kizitonwose CalendarView 1.x (com.kizitonwose.calendarview), not served by Maven
// Central: the members the app calls, laying out months of days plainly.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.ScrollMode
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit

/**
 * Months from [setup]'s first to last month side by side, scrolled horizontally, each a header
 * (from [monthHeaderResource]) over rows of seven day cells (from [dayViewResource]) bound by
 * [dayBinder]. The two layouts come from the attributes cv_dayViewResource and
 * cv_monthHeaderResource, or are set in code. [monthScrollListener] hears the first visible month.
 */
class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
    var monthHeaderResource = 0
    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    var inDateStyle = InDateStyle.ALL_MONTHS
    var scrollMode = ScrollMode.CONTINUOUS
    /** Kept for the library's API: months here always end at their own last week. */
    var hasBoundaries = true
    /** Day cell size in pixels; 0 divides the width by seven and wraps the height. */
    var dayWidth = 0
    /**
     * With 0, the height here wraps the cell's content, while the library by default makes each
     * day cell as tall as it is wide.
     */
    var dayHeight = 0

    private var months: List<CalendarMonth> = emptyList()
    private var lastReported: CalendarMonth? = null

    init {
        // Only these two attributes are read; the library also reads others, such as
        // cv_orientation, cv_scrollMode and cv_inDateStyle, which this stub ignores.
        for (i in 0 until (attrs?.attributeCount ?: 0)) {
            when (attrs!!.getAttributeName(i)) {
                "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
            }
        }
        // Always horizontal here, while the library's default orientation is vertical and can be
        // changed through cv_orientation.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val month = findFirstVisibleMonth() ?: return
                if (month != lastReported) {
                    lastReported = month
                    monthScrollListener?.invoke(month)
                }
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val count = ChronoUnit.MONTHS.between(startMonth, endMonth).toInt() + 1
        months = (0 until count).map { buildMonth(startMonth.plusMonths(it.toLong()), firstDayOfWeek, it == 0) }
        if (scrollMode == ScrollMode.PAGED && onFlingListener == null) PagerSnapHelper().attachToRecyclerView(this)
        lastReported = null
        adapter = MonthAdapter()
    }

    private fun buildMonth(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek, first: Boolean): CalendarMonth {
        val firstDay = yearMonth.atDay(1)
        val lead = (firstDay.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val showIn = inDateStyle == InDateStyle.ALL_MONTHS || (inDateStyle == InDateStyle.FIRST_MONTH && first)
        val cells = (lead downTo 1).map { if (showIn) CalendarDay(firstDay.minusDays(it.toLong()), DayOwner.PREVIOUS_MONTH) else null } +
            (1..yearMonth.lengthOfMonth()).map { CalendarDay(yearMonth.atDay(it), DayOwner.THIS_MONTH) }
        val last = yearMonth.atEndOfMonth()
        val trail = (1..(7 - cells.size % 7) % 7).map { CalendarDay(last.plusDays(it.toLong()), DayOwner.NEXT_MONTH) }
        return CalendarMonth(yearMonth, (cells + trail).chunked(7))
    }

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

    private fun indexOf(month: YearMonth) = months.indexOfFirst { it.yearMonth == month }

    fun scrollToMonth(month: YearMonth) {
        indexOf(month).takeIf { it >= 0 }?.let { scrollToPosition(it) }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        indexOf(month).takeIf { it >= 0 }?.let { smoothScrollToPosition(it) }
    }

    fun scrollToDate(date: LocalDate) = scrollToMonth(YearMonth.from(date))

    /** Rebinds every month showing [date], including as another month's in- or out-date. */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { i, m -> if (m.weekDays.any { week -> week.any { it?.date == date } }) adapter?.notifyItemChanged(i) }
    }

    @Suppress("UNCHECKED_CAST")
    private inner class MonthAdapter : Adapter<ViewHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val column = LinearLayout(context)
            column.orientation = LinearLayout.VERTICAL
            column.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            return object : ViewHolder(column) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val column = holder.itemView as LinearLayout
            column.removeAllViews()
            val month = months[position]
            val inflater = LayoutInflater.from(context)
            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (monthHeaderResource != 0 && headerBinder != null) {
                val header = inflater.inflate(monthHeaderResource, column, false)
                column.addView(header)
                headerBinder.bind(headerBinder.create(header), month)
            }
            val binder = dayBinder as DayBinder<ViewContainer>?
            month.weekDays.forEach { week ->
                val row = LinearLayout(context)
                column.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                week.forEach { day ->
                    val cell = if (day == null || dayViewResource == 0) View(context) else inflater.inflate(dayViewResource, row, false)
                    val height = if (dayHeight > 0) dayHeight else LayoutParams.WRAP_CONTENT
                    row.addView(cell, if (dayWidth > 0) LinearLayout.LayoutParams(dayWidth, height) else LinearLayout.LayoutParams(0, height, 1f))
                    if (day != null && binder != null && dayViewResource != 0) binder.bind(binder.create(cell), day)
                }
            }
        }
    }
}
