package com.solvilin.client.data.response

/**
 * A state of the chosen country, for the address form.
 */
data class StateInfo(var stateName: String = "")
