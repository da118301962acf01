/*
 * Decides where the app goes after launch. onCreate registers three observers on
 * SiteDetailsViewModel, then either applies saved theme colors or, for EtfPod apps, refreshes the
 * last site from Firebase, and in both cases requests site details. The details observer stores
 * the result in siteDetailsInfo, then either shows an update dialog or calls gotoDashboard, which
 * picks the next screen from preferences and site flags in a fixed priority. The error observer
 * shows toasts, falls back to the main tabs screen when offline, or logs out.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.firebase.FirebaseRepository
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.Policies
import com.solvilin.client.data.response.SettingsInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.ActivityNavigateBinding
import com.solvilin.client.databinding.UpdatAppDialogFragmentBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setContainedButtons
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.block.BlockLandingActivity
import com.solvilin.client.view.activity.block.BlockTabsActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.sites.SiteDetailsViewModel
import java.lang.reflect.Type

class NavigateActivity : AppCompatActivity() {

    private lateinit var siteDetailsViewModel: SiteDetailsViewModel
    private lateinit var binding: ActivityNavigateBinding
    /**
     * Assigned only by renderSiteDetails; the update dialog that reads it again is only shown
     * after that assignment.
     */
    private lateinit var siteDetailsInfo: SiteDetailsInfo
    private val fireBaseRepository: FirebaseRepository by lazy { FirebaseRepository() }

    /**
     * versionCheck returns a Triple: first says an update is due, and second and third go to
     * showUpdateAlert as the force flag and the message.
     */
    private val renderSiteDetails = Observer<SiteDetailsInfo> { details ->
        details?.let {
            siteDetailsInfo = details
            val versionCheck = MethodHelper.versionCheck()
            if (versionCheck.first) {
                showUpdateAlert(versionCheck.second, versionCheck.third)
            } else {
                gotoDashboard(siteDetailsInfo)
            }
        }
    }

    private val isViewLoadingObserver = Observer<Boolean> {
        // A null emission throws here instead of counting as false.
        when (it!!) {
            true -> {
                binding.progressBar.visibility = View.VISIBLE
                // Block apps show only progressBar while loading; every other app type also shows
                // normalProgressBarLoader.
                if (!resources.getInteger(R.integer.appType).equals(AppType.Block.ordinal)) {
                    binding.normalProgressBarLoader.visibility = View.VISIBLE
                }
            }
            else -> {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * errorType is an Int matched against enum ordinals, so the order of NetworkResponseErrorType
     * constants matters; any value not listed is only logged.
     */
    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo> { errorData ->
        LogEx.d(TAG, "error $errorData")
        when (errorData.errorType) {
            // With no connection the user still reaches the main tabs screen for this app type,
            // and this activity finishes.
            NetworkResponseErrorType.NoConnection.ordinal -> {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                if (resources.getInteger(R.integer.appType).equals(AppType.Block.ordinal)) {
                    startActivity(Intent(this, BlockTabsActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, BottomMenuTabsActivity::class.java))
                    finish()
                }
            }
            NetworkResponseErrorType.LogicalError.ordinal -> {
                Toast.makeText(this, errorData.errorDescription, Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.NoData.ordinal -> {
                Toast.makeText(this, errorData.errorDescription, Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.LogOut.ordinal -> {
                logOut()
            }
        }
    }

    companion object {
        const val TAG = "NavigateActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavigateBinding.inflate(layoutInflater)
        setTheme(android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        setContentView(binding.root)
        setupViewModel()
        // appType is an integer resource compared with AppType ordinals, so each build flavour
        // picks its branch here.
        if (resources.getInteger(R.integer.appType).equals(AppType.EtfPod.ordinal)) {
            // Pod apps reload the last selected site from Firebase
            var recentSiteID: String? = PreferenceHelper.defaultPrefs(applicationContext)
                    .getString("recentSiteID", null)
            // If no recentSiteID is stored, nothing is fetched and no site details request is made
            // on this branch.
            recentSiteID?.let {
                getSiteDataFromFirebase(it)
            }
        } else {
            var settingsDataString: String? = PreferenceHelper.defaultPrefs(applicationContext).getString("settingsResponse", null)
            var toType: Type? = object : TypeToken<SettingsInfo>() {}.type

            // Only a non-empty stored settings string is parsed; null or empty leaves
            // ColorHelper's current colors untouched.
            if (settingsDataString != null && settingsDataString!!.isNotEmpty()) {
                val settingsData = Gson().fromJson<SettingsInfo>(settingsDataString, toType)
                ColorHelper.setColors(settingsData, this)

            }
            siteDetailsViewModel.getSiteDetails()
        }
    }

    /**
     * Always ends by requesting site details, whether or not the device is online.
     */
    private fun getSiteDataFromFirebase(recentSiteID: String) {
        if (MethodHelper.isConnectingToInternet()) {
            // A non-null site is saved as JSON together with its id, name, pod code and region,
            // siteCount is set to 1, and its pod colors are applied; a null result stores nothing.
            fireBaseRepository.getSiteDataFromFirebase(recentSiteID) { siteData ->
                siteData?.let {
                    LogEx.d(TAG, "SiteData from Firebase = $siteData")
                    val editor = PreferenceHelper.defaultPrefs(this)
                    PreferenceHelper.set(editor, "siteData", Gson().toJson(siteData))
                    ColorHelper.setPodColors(siteData)
                    PreferenceHelper.set(editor, "recentSiteID", recentSiteID)
                    PreferenceHelper.set(editor, "siteName", siteData.siteName)
                    PreferenceHelper.set(editor, "siteCount", 1)
                    PreferenceHelper.set(editor, "podCode", siteData.podCode)
                    PreferenceHelper.set(editor, "siteRegion", siteData.regionName)
                }
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
        }
        // This call sits outside the callback, so the request is made without waiting for the
        // Firebase result to be saved.
        siteDetailsViewModel.getSiteDetails()

    }

    /**
     * Observers are tied to this activity's lifecycle, so they only fire while it is started and
     * stop when it is destroyed.
     */
    private fun setupViewModel() {
        siteDetailsViewModel =
                ViewModelProvider(this, MyViewModelFactory(application)).get(SiteDetailsViewModel::class.java)
        siteDetailsViewModel.siteDetailsLiveData.observe(this, renderSiteDetails)
        siteDetailsViewModel.isViewLoading().observe(this, isViewLoadingObserver)

        siteDetailsViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * Clears every stored preference, including settings, site data and pending policies, and then
     * opens the landing screen for this app type.
     */
    private fun logOut() {
        val editor = PreferenceHelper.defaultPrefs(application).edit()
        editor.clear()
        editor.apply()

        val loginIntent = if (resources.getInteger(R.integer.appType).equals(AppType.Block.ordinal)) Intent(this, BlockLandingActivity::class.java) else
            Intent(this, LandingActivity::class.java)

        loginIntent.apply {
            // CLEAR_TASK with NEW_TASK drops the whole back stack, this activity included, so Back
            // cannot return to a logged-in screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(loginIntent)
    }

    /**
     * Cases are checked top to bottom and the first match wins. Example: isSignUp true,
     * editProfile false, passwordReset false and one stored policy gives a false first case, a
     * false second and then PoliciesActivity. Only the final branch finishes this activity.
     */
    private fun gotoDashboard(siteDetailsInfo: SiteDetailsInfo) {

        // A missing value becomes "" through the elvis operator, so the policy list below stays
        // empty.
        val tempPendingPoliciesStr: String = PreferenceHelper.defaultPrefs(this@NavigateActivity)
                .getString("pendingPolicies", null) ?: ""
        val isSignUp: Boolean = PreferenceHelper.defaultPrefs(this@NavigateActivity).getBoolean("isSignUp", false)
        val isPasswordReset: Boolean = PreferenceHelper.defaultPrefs(this@NavigateActivity).getBoolean("passwordReset", false)
        val pendingCustomProperty: Boolean = siteDetailsInfo.pendingProperties
        val editProfileSwitch: Boolean = siteDetailsInfo.editProfile

        var policies = ArrayList<Policies>()
        if (tempPendingPoliciesStr.isNotEmpty()) {
            var toType: Type? = object : TypeToken<ArrayList<Policies>>() {}.type
            policies = Gson().fromJson(tempPendingPoliciesStr, toType)
        }

        when {
            isSignUp && editProfileSwitch -> {
                val propertiesIntent = Intent(this@NavigateActivity, PropertiesActivity::class.java)
                propertiesIntent.putExtra("screenType", "signUp")
                startActivity(propertiesIntent)
            }

            isPasswordReset -> {
                val intent = Intent(this@NavigateActivity, CreateNewPassActivity::class.java)
                startActivity(intent)
            }

            policies.isNotEmpty() -> {
                val intent = Intent(this@NavigateActivity, PoliciesActivity::class.java)
                intent.putExtra("policyScreenType", PolicyScreenType.FromLogin.ordinal)
                // The raw JSON string is passed on, not the parsed list; the parsed list is only
                // used to test whether it is empty.
                intent.putExtra("policiesList", tempPendingPoliciesStr)
                startActivity(intent)
            }

            // Both property cases need editProfile on; without it the user skips to the tabs
            // screen even when properties are pending.
            pendingCustomProperty && editProfileSwitch -> {
                val propertiesIntent = Intent(this@NavigateActivity, PropertiesActivity::class.java)
                propertiesIntent.putExtra("screenType", "customProperty")
                startActivity(propertiesIntent)
            }

            // checkRedirectToPropertiesOrHome runs only when every earlier case failed, and it
            // runs before editProfileSwitch is tested.
            MethodHelper.checkRedirectToPropertiesOrHome(this@NavigateActivity) && editProfileSwitch -> {
                val propertiesIntent = Intent(this@NavigateActivity, PropertiesActivity::class.java)
                propertiesIntent.putExtra("screenType", "customProperty")
                startActivity(propertiesIntent)
            }
            else -> {
                if (resources.getInteger(R.integer.appType).equals(AppType.Block.ordinal)) {
                    startActivity(Intent(this@NavigateActivity, BlockTabsActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this@NavigateActivity, BottomMenuTabsActivity::class.java))
                    finish()
                }
            }
        }
    }

    /**
     * Built from the update dialog layout and tinted with ColorHelper's primary and secondary hex
     * colors; Color.parseColor throws if either string is not a valid color.
     */
    private fun showUpdateAlert(androidForceUpdate: Boolean, updateMessage: String?) {
        val dialogFragmentBinding = UpdatAppDialogFragmentBinding.inflate(LayoutInflater.from(this))
        val materialBuilder = AlertDialog.Builder(this).setView(dialogFragmentBinding.root)
        setContainedButtons(this@NavigateActivity, false, dialogFragmentBinding.btnUpdate, Color.parseColor(ColorHelper.primaryColor))
        dialogFragmentBinding.tvContinue.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        dialogFragmentBinding.circleLayout.setCircleContainedDrawable(
                ColorUtils.setAlphaComponent(Color.parseColor(ColorHelper.secondaryColor), 20))
        dialogFragmentBinding.updateIcon.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
        // Opens the store page as a new task; the dialog stays on screen when the user returns.
        dialogFragmentBinding.btnUpdate.setOnSingleClickListener {
            val httpIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.studioapp"))
            httpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(httpIntent)
        }
        // Back and outside touches cannot dismiss the dialog, so a forced update leaves only the
        // update button.
        materialBuilder.setCancelable(false)
        // The continue option is hidden by the layout and shown only when the update is not
        // forced.
        if (!androidForceUpdate) dialogFragmentBinding.tvContinue.visibility = View.VISIBLE
        dialogFragmentBinding.updateMessageTv.text = updateMessage
        val dialog = materialBuilder.show()
        // The window background is made transparent so only the layout's own shape is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Continue carries on to the same screen choice a user with no pending update would get.
        dialogFragmentBinding.tvContinue.setOnSingleClickListener {
            gotoDashboard(siteDetailsInfo)
        }
    }
}
