// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served here): an
// in-memory document store with the calls the app makes. Documents are put in with set(), as a
// test or the start command does for a pod site, and read back as objects through Gson.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.gson.Gson

class FirebaseFirestore private constructor() {
    private val collections = HashMap<String, CollectionReference>()

    fun collection(path: String): CollectionReference = collections.getOrPut(path) { CollectionReference() }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference internal constructor() {
    private val documents = HashMap<String, DocumentReference>()

    fun document(id: String): DocumentReference = documents.getOrPut(id) { DocumentReference(id) }
}

class DocumentReference internal constructor(val id: String) {
    private var data: Map<String, Any?>? = null

    fun set(data: Map<String, Any?>): Task<Void?> {
        this.data = HashMap(data)
        return Task.done(null)
    }

    fun get(): Task<DocumentSnapshot> = Task.done(DocumentSnapshot(id, data))
}

class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>?) {
    fun exists(): Boolean = data != null

    fun <T> toObject(type: Class<T>): T? = data?.let { Gson().fromJson(Gson().toJsonTree(it), type) }
}
