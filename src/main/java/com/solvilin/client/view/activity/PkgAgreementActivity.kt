/*
 * Shows a package agreement in a web view, collects a drawn signature, uploads it, and then routes
 * the user according to the screen mode passed in the launching intent. onCreate wires the view
 * model observers first, then reads the intent extras, which either start a network fetch of the
 * agreement text or render text cached in shared preferences, and finally sets up the views for
 * that mode. The agreement page and the signature pad share one screen and are toggled by
 * visibility. saveBitmap and isSaved remember the last accepted signature across Cancel and Done.
 * Agree and proceed writes the signature to a cache file and posts it through the view model, and
 * the returned signature ID reaches navigateScreen through the renderPostAgreement observer.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.Actions
import com.solvilin.client.challenges.data.network.AppScreen
import com.solvilin.client.challenges.helpers.ChallengeUtils
import com.solvilin.client.data.response.AutoRenewInfo
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.PackageAgreementInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.data.response.SignatureInfo
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.databinding.ActivityPkgagreementBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.block.VideoPlayerActivity
import com.solvilin.client.view.activity.block.VideoSource
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.packages.PkgAgreementViewModel

import java.io.File
import java.io.FileOutputStream

/**
 * The lateinit session, validCredit and autoRenewInfo are set only when their intent extras are
 * present, so every path that reads them needs the launcher to have supplied those extras; reading
 * an unset lateinit throws.
 */
class PkgAgreementActivity : AppCompatActivity() {

    companion object {
        const val TAG = "PkgAgreementActivity"
    }

    private lateinit var binding: ActivityPkgagreementBinding
    private lateinit var session: SessionInfo
    private lateinit var validCredit: ValidCredit
    private lateinit var autoRenewInfo: AutoRenewInfo
    private lateinit var viewModel: PkgAgreementViewModel

    /**
     * Ordinal of PackageAgreementMode taken from the pkgScreenMode extra, 0 when absent; it
     * selects the fetch call, the initial layout, the postAgreement arguments and the navigation
     * target.
     */
    private var packageAgreementMode = 0
    private var packageID = ""
    private var siteID = ""
    private var packageSubscriptionID = ""
    /**
     * Agreement HTML read from the packageAgreementText preference; it is rendered directly for
     * modes that do not fetch, and backPressed resets it to an empty string.
     */
    private var packageAgreementText = ""
    private var agreementID = ""
    /**
     * Image URL of an already stored signature, displayed only in More mode.
     */
    private var agreementSignatureUrl = ""
    private var url = ""
    private var screenType = ""
    private var challengeId = ""
    private var packageName = ""
    /**
     * Becomes true after the first accepted Done and is never reset here; while it is false,
     * Cancel wipes the pad before restoring saveBitmap.
     */
    private var isSaved = false
    private var getIntroOffer = false
    private var challengesFromDeeplink = false
    /**
     * Optional challenge purchase data passed unchanged to PaymentActivity; stays null without the
     * extra.
     */
    private var challengeInfo: BuyChallengesInfo? = null
    /**
     * Copy of the signature taken at the last successful Done; Cancel puts it back into the pad so
     * leaving the pad does not lose an accepted signature. Null until then.
     */
    private var saveBitmap: Bitmap? = null
    private var checkoutAmount = 0.0

    /**
     * Fires when the view model reports a successful signature post and hands the returned
     * signature ID to navigateScreen, so the mode-specific navigation happens only after the post
     * succeeds.
     */
    private val renderPostAgreement = Observer<SignatureInfo> {
        LogEx.d(TAG, "Signature Info $it")
        it?.let {
            navigateScreen(it.signatureID)
        }
    }

    /**
     * Renders the agreement content fetched by setUpCall for the Session, HomePending, More and
     * BlockLiveSession modes.
     */
    private val renderFetchAgreement = Observer<PackageAgreementInfo> {
        LogEx.d(TAG, "Package Agreement Info $it")
        it?.let {
            loadPackageAgreementText(it.agreementContent)
        }
    }

