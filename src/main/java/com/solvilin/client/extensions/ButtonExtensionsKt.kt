/*
 * Styles the app's buttons as filled, outlined or disabled, either on a Button or on a FrameLayout
 * that holds a TextView label. Colors come from ColorHelper strings, resource flags
 * (isSquareButton, isChallenge, appType, isDarkLightTheme), the system night mode or, for the
 * landing stylers, a settings JSON kept in preferences. Each styler first puts a new background in
 * place, either a freshly loaded shape drawable or a flat color, so calling it again restyles the
 * view instead of stacking layers. A shape's fill and stroke are recolored only after mutate().
 * Most stylers then wrap the result in a RippleDrawable built by getBackgroundDrawable and
 * getPressedState.
 */
package com.solvilin.client.extensions

import android.app.Activity
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.SettingsInfo
import com.solvilin.client.helpers.PreferenceHelper.defaultPrefs
import com.solvilin.client.helpers.PreferenceHelper.getPrefs
import com.solvilin.client.view.activity.AppType

/**
 * Fills a FrameLayout button with the primary color, or with the secondary color when isChallenge
 * is set, and colors its label to match. With isSquareButton set, the fill is a flat color.
 * Otherwise the buttondisable shape keeps its own corners and only its fill is recolored. Both
 * paths leave the button enabled and end with a ripple wrapper.
 */
fun setContainedButtonWithImage(
    context: Activity, button: FrameLayout, txtView: TextView
) {
    // The flags are read from resources on every call, so resource qualifiers decide the look.
    val isButtonGoldGym = context.resources.getBoolean(R.bool.isSquareButton)
    val isChallenge = context.resources.getBoolean(R.bool.isChallenge)
    if (isButtonGoldGym) {
        if (isChallenge) {
            // setBackgroundColor replaces any background that is not a plain color with a new
            // color drawable, so a ripple wrapper from an earlier call is dropped rather than
            // nested. Color.parseColor throws IllegalArgumentException if the ColorHelper string
            // is not a valid color.
            button.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
            txtView.setTextColor(ContextCompat.getColor(context, R.color.grey0))
            // Tints the label's compound drawables, such as an icon beside the text, in the same
            // grey0 as the text. The non-challenge branch leaves any earlier tint unchanged.
            TextViewCompat.setCompoundDrawableTintList(
                txtView,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey0))
            )
        } else {
            button.setBackgroundColor(Color.parseColor(ColorHelper.primaryColor))
            txtView.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        button.isEnabled = true
    } else {
        button.background =
            ContextCompat.getDrawable(context,
                R.drawable.buttondisable)

        if (isChallenge) {
            txtView.setTextColor(ContextCompat.getColor(context, R.color.grey0))
            TextViewCompat.setCompoundDrawableTintList(
                txtView,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey0))
            )
            // mutate() gives this view its own drawable state, so setColor does not recolor other
            // views that loaded buttondisable. The cast throws ClassCastException unless the
            // resource is a shape drawable.
            val background = button.background.mutate() as GradientDrawable
            background.setColor(Color.parseColor(ColorHelper.secondaryColor))
            button.background = background
        } else {
            txtView.setTextColor(ContextCompat.getColor(context, R.color.white))
            val background = button.background.mutate() as GradientDrawable
            background.setColor(Color.parseColor(ColorHelper.primaryColor))
            button.background = background
        }

        button.isEnabled = true
    }
    // The ripple color is darkenColor of the primary color with factor 0.76, in the challenge case
    // too. The current background becomes the ripple's content layer.
    button.background = getBackgroundDrawable(darkenColor(Color.parseColor(ColorHelper.primaryColor), 0.76F), button.background.mutate())
}

/**
 * Outlines a FrameLayout button with a bgColor1 fill and a 5-pixel primary-color stroke. The
 * label's text color and icon tint depend on app type, the theme setting and night mode.
 */
