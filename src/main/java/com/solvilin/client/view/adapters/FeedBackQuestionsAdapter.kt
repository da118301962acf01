/*
 * Shows a list of feedback questions, each row either a star rating or a free-text box, chosen by
 * the question's field type. bind wires both the rating bar and the text box of a row to
 * editTextChangedListener. That method writes answers into the map passed in by the caller and
 * asks the view model to recheck the submit button, while the comments field goes to the view
 * model on its own. The map is the caller's own object, so only keys the caller put in before
 * binding ever receive answers.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.GetFeedBackQuestionsResponse
import com.solvilin.client.databinding.FeedbackQuestionsRowBinding
import com.solvilin.client.viewmodel.more.FeedBackViewModel
import java.util.ArrayList
import java.util.HashMap

class FeedBackQuestionsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Questions are read by position, and the row count follows the size of this list.
     */
    var feedBackQuestionsList: ArrayList<GetFeedBackQuestionsResponse>
    val mContext: Activity
    /**
     * May be null, in which case answers still update the map but no validation runs and no
     * comments are stored.
     */
    var viewModel: FeedBackViewModel?
    var feedbackQuestionsHashMap: HashMap<String, String>

    constructor(mContext: Activity, feedBackQuestionsList: ArrayList<GetFeedBackQuestionsResponse>, feedbackQuestionsHashMap:HashMap<String,String>,
                viewModel:FeedBackViewModel?) {
        this.feedBackQuestionsList = feedBackQuestionsList
        this.mContext = mContext
        this.feedbackQuestionsHashMap = feedbackQuestionsHashMap
        this.viewModel = viewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FeedbackQuestionsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemPhoto: GetFeedBackQuestionsResponse = feedBackQuestionsList[position]
        val holder = holder as ChildViewHolder
        holder.bind(itemPhoto)
    }

    /**
     * Each position is its own view type, so a row's holder is only ever reused for that same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return feedBackQuestionsList.size
    }


    inner class ChildViewHolder(private val itemControllerChild: FeedbackQuestionsRowBinding) :
        RecyclerView.ViewHolder(itemControllerChild.root) {


        /**
         * A field type other than star or alphaText leaves visibility as the layout or an earlier
         * bind set it.
         */
        fun bind(itemName: GetFeedBackQuestionsResponse) {

            when {
                itemName.fieldType.equals("star") -> {
                    itemControllerChild.textInputLayout.visibility = View.GONE
                    itemControllerChild.starLayout.visibility = View.VISIBLE
                    itemControllerChild.starQuestionTitle.text = itemName.fieldLabel
                }
                itemName.fieldType.equals("alphaText") -> {
                    itemControllerChild.starLayout.visibility = View.GONE
                    itemControllerChild.textInputLayout.visibility = View.VISIBLE

                    // Every text field except comments gets a trailing asterisk in its hint to
                    // mark it as required, e.g. label Feedback shows Feedback*.
                    if(!itemName.fieldID.equals("comments"))
                    {
                        itemControllerChild.textInputLayout.hint = itemName.fieldLabel+"*"
                    }
                    else
                    {
                        itemControllerChild.textInputLayout.hint = itemName.fieldLabel
                    }

                    // Multi-line input with no horizontal scrolling lets long answers wrap inside
                    // the box.
                    itemControllerChild.textInputEditText.inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    itemControllerChild.textInputEditText.setHorizontallyScrolling(false)
                }
            }

            // The rating is passed as its float text, so three and a half stars is stored as 3.5.
            itemControllerChild.ratingBar.setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                editTextChangedListener(itemName,rating.toString())
            })

            itemControllerChild.textInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // This fires on every keystroke with the whole current text, so the map holds the
                // full answer, not only the last edit.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    editTextChangedListener(itemName, s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }



    /**
     * Routes one answer from either widget: required fields update the shared map, and the
     * comments field goes to setComments.
     */
    fun editTextChangedListener(
        itemName: GetFeedBackQuestionsResponse,
        changeText: String
    ) {

        if(!itemName.fieldID.equals("comments")) {
            // Only keys already present are updated: with map {q1=}, a rating of 4 on q1 gives
            // {q1=4.0}, while an answer for an unknown q9 is dropped but validation still runs.
            if (feedbackQuestionsHashMap.containsKey(itemName.fieldID)) {
                feedbackQuestionsHashMap.remove(itemName.fieldID)
                feedbackQuestionsHashMap[itemName.fieldID] = changeText
            }
            // Validation gets the whole map after each change, so the button state reflects all
            // answers at once.
            viewModel?.validateButton(feedbackQuestionsHashMap)
        }else
        {
            // The comments field is optional and kept apart from the required answers
            viewModel?.setComments(changeText)
        }

    }


    companion object {

        const val TAG = "FeedBackQuestionsAdapter"
    }
}
