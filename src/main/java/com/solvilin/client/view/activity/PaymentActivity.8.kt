package com.solvilin.client.view.activity

import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.Actions
import com.solvilin.client.challenges.data.network.AppScreen
import com.solvilin.client.challenges.helpers.ChallengeUtils
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.databinding.ActivityPaymentBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.switchCheckedFalseTrackColor
import com.solvilin.client.extensions.switchDisabledTrackColor
import com.solvilin.client.extensions.switchEnabledTrackColor
import com.solvilin.client.view.callbacks.PaymentBottomSheetSubmitListener
import com.solvilin.client.viewmodel.payment.BookingViewModel
import com.solvilin.client.viewmodel.payment.PaymentInfoViewModel

class PaymentActivity : AppCompatActivity(), PaymentBottomSheetSubmitListener {


    private lateinit var binding: ActivityPaymentBinding

    private lateinit var viewModel: PaymentInfoViewModel

    private var siteID = ""
    private var spotID = ""
    private var spotName = ""
    private var instructorID = ""
    private var sessionTime = ""
    private var sessionDate = ""
    private var paymentMode = ""
    private var paymentType = ""
    private var couponCode = ""
    private var checkoutID = ""
    private var autoRenewDescription = ""
    private var giftCardInfo = ""
    private var isCreditApplied = false
    private var accountCreditStatus = 0
    private var promoCodeAppliedStatus = false
    private var checkoutAmount: Double = 0.0
    private var accountCreditsUsed: Double = 0.0
    private var packageAutoRenew = false
    private var autoRenew = false
    private var autoRenewControl = false
    private var autoRenewDefault = false
    private var signatureID = ""
    private lateinit var paymentInfo: PaymentInfo

    private lateinit var bookingViewModel: BookingViewModel

    // challenge
    private var challengeID = ""
   