fun buyGiftSetOutlinedButton(
    context: Activity, button: FrameLayout, txtView: TextView
) {
    val isChallenge = context.resources.getBoolean(R.bool.isChallenge)
    var colorPrimary = 0
    val appType = context.resources.getInteger(R.integer.appType)
    var colorStateList: ColorStateList? = null
    // Sets the starting text color: primaryTextColor for the EtfPod app type, the primary color
    // otherwise. The theme switch below can overwrite it.
    if (appType == AppType.EtfPod.ordinal) {
        colorPrimary = Color.parseColor(ColorHelper.primaryTextColor)
    } else {
        colorPrimary = Color.parseColor(ColorHelper.primaryColor)
    }
    colorStateList = ColorStateList.valueOf(Color.parseColor(ColorHelper.primaryColor))
    // isDarkLightTheme is read through the application context. If that context is null, the value
    // is null and no branch runs, as with value 0, so the app-type text color and a primary-color
    // tint remain. Example: EtfPod with value 1 and no challenge flag ends with white text and a
    // white tint. With value 0 it keeps primaryTextColor text.
    when (OFSApplication.context?.resources?.getInteger(R.integer.isDarkLightTheme)) {
        1 -> {
            if (isChallenge) {
                colorPrimary = Color.parseColor(ColorHelper.secondaryColor)
            } else {
                colorPrimary = ContextCompat.getColor(context, R.color.white)
            }
            colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
        }
        2 -> {
            // Follow the system day/night setting
            when (context.resources.configuration.uiMode
                    and Configuration.UI_MODE_NIGHT_MASK) {
                // An undefined night mode matches neither branch and keeps the colors chosen
                // before the switch.
                Configuration.UI_MODE_NIGHT_NO -> {
                    colorPrimary = Color.parseColor(ColorHelper.primaryColor)
                    colorStateList = ColorStateList.valueOf(Color.parseColor(ColorHelper.primaryColor))
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    if (isChallenge) {
                        colorPrimary = Color.parseColor(ColorHelper.secondaryColor)
                    } else {
                        colorPrimary = ContextCompat.getColor(context, R.color.white)
                    }
                    colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                }
            }
        }

    }
    TextViewCompat.setCompoundDrawableTintList(txtView, colorStateList)
    // Both paths set the same fill and stroke. Only the resource differs, so the shape and its
    // corners come from buttonwithstrokegoldgym or from buttondisablewithstroke.
    val isButtonGoldGym: Boolean = context.resources.getBoolean(R.bool.isSquareButton)
    if (isButtonGoldGym) {
        button.background = ContextCompat.getDrawable(
            context,
            R.drawable.buttonwithstrokegoldgym
        )
        txtView.setTextColor(colorPrimary)
        val background = button.background.mutate() as GradientDrawable
        background.setColor(ContextCompat.getColor(context, R.color.bgColor1))
        // setStroke takes its width in pixels, so 5 is not scaled for screen density.
        background.setStroke(
            5,
            Color.parseColor(ColorHelper.primaryColor)
        )
        button.background = background
        button.isEnabled = true
    } else {
        button.background = ContextCompat.getDrawable(
            context,
            R.drawable.buttondisablewithstroke
        )
        txtView.setTextColor(colorPrimary)
        val background = button.background.mutate() as GradientDrawable
        background.setColor(ContextCompat.getColor(context, R.color.bgColor1))
        background.setStroke(
            5,
            Color.parseColor(ColorHelper.primaryColor)
        )
        button.background = background
        button.isEnabled = true
    }
    // Outlined buttons take their ripple color from darkenColor of white with factor 0.92, not
    // from the theme color.
    button.background = getBackgroundDrawable(darkenColor(ContextCompat.getColor(context, R.color.white), 0.92F), button.background.mutate())
}

/**
 * Applies the same filled styling as setContainedButtonWithImage to a Button that shows its own
 * text, with no icon tint.
 */
