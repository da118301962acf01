/*
 * Shows a filter section where each item is a whole list of instructors: the row shows a title,
 * coaches or athletes depending on blockFilterType, above a horizontal nested list. The
 * ListAdapter diffs submitted lists through BlockCoachAthleteFilterDiffCallBack, and
 * onBindViewHolder passes the item to the holder's bind. bind sorts the instructors by name and
 * installs a new BlockCoachAthleteFilterRowAdapter that carries blockFilterListener and the filter
 * type, so filter selections are reported from the inner rows.
 */
package com.solvilin.client.view.adapters.block

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.databinding.BlockCoachAthleteFilterBinding
import com.solvilin.client.view.callbacks.BlockFilterListener

/**
 *  The BlockCoachAthleteFilterAdapter is used to populate the List of the Athletes/Coaches for Filter view
 */
class BlockCoachAthleteFilterAdapter(
    private val mContext: Context, private val blockFilterType: String,
    private val blockFilterListener: BlockFilterListener
) :
    ListAdapter<ArrayList<ArticleInstructorInfo>, BlockCoachAthleteFilterAdapter.BlockCoachAthleteFilterViewHolder>(
        BlockCoachAthleteFilterDiffCallBack()
    ) {
    /**
     * Overrides the ListAdapter onCreateViewHolder method and inflates the layout using the view binding
     * that corresponds to block_coach_athlete_filter.xml file. Creates and returns a BlockCoachAthleteFilterViewHolder.
     *
     */

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BlockCoachAthleteFilterViewHolder {
        val blockCoachAthleteFilterBinding = BlockCoachAthleteFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BlockCoachAthleteFilterViewHolder(blockCoachAthleteFilterBinding)
    }

    /**
     * Overrides the ListAdapter onBindViewHolder method and binds the item at the given position
     * to the view holder.
     *
     */

    override fun onBindViewHolder(holder: BlockCoachAthleteFilterViewHolder, position: Int) {
        // getItem reads from the list most recently committed by submitList.
        val coachAthleteAdapter = getItem(position)
        holder.bind(coachAthleteAdapter)
    }

    /**
     * The BlockCoachAthleteFilterDiffCallBack checks if 2 items are same
     */
    private class BlockCoachAthleteFilterDiffCallBack :
        DiffUtil.ItemCallback<ArrayList<ArticleInstructorInfo>>() {
        /**
         * ArrayList equality compares size and then each element with
         * ArticleInstructorInfo.equals, and both checks use it, so a list that differs in any
         * element counts as a new item and is animated as a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: ArrayList<ArticleInstructorInfo>,
            newItem: ArrayList<ArticleInstructorInfo>
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ArrayList<ArticleInstructorInfo>,
            newItem: ArrayList<ArticleInstructorInfo>
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * View holder for row items
     *
     */
    inner class BlockCoachAthleteFilterViewHolder(private val blockCoachAthleteFilterBinding: BlockCoachAthleteFilterBinding) :
        RecyclerView.ViewHolder(blockCoachAthleteFilterBinding.root) {
        fun bind(
            coachAthleteList: ArrayList<ArticleInstructorInfo>
        ) {
            // Any value other than BlockFilterType.Coaches.value gets the athletes title.
            if (blockFilterType == BlockFilterType.Coaches.value) {
                blockCoachAthleteFilterBinding.coachAthleteFilterTitle.text =
                    mContext.resources.getString(R.string.lableCoaches)
            } else {
                blockCoachAthleteFilterBinding.coachAthleteFilterTitle.text =
                    mContext.resources.getString(R.string.lableAthletes)
            }
            // Produces a sorted copy and leaves the submitted list untouched; the sort is stable
            // and case-sensitive, so "amy", "Zoe", "Bob" become "Bob", "Zoe", "amy", and compareBy
            // puts null names first.
            val finalList = coachAthleteList.sortedWith(compareBy { it.instructorName }).toCollection(
                ArrayList()
            )
            // A LayoutManager can belong to only one RecyclerView, so each bind creates a new one,
            // replacing the manager from the row's previous bind.
            val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            blockCoachAthleteFilterBinding.coachAthleteRecyclerView.apply {
                layoutManager = linearLayoutManager
                itemAnimator = DefaultItemAnimator()
                // A new inner adapter is built on every bind, so a recycled row never shows the
                // previous item's instructors.
                val blockCoachAthleteFilterRowAdapter = BlockCoachAthleteFilterRowAdapter(
                    mContext,
                    finalList,
                    blockFilterListener,
                    blockFilterType
                )
                adapter = blockCoachAthleteFilterRowAdapter
            }
        }

    }
}
