/*
 * Only onPrivateSessionTypeRecyclerClick must be implemented. onViewClick has an empty default, so
 * screens that never touch the checkbox can skip it.
 */
package com.solvilin.client.view.callbacks

import cn.refactor.library.SmoothCheckBox
import com.solvilin.client.data.response.PrivateSessionTypeInfo

/** Told by the private session type list which type was checked (or unchecked). */
interface PrivateSessionTypeListener {
    fun onPrivateSessionTypeRecyclerClick(isSelected: Boolean, privateSessionTypeInfo: PrivateSessionTypeInfo)

    /** The checkbox now checked; the list itself keeps only one checked. */
    fun onViewClick(lastSelectedCheckboxBtn: SmoothCheckBox) {}
}