fun setContainedButton(
    context: Activity, button: Button
) {
    val isButtonGoldGym = context.resources.getBoolean(R.bool.isSquareButton)
    val isChallenge = context.resources.getBoolean(R.bool.isChallenge)
    if (isButtonGoldGym) {
        if (isChallenge) {
            button.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
            button.setTextColor(ContextCompat.getColor(context, R.color.grey0))
        } else {
            button.setBackgroundColor(Color.parseColor(ColorHelper.primaryColor))
            button.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        button.isEnabled = true
    } else {
        button.background =
            ContextCompat.getDrawable(context, R.drawable.buttondisable)
        // Picks the non-square text color: primaryTextColor for EtfPod, white otherwise. The
        // challenge branch ignores it and uses grey0.
        var colors =
            if (context.resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) Color.parseColor(
                ColorHelper.primaryTextColor
            ) else ContextCompat.getColor(
                context, R.color.white
            )
        if (isChallenge) {
            button.setTextColor(ContextCompat.getColor(context, R.color.grey0))
            val background = button.background.mutate() as GradientDrawable
            background.setColor(Color.parseColor(ColorHelper.secondaryColor))
            button.background = background
        } else {
            button.setTextColor(colors)
            val background = button.background.mutate() as GradientDrawable
            background.setColor(Color.parseColor(ColorHelper.primaryColor))
            button.background = background
        }

        button.isEnabled = true
    }
    button.background = getBackgroundDrawable(darkenColor(Color.parseColor(ColorHelper.primaryColor), 0.76F), button.background.mutate())
}

/**
 * Outlines a Button with a stroke that is always the primary color, 5 pixels wide. The text color
 * and fill follow the theme setting and, for value 2, the night mode.
 */
fun setOutlinedButton(
    context: Activity, button: Button
) {
        val isChallenge = context.resources.getBoolean(R.bool.isChallenge)
        var colors = Color.parseColor(ColorHelper.primaryColor)
        // colorWhite holds the fill color. It is white only for theme value 0 and bgColor1 for
        // every other value.
        var colorWhite = 0;

        // Value 0 gives primary text on a white fill. Value 1 gives secondary text (challenge) or
        // white text on bgColor1. Value 2 asks the night mode. Any other value, including null
        // from a missing application context, gives primary text on bgColor1.
        when (OFSApplication.context?.resources?.getInteger(R.integer.isDarkLightTheme)) {
            0 -> {
                colors = Color.parseColor(ColorHelper.primaryColor)
                colorWhite = ContextCompat.getColor(context, R.color.white)
            }
            1 -> {
                if (isChallenge) {
                    colors = Color.parseColor(ColorHelper.secondaryColor)
                    colorWhite = ContextCompat.getColor(context, R.color.bgColor1)
                } else {
                    colors = ContextCompat.getColor(context, R.color.white)
                    colorWhite = ContextCompat.getColor(context, R.color.bgColor1)
                }
            }
            2 -> {
                // Follow the system day/night setting
                when (context.resources.configuration.uiMode
                        and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        colors = Color.parseColor(ColorHelper.primaryColor)
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        if (isChallenge) {
                            colors = Color.parseColor(ColorHelper.secondaryColor)
                        } else {
                            colors = ContextCompat.getColor(context, R.color.white)
                        }
                    }
                }
                // Under value 2 the fill is bgColor1 whatever the night mode. When the mode is
                // undefined, the text keeps its initial primary color.
                colorWhite = ContextCompat.getColor(context, R.color.bgColor1)
            }
            else -> {
                colors = Color.parseColor(ColorHelper.primaryColor)
                colorWhite = ContextCompat.getColor(context, R.color.bgColor1)
            }
        }
        val isButtonGoldGym: Boolean = context.resources.getBoolean(R.bool.isSquareButton)
        if (isButtonGoldGym) {
            button.background = ContextCompat.getDrawable(
                context,
                R.drawable.buttonwithstrokegoldgym
            )
            button.setTextColor(colors)
            val background = button.background.mutate() as GradientDrawable
            background.setColor(colorWhite)
            background.setStroke(
                5,
                Color.parseColor(ColorHelper.primaryColor)
            )
            button.background = background

            button.isEnabled = true
        } else {
            button.background = ContextCompat.getDrawable(
                context,
                R.drawable.buttondisablewithstroke
            )
            button.setTextColor(colors)
            val background = button.background.mutate() as GradientDrawable
            background.setColor(colorWhite)
            background.setStroke(
                5,
                Color.parseColor(ColorHelper.primaryColor)
            )
            button.background = background
            button.isEnabled = true
        }
    // Wraps the outline in a ripple using darkenColor of white with factor 0.92, the same as the
    // other outlined stylers.
    button.background = getBackgroundDrawable(darkenColor(ContextCompat.getColor(context, R.color.white), 0.92F), button.background.mutate())
}

