package com.solvilin.client.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.ImageInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.LayoutOneStackImageBinding
import com.solvilin.client.databinding.LayoutTwoStackImageBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getInstructorShortName
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.view.activity.AppType

/**
 * Helpers shared by many screens: screen size, network state, the logout dialog, the site
 * details kept in preferences and the app version check.
 */
object MethodHelper {

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    @Suppress("DEPRECATION")
    fun isConnectingToInternet(): Boolean {
        val manager = OFSApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun appInstalledOrNot(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * The site details stored by the site-details request under "siteDetailsResponse", or null
     * before the first answer.
     */
    val siteDetailsInfo: SiteDetailsInfo?
        get() {
            val json = PreferenceHelper.defaultPrefs(OFSApplication.context).getString(PrefConstants.SITE_DETAILS_RESPONSE, null)
            return if (json.isNullOrEmpty()) null else Gson().fromJson(json, SiteDetailsInfo::class.java)
        }

    /**
     * True when the member still has custom properties to fill in, so the caller opens the
     * properties screen instead of home.
     */
    fun checkRedirectToPropertiesOrHome(activity: Activity): Boolean =
        PreferenceHelper.defaultPrefs(activity).getBoolean(PrefConstants.PENDING_PROPERTIES, false)

    /**
     * (update needed, update forced, message). An update is needed when the site asks for a newer
     * android version than this build's versionName; numbers are compared part by part.
     */
    fun versionCheck(): Triple<Boolean, Boolean, String?> {
        val site = siteDetailsInfo ?: return Triple(false, false, null)
        val context = OFSApplication.context
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (appVersion.isNullOrEmpty() || site.androidVersion.isEmpty()) return Triple(false, false, null)
        val required = site.androidVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val current = appVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        var newer = false
        for (i in 0 until maxOf(required.size, current.size)) {
            val r = required.getOrElse(i) { 0 }
            val c = current.getOrElse(i) { 0 }
            if (r != c) {
                newer = r > c
                break
            }
        }
        return Triple(newer, newer && site.androidForceUpdate, site.androidUpdateMessage)
    }

    /**
     * Tells the member the session has ended; OK wipes the stored preferences and restarts at the
     * landing screen of this build with a fresh task. The landing screens are named rather than
     * referenced so this helper does not depend on the screen classes.
     */
    fun logoutDialog(activity: Activity?, message: String? = null) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(if (message.isNullOrEmpty()) activity.getString(R.string.errorSessionExpired) else message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                PreferenceHelper.defaultPrefs(activity).edit().clear().apply()
                val landing = if (activity.resources.getInteger(R.integer.appType) == AppType.Block.ordinal)
                    "com.solvilin.client.view.activity.block.BlockLandingActivity"
                else "com.solvilin.client.view.activity.LandingActivity"
                val intent = Intent().setClassName(activity, landing)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                activity.finish()
            }
            .show()
    }

    /**
     * Fills the stack layout with one or two round pictures (session image or instructors). A
     * picture without a usable URL is drawn as the name's initials on a tinted circle.
     */
    fun setStackImageView(context: Activity, stackImageLayout: LinearLayout, imageList: ArrayList<ImageInfo>) {
        stackImageLayout.removeAllViews()
        val inflater = LayoutInflater.from(context)
        if (imageList.size == 1) {
            val binding = LayoutOneStackImageBinding.inflate(inflater, stackImageLayout, false)
            showStackImage(context, imageList[0], binding.oneInstImageView, binding.oneInstCircleLayout, binding.instructorShortName)
            stackImageLayout.addView(binding.root)
        } else if (imageList.size >= 2) {
            val binding = LayoutTwoStackImageBinding.inflate(inflater, stackImageLayout, false)
            showStackImage(context, imageList[0], binding.firstImageView, binding.firstCircleLayout, binding.instructorShortName)
            showStackImage(context, imageList[1], binding.secondImageView, binding.secondCircleLayout, binding.secondInstructorShortName)
            stackImageLayout.addView(binding.root)
        }
    }

    private fun showStackImage(context: Activity, info: ImageInfo, imageView: ImageView, circleLayout: View, shortName: TextView) {
        val hasImage = info.image.isNotEmpty() && !info.image.contains("/image/no_image.jpg")
        imageView.visibility = if (hasImage) View.VISIBLE else View.GONE
        circleLayout.visibility = if (hasImage) View.GONE else View.VISIBLE
        shortName.visibility = if (hasImage) View.GONE else View.VISIBLE
        if (hasImage) {
            Glide.with(context).load(info.image).placeholder(R.drawable.no_img).into(imageView)
        } else {
            circleLayout.setCircleContainedDrawable(context.getColorCompat(R.color.sessionInstructorGroo))
            shortName.text = getInstructorShortName(info.name)
        }
    }
}
