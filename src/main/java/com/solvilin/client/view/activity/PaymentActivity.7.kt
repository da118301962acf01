package com.solvilin.client.view.activity

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.databinding.ActivityPaymentBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.view.callbacks.PaymentBottomSheetSubmitListener
import com.solvilin.client.view.fragment.PaymentBottomSheetsDialogFragment
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.payment.PaymentInfoViewModel

class PaymentActivity : AppCompatActivity(), PaymentBottomSheetSubmitListener {
    companion object

    private var accountCreditStatus = 0

    private lateinit var binding: ActivityPaymentBinding
    private var siteID: String = ""
    private var couponCode: String = ""
    private lateinit var viewModel: PaymentInfoViewModel
    private var payType: Int = 0
    private var checkoutID : String = ""
    private var paymentType : String = ""
    private var isCreditApplied : Boolean = false
    private var sessionTime : String = ""
    private var sessionDate : String = ""
    private var instructorID : String = ""
    private var checkoutAmount : Double = 0.0
    private lateinit var paymentInfo : PaymentInfo

    // Refreshes the account credit row and its tap handlers for applying and removing credits.
    private fun updatePaymentAccountCreditsCell() {
        // payType is used as an index into PaymentType.values(), so it must hold a valid ordinal;
        // any other value throws ArrayIndexOutOfBoundsException.
        when (PaymentType.values()[payType]) {
            PaymentType.GiftCard -> {
                binding.accountCreditLayout.visibility = View.GONE
            }
            else -> {
                // Applied credits show as a negative amount in the secondary color, for example
                // 10.0 used shows as "-" followed by the price text of 10.0.
                if (paymentInfo.accountCreditApplied) {
                    binding.accountCreditLayout.visibility = View.VISIBLE
                    binding.accountCreditImage.setImageResource(R.drawable.ic_img_accountcredit)
                    binding.accountCreditImage.setColorFilter(Color.parseColor(ColorHelper.secondaryColor))
                    binding.creditTitle.text = resources.getString(R.string.labelApplyAccountCredit)
                    binding.creditSubtitle.text =
                            "-${paymentInfo.accountCreditsUsed.getPriceText()}"
                    binding.creditSubtitle.setTextColor(
                            Color.parseColor(ColorHelper.secondaryColor))
                    binding.removeAccountCredit.visibility = View.VISIBLE
                    binding.arrowAccountCredit.visibility = View.GONE
                    // While credits are applied the row is not clickable, leaving removal to the
                    // remove button.
                    binding.accountCreditLayout.isClickable = false
                    binding.removeAccountCredit.setTextColor(
                            Color.parseColor(ColorHelper.secondaryColor))
                    // The font is loaded from assets each time this state is drawn; a missing
                    // asset file makes createFromAsset throw.
                    val typeFace: Typeface =
                            Typeface.createFromAsset(assets, "fonts/averta_semibold.otf")
                    binding.creditSubtitle.typeface = typeFace
                } else {
                    // For a retry payment on gateway 1 the credit row stays hidden unless credits
                    // are already applied.
                    if (paymentInfo.paymentMethod.paymentGatewayID == 1 && payType == PaymentType.RetryPayment.ordinal) {
                        binding.accountCreditLayout.visibility = View.GONE
                    } else {
                        binding.accountCreditLayout.visibility = View.VISIBLE
                        binding.accountCreditImage.setImageResource(R.drawable.ic_img_accountcredit)
                        binding.accountCreditImage.setColorFilter(Color.GRAY)
                        binding.creditTitle.text =
                                resources.getString(R.string.labelUseUrAccountCredits)
                        binding.creditSubtitle.text =
                                resources.getString(R.string.labelConcateString,
                                        paymentInfo.accountCredits.getPriceText())
                        binding.creditSubtitle.setTextColor(
                                getColorCompat(R.color.grey64))
                        binding.removeAccountCredit.visibility = View.GONE
                        binding.arrowAccountCredit.visibility = View.VISIBLE
                        binding.accountCreditLayout.isClickable = true
                    }
                }
                // The handlers are set again on every refresh, so each click reads the latest
                // paymentInfo rather than the one present when the handler was first set.
                binding.accountCreditLayout.setOnSingleClickListener {
                    // The visible remove button marks credits as already applied, so a tap on the
                    // row does nothing until they are removed.
                    if (binding.removeAccountCredit.visibility != View.VISIBLE) {
                        // With nothing left to pay, the row opens no sheet; the toast shows only
                        // when a promo code brought the total to zero.
                        if (paymentInfo.total == 0.0) {
                            if (paymentInfo.promoCodeApplied) {
                                Toast.makeText(OFSApplication.context,
                                        resources.getString(R.string.noPackageActivate), Toast.LENGTH_SHORT)
                                        .show()
                            }
                        } else {
                            if (paymentInfo.accountCredits == 0.0) {
                                Toast.makeText(OFSApplication.context,
                                        resources.getString(R.string.noAccountCredits), Toast.LENGTH_SHORT)
                                        .show()
                            } else {
                                var accountCredit = paymentInfo.accountCredits
                                    // The sheet gets both the available credits and the current
                                    // total, so it can weigh the amount to apply against what is
                                    // owed.
                                    val paymentBottomSheet = PaymentBottomSheetsDialogFragment.newInstance(2, accountCredit,paymentInfo.total)
                                    paymentBottomSheet.show(supportFragmentManager, paymentBottomSheet.tag)
                            }
                        }
                    }
                }
                // Removing credits resets the local flags first, so the reload request sends
                // "false" for credits and the next info response shows the unapplied state.
                binding.removeAccountCredit.setOnSingleClickListener {
                    isCreditApplied = false
                    accountCreditStatus = 0
                    viewModel.showPaymentInfo(siteID, checkoutID,
                            paymentType,
                            isCreditApplied.toString(),
                            couponCode, instructorID, sessionTime, sessionDate, checkoutAmount)
                }
            }
        }
    }
}
