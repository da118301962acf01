/*
 * Gathers app-wide helpers in a singleton that keeps no state of its own. Each call reads what is
 * current from OFSApplication.context, the default preferences or the view it is given.
 * siteDetailsInfo parses the stored site JSON again on each read, and versionCheck builds its
 * version comparison on it. The logout dialog clears all preferences before restarting, so later
 * reads start empty. The remaining helpers turn response objects into views, flags and request
 * bodies.
 */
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
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.data.response.TrainingTypes
import com.solvilin.client.data.response.ExerciseType
import com.solvilin.client.view.activity.block.BlockFeature
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.network.ContentInfo
import com.solvilin.client.data.response.ActivePackages
import com.solvilin.client.data.response.ValidCredit

/**
 * Helpers shared by many screens: screen size, network state, the logout dialog, the site
 * details kept in preferences and the app version check.
 */
object MethodHelper {

    /**
     * Uses system resources, so no context is needed; the result is in pixels.
     */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * For example, 16 dp on a screen with density 3.0 gives 48.0 px.
     */
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    @Suppress("DEPRECATION")
    fun isConnectingToInternet(): Boolean {
        // as? yields null for a missing service. The == true check treats a null manager, or no
        // active network, as offline.
        val manager = OFSApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun appInstalledOrNot(context: Context, packageName: String): Boolean = try {
        // getPackageInfo throws NameNotFoundException for a package that is not installed or not
        // visible to this app, and that becomes false.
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
            // Read fresh at every access, and each read parses the whole JSON again. Callers
            // needing several fields should keep the result in a local.
            val json = PreferenceHelper.defaultPrefs(OFSApplication.context).getString(PrefConstants.SITE_DETAILS_RESPONSE, null)
            // An empty string counts as absent. Malformed JSON makes Gson throw instead of
            // returning null.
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
        // No stored site details means no update is reported.
        val site = siteDetailsInfo ?: return Triple(false, false, null)
        val context = OFSApplication.context
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // A blank required version, or an unreadable own version, also reports nothing.
        if (appVersion.isNullOrEmpty() || site.androidVersion.isEmpty()) return Triple(false, false, null)
        // A part that is not a number counts as 0, so "2.1-beta" compares as 2.0.
        val required = site.androidVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val current = appVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        var newer = false
        // Missing trailing parts count as 0, and the first differing part decides. Required 2.10
        // against current 2.9 compares 10 with 9, so an update is needed; 2.1 and 2.1.0 are equal.
        for (i in 0 until maxOf(required.size, current.size)) {
            val r = required.getOrElse(i) { 0 }
            val c = current.getOrElse(i) { 0 }
            if (r != c) {
                newer = r > c
                break
            }
        }
        // An update is forced only when it is needed, so a force flag on an equal or older version
        // is ignored. The message is returned even when no update is needed.
        return Triple(newer, newer && site.androidForceUpdate, site.androidUpdateMessage)
    }

    /**
     * Tells the member the session has ended; OK wipes the stored preferences and restarts at the
     * landing screen of this build with a fresh task. The landing screens are named rather than
     * referenced so this helper does not depend on the screen classes.
     */
    fun logoutDialog(activity: Activity?, message: String? = null) {
        // A dialog needs a live window, so nothing is shown for a null or finishing activity.
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(if (message.isNullOrEmpty()) activity.getString(R.string.errorSessionExpired) else message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Clears every stored value, including the site details and currency this object
                // and the loggers read.
                PreferenceHelper.defaultPrefs(activity).edit().clear().apply()
                // The same AppType ordinal test as the status-bar helpers picks the Block landing
                // screen on Block builds.
                val landing = if (activity.resources.getInteger(R.integer.appType) == AppType.Block.ordinal)
                    "com.solvilin.client.view.activity.block.BlockLandingActivity"
                else "com.solvilin.client.view.activity.LandingActivity"
                val intent = Intent().setClassName(activity, landing)
                // CLEAR_TASK only works together with NEW_TASK. Together they drop every screen in
                // the task, so Back cannot return to a signed-in screen.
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
        // Old pictures are removed first, so a reused row never shows two stacks; an empty list
        // leaves the layout empty.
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
        // A URL holding the server's no_image path counts as no picture, so the initials circle
        // shows instead of a placeholder photo.
        val hasImage = info.image.isNotEmpty() && !info.image.contains("/image/no_image.jpg")
        imageView.visibility = if (hasImage) View.VISIBLE else View.GONE
        circleLayout.visibility = if (hasImage) View.GONE else View.VISIBLE
        shortName.visibility = if (hasImage) View.GONE else View.VISIBLE
        if (hasImage) {
            // Glide ties the load to the activity's lifecycle and shows no_img while the image
            // loads.
            Glide.with(context).load(info.image).placeholder(R.drawable.no_img).into(imageView)
        } else {
            // The circle tint comes from a colour resource, not ColorHelper, so it is the same in
            // every build.
            circleLayout.setCircleContainedDrawable(context.getColorCompat(R.color.sessionInstructorGroo))
            shortName.text = getInstructorShortName(info.name)
        }
    }

    fun isNull(value: Any?): Boolean = value == null

    /** Shows [message] in a short snackbar at the bottom of [view]'s screen. */
    fun snackBarMessage(view: View, message: String) =
        com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()

    /**
     * A text the server sends (a field label...) in the app's language: the string resource named
     * by the text in lower camel case ("First name" -> firstName) when the app has one, else the
     * text as it came.
     */
    fun stringConvertToOtherLanguage(context: Context, text: String?): String {
        // Any run of characters other than letters and digits splits words. "First name" gives
        // First and name, which make the key firstName; "E-mail" gives eMail.
        val words = text.orEmpty().split(Regex("[^A-Za-z0-9]+")).filter { it.isNotEmpty() }
        val key = words.mapIndexed { i, w -> if (i == 0) w.lowercase() else w.lowercase().replaceFirstChar { it.uppercase() } }.joinToString("")
        // getIdentifier returns 0 when no string has that name, and an empty key skips the lookup,
        // so both cases return the text as it came.
        val id = if (key.isEmpty()) 0 else context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else text.orEmpty()
    }

    /** Whether the text holds html markup (an opening or closing tag). */
    fun containsHtmlTags(text: String): Boolean = Regex("</?[A-Za-z][^>]*>").containsMatchIn(text)

    /** Initials of a name for a round placeholder ("Anna de Vries" -> "AV"). */
    fun getSortName(name: String?): String = getInstructorShortName(name)

    /** The density bucket of the screen: "ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi" or "xxxhdpi". */
    fun getDensityName(context: Context): String {
        // Each bucket takes every dpi up to its standard value: 160 is mdpi, 200 falls in hdpi,
        // and 420 falls in xxhdpi.
        val dpi = context.resources.displayMetrics.densityDpi
        return when {
            dpi <= 120 -> "ldpi"
            dpi <= 160 -> "mdpi"
            dpi <= 240 -> "hdpi"
            dpi <= 320 -> "xhdpi"
            dpi <= 480 -> "xxhdpi"
            else -> "xxxhdpi"
        }
    }

    /** The short name of a time zone id as it stands now ("Australia/Sydney" -> "AEDT"), shown beside live-stream times. */
    fun convertTimeZoneData(timezone: String?): String {
        // An unknown id is read as GMT by TimeZone.getTimeZone, so it shows GMT's short name
        // rather than "".
        if (timezone.isNullOrEmpty()) return ""
        val zone = java.util.TimeZone.getTimeZone(timezone)
        // Daylight time is checked for the current moment, so one zone shows its summer or winter
        // name depending on when it is asked. The name follows the device locale.
        return zone.getDisplayName(zone.inDaylightTime(java.util.Date()), java.util.TimeZone.SHORT)
    }

    /** Whether a session title leaves room for its status on one line beside it (short titles do). */
    fun isStatusOneLineOrNot(title: String): Boolean = title.length <= 22

    /**
     * Whether a Block filter choice narrows the list: a coach, athlete, equipment or sport chosen,
     * bookmarks or youth sport on, a training type switched off, or (library tab) live sessions or
     * the training library switched off.
     */
    fun isFiltersApplied(filters: Map<String, Any?>, screenType: String): Boolean =
        listOf(BlockFilterType.Coaches, BlockFilterType.Athletes, BlockFilterType.Equipment, BlockFilterType.Sports)
            .any { (filters[it.value] as? List<*>)?.isNotEmpty() == true } ||
            filters[BlockFilterType.BookMarks.value] == true || filters[BlockFilterType.YouthSport.value] == true ||
            (filters[BlockFilterType.TrainingTypes.value] as? List<*>)?.any { (it as? TrainingTypes)?.status == false } == true ||
            (screenType == BlockFeature.Training.value &&
                (filters[ExerciseType.Live.value] == false || filters[ExerciseType.TrainingLibrary.value] == false))

    /** The content details saved with a member's content update (ContentInfo as JSON). */
    fun convertArticleInfoIntoJson(articleInfo: ArticleInfo): String = Gson().toJson(
        ContentInfo(articleInfo.videoUrl ?: "", articleInfo.duration, articleInfo.instructorsList ?: arrayListOf())
    )

    /** The package a live session is paid with, in the form the agreement screen takes. */
    fun convertActivePackagesToValidCredit(activePackage: ActivePackages): ValidCredit = ValidCredit(
        packageID = activePackage.packageID,
        packageSubscriptionID = activePackage.packageSubscriptionID,
        packageName = activePackage.packageName,
        creditsRemaining = activePackage.creditsRemaining
    )

    /** Whether Google Play services (which casting needs) are on this device. */
    fun isGoogleApiAvailable(context: Context): Boolean =
        runCatching { Class.forName("com.google.android.gms.common.GoogleApiAvailability", false, context.classLoader) }.isSuccess

    /** Whether the app with this package name is installed on the device. */
    fun isAppInstalled(context: android.content.Context, packageName: String): Boolean =
        context.packageManager.getLaunchIntentForPackage(packageName) != null ||
            runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess
}
