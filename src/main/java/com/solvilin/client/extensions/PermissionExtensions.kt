/*
 * Checks and requests runtime permissions for the camera, calendar and notifications, and offers
 * dialogs that send the user to the app's system settings page. Each request passes an integer
 * request code that comes back to the activity's onRequestPermissionsResult, where the outcome
 * must be handled. When a rationale is due, the camera path opens the settings dialog, while the
 * calendar and notification paths skip the request.
 */
package com.solvilin.client.extensions

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.solvilin.client.R

/**
 * Extension on a permission name, e.g. Manifest.permission.CAMERA.isPermissionGranted(activity).
 */
fun String.isPermissionGranted(activity: Activity): Boolean {
    return ContextCompat.checkSelfPermission(
        activity,
        this
    ) == PackageManager.PERMISSION_GRANTED
}

fun requestPermissionForCamera(activity: Activity) {
    // A rationale is due after the user has denied the permission before; instead of asking again,
    // the user is offered the settings page.
    if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
        alertForPermissionSetting(activity)
    } else {
        activity.requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            3
        )
    }
}

fun requestPermissionForReadCalendar(activity: Activity) {
    // When a rationale is due, nothing happens: there is no request and no dialog.
    if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.READ_CALENDAR),
            1
        )
    }
}

fun requestPermissionForWriteCalendar(activity: Activity) {
    if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.WRITE_CALENDAR),
            2
        )
    }
}

/** True when the calendar may be read and written; else asks for the first permission missing. */
fun requestPermissionsForCalendar(activity: Activity): Boolean = when {
    // Conditions run in order and stop at the first missing permission. Example: with neither
    // granted, the call returns false and asks only for read. After read is granted, the next call
    // returns false and asks for write. A third call returns true.
    !Manifest.permission.READ_CALENDAR.isPermissionGranted(activity) -> false.also { requestPermissionForReadCalendar(activity) }
    !Manifest.permission.WRITE_CALENDAR.isPermissionGranted(activity) -> false.also { requestPermissionForWriteCalendar(activity) }
    else -> true
}

fun requestPermissionForNotification(activity: Activity) {
    if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            3
        )
    }
}

fun alertForPermissionSetting(activity: Activity) {
    val dialog: AlertDialog.Builder = AlertDialog.Builder(activity)
    dialog.setMessage("Camera permission needed. Please allow in App Settings for additional functionality.")
    // Opens this app's details page in system settings, where the user can grant the permission by
    // hand. Nothing here checks the result when the user returns.
    dialog.setPositiveButton("Yes", DialogInterface.OnClickListener { dialog, _ ->
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${activity.packageName}")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    })
    dialog.setNegativeButton("No") { dialog, _ ->
        dialog.dismiss()
    }
    val alertDialog: AlertDialog = dialog.create()
    alertDialog.show()
}

/**
 * Same settings redirect as alertForPermissionSetting, with the message taken from a string
 * resource.
 */
fun alertForPermissionSettingForETFPOD(activity: Activity) {
    val dialog: AlertDialog.Builder = AlertDialog.Builder(activity)
    dialog.setMessage(activity.resources.getString(R.string.labelETFBluetoothPermissionNeeded))
    dialog.setPositiveButton("Yes", DialogInterface.OnClickListener { dialog, _ ->
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${activity.packageName}")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    })
    dialog.setNegativeButton("No") { dialog, _ ->
        dialog.dismiss()
    }
    val alertDialog: AlertDialog = dialog.create()
    alertDialog.show()
}
