/*
 * Builds the game-day tab by inflating its own layout, putting the title argument into the header
 * and handing the layout's views to the shared setUp. Which module it shows comes only from the
 * two overridden values.
 */
package com.solvilin.client.view.fragment.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvilin.client.R
import com.solvilin.client.databinding.FragmentGameDayBinding
import com.solvilin.client.view.activity.block.BlockFeature

/**
 * The Block game-day tab: the game module's videos, filterable by training type too.
 */
class GameDayFragment : BlockModuleTabFragment() {

    /**
     * The base class reads this to pick the Block feature.
     */
    override val feature = BlockFeature.Game
    /**
     * A string resource id rather than the id itself, so the value is resolved from resources.
     */
    override val moduleIdRes = R.string.gameModuleId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGameDayBinding.inflate(inflater, container, false)
        // Null when the fragment was created without arguments, which leaves the title empty.
        binding.title.text = arguments?.getString(TITLE)
        // TabViews takes its views by position, so this order must follow its parameter order.
        setUp(
            TabViews(
                binding.itemsSwipeToRefresh, binding.nestedScrollView, binding.recyclerViewBlockGameDay, binding.noDataFoundLayout,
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
        fun newInstance(title: String?): GameDayFragment = GameDayFragment().apply {
            arguments = Bundle().apply { putString(TITLE, title) }
        }
    }
}
