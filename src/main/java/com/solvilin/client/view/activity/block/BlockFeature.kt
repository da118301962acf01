/*
 * The Block app's feature tabs, each with the lowercase string value that its filter and detail
 * screens receive.
 */
package com.solvilin.client.view.activity.block

/**
 * The Block app's tabs (training library, recovery day, game day, technique); the value travels as
 * the "screenType"/"fragmentType" of the filter and detail screens.
 */
enum class BlockFeature(val value: String) {
    Training("training"),
    Recovery("recovery"),
    Game("game"),
    Technique("technique")
}
