/*
 * Some methods pass views along (a TextView or a SmoothCheckBox), so the screen can restyle or
 * uncheck them directly.
 */
package com.solvilin.client.view.callbacks

import android.widget.TextView
import cn.refactor.library.SmoothCheckBox
import com.solvilin.client.data.firebase.PodSiteData
import com.solvilin.client.data.response.AccuroFitSessionDataInfo
import com.solvilin.client.data.response.PrivateInstructorTimesInfo

/**
 * Events from the pod flavour's lists and sheets: the pod code scan, pod time slots, the heart-rate
 * device picked from a scan, and a workout picked from the history.
 */
interface EtfListener {
    fun openPodScanScreen()
    fun submitPodCode(siteId: String, siteData: PodSiteData)
    fun onPodSlotRecyclerClick(isSelected: Boolean, podSlotInfo: PrivateInstructorTimesInfo, textView: TextView)
    fun onPodSlotViewClick(lastSelectedCheckboxBtn: SmoothCheckBox)
    /**
     * ETFScanResultAdapter calls this on every row tap, even a repeat tap on the same device.
     */
    fun selectedBleDevice(deviceBleName: String)
    /**
     * EtfPodWorkoutDetailListAdapter always passes true here, for a history row.
     */
    fun onSelectItem(isHistoryItem: Boolean, etfPdSessionDataInfo: AccuroFitSessionDataInfo)
}