/**
 * Colors a TextView's text from the theme setting: primary for 0, white for 1, and for 2 primary
 * by day and white by night. Other values, a null application context or an undefined night mode
 * leave the text color unchanged. The night check uses this view's own resources, while white is
 * resolved through the activity.
 */
fun TextView.setTextViewColor(
    context: Activity,
) {
    when (OFSApplication.context?.resources?.getInteger(R.integer.isDarkLightTheme)) {
        0 -> {
            setTextColor(Color.parseColor(ColorHelper.primaryColor))
        }
        1 -> {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        }
        2 -> {
            // Follow the system day/night setting
            when (resources.configuration.uiMode
                    and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    setTextColor(Color.parseColor(ColorHelper.primaryColor))
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }
            }
        }
    }
}

/**
 * Outlines a FrameLayout button with a fixed palette: blackAndWhiteColor text, bgColor1 fill and a
 * 2-pixel blockGreen stroke. Of the flags, only isSquareButton is read, and it only chooses the
 * shape resource.
 */
fun setBlockOutlinedButton(
    context: Activity, btnStart: FrameLayout, txvStart: TextView
) {
    val isButtonGoldGym: Boolean = context.resources.getBoolean(R.bool.isSquareButton)
    if (isButtonGoldGym) {
        btnStart.background = ContextCompat.getDrawable(
            context,
            R.drawable.buttonwithstrokegoldgym
        )
        txvStart.setTextColor(ContextCompat.getColor(context, R.color.blackAndWhiteColor))
        val background = btnStart.background.mutate() as GradientDrawable
        background.setColor(ContextCompat.getColor(context, R.color.bgColor1))
        background.setStroke(
            2,
            ContextCompat.getColor(context, R.color.blockGreen)
        )
        btnStart.background = background
        btnStart.isEnabled = true
    } else {
        btnStart.background = ContextCompat.getDrawable(
            context,
            R.drawable.buttondisablewithstroke
        )
        txvStart.setTextColor(ContextCompat.getColor(context, R.color.blackAndWhiteColor))
        val background = btnStart.background.mutate() as GradientDrawable
        background.setColor(ContextCompat.getColor(context, R.color.bgColor1))
        background.setStroke(
            2,
            ContextCompat.getColor(context, R.color.blockGreen)
        )
        btnStart.background = background
        btnStart.isEnabled = true
    }
    // Uses the Color.WHITE constant, unlike the R.color.white lookup in the other outlined
    // stylers, so this ripple does not change with resource qualifiers.
    btnStart.background = getBackgroundDrawable(darkenColor(Color.WHITE, 0.92F), btnStart.background.mutate())
}

/**
 * Disables a Button and shows a disabled drawable exactly as loaded. Nothing is mutated and no
 * ripple wrapper is added.
 */
fun setDisabledButton(
    context: Activity, button: Button
) {
    val isButtonGoldGym: Boolean = context.resources.getBoolean(R.bool.isSquareButton)
    if (isButtonGoldGym) {
        button.background = ContextCompat.getDrawable(
            context,
            R.drawable.buttondisablegoldgym
        )
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
        button.isEnabled = false
    } else {
        button.background =
            ContextCompat.getDrawable(context, R.drawable.buttondisable)
        // Square buttons always get white text. Otherwise EtfPod gets etfDisableColor and every
        // other app type gets white.
        var colors =
            if (context.resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) ContextCompat.getColor(
                context,
                R.color.etfDisableColor
            ) else ContextCompat.getColor(
                context, R.color.white
            )
        button.setTextColor(colors)
        button.isEnabled = false
    }
}

/**
 * Fills a Button like setContainedButton, using the secondary color only when isChallenge is set.
 * It differs in one case: non-square, non-challenge text is always white, with no EtfPod case.
 */
