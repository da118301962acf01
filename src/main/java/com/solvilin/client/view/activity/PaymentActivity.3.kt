package com.solvilin.client.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.data.response.RefundResponseInfo
import com.solvilin.client.databinding.ActivityPaymentBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.view.callbacks.PaymentBottomSheetSubmitListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.payment.BookingViewModel
import com.solvilin.client.viewmodel.payment.PaymentInfoViewModel

class PaymentActivity : AppCompatActivity(), PaymentBottomSheetSubmitListener {
    private lateinit var binding: ActivityPaymentBinding

    private lateinit var viewModel: PaymentInfoViewModel
    internal lateinit var bookingViewModel: BookingViewModel

    private var checkoutAmount: Double = 0.0
    private var paymentType: String = ""
    private var siteID: String = ""
    private var checkoutID: String = ""
    private var instructorID: String = ""
    private var sessionTime: String = ""
    private var sessionDate: String = ""
    private lateinit var paymentInfo: PaymentInfo

    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    private var payType:Int = 0
    private var accountCreditStatus: Int = 0
    private var isCreditApplied: Boolean = false
    private var paymentMode: String = ""


    // activity result
    private lateinit var paymentActivity: ActivityResultLauncher<Intent>

    // MARK - Register Payment Info Observer
    private val renderPaymentInfo =
        Observer<PaymentInfo> { paymentInfo ->
            this.paymentInfo = paymentInfo
            // setData reads paymentInfo, so it may only run after this assignment. Before the
            // first emission, the lateinit property is not initialised.
            setData()
        }

    /**
     * The message to show depends on payType, which is fixed before any booking call. It is not
     * taken from the result string, which is ignored here.
     */
    private val renderOnSuccess = Observer<String> { result ->
        when (payType) {
            PaymentType.RequestBooking.ordinal -> {
                onBookingSuccess(getString(R.string.labelRequestSent))
            }
            PaymentType.Invites.ordinal -> {
                // This is an exact Double comparison, so only a checkout amount of exactly 0.0
                // shows the promo-code activation message. Any other amount, however small, goes
                // to the booking-success path.
                when (checkoutAmount) {
                    0.0 -> {
                        showInvitePromoCodeActivateSuccess()
                    }
                    else -> {
                        onBookingSuccess(getString(R.string.labelSuccess))
                    }
                }
            }
            PaymentType.Sessions.ordinal -> {
                onBookingSuccess(getString(R.string.labelSuccess))
            }
            else -> {
                // Any payment type not listed above, such as packages or gift cards, ends with the
                // activation success message.
                activateSuccess(getString(R.string.labelSuccess))
            }
        }

    }

    private val renderOnRefundResponseSuccess =
        Observer<RefundResponseInfo> { response ->

            updateCardDialog(response.message!!)
        }

    private val renderRefundSuccess = Observer<String> { refundSuccess ->
        if(refundSuccess.toBoolean()){
            bookingViewModel.refundAutoRenew()
        }
        else{
            getString(R.string.labelRefundGenericErrorDialog).toast(this)
        }
    }

    private val renderReferralSuccess = Observer<String> { _ ->
        showInvitePromoCodeActivateSuccess()

    }
    /**
     * Both view models report loading through this one observer, so whichever emits last sets the
     * progress spinner and the buy button state.
     */
    private val isViewLoadingObserver = Observer<Boolean> { isLoading ->
        val visibility = if (isLoading) View.VISIBLE else View.GONE

        binding.progressCircular.visibility = visibility
        // Disabling the button and dimming it to 0.3 alpha while loading keeps a second purchase
        // from being submitted while a request is still running.
        binding.btnBuy.isEnabled = !isLoading
        binding.btnBuy.alpha = if (isLoading) 0.3f else 1f
    }

    /**
     * Observer which is used to render the errors of the payment info requests
     */
    private val onMessageErrorObserver = Observer<NetworkErrorInfo> { throwable ->

        if (throwable?.message.equals("INVALID_SESSION", true)) {
           // Type 2 is the single-OK dialog. Its OK handler sends the user to RedirectionForm when
           // sessionExpired is set.
           customAlertDialog(this, getString(R.string.labelDefaultSessionExpiry), 2, "")
        } else if (throwable?.message.equals("NO_INTERNET", true)) {
            showNoInternetAndErrorMsg(true, "", noInternetNoDataLayoutBinding)
            // On NO_INTERNET, the payment info request is sent again straight away, while the
            // no-internet layout stays visible.
            setupCall()
        } else {
            showNoInternetAndErrorMsg(
                true,
                throwable.message.defaultOnNil(),
                noInternetNoDataLayoutBinding
            )
        }
    }

