package com.solvilin.client.data.response

/**
 * One choice of a select-type profile field: optionValue is shown, optionId is what gets saved.
 */
data class Options(
    var optionId: String? = null,
    var optionValue: String? = null
)
