/*
 * Keeps the app's current theme colors as hex strings in one shared object, starting from built-in
 * defaults. setColors fills them from server settings and app resources, choosing light or dark
 * values by a resource flag and the device's night mode. setPodColors fills them from site data
 * and also sets the app-wide night mode. Both write the same properties, so whichever runs last
 * decides the colors.
 */
package com.solvilin.client.extensions

import android.app.Activity
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.solvilin.client.R
import com.solvilin.client.data.firebase.PodSiteData
import com.solvilin.client.data.response.SettingsInfo

object ColorHelper {

    var primaryColor = "#95D600"
    var primaryTextColor = "#1E2026"
    var secondaryTextColor = "#f021f0"
    var secondaryColor = "#77AB00"
    var backgroundColor = "#6645C1"

    init {
        println("ColorHelper class invoked.")
    }

    /**
     * backgroundColor and secondaryTextColor always come from the settings; only the other three
     * depend on the theme branch. A flag value other than 0, 1 or 2 leaves those three unchanged.
     */
    fun setColors(settingsInfo: SettingsInfo, mContext: Activity) {

        backgroundColor = settingsInfo.backgroundColor
        secondaryTextColor = settingsInfo.secondaryTextColor
        // 0 = light theme, 1 = dark theme, 2 = follow the system setting
        when (mContext.resources.getInteger(R.integer.isDarkLightTheme)) {
            0 -> {
                primaryColor = settingsInfo.primaryColor
                primaryTextColor = settingsInfo.primaryTextColor
                secondaryColor = settingsInfo.secondaryColor
            }
            1 -> {
                primaryColor = mContext.resources.getString(R.string.primaryColorDark)
                primaryTextColor = mContext.resources.getString(R.string.primaryTextColorDark)
                secondaryColor = mContext.resources.getString(R.string.secondaryColorDark)
            }
            2 -> {
                // If the night bits are neither YES nor NO, the three theme colors keep their
                // previous values.
                when (mContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        primaryColor = mContext.resources.getString(R.string.primaryColorDark)
                        primaryTextColor = mContext.resources.getString(R.string.primaryTextColorDark)
                        secondaryColor = mContext.resources.getString(R.string.secondaryColorDark)
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        primaryColor = settingsInfo.primaryColor
                        primaryTextColor = settingsInfo.primaryTextColor
                        secondaryColor = settingsInfo.secondaryColor
                    }
                }
            }
        }
    }

    fun setPodColors(siteDataInfo: PodSiteData) {
        // darkMode is compared with true, so null counts as light, and dark values are used only
        // when darkColors also has entries. A missing key falls back to the literal default, while
        // a non-String value would make the as String? cast throw.
        if (siteDataInfo.darkMode == true && siteDataInfo.darkColors.isNotEmpty()) {
            // Dark mode
            val primaryColor =
                siteDataInfo.darkColors["darkModePrimaryColor"] as String? ?: "#6645c1"
            val primaryTextColor =
                siteDataInfo.darkColors["darkModePrimaryTextColor"] as String? ?: "#1E2026"
            val secondaryColor =
                siteDataInfo.darkColors["darkModeSecondaryColor"] as String? ?: "#f99178"
            // Sets the default night mode for the whole app, not just the current screen.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            // this. is needed because the local vals shadow the properties. Neither branch touches
            // backgroundColor or secondaryTextColor.
            this.primaryColor = primaryColor
            this.primaryTextColor = primaryTextColor
            this.secondaryColor = secondaryColor
        } else {
            // Light Mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            val primaryColor = siteDataInfo.colors["primaryColor"] as String? ?: "#95D600"
            val primaryTextColor =
                siteDataInfo.colors["primaryTextColor"] as String? ?: "#1E2026"
            val secondaryColor = siteDataInfo.colors["secondaryColor"] as String? ?: "#77AB00"
            this.primaryColor = primaryColor
            this.primaryTextColor = primaryTextColor
            this.secondaryColor = secondaryColor
        }
    }
}