fun setSecondaryColorContainedButton(
    context: Activity, button: Button
) {
    val isButtonGoldGym = context.resources.getBoolean(R.bool.isSquareButton)
    val isChallenge = context.resources.getBoolean(R.bool.isChallenge)
    if (isButtonGoldGym) {
        if (isChallenge) {
            button.setBackgroundColor(Color.parseColor(ColorHelper.secondaryColor))
            button.setTextColor(ContextCompat.getColor(context, R.color.grey0))
        } else {
            button.setBackgroundColor(Color.parseColor(ColorHelper.primaryColor))
            button.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        button.isEnabled = true
    } else {
        button.background =
            ContextCompat.getDrawable(context, R.drawable.buttondisable)
        if (isChallenge) {
            button.setTextColor(ContextCompat.getColor(context, R.color.grey0))
            val background = button.background.mutate() as GradientDrawable
            background.setColor(Color.parseColor(ColorHelper.secondaryColor))
            button.background = background
        } else {
            button.setTextColor(ContextCompat.getColor(context, R.color.white))
            val background = button.background.mutate() as GradientDrawable
            background.setColor(Color.parseColor(ColorHelper.primaryColor))
            button.background = background
        }

        button.isEnabled = true
    }
    // Uses the same 0.76 ripple from the primary color as the other filled stylers.
    button.background = getBackgroundDrawable(darkenColor(Color.parseColor(ColorHelper.primaryColor), 0.76F), button.background.mutate())
}

/**
 * Builds a ripple whose content is the given background and whose color comes from pressedColor.
 * With a null mask, the ripple is clipped to the content layer, so it follows the shape's corners.
 */
fun getBackgroundDrawable(pressedColor: Int, backgroundDrawable: Drawable): RippleDrawable {
    return RippleDrawable(getPressedState(pressedColor), backgroundDrawable, null)
}

/**
 * Builds a list with one entry whose state set is empty. An empty set matches every state, so the
 * list yields pressedColor in all states, and RippleDrawable itself decides when the ripple shows.
 */
fun getPressedState(pressedColor: Int) = ColorStateList(
    arrayOf(
        intArrayOf()
    ),
    intArrayOf(
        pressedColor
    )
)

/**
 * Fills a Button with a color supplied by the caller. When disabled, it loads a disabled drawable
 * unchanged, disables the button and adds no ripple. When enabled, square buttons get a flat fill
 * and others get buttondisable with its fill recolored. The text is grey0 for challenge and white
 * otherwise.
 */
fun setContainedButtons(
    context: Activity,
    isButtonDisabled: Boolean,
    button: Button,
    colors: Int
) {
    val isSquare: Boolean =
        context.resources.getBoolean(R.bool.isSquareButton)
    val isChallenge: Boolean =
        context.resources.getBoolean(R.bool.isChallenge)
    if (isButtonDisabled) {
        if (isSquare) {
            button.background = ContextCompat.getDrawable(
                context,
                R.drawable.buttondisablegoldgym
            )
            button.isEnabled = false
        } else {
            button.background = ContextCompat.getDrawable(context, R.drawable.buttondisable)
            button.isEnabled = false
        }
    } else {
        if (isSquare) {
            button.setBackgroundColor(colors)
            if (isChallenge) {
                button.setTextColor(ContextCompat.getColor(context, R.color.grey0))
            } else {
                button.setTextColor(Color.WHITE)
            }
            button.isEnabled = true
        } else {
            button.background = ContextCompat.getDrawable(context, R.drawable.buttondisable)
            if (isChallenge) {
                button.setTextColor(ContextCompat.getColor(context, R.color.grey0))
            } else {
                button.setTextColor(Color.WHITE)
            }
            val background = button.background.mutate() as GradientDrawable
            background.setColor(colors)
            button.background = background
            button.isEnabled = true
        }
        // Only the enabled path gets a ripple, darkened from the caller's color by factor 0.76.
        // Passing the ColorHelper primary color gives the same ripple as setContainedButton.
        button.background = getBackgroundDrawable(darkenColor(colors, 0.76F), button.background.mutate())
    }
}

/**
 * Outlines a Button with caller-supplied fill, stroke and text colors; isChallenge replaces the
 * text color with the secondary color. The styling is the same whether or not the button is
 * disabled. Only isEnabled differs, and the ripple is added in both cases.
 */
fun setOutlinedButtons(
    context: Activity,
    isButtonDisabled: Boolean,
    button: Button,
    textColor: Int,
    colors: Int,
    strokeColor: Int
) {
    val isSquare: Boolean =
        context.resources.getBoolean(R.bool.isSquareButton)
    val isChallenge: Boolean =
        context.resources.getBoolean(R.bool.isChallenge)
    if (isSquare) {
        button.background = ContextCompat.getDrawable(
            context,
            R.drawable.buttonwithstrokegoldgym
        )
        if (isChallenge) {
            button.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        } else {
            button.setTextColor(textColor)
        }
        val background = button.background.mutate() as GradientDrawable
        background.setColor(colors)
        background.setStroke(5, strokeColor)
        button.background = background
    } else {
        button.background = ContextCompat.getDrawable(
            context,
            R.drawable.buttondisablewithstroke
        )
        if (isChallenge) {
            button.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        } else {
            button.setTextColor(textColor)
        }
        val background = button.background.mutate() as GradientDrawable
        background.setColor(colors)
        background.setStroke(5, strokeColor)
        button.background = background
    }
    button.isEnabled = !isButtonDisabled
    // This ripple is darkened from the caller's fill color with factor 0.92, where the other
    // outlined stylers darken white.
    button.background = getBackgroundDrawable(darkenColor(colors, 0.92F), button.background.mutate())
}

/**
 * Outlines a landing-screen Button. Colors default to the ColorHelper primary color with a
 * bgColor1 fill. When preferences hold a non-empty settingsResponse JSON, colors from the parsed
 * SettingsInfo replace them.
 */
fun setOutlinedButtonLanding(
    context: Activity, button: Button
) {
    val appType = context.resources.getInteger(R.integer.appType)
    val isButtonGoldGym: Boolean = context.resources.getBoolean(R.bool.isSquareButton)
    var colors = Color.parseColor(ColorHelper.primaryColor)
    var colorWhite = ContextCompat.getColor(context, R.color.bgColor1)
    var colorTheme = Color.parseColor(ColorHelper.primaryColor)
    // Preferences are read on every call, through the application context rather than the
    // activity.
    val preferences = defaultPrefs(OFSApplication.context)
    var settingResponse: String? =
        preferences.getPrefs("settingsResponse", String::class, null)
    // A missing value and an empty string both mean no stored settings. Only a non-empty string is
    // parsed.
    if (settingResponse == null) {
        settingResponse = ""
    }
    // The anonymous TypeToken subclass captures the SettingsInfo type so Gson can deserialize into
    // it.
    val type = object : TypeToken<SettingsInfo>() {}.type
    if (settingResponse.length > 0) {
        // Gson throws JsonSyntaxException on malformed JSON, and Color.parseColor throws if a
        // stored color is not a valid color string.
        val settings: SettingsInfo = Gson().fromJson(settingResponse, type)
        // EtfPod shows primaryTextColor text by day and primaryColor text by night on a bgColor1
        // fill. An undefined night mode keeps the ColorHelper primary text. Other app types show
        // primaryColor text on a white fill.
        if (appType == AppType.EtfPod.ordinal) {
            when (context.resources.configuration.uiMode
                    and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    colors = Color.parseColor(settings.primaryTextColor)
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    colors = Color.parseColor(settings.primaryColor)
                }
            }
            colorWhite = ContextCompat.getColor(context, R.color.bgColor1)
        } else {
            colors = Color.parseColor(settings.primaryColor)
            colorWhite = ContextCompat.getColor(context, R.color.white)
        }
        // The stroke always follows the stored primaryColor once settings exist.
        colorTheme = Color.parseColor(settings.primaryColor)
    }
    if (isButtonGoldGym) {
        button.background = ContextCompat.getDrawable(
            context,
            R.drawable.buttonwithstrokegoldgym
        )
        button.setTextColor(colors)
        val background = button.background.mutate() as GradientDrawable
        background.setColor(colorWhite)
        background.setStroke(
            5,
            colorTheme
        )
        button.background = background

        button.isEnabled = true
    } else {
        button.background = ContextCompat.getDrawable(
            context,
            R.drawable.buttondisablewithstroke
        )
        button.setTextColor(colors)
        val background = button.background.mutate() as GradientDrawable
        background.setColor(colorWhite)
        background.setStroke(
            5,
            colorTheme
        )
        button.background = background
        button.isEnabled = true
    }
    button.background = getBackgroundDrawable(darkenColor(ContextCompat.getColor(context, R.color.white), 0.92F), button.background.mutate())
}

