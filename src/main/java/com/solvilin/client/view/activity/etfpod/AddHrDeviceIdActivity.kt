/*
 * Shows the screen that starts a search for a heart-rate device. The search button checks
 * Bluetooth permissions, which are requested at runtime on Android 12 and later. It then makes
 * sure the adapter is on, and only after both succeed does it open LinkHrDeviceNameActivity with
 * the screen type it received. The screen type is read from the intent and kept as an ordinal. It
 * decides both the layout (a skip link in the sign-up flow, otherwise an unlink link when a device
 * name is stored) and what a refusal does: from sign-up it goes on to the home screen, otherwise
 * it shows the permission-settings alert.
 */
package com.solvilin.client.view.activity.etfpod

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityAddHrDeviceNameBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.alertForPermissionSettingForETFPOD
import com.solvilin.client.extensions.getAppComponent
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.infinitecycle.util.activitycontracts.EnableBluetooth
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.fragment.etfpod.UnLinkDeviceBottomSheetDialogFragment
import com.solvilin.client.view.widgets.setOnSingleClickListener

class AddHrDeviceIdActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddHrDeviceNameBinding
    /**
     * Replaced in onCreate by the intent extra, which falls back to 0 when the extra is absent.
     */
    private var addHrDeviceScreenType = AddHrDeviceScreenType.FromSignUp.ordinal

    /**
     * Resolved on first use; when it is null, ensureBluetoothIsEnabled returns false and the
     * search button does nothing further.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy { getAppComponent().bluetoothAdapter }
    /**
     * Receives the answer to the system enable-Bluetooth request; a refusal is handled the same
     * way as a denied permission.
     */
    private val enableBluetooth = registerForActivityResult(EnableBluetooth()) { enabled ->
        if (!enabled) {
            if ((addHrDeviceScreenType == AddHrDeviceScreenType.FromSignUp.ordinal)) {
                showHomeScreen()
            } else {
                alertForPermissionSettingForETFPOD(this)
            }
        } else {
            showDeviceScreen()
        }
    }

    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val deniedPermissions = permissions.values.filter { allowed -> !allowed }
            if (deniedPermissions.isEmpty()) {
                // When Bluetooth is off, this call launches the enable request and returns false,
                // so the device screen is opened later by the enableBluetooth callback instead.
                if (ensureBluetoothIsEnabled()) showDeviceScreen()
            } else {
                if ((addHrDeviceScreenType == AddHrDeviceScreenType.FromSignUp.ordinal)) {
                    showHomeScreen()
                } else {
                    alertForPermissionSettingForETFPOD(
                        this
                    )
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddHrDeviceNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setupUI, because the UI branches on the screen type.
        setupIntent()
        setupUI()
    }

    private fun setupIntent() {
        addHrDeviceScreenType = intent.getIntExtra("AddHrDeviceScreenType",0)
    }

    fun setupUI() {
        // Status Bar color
        statusBarColor(this, window)

        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        // Search for hr device button
        setContainedButton(this, binding.btnSearchForDevice)
        binding.skip.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.hrDeviceImageView.setColorFilter(Color.parseColor(ColorHelper.secondaryColor))
        // An alpha of 20 out of 255 gives the circle a faint tint (about 8% opacity) of the
        // secondary color.
        binding.hrDeviceImageLayout.setCircleContainedDrawable(
            ColorUtils.setAlphaComponent(
                Color.parseColor(ColorHelper.secondaryColor),
                20
            )
        )

        if (addHrDeviceScreenType == AddHrDeviceScreenType.FromSignUp.ordinal) {
            binding.skip.visibility = View.VISIBLE
        } else {
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // A missing name and an empty name both mean no device is linked, so the unlink link
            // keeps its layout visibility.
            val hrDeviceId = prefs.getString("etfDeviceBleName", null) ?: ""
            if(hrDeviceId.isNotEmpty()){
                binding.unLinkDeviceTextView.visibility = View.VISIBLE
            }
        }

        binding.skip.setOnSingleClickListener {
            showHomeScreen()
        }
        binding.unLinkDeviceTextView.setOnSingleClickListener {
            val unLinkBottomSheet = UnLinkDeviceBottomSheetDialogFragment.newInstance()
            unLinkBottomSheet.show(
                supportFragmentManager,
                unLinkBottomSheet.tag
            )
        }
        binding.btnSearchForDevice.setOnSingleClickListener {
            checkBlueToothPermission()
        }
    }

    private fun checkBlueToothPermission() {
        // Android 12 (S) added the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions; older
        // versions skip the request and go straight to the adapter check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestMultiplePermissions.launch(
                arrayOf(
                    android.Manifest.permission.BLUETOOTH_SCAN,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        } else {
            if (ensureBluetoothIsEnabled()) showDeviceScreen()
        }
    }

    /**
     * Returns true only when an adapter exists and is already enabled; a disabled adapter starts
     * the enable request and returns false.
     */
    private fun ensureBluetoothIsEnabled(): Boolean {
        val adapter = bluetoothAdapter ?: return false
        if (!adapter.isEnabled) enableBluetooth.launch(Unit)
        else return true
        return false
    }

    private fun showHomeScreen() {
        startActivity(Intent(applicationContext, BottomMenuTabsActivity::class.java))
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        // Leaving for the home screen closes this screen, whereas showDeviceScreen keeps it on the
        // back stack.
        finish()
    }

    private fun showDeviceScreen() {
        startActivity(
            Intent(this, LinkHrDeviceNameActivity::class.java).apply {
                putExtra("AddHrDeviceScreenType",addHrDeviceScreenType)
            }
        )
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home item is handled here, and super is still called afterwards.
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed already closes the screen by default; backPressed then applies the
        // back transition animation.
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
