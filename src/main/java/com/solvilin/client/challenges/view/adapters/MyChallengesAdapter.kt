/*
 * Shows challenge groups, where each list item is itself an ArrayList of challenges, and each
 * group gets a status header plus a nested RecyclerView of its challenges. All items in one
 * adapter share the viewType given at construction, which picks the header text: active or
 * completed, singular or plural by the group's size. ListAdapter diffs submitted groups by list
 * equality; each bind builds a fresh MyChallengesRowAdapter for the nested list and hands it the
 * activity result launcher and timer listener.
 */
package com.solvilin.client.challenges.view.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.ChStatus
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.callbacks.TimerUpdateListener
import com.solvilin.client.databinding.MyChallengesBinding

/**
 * viewType is compared with ChStatus ordinals and with count; it is not taken from the data.
 */
class MyChallengesAdapter(
    private val mContext: Activity,
    private val viewType: Int,
    private val count: Int,
    private var myChallengesActivity: ActivityResultLauncher<Intent>,
    private val timerUpdateListener: TimerUpdateListener?
) :
    ListAdapter<ArrayList<MyChallengeInfo>, MyChallengesAdapter.MyChallengesHolder>(
        MyChallengesDiffCallBack()
    ) {

    /**
     * Identity and contents use the same test, ArrayList equality, which compares element by
     * element using MyChallengeInfo equals; a group counts as changed only if some element
     * differs.
     */
    private class MyChallengesDiffCallBack : DiffUtil.ItemCallback<ArrayList<MyChallengeInfo>>() {
        override fun areItemsTheSame(
            oldItem: ArrayList<MyChallengeInfo>,
            newItem: ArrayList<MyChallengeInfo>
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ArrayList<MyChallengeInfo>,
            newItem: ArrayList<MyChallengeInfo>
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Every position reports the same type, so onCreateViewHolder's viewType argument carries no
     * per-item information.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyChallengesHolder {
        return MyChallengesHolder(
            MyChallengesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyChallengesHolder, position: Int) {
        val myChallenges = getItem(position)
        holder.bind(myChallenges)
    }

    inner class MyChallengesHolder(private val myChallengesBinding: MyChallengesBinding) :
        RecyclerView.ViewHolder(myChallengesBinding.root) {
        fun bind(myChallengesArray: ArrayList<MyChallengeInfo>) {

            // Set Status Header
            if (viewType == ChStatus.Active.ordinal) {
                // A size of 1, or 0, takes the singular string; both formats receive the size as
                // an argument. A viewType matching neither status leaves the header text as the
                // layout or a previous bind set it.
                val challengeCount = if (myChallengesArray.size > 1) {
                    mContext.resources.getString(
                        R.string.tvActiveChallenges,
                        myChallengesArray.size
                    )
                } else {
                    mContext.resources.getString(
                        R.string.tvActiveChallenge,
                        myChallengesArray.size
                    )
                }
                myChallengesBinding.challengesStatus.text = challengeCount
            } else if (viewType == ChStatus.Attended.ordinal) {
                val challengeCount = if (myChallengesArray.size > 1) {
                    mContext.resources.getString(
                        R.string.tvCompletedChallenges,
                        myChallengesArray.size
                    )
                } else {
                    mContext.resources.getString(
                        R.string.tvCompletedChallenge,
                        myChallengesArray.size
                    )
                }
                myChallengesBinding.challengesStatus.text = challengeCount
            }

            // Set Each Challenge under Status Header
            val myChallengesRowAdapter =
                MyChallengesRowAdapter(
                    myChallengesBinding.recyclerViewMyChallengeRow, mContext, viewType,
                    myChallengesArray, myChallengesActivity, timerUpdateListener
                )

            // A new adapter and layout manager are set on the nested list at every bind, so a
            // recycled holder never keeps the previous group's rows.
            val linearLayoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            myChallengesBinding.recyclerViewMyChallengeRow.layoutManager = linearLayoutManager
            myChallengesBinding.recyclerViewMyChallengeRow.itemAnimator = DefaultItemAnimator()
            myChallengesBinding.recyclerViewMyChallengeRow.adapter = myChallengesRowAdapter
            //Show view in case of More than One View Exist
            if (viewType < count) {
                myChallengesBinding.view.visibility = View.VISIBLE
            }
        }
    }
}
