// Stand-in for StackImageView (app.com.stackimageview): the library is not served by Maven Central,
// so this plain row of images offers the setters the app calls.
package app.com.stackimageview.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide

/**
 * Shows the first [setMaxVisibleImage] images side by side (a negative gap overlaps them), each
 * a round avatar loaded with Glide (a URL, a drawable id or anything Glide loads), and a round
 * "+n" count for the rest. Sizes are in dp; colours named `...Color(Int)` take colour resources,
 * except [setCountTextColor], which takes a colour value.
 */
class StackImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var images: List<Any?> = emptyList()
    private var maxVisible = 3
    private var gap = 0
    private var imageDimen = 32
    private var borderWidth = 0
    private var borderColor = android.R.color.white
    private var backgroundColorRes = android.R.color.darker_gray
    private var placeHolder = 0
    private var placeHolderVisible = true
    private var countDimen = 32
    private var countBorderColor = android.R.color.white
    private var countBorderWidth = 0
    private var countBgColor = android.R.color.darker_gray
    private var countTextSize = 12
    private var countTextColor = 0xFFFFFFFF.toInt()
    private var countFont = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setImageLists(list: List<Any?>) = changed { images = list }
    fun setMaxVisibleImage(count: Int) = changed { maxVisible = count }
    fun setImageGap(dp: Int) = changed { gap = dp }
    fun setImageDimen(dp: Int) = changed { imageDimen = dp }
    fun setImageBorderWidth(dp: Int) = changed { borderWidth = dp }
    fun setImageBorderColor(colorRes: Int) = changed { borderColor = colorRes }
    fun setImageBackgroundColor(colorRes: Int) = changed { backgroundColorRes = colorRes }
    fun setImagePlaceHolder(drawableRes: Int) = changed { placeHolder = drawableRes }
    fun setImagePHVisibility(visible: Boolean) = changed { placeHolderVisible = visible }
    fun setCountDimen(dp: Int) = changed { countDimen = dp }
    fun setCountBorderColor(colorRes: Int) = changed { countBorderColor = colorRes }
    fun setCountBorderWidth(dp: Int) = changed { countBorderWidth = dp }
    fun setCountBgColor(colorRes: Int) = changed { countBgColor = colorRes }
    fun setCountTextSize(sp: Int) = changed { countTextSize = sp }
    fun setCountTextColor(color: Int) = changed { countTextColor = color }
    fun setCountTextFont(fontRes: Int) = changed { countFont = fontRes }

    // No loading spinner is drawn and the count is always text shown after the images: these
    // settings are accepted and have no effect here.
    fun setImageLoaderVisibility(visible: Boolean) {}
    fun setImageLoaderDimen(dp: Int) {}
    fun setImageLoaderColor(colorRes: Int) {}
    fun setImagePHDimen(dp: Int) {}
    fun setCountViewPosition(position: Int) {}
    fun setCountImageDimen(dp: Int) {}
    fun setCountImageInsteadOfText(imageInstead: Boolean) {}
    fun setOverlapType(type: Int) {}

    /** Applies a setting and rebuilds the row with it. */
    private fun changed(set: () -> Unit) {
        set()
        rebuild()
    }

    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private fun circle(fillRes: Int, strokeRes: Int, strokeDp: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, fillRes))
        setStroke(dp(strokeDp), ContextCompat.getColor(context, strokeRes))
    }

    private fun rebuild() {
        removeAllViews()
        images.take(maxVisible).forEach { image ->
            val view = ImageView(context)
            view.background = circle(backgroundColorRes, borderColor, borderWidth)
            view.clipToOutline = true
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            addChild(view, imageDimen)
            val request = Glide.with(this).load(image)
            (if (placeHolderVisible && placeHolder != 0) request.placeholder(placeHolder).error(placeHolder) else request).into(view)
        }
        val rest = images.size - maxVisible
        if (rest > 0) {
            val count = TextView(context)
            count.text = "+$rest"
            count.gravity = Gravity.CENTER
            count.setTextColor(countTextColor)
            count.setTextSize(TypedValue.COMPLEX_UNIT_SP, countTextSize.toFloat())
            if (countFont != 0) count.typeface = ResourcesCompat.getFont(context, countFont)
            count.background = circle(countBgColor, countBorderColor, countBorderWidth)
            addChild(count, countDimen)
        }
    }

    private fun addChild(view: android.view.View, sizeDp: Int) {
        val params = LayoutParams(dp(sizeDp), dp(sizeDp))
        if (childCount > 0) params.marginStart = dp(gap)
        addView(view, params)
    }
}
