/*
 * Each item of this ListAdapter is a list of live sessions, shown as one horizontally scrolling
 * row with a seek bar used as a page indicator. bind builds a ConcatAdapter that holds one
 * BlockLiveRowAdapter per session, each given a one-element list. While the row scrolls, a page
 * number is worked out from the scroll offset. That number goes to
 * BlockJoinLiveListener.getProgressBarPosition and moves the seek bar. The liveProgressBarPosition
 * passed in at construction restores the scroll position each time a holder binds.
 */
package com.solvilin.client.view.adapters.block

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.BlockLiveBinding
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.callbacks.BlockJoinLiveListener

import kotlin.math.roundToInt

/**
 * liveProgressBarPosition is a 1-based page number, and a value of 0 or less means no initial
 * scroll.
 */
class BlockLiveAdapter(
    private val mContext: FragmentActivity, private var blockJoinLiveListener: BlockJoinLiveListener,
    private var homeInfo: HomeInfo?, private var liveProgressBarPosition: Int
) : ListAdapter<ArrayList<SessionInfo>, BlockLiveAdapter.BlockLiveViewHolder>(BlockLiveDiffCallBack()) {


    inner class BlockLiveViewHolder(private val blockLiveBinding: BlockLiveBinding) :
        RecyclerView.ViewHolder(blockLiveBinding.root) {

        fun bind(liveSessions: ArrayList<SessionInfo>) {
            // A single session gets full width with 20dp side margins and a 10dp bottom margin.
            // With more sessions the layout params are left unchanged.
            if (liveSessions.size == 1) {
                val layoutParam = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParam.setMargins(
                    (MethodHelper.dpToPx(mContext, 20)).toInt(),
                    0,
                    (MethodHelper.dpToPx(mContext, 20)).toInt(),
                    (MethodHelper.dpToPx(mContext, 10)).toInt()
                )
                blockLiveBinding.recyclerViewBlockLive.layoutParams = layoutParam
            }
            // A new ConcatAdapter and a new layout manager are created on every bind and replace
            // the ones from before.
            val concatAdapter = ConcatAdapter()

            val mLayoutManager = LinearLayoutManager(
                mContext,
                RecyclerView.HORIZONTAL,
                false
            )
            blockLiveBinding.recyclerViewBlockLive.layoutManager = mLayoutManager
            blockLiveBinding.recyclerViewBlockLive.itemAnimator = DefaultItemAnimator()

            for (sessionInfo in liveSessions) {
                // Each row adapter also receives the total session count, liveSessions.size.
                val blockLiveRowAdapter =
                    BlockLiveRowAdapter(mContext, blockJoinLiveListener, homeInfo, liveSessions.size)
                val liveSession = ArrayList<SessionInfo>()
                liveSession.add(sessionInfo)

                blockLiveRowAdapter.submitList(liveSession)
                concatAdapter.addAdapter(blockLiveRowAdapter)
            }
            blockLiveBinding.recyclerViewBlockLive.adapter = concatAdapter
            // max equals the session count and progress starts at 1. With 3 sessions, for example,
            // the bar opens one third full.
            blockLiveBinding.seekBarBlockLive.max = liveSessions.size
            blockLiveBinding.seekBarBlockLive.progress = 1
            // Computed once per bind from the screen width and used by every scroll callback
            // below.
            val indicatorWidth = MethodHelper.getScreenWidth() - 10

            if (liveProgressBarPosition > 0) {
                // The ConcatAdapter has one item per session, so page N maps to adapter position N
                // - 1. For example, a stored page of 3 scrolls to index 2.
                blockLiveBinding.recyclerViewBlockLive.scrollToPosition(liveProgressBarPosition - 1)
            }


            // the seek bar only shows the position, it cannot be dragged
            blockLiveBinding.seekBarBlockLive.setOnTouchListener { _, _ ->
                return@setOnTouchListener true
            }
            // Scroll listeners from an earlier bind are cleared before the new one is added, so a
            // rebound holder runs only one listener.
            blockLiveBinding.recyclerViewBlockLive.clearOnScrollListeners()
            blockLiveBinding.recyclerViewBlockLive.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // This is the width of one page for the page calculation.
                    val reclyclerViewPageWidth=recyclerView.width-10

                    //  get scrolled pixel distance
                    val scrollX = blockLiveBinding.recyclerViewBlockLive.computeHorizontalScrollOffset()

                    // At offset 0 nothing is reported, so scrolling fully back to the start leaves
                    // the last page shown.
                    if (scrollX > 0) {
                        // Example: screen and list both 1080px wide give 1070 for each width. An
                        // offset of 535 gives 1605/1070 = 1.5, which rounds to page 2, so the page
                        // changes halfway through a swipe.
                        val currentPageNumber =
                            ((indicatorWidth + scrollX).toDouble() / reclyclerViewPageWidth).roundToInt()

                        // Page numbers outside 1 to the session count are ignored.
                        if (currentPageNumber in 1..liveSessions.size) {
                            blockJoinLiveListener.getProgressBarPosition(currentPageNumber)
                            setProgress(currentPageNumber, blockLiveBinding.seekBarBlockLive)
                        }


                    }
                }
            })
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockLiveViewHolder {
        val blockLiveBinding = BlockLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockLiveViewHolder(blockLiveBinding)
    }

    override fun onBindViewHolder(holder: BlockLiveViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

    }

    private fun setProgress(position: Int, seekBar: SeekBar) {
        seekBar.progress = position
    }

    // DiffUtil to compare and update the list efficiently
    private class BlockLiveDiffCallBack : DiffUtil.ItemCallback<ArrayList<SessionInfo>>() {
        override fun areItemsTheSame(
            oldItem: ArrayList<SessionInfo>,
            newItem: ArrayList<SessionInfo>
        ): Boolean {
            // ArrayList equality compares the elements in order using SessionInfo's equals, so
            // this identity check and the content check below are the same test. Any change to a
            // list makes DiffUtil treat it as a removed item and a new one.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ArrayList<SessionInfo>,
            newItem: ArrayList<SessionInfo>
        ): Boolean {
            return oldItem == newItem
        }
    }

}