    /**
     * Shows the animated Block loader when the appType resource equals the Block ordinal,
     * otherwise the progress bar; the false branch hides both because it does not track which one
     * was shown.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        if (it) {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                binding.blockImageLoader.visibility = View.VISIBLE
                Glide.with(this)
                        .load(R.drawable.ic_block_loader)
                        .into(binding.blockImageLoader)
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
            // Block touches while loading
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.blockImageLoader.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * errorType is used as an index into NetworkResponseErrorType.values(), so it must be a valid
     * ordinal or the lookup throws. No connection shows a fixed string, logical and no-data errors
     * show the received description, LogOut opens the logout dialog, and other types are ignored.
     */
    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo> {
        LogEx.d(TAG, "error $it")
        when (NetworkResponseErrorType.values()[it.errorType]) {
            NetworkResponseErrorType.NoConnection -> {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText),
                        Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.LogicalError -> {
                Toast.makeText(this, it.errorDescription, Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.NoData -> {
                Toast.makeText(this, it.errorDescription, Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.LogOut -> {
                MethodHelper.logoutDialog(this, it.errorDescription)
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPkgagreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        // The Block app type drops the toolbar shadow.
        if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
            binding.toolbar.elevation = 0F
        }
        // setupViewModel must run before setupIntent, which may call setUpCall on viewModel, and
        // setupUI must follow setupIntent because it reads packageAgreementMode.
        setupViewModel()
        setupIntent()
        setupUI()
    }

    /**
     * Copies intent extras into fields, keeping each field's default when a string extra is
     * missing. Once the mode is known it either starts a fetch or renders the cached preference
     * text; the challenge and intro-offer extras read afterwards do not affect that choice.
     */
    private fun setupIntent() {
        this.packageAgreementText = PreferenceHelper.defaultPrefs(OFSApplication.context)
                .getString("packageAgreementText", null) ?: ""
        // Session info arrives as JSON; BlockLiveSession navigation serializes it again and needs
        // it to be set.
        if (intent.getStringExtra("sessionInfo") != null) {
            session = Gson().fromJson(intent.getStringExtra("sessionInfo"),
                    SessionInfo::class.java
            )
        }
        // url is used only when launching the video player in BlockLiveSession mode.
        url = intent.getStringExtra("playerUrl") ?: url
        if (intent.getStringExtra("packageValidCredit") != null) {
            validCredit = Gson().fromJson(intent.getStringExtra("packageValidCredit"),
                    ValidCredit::class.java)
        }
        // Cast directly to AutoRenewInfo; Package mode navigation forwards it and needs this
        // extra.
        intent.getSerializableExtra("pkgAutoRenewInfo")?.let {
            autoRenewInfo = it as AutoRenewInfo
        }
        packageID = intent.getStringExtra("packageID") ?: packageID
        agreementID = intent.getStringExtra("agreementID") ?: agreementID
        packageSubscriptionID = intent.getStringExtra("packageSubscriptionID")
                ?: packageSubscriptionID
        agreementSignatureUrl = intent.getStringExtra("agreementSignature") ?: agreementSignatureUrl
        siteID = intent.getStringExtra("siteID") ?: siteID
        screenType = intent.getStringExtra("screenType") ?: screenType
        if (intent.getSerializableExtra("challengeInfo") != null) {
            challengeInfo = intent.getSerializableExtra("challengeInfo") as BuyChallengesInfo
        }
        packageName = intent.getStringExtra("packageName") ?: packageName
        // Defaults to 0.0 when absent and is forwarded unchanged to PaymentActivity.
        checkoutAmount = intent.getDoubleExtra("CheckoutPrice", 0.0)
        packageAgreementMode =
                intent.getIntExtra("pkgScreenMode", 0)
        // These four modes fetch the agreement from the server; every other mode, for example
        // Package, renders packageAgreementText from preferences at once.
        if (packageAgreementMode == PackageAgreementMode.Session.ordinal ||
                packageAgreementMode == PackageAgreementMode.HomePending.ordinal ||
                packageAgreementMode == PackageAgreementMode.More.ordinal ||
                packageAgreementMode == PackageAgreementMode.BlockLiveSession.ordinal
        ) {
            setUpCall()
        } else {
            loadPackageAgreementText(this.packageAgreementText)
        }
        challengeId = intent.getStringExtra("challengeId") ?: challengeId
        getIntroOffer = intent.getBooleanExtra("introOffer", false)
        challengesFromDeeplink =
                intent.getBooleanExtra("challengesFromDeeplink", false)
    }

    /**
     * More mode looks up a client agreement by agreementID; the other fetching modes look up by
     * packageSubscriptionID. Both pass siteID, which may still be empty here because the
     * recentSiteID fallback is applied only on submit and on navigation.
     */
    private fun setUpCall() {
        if (packageAgreementMode == PackageAgreementMode.More.ordinal) {
            viewModel.fetchClientPackageAgreement(siteID, agreementID)
        } else {
            viewModel.fetchPackageAgreement(siteID, packageSubscriptionID)
        }
    }

    /**
     * ViewModelProvider keeps the same PkgAgreementViewModel across configuration changes of this
     * activity; each result stream is bound to one of the observers above with this activity as
     * lifecycle owner.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this,
                MyViewModelFactory(application))[PkgAgreementViewModel::class.java]
        viewModel.isImageSuccessLiveData().observe(this, renderPostAgreement)
        viewModel.isFetchAgreementSuccessLiveData().observe(this, renderFetchAgreement)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * The agree button starts disabled and is enabled only once a signature is shown. More mode is
     * read-only: it shows the stored signature loaded from agreementSignatureUrl and hides editing
     * and the button. Every mode starts on the agreement page with the signature pad hidden.
     */
    private fun setupUI() {
        setDisabledButton(this, binding.btnAgreeAndProceed)

        if (packageAgreementMode == PackageAgreementMode.More.ordinal) {
            binding.addASignatureLayout.visibility = View.GONE
            binding.showSignatureLayout.visibility = View.VISIBLE
            binding.editSignature.visibility = View.GONE
            binding.btnAgreeAndProceed.visibility = View.GONE
            Glide.with(this).load(agreementSignatureUrl).transform(RoundedCorners(20))
                    .into(binding.signatureBitmapImage)
        } else {
            binding.addASignatureLayout.visibility = View.VISIBLE
            binding.showSignatureLayout.visibility = View.GONE
            binding.btnAgreeAndProceed.visibility = View.VISIBLE
        }

        binding.addASignatureLayout.setRectangleOutlinedDrawable(strokeSize = 4,
                strokeColor = this.getColorCompat(R.color.borderColor),
                backgroundColor = this.getColorCompat(R.color.bgColor1),
                radius = 12f)
        binding.showSignatureLayout.setRectangleOutlinedDrawable(strokeSize = 4,
                strokeColor = this.getColorCompat(R.color.borderColor),
                backgroundColor = this.getColorCompat(R.color.bgColor1),
                radius = 12f)
        binding.Cancel.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.Done.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.editSignature.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.pkgAgreementLayout.visibility = View.VISIBLE
        binding.signatureLayout.visibility = View.GONE
        setupClickEvents()
    }

    /**
     * Each call lowers the web view's textZoom by 25 from its current value, for example 100
     * becomes 75.
     */
    private fun loadPackageAgreementText(packageAgreementText: String) {
        with(binding.webView.settings) {
            this.textZoom = textZoom - 25
        }
        // Consume every touch so the agreement view stays static
        binding.webView.setOnTouchListener { _, _ -> true }
        val text: String?
        val background: String?
        text = Integer.toHexString(ContextCompat.getColor(this,
                R.color.blackAndWhiteColor)).substring(2)
        background =
                Integer.toHexString(ContextCompat.getColor(this, R.color.bgColor1)).substring(2)
        // The isDarkLightTheme resource picks the styling: 0 loads the HTML as is, 1 wraps it in a
        // fixed light-on-dark stylesheet, and 2 uses the theme's text and background colors. Any
        // other value, or a null context, loads nothing.
        when (OFSApplication.context?.resources?.getInteger(R.integer.isDarkLightTheme)) {
            0 -> {
                LogEx.d(TAG, "Force Light Theme")
                binding.webView.loadDataWithBaseURL(null, packageAgreementText,
                        "text/html", "utf-8", null)
            }
            1 -> {
                LogEx.d(TAG, "Force Dark Theme")
                val agreement: String =
                        "<html><head><style type=\"text/css\">*{color: #ffffff !important;background-color: #1e2026 !important;}</style></head><body>$packageAgreementText</body></html>"
                binding.webView.loadDataWithBaseURL(null, agreement, "text/html", "utf-8",
                        null)
            }

            2 -> {
                LogEx.d(TAG, "Default System Theme")
                val agreement: String =
                        "<html><head><style type=\"text/css\">*{color: #$text !important;background-color: #$background !important;}</style></head><body>$packageAgreementText</body></html>"
                binding.webView.loadDataWithBaseURL(null, agreement, "text/html", "utf-8",
                        null)
            }
        }
    }

    private fun setupClickEvents() {
        // The add and edit entries both switch to the signature pad and wipe any strokes, so each
        // visit starts blank; saveBitmap is untouched, which lets Cancel restore it.
        binding.addASignatureLayout.setOnSingleClickListener {
            binding.pkgAgreementLayout.visibility = View.GONE
            binding.signatureLayout.visibility = View.VISIBLE
            if (!binding.signatureView.isBitmapEmpty) {
                binding.signatureView.clearCanvas()
            }
        }

        binding.editSignature.setOnSingleClickListener {
            binding.pkgAgreementLayout.visibility = View.GONE
            binding.signatureLayout.visibility = View.VISIBLE
            if (!binding.signatureView.isBitmapEmpty) {
                binding.signatureView.clearCanvas()
            }
        }

        // If nothing has been accepted yet, the pad is wiped, and then saveBitmap (null before any
        // Done) is put back. Whether the pad then holds an image decides the result: with one, the
        // preview shows it and the agree button is enabled; without one, the add prompt returns
        // and the button is disabled.
        binding.Cancel.setOnSingleClickListener {
            if (!isSaved) {
                binding.signatureView.clearCanvas()
            }
            binding.signatureView.setBitmap(saveBitmap)
            if (!binding.signatureView.isBitmapEmpty) {
                binding.pkgAgreementLayout.visibility = View.VISIBLE
                binding.signatureLayout.visibility = View.GONE
                binding.addASignatureLayout.visibility = View.GONE
                binding.showSignatureLayout.visibility = View.VISIBLE
                if (!binding.signatureView.isBitmapEmpty) {
                    binding.signatureBitmapImage.setImageBitmap(binding.signatureView.signatureBitmap)
                    setContainedButton(this, binding.btnAgreeAndProceed)
                    binding.addASignatureLayout.visibility = View.GONE
                    binding.showSignatureLayout.visibility = View.VISIBLE
                } else {
                    setDisabledButton(this, binding.btnAgreeAndProceed)
                    binding.addASignatureLayout.visibility = View.VISIBLE
                    binding.showSignatureLayout.visibility = View.GONE
                }
            } else {
                binding.pkgAgreementLayout.visibility = View.VISIBLE
                binding.signatureLayout.visibility = View.GONE
                binding.addASignatureLayout.visibility = View.VISIBLE
                binding.showSignatureLayout.visibility = View.GONE
                if (!binding.signatureView.isBitmapEmpty) {
                    binding.signatureBitmapImage.setImageBitmap(binding.signatureView.signatureBitmap)
                    setContainedButton(this, binding.btnAgreeAndProceed)
                    binding.addASignatureLayout.visibility = View.GONE
                    binding.showSignatureLayout.visibility = View.VISIBLE
                } else {
                    setDisabledButton(this, binding.btnAgreeAndProceed)
                    binding.addASignatureLayout.visibility = View.VISIBLE
                    binding.showSignatureLayout.visibility = View.GONE
                }
            }
        }
        // Accepts the drawn signature: it is copied into saveBitmap, shown in the preview, enables
        // the agree button and sets isSaved. An empty pad leaves the screen unchanged and shows
        // the youDidNotSign toast.
        binding.Done.setOnSingleClickListener {
            if (!binding.signatureView.isBitmapEmpty) {
                binding.pkgAgreementLayout.visibility = View.VISIBLE
                binding.signatureLayout.visibility = View.GONE
                binding.addASignatureLayout.visibility = View.GONE
                binding.showSignatureLayout.visibility = View.VISIBLE
                if (!binding.signatureView.isBitmapEmpty) {
                    saveBitmap =
                            binding.signatureView.signatureBitmap
                    binding.signatureBitmapImage.setImageBitmap(binding.signatureView.signatureBitmap)
                    setContainedButton(this, binding.btnAgreeAndProceed)
                    binding.addASignatureLayout.visibility = View.GONE
                    binding.showSignatureLayout.visibility = View.VISIBLE
                } else {
                    setDisabledButton(this, binding.btnAgreeAndProceed)
                    binding.addASignatureLayout.visibility = View.VISIBLE
                    binding.showSignatureLayout.visibility = View.GONE
                }
                isSaved = true
            } else {
                Toast.makeText(
                        this,
                        this.resources.getString(R.string.youDidNotSign),
                        Toast.LENGTH_LONG
                ).show()
            }
        }

        // Falls back to the recentSiteID preference when no siteID was passed, logs a challenge
        // event only when a challengeId was supplied, then posts the signature file. The
        // subscription ID is sent only for the Session, HomePending and BlockLiveSession modes;
        // Package and the remaining modes send an empty string. The result arrives through
        // renderPostAgreement.
        binding.btnAgreeAndProceed.setOnSingleClickListener {
            if (siteID.isEmpty()) {
                siteID = PreferenceHelper.defaultPrefs(OFSApplication.context)
                        .getString("recentSiteID", null) ?: ""
            }
            if (challengeId.isNotEmpty())
                ChallengeUtils.logChallenge(Actions.AgreementClick.value, AppScreen.PackageAgreement.value, packageName, "")

            if (packageAgreementMode == PackageAgreementMode.Session.ordinal ||
                    packageAgreementMode == PackageAgreementMode.HomePending.ordinal ||
                    packageAgreementMode == PackageAgreementMode.BlockLiveSession.ordinal
            ) {
                viewModel.postAgreement(packageID, siteID, createSignatureFile(),
                        packageSubscriptionID)
            } else {
                viewModel.postAgreement(packageID, siteID, createSignatureFile(), "")
            }
        }
    }

    /**
     * The toolbar's home item runs the same cleanup as back; super still handles the item
     * afterward.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * Clears the cached agreement text so a later launch without a fresh value does not render the
     * old agreement, then closes with the back animation.
     */
    fun backPressed() {
        PreferenceHelper.defaultPrefs(OFSApplication.context)
                .set("packageAgreementText", "")
        finish()
        overridePendingTransition(
                R.anim.activity_back_in,
                R.anim.activity_back_out
        )
    }

    /**
     * Writes the pad's bitmap as packageID.png in an images folder under the app cache directory
     * at quality 100, replacing any earlier file for the same package. Returns null when the pad
     * has no bitmap, and postAgreement then receives null.
     */
    private fun createSignatureFile(): File? {
        var file: File? = null
        val signatureBitmap = binding.signatureView.signatureBitmap
        if (signatureBitmap != null) {
            // mkdirs creates the images folder on first use and does nothing when it already
            // exists.
            val f = File(cacheDir, "images")
            f.mkdirs()
            val fout =
                    FileOutputStream("$f/$packageID.png")
            signatureBitmap.compress(
                    Bitmap.CompressFormat.WEBP, 100,
                    fout
            )
            fout.close()
            file = File("${File(cacheDir, "images")}", "$packageID.png")
        }
        return file
    }

    private fun navigateScreen(signatureID: String) {
        // The mode ordinal indexes PackageAgreementMode.values(), so an out-of-range pkgScreenMode
        // throws here.
        when (PackageAgreementMode.values()[packageAgreementMode]) {
            // Package forwards the checkout data and the new signature ID to PaymentActivity and
            // leaves this activity on the back stack; autoRenewInfo must have come in the intent.
            PackageAgreementMode.Package -> {
                val intent = Intent(
                        this@PkgAgreementActivity,
                        PaymentActivity::class.java
                )
                intent.putExtra("checkoutID", packageID)
                intent.putExtra("CheckoutPrice", checkoutAmount)
                intent.putExtra(
                        "paymentType",
                        PaymentType.Packages.ordinal
                )
                intent.putExtra("pkgAutoRenewInfo", autoRenewInfo)
                // Same recentSiteID fallback as on submit, in case the field is still empty.
                if (siteID.isEmpty()) {
                    siteID = PreferenceHelper.defaultPrefs(OFSApplication.context)
                            .getString("recentSiteID", null) ?: ""
                }
                intent.putExtra("packageSignatureID", signatureID)
                intent.putExtra("siteID", siteID)
                intent.putExtra("screenType", screenType)
                intent.putExtra("challengeInfo", challengeInfo)
                intent.putExtra("challengeId", challengeId)
                intent.putExtra("challengesFromDeeplink", challengesFromDeeplink)
                intent.putExtra("introOffer", getIntroOffer)
                startActivity(intent)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
            // OutStanding only logs, and the user stays on this screen.
            PackageAgreementMode.OutStanding -> {
                LogEx.d(TAG, "Future development")
            }
            // The activation modes return the signature ID to the caller with RESULT_OK, alongside
            // a requestCode extra, and then close.
            PackageAgreementMode.PackageActivate, PackageAgreementMode.OutStandingActivate -> {
                val intent = Intent()
                intent.putExtra("packageSignatureID", signatureID)
                intent.putExtra(
                        "requestCode",
                        3001
                )
                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            // Session returns the received validCredit serialized back to JSON, so the caller gets
            // back what it passed in.
            PackageAgreementMode.Session -> {
                val intent = Intent()
                intent.putExtra("packageValidCredit", Gson().toJson(validCredit))
                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            // Sets the reloadHome flag and brings up the home tab. With CLEAR_TOP, if
            // BottomMenuTabsActivity is already in the task, the activities above it, including
            // this one, are closed, and SINGLE_TOP delivers the intent to the existing instance.
            PackageAgreementMode.HomePending -> {
                PreferenceHelper.defaultPrefs(this)
                        .set("reloadHome", true)
                val intent = Intent(this, BottomMenuTabsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("reload_screen",
                        resources.getString(R.string.tabHome))
                startActivity(intent)
            }
            // BlockLiveSession opens the player with the stored URL, the session and the credit's
            // subscription ID, leaving this activity on the stack; it needs both the sessionInfo
            // and packageValidCredit extras.
            PackageAgreementMode.BlockLiveSession -> {
                val intent = Intent(this, VideoPlayerActivity::class.java)
                intent.putExtra("playerUrl", url)
                intent.putExtra("sessionInfo", Gson().toJson(session))
                intent.putExtra("packageSubscriptionID", validCredit.packageSubscriptionID)
                intent.putExtra("videoSource", VideoSource.IsBlockLiveSession.ordinal)
                startActivity(intent)
                overridePendingTransition(
                        R.anim.activity_in,
                        R.anim.activity_out
                )
            }
            else -> {}
        }
    }
}
