package com.solvilin.client.database.entity

/**
 * One cached AccuroFit workout: the AccuroFitSessionDataInfo as Gson JSON, keyed by its row id.
 */
data class AccuroFitModel(var id: Int = 0, var sessionData: String = "")
