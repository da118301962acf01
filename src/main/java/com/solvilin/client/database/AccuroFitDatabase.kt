/*
 * A single SQLite helper stores each workout as one row of JSON text. insertAll writes a batch in
 * one transaction, getAll reads every row back ordered by id, and deleteAll empties the table. The
 * helper is opened with the application context, so the one shared instance holds no activity.
 */
package com.solvilin.client.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.solvilin.client.database.entity.AccuroFitModel

/**
 * The device's cache of heart-rate workouts (table accuroFit: id, sessionData as JSON), read before
 * asking the server, in the order the workouts were saved.
 */
class AccuroFitDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, "accurofit.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE accuroFit (id INTEGER PRIMARY KEY AUTOINCREMENT, sessionData TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table, so cached workouts are lost, not migrated.
        db.execSQL("DROP TABLE IF EXISTS accuroFit")
        onCreate(db)
    }

    /**
     * generateSequence stops at the first null, which comes once the cursor runs out; use closes
     * the cursor after toList.
     */
    fun getAll(): List<AccuroFitModel> = readableDatabase
        .query("accuroFit", arrayOf("id", "sessionData"), null, null, null, null, "id").use { c ->
            generateSequence { if (c.moveToNext()) AccuroFitModel(c.getInt(0), c.getString(1)) else null }.toList()
        }

    fun insertAll(models: List<AccuroFitModel>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // The model's id is not written, so SQLite gives each row a fresh id; saving the same
            // model twice makes two rows.
            models.forEach { db.insert("accuroFit", null, ContentValues().apply { put("sessionData", it.sessionData) }) }
            // If an insert throws first, this is skipped and endTransaction rolls back the whole
            // batch, so nothing is saved.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun deleteAll() {
        writableDatabase.delete("accuroFit", null, null)
    }

    companion object {
        @Volatile
        private var instance: AccuroFitDatabase? = null

        /**
         * The volatile read skips the lock once the instance exists, and the second check inside
         * synchronized stops two threads from each creating a helper.
         */
        fun getInstance(context: Context): AccuroFitDatabase =
            instance ?: synchronized(this) { instance ?: AccuroFitDatabase(context).also { instance = it } }
    }
}
