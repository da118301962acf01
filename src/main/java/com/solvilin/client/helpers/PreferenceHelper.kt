/*
 * Wraps SharedPreferences in operator-style reads and writes keyed by string. Writes go through
 * the edit helper, which opens an editor, runs the caller's puts and calls apply, so each set call
 * is its own commit. Reads pick the typed getter from the requested type, given either as a
 * reified type argument (get) or as a KClass (getPrefs). Both fall back to fixed defaults for the
 * primitive types. Only String, Int, Boolean, Float and Long are handled, and any other type
 * throws UnsupportedOperationException.
 */
package com.solvilin.client.helpers

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import kotlin.reflect.KClass

/**
 * Helper object to reduce extra code when dealing with SharedPreferences.
 */
object PreferenceHelper {
    fun defaultPrefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read straight after set already sees the new value.
        editor.apply()
    }

    operator fun SharedPreferences.set(key: String, value: Any?) {
        // A null value matches the String? branch first, so it is written with putString. Example:
        // prefs["count"] = 5 takes the Int branch, while a Double such as 1.5 throws.
        when (value) {
            is String?     -> edit { it.putString(key, value) }
            is Int         -> edit { it.putInt(key, value) }
            is Boolean     -> edit { it.putBoolean(key, value) }
            is Float       -> edit { it.putFloat(key, value) }
            is Long        -> edit { it.putLong(key, value) }
            else           -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    inline operator fun <reified T> SharedPreferences.get(
            key: String,
            defaultValue: T? = null
    ): T? {
        return when (T::class) {
            // A default of the wrong type is dropped by as? and replaced: null for String, -1 for
            // Int, Float and Long, and false for Boolean. So get<Int>("count") with nothing stored
            // returns -1, not null.
            String::class  -> getString(key, defaultValue as? String) as T?
            Int::class     -> getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class   -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class    -> getLong(key, defaultValue as? Long ?: -1) as T?
            else           -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * The same lookup as get, for callers that pass the type as a KClass instead of a type
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> SharedPreferences.getPrefs(key: String, type: KClass<T>, defaultValue: T? = null): T? {
        // The KClass is matched by equality, so the same five classes and fallback defaults apply
        // as in the reified get.
        return when (type) {
            String::class  -> getString(key, defaultValue as? String) as T?
            Int::class     -> getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class   -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class    -> getLong(key, defaultValue as? Long ?: -1) as T?
            else           -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * Call forms of the two operators above: PreferenceHelper.set(prefs, key, value) (also written
     * PreferenceHelper[prefs, key] = value) and
     * PreferenceHelper.get<T>(prefs, key, default).
     */
    @JvmName("setValue")
    operator fun set(prefs: SharedPreferences, key: String, value: Any?) = prefs.set(key, value)

    @JvmName("getValue")
    inline fun <reified T> get(prefs: SharedPreferences, key: String, defaultValue: T? = null): T? = prefs.get(key, defaultValue)
}
