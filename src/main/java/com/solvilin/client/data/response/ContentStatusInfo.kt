package com.solvilin.client.data.response

/**
 * The member's status for one CMS item: saved to their list, completed.
 */
data class ContentStatusInfo(var added: Boolean = false, var completed: Boolean = false)
