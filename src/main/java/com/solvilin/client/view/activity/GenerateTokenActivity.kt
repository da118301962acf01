/*
 * onCreate sets up a WebViewClient, then observes BillingInfoViewModel. Its tokenPageLiveData
 * supplies the address the web view loads, and getPaymentTokenPage, called with the siteID extra,
 * starts that request. Each page start is checked for a status query parameter, and a value of
 * saved ends the screen through tokenSaved. The progress bar follows the view model's loading flag
 * and is also hidden whenever a page finishes.
 */
package com.solvilin.client.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityGenerateTokenBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.billing.BillingInfoViewModel

/**
 * Adds or replaces the member's card or bank account: the billing service's own page (its address
 * comes from the studio server) is shown in a web view, so the card never passes through the app.
 * When the page reports the method saved (a "status=saved" address), the caller gets RESULT_OK
 * with requestCode 3001 and reloads.
 */
class GenerateTokenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGenerateTokenBinding
    private lateinit var viewModel: BillingInfoViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenerateTokenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        binding.toolbarTitle.text = getString(R.string.labelAddPaymentMethod)
        setSupportActionBar(binding.toolbar)
        // JavaScript is turned on for the loaded page, which is why lint's SetJavaScriptEnabled
        // warning is suppressed on onCreate.
        binding.webContainer.settings.javaScriptEnabled = true
        binding.webContainer.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Checked when a page starts, so the screen closes as soon as the browser is sent
                // to an address such as ...?status=saved. An address with status=error, or with no
                // status, does nothing.
                if (Uri.parse(url).getQueryParameter("status") == "saved") tokenSaved()
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Hides the spinner after any page finishes, whatever the view model's loading
                // flag last reported.
                binding.progressBar.visibility = View.GONE
            }
        }
        viewModel = ViewModelProvider(this, MyViewModelFactory(application))[BillingInfoViewModel::class.java]
        viewModel.isViewLoading().observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.onMessageError.observe(this) { Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show() }
        viewModel.tokenPageLiveData.observe(this) { binding.webContainer.loadUrl(it) }
        // A missing siteID extra is sent as an empty string.
        viewModel.getPaymentTokenPage(intent.getStringExtra("siteID") ?: "")
    }

    private fun tokenSaved() {
        // 3001 travels as an extra in the result data, not as the launch's request code, so the
        // caller reads it from the returned intent.
        setResult(RESULT_OK, Intent().putExtra("requestCode", 3001))
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
