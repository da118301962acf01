package com.solvilin.client.data.response

/**
 * A country the address form offers; countryID asks for its states.
 */
data class CountryInfo(var countryID: String = "", var countryName: String = "")
