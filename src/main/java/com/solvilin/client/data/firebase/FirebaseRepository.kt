/*
 * Reads one site document by id from the "sites" collection and maps it onto PodSiteData,
 * reporting through a callback rather than a return value.
 */
package com.solvilin.client.data.firebase

import com.google.firebase.firestore.FirebaseFirestore

/**
 * The pod sites' documents in Firebase: each site's name, pod code, region and colours.
 */
class FirebaseRepository {

    private val firestore = FirebaseFirestore.getInstance()

    /** Hands the site's document to [onResult], or null when there is none or it can't be read. */
    fun getSiteDataFromFirebase(siteID: String, onResult: (PodSiteData?) -> Unit) {
        // Returns at once; onResult runs later, once, on the main thread, where Firestore task
        // listeners run by default.
        firestore.collection(SITES).document(siteID).get()
            .addOnSuccessListener { onResult(it.toObject(PodSiteData::class.java)) }
            .addOnFailureListener { onResult(null) }
    }

    companion object {
        const val SITES = "sites"
    }
}
