/*
 * Reads colours and drawables from resources, paints the status bar and hides the soft keyboard.
 * Both status-bar helpers pick a colour from the build's AppType, then go through setStatusBar.
 * setStatusBar also chooses light or dark status-bar icons from that colour's brightness.
 */
package com.solvilin.client.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.solvilin.client.R
import com.solvilin.client.view.activity.AppType

fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

/**
 * Darkens a colour by scaling its red, green and blue parts by [factor] (0..1); used for the
 * pressed (ripple) colour of buttons.
 */
fun darkenColor(color: Int, factor: Float): Int = Color.argb(
    Color.alpha(color),
    (Color.red(color) * factor).toInt().coerceIn(0, 255),
    (Color.green(color) * factor).toInt().coerceIn(0, 255),
    (Color.blue(color) * factor).toInt().coerceIn(0, 255)
)

/**
 * Paints the status bar: Block builds use their dark background, the others the screen
 * background. Dark icons are asked for when the bar colour is light.
 */
fun statusBarColor(activity: Activity, window: Window) {
    // R.integer.appType holds an AppType ordinal, so reordering the AppType entries changes which
    // builds match Block.
    val color = if (activity.resources.getInteger(R.integer.appType) == AppType.Block.ordinal)
        activity.getColorCompat(R.color.blockBgColor1) else activity.getColorCompat(R.color.bgColor1)
    setStatusBar(window, color)
}

/**
 * Paints the status bar in the brand colour (the Block background on Block builds), for screens
 * whose top is drawn in that colour.
 */
fun statusBarColored(activity: Activity, window: Window) {
    val color = if (activity.resources.getInteger(R.integer.appType) == AppType.Block.ordinal)
        // ColorHelper.primaryColor is a colour string parsed at call time; Color.parseColor throws
        // IllegalArgumentException for text it cannot read.
        activity.getColorCompat(R.color.blockBgColor1) else Color.parseColor(ColorHelper.primaryColor)
    setStatusBar(window, color)
}

private fun setStatusBar(window: Window, color: Int) {
    window.statusBarColor = color
    // Luminance above 0.5 counts as light and gets dark icons: white (1.0) gets dark icons, black
    // (0.0) keeps light ones.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
        ColorUtils.calculateLuminance(color) > 0.5
}

fun Activity.hideKeyboard() {
    // Falls back to a new View when nothing has focus, so the call always has a view to pass.
    val view = currentFocus ?: View(this)
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    // Does nothing while the fragment is not attached to an activity.
    activity?.hideKeyboard()
}
