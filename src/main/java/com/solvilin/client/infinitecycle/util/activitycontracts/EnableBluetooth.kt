/*
 * Supplies the Bluetooth enable request as an activity result contract. The launcher passes no
 * input, and the system dialog's result code becomes a Boolean.
 */
package com.solvilin.client.infinitecycle.util.activitycontracts

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks the system to turn Bluetooth on; the result is true when the member agreed.
 */
class EnableBluetooth : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

    /**
     * Any code other than RESULT_OK, including a dismissed dialog, gives false. The returned
     * intent is not read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
