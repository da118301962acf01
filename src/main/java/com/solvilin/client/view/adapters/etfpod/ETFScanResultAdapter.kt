/*
 * Selection is kept as a device name, not a position, so it survives the scan list growing or
 * reordering. A row tap records the name, tells the listener and enables the link button through
 * the view model. It then redraws every row, so only the matching one shows ticked.
 */
package com.solvilin.client.view.adapters.etfpod

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.databinding.EtfPodLinkHrDeviceRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.callbacks.EtfListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.etfpod.EtfPodViewModel

/**
 * The heart-rate devices found by a scan, by name. One can be ticked: it goes to the listener and
 * makes the link button usable.
 */
class ETFScanResultAdapter(
    private val mContext: Activity,
    private val etfListener: EtfListener,
    private val deviceList: ArrayList<String>,
    private val etfPodViewModel: EtfPodViewModel
) : RecyclerView.Adapter<ETFScanResultAdapter.DeviceHolder>() {

    /**
     * Name of the last tapped device. Two devices reported under the same name would both show
     * ticked.
     */
    private var selectedName = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DeviceHolder(EtfPodLinkHrDeviceRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = deviceList.size

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) = holder.bind(deviceList[position])

    inner class DeviceHolder(private val row: EtfPodLinkHrDeviceRowBinding) : RecyclerView.ViewHolder(row.root) {
        fun bind(deviceName: String) {
            row.deviceNameTextView.text = deviceName
            row.checkboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
            // The false argument sets the box without animation, so a rebind after
            // notifyDataSetChanged does not replay the tick.
            row.checkboxBtn.setChecked(deviceName == selectedName, false)
            // The box itself ignores taps; the whole row takes them instead.
            row.checkboxBtn.isClickable = false
            row.mainLayout.setOnSingleClickListener {
                selectedName = deviceName
                etfListener.selectedBleDevice(deviceName)
                etfPodViewModel.setButtonEnable(true)
                notifyDataSetChanged()
            }
        }
    }
}
