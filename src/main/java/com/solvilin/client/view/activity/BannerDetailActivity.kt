/*
 * Shows a banner link inside a WebView under a toolbar title, taking the link, title and screen
 * type from intent extras. onCreate blocks touches and sets progressFlag. Then setUpIntent fills
 * url, title and screenType before setupUI chooses how to load the page and, on API 33 and above,
 * whether to darken it. The nested MyWebViewClient shares the activity and binding: it reroutes
 * link clicks and, when a page finishes, restores touch and hides the progress bar. backPressed is
 * the exit path used by both the toolbar home button and the back key.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityBannerDetailBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.PreferenceHelper

import java.util.HashMap

class BannerDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBannerDetailBinding
    /**
     * Gates onBackPressed; it is true from onCreate until setupUI has issued its loadUrl call.
     */
    private var progressFlag = false
    private lateinit var webSettings: WebSettings
    private var url = ""
    private var title = ""
    private var screenType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBannerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressFlag = true
        // Block touches until the first page has finished loading
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        statusBarColor(this,window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        // setUpIntent must run before setupUI, which reads url, title and screenType.
        setUpIntent()
        setupUI()
    }

    /**
     * Each extra is optional; a missing one leaves its field as an empty string.
     */
    private fun setUpIntent() {
        intent.getStringExtra("bannerLink")?.let {
            url = it
        }
        intent.getStringExtra("screenType")?.let {
            screenType = it
        }

        intent.getStringExtra("title")?.let {
            title = it
        }
    }

    private fun setupUI() {
        binding.progressBar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.bgColor1
            )
        )
        binding.progressBar.visibility = View.VISIBLE
        binding.toolBarTitle.text = title
        webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true

        // The client gets the binding so onPageFinished can hide progressBar, and the activity so
        // it can clear the touch block.
        binding.webView.webViewClient = MyWebViewClient(this, binding)
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.bgColor1))

        //Switch screen types for url
        if (screenType == "Infinity") {
            val pres = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val clientID = pres.getString("clientID", null) ?: ""
            val headres: MutableMap<String, String> = HashMap()
            headres["ClientId"] = clientID
            headres["Method"] = "GET"
            binding.webView.loadUrl(url, headres)

        } else {
            if (url.contains("pdf")) {
                binding.webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$url")
            } else {
                binding.webView.loadUrl(url)
            }
        }
        // loadUrl returns before the page has loaded, so the back-key gate is cleared as soon as
        // loading is requested.
        progressFlag = false


        // Algorithmic darkening exists from API 33; older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 0 forces light, 1 forces dark and 2 follows the system night mode; any other value
            // changes nothing.
            val isDarkLightTheme = resources.getInteger(R.integer.isDarkLightTheme)

            when (isDarkLightTheme) {
                0 -> {
                    LogEx.d(TAG, "Force Light Theme")
                    webSettings.isAlgorithmicDarkeningAllowed = false
                }

                1 -> {
                    LogEx.d(TAG, "Force Dark Theme")
                    webSettings.isAlgorithmicDarkeningAllowed = true
                }

                2 -> {
                    LogEx.d(TAG, "Default System Theme")
                    val nightModeFlags =
                        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

                    // An undefined night mode matches neither branch and keeps the WebView
                    // default.
                    when (nightModeFlags) {
                        Configuration.UI_MODE_NIGHT_YES -> webSettings.isAlgorithmicDarkeningAllowed =
                            true

                        Configuration.UI_MODE_NIGHT_NO -> webSettings.isAlgorithmicDarkeningAllowed =
                            false
                    }
                }
            }

        }

    }

    /**
     * Home runs backPressed, which finishes the activity, and the method still returns the
     * superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Back is ignored while progressFlag is true, which both branches of setupUI clear once the
     * page load has been started.
     */
    override fun onBackPressed() {
        if (!progressFlag) {
            super.onBackPressed()
            backPressed()
        }
    }

    /**
     * The transition override runs after finish so the back animations replace the default exit.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    class MyWebViewClient(
        private val activity: Activity,
        private val binding: ActivityBannerDetailBinding
    ) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Returning true stops the WebView from navigating on its own. Pdf links open in a Chrome
         * custom tab through the Docs viewer, http and https links are loaded in this WebView, and
         * other schemes are dropped. A null request becomes the string null, which matches neither
         * check.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url = request?.url.toString()
            if (url.contains("pdf")) {
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(false)
                val customTabsIntent = builder.build()
                customTabsIntent.intent.setPackage("com.android.chrome")
                val url = "https://docs.google.com/gview?embedded=true&url=$url"
                customTabsIntent.launchUrl(activity, Uri.parse(url))

            } else {
                if (url.contains("https://") || url.contains("http://")) {
                    view?.loadUrl(url)
                }
            }
            return true
        }

        /**
         * String-based callback that loads every URL in the same WebView and claims the
         * navigation.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }

        /**
         * Runs for each finished page, so later navigations clear the flag and hide the bar again.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            binding.progressBar.visibility = View.GONE
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
        }
    }

    companion object {
        /**
         * Log tag for the theme messages in setupUI.
         */
        const val TAG = "BannerDetailActivity"
    }
}