/**
 * Styles a landing-screen Button as filled. The fill and the stroke are both the stored
 * primaryColor when settings exist, and the ColorHelper primary otherwise. The text is never taken
 * from settings.
 */
fun setContainedButtonLanding(
    context: Activity, button: Button
) {
    val appType = context.resources.getInteger(R.integer.appType)
    val isButtonGoldGym: Boolean = context.resources.getBoolean(R.bool.isSquareButton)
    var colors = ContextCompat.getColor(context, R.color.white)
    var colorWhite = Color.parseColor(ColorHelper.primaryColor)
    var colorTheme = Color.parseColor(ColorHelper.primaryColor)
    val preferences = defaultPrefs(OFSApplication.context)
    var settingResponse: String? =
        preferences.getPrefs("settingsResponse", String::class, null)
    if (settingResponse == null) {
        settingResponse = ""
    }
    val type = object : TypeToken<SettingsInfo>() {}.type
    // Only here can the text change from its default white: EtfPod gets ColorHelper
    // primaryTextColor. Without stored settings, EtfPod keeps white text.
    if (settingResponse.length > 0) {
        val settings: SettingsInfo = Gson().fromJson(settingResponse, type)
        if (appType == AppType.EtfPod.ordinal) {
            colors = Color.parseColor(ColorHelper.primaryTextColor)
        } else {
            colors = ContextCompat.getColor(context, R.color.white)
        }
        colorWhite = Color.parseColor(settings.primaryColor)
        colorTheme = Color.parseColor(settings.primaryColor)
    }
    // An outline drawable with matching fill and stroke colors makes the button look filled while
    // keeping the outline shape's corners.
    if (isButtonGoldGym) {
        button.background = ContextCompat.getDrawable(
            context,
            R.drawable.buttonwithstrokegoldgym
        )
        button.setTextColor(colors)
        val background = button.background.mutate() as GradientDrawable
        background.setColor(colorWhite)
        background.setStroke(
            5,
            colorTheme
        )
        button.background = background

        button.isEnabled = true
    } else {
        button.background = ContextCompat.getDrawable(
            context,
            R.drawable.buttondisablewithstroke
        )
        button.setTextColor(colors)
        val background = button.background.mutate() as GradientDrawable
        background.setColor(colorWhite)
        background.setStroke(
            5,
            colorTheme
        )
        button.background = background
        button.isEnabled = true
    }
    // Even on a filled button, the ripple is darkened from white with factor 0.92.
    button.background = getBackgroundDrawable(darkenColor(ContextCompat.getColor(context, R.color.white), 0.92F), button.background.mutate())
}