    /**
     * This mirrors onMessageErrorObserver for BookingViewModel errors. A no-internet error here
     * also reloads the payment info, not the booking.
     */
    private val onMessageErrorObserverBookingViewModel = Observer<NetworkErrorInfo> { throwable ->

        if (throwable?.message.equals("INVALID_SESSION", true)) {
            customAlertDialog(this, getString(R.string.labelDefaultSessionExpiry), 2, "")
        } else if (throwable?.message.equals("NO_INTERNET", true)) {
            showNoInternetAndErrorMsg(true, "", noInternetNoDataLayoutBinding)
            setupCall()
        } else {
            showNoInternetAndErrorMsg(
                true,
                throwable.message.defaultOnNil(),
                noInternetNoDataLayoutBinding
            )
        }
    }

    // Set up the view models and their observers
    private fun setupViewModel() {
        // Both view models are scoped to this activity, so they survive configuration changes
        // along with their LiveData.
        viewModel = ViewModelProvider(this, MyViewModelFactory(this.application)).get(
            PaymentInfoViewModel::class.java
        )
        bookingViewModel = ViewModelProvider(this, MyViewModelFactory(this.application)).get(
            BookingViewModel::class.java
        )
        viewModel.myPaymentLiveData.observe(this, renderPaymentInfo)
        viewModel.addReferralSuccessLiveData.observe(this, renderReferralSuccess)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)

