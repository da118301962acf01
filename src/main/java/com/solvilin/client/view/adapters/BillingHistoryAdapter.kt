/*
 * Binds billing history entries into rows showing the description, price-formatted amount, payment
 * date, site name, an account-credit and processing-status area, the first payment method's icon
 * and text, and one line per refund. onCreateViewHolder inflates the list-item binding wrapped in
 * ChildViewHolder, which keeps references to the views. onBindViewHolder then sets those views
 * directly from the entry at the position. The refund lines are built in code from plain
 * LinearLayout and TextView objects, and their container is emptied on each bind.
 */
package com.solvilin.client.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.R
import com.solvilin.client.data.response.BillingHistoryInfo
import com.solvilin.client.databinding.BillinghistoryListItemBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.view.activity.PaymentMethodType

/**
 * Items are kept by reference and read only by position and size; the context supplies colours,
 * fonts and strings during binding.
 */
class BillingHistoryAdapter(private val items: ArrayList<BillingHistoryInfo>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = BillinghistoryListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val childview = items[position]
        // The cast holds because onCreateViewHolder creates only ChildViewHolder.
        val childHolder = holder as ChildViewHolder
        val paymentMethod = childview.paymentMethod
        val refund = childview.refund
        childHolder.billingDescription.text = childview.description
        childHolder.paymentAmount.text = childview.amount.getPriceText()
        childHolder.paymentDate.text = childview.paymentDate
        // The site name is prefixed with a bullet and a space.
        childHolder.siteName.text = "• "+ childview.siteName

        // Only a strictly positive credit shows the wallet image and the price-formatted credit;
        // zero or a negative value hides both.
        if(childview.accountCredit > 0.0) {
            childHolder.walletImage.setImageResource(R.drawable.img_wallet)
            childHolder.accountCreditTitle.visibility = View.VISIBLE
            childHolder.accountCreditTitle.text = childview.accountCredit.getPriceText()
        }else {
            childHolder.walletImage.visibility = View.GONE
            childHolder.accountCreditTitle.visibility = View.GONE
        }

        // The status is compared case-sensitively with the exact string "Processing"; any other
        // value hides the label.
        if(childview.status == "Processing") {
            childHolder.paymentStatus.visibility = View.VISIBLE
            childHolder.paymentStatus.text = childview.status
            childHolder.paymentStatus.setTextColor(ContextCompat.getColor(context,R.color.red))
        }else {
            childHolder.paymentStatus.visibility = View.GONE
        }

        // layout4 is hidden only when the credit is exactly 0.0 and the status is not Processing.
        // Example: a credit of 0.0 with status Processing keeps it visible, with only the status
        // label showing.
        if(childview.accountCredit == 0.0 && childview.status != "Processing") {
            childHolder.layout4.visibility = View.GONE
        }else {
            childHolder.layout4.visibility = View.VISIBLE
        }

        // Only the first payment method is used, with its type matched in turn against each
        // PaymentMethodType's string. Visa, Mastercard and Amex show masked last digits and a
        // brand image; Bank and Card blank the digits; Cash sets the type text and a cash icon;
        // Eftpos sets the type text and hides the image; any other type hides the image.
        if (paymentMethod.isNotEmpty()) {
            val cardType = paymentMethod[0].paymentMethodType
            when {
                (paymentMethod[0].paymentMethodType) == (PaymentMethodType.Visa.paymentMethodType) -> {
                    // The dots stand in for the hidden digits, so a last four of 1234 reads "....
                    // 1234".
                    childHolder.cardLastFourDigit.text = ".... " + paymentMethod[0].paymentMethodLast4
                    childHolder.cardTypeImage.setImageResource(R.drawable.ic_img_visacard)
                }
                (paymentMethod[0].paymentMethodType) == (PaymentMethodType.Mastercard.paymentMethodType) -> {
                    childHolder.cardLastFourDigit.text = ".... " + paymentMethod[0].paymentMethodLast4
                    childHolder.cardTypeImage.setImageResource(R.drawable.ic_img_mastercard)
                }

                (paymentMethod[0].paymentMethodType) == (PaymentMethodType.Amex.paymentMethodType) -> {
                    childHolder.cardLastFourDigit.text = ".... " + paymentMethod[0].paymentMethodLast4
                    childHolder.cardTypeImage.setImageResource(R.drawable.img_amexcard)
                }

                (paymentMethod[0].paymentMethodType) == (PaymentMethodType.Bank.paymentMethodType) -> {
                    childHolder.cardLastFourDigit.text = ""
                    childHolder.cardTypeImage.setImageResource(R.drawable.bank)
                }

                (paymentMethod[0].paymentMethodType) == (PaymentMethodType.Card.paymentMethodType) -> {
                    childHolder.cardLastFourDigit.text = ""
                    childHolder.cardTypeImage.setImageResource(R.drawable.img_card)
                }

                (paymentMethod[0].paymentMethodType) == (PaymentMethodType.Cash.paymentMethodType) -> {
                    // capitalize upper-cases only the first character, so "cash" becomes "Cash".
                    childHolder.cardType.text = cardType.capitalize()
                    childHolder.cardTypeImage.setImageResource(R.drawable.ic_img_cash)
                }

                (paymentMethod[0].paymentMethodType) == (PaymentMethodType.Eftpos.paymentMethodType) -> {
                    childHolder.cardType.text = cardType.capitalize()
                    childHolder.cardTypeImage.visibility = View.GONE
                }
                else -> {
                    childHolder.cardTypeImage.visibility = View.GONE
                }
            }
        }

        // One horizontal line is built per refund, each showing the amount with the refunded label
        // and then the refund date. The container is cleared first, so a recycled row shows only
        // this payment's refunds.
        childHolder.layout3.removeAllViews()
        // With refunds the container is shown; with none it is set to GONE, so it takes up no
        // space in the row.
        if(refund.isNotEmpty()) {
            childHolder.layout3.visibility = View.VISIBLE
            for(refundInfo in refund) {
                val refundlayout =  LinearLayout(context)
                refundlayout.orientation = LinearLayout.HORIZONTAL

                val refundAmount = TextView(context)
                val refundDate = TextView(context)
                // Setting textSize with a bare float is measured in sp, so the refund text scales
                // with the user's font size setting.
                refundAmount.textSize = 12F
                refundDate.textSize = 12F

                // Both refund texts share the semibold font and green colour, so each refund reads
                // as one styled unit.
                val typeface  = ResourcesCompat.getFont(context,R.font.averta_semibold)
                refundAmount.typeface = typeface;
                refundDate.typeface = typeface;
                refundAmount.setTextColor(context.getColorCompat(R.color.green))
                refundDate.setTextColor(context.getColorCompat(R.color.green))

                // No separator is added in code: the refunded label follows the price directly and
                // the date follows the refunded-on label, so any spacing has to come from those
                // string resources.
                refundAmount.text = refundInfo.amount.getPriceText() + context.resources.getString(R.string.labelRefunded)
                refundDate.text = context.resources.getString(R.string.labelRefundedOn) + refundInfo.date
                // Added without layout params, each TextView gets LinearLayout's default
                // wrap-content size and sits left to right, amount first and date second.
                refundlayout.addView(refundAmount)
                refundlayout.addView(refundDate)
                childHolder.layout3.addView(refundlayout)
            }
        }else {
            childHolder.layout3.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object{
        const val TAG = "BillingHistoryAdapter"
    }

    /**
     * The views are looked up once per holder and kept as fields, so each bind sets them without
     * searching again; the binding object itself is not stored.
     */
    inner class ChildViewHolder(billingHistoryListItemBinding: BillinghistoryListItemBinding) : RecyclerView.ViewHolder(billingHistoryListItemBinding.root) {
        val billingDescription: TextView = billingHistoryListItemBinding.tvBillingDescription
        val paymentAmount: TextView = billingHistoryListItemBinding.tvPaymentAmount
        val paymentDate: TextView = billingHistoryListItemBinding.tvPaymentDate
        val siteName: TextView = billingHistoryListItemBinding.tvSiteName

        val cardType: TextView = billingHistoryListItemBinding.tvCardType
        val cardLastFourDigit: TextView = billingHistoryListItemBinding.tvCardLastFourDigit
        val cardTypeImage: ImageView = billingHistoryListItemBinding.cardTypeImage
        val layout3: LinearLayout = billingHistoryListItemBinding.flLayout3
        val layout4: RelativeLayout = billingHistoryListItemBinding.flLayout4
        val paymentStatus: TextView = billingHistoryListItemBinding.tvPaymentStatus
        val accountCreditTitle: TextView = billingHistoryListItemBinding.tvAccountCreditTitle
        val walletImage: ImageView = billingHistoryListItemBinding.walletImage
    }
}
