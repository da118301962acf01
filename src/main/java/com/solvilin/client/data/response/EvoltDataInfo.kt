package com.solvilin.client.data.response

/**
 * One Evolt body-composition scan; utcCreated is in DateFormat13, values may be missing.
 */
data class EvoltDataInfo(
    var utcCreated: String = "",
    var weightResult: Double? = null,
    var leanBodyMassResult: Double? = null,
    var bodyFatResult: Double? = null,
    var skeletalMuscleMassResult: Double? = null,
    var bodyFatPercentage: Double? = null,
    var visceralFatLevel: Double? = null
)