        bookingViewModel.onRefundSuccess.observe(this, renderRefundSuccess)
        bookingViewModel.onBookingSuccess.observe(this, renderOnSuccess)
        bookingViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        bookingViewModel.onRefundResponseSuccess.observe(this, renderOnRefundResponseSuccess)
        bookingViewModel.onMessageError.observe(this, onMessageErrorObserverBookingViewModel)

    }

    /*
        Fetch and set the payment details data function
    */
    private fun setupCall() {
        // The two empty strings are passed in fixed positions. The argument order must match the
        // signature of showPaymentInfo.
        viewModel.showPaymentInfo(
            siteID, checkoutID, paymentType, "", "",
            instructorID, sessionTime, sessionDate, checkoutAmount
        )
    }

    private fun updateCardDialog(message: String){
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.apply {
            // The dialog cannot be cancelled, so OK is the only way out, and OK always opens
            // GenerateTokenActivity.
            setCancelable(false)
            setMessage(message)
            setPositiveButton("OK") { dialogInterface: DialogInterface, i: Int ->
                val intent = Intent(this@PaymentActivity, GenerateTokenActivity::class.java)
                intent.putExtra("siteID", siteID)
                // The result is delivered through the paymentActivity launcher, which must be
                // registered before this dialog can appear.
                paymentActivity.launch(intent)

                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                dialogInterface.dismiss()
            }
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun customAlertDialog(
        activity: Activity,
        msg: String,
        dialogType: Int,
        unConfirmID: String
    ) {
        // dialogType == 1 --> Yes/No
        // dialogType == 2 --> Ok

        // Dialog box element setting
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_checkout_dialog_layout)

        val title = dialog.findViewById<TextView>(R.id.title) as TextView
        val message = dialog.findViewById<TextView>(R.id.message) as TextView
        title.visibility = View.GONE

        val noTextView = dialog.findViewById<TextView>(R.id.textNo) as TextView
        val yesTextView = dialog.findViewById<TextView>(R.id.textYes) as TextView

        noTextView.text = resources.getString(R.string.labelCancelWaitlistCheckoutDialog)

        noTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        yesTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))


        message.text = msg
        if (dialogType == 1) {
            yesTextView.text = resources.getString(R.string.labelAcceptCheckoutDialog)
            noTextView.visibility = View.VISIBLE
        } else {
            yesTextView.text = resources.getString(R.string.labelOkCheckoutDialog)
            noTextView.visibility = View.GONE
        }

        // setOnSingleClickListener No click listener
        noTextView.setOnSingleClickListener {
            dialog.dismiss()
            // The cancel action only calls uncConfirmPayment when an ID was supplied. Passing an
            // empty ID just closes the dialog.
            if (!unConfirmID.isNullOrEmpty()) {
                viewModel.uncConfirmPayment(unConfirmID)
            }
        }

        // setOnSingleClickListener Yes click listener
        yesTextView.setOnSingleClickListener {
            // Only the single-OK dialog checks for an expired session. The Yes/No variant just
            // closes.
            if (dialogType == 2) {
                if (sessionExpired) {
                    startActivity(Intent(this, RedirectionForm::class.java))
                    finish()
                }
            }
            dialog.dismiss()
        }

        // now that the dialog is set up, it's time to show it
        dialog.show()
        if(dialog.window!=null){
            // The transparent background is applied after show(), once the window exists, so that
            // the custom layout's shape shows through.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    private fun setData() {
        updatePaymentHeaderCell()
        updatePaymentCardCell()
        updatePaymentAmountCell()
        updatePaymentAutoRenewCell()
        updatePaymentPromoCodeCell()
        updatePaymentAccountCreditsCell()

        // payType is used as an index into PaymentType.values(), so it must lie between 0 and the
        // enum size minus one. Any other value throws ArrayIndexOutOfBoundsException before the
        // button is set up.
        when (PaymentType.values()[payType]) {
            PaymentType.Packages,PaymentType.MasterOutstanding, PaymentType.MasterRecurring -> {
                binding.btnBuy.text = resources.getString(R.string.btnBuy)
                // The tag holds a BuyButtonType ordinal. Reordering that enum changes which action
                // a stored tag means.
                binding.btnBuy.tag = BuyButtonType.BuyPackage.ordinal
                // Package-type checkouts always use card mode here, even when a promo code brings
                // the total to 0.0.
                paymentMode = PaymentModeType.Card.value
                // The label switches to Activate only when all three hold: the total is exactly
                // 0.0, a promo code is applied and no account credit is applied. Otherwise the
                // button keeps the Buy label and the BuyPackage tag.
                if (paymentInfo.total == 0.0) {
                    if(paymentInfo.promoCodeApplied){
                        if(!isCreditApplied){
                            binding.btnBuy.text = resources.getString(R.string.btnActivate)
                            binding.btnBuy.tag = BuyButtonType.Activate.ordinal
                            accountCreditStatus = 0
                        }
                    }

                }
            }

            PaymentType.Sessions -> {
                binding.btnBuy.text = resources.getString(R.string.btnBook)
                binding.btnBuy.tag = BuyButtonType.Book.ordinal
                // When the total is exactly 0.0, nothing is charged to the card, so the mode
                // becomes account credits and the credit status is reset to 0.
                if (paymentInfo.total == 0.0) {
                    accountCreditStatus = 0
                    paymentMode = PaymentModeType.AccountCredits.value
                }
                else{
                    paymentMode = PaymentModeType.Card.value
                }
            }
            PaymentType.Invites -> {
                binding.btnBuy.text = resources.getString(R.string.btnPay)
                binding.btnBuy.tag = BuyButtonType.AcceptInvite.ordinal
                if (paymentInfo.total == 0.0) {
                    accountCreditStatus = 0
                    paymentMode = PaymentModeType.AccountCredits.value
                }
                else{
                    paymentMode = PaymentModeType.Card.value
                }
            }
            PaymentType.RequestBooking -> {
                binding.btnBuy.text = resources.getString(R.string.btnBook)
                binding.btnBuy.tag = BuyButtonType.BookPrivate.ordinal
                if (paymentInfo.total == 0.0) {
                    accountCreditStatus = 0
                    paymentMode = PaymentModeType.AccountCredits.value
                }
                else{
                    paymentMode = PaymentModeType.Card.value
                }
            }
            PaymentType.RetryPayment -> {
                binding.btnBuy.text = resources.getString(R.string.btnPaySecurely)
                binding.btnBuy.tag = BuyButtonType.PaySecurely.ordinal

                if (paymentInfo.total == 0.0) {
                    accountCreditStatus = 0
                    paymentMode = PaymentModeType.AccountCredits.value
                }
                else{
                    paymentMode = PaymentModeType.Card.value
                }
            }
            // Gift cards always use card mode, whatever the total.
            PaymentType.GiftCard-> {
                Log.d("", "Gift card checkout")
                binding.btnBuy.text = resources.getString(R.string.btnBuy)
                binding.btnBuy.tag = BuyButtonType.BuyGiftCard.ordinal
                paymentMode = PaymentModeType.Card.value
            }
            else -> {}
        }

        // The error overlay is hidden and the main content shown only after a successful data
        // bind. Error paths show the overlay again.
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.btnBuy.visibility = View.VISIBLE
        setContainedButton(this, binding.btnBuy)

    }
}
