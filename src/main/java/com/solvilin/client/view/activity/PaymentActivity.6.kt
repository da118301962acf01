package com.solvilin.client.view.activity

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.databinding.ActivityPaymentBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.view.callbacks.PaymentBottomSheetSubmitListener
import com.solvilin.client.view.fragment.PaymentBottomSheetsDialogFragment
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.payment.PaymentInfoViewModel

/**
 * Receives the promo code submitted from the bottom sheet through
 * PaymentBottomSheetSubmitListener.
 */
class PaymentActivity : AppCompatActivity(), PaymentBottomSheetSubmitListener {

    private lateinit var binding: ActivityPaymentBinding
    private lateinit var viewModel: PaymentInfoViewModel
    private lateinit var paymentInfo: PaymentInfo

    private var siteID = ""
    private var checkoutID = ""
    private var paymentType = ""
    private var sessionTime = ""
    private var sessionDate = ""
    private var instructorID = ""
    /**
     * Passed unchanged to each payment info refetch along with the session and site values.
     */
    private var checkoutAmount = 0.0
    private var couponCode = ""
    private var isCreditApplied = false
    private var promoCodeAppliedStatus = false

    /**Update Promo Code Cell states
     * if promo code is not applied to the payment then the cell will be displayed as not applied then "Enter promo code" to apply the promo code
     * else if promo code is applied to the payment then it will display Applied then "- <Promo Code Applied value> and remove button to remove applied promo code
     * if remove button is clicked then it will remove currently applied promo code from the payment
     * **/
    @Suppress("DEPRECATION")
    private fun updatePaymentPromoCodeCell() {
        // Promo codes are offered only for Packages and MasterOutstanding payments; every other
        // type hides the whole cell.
        if (paymentType == PaymentType.Packages.value || paymentType == PaymentType.MasterOutstanding.value) {
            binding.promoCodeLayout.visibility = View.VISIBLE
            if (paymentInfo.promoCodeApplied) {
                binding.promoCodeImage.setImageResource(R.drawable.ic_img_promocode)
                binding.promoCodeImage.setColorFilter(
                    Color.parseColor(ColorHelper.secondaryColor)
                )
                binding.removePromoCode.visibility = View.VISIBLE
                binding.promoCodeSubtitle.visibility = View.VISIBLE
                binding.arrowPromoCode.visibility = View.GONE
                binding.promoCodeTitle.text = resources.getString(R.string.labelApplyPromoCode)
                // Shows the discount as a negative amount, e.g. a promoCodeValue formatted as
                // "$5.00" displays "-$5.00".
                binding.promoCodeSubtitle.text = "-${paymentInfo.promoCodeValue.getPriceText()}"
                binding.promoCodeSubtitle.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                binding.removePromoCode.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                val typeFace: Typeface =
                    Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                binding.promoCodeSubtitle.typeface = typeFace
            } else {
                binding.promoCodeImage.setImageResource(R.drawable.ic_img_promocode)
                // Gray tint marks the not-applied state; the applied state uses the secondary
                // colour instead.
                binding.promoCodeImage.setColorFilter(Color.GRAY)
                binding.removePromoCode.visibility = View.GONE
                binding.promoCodeSubtitle.visibility = View.GONE
                binding.arrowPromoCode.visibility = View.VISIBLE
                binding.promoCodeTitle.text =
                    resources.getString(R.string.placeHolderEnterPromoCode)
            }
        } else {
            binding.promoCodeLayout.visibility = View.GONE
        }
        // The click listeners are set on every refresh even when the cell is hidden, replacing the
        // ones set before.
        binding.promoCodeLayout.setOnSingleClickListener {
            // The remove button is visible only when a promo code is applied, so this check stops
            // the entry sheet from opening over an applied code; tapping the cell does nothing
            // until the code is removed.
            if (binding.removePromoCode.visibility != View.VISIBLE) {
                val orderSummaryBottomSheetDialogFragment: PaymentBottomSheetsDialogFragment =
                    PaymentBottomSheetsDialogFragment.newInstance(
                        1,
                        00.00,
                        00.00
                    )
                orderSummaryBottomSheetDialogFragment.show(
                    supportFragmentManager,
                    orderSummaryBottomSheetDialogFragment.tag
                )
            }
        }

        // Clearing couponCode before the call makes the refetch request payment info with no
        // coupon, so the returned paymentInfo drives the cell back to its not-applied state.
        binding.removePromoCode.setOnSingleClickListener {
            LogEx.d("PaymentActivity", "Promo code removed")
            couponCode = ""
            promoCodeAppliedStatus = false
            viewModel.showPaymentInfo(
                siteID,
                checkoutID,
                paymentType,
                isCreditApplied.toString(),
                couponCode, instructorID, sessionTime, sessionDate, checkoutAmount
            )
        }
    }

    companion object {
    }
}
