/*
 * Converts date-time strings between patterns and zones, and does small date arithmetic for the
 * screens. Every conversion builds a new SimpleDateFormat through formatter, parses with one zone,
 * formats with another, and catches failures so callers get a fallback value. Since formatters are
 * never kept, none is shared between threads. Day offsets use Calendar, day counts use ThreeTen's
 * LocalDate, and the week's first day comes from WeekFields.
 */
package com.solvilin.client.extensions

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.WeekFields
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Date strings are read and written with the DateFormat patterns in Locale.US (the server's and
// the calendar's "AM/PM" and month names). A string that does not parse gives "" (or now, for
// getDate), so callers can test isNotEmpty().

private fun formatter(pattern: String, zone: TimeZone = TimeZone.getDefault()) =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone }

/**
 * A null or blank id gives the device zone. TimeZone.getTimeZone returns GMT for an id it does not
 * know, so a misspelt zone is read as GMT rather than failing.
 */
private fun zoneOrDefault(timeZone: String?): TimeZone =
    if (timeZone.isNullOrBlank()) TimeZone.getDefault() else TimeZone.getTimeZone(timeZone)

/** Re-formats a date string from [inputFormat] to [outputFormat] (none gives ""). */
fun convertDate(date: String?, inputFormat: String, outputFormat: String?): String = try {
    // A null outputFormat makes !! throw, and the catch turns that into "". A null date becomes ""
    // and fails to parse, with the same result.
    formatter(outputFormat!!).format(formatter(inputFormat).parse(date.orEmpty())!!)
} catch (e: Exception) {
    ""
}

/**
 * Re-formats a time string. With [timeZone] the time is read as a wall time in that zone and
 * written as the device's wall time.
 */
fun convertTime(time: String?, inputFormat: String, outputFormat: String, timeZone: String? = null): String =
    serverToLocal(time, inputFormat, outputFormat, timeZone)

/** Reads a server date-time in the site's [timeZone] and writes it in the device's zone. */
fun serverToLocal(dateTime: String?, inputFormat: String, outputFormat: String, timeZone: String?): String = try {
    // Only the parser gets the site zone; the writer uses the device zone. For example, "10:00"
    // read in UTC writes "20:00" on a device at UTC+10 without daylight saving.
    formatter(outputFormat).format(formatter(inputFormat, zoneOrDefault(timeZone)).parse(dateTime.orEmpty())!!)
} catch (e: Exception) {
    ""
}

/** A server time "HH:mm:ss" as the calendar's "hh:mm a". */
fun convertCalendarTimeToAmFormat(time: String?): String =
    convertTime(time, DateFormat.TimeFormat1.value, DateFormat.TimeFormat3.value)

/**
 * Time from now until this date-time (minus when it has passed), in minutes or in seconds. The
 * string is read in the device zone when [isLocalTime], else in UTC.
 */
fun String.calculateTimeDifference(isLocalTime: Boolean, inMinutes: Boolean, format: String): Long {
    val date = try {
        // A parse failure becomes null and the elvis then returns 0, so an unreadable string reads
        // the same as a time that is exactly now.
        formatter(format, if (isLocalTime) TimeZone.getDefault() else TimeZone.getTimeZone("UTC")).parse(this)
    } catch (e: Exception) {
        null
    } ?: return 0
    // Integer division truncates toward zero at both steps: 90 s ahead gives 1 minute, and 90 s
    // past gives -1.
    val seconds = (date.time - System.currentTimeMillis()) / 1000
    return if (inMinutes) seconds / 60 else seconds
}

/** The date part as "yyyy-MM-dd" when the string starts with a valid date, else "". */
fun String.checkDateFormat(): String = try {
    // isLenient false makes day 30 of February fail instead of rolling into March. parse reads
    // only the leading pattern, so a string with a time after the date still yields just its date.
    val format = formatter(DateFormat.DateFormat2.value).apply { isLenient = false }
    format.format(format.parse(this)!!)
} catch (e: Exception) {
    ""
}

/** The "yyyy-MM-dd" date [days] days after this one. */
fun String.getNextDateFromADate(days: Int): String = try {
    val format = formatter(DateFormat.DateFormat2.value)
    // Calendar.add carries across months and years: one day after a month's last day is the 1st of
    // the next month. A negative count goes back.
    val calendar = Calendar.getInstance().apply {
        time = format.parse(this@getNextDateFromADate)!!
        add(Calendar.DATE, days)
    }
    format.format(calendar.time)
} catch (e: Exception) {
    ""
}

/** Today as "yyyy-MM-dd". */
fun currentDate(): String = formatter(DateFormat.DateFormat2.value).format(Date())

/** Tomorrow as "yyyy-MM-dd". */
fun tomorrowDate(): String = formatter(DateFormat.DateFormat2.value)
    .format(Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time)

/** Whole days from [startDate] to [endDate], both "yyyy-MM-dd". */
fun dateDifferenceInDays(startDate: String, endDate: String): Long = try {
    // take(10) keeps the "yyyy-MM-dd" prefix of a longer date-time string. The result is negative
    // when endDate comes first, and 0 when either date does not parse.
    ChronoUnit.DAYS.between(LocalDate.parse(startDate.take(10)), LocalDate.parse(endDate.take(10)))
} catch (e: Exception) {
    0
}

/** The string as a Date in the device zone; now when it does not parse. */
fun String?.getDate(format: String): Date = try {
    // A null, empty or unreadable string all end up as the current time.
    formatter(format).parse(this.orEmpty()) ?: Date()
} catch (e: Exception) {
    Date()
}

/** Reads this string as UTC and writes it, same pattern, in [timeZone] (device zone when blank). */
fun String?.getDateInLocalFormatFromUTC(format: String, timeZone: String?): String = try {
    // Parses the text as a UTC instant, then writes that same instant in the target zone: "08:00"
    // UTC becomes "13:30" for Asia/Kolkata.
    formatter(format, zoneOrDefault(timeZone)).format(formatter(format, TimeZone.getTimeZone("UTC")).parse(this.orEmpty())!!)
} catch (e: Exception) {
    ""
}

fun Date.getDateStringInUTC(format: String): String = formatter(format, TimeZone.getTimeZone("UTC")).format(this)

/** Epoch milliseconds as a string in the device zone. */
fun convertLongTimeToString(time: Long, format: String): String = formatter(format).format(Date(time))

/** The seven days starting with the first day of the week of the device's locale. */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    // WeekFields gives Sunday for Locale.US and Monday for most European locales. plus wraps
    // around the week, so a Monday start ends on Sunday.
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    return Array(7) { firstDayOfWeek.plus(it.toLong()) }
}
