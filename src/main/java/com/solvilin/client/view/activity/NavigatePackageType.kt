/*
 * Lists the places the buy-package flow can start from. Only ordinals are used, so the constants
 * must keep their order.
 */
package com.solvilin.client.view.activity

/**
 * Where the buy-package flow was opened from; its ordinal is stored under "parentBuyPackage" and
 * decides where the flow returns. More is first: a missing value (0) returns to the More tab.
 */
enum class NavigatePackageType {
    More, Home, Digital, PushNotification, Session, Private, GameDay, RecoveryDay, Technique, TrainingDay
}
