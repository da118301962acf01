// Stand-in for betterpickers' CalendarDatePickerDialogFragment: com.code-troopers.betterpickers:library
// 3.1.0 is served by Maven Central, but it is built on the old support library (the fragment
// extends android.support.v4.app.DialogFragment), so it can't load beside AndroidX. This AndroidX
// DialogFragment shows the platform date picker and offers the members the app calls.
package com.codetroopers.betterpickers.calendardatepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/** A date picker dialog opening on today; the picked date goes to the OnDateSetListener (month from 0). */
class CalendarDatePickerDialogFragment : DialogFragment() {

    fun interface OnDateSetListener {
        fun onDateSet(dialog: CalendarDatePickerDialogFragment, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    private var onDateSetListener: OnDateSetListener? = null

    fun setOnDateSetListener(listener: OnDateSetListener): CalendarDatePickerDialogFragment =
        apply { onDateSetListener = listener }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        return DatePickerDialog(requireContext(), { _, year, month, day ->
            onDateSetListener?.onDateSet(this, year, month, day)
        }, today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
    }
}
