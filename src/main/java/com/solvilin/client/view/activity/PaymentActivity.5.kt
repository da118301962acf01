package com.solvilin.client.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.databinding.ActivityPaymentBinding
import com.solvilin.client.databinding.AmountDynamicLayoutBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.helpers.DialogHelper
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.callbacks.PaymentBottomSheetSubmitListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

class PaymentActivity : AppCompatActivity(),  PaymentBottomSheetSubmitListener
{
    // Returning RESULT_OK from GenerateTokenActivity posts the payment detail for this site while
    // a loader dialog shows; any other result code leaves the screen unchanged.
    private val paymentActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            DialogHelper.showLoaderDialog()
            booking.postPaymentDetail(siteID, this)
        }
    }
    private lateinit var binding: ActivityPaymentBinding
    private lateinit var paymentInfo: PaymentInfo
    // Stays empty unless assigned elsewhere, and is passed as-is to token generation and to the
    // payment post.
    private var siteID: String = ""
    private fun updatePaymentCardCell() {
        // An empty method type means no saved payment method, so the whole cell opens token
        // generation instead of only the edit button.
        if (paymentInfo.paymentMethod.paymentMethodType.isEmpty()) {
            binding.cardImage.setImageResource(R.drawable.ic_billing_history)
            binding.cardLastFourDigit.text = resources.getString(R.string.labelAddPaymentMethod)
            binding.tvEdit.visibility = View.GONE
            binding.arrowAddCard.visibility = View.VISIBLE
            binding.paymentLayout.setOnSingleClickListener {
                val i = Intent(this, GenerateTokenActivity::class.java)
                i.putExtra("siteID", siteID)
                paymentActivity.launch(i)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        } else {
            val lastFourCardDigit: String
            if (paymentInfo.paymentMethod.paymentMethodType == "bank") {
                lastFourCardDigit = paymentInfo.paymentMethod.banklast4
                // For bank accounts the label is set only when the last four digits are non-empty;
                // otherwise it keeps its earlier text.
                if (lastFourCardDigit.isNotEmpty()) binding.cardLastFourDigit.text =
                    "•••• $lastFourCardDigit"
            } else {
                binding.cardLastFourDigit.text = "•••• " + paymentInfo.paymentMethod.paymentMethodLast4
            }
            binding.tvEdit.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.tvEdit.visibility = View.VISIBLE
            binding.arrowAddCard.visibility = View.GONE
            binding.tvEdit.text = resources.getString(R.string.btnEdit)
            // A type that matches none of these keeps the image that was set before.
            if (paymentInfo.paymentMethod.paymentMethodType == PaymentMethodType.Visa.paymentMethodType)
                binding.cardImage.setImageResource(R.drawable.ic_img_visacard)
            else if (paymentInfo.paymentMethod.paymentMethodType == PaymentMethodType.Mastercard.paymentMethodType)
                binding.cardImage.setImageResource(R.drawable.ic_img_mastercard)
            else if (paymentInfo.paymentMethod.paymentMethodType == PaymentMethodType.Amex.paymentMethodType)
                binding.cardImage.setImageResource(R.drawable.img_amexcard)
            else if (paymentInfo.paymentMethod.paymentMethodType == PaymentMethodType.Bank.paymentMethodType)
                binding.cardImage.setImageResource(R.drawable.bank)
            else if (paymentInfo.paymentMethod.paymentMethodType == PaymentMethodType.Card.paymentMethodType)
                binding.cardImage.setImageResource(R.drawable.img_card)
            binding.tvEdit.setOnSingleClickListener {
                val i = Intent(this, GenerateTokenActivity::class.java)
                i.putExtra("siteID", siteID)
                paymentActivity.launch(i)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun updatePaymentAmountCell() {
        // Rows are cleared first so that calling this again rebuilds the list instead of appending
        // duplicate rows.
        binding.amountDetailLayout.removeAllViews()
        binding.totalAmountTitle.text = resources.getString(R.string.labelTotal)
        paymentInfo.amountDetails.forEach {
                // This local binding shadows the activity's binding, so the container is reached
                // through this.binding.
                val binding: AmountDynamicLayoutBinding = AmountDynamicLayoutBinding.inflate(LayoutInflater.from(this),
                    this.binding.amountDetailLayout, false)
                if (it.key.isNotEmpty()) {
                    binding.amountTitle.text = MethodHelper.stringConvertToOtherLanguage(this,it.key)
                    // Keys are compared with localized strings, so account credit and promo code
                    // rows get a minus sign and green color only when the key matches the current
                    // locale's label. For example, a value of 10 shows as "-" followed by the
                    // price text of 10.
                    if ((it.key == resources.getString(R.string.labelAccountCredit)) || (it.key == resources.getString(R.string.labelPromoCode))) {
                        binding.accountBalanceValue.setTextColor(getColorCompat(R.color.green))
                        binding.accountBalanceValue.text = "-"+it.value.getPriceText()
                    } else {
                        binding.accountBalanceValue.setTextColor(getColorCompat(R.color.grey80))
                        binding.accountBalanceValue.text = it.value.getPriceText()
                    }
                }
            // The row is added even when its key is empty; such a row keeps the layout's default
            // texts.
            this.binding.amountDetailLayout.addView(binding.amountLayout)
        }
        binding.totalAmountValue.text = paymentInfo.total.getPriceText()
    }
}
