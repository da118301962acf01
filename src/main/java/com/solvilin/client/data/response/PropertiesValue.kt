/*
 * Gson JSON model for one form field, with its label, type, required flag, options and current
 * value.
 */
package com.solvilin.client.data.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The JSON key "options" maps to fieldOptions. fieldSection and fieldIndex carry no annotation and
 * default to "" and -1 when built in Kotlin.
 */
data class PropertiesValue(
    @SerializedName("fieldName")
    val fieldName: String?, @SerializedName("fieldLabel")
    val fieldLabel: String?, @SerializedName("fieldType")
    val fieldType: String?, @SerializedName("required")
    val required: Boolean?, @SerializedName("options")
    val fieldOptions: ArrayList<Options>?, @SerializedName("fieldValue")
    var fieldValue: String?, @SerializedName("fieldSubtext")
    var fieldSubtext: String?, var fieldSection: String? = "", var fieldIndex: Int = -1
)
