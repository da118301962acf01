/*
 * Styles views in code: visibility shortcuts, GradientDrawable backgrounds, switch tints for the
 * standard and Block looks, and form-field hints, colours and fonts. Brand colours come from
 * ColorHelper as colour strings parsed at each call, so the current values are always used. Every
 * function replaces the view's earlier setting outright, so the last call on a view decides its
 * look.
 */
package com.solvilin.client.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.textfield.TextInputLayout
import com.solvilin.client.R

/**
 * INVISIBLE, unlike GONE, keeps the view's space in the layout; nothing here sets GONE.
 */
fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

/**
 * Takes a colour resource id and resolves it with getColorCompat, so a colour int passed here
 * would be looked up as a resource id.
 */
fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(context.getColorCompat(color))

/** A rounded rectangle with an outline of [strokeSize] px as the view's background. */
fun View.setRectangleOutlinedDrawable(strokeSize: Int, strokeColor: Int, backgroundColor: Int, radius: Float) {
    // Builds a new drawable at each call, so two views never share one mutable GradientDrawable.
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // The radius is in pixels; a dp value must be converted first, for example with
        // MethodHelper.dpToPx.
        cornerRadius = radius
        setColor(backgroundColor)
        setStroke(strokeSize, strokeColor)
    }
}

/** A filled rounded rectangle as the view's background. */
fun View.setRectangleContainedDrawable(backgroundColor: Int, radius: Float) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        setColor(backgroundColor)
    }
}

/** A filled circle (oval in a non-square view) as the view's background. */
fun View.setCircleContainedDrawable(backgroundColor: Int) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(backgroundColor)
    }
}

/** An outlined circle as the view's background. */
fun View.setCircleOutlinedDrawable(strokeSize: Int, strokeColor: Int, backgroundColor: Int) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(backgroundColor)
        setStroke(strokeSize, strokeColor)
    }
}

/** Thumb white, track in the secondary colour: an active switch that is on. */
fun switchEnabledTrackColor(switch: Switch) {
    // A single-colour ColorStateList ignores the checked state. After a toggle, the caller must
    // call the matching function again; setSecondaryColorOnSwitch avoids this.
    switch.thumbTintList = ColorStateList.valueOf(Color.WHITE)
    // ColorHelper.secondaryColor must be a form Color.parseColor accepts, such as "#RRGGBB" or
    // "#AARRGGBB"; anything else throws IllegalArgumentException.
    switch.trackTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
}

/** Thumb white, track grey: an active switch that is off. */
fun switchCheckedFalseTrackColor(switch: Switch) {
    switch.thumbTintList = ColorStateList.valueOf(Color.WHITE)
    switch.trackTintList = ColorStateList.valueOf(switch.context.getColorCompat(R.color.grey40))
}

/** Greyed thumb and track: a switch the member may not change. */
fun switchDisabledTrackColor(switch: Switch) {
    switch.thumbTintList = ColorStateList.valueOf(switch.context.getColorCompat(R.color.grey12))
    switch.trackTintList = ColorStateList.valueOf(switch.context.getColorCompat(R.color.grey16))
}

/** Tints by state: secondary colour when checked, grey when not, so later toggles follow. */
fun setSecondaryColorOnSwitch(switch: Switch) {
    // States are matched in order and the empty set matches anything, so the checked entry must
    // come first or it would never be chosen.
    val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
    val secondary = Color.parseColor(ColorHelper.secondaryColor)
    switch.thumbTintList = ColorStateList(states, intArrayOf(secondary, Color.WHITE))
    // Alpha 128 of 255 makes the checked track a roughly half-opaque secondary colour; the
    // unchecked track is grey40.
    switch.trackTintList = ColorStateList(states, intArrayOf(ColorUtils.setAlphaComponent(secondary, 128), switch.context.getColorCompat(R.color.grey40)))
}

/** Block filter switch that is on: green track. */
fun SwitchCompat.checkedTrueSwitchCompat() {
    thumbTintList = ColorStateList.valueOf(Color.WHITE)
    // The Block switches take their colours from resources, not ColorHelper, so they ignore the
    // site's brand colours.
    trackTintList = ColorStateList.valueOf(context.getColorCompat(R.color.blockGreen))
}

/** Block filter switch that is off: grey track. */
fun SwitchCompat.checkedFalseSwitchCompat() {
    thumbTintList = ColorStateList.valueOf(context.getColorCompat(R.color.blockMidGrey1))
    trackTintList = ColorStateList.valueOf(context.getColorCompat(R.color.blockDarkGrey1))
}

/** Hint text, hint colour and font of a form field; the focused hint takes the secondary colour. */
fun setProperties(layout: TextInputLayout, hint: String, hintColor: Int, typeface: Typeface) {
    layout.hint = hint
    layout.defaultHintTextColor = ColorStateList.valueOf(hintColor)
    // hintTextColor is the label colour while the field has focus; defaultHintTextColor covers
    // every other state.
    layout.hintTextColor = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
    layout.typeface = typeface
    // The layout's typeface covers only the hint and label, so the font is also set on the inner
    // EditText. That step is skipped when the layout has no EditText.
    layout.editText?.typeface = typeface
}

/** The Block look of a form field: the hint keeps its colour when focused and the text is white. */
fun setBlockProperties(layout: TextInputLayout, hint: String, hintColor: Int, typeface: Typeface) {
    layout.hint = hint
    layout.defaultHintTextColor = ColorStateList.valueOf(hintColor)
    layout.hintTextColor = ColorStateList.valueOf(hintColor)
    layout.typeface = typeface
    layout.editText?.typeface = typeface
    // Forces white text, unlike setProperties, for fields on the Block background.
    layout.editText?.setTextColor(Color.WHITE)
}

/** Text colour, hint colour and font of a form field's text. */
fun setProperties(editText: EditText, textColor: Int, hintColor: Int, typeface: Typeface) {
    // Colours are plain ints, so a resource id must be resolved with getColorCompat before
    // calling.
    editText.setTextColor(textColor)
    editText.setHintTextColor(hintColor)
    editText.typeface = typeface
}

/** The Block look of a form field's text; same settings as setProperties. */
fun setBlockProperties(editText: EditText, textColor: Int, hintColor: Int, typeface: Typeface) =
    setProperties(editText, textColor, hintColor, typeface)
