/*
 * Wraps the block in an EventCheckedChangeListener and sets that as the box's checked-change
 * listener.
 */
package com.solvilin.client.view.widgets

import cn.refactor.library.SmoothCheckBox

/** Listens for the box's checked changes through EventCheckedChangeListener (which restyles it). */
fun SmoothCheckBox.setOnSmoothCheckClickListener(block: (smoothCheckBox: SmoothCheckBox, isChecked: Boolean) -> Unit) {
    setOnCheckedChangeListener(EventCheckedChangeListener(block))
}
