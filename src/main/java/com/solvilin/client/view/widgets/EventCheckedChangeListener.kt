/*
 * Restyles a SmoothCheckBox on every check change before handing it to the caller's block. It
 * first resets the checked color and the outline from app resources, then applies the secondary
 * color when checked. Last, it invokes the block, but only for a non-null box.
 */
package com.solvilin.client.view.widgets

import android.graphics.Color
import androidx.core.content.ContextCompat
import cn.refactor.library.SmoothCheckBox
import com.codetroopers.betterpickers.R
import com.solvilin.client.OFSApplication
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.setCircleOutlinedDrawable

class EventCheckedChangeListener(private val block: (smoothCheckBox: SmoothCheckBox,
                                                     isChecked: Boolean) -> Unit)
    : SmoothCheckBox.OnCheckedChangeListener {

    override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
        OFSApplication.getContext()?.let { appContext ->
            checkBox?.setColorChecked(ContextCompat.getColor(appContext, R.color.bpTransparent))
            checkBox?.setCircleOutlinedDrawable(
                5,
                ContextCompat.getColor(
                    appContext,
                    com.solvilin.client.R.color.grey12
                ), ContextCompat.getColor(appContext, com.solvilin.client.R.color.bgColor2)
            )
        }

        // This must come after the reset above, or the transparent color would overwrite it.
        // parseColor throws if the secondary color string is malformed.
        if (isChecked) {
            checkBox?.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
        }
        if (checkBox != null) {
            block(checkBox, isChecked)
        }
    }
}
