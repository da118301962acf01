package com.solvilin.client.challenges.data.network

import java.io.Serializable

/**
 * An article that comes with a challenge.
 */
data class ChArticle(var id: String = "", var name: String = "", var isSelected: Boolean = false) : Serializable
