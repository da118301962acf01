/*
 * Keeps the device calendar in step with booked sessions through the Android CalendarContract
 * provider. Each public function joins a session date with converted start and end times, and
 * turns them into Dates in the item's timezone through getCalenderDate. It then queries Events
 * rows inside a DTSTART/DTEND window, deletes matching rows, or inserts a new row into the
 * calendar that getCalendarId picks. A row matches when its title and its start and end epoch
 * milliseconds, read as strings, equal the session's. Every function relies on the shared
 * OFSApplication.context, returns early without the needed calendar permission, and swallows
 * exceptions after printing the stack trace.
 */
package com.solvilin.client.helpers

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars

import androidx.core.content.ContextCompat

import com.solvilin.client.OFSApplication
import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.database.CalEvent
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertCalendarTimeToAmFormat
import com.solvilin.client.extensions.convertTime

import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Deletes every provider event from now to 63 days ahead whose title, start and end equal the
 * item's. The item's dates are rebuilt inside the loop for each row, so the result matches what a
 * single computation would give. If sessionDate, startTime, endTime or timezone is empty, the rows
 * are still walked but none is deleted.
 */
fun removeAllEvents(item: CalEvent) {
    try {
        val contentResolver: ContentResolver? = OFSApplication.context?.contentResolver
        val startDate = Calendar.getInstance().time
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = startDate
        // Look at events from now up to 63 days ahead
        calendar.add(Calendar.DATE, 63)
        val endDate:Date = calendar.time
        val projection: Array<String> = arrayOf(CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND)
        // The epoch-millisecond bounds are written straight into the SQL text. Only events that
        // start at or after now and end at or before the window's end are returned.
        val selection: String = "(( " + CalendarContract.Events.DTSTART + " >= " + startDate.time + " ) AND ( " + CalendarContract.Events.DTEND + " <= " + endDate.time + " ))"
        val context = OFSApplication.context
        // The permission check comes after the query has been built. A null context, a null
        // resolver or a missing READ_CALENDAR permission ends the call before anything is read or
        // deleted.
        if (context == null || ContextCompat.checkSelfPermission(context, READ_CALENDAR) != PackageManager.PERMISSION_GRANTED || contentResolver == null) return
        val cursor: Cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, null, null) ?: return
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    // The same item fields are checked for every row, so an item that fails here
                    // skips all rows alike.
                    if (item.sessionDate.isNotEmpty() && item.startTime.isNotEmpty() && item.endTime.isNotEmpty()) {
                        val calStartDate = "${item.sessionDate} ${convertCalendarTimeToAmFormat(item.startTime)}"
                        val calEndDate = "${item.sessionDate} ${convertCalendarTimeToAmFormat(item.endTime)}"

                        if (item.timezone.isNotEmpty()) {
                            val startCalendarDate = getCalenderDate(calStartDate, item.timezone)
                            val endCalendarDate = getCalenderDate(calEndDate, item.timezone)

                            if (startCalendarDate != null
                                    && endCalendarDate != null
                                    && it.getString(1) != null
                                    && it.getString(2) != null
                                    && it.getString(3) != null) {
                                val eventTitle = it.getString(1)
                                val eventStartTime = it.getString(2)
                                val eventEndTime = it.getString(3)

                                // DTSTART and DTEND are read as text and compared with
                                // Date.time.toString(). For example, the column value
                                // "1700000000000" matches only a Date whose time is
                                // 1700000000000L. The title comparison is exact and
                                // case-sensitive.
                                if (eventTitle == item.eventTitle && eventStartTime == startCalendarDate.time.toString() && eventEndTime == endCalendarDate.time.toString()) {
                                    val eventID = it.getString(0)
                                    LogEx.d("Remove Event - Id", eventID)

                                    // If the id is not numeric, toLong throws. The outer catch
                                    // then ends the whole loop, so later rows are never examined.
                                    val deleteUri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID.toLong())
                                    val deleteRows = contentResolver.delete(deleteUri, null, null)
                                    LogEx.d("Remove Rows", deleteRows.toString())
                                }
                            }
                        }
                    }
                } while (it.moveToNext())
            }
            it.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Passes the text through convertTime with the same pattern as input and output format plus the
 * target timezone. It then parses the result with a US-locale SimpleDateFormat of that pattern.
 * Unparsable text makes parse throw, and each caller's catch absorbs that.
 */
fun getCalenderDate(dateString: String, timeZone: String): Date? {
    val formatter =  SimpleDateFormat(DateFormat.CalendarDateFormat.value, Locale.US)
    return formatter.parse(convertTime(dateString, DateFormat.CalendarDateFormat.value, DateFormat.CalendarDateFormat.value, timeZone))
}

