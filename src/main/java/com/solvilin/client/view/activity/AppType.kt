/*
 * Lists the app flavours; a build selects one by its ordinal.
 */
package com.solvilin.client.view.activity

/**
 * The app flavours. A build says which one it is through R.integer.appType, compared with the
 * ordinal, so the order of the entries must stay as it is.
 */
enum class AppType {
    Groo, Block, EtfPod, Etf, InfinityBeyondFitness
}
