package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A training type of the Block filters; status is whether the member keeps it selected.
 */
data class TrainingTypes(
    var title: String = "",
    var status: Boolean = true
) : Serializable
