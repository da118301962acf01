package com.solvilin.client.view.callbacks

/**
 * Told when the delete-account sheet closes: isCancel true when the member cancelled, false after
 * the account was deleted (message is then the server's).
 */
interface DeleteUserCancelListener {
    /**
     * Both outcomes share one method, so callers check isCancel before reading message.
     */
    fun onClickDeleteUserCancel(isCancel: Boolean, message: String)
}
