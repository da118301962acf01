/*
 * Shows a billing screen with the stored payment method, the account credit balance and its
 * recurring toggle, a gift card entry and the current site name. onCreate wires the view model
 * observers, then loadData configures the views from shared preferences and asks the view model
 * for billing data. Results come back only through the LiveData observers, which either fill the
 * screen or swap in the shared no-internet/no-data layout. Child screens started through the
 * result launcher return a requestCode that triggers a full reload. The loading observer blocks
 * touches on the window while a request runs.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.AccountBalancePreferenceInfo
import com.solvilin.client.data.response.BillingInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.ActivityBillingInformationBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.billing.BillingInfoViewModel

/**
 * The suppression covers deprecated platform calls used here, such as overridePendingTransition
 * and onBackPressed.
 */
@Suppress("DEPRECATION")
class BillingInfoActivity : AppCompatActivity(){
    /**
     * All three lateinit fields are assigned in onCreate, before any observer, listener or
     * launcher callback can run.
     */
    private lateinit var binding: ActivityBillingInformationBinding
    /**
     * Bound against the activity's root view, so its views are looked up inside the same inflated
     * hierarchy as the main binding.
     */
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    private lateinit var billingInfoViewModel: BillingInfoViewModel

    companion object{
        const val TAG  = "BillingInfoActivity"
    }

    /**
     * The view model and its observers are set up before loadData, so the request issued there
     * already has observers to deliver to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingInformationBinding.inflate(layoutInflater)
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        setupViewModel()
        loadData()
    }

    /**
     * Runs from onCreate and again after child screens return. Each run reapplies all UI setup,
     * including the launching intent's giftCardValue extra, so that dialog appears again on every
     * reload.
     */
    private fun loadData()
    {
        setupUI()
        setupCall()
    }

    private fun setupUI(){
        val preferences = PreferenceHelper.defaultPrefs(this)
        // A missing preference gives null, so only a stored count of exactly 1 hides the location
        // row and its divider.
        val siteCount: Int? = preferences["siteCount"]
        if (siteCount == 1)
        {
            binding.locationLayout.visibility = View.GONE
            binding.view1.visibility = View.GONE
        }
        // The extra is passed as a string and parsed as a number only inside showSuccessDialog.
        intent.getStringExtra("giftCardValue")?.let { showSuccessDialog(it) }
        val myWindow = window
        val myActivity: Activity = this
        statusBarColor(myActivity, myWindow)
        // The toolbar's own title is blanked so that only the custom toolBarTitle text shows.
        binding.toolbar.setTitle("")
        binding.toolBarTitle.text = resources.getString(R.string.billingInformationTitle)
        setSupportActionBar(binding.toolbar)

        // Color.parseColor throws IllegalArgumentException unless the string is a valid colour
        // such as #RRGGBB.
        binding.change.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        
        binding.editCard.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        setSecondaryColorContainedButton(myActivity, noInternetNoDataLayoutBinding.btnTryagain)

        // If siteDetailsResponse is absent, Gson returns null for the null JSON, and the non-null
        // cast below throws.
        val siteDetailsResponse: String? = preferences["siteDetailsResponse"]
        val siteName: String? = preferences["siteName"]

        // Define the type token to deserialize the JSON to SiteDetailsInfo
        val siteType = object : TypeToken<SiteDetailsInfo>() {}.type

        // Deserialize the JSON to the SiteDetailsInfo object
        val siteDetailsInfo = Gson().fromJson<SiteDetailsInfo>(siteDetailsResponse, siteType) as SiteDetailsInfo

        // Outlined background for the gift card layout
        binding.giftCardLayout.setRectangleOutlinedDrawable(
            2,
            getColorCompat(R.color.borderColor),
            getColorCompat(R.color.bgColor1),
            8f
        )

        // The server's redeemGiftCard flag decides whether the gift card entry is offered at all.
        if (siteDetailsInfo.redeemGiftCard)
            binding.giftCardLayout.visibility = View.VISIBLE
        else
            binding.giftCardLayout.visibility = View.GONE

        // Set the stored site name to the TextView
        binding.locationName.text = siteName
        // Listeners are attached last and replaced on every reload, so the siteID they capture is
        // read fresh each time.
        setClickEvents()
    }

