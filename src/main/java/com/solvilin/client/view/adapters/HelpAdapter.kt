/*
 * Lists help questions whose answers open and close on tap. openRows holds the positions that are
 * currently open. onBindViewHolder shows the answer and turns the arrow by 180 degrees for those
 * rows. A tap on the question or the arrow flips that position in the set and rebinds the row.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.FaqInfo
import com.solvilin.client.databinding.HelpRowBinding
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The help screen's questions; tapping a question shows or hides its answer. The list is the
 * screen's own, refilled in place.
 */
class HelpAdapter(val mContext: Activity, private val faqList: ArrayList<FaqInfo>) :
    RecyclerView.Adapter<HelpAdapter.HelpViewHolder>() {

    /**
     * Keys are adapter positions, not question ids, so an open state belongs to a place in the
     * list rather than to a particular question.
     */
    private val openRows = HashSet<Int>()

    inner class HelpViewHolder(val binding: HelpRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HelpViewHolder(HelpRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HelpViewHolder, position: Int) {
        val faq = faqList[position]
        holder.binding.faqQuestion.text = faq.question
        holder.binding.answer.text = faq.answer
        holder.binding.answer.visibility = if (openRows.contains(position)) View.VISIBLE else View.GONE
        holder.binding.arrowBtn.rotation = if (openRows.contains(position)) 180f else 0f
        // remove returns false when the row was closed, so the row is then added (opened);
        // otherwise the removal itself has closed it. Both click targets share this one handler.
        val toggle: (View) -> Unit = {
            if (!openRows.remove(position)) openRows.add(position)
            notifyItemChanged(position)
        }
        holder.binding.qlayout.setOnSingleClickListener(toggle)
        holder.binding.arrowBtn.setOnSingleClickListener(toggle)
    }

    override fun getItemCount() = faqList.size
}