    /**
     * Shows or hides the auto-renew row for the Packages and MasterOutstanding payment types only.
     * An applied promo code always wins: it forces the switch off and disabled and clears
     * packageAutoRenew, so a discounted package is never sent with auto-renew on.
     */
    private fun updatePaymentAutoRenewCell() {
        LogEx.d("PaymentActivity", paymentType)
        if (paymentType == PaymentType.Packages.value
            || paymentType == PaymentType.MasterOutstanding.value
        ) {
            when {
                paymentInfo.promoCodeApplied -> {
                    binding.autoRenewSwitchButton.isEnabled = false
                    binding.autoRenewSwitchButton.isChecked = false
                    switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                    binding.autoRenewMessage.text =
                        resources.getString(R.string.labelDisableAutoRenewMsg)
                    packageAutoRenew = false
                }
                // This branch runs when the message already has text, so a second call, after a
                // promo code or account credit reloads payment info, keeps a switch the user has
                // already turned on instead of resetting it. When the switch is off it falls
                // through to the same flag table as the else branch below.
                binding.autoRenewMessage.text.isNotEmpty() -> {
                    if (binding.autoRenewSwitchButton.isChecked) {
                        binding.autoRenewMessage.visibility = View.VISIBLE
                        switchEnabledTrackColor(binding.autoRenewSwitchButton)
                    } else {

                        binding.autoRenewLayout.visibility = View.VISIBLE
                        binding.spaceLayout.visibility = View.VISIBLE
                        if (resources.getBoolean(R.bool.changeAutoRenewMessage)) {
                            binding.autoRenewMessage.text =
                                resources.getString(R.string.labelAutoRenewAutomaticallyRenew)
                        } else {
                            binding.autoRenewMessage.text = autoRenewDescription
                        }

                        // The flag table: autoRenew says whether the package can auto-renew,
                        // autoRenewDefault is the preset, and autoRenewControl says whether the
                        // user may change it. Changes here must also be made in the duplicate
                        // table under the else branch.
                        if (!autoRenewDefault && autoRenew) {
                            if (autoRenewControl) {
                                binding.autoRenewSwitchButton.isEnabled = true
                                binding.autoRenewSwitchButton.isChecked = false
                                switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                                binding.autoRenewMessage.visibility = View.INVISIBLE

                            } else if (!autoRenewControl) {
                                binding.autoRenewSwitchButton.isEnabled = false
                                binding.autoRenewSwitchButton.isChecked = true
                                switchEnabledTrackColor(binding.autoRenewSwitchButton)
                                binding.autoRenewMessage.visibility = View.VISIBLE
                                packageAutoRenew = true
                            }
                        } else if (!autoRenewDefault && !autoRenew) {
                            binding.autoRenewLayout.visibility = View.GONE
                            binding.autoRenewMessage.visibility = View.INVISIBLE
                            binding.spaceLayout.visibility=View.GONE
                        } else if (autoRenewDefault && autoRenew) {
                            if (autoRenewControl) {
                                binding.autoRenewSwitchButton.isEnabled = true
                                switchEnabledTrackColor(binding.autoRenewSwitchButton)
                            } else if (!autoRenewControl) {
                                binding.autoRenewSwitchButton.isEnabled = false // auto renew control disabled
                                switchDisabledTrackColor(binding.autoRenewSwitchButton)
                            }
                            // This runs after either control branch, so the unchecked track color
                            // replaces the enabled or disabled color just set above.
                            binding.autoRenewSwitchButton.isChecked = false
                            switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                            binding.autoRenewMessage.visibility = View.INVISIBLE
                        } else if (autoRenewDefault && !autoRenew) {
                            binding.autoRenewLayout.visibility = View.GONE
                            binding.autoRenewMessage.visibility = View.INVISIBLE
                            binding.spaceLayout.visibility=View.GONE
                        }
                    }
                }
                else -> {
                    binding.autoRenewLayout.visibility = View.VISIBLE
                    binding.spaceLayout.visibility = View.VISIBLE
                    if (resources.getBoolean(R.bool.changeAutoRenewMessage)) {
                        binding.autoRenewMessage.text =
                            resources.getString(R.string.labelAutoRenewAutomaticallyRenew)
                    } else {
                        binding.autoRenewMessage.text = autoRenewDescription
                    }

                    if (!autoRenewDefault && autoRenew) {
                        if (autoRenewControl) {
                            binding.autoRenewSwitchButton.isEnabled = true
                            binding.autoRenewSwitchButton.isChecked = false
                            switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                            binding.autoRenewMessage.visibility = View.INVISIBLE

                        } else if (!autoRenewControl) {
                            binding.autoRenewSwitchButton.isEnabled = false
                            binding.autoRenewSwitchButton.isChecked = true
                            switchEnabledTrackColor(binding.autoRenewSwitchButton)
                            binding.autoRenewMessage.visibility = View.VISIBLE
                            packageAutoRenew = true
                        }
                    } else if (!autoRenewDefault && !autoRenew) {
                        binding.autoRenewLayout.visibility = View.GONE
                        binding.autoRenewMessage.visibility = View.INVISIBLE
                        binding.spaceLayout.visibility=View.GONE
                    } else if (autoRenewDefault && autoRenew) {
                        if (autoRenewControl) {
                            binding.autoRenewSwitchButton.isEnabled = true
                            switchEnabledTrackColor(binding.autoRenewSwitchButton)
                        } else if (!autoRenewControl) {
                            binding.autoRenewSwitchButton.isEnabled = false // auto renew control disabled
                            switchDisabledTrackColor(binding.autoRenewSwitchButton)
                        }
                        binding.autoRenewSwitchButton.isChecked = false
                        switchCheckedFalseTrackColor(binding.autoRenewSwitchButton)
                        binding.autoRenewMessage.visibility = View.INVISIBLE
                    } else if (autoRenewDefault && !autoRenew){
                        binding.autoRenewLayout.visibility = View.GONE
                        binding.autoRenewMessage.visibility = View.INVISIBLE
                        binding.spaceLayout.visibility=View.GONE
                    }

                }
            }


        }else{
            binding.autoRenewLayout.visibility = View.GONE
            binding.spaceLayout.visibility=View.GONE
        }

    }


