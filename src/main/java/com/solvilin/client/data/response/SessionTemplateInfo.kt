/*
 * Serializable record pairing a session template ID with its template value.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class SessionTemplateInfo(
    val sessionTemplateID: String,
    val sessionTemplate: String
) : Serializable
