/*
 * Scans for nearby Bluetooth heart-rate devices and links the one the user picks to the client's
 * member record. ETFScanViewModel supplies the scanned names, which fill a list the adapter shares
 * with this activity. The adapter reports the choice through selectedBleDevice. The link button
 * then asks EtfPodViewModel to add or update the member, using weight, gender and birth month read
 * from PropertiesViewModel. An add-member result triggers a client-integration call, and its
 * success opens the home tabs. Each Bluetooth or permission refusal sends a sign-up user home; any
 * other caller gets a cancelled result.
 */
package com.solvilin.client.view.activity.etfpod

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.refactor.library.SmoothCheckBox
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.firebase.PodSiteData
import com.solvilin.client.data.response.AccuroFitSessionDataInfo
import com.solvilin.client.data.response.AddMemberInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PrivateInstructorTimesInfo
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.databinding.ActivityLinkHrDeviceNameBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getDate
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.infinitecycle.util.activitycontracts.EnableBluetooth
import com.solvilin.client.infinitecycle.util.extensions.hasPermissionFor
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.adapters.etfpod.ETFScanResultAdapter
import com.solvilin.client.view.callbacks.EtfListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.etfpod.ETFScanViewModel
import com.solvilin.client.viewmodel.etfpod.EtfPodViewModel
import com.solvilin.client.viewmodel.profile.PropertiesViewModel
import java.text.SimpleDateFormat

class LinkHrDeviceNameActivity : AppCompatActivity(), EtfListener {

