package com.solvilin.client.view.activity

/**
 * How session rows are drawn, by the R.integer.sessionDisplay ordinal: plain text rows, rows with
 * the session (class) image, or rows with the instructors' images.
 */
enum class BrandDisplayType { Normal, Class, Instructor }
