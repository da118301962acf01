package com.solvilin.client.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.data.response.RefundResponseInfo
import com.solvilin.client.databinding.ActivityPaymentBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.callbacks.PaymentBottomSheetSubmitListener
import com.solvilin.client.viewmodel.payment.BookingViewModel
import com.solvilin.client.viewmodel.payment.PaymentInfoViewModel

class PaymentActivity : AppCompatActivity(),PaymentBottomSheetSubmitListener {

    companion object {
        const val TAG = "PaymentActivity"
    }

    private lateinit var binding: ActivityPaymentBinding
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    private lateinit var viewModel: PaymentInfoViewModel

    internal lateinit var bookingViewModel: BookingViewModel

    private lateinit var paymentInfo: PaymentInfo

    private var siteID: String = ""
    private var paymentType: String = ""
    private var checkoutID: String = ""
    private var sessionDate: String = ""
    private var sessionLocationType: String = ""
    private var signatureID: String = ""
    private var spotID: String = ""
    private var spotName: String = ""
    private var instructorID: String = ""
    private var sessionTime: String = ""

    private var autoRenewDescription: String = ""
    private var autoRenew = false
    private var autoRenewDefault = false
    private var autoRenewControl = false

    private var introOffer: Boolean = false
    private var checkoutAmount: Double = 0.0
    private var promoCodeAppliedStatus: Boolean = false
    private var isCreditApplied: Boolean = false
    private var packageAutoRenew: Boolean = false

    private var couponCode: String = ""
    private var paymentMode: String = ""
    private var payType: Int = 0

    private var challengeInfo: BuyChallengesInfo? = null

    private var challengeScreenType: String = ""
    private var challengeID: String = ""
    private var challengesFromDeeplink = false

    private var giftCardInfo:String = ""
    private var accountCreditsUsed: Double = 0.0
    private var accountCreditStatus: Int = 0