    /**
     * Lazy because etfScanViewModel is only assigned in setUpViewModel, so this must not be read
     * before onCreate has run that step. A null adapter means the device has no Bluetooth, and
     * scanning is then never started.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        etfScanViewModel.bluetoothAdapter
    }

    private lateinit var binding: ActivityLinkHrDeviceNameBinding
    /**
     * Points at this activity itself and is handed to the scan-result adapter so selections come
     * back through selectedBleDevice.
     */
    private lateinit var etfListener: EtfListener
    private lateinit var etfScanViewModel: ETFScanViewModel
    private lateinit var etfScanResultAdapter: ETFScanResultAdapter
    private lateinit var propertiesViewModel: PropertiesViewModel
    private lateinit var etfPodViewModel: EtfPodViewModel
    /**
     * Launchers are registered as property initializers so registration happens before the
     * activity is started, which registerForActivityResult requires. A granted enable continues
     * with the permission request and scan.
     */
    private val enableBluetooth = registerForActivityResult(EnableBluetooth()) { isGranted ->
        if (!isGranted) {
            // The screen type is compared by ordinal because the intent carries it as a plain Int.
            if(addHrDeviceScreenType == AddHrDeviceScreenType.FromSignUp.ordinal) {
                showHomeScreen()
            } else cancelAndFinish()
        } else {
            // Calling startScan again now passes the enabled check and moves on to the location
            // permission request.
            startScan()
        }
    }
    /**
     * Used below API 31, where only fine location is requested; a grant starts the scan directly.
     */
    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (!isGranted) {
            if(addHrDeviceScreenType == AddHrDeviceScreenType.FromSignUp.ordinal) {
                showHomeScreen()
            } else cancelAndFinish()
        } else {
            etfScanViewModel.launchScan()
        }
    }
    /**
     * Used on API 31 and above; the scan starts only when every requested permission was granted,
     * and a single refusal counts as a denial.
     */
    private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val notGranted = permissions.filterValues { !it }
        if (notGranted.isEmpty()) {
            etfScanViewModel.launchScan()
        } else {
            if(addHrDeviceScreenType == AddHrDeviceScreenType.FromSignUp.ordinal) {
                showHomeScreen()
            } else cancelAndFinish()
        }
    }

    /**
     * Set from the intent extra, default 0, and compared with AddHrDeviceScreenType ordinals to
     * choose between going home and returning a cancelled result.
     */
    private var addHrDeviceScreenType: Int = 0
    /**
     * The BLE name the user selected in the list; it stays empty until the adapter calls
     * selectedBleDevice.
     */
    private var deviceName = ""
    /**
     * Loaded from preferences in setUpUI; an empty value means no member exists yet, so linking
     * creates one.
     */
    private var etfMemberId = ""
    /**
     * The device name saved from an earlier link; it decides between an update and a patch of the
     * integration, and between a profile update and an "already added" toast.
     */
    private var etfDeviceName = ""
    /**
     * Filled from the profile's Birthday as "MM/yyyy", and sent with the member add or update
     * calls.
     */
    private var etfClientDOB = ""
    private var etfClientGender = ""
    private var etfClientWeight = 0

    /**
     * The same list instance is given to the adapter in setUpDeviceList, so it is filled in place
     * rather than replaced.
     */
    private var deviceList = arrayListOf<String>()

    /**
     * The lambda parameter shadows the field, so this.deviceList refers to the adapter-backed
     * field. An empty result shows the no-device layout and hides the link button and the list.
     */
    private val renderDeviceList = Observer<ArrayList<String>> { deviceList ->
        if (deviceList != null) {
            if (deviceList.isEmpty()) {
                binding.noHrDeviceFoundLayout.visibility = View.VISIBLE
                binding.btnLinkForDevice.visibility = View.GONE
                binding.deviceLayout.visibility = View.GONE
            } else {
                binding.noHrDeviceFoundLayout.visibility = View.GONE
                binding.btnLinkForDevice.visibility = View.VISIBLE
                binding.deviceLayout.visibility = View.VISIBLE
                // Clear and addAll keep the adapter's reference valid; assigning a new list would
                // leave the adapter showing stale data.
                this.deviceList.clear()
                this.deviceList.addAll(deviceList)
                etfScanResultAdapter.notifyDataSetChanged()
            }
        }
    }

    private val renderAddMemberSuccessData = Observer<AddMemberInfo> { addMemberInfo ->
        if (addMemberInfo != null) {
            // With no saved device name the integration is created, for example on first linking;
            // with one saved, the existing integration is patched with the new device name.
            if (etfDeviceName.isEmpty()) {
                etfPodViewModel.updateClientIntegrations(deviceName,addMemberInfo.memberId.toString())
            }else {
                etfPodViewModel.updateClientIntegrationsPatch(deviceName,addMemberInfo.memberId.toString())
            }
        }
    }
    /**
     * Any non-null payload counts as success; its content is not inspected.
     */
    private val renderUpdateClientIntegrationSuccess = Observer<String> { isAdded->
        if (isAdded != null) {
            showHomeScreen()
        }
    }

    /**
     * Matches each property by its exact display label, and a null label throws through the !!
     * operator. Labels not listed here are ignored.
     */
    private val renderProfileData = Observer<ArrayList<PropertiesValue>?> { properties ->
        if (properties != null) {
            LogEx.d(TAG, "Profile Data $properties")
            for (i in properties.indices) {
                when (properties[i].fieldLabel!!) {
                    "Current Weight (lbs)" -> {
                        // A decimal weight is truncated; a missing or unreadable value becomes 0.
                        etfClientWeight = properties[i].fieldValue.toString().toDoubleOrNull()?.toInt() ?: 0
                    }
                    "Gender" -> {
                        val gender = properties[i].fieldValue.toString()
                        // "Other" is sent as an empty string; any other value is lowercased, so
                        // "Male" becomes "male".
                        etfClientGender = if (gender == "Other") {
                            ""
                        }else {
                            gender.lowercase()
                        }
                    }
                    "Birthday" -> {
                        val dateOfBirth = properties[i].fieldValue.toString()
                        // An empty birthday leaves etfClientDOB as it was, which is initially "".
                        // A date in March 1990 is reformatted to "03/1990", keeping only month and
                        // year.
                        if (dateOfBirth.isNotEmpty()) {
                            val date = dateOfBirth.getDate(DateFormat.DateFormat1.value)
                            etfClientDOB = SimpleDateFormat("MM/yyyy").format(date)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the scan and pod view models, so the progress bar reflects whichever of them
     * emitted last.
     */
    private val isViewLoadingObserver = Observer<Boolean> { isLoading ->
        LogEx.d(TAG, "isViewLoading $isLoading")
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Only logs; properties loading does not drive the progress bar.
     */
    private val isPropertiesViewLoadingObserver = Observer<Boolean> { isLoading ->
        LogEx.d(TAG, "isViewLoading $isLoading")
    }

    /**
     * Drives the link button's enabled style from EtfPodViewModel.
     */
    private val isButtonEnableObserver = Observer<Boolean> { isEnable ->
        if (isEnable) {
            setContainedButton(this, binding.btnLinkForDevice)
        } else {
            setDisabledButton(this, binding.btnLinkForDevice)
        }
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> { throwable ->
        LogEx.d(TAG, "error $throwable")
        // errorType is used as an index into the enum's declaration order, so it must be a valid
        // ordinal or the lookup throws.
        when (NetworkErrorType.values()[throwable.errorType]) {
            NetworkErrorType.NoInternetMessage -> Toast.makeText(
                this,
                resources.getString(R.string.noInternetLongText),
                Toast.LENGTH_SHORT
            ).show()
            NetworkErrorType.LogicError -> Toast.makeText(
                this,
                throwable.msg,
                Toast.LENGTH_SHORT
            ).show()
            NetworkErrorType.NoDataMessage -> Toast.makeText(
                this,
                throwable.msg,
                Toast.LENGTH_SHORT
            ).show()
            NetworkErrorType.NoResponse -> Toast.makeText(
                this,
                throwable.msg,
                Toast.LENGTH_SHORT
            ).show()
            // A server error opens the logout dialog instead of a toast.
            NetworkErrorType.ServerError -> MethodHelper.logoutDialog(this)
            // Errors from the pod API open a blocking dialog that leads to the home tabs.
            NetworkErrorType.EtfPod -> showAlertForErrorInAcuroFitApi(this)
            else -> {}
        }
    }

    private val onPropertiesMessageErrorObserver = Observer<NetworkErrorInfo?> { throwable ->
        LogEx.d(TAG, "error $throwable")
        // A null error ends the observer early; only the no-internet and server cases react, and
        // all others are ignored.
        when (NetworkErrorType.values()[(throwable ?: return@Observer).errorType]) {
            NetworkErrorType.NoInternetMessage -> Toast.makeText(
                this,
                resources.getString(R.string.noInternetLongText),
                Toast.LENGTH_SHORT
            ).show()
            NetworkErrorType.NoInternetLayout -> Toast.makeText(
                this,
                resources.getString(R.string.noInternetLongText),
                Toast.LENGTH_SHORT
            ).show()
            NetworkErrorType.ServerError -> MethodHelper.logoutDialog(this)
            else -> {}
        }
    }



    /**
     * Order matters: the intent must be read before setUpUI checks the screen type, and the view
     * models must exist before setUpUI loads properties and the adapter is built. The adapter must
     * be set before startScan can deliver results to renderDeviceList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLinkHrDeviceNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        etfListener = this
        setupIntent()
        setUpViewModel()
        setUpUI()
        setUpDeviceList()
        startScan()
        setUpClickEvents()
    }

    private fun setupIntent() {
        addHrDeviceScreenType = intent.getIntExtra("AddHrDeviceScreenType", 0)
    }

    /**
     * Reads the stored member id and device name before setupCall, which depends on both.
     */
    private fun setUpUI() {
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.getContext())
        etfMemberId = prefs.getString("etfMemberId",null) ?: ""
        etfDeviceName = prefs.getString("etfDeviceBleName",null) ?: ""
        setupCall()
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        binding.noHrDeviceFoundLayout.visibility = View.GONE
        setDisabledButton(this,binding.btnLinkForDevice)
        setContainedButton(this,binding.btnTrySearchAgain)
        binding.searchLayout.setCircleContainedDrawable(this.getColorCompat(R.color.grey3))
        binding.skip.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        // Coming from sign-up, the user can skip linking but cannot navigate back, since the
        // toolbar icon is removed.
        if (addHrDeviceScreenType == AddHrDeviceScreenType.FromSignUp.ordinal) {
            binding.skip.visibility = View.VISIBLE
            binding.toolbar.navigationIcon = null
        }
        binding.skip.setOnSingleClickListener {
            showHomeScreen()
        }
    }



    /**
     * All three view models come from the same factory and are scoped to this activity. Each
     * observer is bound to the activity lifecycle, so updates stop once it is destroyed.
     */
    private fun setUpViewModel() {
        etfScanViewModel = ViewModelProvider(
            this,
            MyViewModelFactory(application)
        )[ETFScanViewModel::class.java]
        etfScanViewModel.scanDeviceListLiveData.observe(this, renderDeviceList)
        etfScanViewModel.isViewLoading().observe(this, isViewLoadingObserver)

        etfPodViewModel = ViewModelProvider(
            this,
            MyViewModelFactory(application)
        )[EtfPodViewModel::class.java]
        etfPodViewModel.onAddMemberLiveData.observe(this, renderAddMemberSuccessData)
        etfPodViewModel.onUpdateClientIntegrationSuccess.observe(this, renderUpdateClientIntegrationSuccess)
        etfPodViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        etfPodViewModel.isButtonEnable().observe(this, isButtonEnableObserver)
        etfPodViewModel.onMessageError.observe(this, onMessageErrorObserver)

        propertiesViewModel = ViewModelProvider(
            this,
            MyViewModelFactory(application)
        )[PropertiesViewModel::class.java]
        propertiesViewModel.profileLiveData.observe(this, renderProfileData)
        propertiesViewModel.isViewLoading.observe(this, isPropertiesViewLoadingObserver)
        propertiesViewModel.onMessageError.observe(this, onPropertiesMessageErrorObserver)


    }

    // Loads the profile properties unless a member with the selected device is already linked
    private fun setupCall(){
        if (etfMemberId.isEmpty() || etfDeviceName.isEmpty()) {
            propertiesViewModel.getProperties("editProfile")
        }else {
            if (deviceName != etfDeviceName) {
                propertiesViewModel.getProperties("editProfile")
            }
        }
    }

    /**
     * The adapter receives etfPodViewModel as well as the shared deviceList and this activity as
     * listener.
     */
    private fun setUpDeviceList() {
        etfScanResultAdapter = ETFScanResultAdapter(this, etfListener, deviceList,etfPodViewModel)
        val layoutManager = LinearLayoutManager(this)
        binding.deviceRecyclerview.layoutManager = layoutManager
        binding.deviceRecyclerview.itemAnimator = DefaultItemAnimator()
        binding.deviceRecyclerview.adapter = etfScanResultAdapter
    }

    /**
     * If Bluetooth is missing nothing happens. If it is off, the enable request is launched and
     * its callback re-enters this method. If it is on, location permission is requested, and the
     * permission callback starts the scan.
     */
    private fun startScan() {
        if (ensureBluetoothIsEnabled()) {
            if (Build.VERSION.SDK_INT >= 31) {
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                )
            } else {
                requestPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    private fun setUpClickEvents() {
        // No stored member id means a new member is added; a stored member with a different device
        // gets a profile update; the same device only shows a toast.
        binding.btnLinkForDevice.setOnSingleClickListener {
            if (etfMemberId.isEmpty()) {
                etfPodViewModel.addNewMember(deviceName,etfClientDOB,etfClientGender,etfClientWeight)
            }else {
                if (deviceName != etfDeviceName) {
                    etfPodViewModel.upDateMemberProfile(deviceName,etfClientDOB,etfClientGender,etfClientWeight)
                }else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.labelETFPDeviceAlreadyAdded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        binding.btnTrySearchAgain.setOnSingleClickListener {
            // Retrying only rescans when Bluetooth is present and on; otherwise the tap has no
            // effect and the no-device layout stays visible.
            if (bluetoothAdapter != null && bluetoothAdapter?.isEnabled == true) {
                binding.noHrDeviceFoundLayout.visibility = View.GONE
                etfScanViewModel.launchScan()
            }
        }
    }

    /**
     * Not cancelable, so the only way out is Continue, which replaces this screen with the home
     * tabs.
     */
    private fun showAlertForErrorInAcuroFitApi(activity: Activity){
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(resources.getString(R.string.labelETFErrorAccuroFitAPI))
        builder.setCancelable(false)

        builder.setPositiveButton(
            "Continue"
        ) { dialog: DialogInterface?, which: Int ->
            startActivity(Intent(applicationContext, BottomMenuTabsActivity::class.java))
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            finish()
        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * Tells the launching activity the link was abandoned, unlike showHomeScreen, which navigates
     * on its own.
     */
    private fun cancelAndFinish() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Returns true only when the adapter exists and is enabled. A false result with a disabled
     * adapter means the enable request is now pending.
     */
    private fun ensureBluetoothIsEnabled(): Boolean {
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter?.isEnabled == true) {
                return true
            } else {
                enableBluetooth.launch(Unit)
                return false
            }
        } else {
            return false
        }
    }

    private fun ensureLocationPermission(): Boolean {
        if (hasPermissionFor(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true
        }

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationPermissionRationale()
        } else {
            requestPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        return false
    }

    private fun showLocationPermissionRationale() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.location_permission)
            setMessage(R.string.bluetooth_scan_requires_location_permission)
            setPositiveButton(R.string.ok) { _, _ ->
                requestPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            setCancelable(false)
            show()
        }
    }


    /**
     * Finishing after the start removes this screen from the back stack, so back from home does
     * not return here.
     */
    private fun showHomeScreen() {
        startActivity(Intent(applicationContext, BottomMenuTabsActivity::class.java))
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar up is handled like back, then still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The default back handling runs first, then backPressed applies the back transition
     * animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun openPodScanScreen() {

    }

    override fun submitPodCode(siteId: String, siteData: PodSiteData) {

    }

    override fun onPodSlotRecyclerClick(
        isSelected: Boolean,
        podSlotInfo: PrivateInstructorTimesInfo,
        textView: TextView
    ) {

    }

    override fun onPodSlotViewClick(lastSelectedCheckboxBtn: SmoothCheckBox) {

    }

    /**
     * Called by the scan-result adapter when a device is chosen; the link button and the
     * integration calls read this value.
     */
    override fun selectedBleDevice(deviceBleName: String) {
        this.deviceName = deviceBleName
    }

    override fun onSelectItem(isHistoryItem: Boolean, etfPdSessionDataInfo: AccuroFitSessionDataInfo) {

    }

    companion object {
        const val TAG = "LinkHrDeviceIdActivity"
    }

}
