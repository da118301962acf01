/*
 * Ordinals follow declaration order from 0, so NoInternetMessage is 0 and LogOut is 7; reordering
 * the constants changes every number sent.
 */
package com.solvilin.client.data.response

/**
 * What a screen does with an error; viewmodels send the ordinal (1 is the no-internet layout).
 */
enum class NetworkErrorType {
    NoInternetMessage, NoInternetLayout, NoDataMessage, NoDataLayout, LogicError, ServerError,
    NoResponse, LogOut, EtfPod, InfinityEvoltError, RetryPaymentUpdateCard, SessionFullNoWaitlist,
    SessionFullWithWaitlist
}
