/*
 * Lists the upcoming billing dates of a membership with the amount due on each. onBindViewHolder
 * builds each row's text from one NextBillingDetailInfo.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.NextBillingDetailInfo
import com.solvilin.client.databinding.NextbillingAllocationRowBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getPriceText

/**
 * A membership's coming bills: one row per billing date (sent as DateFormat2) with the amount charged then.
 */
class NextBillingAdapter(
    private val mContext: Activity,
    private val nextBillingList: ArrayList<NextBillingDetailInfo>
) : RecyclerView.Adapter<NextBillingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(NextbillingAllocationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val billing = nextBillingList[position]
        // The label and the date are joined by a space. The date string is read as DateFormat2 and
        // shown as DateFormat4.
        holder.binding.creditsWithDates.text =
            mContext.resources.getString(R.string.labelNextBillingOn) + " " +
                convertDate(billing.billingDate, DateFormat.DateFormat2.value, DateFormat.DateFormat4.value)
        // A missing price is shown as the formatted price of 0.0 rather than left blank.
        holder.binding.billingStatus.text = (billing.billingPrice ?: 0.0).getPriceText()
        // The credits-remaining area is always hidden in these rows.
        holder.binding.creditsRemainingLayout.visibility = View.GONE
    }

    override fun getItemCount() = nextBillingList.size

    class ViewHolder(val binding: NextbillingAllocationRowBinding) : RecyclerView.ViewHolder(binding.root)
}
