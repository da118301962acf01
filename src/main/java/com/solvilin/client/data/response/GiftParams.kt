/*
 * Holds sender, recipient, design, value and delivery details for one gift card as a Serializable
 * data class whose var properties can each be changed after construction.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class GiftParams(
    var ID: String,
    var type: String,
    var designID: String,
    var value: Double,
    var amount: Double,
    var fromName: String,
    var fromEmail: String,
    var recipientName: String,
    var recipientEmail:String,
    var deliveryDate: String,
    var personalMessage: String
): Serializable
