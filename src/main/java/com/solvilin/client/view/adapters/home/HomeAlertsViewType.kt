/*
 * Ordinals serve as the view type numbers, so reordering the constants changes their meaning.
 */
package com.solvilin.client.view.adapters.home

/**
 * The alert kinds a HomeAlertsAdapter can show; its viewTypes argument is one of these ordinals.
 */
enum class HomeAlertsViewType {
    TYPE_FAILED_PAYMENT, TYPE_PACKAGE_ON_HOLD, TYPE_PENDING_AGREEMENT
}
