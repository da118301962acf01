/*
 * Gives screens the device Bluetooth adapter. getAppComponent builds a new AppComponent on the
 * application context at every call.
 */
package com.solvilin.client.extensions

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * Device services the screens share: the Bluetooth adapter is null on a device without Bluetooth.
 */
class AppComponent(context: Context) {
    /**
     * as? turns a missing or unexpected service into null instead of throwing.
     */
    val bluetoothAdapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
}

fun Context.getAppComponent(): AppComponent = AppComponent(applicationContext)
