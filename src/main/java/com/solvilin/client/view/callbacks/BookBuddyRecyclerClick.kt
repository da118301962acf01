package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.LinkedAccountsInfo

/** Told by the book-a-buddy list that a linked account is to be booked into the session. */
interface BookBuddyRecyclerClick {
    /**
     * One method covers both directions; isBook says whether the account is being booked or not.
     */
    fun onClickLinkedAccountBook(linkedAccountsInfo: LinkedAccountsInfo, isBook: Boolean)
}
