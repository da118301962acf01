/*
 * Every call first asks refusal() whether the store may be used. It then makes one ChallengeStore
 * call and hands the outcome straight to the callback before returning.
 */
package com.solvilin.client.challenges.data.network

import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.stubstore.ChallengeStore

/**
 * The app's client of the challenge database. It reaches the store with the "challengesKey" and
 * "challengesAppId" settings; without them nothing is sent and the call fails with code -1, and
 * settings the store refuses fail with its code (401, 404). Callbacks come back on the calling
 * thread with the store's status and error code.
 */
class MongoClient {

    /** Why the store can't be used: NOT_CONFIGURED, the store's refusal of the settings, or 0 for none. */
    private fun refusal(): Int {
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.getContext())
        val key = prefs.getString("challengesKey", null) ?: ""
        val appId = prefs.getString("challengesAppId", null) ?: ""
        // A missing or empty value on either side gives NOT_CONFIGURED without touching the store;
        // otherwise ChallengeStore.access decides, and only 0 lets a call go on.
        return if (key.isEmpty() || appId.isEmpty()) NOT_CONFIGURED else ChallengeStore.access(appId, key)
    }

    /** Inserts the document; the callback gets the status, the error code and the new record's id. */
    fun insertRecord(
        document: Map<String, Any>,
        collection: String = CHALLENGES,
        callback: (Boolean, Int, String) -> Unit
    ) {
        // The return also stops the insert, so a refused call reports its code with an empty id.
        refusal().let { if (it != 0) return callback(false, it, "") }
        val result = ChallengeStore.insertOne(collection, document)
        callback(result.success, result.errorCode, result.insertedId)
    }

    /** The member's challenges, in the order they were joined. */
    fun findChallenges(clientId: String, callback: (Boolean, Int, ArrayList<MyChallengeInfo>) -> Unit) {
        refusal().let { if (it != 0) return callback(false, it, ArrayList()) }
        val gson = Gson()
        // Each record is written to JSON and read back as MyChallengeInfo. Fields the class lacks
        // are dropped, and absent ones keep the class defaults.
        val records = ChallengeStore.find(CHALLENGES, mapOf("client_id" to clientId))
            .map { gson.fromJson(gson.toJson(it), MyChallengeInfo::class.java) }
        // Once access is granted, the find is reported as a success with code 0, even when no
        // record matches.
        callback(true, 0, ArrayList(records))
    }

    /** Writes the member's changed challenge over its record (found by its _id). */
    fun updateChallenge(challenge: MyChallengeInfo, callback: (Boolean, Int) -> Unit) {
        refusal().let { if (it != 0) return callback(false, it) }
        // Replaces the whole record, so every field of challenge is written, including the ones
        // left unchanged.
        val result = ChallengeStore.replaceOne(CHALLENGES, challenge._id, challenge.toDictionary())
        callback(result.success, result.errorCode)
    }

    companion object {
        const val CHALLENGES = "myChallenges"
        const val LOGS = "challengeLogs"
        const val NOT_CONFIGURED = -1
    }
}
