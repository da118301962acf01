/*
 * Loads the app's custom typefaces from the fonts folder in the assets. Each function takes an
 * Activity only for its AssetManager and returns a Typeface created from one fixed file path.
 */
package com.solvilin.client.extensions

import android.app.Activity
import android.graphics.Typeface

fun getAvertaSemiBoldFont(context: Activity): Typeface {
    return Typeface.createFromAsset(context.assets, "fonts/averta_semibold.otf")
}

fun getAvertaRegularFont(context: Activity): Typeface {
    return Typeface.createFromAsset(context.assets, "fonts/averta_regular.otf")
}

fun getCircularStdMedium(context: Activity): Typeface {
    return Typeface.createFromAsset(context.assets, "fonts/circularstd_medium.otf")
}
fun getCircularStdBold(context: Activity): Typeface {
    return Typeface.createFromAsset(context.assets, "fonts/circularstd_bold.otf")
}
fun getCircularStdBook(context: Activity): Typeface {
    return Typeface.createFromAsset(context.assets, "fonts/circularstd_book.otf")
}
