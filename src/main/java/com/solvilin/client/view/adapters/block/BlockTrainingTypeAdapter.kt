/*
 * Each row mirrors one TrainingTypes entry's status in a switch and writes the member's toggles
 * straight back into that same object. The list handed in therefore doubles as the filter's state.
 * After every toggle, the whole updated list goes to the BlockFilterListener rather than only the
 * changed entry.
 */
package com.solvilin.client.view.adapters.block

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.TrainingTypes
import com.solvilin.client.databinding.TrainingTypeRowBinding
import com.solvilin.client.extensions.checkedFalseSwitchCompat
import com.solvilin.client.extensions.checkedTrueSwitchCompat
import com.solvilin.client.view.callbacks.BlockFilterListener

/**
 * The game-day filter's training types, each with a switch (on: its videos are shown); the
 * listener hears the whole list after each change.
 */
class BlockTrainingTypeAdapter(
    private val trainingTypeList: ArrayList<TrainingTypes>,
    private val blockFilterListener: BlockFilterListener
) : RecyclerView.Adapter<BlockTrainingTypeAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: TrainingTypeRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TrainingTypeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = trainingTypeList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = trainingTypeList[position]
        holder.binding.trainingTypeTextView.text = type.title
        // Clearing the old listener first matters on recycled rows. Setting isChecked below would
        // otherwise fire the previous row's listener, changing another type's status and notifying
        // the filter.
        holder.binding.trainingTypeSwitchButton.setOnCheckedChangeListener(null)
        holder.binding.trainingTypeSwitchButton.isChecked = type.status
        // The matching switch style is applied here as well, because the change listener that
        // normally applies it is not attached yet.
        if (type.status) holder.binding.trainingTypeSwitchButton.checkedTrueSwitchCompat()
        else holder.binding.trainingTypeSwitchButton.checkedFalseSwitchCompat()
        holder.binding.trainingTypeSwitchButton.setOnCheckedChangeListener { switch, isChecked ->
            type.status = isChecked
            if (isChecked) holder.binding.trainingTypeSwitchButton.checkedTrueSwitchCompat()
            else holder.binding.trainingTypeSwitchButton.checkedFalseSwitchCompat()
            blockFilterListener.selectedTrainingType(trainingTypeList)
        }
    }
}
