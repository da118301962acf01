/*
 * Takes a gift card code, checks that it is not blank and asks BillingInfoViewModel to redeem it.
 * Request errors appear under the input field. On success the screen opens BillingInfoActivity
 * with the redeemed value and closes itself.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityRedeemgiftcardScreenBinding
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.billing.BillingInfoViewModel

/**
 * Redeems a gift card's code into the member's account credit, then shows Billing information
 * (reopened in place of an earlier one) with the redeemed value, which it announces.
 */
class RedeemGiftCardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRedeemgiftcardScreenBinding
    private lateinit var viewModel: BillingInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedeemgiftcardScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        binding.toolbarTitle.text = getString(R.string.boxRedeemGiftCard)
        setSupportActionBar(binding.toolbar)
        setContainedButton(this, binding.btnApply)
        binding.progressBar.visibility = View.GONE

        viewModel = ViewModelProvider(this, MyViewModelFactory(application))[BillingInfoViewModel::class.java]
        // The progress bar follows the view model's loading state.
        viewModel.isViewLoading().observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // The error message replaces any earlier error on the input.
        viewModel.onMessageError.observe(this) { binding.giftCardTextInputLayout.error = it.msg }
        viewModel.redeemGiftCardLiveData.observe(this) {
            val intent = Intent(this, BillingInfoActivity::class.java)
            // CLEAR_TOP reuses an earlier Billing information screen in the back stack and closes
            // everything above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The value is passed in its toString form, so the receiver gets a string extra.
            intent.putExtra("giftCardValue", it.giftCardValue.toString())
            startActivity(intent)
            finish()
        }
        binding.btnApply.setOnSingleClickListener {
            // Null text and surrounding spaces are dropped. For example, " AB12 " is sent as
            // "AB12", and blank input counts as empty.
            val code = binding.giftCardTextInputEditText.text?.toString()?.trim().orEmpty()
            // The previous error is cleared before each attempt, so only the current one shows.
            binding.giftCardTextInputLayout.error = null
            if (code.isEmpty()) binding.giftCardTextInputLayout.error = getString(R.string.labelEnterGiftCardCode)
            else viewModel.redeemGiftCard(code)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so the finish uses the back animation.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
