/*
 * A single tap may produce two calls: one with the instructor's data and one with the checkbox
 * view itself.
 */
package com.solvilin.client.view.callbacks

import cn.refactor.library.SmoothCheckBox
import com.solvilin.client.data.response.InstructorInfo

/** Told by the private instructor list which instructor was checked (or unchecked). */
interface PrivateInstructorListener {
    /**
     * Checks and unchecks both arrive here, told apart by isSelected.
     */
    fun onRecyclerClick(isSelected: Boolean, privateInstructorsInfo: InstructorInfo)

    /** The checkbox now checked, so the screen can uncheck its own "any instructor" box. */
    fun onViewClick(lastSelectedCheckboxBtn: SmoothCheckBox)
}
