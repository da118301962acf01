// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central: the
// members the app calls, keeping the data given and drawing it plainly (no touch, no animation).
package com.github.mikephil.charting.animation

enum class Easing { Linear, EaseInOutQuad }

/** Animations are not played: charts show their final state at once. */
class ChartAnimator
