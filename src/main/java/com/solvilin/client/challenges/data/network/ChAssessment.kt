/*
 * Serializable so it can travel inside MyChallengeInfo through intent extras.
 */
package com.solvilin.client.challenges.data.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A measurement the member enters on assessment days; type is the kind of value the field takes
 * and unit is shown beside it. The challenge record stores the title under "name".
 */
data class ChAssessment(
    var id: String = "",
    @SerializedName("name") var title: String = "",
    var type: String = "",
    var unit: String = ""
) : Serializable {
    /**
     * Read-only alias with no backing field, so Gson writes title only once, under "name".
     */
    val name: String get() = title
}
