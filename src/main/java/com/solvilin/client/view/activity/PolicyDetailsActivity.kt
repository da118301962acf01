/*
 * Shows one policy's name, last-update date and HTML text, fetched through PolicyViewModel with
 * the policy and site IDs passed in the launching intent. onCreate reads the extras, registers
 * three LiveData observers in setupViewModel, then asks the view model for the text, using the
 * client request when the screen mode equals PackageAgreementMode.More. Results arrive in setData,
 * which fills the header views and loads the HTML into the web view, styled by the configured
 * theme setting. The loading observer shows an indicator and blocks touches while a request runs,
 * and the error observer turns each network error type into a toast or a logout dialog.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PolicyDetailsTextInfo
import com.solvilin.client.databinding.ActivityTermsdetailsScreenBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.start.PolicyViewModel

class PolicyDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTermsdetailsScreenBinding
    private lateinit var policyID: String
    private lateinit var siteID: String
    /**
     * Holds the ordinal of a PackageAgreementMode value taken from the "pkgScreenMode" extra, or 0
     * when the extra is absent.
     */
    private var packageAgreementMode = 0
    /**
     * Keeps the zoom reduction in setData to a single time, so a second delivery of policy data
     * does not shrink the text again.
     */
    private var textZoomReduced = false
    private lateinit var policyViewModel: PolicyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsdetailsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)

        binding.toolbar.title = ""

        setSupportActionBar(binding.toolbar)

        // The Block variant removes the toolbar shadow; EtfPod and every other app type keep the
        // elevation and get a background colour resource instead.
        if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
            binding.toolbar.elevation = 0f
        } else if (resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor2))
        } else {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor1))
        }

        // The caller must supply both "policyID" and "siteID", because both fetch calls below read
        // these lateinit fields.
        intent.getStringExtra("policyID")?.let {
            policyID = it
        }

        intent.getStringExtra("siteID")?.let {
            siteID = it
        }

        packageAgreementMode = intent.getIntExtra("pkgScreenMode", 0)

        // The view model has to exist before either request below is issued on it.
        setupViewModel()

        // Only the More mode uses the client request; every other mode uses the general one.
        if (packageAgreementMode == PackageAgreementMode.More.ordinal) {
            policyViewModel.getClientPolicyDetailsText(policyID, siteID)
        } else {
            policyViewModel.getPolicyDetailsText(policyID, siteID)
        }
    }

    private fun setupViewModel() {
        // Because the provider is scoped to this activity, the same PolicyViewModel is returned
        // after a configuration change. The observers are tied to this activity's lifecycle, so
        // they fire only while it is at least started.
        policyViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(PolicyViewModel::class.java)
        policyViewModel.policyDetailsTextInfoLiveData.observe(this, renderPolicyDetailsTextInfoData)
        policyViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        policyViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private fun setData(policyDetailsTextInfo: PolicyDetailsTextInfo) {
        binding.policyNameTextView.text = policyDetailsTextInfo.policyName
        binding.lastUpdateTextView.text = policyDetailsTextInfo.lastUpdatedDate
        // Shrinks relative to the current zoom, once per web view, lowering it by 25 points,
        // e.g. 100 to 75.
        if (!textZoomReduced) {
            binding.policyWebView.settings.textZoom = binding.policyWebView.settings.textZoom - 25
            textZoomReduced = true
        }

        // Consume all touches so the policy text can't be scrolled or clicked inside the web view
        binding.policyWebView.setOnTouchListener { _, _ ->
            true
        }

        // Turns an ARGB colour int into RGB hex for CSS by dropping the first two hex digits; for
        // example, 0xFF212121 becomes "ff212121" and then "212121".
        val blackAndWhiteColor =
            Integer.toHexString(ContextCompat.getColor(this, R.color.blackAndWhiteColor)).substring(2)
        val backgroundColor = Integer.toHexString(ContextCompat.getColor(this, R.color.bgColor1)).substring(2)

        // A value of 0 loads the HTML unchanged, 1 forces white text on a dark background, and 2
        // uses the app's colour resources. Any other value, or a null context, loads nothing. In
        // cases 1 and 2 the "!important" rule on every element overrides the content's own
        // colours.
        when (OFSApplication.context?.resources?.getInteger(R.integer.isDarkLightTheme)) {
            0 -> {
                // Force Light Theme
                LogEx.d(TAG, "Force Light Theme")
                binding.policyWebView.loadDataWithBaseURL(
                    null,
                    policyDetailsTextInfo.policyContent,
                    "text/html",
                    "utf-8",
                    null
                )
            }
            1 -> {
                // Force Dark Theme
                LogEx.d(TAG, "Force Dark Theme")
                // Block uses a pure black background, while the other app types use #1e2026.
                if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                    binding.policyWebView.loadDataWithBaseURL(
                        null, "<html><head>" +
                                "<style type=\"text/css\">*{color: #ffffff !important;background-color: #000000 !important;}</style></head>" +
                                "<body>${policyDetailsTextInfo.policyContent}</body></html>",
                        "text/html",
                        "utf-8",
                        null
                    )
                } else {
                    binding.policyWebView.loadDataWithBaseURL(
                        null, "<html><head>" +
                                "<style type=\"text/css\">*{color: #ffffff !important;background-color: #1e2026 !important;}</style></head>" +
                                "<body>${policyDetailsTextInfo.policyContent}</body></html>",
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }
            2 -> {
                // Default System Theme
                LogEx.d(TAG, "Default System Theme")
                binding.policyWebView.loadDataWithBaseURL(
                    null, "<html><head>" +
                            "<style type=\"text/css\">*{color: #$blackAndWhiteColor !important;background-color: #$backgroundColor !important;}</style></head>" +
                            "<body>${policyDetailsTextInfo.policyContent}</body></html>",
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
    }

    //region Observer
    private val renderPolicyDetailsTextInfoData =
        Observer<PolicyDetailsTextInfo> { t ->
            t?.let {
                setData(it)
            }
        }

    private val isViewLoadingObserver = Observer<Boolean> { isVisible ->
        LogEx.d(TAG, "isViewLoading $isVisible")
        // Only one indicator is shown while loading: an animated image loaded with Glide for
        // Block, the progress bar otherwise. FLAG_NOT_TOUCHABLE makes the window ignore touches
        // until loading ends.
        if (isVisible) {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                binding.blockImageLoader.visibility = View.VISIBLE
                Glide.with(this).load(R.drawable.ic_block_loader).into(binding.blockImageLoader)
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            // Both indicators are hidden whatever the app type, so whichever one was shown above
            // is cleared.
            binding.progressBar.visibility = View.GONE
            binding.blockImageLoader.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private val onMessageErrorObserver =
        Observer<NetworkErrorInfo> { t ->
            LogEx.d(TAG, "error $t")
            // errorType is used as an ordinal index into NetworkErrorType.values(). Both
            // no-internet types show the same string resource, ServerError opens the logout
            // dialog, and the other handled types show the message carried in the error.
            when (NetworkErrorType.values()[t.errorType]) {
                NetworkErrorType.NoInternetMessage ->
                    Toast.makeText(
                        this,
                        resources.getString(R.string.noInternetLongText),
                        Toast.LENGTH_SHORT
                    ).show()
                NetworkErrorType.LogicError ->
                    Toast.makeText(this, t.msg, Toast.LENGTH_SHORT).show()
                NetworkErrorType.NoInternetLayout ->
                    Toast.makeText(
                        this,
                        resources.getString(R.string.noInternetLongText),
                        Toast.LENGTH_SHORT
                    ).show()
                NetworkErrorType.NoDataMessage ->
                    Toast.makeText(this, t.msg, Toast.LENGTH_SHORT).show()
                NetworkErrorType.NoDataLayout ->
                    Toast.makeText(this, t.msg, Toast.LENGTH_SHORT).show()
                NetworkErrorType.ServerError ->
                    MethodHelper.logoutDialog(this)
                NetworkErrorType.NoResponse ->
                    Toast.makeText(this, t.msg, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    //endregion

    //region BackHandling
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button closes the screen the same way back does, and the item is still
        // passed to the superclass.
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        // The pending transition is overridden right after finish so that closing plays the back
        // animation pair.
        finish()
        overridePendingTransition(
            R.anim.activity_back_in,
            R.anim.activity_back_out
        )
    }
    //endregion

    companion object {
        const val TAG = "TermsDetailsActivity"
    }
}
