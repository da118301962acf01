/*
 * Builds the technique tab by inflating its own layout, putting the title argument into the header
 * and handing the layout's views to the shared setUp. The feature and module id below are all that
 * set it apart from the game and recovery tabs.
 */
package com.solvilin.client.view.fragment.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvilin.client.R
import com.solvilin.client.databinding.FragmentTechniqueBinding
import com.solvilin.client.view.activity.block.BlockFeature

/**
 * The Block coach (technique) tab: the technique module's videos; starting one counts it completed.
 */
class TechniqueFragment : BlockModuleTabFragment() {

    /**
     * The base class reads this to pick the Block feature.
     */
    override val feature = BlockFeature.Technique
    /**
     * A string resource id rather than the id itself, so the value is resolved from resources.
     */
    override val moduleIdRes = R.string.techniqueModuleId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTechniqueBinding.inflate(inflater, container, false)
        // Null when the fragment was created without arguments, which leaves the title empty.
        binding.title.text = arguments?.getString(TITLE)
        // TabViews takes its views by position, so this order must follow its parameter order.
        setUp(
            TabViews(
                binding.itemsSwipeToRefresh, binding.nestedScrollView, binding.recyclerViewBlockTechnique, binding.noDataFoundLayout,
                binding.noDataSubTitle, binding.progressBar, binding.blockImageLoader, binding.paginationProgressBar,
                binding.profileImageView, binding.userName, binding.userNameLayout
            )
        )
        return binding.root
    }

    companion object {
        /**
         * Storing the title in the arguments, not a field, lets it come back when the system
         * recreates the fragment.
         */
        fun newInstance(title: String?): TechniqueFragment = TechniqueFragment().apply {
            arguments = Bundle().apply { putString(TITLE, title) }
        }
    }
}
