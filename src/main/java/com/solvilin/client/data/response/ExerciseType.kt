/*
 * The map key is value, so TrainingLibrary keys as "trainingLibrary", not its constant name.
 */
package com.solvilin.client.data.response

/**
 * Exercise-type keys of the Block filter map: live sessions and the training library.
 */
enum class ExerciseType(val value: String) {
    Live("live"),
    TrainingLibrary("trainingLibrary")
}
