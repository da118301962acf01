// Stand-in for Google Play services' Task (not served here): a result that is already complete,
// handed to the listeners as they are added.
package com.google.android.gms.tasks

class Task<T> private constructor(private val result: T?, private val error: Exception?) {

    /**
     * The listener runs inside this call here, while Play services posts it to the main thread.
     */
    fun addOnSuccessListener(listener: (T) -> Unit): Task<T> {
        @Suppress("UNCHECKED_CAST")
        if (error == null) listener(result as T)
        return this
    }

    fun addOnFailureListener(listener: (Exception) -> Unit): Task<T> {
        error?.let(listener)
        return this
    }

    companion object {
        fun <T> done(result: T): Task<T> = Task(result, null)
    }
}
