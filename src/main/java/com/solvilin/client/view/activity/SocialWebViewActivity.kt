/*
 * Loads the "url" extra into a JavaScript-enabled WebView and hides the progress bar once a page
 * finishes. Back walks through the WebView's history before it closes the screen.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivitySocialWebviewBinding
import com.solvilin.client.extensions.statusBarColor

/**
 * Shows one of the site's social pages (the "url" extra) inside the app, as About us opens them.
 */
class SocialWebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySocialWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySocialWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Hidden when the first page finishes, and not shown again for later navigation.
                binding.progressBar.visibility = View.GONE
            }
        }
        // A missing extra loads an empty URL.
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) backPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back first steps through the pages visited in the WebView. The screen closes only when
        // there is no page to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
            backPressed()
        }
    }

    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