    /**
     * Scoped to this activity, so the same view model instance is returned after configuration
     * changes.
     */
    private fun setupViewModel() {
        billingInfoViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(
            BillingInfoViewModel::class.java
        )


        // Observing LiveData emitted from BillingInfoViewModel
        billingInfoViewModel.billingInfoLiveData.observe(this, renderBillingInfoData)
        // Every observer is tied to this activity's lifecycle and only receives updates while it
        // is started.
        billingInfoViewModel.accountBalancePreferenceInfoLiveData.observe(this, renderAccountBalancePreferenceInfoData)
        billingInfoViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        billingInfoViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private fun setupCall()
    {
        // This returns nothing here; the outcome arrives through renderBillingInfoData,
        // isViewLoadingObserver or onMessageErrorObserver.
        billingInfoViewModel.getBillingInformation()
    }

    private fun setClickEvents()
    {
        // An absent recentSiteID becomes an empty string, so the token screen always receives a
        // non-null siteID extra.
        val recentSiteID: String? = PreferenceHelper.defaultPrefs(OFSApplication.context)["recentSiteID"]
        val siteID: String = recentSiteID ?: ""
        // Launched through billingInfoActivity so that its result can trigger a reload.
        binding.change.setOnSingleClickListener {
            val intent = Intent(this, SiteChangeActivity::class.java)
            billingInfoActivity.launch(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
        // editCard and addPaymentMethodLayout open the same screen; setData shows only one of
        // them, depending on whether a payment method exists.
        binding.editCard.setOnSingleClickListener {
            val intent = Intent(this, GenerateTokenActivity::class.java)
            intent.putExtra("siteID", siteID)
            billingInfoActivity.launch(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
        binding.addPaymentMethodLayout.setOnSingleClickListener {
            val intent = Intent(this, GenerateTokenActivity::class.java)
            intent.putExtra("siteID", siteID)
            billingInfoActivity.launch(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
        // Started with startActivity instead of the launcher, so no result from this screen is
        // handled here.
        binding.giftCardLayout.setOnSingleClickListener {
            val intent = Intent(this, RedeemGiftCardActivity::class.java)
            intent.putExtra("giftCardScreenType", "billingInfo")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        }

        // Retry only repeats the network request; it does not rerun setupUI.
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            setupCall()
        }

        // OnClickListener fires after the checkbox has already toggled, so isChecked is the new
        // state. The preference is sent as the string "true" or "false".
        binding.acRecurringCheckBox.setOnClickListener {
            if (binding.acRecurringCheckBox.isChecked) {
                binding.acRecurringCheckBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
                binding.acRecurringCheckBox.isChecked = true
                billingInfoViewModel.postAccountBalancePreference(true.toString())
            } else {
                binding.acRecurringCheckBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey40))
                binding.acRecurringCheckBox.isChecked = false
                billingInfoViewModel.postAccountBalancePreference(false.toString())
            }
        }

    }

    /**
     * The home arrow finishes the activity here, and the event is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super handles the default back action first; backPressed then applies the reverse slide
     * animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * overridePendingTransition is called right after finish so that the exit uses the back
     * animations.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }


    /**
     * Created as a property initializer, so registration happens during construction, before the
     * activity starts, which the result API requires.
     */
    private val billingInfoActivity =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                if (result.resultCode != RESULT_OK) return@ActivityResultCallback
                val intent = result.data
                // getIntExtra returns 0 when the key is missing, and 0 matches neither branch, so
                // nothing happens. idx is null only when the result carries no data Intent.
                val idx: Int? = intent?.getIntExtra("requestCode", 0)
                if (idx != null) {
                    // A code of 2001 also sets reload flags for the booking, explore and home
                    // screens before reloading; 3001 only reloads this screen.
                    if (idx == 2001) {
                        val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
                        preferences["reloadMyBooking"] = true
                        preferences["reloadExplore"] = true
                        preferences["reloadHome"] = true
                        loadData()
                    } else if (idx == 3001) {
                        loadData()
                    }
                }
            })


    /**
     * Only the first entry of paymentMethod is shown. A null list leaves both layouts as they
     * were, while an empty list or a blank type shows the add-payment prompt.
     */
    private fun setData(billingInfo: BillingInfo){
        if (billingInfo.paymentMethod != null) {
            if (billingInfo.paymentMethod!!.isNotEmpty()) {
                val paymentType = billingInfo.paymentMethod!![0].paymentMethodType
                if (paymentType != ""){
                    binding.addPaymentMethodLayout.visibility = View.GONE
                    binding.cardLayout.visibility = View.VISIBLE

                    // Check if it's a bank account
                    if (billingInfo.paymentMethod!![0].paymentMethodType == "bank") {
                        // A bank entry with an empty banklast4 keeps whatever text cardNumber
                        // already had.
                        val banklast4 = billingInfo.paymentMethod!![0].banklast4
                        if (banklast4.isNotEmpty()) {
                            binding.cardNumber.text = "**** $banklast4"
                        }
                    } else {
                        // Handle regular credit card logic
                        binding.cardNumber.text =
                            "\u2022\u2022\u2022\u2022 ${billingInfo.paymentMethod!![0].paymentMethodLast4}"
                    }

                    // A type that matches none of these strings leaves the previous card image in
                    // place.
                    when (paymentType) {
                        PaymentMethodType.Visa.paymentMethodType -> binding.cardImage.setImageResource(R.drawable.ic_img_visacard)
                        PaymentMethodType.Mastercard.paymentMethodType -> binding.cardImage.setImageResource(R.drawable.ic_img_mastercard)
                        PaymentMethodType.Amex.paymentMethodType -> binding.cardImage.setImageResource(R.drawable.img_amexcard)
                        PaymentMethodType.Bank.paymentMethodType -> binding.cardImage.setImageResource(R.drawable.bank)
                        PaymentMethodType.Card.paymentMethodType -> binding.cardImage.setImageResource(R.drawable.img_card)
                    }

                }
                else{
                    binding.addPaymentMethodLayout.visibility = View.VISIBLE
                    binding.cardLayout.visibility = View.GONE
                }
            }
            else{
                binding.addPaymentMethodLayout.visibility = View.VISIBLE
                binding.cardLayout.visibility = View.GONE
            }
        }
        binding.accountBalanceValue.text = billingInfo.accountCredit.getPriceText()
        // Setting isChecked in code does not fire the OnClickListener, so syncing from server data
        // posts no preference change.
        if (billingInfo.accountCreditRecurring) {
            binding.acRecurringCheckBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
            binding.acRecurringCheckBox.isChecked = true
        }
        else{
            binding.acRecurringCheckBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey40))
            binding.acRecurringCheckBox.isChecked = false
        }
    }

