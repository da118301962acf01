package com.solvilin.client.data.response

import java.io.Serializable

/**
 * One option of a session filter (an instructor, a session type, ...): shown name, id, chosen.
 */
data class FilterInfo(var name: String = "", var id: String = "", var isSelected: Boolean = false) : Serializable
