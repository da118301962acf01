/*
 * Serializable so it can travel inside MyChallengeInfo through intent extras.
 */
package com.solvilin.client.challenges.data.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A daily goal a challenge offers; the member picks some of them (isSelected). The challenge
 * record stores the title under "name".
 */
data class ChGoal(
    var id: String = "",
    @SerializedName("name") var title: String = "",
    var isSelected: Boolean = false
) : Serializable {
    /**
     * Alias with no backing field, so Gson writes only title, under "name".
     */
    val name: String get() = title
}
