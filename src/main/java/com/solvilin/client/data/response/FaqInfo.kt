package com.solvilin.client.data.response

/**
 * One entry of the help screen.
 */
data class FaqInfo(var question: String = "", var answer: String = "")