/**
 * Inserts one event for a session detail without looking for an existing one. checkEventInCalendar
 * performs that lookup for the same item type.
 */
fun addSessionDetailEvents(item: SessionDetailInfo) {
    try {
        val sessionStartTIme = "${item.sessionDate} ${convertCalendarTimeToAmFormat(item.startTime)}"
        val sessionEndTime = "${item.sessionDate} ${convertCalendarTimeToAmFormat(item.endTime)}"
        val title = item.sessionName

        val startCalendarDate = getCalenderDate(sessionStartTIme, item.timezone)
        val endCalendarDate = getCalenderDate(sessionEndTime, item.timezone)

        if (startCalendarDate != null && endCalendarDate != null) {
            val contentResolver: ContentResolver? = OFSApplication.context?.contentResolver
            val values = ContentValues()
            values.put(CalendarContract.Events.DTSTART, startCalendarDate.time)
            values.put(CalendarContract.Events.DTEND, endCalendarDate.time)
            values.put(CalendarContract.Events.TITLE, title)
            // Each description line ends with a newline. When both room and session description
            // are empty, an empty string is stored.
            val description = StringBuilder()
            if (item.roomName.isNotEmpty()) {
                description.append("Room: ${item.roomName}\n")
            }
            if (item.sessionDescription.isNotEmpty()) {
                description.append("Description: ${item.sessionDescription}\n")
            }
            values.put(CalendarContract.Events.DESCRIPTION, description.toString())

            // getCalendarId runs its own query here, before WRITE_CALENDAR has been checked.
            values.put(CalendarContract.Events.CALENDAR_ID, getCalendarId())
            // The provider treats this value as a timezone ID, so item.timezone must be in that
            // form for the event's zone to be recorded correctly.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, item.timezone)
            val context = OFSApplication.context
            // Without WRITE_CALENDAR, a context or a resolver, the function returns without
            // inserting and without any error reaching the caller.
            if (context == null || ContextCompat.checkSelfPermission(context, WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED || contentResolver == null) return
            contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns true when an event lies fully inside the session's own start-to-end window and has the
 * same title, ignoring case, and the exact same start and end milliseconds. Every failure path,
 * including exceptions, yields false.
 */
fun checkEventInCalendar(item: SessionDetailInfo): Boolean {
    try {
        val contentResolver: ContentResolver? = OFSApplication.context?.contentResolver
        val title = item.sessionName
        val sessionStartTIme = "${item.sessionDate} ${convertCalendarTimeToAmFormat(item.startTime)}"
        val sessionEndTime = "${item.sessionDate} ${convertCalendarTimeToAmFormat(item.endTime)}"

        val startCalendarDate = getCalenderDate(sessionStartTIme, item.timezone)
        val endCalendarDate = getCalenderDate(sessionEndTime, item.timezone)

        if (startCalendarDate == null || endCalendarDate == null) return false

        val projection: Array<String> = arrayOf(CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND)
        // The window is the session itself, so only events fully within it are candidates. An
        // exact match sits on both bounds, because the comparisons are inclusive.
        val selection: String = "(( " + CalendarContract.Events.DTSTART + " >= " + startCalendarDate.time + " ) AND ( " + CalendarContract.Events.DTEND + " <= " + endCalendarDate.time + " ))"
        val context = OFSApplication.context
        if (context == null || ContextCompat.checkSelfPermission(context, READ_CALENDAR) != PackageManager.PERMISSION_GRANTED || contentResolver == null) return false
        val cursor: Cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, null, null) ?: return false

        cursor.use {
            if (it.moveToFirst()) {
                do {
                    if (it.getString(1) != null
                            && it.getString(2) != null
                            && it.getString(3) != null) {
                        val eventTitle = it.getString(1)
                        val eventStartTime = it.getString(2)
                        val eventEndTime = it.getString(3)

                        // Ignoring case affects only the title, since the time strings are digits.
                        if (title.equals(eventTitle, true) && eventStartTime.equals(startCalendarDate.time.toString(), true) && eventEndTime.equals(endCalendarDate.time.toString(), true)) {
                            return true
                        }
                    }
                } while (it.moveToNext())
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Same lookup as checkEventInCalendar but for a booking item. Here the title comparison is
 * case-sensitive.
 */
fun checkMyBookingEventExistsInCalender(item: MyBookingInfo): Boolean {
    try {
        val contentResolver: ContentResolver? = OFSApplication.context?.contentResolver
        val title = item.sessionName
        val sessionStartTIme = "${item.sessionDate} ${convertCalendarTimeToAmFormat(item.startTime)}"
        val sessionEndTime = "${item.sessionDate} ${convertCalendarTimeToAmFormat(item.endTime)}"

        val startCalendarDate = getCalenderDate(sessionStartTIme, item.timezone)
        val endCalendarDate = getCalenderDate(sessionEndTime, item.timezone)

        if (startCalendarDate == null || endCalendarDate == null) return false

        val projection: Array<String> = arrayOf(CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND)
        val selection: String = "(( " + CalendarContract.Events.DTSTART + " >= " + startCalendarDate.time + " ) AND ( " + CalendarContract.Events.DTEND + " <= " + endCalendarDate.time + " ))"
        val context = OFSApplication.context
        if (context == null || ContextCompat.checkSelfPermission(context, READ_CALENDAR) != PackageManager.PERMISSION_GRANTED || contentResolver == null) return false
        val cursor: Cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, null, null) ?: return false

        cursor.use {
            if (it.moveToFirst()) {
                do {
                    if (it.getString(1) != null
                            && it.getString(2) != null
                            && it.getString(3) != null) {
                        val eventTitle = it.getString(1)
                        val eventStartTime = it.getString(2)
                        val eventEndTime = it.getString(3)

                        if (title == eventTitle && eventStartTime == startCalendarDate.time.toString() && eventEndTime == endCalendarDate.time.toString()) {
                            return true
                        }
                    }
                } while (it.moveToNext())
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Inserts a new event row built from a booking and never modifies existing rows. Calling it twice
 * for the same booking adds two rows unless checkMyBookingEventExistsInCalender is consulted
 * first.
 */
fun updateDashboardEvents(item: MyBookingInfo) {
    try {
        val sessionStartTIme = "${item.sessionDate} ${convertCalendarTimeToAmFormat(item.startTime)}"
        val sessionEndTime = "${item.sessionDate} ${convertCalendarTimeToAmFormat(item.endTime)}"
        val title = item.sessionName
        LogEx.d("Event Update Event", title)

        val startCalendarDate = getCalenderDate(sessionStartTIme, item.timezone)
        val endCalendarDate = getCalenderDate(sessionEndTime, item.timezone)

        if (startCalendarDate != null && endCalendarDate != null) {
            val contentResolver: ContentResolver? = OFSApplication.context?.contentResolver
            val values = ContentValues()
            values.put(CalendarContract.Events.TITLE, title)
            values.put(CalendarContract.Events.DTSTART, startCalendarDate.time)
            values.put(CalendarContract.Events.DTEND, endCalendarDate.time)
            val description = StringBuilder()
            if (item.roomName.isNotEmpty()) {
                description.append("Room: ${item.roomName}\n")
            }
            if (item.instructor.isNotEmpty()) {
                description.append("Instructor: ${item.instructor}\n")
            }
            if (item.zoomJoinURL.isNotEmpty()) {
                // The URL constructor throws on malformed text. The outer catch then skips the
                // whole insert rather than just the link line. The link is written back through
                // URL.toString.
                val link = URL(item.zoomJoinURL)
                description.append("Zoom: $link\n")
            }
            values.put(CalendarContract.Events.DESCRIPTION, description.toString())

            values.put(CalendarContract.Events.CALENDAR_ID, getCalendarId())
            values.put(CalendarContract.Events.EVENT_TIMEZONE, item.timezone)
            // EVENT_LOCATION is set only when an address exists, so an empty address leaves the
            // column unset.
            if (item.address.isNotEmpty()) {
                values.put(CalendarContract.Events.EVENT_LOCATION, item.address)
            }

            val context = OFSApplication.context
            if (context == null || ContextCompat.checkSelfPermission(context, WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED || contentResolver == null) return
            contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

// Falls back to calendar id 3 when no visible primary calendar can be read
private fun getCalendarId(): Long {
    var calId: Long = 3
    try {
        val contentResolver: ContentResolver? = OFSApplication.context?.contentResolver
        var cursor: Cursor? = null
        val projection: Array<String> = arrayOf("_id")
        val calendarUri = Calendars.CONTENT_URI
        // Restricts the query to calendars that are both visible and marked primary. The _id of
        // the first returned row is used.
        val whereCalendarId = "${Calendars.VISIBLE} = 1 AND ${Calendars.IS_PRIMARY} = 1"
        val context = OFSApplication.context
        // Without READ_CALENDAR the default id is returned without any query.
        if (context == null || ContextCompat.checkSelfPermission(context, READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) return calId

        // A null projection returns all columns, so the _id column is located by name with
        // getColumnIndex. When several calendars qualify, whichever row the provider returns first
        // wins.
        cursor = contentResolver?.query(calendarUri, null, whereCalendarId, null, null)
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(projection[0])
            calId = cursor.getLong(columnIndex)
        }
        // The cursor is closed only on the normal path. If getLong throws, the catch block runs
        // and this close is skipped.
        cursor?.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return calId
}
