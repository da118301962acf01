/*
 * Fills a RecyclerView with one row per FailedPayment in items. onCreateViewHolder inflates
 * layout_billing_payment into a ChildViewHolder. onBindViewHolder writes the payment's description
 * into the row and gives its payment button an outlined rectangle drawable. The adapter reads the
 * items list directly, so whoever changes that list must notify the adapter afterwards.
 */
package com.solvilin.client.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.R
import com.solvilin.client.data.response.FailedPayment
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable

class BillingInformationAdapter(val items : ArrayList<FailedPayment>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "BillingInformationAdapter"
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context so the row picks up the parent's theme.
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_billing_payment, parent, false)
        return ChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as ChildViewHolder).apply {
            tvpaymentStatus.text = item.paymentDescription
            btnPayment.apply {
                // The drawable is applied on every bind, so a recycled row always ends with this
                // outline whatever it showed before. Its color is resolved through the adapter's
                // context.
                setRectangleOutlinedDrawable(2, this@BillingInformationAdapter.context.getColorCompat(R.color.grey12), -1, 50f)
            }
        }
    }


    inner class ChildViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The !! makes construction fail at once if the inflated layout lacks either id.
         */
        val tvpaymentStatus = itemView.findViewById<TextView>(R.id.tv_paymentStatus)!!
        val btnPayment = itemView.findViewById<Button>(R.id.btn_payment)!!
    }
}
