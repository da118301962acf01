/*
 * Shows a Block tab's video section through a ListAdapter whose items are whole lists of
 * BlockArticleInfo. Each bound item gets a vertical BlockAllTabsRowAdapter. That adapter is built
 * from the list, the fragment type and the optional result launcher. A title is shown only for the
 * training tab.
 */
package com.solvilin.client.view.adapters.block

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.databinding.BlockAllTabsBinding
import com.solvilin.client.view.activity.block.BlockFeature

/**
 * The video section of a Block tab: a title (the training library's on the library tab) over the
 * tab's video rows. The list submitted holds one list of videos, kept as given so the tab can page
 * more into it and refresh.
 */
class BlockAllTabsAdapter(
    private val mContext: FragmentActivity,
    private val fragType: String,
    private val startForResult: ActivityResultLauncher<Intent>? = null
) : ListAdapter<ArrayList<BlockArticleInfo>, BlockAllTabsAdapter.BlockAllTabsViewHolder>(BlockAllTabsDiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockAllTabsViewHolder =
        BlockAllTabsViewHolder(BlockAllTabsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BlockAllTabsViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * Items match only when they are the same list object. Contents match when the two lists are
     * equal element by element, which relies on BlockArticleInfo's equals.
     */
    private class BlockAllTabsDiffCallBack : DiffUtil.ItemCallback<ArrayList<BlockArticleInfo>>() {
        override fun areItemsTheSame(oldItem: ArrayList<BlockArticleInfo>, newItem: ArrayList<BlockArticleInfo>) = oldItem === newItem
        override fun areContentsTheSame(oldItem: ArrayList<BlockArticleInfo>, newItem: ArrayList<BlockArticleInfo>) = oldItem == newItem
    }

    inner class BlockAllTabsViewHolder(private val binding: BlockAllTabsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(videoArticles: ArrayList<BlockArticleInfo>) {
            // Only the training fragment type shows the title; every other type hides it.
            if (fragType == BlockFeature.Training.value) {
                binding.title.visibility = View.VISIBLE
                binding.title.text = mContext.resources.getString(R.string.lableTrainingLibrary)
            } else {
                binding.title.visibility = View.GONE
            }
            // A new layout manager, item animator and row adapter are made on each bind.
            binding.recyclerViewAllTabs.layoutManager = LinearLayoutManager(mContext)
            binding.recyclerViewAllTabs.itemAnimator = DefaultItemAnimator()
            // startForResult is passed on as given and may be null.
            binding.recyclerViewAllTabs.adapter =
                BlockAllTabsRowAdapter(mContext, videoArticles, fragType, startForResult = startForResult)
        }
    }
}
