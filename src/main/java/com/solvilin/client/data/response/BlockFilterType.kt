/*
 * Each constant carries its map key in value, and lookups must use value because it differs in
 * case from the constant's name.
 */
package com.solvilin.client.data.response

/**
 * Keys of the Block feed's filter maps (the options offered and the member's choice).
 */
enum class BlockFilterType(val value: String) {
    Coaches("coaches"),
    Athletes("athletes"),
    Equipment("equipment"),
    Sports("sports"),
    TrainingTypes("trainingTypes"),
    YouthSport("youthSport"),
    BookMarks("bookMarks")
}
