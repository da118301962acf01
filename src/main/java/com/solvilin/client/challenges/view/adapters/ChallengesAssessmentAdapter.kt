/*
 * Shows one editable row per assessment, prefilled from dailyAssessment by assessment id, and
 * reports edits back to the caller. Each bind sets the row's hint, unit and input type, then swaps
 * the row's TextWatcher so later typing is recorded under the current assessment's id in a map
 * shared by all rows. Every change passes that whole map to assessmentValueListener, so the
 * listener sees all values edited so far, not just the latest one.
 */
package com.solvilin.client.challenges.view.adapters

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.ChAssessment
import com.solvilin.client.challenges.view.callbacks.AssessmentValueListener
import com.solvilin.client.databinding.ChallengeAssessmentRowBinding

/**
 * assessmentArrayList sets the row count and order; dailyAssessment is only read, to fill each
 * field when it is bound.
 */
class ChallengesAssessmentAdapter(
    var context: Context,
    private val assessmentArrayList: ArrayList<ChAssessment>,
    private var assessmentValueListener: AssessmentValueListener?,
    private val dailyAssessment: HashMap<String, String>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only values typed since this adapter was created; prefilled values from
     * dailyAssessment are not copied in, so an untouched field never appears here.
     */
    private var fieldValueHashMap = HashMap<String, String>()

    companion object {
        const val TAG = "ChallengeAssessmentAdapter"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = ChallengeAssessmentRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChildViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return assessmentArrayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ChildViewHolder) {
            val assessment = assessmentArrayList[position]
            val valueType = assessment.type
            textInputHintLayout.hint = assessment.name
            textViewUnit.text = assessment.unit
            textWatcher?.let { textInputEditText.removeTextChangedListener(it) }
            // An id missing from dailyAssessment gives null, which leaves the field empty. Because
            // the old watcher is already detached, this setText neither writes into
            // fieldValueHashMap nor notifies the listener.
            textInputEditText.setText(dailyAssessment[assessment.id])
            // Type strings are matched exactly; any other value leaves inputType as the layout or
            // this holder's previous binding set it.
            if (valueType == "Integer") {
                textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
            } else if (valueType == "Text") {
                textInputEditText.inputType = InputType.TYPE_CLASS_TEXT
            }
            // The row's previous watcher is removed before the text is set and a new one is
            // added here, so a recycled field writes only into the current assessment id.
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Typing "72" in the row with id "w" stores "7" and then "72" under "w", each
                    // keystroke overwriting the entry for that id.
                    fieldValueHashMap[assessment.id] = s.toString()
                    // The same map instance is passed on every change, so a listener that keeps it
                    // sees later edits too.
                    assessmentValueListener?.onSelectedAssessment(fieldValueHashMap)
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            }
            textWatcher = watcher
            textInputEditText.addTextChangedListener(watcher)
        }
    }


    inner class ChildViewHolder(challengeAssessmentRowBinding: ChallengeAssessmentRowBinding) :
        RecyclerView.ViewHolder(challengeAssessmentRowBinding.root) {
        val textInputHintLayout: TextInputLayout =
            itemView.findViewById(R.id.textInputHintLayout)
        val textInputEditText: TextInputEditText = itemView.findViewById(R.id.textInputEditText)
        val itemErrorTextview: TextView = itemView.findViewById(R.id.itemErrorTextview)
        val textViewUnit: TextView = itemView.findViewById(R.id.textViewUnit)
        /**
         * Kept per holder so the next bind can detach it.
         */
        var textWatcher: TextWatcher? = null
    }

}