/**
 * Both states load buttondisablewithstroke with the same translucent fill. Enabled uses
 * blockBgColor2 for text and stroke and enables the button. Disabled uses grey2 and disables it.
 * Neither state adds a ripple.
 */
fun setBlockLoginButton(
    isBtnEnable: Boolean,
    context: Activity,
    button: Button
) {
    var textColor: Int
    var bgColor: Int
    if (isBtnEnable) {
        textColor = ContextCompat.getColor(
            context,
            R.color.blockBgColor2
        )
        // setAlphaComponent replaces the alpha with 60 of 255, about 24% opacity, and keeps the
        // RGB. An opaque 0xFF102030 becomes 0x3C102030.
        bgColor = ColorUtils.setAlphaComponent(
            context.getColorCompat(R.color.blockBgColor1),
            60
        )
        button.apply {
            background = ContextCompat.getDrawable(context, R.drawable.buttondisablewithstroke)
            setTextColor(textColor)
            val gradient = background.mutate() as GradientDrawable
            gradient.setColor(bgColor)
            // The 2-pixel stroke uses the text color, so the outline and the label change together
            // between the two states.
            gradient.setStroke(2, textColor)
            background = gradient
            isEnabled = true
        }


    } else {
        textColor = ContextCompat.getColor(
            context,
            R.color.grey2
        )

        bgColor = ColorUtils.setAlphaComponent(
            context.getColorCompat(R.color.blockBgColor1),
            60
        )
        button.apply {
            background = ContextCompat.getDrawable(context, R.drawable.buttondisablewithstroke)
            setTextColor(textColor)
            val gradient = background.mutate() as GradientDrawable
            gradient.setColor(bgColor)
            gradient.setStroke(2, textColor)
            background = gradient
            isEnabled = false
        }
    }

}
