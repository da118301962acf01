/*
 * Shows a list of failed payments, one row per entry, each with the description, formatted amount,
 * reformatted date, site name, a payment-method icon and a retry button. The activity passed in is
 * used for preferences, colours and the retry action. onCreateViewHolder inflates a row binding
 * and onBindViewHolder looks up the entry by position and hands it to ChildViewHolder.bind, which
 * writes every view. Tapping the retry button passes that row's FailedPayment back to the
 * activity's retryPayment.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.FailedPayment
import com.solvilin.client.databinding.FailedpaymentItemBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.PaymentMethodType
import com.solvilin.client.view.activity.retryPayment
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.ArrayList

/**
 * mContext serves both as the Context for preferences and colour lookups and as the receiver of
 * the retryPayment extension, so it is typed as Activity rather than a plain Context.
 */
class FailedPaymentAdapter(
    private val mContext: Activity,
    private var failedPaymentList: ArrayList<FailedPayment>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Preferences are opened once, when the adapter is constructed, not on every bind.
     */
    val prefs: SharedPreferences =
        PreferenceHelper.defaultPrefs(mContext)

    /**
     * Read once at construction, so a later change to the stored symbol is not seen by this
     * adapter instance; the value is null when the key is absent.
     */
    val recentcurrencySymbol: String? = prefs.getString("currencySymbol", null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = FailedpaymentItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below always holds because onCreateViewHolder only ever returns
        // ChildViewHolder.
        val failedPayment = failedPaymentList[position]
        (holder as ChildViewHolder).bind(failedPayment)
    }

    override fun getItemCount(): Int {
        return failedPaymentList.size
    }

    inner class ChildViewHolder(private val failedPaymentItemBinding: FailedpaymentItemBinding) :
        RecyclerView.ViewHolder(failedPaymentItemBinding.root) {

        /**
         * Holders are recycled between rows, so every text, the button styling and the click
         * listener are reassigned on each bind to drop values left by a previous row.
         */
        fun bind(
            itemName: FailedPayment
        ) {
            failedPaymentItemBinding.failedPaymentDescription.text =
                itemName.paymentDescription

            failedPaymentItemBinding.failedPaymentAmount.text =
                itemName.paymentAmount.getPriceText()
            // convertDate gets the stored paymentDate text together with two pattern values from
            // DateFormat and produces the text shown in the row.
            failedPaymentItemBinding.failedPaymentDate.text =
                convertDate(itemName.paymentDate,
                    DateFormat.DateFormat2.value, DateFormat.DateFormat4.value)
            failedPaymentItemBinding.siteName.text = "• ${itemName.siteName}"

            failedPaymentItemBinding.btnRetryPayment.run {
                // Gives the retry button an outlined pill shape, with a 2-unit border and a 50f
                // corner radius.
                setRectangleOutlinedDrawable(
                    strokeSize = 2,
                    strokeColor = mContext.getColorCompat(R.color.borderColor),
                    backgroundColor = mContext.getColorCompat(R.color.bgColor1),
                    radius = 50f
                )
            }

            // Color.parseColor throws IllegalArgumentException if ColorHelper.secondaryColor is
            // not a colour string it can parse.
            failedPaymentItemBinding.btnRetryPayment.setTextColor(Color.parseColor(ColorHelper.secondaryColor))

            // Bank and Card types clear the last-four text; unknown types leave both text and
            // image as they were.
            when (itemName.paymentMethod.paymentMethodType) {
                // Visa, Mastercard and Amex rows prefix the last four digits with dots, so "4242"
                // is shown as ".... 4242", and pick the matching card image.
                PaymentMethodType.Visa.paymentMethodType -> {
                    failedPaymentItemBinding.cardLastFourDigit.text =
                        ".... " +itemName.paymentMethod.paymentMethodLast4
                    failedPaymentItemBinding.cardTypeImage.setImageResource(R.drawable.ic_img_visacard)
                }
                PaymentMethodType.Mastercard.paymentMethodType -> {
                    failedPaymentItemBinding.cardLastFourDigit.text =
                        ".... " +itemName.paymentMethod.paymentMethodLast4
                    failedPaymentItemBinding.cardTypeImage.setImageResource(R.drawable.ic_img_mastercard)
                }
                PaymentMethodType.Amex.paymentMethodType -> {
                    failedPaymentItemBinding.cardLastFourDigit.text =
                        ".... " +itemName.paymentMethod.paymentMethodLast4
                    failedPaymentItemBinding.cardTypeImage.setImageResource(R.drawable.img_amexcard)
                }
                PaymentMethodType.Bank.paymentMethodType ->{
                    failedPaymentItemBinding.cardLastFourDigit.text = ""
                    failedPaymentItemBinding.cardTypeImage.setImageResource(R.drawable.bank)
                }
                PaymentMethodType.Card.paymentMethodType ->{
                    failedPaymentItemBinding.cardLastFourDigit.text = ""
                    failedPaymentItemBinding.cardTypeImage.setImageResource(R.drawable.img_card)
                }
            }

            // The lambda captures this bind's itemName, so a retry always refers to the payment
            // the row currently shows.
            failedPaymentItemBinding.btnRetryPayment.setOnSingleClickListener { mContext.retryPayment(itemName) }
        }
    }

    companion object {
        const val TAG = "FailedPaymentAdapter"
    }
}
