// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central: the
// members the app calls, keeping the data given and drawing it plainly (no touch, no animation).
package com.github.mikephil.charting.utils

import android.graphics.RectF

/** The area a chart draws its data in, set at each draw. */
class ViewPortHandler {
    val contentRect = RectF()
}
