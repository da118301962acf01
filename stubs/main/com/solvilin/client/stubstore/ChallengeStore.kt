// Stand-in for the remote document store that keeps members' challenges (reached with the
// "challengesKey" / "challengesAppId" settings); the store can't be had here, so this keeps the
// records in memory: inserted records are kept and read back, as the store does.
package com.solvilin.client.stubstore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID

/**
 * Collections of documents (field name to value). Each insert gets an "_id"; a collection with a
 * unique index refuses a second document with the same values in those fields (code 12).
 */
object ChallengeStore {

    const val DUPLICATE_KEY = 12
    const val NO_MATCH = 47

    /** The fields that together must be unique, per collection. */
    private val uniqueIndexes = mapOf("myChallenges" to listOf("client_id", "challenge_id"))
    private val collections = HashMap<String, ArrayList<Map<String, Any?>>>()
    private val gson = Gson()
    private val type = object : TypeToken<Map<String, Any?>>() {}.type

    class Result(val success: Boolean, val errorCode: Int = 0, val insertedId: String = "")

    /** The apps the store serves (app id to its key); a test may change them. */
    val apps = hashMapOf("challenge-app" to "challenge-key")

    /** The store's answer to an app's credentials: 0 when let in, 404 for an unknown app, 401 for a wrong key. */
    @Synchronized
    fun access(appId: String, key: String): Int = when (apps[appId]) {
        null -> 404
        key -> 0
        else -> 401
    }

    /** Stores a copy of the document; the id given back is its "_id". */
    @Synchronized
    fun insertOne(collection: String, document: Map<String, Any?>): Result {
        val docs = collections.getOrPut(collection) { ArrayList() }
        val unique = uniqueIndexes[collection]
        if (unique != null && docs.any { doc -> unique.all { doc[it] == document[it] } }) {
            return Result(false, DUPLICATE_KEY)
        }
        val id = (document["_id"] as? String).takeUnless { it.isNullOrEmpty() } ?: UUID.randomUUID().toString()
        docs.add(copy(document + ("_id" to id)))
        return Result(true, insertedId = id)
    }

    /** Puts a copy of [document] in place of the one with this "_id"; none there is NO_MATCH. */
    @Synchronized
    fun replaceOne(collection: String, id: String, document: Map<String, Any?>): Result {
        val docs = collections[collection].orEmpty()
        val index = docs.indexOfFirst { it["_id"] == id }
        if (index < 0) return Result(false, NO_MATCH)
        collections.getValue(collection)[index] = copy(document + ("_id" to id))
        return Result(true, insertedId = id)
    }

    /** Copies of the documents whose fields equal every value in [filter]. */
    @Synchronized
    fun find(collection: String, filter: Map<String, Any?>): List<Map<String, Any?>> =
        collections[collection].orEmpty().filter { doc -> filter.all { doc[it.key] == it.value } }.map { copy(it) }

    /** Empties every collection (a fresh store). */
    @Synchronized
    fun clear() = collections.clear()

    private fun copy(document: Map<String, Any?>): Map<String, Any?> = gson.fromJson(gson.toJson(document), type)
}