    //region observers
    private val renderBillingInfoData = Observer<BillingInfo> {
        // Null emissions are ignored, and the screen keeps its current state.
        it?.let {
            LogEx.d(TAG, it.toString())
            // Undoes any error layout left by an earlier failure, such as one shown before a
            // retry.
            binding.mainLayout.visibility = View.VISIBLE
            binding.mainBillingInfoLayout.visibility = View.VISIBLE
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            setData(it)
        }
    }

    /**
     * Only shows the server's message; the checkbox state was already changed by the click.
     */
    private val renderAccountBalancePreferenceInfoData = Observer<AccountBalancePreferenceInfo> { response ->
        response?.let { accountBalanceResponse ->
            Toast.makeText(this, accountBalanceResponse.message, Toast.LENGTH_LONG).show()
        }
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")
        // errorType is used as an index into the declaration order of the enum values; for
        // example, 0 selects the first declared constant. An index outside that range throws
        // ArrayIndexOutOfBoundsException.
        when (NetworkErrorType.values()[it.errorType]) {
            NetworkErrorType.ServerError -> {
                // A server error is handled by showing the logout dialog rather than an inline
                // message.
                MethodHelper.logoutDialog(this)
            }
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoInternetLayout -> {
                // The full-screen offline state hides the main content and keeps a visible retry
                // button that calls setupCall.
                binding.mainLayout.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
                noInternetNoDataLayoutBinding.noInternetDescription.text = resources.getString(R.string.noInternetLongText)
                setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)
                noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }
            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                // A failed data response also resets the recurring checkbox to its unchecked grey
                // state, undoing the optimistic toggle.
                binding.acRecurringCheckBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey40))
                binding.acRecurringCheckBox.isChecked = false
            }
            NetworkErrorType.NoDataLayout -> {
                binding.mainLayout.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                // These sizes are in raw pixels, not dp, and the image is stretched to fill them
                // by FIT_XY.
                noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 300
                noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = 300
                noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_nodatafound)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.recordNotFound)
                // In the no-data state both the description and the retry button are hidden, so
                // this screen offers no retry.
                noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
                noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }
            NetworkErrorType.LogicError -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            // LogicError and NoResponse just show the server message; any other error type is
            // ignored.
            NetworkErrorType.NoResponse -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            else -> {
            }
        }
    }

    /**
     * While loading, FLAG_NOT_TOUCHABLE makes the window ignore all touches. Touches return only
     * when a false value clears the flag.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        if (it)
        {
            binding.progressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
        else
        {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Shows a transparent-backed popup confirming a redeemed gift card amount.
     */
    private fun showSuccessDialog(giftCardValue: String)
    {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_redeem_gift_card)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The non-null assertions throw if layout_redeem_gift_card lacks any of these view IDs.
        val giftCardDialogLayout = dialog.findViewById<RelativeLayout>(R.id.giftCardDialogLayout)!!
        val okTextView = dialog.findViewById<TextView>(R.id.ok)!!
        val aGiftCardTextView = dialog.findViewById<TextView>(R.id.aGiftCard)!!
        giftCardDialogLayout.setRectangleContainedDrawable(getColorCompat(R.color.bgColor1), 16f)
        aGiftCardTextView.text = "${resources.getString(R.string.labelGiftCardPopupStartText)} ${giftCardValue.toDouble().getPriceText()} ${resources.getString(R.string.labelGiftCardPopupEndText)}"
        val lp = WindowManager.LayoutParams()
        // copyFrom keeps the dialog window's existing attributes, so only the width and height
        // change, making the dialog wrap its content.
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
        dialog.show()
        okTextView.setOnSingleClickListener{
            // Billing info is fetched again so that the displayed balance includes the redeemed
            // gift card.
            billingInfoViewModel.getBillingInformation()
            dialog.dismiss()
        }

    }


    //endregion
}
