/*
 * Builds the recovery-day tab by inflating its own layout, putting the title argument into the
 * header and handing the layout's views to the shared setUp. The feature and module id below are
 * all that set it apart from its sibling tabs.
 */
package com.solvilin.client.view.fragment.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvilin.client.R
import com.solvilin.client.databinding.FragmentRecoveryDayBinding
import com.solvilin.client.view.activity.block.BlockFeature

/**
 * The Block recovery-day tab: the recovery module's videos.
 */
class RecoveryDayFragment : BlockModuleTabFragment() {

    /**
     * The base class reads this to pick the Block feature.
     */
    override val feature = BlockFeature.Recovery
    /**
     * A string resource id rather than the id itself, so the value is resolved from resources.
     */
    override val moduleIdRes = R.string.recoveryModuleId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRecoveryDayBinding.inflate(inflater, container, false)
        // Null when the fragment was created without arguments, which leaves the title empty.
        binding.title.text = arguments?.getString(TITLE)
        // TabViews takes its views by position, so this order must follow its parameter order.
        setUp(
            TabViews(
                binding.itemsSwipeToRefresh, binding.nestedScrollView, binding.recyclerViewBlockRecoveryDay, binding.noDataFoundLayout,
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
        fun newInstance(title: String?): RecoveryDayFragment = RecoveryDayFragment().apply {
            arguments = Bundle().apply { putString(TITLE, title) }
        }
    }
}
