/*
 * Shows one milestone in a dialog: it rebuilds the milestone from its JSON argument, fills in the
 * title, the banner markdown and the achieved image, and dismisses itself when the close button is
 * pressed.
 */
package com.solvilin.client.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvilin.client.data.response.MilestonesInfo
import com.solvilin.client.databinding.FragmentMilestoneDialogBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * An achieved milestone: its title, achieved image and banner text. MilestoneBlockAdapter passes
 * the milestone as Gson JSON under "MileStoneData" and the member's count under "StatsLifetime".
 */
class MilestoneDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentMilestoneDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMilestoneDialogBinding.inflate(inflater, container, false)
        // Gson returns null for a missing argument string, so milestone may be null; the views
        // then stay as inflated.
        val milestone = Gson().fromJson(arguments?.getString("MileStoneData"), MilestonesInfo::class.java)
        milestone?.let {
            binding.title.text = it.title
            binding.mMarkDownView.setMarkdown(it.openBanner)
            // An empty banner hides the whole markdown block instead of leaving a blank box.
            binding.mMarkDownViewLayout.visibility = if (it.openBanner.isEmpty()) View.GONE else View.VISIBLE
            // The primary brand color fills the image until Glide has loaded the achieved picture.
            Glide.with(this)
                .load(it.imageAchieved)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .into(binding.image)
        }
        binding.crossBtn.setOnSingleClickListener { dismiss() }
        return binding.root
    }
}