    // Reloads the payment info when the launched screen returns request code 3001
    private val paymentActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        try {
            if (it.resultCode == Activity.RESULT_OK){
                val data: Intent? = it?.data
                val requestCode:Int? = data?.getIntExtra("requestCode",0)
                // Only a result whose extras carry requestCode 3001 triggers a reload; a missing
                // extra reads as 0 and is ignored, and a null intent yields null, which also fails
                // the check.
                if(requestCode == 3001){
                    // The reload resends the current promo code, credit flag and session fields,
                    // so anything changed since the first load is reflected in the refreshed
                    // totals.
                    viewModel.showPaymentInfo(siteID,checkoutID,paymentType,isCreditApplied.toString(),couponCode,instructorID,
                        sessionTime,sessionDate,checkoutAmount)
                }
            }
        }catch (e:Exception){
            // Any exception in the reload path is only printed, so a failed refresh leaves the
            // previous payment info on screen.
            e.printStackTrace()
        }
    }

    //Get Payment Info Fetched from Api
    private val renderPaymentInfo = Observer<PaymentInfo> {

        // A null emission is ignored, leaving paymentInfo as it was; until the first value arrives
        // the lateinit field is unset and reading it throws.
        if(it != null) {
            LogEx.d(TAG, "Payment Info $it")
            paymentInfo = it
            // A promo code counts as rejected only for package payments, and only when the server
            // returns a promo value of exactly 0.0; setData is skipped then, so the screen keeps
            // its earlier figures.
            if(paymentType == PaymentType.Packages.value && promoCodeAppliedStatus){
                if(paymentInfo.promoCodeValue == 0.0){
                    Toast.makeText(
                        OFSApplication.getContext(),
                        resources.getString(R.string.placeHolderInvalidPromoCode),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Clearing the flag and the code stops the rejected code from being resent on
                    // the next reload.
                    promoCodeAppliedStatus = false
                    couponCode = ""
                }
                else{
                    setData()
                }
            }
            else{
                setData()
            }
        }

    }

    private val renderOnSuccess = Observer<String> {

        LogEx.d(TAG, "Booking Action Info $it")
        // Only a non-null message is shown and passed on, because navigateScreen decides the next
        // screen from that same string.
        if(it != null) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            navigateScreen(it)
        }

    }

    private val renderOnRefundResponseSuccess = Observer<RefundResponseInfo> {

            val response = it
            // errorType is used as an ordinal into NetworkErrorType, so it must lie between 0 and
            // the enum size minus one, or values() throws ArrayIndexOutOfBoundsException.
            val networkErrorType = com.solvilin.client.data.response.NetworkErrorType.values()[response.errorType]

            when (networkErrorType) {
                NetworkErrorType.SessionFullWithWaitlist -> {
                    // The waitlist dialog opens only when the server supplies an unconfirmed
                    // payment ID; without one nothing is shown.
                    response.unConfirmedPaymentID?.let {
                        customAlertDialog(this@PaymentActivity,
                            getmessage = response.msg, 1, it)
                    }
                }
                // Type 2 with an empty ID marks the no-waitlist case, where there is no pending
                // payment to follow up.
                NetworkErrorType.SessionFullNoWaitlist -> customAlertDialog(this@PaymentActivity,
                    getmessage = response.msg, 2, "")

                else -> {}
            }


    }

    //Refund Success
    private val renderRefundSuccess = Observer<String> {

        LogEx.d(TAG, "Refund Action Info $it")
        if(it != null) {

            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            // Setting reloadExplore makes the Explore tab refresh after the refund, since the
            // single-top flag below may reuse the existing tabs activity instead of recreating it.
            PreferenceHelper.set(PreferenceHelper.defaultPrefs(OFSApplication.getContext()), "reloadExplore", true)
            val intent = Intent(this, BottomMenuTabsActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP drops every screen above the tabs activity, this one
            // included, so back does not return to the refunded payment.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            intent.putExtra("reload_screen",resources.getString(R.string.tabExplore))
            startActivity(intent)

        }
    }

    private val renderReferralSuccess = Observer<String> {

        LogEx.d(TAG, "Referral Action Info $it")
        if(it!=null){
            LogEx.d(TAG,"Referral credited successfully")
        }
    }

    private val isViewLoadingObserver = Observer<Boolean> {

        LogEx.d(TAG, "isViewLoading $it")

        // While loading, the window ignores touches so the purchase cannot be submitted twice; the
        // flag must be cleared on the false value, or the screen stays frozen.
        if (it){
            binding.progressBar.visibility=View.VISIBLE
            this.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        else{
            binding.progressBar.visibility=View.GONE
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")

        val err = it
        // The same ordinal rule applies here: an errorType outside the enum range throws instead
        // of reaching the else branch.
        val networkErrorType = NetworkErrorType.values()[err.errorType]

        when (networkErrorType) {
            NetworkErrorType.NoInternetMessage ->  MethodHelper.snackBarMessage(binding.root,resources.getString(R.string.noInternetLongText))
            NetworkErrorType.NoInternetLayout -> {
                    binding.mainLayout.visibility = View.GONE
                    binding.btnBuy.visibility = View.GONE
                    noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                    noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
                    noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
                    noInternetNoDataLayoutBinding.noInternetDescription.text =  resources.getString(R.string.noInternetLongText)
                    setSecondaryColorContainedButton(this@PaymentActivity, noInternetNoDataLayoutBinding.btnTryagain)
                    noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
                    noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }
            NetworkErrorType.LogicError -> MethodHelper.snackBarMessage(binding.root,err.msg.toString())
            NetworkErrorType.NoDataMessage -> MethodHelper.snackBarMessage(binding.root,err.msg.toString())
            NetworkErrorType.NoDataLayout -> {
                binding.mainLayout.visibility = View.GONE
                binding.btnBuy.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
                noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE

                // The no-data logo is forced to 300 by 300 pixels and stretched to fit, and the
                // layout params are never restored, so later error states on this screen keep that
                // size.
                noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 300
                noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = 300
                noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_nodatafound)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.recordNotFound)

                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }
            NetworkErrorType.NoResponse -> MethodHelper.snackBarMessage(binding.root,err.msg.toString())
            NetworkErrorType.ServerError -> {
                // A server error ends in the logout dialog rather than a message.
                MethodHelper.logoutDialog(this@PaymentActivity)
            }
            else -> {
            }
        }
    }

    /**
     * This mirrors the payment info handler, but it also handles NoResponse with navigation and
     * RetryPaymentUpdateCard, and it leaves the no-data logo at its layout size.
     */
    private val onMessageErrorObserverBookingViewModel = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")

        val err = it
        val networkErrorType = NetworkErrorType.values()[err.errorType]

        when (networkErrorType) {
            NetworkErrorType.NoInternetMessage ->  MethodHelper.snackBarMessage(binding.root,resources.getString(R.string.noInternetLongText))
            NetworkErrorType.NoInternetLayout -> {
                binding.mainLayout.visibility = View.GONE
                binding.btnBuy.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
                noInternetNoDataLayoutBinding.noInternetDescription.text =  resources.getString(R.string.noInternetLongText)
                setSecondaryColorContainedButton(this@PaymentActivity, noInternetNoDataLayoutBinding.btnTryagain)
                noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }
            NetworkErrorType.LogicError -> MethodHelper.snackBarMessage(binding.root,err.msg.toString())
            NetworkErrorType.NoDataMessage -> MethodHelper.snackBarMessage(binding.root,err.msg.toString())
            NetworkErrorType.NoDataLayout -> {
                binding.mainLayout.visibility = View.GONE
                binding.btnBuy.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
                noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE

                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_nodatafound)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.recordNotFound)

                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }
            NetworkErrorType.NoResponse ->{
                MethodHelper.snackBarMessage(binding.root,err.msg.toString())

                // When a package purchase gets no response, the user is sent to My Packages to
                // check whether it went through, while a session purchase only gets its buy button
                // restyled so it can be tried again.
                if(paymentType == PaymentType.Packages.value){
                    startActivity(Intent(this, MyPackagesActivity::class.java))
                    this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
                else if(paymentType == PaymentType.Sessions.value){
                    setContainedButton(this, binding.btnBuy)
                }

            }
            NetworkErrorType.ServerError -> {
                MethodHelper.logoutDialog(this@PaymentActivity)
            }
            NetworkErrorType.RetryPaymentUpdateCard ->
            {
                // The update-card dialog appears only if the error carries a message; a null
                // message means nothing is shown.
                err.msg?.let {updateCardDialog(it)}
            }
            else -> {
            }
        }
    }

}
