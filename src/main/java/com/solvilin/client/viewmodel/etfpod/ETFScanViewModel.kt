/*
 * Runs one timed Bluetooth LE scan, filtered to the heart-rate service UUID, and publishes the
 * distinct device names when the scan ends. The callback only fills a set; the list is published
 * from stopScan alone, which the timer, a scan failure or onCleared reaches. The scanning flag and
 * the main-looper handler let stopScan do its work once per scan and let launchScan restart
 * cleanly.
 */
package com.solvilin.client.viewmodel.etfpod

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.extensions.getAppComponent
import java.util.UUID

/**
 * Scans for Bluetooth LE heart-rate monitors (devices advertising the heart-rate service) for
 * SCAN_PERIOD, then gives the names found, each once, in the order found (empty when none).
 * Loading is on while scanning.
 */
class ETFScanViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null on a device without Bluetooth; launchScan then publishes an empty list.
     */
    val bluetoothAdapter: BluetoothAdapter? = application.getAppComponent().bluetoothAdapter

    private val scanDeviceList = MutableLiveData<ArrayList<String>>()
    val scanDeviceListLiveData: LiveData<ArrayList<String>> = scanDeviceList
    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps first-seen order and drops repeats: results named A, B, A give [A, B].
     */
    private val found = LinkedHashSet<String>()
    private var scanning = false

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // The name in the advertising record is preferred, and the device's own name is the
            // fallback. Reading the device name can throw when a Bluetooth permission is missing,
            // so it is wrapped in runCatching. Results without a name are skipped.
            val name = result.scanRecord?.deviceName ?: runCatching { result.device?.name }.getOrNull()
            if (!name.isNullOrEmpty()) found.add(name)
        }

        // Batched results are handled one by one, just as single results are.
        override fun onBatchScanResults(results: MutableList<ScanResult>) =
            results.forEach { onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, it) }

        // A failed scan ends early through stopScan, which publishes whatever names were
        // collected, possibly none.
        override fun onScanFailed(errorCode: Int) = stopScan()
    }

    /** Starts a scan (a running one starts over); with Bluetooth off or missing, none is found. */
    @SuppressLint("MissingPermission")
    fun launchScan() {
        // Null when there is no adapter, Bluetooth is off or there is no LE scanner; in that case
        // an empty list is published and loading is left unchanged.
        val scanner = bluetoothAdapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null) {
            scanDeviceList.value = ArrayList()
            return
        }
        // A restart stops the old callback first and removes its pending timeout, so the old timer
        // cannot cut the new scan short.
        if (scanning) scanner.stopScan(scanCallback)
        handler.removeCallbacksAndMessages(null)
        found.clear()
        scanning = true
        _isViewLoading.value = true
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(HEART_RATE_SERVICE)).build()
        scanner.startScan(listOf(filter), ScanSettings.Builder().build(), scanCallback)
        // With SCAN_PERIOD at 10 000 ms, the results arrive ten seconds after the start unless the
        // scan fails first.
        handler.postDelayed({ stopScan() }, SCAN_PERIOD)
    }

    @SuppressLint("MissingPermission")
    private fun stopScan() {
        // This guard makes a second call, such as the timer after a failure or onCleared, do
        // nothing and publish nothing again.
        if (!scanning) return
        scanning = false
        handler.removeCallbacksAndMessages(null)
        // The adapter may have been switched off since the scan started, so stopping the scanner
        // is allowed to fail quietly.
        runCatching { bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback) }
        _isViewLoading.value = false
        // A copy is published, so clearing found for the next scan does not change a list that
        // observers already hold.
        scanDeviceList.value = ArrayList(found)
    }

    override fun onCleared() {
        stopScan()
        super.onCleared()
    }

    companion object {
        const val SCAN_PERIOD = 10_000L
        val HEART_RATE_SERVICE: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
    }
}