    /**
     * The toolbar Up button goes through the same finish and back animation as the system back
     * button. The super call still runs afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                backPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super.onBackPressed already finishes the activity. backPressed calls finish again, which
     * does nothing, and then applies the back transition animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }


    /**
     * Records the coupon and asks the view model for payment info again, so the totals are
     * recalculated with the promo applied. The account-credit flag and the coupon already held are
     * sent too, so applying one discount does not drop the other.
     */
    override fun submitPromoCode(couponValue: String) {
        LogEx.d("PaymentActivity", "Promo code applied")
        couponCode = couponValue
        promoCodeAppliedStatus = true
        viewModel.showPaymentInfo(
            siteID,
            checkoutID,
            paymentType,
            isCreditApplied.toString(),
            couponCode,
            instructorID,
            sessionTime,
            sessionDate,
            checkoutAmount
        )

    }

    /**
     * Credit is only ever switched on here, never off. accountCreditStatus = 1 is the checkbox
     * value that every makePayment call sends.
     */
    override fun submitAccountCredit(accountCredits: Double) {
        LogEx.d("PaymentActivity", "Account Credit applied")
        isCreditApplied = true
        accountCreditsUsed = accountCredits
        accountCreditStatus = 1
        viewModel.showPaymentInfo(
            siteID,
            checkoutID,
            paymentType,
            isCreditApplied.toString(),
            couponCode,
            instructorID,
            sessionTime,
            sessionDate,
            checkoutAmount
        )

    }

    /**
     * The challenge event is only logged when the checkout came from a challenge, meaning
     * challengeID is not empty. paymentInfo must already be loaded, because reading a lateinit
     * before it is set throws.
     */
    private fun makePackagePayment() {
        if (challengeID.isNotEmpty()){
            ChallengeUtils.logChallenge(Actions.CheckoutClick.value, AppScreen.Payment.value, paymentInfo.packageName,"")
        }
        bookingViewModel.makePayment(
            paymentType = PaymentType.Packages,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID,
            challengeID = challengeID,
            packageName = paymentInfo.packageName
        )
    }

    /**
     * Sessions, gift cards, private requests and invites all send the spot and instructor fields.
     * Packages and retries leave them out.
     */
    private fun makeSessionPayment() {
        bookingViewModel.makePayment(
            paymentType = PaymentType.Sessions,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID,
            spotID = spotID,
            spotName = spotName,
            sessionTime = sessionTime,
            instructorID = instructorID
        )
    }

    /**
     * This is the same as a session payment, plus the gift card data string.
     */
    private fun giftCardPayment() {
        bookingViewModel.makePayment(
            paymentType = PaymentType.GiftCard,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID,
            spotID = spotID,
            spotName = spotName,
            sessionTime = sessionTime,
            instructorID = instructorID,
            giftCardData = giftCardInfo
        )
    }

    private fun makePrivatePayment() {
        bookingViewModel.makePayment(
            paymentType = PaymentType.RequestBooking,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID,
            spotID = spotID,
            spotName = spotName,
            sessionTime = sessionTime,
            instructorID = instructorID
        )
    }


    /**
     * A retry sends only the checkout, payment and discount fields, with no session or spot
     * details.
     */
    private fun retryPayment() {
        bookingViewModel.makePayment(
            paymentType = PaymentType.RetryPayment,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID
        )
    }

    private fun makePendingPayment() {
        bookingViewModel.makePayment(
            paymentType = PaymentType.Invites,
            checkoutID = checkoutID,
            paymentMode = paymentMode,
            sessionDate = sessionDate,
            autoRenewStatus = packageAutoRenew,
            accountCreditCheckBox = accountCreditStatus,
            promoCode = couponCode,
            signatureID = signatureID,
            siteID = siteID,
            spotID = spotID,
            spotName = spotName,
            sessionTime = sessionTime,
            instructorID = instructorID,
        )
    }

    
}
