package com.solvilin.client.data.response

/**
 * The app's colours as the studio set them, stored as JSON under "settingsResponse"; each is a
 * colour string such as "#95D600" that ColorHelper.setColors applies.
 */
data class SettingsInfo(
    var primaryColor: String = "#95D600",
    var primaryTextColor: String = "#1E2026",
    var secondaryColor: String = "#77AB00",
    var secondaryTextColor: String = "#f021f0",
    var backgroundColor: String = "#6645C1"
)
