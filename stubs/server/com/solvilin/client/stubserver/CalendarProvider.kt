// Stand-in for the device's calendar provider (CalendarContract, authority com.android.calendar),
// which Robolectric lacks: its calendars and events tables in an in-memory SQLite database, with one
// visible primary calendar as a phone has. A test registers it with Robolectric.setupContentProvider.
package com.solvilin.client.stubserver

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class CalendarProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, visible INTEGER, isPrimary INTEGER)")
        db.execSQL("INSERT INTO calendars VALUES (1, 1, 1)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT, description TEXT," +
            " dtstart INTEGER, dtend INTEGER, eventTimezone TEXT, eventLocation TEXT)")
        return true
    }

    /** The table a URI names, and the row when it ends in an id. */
    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<out String>?> =
        if (uri.pathSegments.size > 1) "_id = ?" to arrayOf(uri.lastPathSegment!!) else selection to args

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
        where(uri, selection, args).let { (w, a) -> db.query(uri.pathSegments[0], projection, w, a, null, null, sortOrder) }

    /**
     * Stores any values; the device's provider refuses an event lacking calendar id, start, time
     * zone, or an end or duration.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(uri.pathSegments[0], null, values))

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) =
        where(uri, selection, args).let { (w, a) -> db.delete(uri.pathSegments[0], w, a) }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
        where(uri, selection, args).let { (w, a) -> db.update(uri.pathSegments[0], values, w, a) }

    /**
     * Always null; the device's provider gives calendar and event URIs a MIME type.
     */
    override fun getType(uri: Uri): String? = null
}
