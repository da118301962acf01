/*
 * Scans a QR code through ZXing's CaptureManager, which drives the DecoratedBarcodeView. It
 * overrides returnResult so that a decoded code is handed to selectSite rather than returned
 * through the library's default result. The capture manager is created in onCreate and must then
 * follow the activity lifecycle, which onResume, onPause and onDestroy forward to it.
 */
package com.solvilin.client.view.activity.etfpod

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.google.gson.Gson
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView
import com.solvilin.client.R
import com.solvilin.client.data.firebase.FirebaseRepository
import com.solvilin.client.databinding.ActivityPodScanBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.helpers.PreferenceHelper

class PodScanActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPodScanBinding
    /**
     * Nullable and set once in onCreate, so the lifecycle forwards use safe calls.
     */
    private var capture: CaptureManager? = null
    private lateinit var barcodeScannerView: DecoratedBarcodeView
    private lateinit var viewfinderView: ViewfinderView
    private lateinit var firebaseRepository: FirebaseRepository
    private lateinit var qrCodeImageLayout: LinearLayout
    private lateinit var qrCode: ImageView

    companion object {
        const val TAG = "PodScanActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPodScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.title = ""
        binding.qrPodScan.text = resources.getString(R.string.qrCodePodScanTitle)
        setSupportActionBar(binding.toolbar)

        firebaseRepository = FirebaseRepository()

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner)
        viewfinderView = findViewById(R.id.zxing_viewfinder_view)
        qrCodeImageLayout = findViewById(R.id.qrCodeImageLayout)
        qrCode = findViewById(R.id.qrCode)
        // The icon and its circle background take the pod's secondary color, the circle at alpha
        // 20 out of 255.
        qrCode.setColorFilter(Color.parseColor(ColorHelper.secondaryColor))
        qrCodeImageLayout.setCircleContainedDrawable(
            ColorUtils.setAlphaComponent(
                Color.parseColor(ColorHelper.secondaryColor),
                20
            )
        )

        capture = object : CaptureManager(this, barcodeScannerView) {
            // A null decoded text becomes an empty string, and surrounding whitespace is trimmed
            // before the lookup.
            override fun returnResult(rawResult: BarcodeResult) = selectSite(rawResult.text.orEmpty().trim())
        }
        // Reads scan options from the launching intent and any saved state.
        capture?.initializeFromIntent(intent, savedInstanceState)
        //To avoid showing default missing permission message.
        capture?.setShowMissingCameraPermissionDialog(false)
        // Arms a single decode; this is why the not-a-site path in selectSite calls resume() and
        // decode() again to keep scanning.
        capture?.decode()
        viewfinderView.visibility = View.VISIBLE
    }

    /**
     * The scanned code is the pod site's id: its Firebase record becomes the member's site (as the
     * start does for the stored site) and the screen closes with it ("siteId"). A code that names
     * no site is told and scanning goes on.
     */
    private fun selectSite(siteId: String) {
        firebaseRepository.getSiteDataFromFirebase(siteId) { siteData ->
            if (siteData == null) {
                Toast.makeText(this, "This code is not a pod site", Toast.LENGTH_SHORT).show()
                barcodeScannerView.resume()
                capture?.decode()
                return@getSiteDataFromFirebase
            }
            val prefs = PreferenceHelper.defaultPrefs(this)
            // The whole site is stored as JSON, and its main fields are also stored under their
            // own keys below.
            PreferenceHelper.set(prefs, "siteData", Gson().toJson(siteData))
            // Pod colors are updated from the new site before the screen closes.
            ColorHelper.setPodColors(siteData)
            PreferenceHelper.set(prefs, "recentSiteID", siteId)
            PreferenceHelper.set(prefs, "siteName", siteData.siteName)
            PreferenceHelper.set(prefs, "podCode", siteData.podCode)
            PreferenceHelper.set(prefs, "siteRegion", siteData.regionName)
            // Backing out instead sets no result, so the caller gets the default cancelled result
            // with no siteId.
            setResult(RESULT_OK, Intent().putExtra("siteId", siteId))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the first chance at each key event; only keys it leaves unhandled
        // reach the default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super.onBackPressed already closes the screen by default; backPressed then adds the back
        // transition animation.
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        finish()

        overridePendingTransition(
            R.anim.activity_back_in,
            R.anim.activity_back_out
        )
    }
}
