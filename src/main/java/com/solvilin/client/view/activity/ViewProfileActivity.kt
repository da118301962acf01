/*
 * Shows a profile or settings screen as a RecyclerView of row labels, and the app type integer
 * resource decides which rows appear. In Block builds the rows are a fixed list. In other builds
 * the header is filled from stored preferences, and the rows are built by siteChangedParam, either
 * at once or after SiteDetailsViewModel delivers site details to renderSiteDetails. A row tap
 * comes back through onClickItem, which matches on the label text. Log-out goes through
 * LogOutViewModel, whose observer wipes the preferences and restarts the task at a landing screen.
 * A local "ProfileImage" broadcast, received while the screen is open and sent when it is left,
 * refreshes the name and avatar.
 */
package com.solvilin.client.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.ActivityProfileScreenBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.extensions.getUserShortName
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.block.BlockLandingActivity
import com.solvilin.client.view.adapters.ViewProfileAdapter
import com.solvilin.client.viewmodel.LogOutViewModel
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.sites.SiteDetailsViewModel
import com.norvevik.mobileaccesscore.OpenpathMobileAccessCore

/**
 * Implements ViewProfileListener so the adapter built in loadData can call onClickItem with the
 * label of the tapped row.
 */
class ViewProfileActivity : AppCompatActivity(), ViewProfileListener {

    companion object {
        const val TAG = "ViewProfileActivity"
    }
    private lateinit var binding: ActivityProfileScreenBinding
    private lateinit var logOutViewModel: LogOutViewModel
    /**
     * Row labels in display order. Every setupUI branch clears the list before filling it, and
     * loadData hands this same list instance to the adapter.
     */
    private val viewProfileArrayList: ArrayList<String> = ArrayList()
    /**
     * Holds the credentialSaveDialog preference across the full preference wipe in
     * renderLogOutData, so that it can be written back afterwards.
     */
    private var saveDialogFlagValue: Boolean = false
    /**
     * Assigned only when a non-empty site details JSON is stored; setupUI tests it with
     * isInitialized before reading editProfile.
     */
    private lateinit var siteDetailsInfo: SiteDetailsInfo
    private lateinit var siteDetailsViewModel: SiteDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        // The integer resource is compared with an enum ordinal, so the resource values must
        // follow the declaration order of AppType.
        if (resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor2))
        } else {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor1))
        }
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        // setupViewModel must run first because setupUI may call
        // siteDetailsViewModel.getSiteDetails(), and that lateinit property is only assigned in
        // setupViewModel.
        setupViewModel()
        setupUI()
    }

    override fun onDestroy() {
        // Pairs with the registration in the non-Block branch of setupUI.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(profileImageReceiver)
        super.onDestroy()
    }

    private fun setupViewModel() {
        logOutViewModel = ViewModelProvider(
            this,
            MyViewModelFactory(application)
        ).get(LogOutViewModel::class.java)
        // All observers are tied to this activity's lifecycle. Both view models feed the same
        // isViewLoadingObserver, so the most recent emission from either one sets the loading
        // state.
        logOutViewModel.logOutLiveData.observe(this, renderLogOutData)
        logOutViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        logOutViewModel.onMessageError.observe(this, onMessageErrorObserver)
        siteDetailsViewModel =
            ViewModelProvider(this, MyViewModelFactory(application)).get(SiteDetailsViewModel::class.java)
        siteDetailsViewModel.siteDetailsLiveData.observe(this, renderSiteDetails)
        siteDetailsViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        siteDetailsViewModel.onMessageError.observe(this, siteDetailsOnMessageErrorObserver)
    }

    private fun setupUI() {
        // Block builds skip the header and the broadcast receiver, and show five fixed rows.
        if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
            binding.toolbar.elevation = 0f
            binding.profile.text = resources.getString(R.string.blockSettings)
            binding.profileLayout.visibility = View.GONE
            viewProfileArrayList.clear()
            viewProfileArrayList.add(resources.getString(R.string.labelEditProfile))
            viewProfileArrayList.add(resources.getString(R.string.membershipInquiriesTitle))
            viewProfileArrayList.add(resources.getString(R.string.policiesAgreementTitle))
            viewProfileArrayList.add(resources.getString(R.string.changePasswordTitle))
            viewProfileArrayList.add(resources.getString(R.string.btnLogOut))
            loadData()
        } else {
            // Registered only here, so the header refresh in profileImageReceiver happens only in
            // non-Block builds.
            LocalBroadcastManager.getInstance(this@ViewProfileActivity).registerReceiver(profileImageReceiver,
                IntentFilter("ProfileImage")
            )
            val sharedPreferences = PreferenceHelper.defaultPrefs(this@ViewProfileActivity)
            val firstName = sharedPreferences.get<String>("firstName", null) ?: ""
            val lastName = sharedPreferences.get<String>("lastName", null) ?: ""
            val email = sharedPreferences.get<String>("email", null) ?: ""
            val profileImage = sharedPreferences.get<String>("profileImage", null) ?: ""
            val recentSiteID = sharedPreferences.get<String>("recentSiteID", null) ?: ""
            // Site details are cached as JSON in preferences. A null or empty value leaves
            // siteDetailsInfo uninitialized, which the check below treats like editing being
            // disabled.
            val GET_DETAILS = sharedPreferences.get<String>("siteDetailsResponse", null)
            val type = object : TypeToken<SiteDetailsInfo>() {

            }.type
            GET_DETAILS?.let {
                if (GET_DETAILS.isNotEmpty()) {
                    val gson = Gson()
                    siteDetailsInfo = gson.fromJson(GET_DETAILS, type)
                }
            }
            // A URL that contains the no_image path counts as no image. For example, an empty
            // string or ".../image/no_image.jpg" both show the initials circle in place of Glide.
            if (!TextUtils.isEmpty(profileImage) && !profileImage.contains("/image/no_image.jpg")) {
                binding.profileImageView.visibility = View.VISIBLE
                binding.noProfileImageLayout.visibility = View.GONE
                OFSApplication.context?.let { context ->
                    Glide.with(context).load(profileImage)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor))).into(binding.profileImageView)
                }
            } else {
                binding.profileImageView.visibility = View.GONE
                binding.noProfileImageLayout.visibility = View.VISIBLE
                binding.noProfileImageLayout.setCircleContainedDrawable(Color.parseColor(ColorHelper.secondaryColor))
                binding.userName.text = getUserShortName(firstName, lastName)
            }
            // When both names are missing this shows a single space.
            binding.fullName.text = "$firstName $lastName"
            binding.email.text = email.trim()

            viewProfileArrayList.clear()

            // When editing is disabled or no site details are stored, and a recent site is known,
            // fresh site details are fetched
            // first. The rows are built later, in renderSiteDetails, through siteChangedParam.
            if (!::siteDetailsInfo.isInitialized || !siteDetailsInfo.editProfile) {
                // For example, stored details with editProfile true build the rows at once. No
                // stored details and an empty recentSiteID also build them at once, without the
                // Edit Profile row. Anything else waits for the network result.
                if (recentSiteID.isNotEmpty())
                    siteDetailsViewModel.getSiteDetails()
                else
                    siteChangedParam()
            } else siteChangedParam()

        }
    }
    /**
     * Ignores the intent's contents and re-reads the names and image from preferences. The update
     * therefore depends on whichever screen sent the broadcast having saved the new values first.
     */
    private val profileImageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val sharedPreferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val firstName = sharedPreferences.get<String>("firstName", null) ?: ""
            val lastName = sharedPreferences.get<String>("lastName", null) ?: ""
            binding.fullName.text = "$firstName $lastName"
            val profileImage = sharedPreferences.get<String>("profileImage", null) ?: ""
            if (!TextUtils.isEmpty(profileImage) && !profileImage.contains("/image/no_image.jpg")) {
                binding.profileImageView.visibility = View.VISIBLE
                binding.noProfileImageLayout.visibility = View.GONE
                OFSApplication.context?.let {
                    Glide.with(it)
                        .load(profileImage).placeholder(
                            ColorDrawable(
                                Color.parseColor(
                                    ColorHelper.secondaryColor
                                )
                            )
                        ).into(binding.profileImageView)
                }
            } else {
                binding.profileImageView.visibility = View.GONE
                binding.noProfileImageLayout.visibility = View.VISIBLE
                binding.noProfileImageLayout.setCircleContainedDrawable(Color.parseColor(ColorHelper.secondaryColor))
                binding.userName.text = getUserShortName(firstName, lastName)
            }

        }
    }

    /**
     * Reads the stored JSON again rather than using siteDetailsInfo, so it reflects whatever is
     * stored at the time of the call. Rows are appended in this order: Edit Profile (only if
     * editProfile), Billing History (not in EtfPod), Visit History, Policies, HR Monitor ID (only
     * in Etf), Change Password, Log Out. For example, an Etf build with editProfile true gets 7
     * rows, and an EtfPod build with editProfile false gets 5.
     */
    private fun siteChangedParam() {
        val sharedPreferences = PreferenceHelper.defaultPrefs(this@ViewProfileActivity)
        val GET_DETAILS = sharedPreferences.get<String>("siteDetailsResponse", null)
        val type = object : TypeToken<SiteDetailsInfo>() {

        }.type
        if (GET_DETAILS != null && GET_DETAILS.isNotEmpty()) {
            val gson = Gson()
            val obj = gson.fromJson<SiteDetailsInfo>(GET_DETAILS, type)
            if (obj.editProfile) viewProfileArrayList.add(resources.getString(R.string.labelEditProfile))
        }
        if (resources.getInteger(R.integer.appType) != AppType.EtfPod.ordinal) viewProfileArrayList.add(resources.getString(R.string.labelBillingHistory))
        viewProfileArrayList.add(resources.getString(R.string.visitHistoryTitle))
        viewProfileArrayList.add(resources.getString(R.string.policiesAgreementTitle))
        if (resources.getInteger(R.integer.appType) == AppType.Etf.ordinal) viewProfileArrayList.add(resources.getString(R.string.labelHRMonitorId))
        viewProfileArrayList.add(resources.getString(R.string.changePasswordTitle))
        viewProfileArrayList.add(resources.getString(R.string.btnLogOut))
        loadData()
    }

    /**
     * Builds a new adapter and layout manager on every call, so calling it again rebinds the
     * current contents of viewProfileArrayList.
     */
    private fun loadData() {
        val adapter = ViewProfileAdapter(this, viewProfileArrayList, this)
        val layoutManager = LinearLayoutManager(this)
        binding.viewProfileRecyclerView.layoutManager = layoutManager
        binding.viewProfileRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.viewProfileRecyclerView.adapter = adapter
    }


    /**
     * The toolbar home arrow takes the same exit path as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> backPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onBackPressed() {
        backPressed()
        super.onBackPressed()
    }

    /**
     * In Block builds the caller receives result code 1 with the stored profile image URL in
     * "blockUserProfile". Other builds broadcast "ProfileImage" so any open screen refreshes its
     * avatar. In both cases the activity finishes and the back transition is applied after finish.
     */
    fun backPressed() {
        if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
            val sharedPreferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val profileImage = sharedPreferences.get<String>("profileImage", null) ?: ""
            val resultIntent = Intent()
            resultIntent.putExtra("blockUserProfile", profileImage)
            setResult(1, resultIntent)
            finish()
        } else {
            val intent = Intent("ProfileImage")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            finish()
        }
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Matches by the displayed label, so every label resource must resolve to distinct text. Two
     * labels with the same translation would both run the first matching branch.
     */
    override fun onClickItem(itemName: String) {
        when (itemName) {
            resources.getString(R.string.labelEditProfile) -> {
                val sharedPreferences = PreferenceHelper.defaultPrefs(this@ViewProfileActivity)
                // Resets the cached country list to an empty string before the edit profile screen
                // opens.
                sharedPreferences.set("countryList", "")
                val intent = Intent(this@ViewProfileActivity, PropertiesActivity::class.java)
                intent.putExtra("screenType", "editProfile")
                startActivity(intent)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
            resources.getString(R.string.membershipInquiriesTitle) -> {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. If no
                // app resolves the intent, the tap does nothing.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("membership@studio.example"))
                if (emailIntent.resolveActivity(packageManager) != null) {
                    startActivity(emailIntent)
                }
            }
            resources.getString(R.string.labelBillingHistory) -> {
                startActivity(Intent(this@ViewProfileActivity, BillingHistoryActivity::class.java))
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
            resources.getString(R.string.visitHistoryTitle) -> {
                startActivity(Intent(this@ViewProfileActivity, VisitHistoryActivity::class.java))
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
            resources.getString(R.string.policiesAgreementTitle) -> {
                startActivity(Intent(this@ViewProfileActivity, PoliciesAndAgreementsActivity::class.java))
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
            resources.getString(R.string.labelHRMonitorId) -> {

            }
            resources.getString(R.string.changePasswordTitle) -> {
                startActivity(Intent(this@ViewProfileActivity, ChangePasswordActivity::class.java))
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

            }
            resources.getString(R.string.btnLogOut) -> {
                // The result arrives in renderLogOutData; loading state and errors arrive through
                // the observers registered in setupViewModel.
                logOutViewModel.logOut()
            }
        }
    }

    /**
     * Clears the stored session after log-out and opens the landing screen
     */
    private val renderLogOutData = Observer<String> {
        // A null value is ignored, and the user stays on this screen.
        if (it != null) {
            val sharedPreferences = PreferenceHelper.defaultPrefs(application)
            val editor = sharedPreferences.edit()
            // Must be read before editor.clear() below, which removes it along with everything
            // else.
            sharedPreferences.get<Boolean>("credentialSaveDialog", false)?.let {
                saveDialogFlagValue = it
            }
            // Wipes the whole default preference file, including the name, image, site details and
            // recentSiteID read elsewhere on this screen.
            editor.clear().apply()
            if (resources.getInteger(R.integer.appType) == AppType.Groo.ordinal) {
                // Groo builds then write an empty doorClient into the cleared preferences and
                // unprovision the mobile access core, passing null.
                sharedPreferences.set("doorClient", "")
                OpenpathMobileAccessCore.getInstance().unprovision(null)
            }
            var intent = Intent(this@ViewProfileActivity, LandingActivity::class.java)
            // NEW_TASK together with CLEAR_TASK discards this activity and every other activity in
            // the task, so back cannot return to the signed-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                intent = Intent(this@ViewProfileActivity, BlockLandingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                if (resources.getBoolean(R.bool.isCyclicPower)) {
                    // Cyclic power builds also clear the separate "ic_ble_devices" preference
                    // file.
                    val prefs = OFSApplication.context?.getSharedPreferences("ic_ble_devices", Context.MODE_PRIVATE)
                    prefs?.edit()?.clear()?.apply()
                }
                // Read before the wipe and then written back by saveDialogFlag. This keeps
                // credentialSaveDialog present in the cleared preferences.
                saveDialogFlag(saveDialogFlagValue)
            }
            startActivity(intent)
        }
    }
    /**
     * Writes a single value through the preference helper; renderLogOutData calls it only after
     * the wipe, and only in non-Block builds.
     */
    private fun saveDialogFlag(saveDialogFlagValue: Boolean) {
        LogEx.d(TAG, "Site Details $saveDialogFlagValue")
        val sharedPreferences = PreferenceHelper.defaultPrefs(application)
        sharedPreferences.set("credentialSaveDialog", saveDialogFlagValue)
    }

    /**
     * Any non-null site details trigger the deferred row build that setupUI skipped while waiting
     * for the fetch.
     */
    private val renderSiteDetails = Observer<SiteDetailsInfo> {
        if (it != null) {
            LogEx.d(TAG, "Site Details $it")
            siteChangedParam()
        }
    }
    /**
     * Show or hide the loading view
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        // Block builds show an animated loader drawable through Glide; other builds show the
        // progress bar. While loading, FLAG_NOT_TOUCHABLE makes the window ignore touches until a
        // false value clears it.
        LogEx.d(TAG, "isViewLoading $it")
        val isLoading = it
        if (isLoading) {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                binding.blockImageLoader.visibility = View.VISIBLE
                Glide.with(this as FragmentActivity).load(R.drawable.ic_block_loader).into(binding.blockImageLoader)
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
            // Block touches while loading
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            // Both loaders are hidden whatever the app type, so a false value always restores the
            // idle state.
            binding.progressBar.visibility = View.GONE
            binding.blockImageLoader.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Handle error based on error type
     */
    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")
        // errorType is used as an ordinal index into NetworkErrorType.values(), so a number
        // outside the enum's range throws ArrayIndexOutOfBoundsException.
        val errorType = NetworkErrorType.values()[it.errorType]
        when (errorType) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(this@ViewProfileActivity, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()

            }
            NetworkErrorType.NoInternetLayout -> {
                Toast.makeText(this@ViewProfileActivity, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()


            }
            NetworkErrorType.LogicError -> {
                Toast.makeText(this@ViewProfileActivity, it.msg, Toast.LENGTH_SHORT).show()

            }
            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(this@ViewProfileActivity, it.msg, Toast.LENGTH_SHORT).show()

            }
            NetworkErrorType.NoDataLayout -> {
                Toast.makeText(this@ViewProfileActivity, it.msg, Toast.LENGTH_SHORT).show()

            }
            NetworkErrorType.NoResponse -> {
                Toast.makeText(this@ViewProfileActivity, it.msg, Toast.LENGTH_SHORT).show()

            }
            NetworkErrorType.ServerError -> {
                // A server error shows the shared logout dialog from MethodHelper in place of a
                // toast.
                MethodHelper.logoutDialog(this@ViewProfileActivity)
            }
            else -> {

            }
        }
    }
    private val siteDetailsOnMessageErrorObserver = Observer<NetworkResponseErrorInfo> {
        LogEx.d(TAG, "error $it")
        // Uses the same ordinal lookup, this time on NetworkResponseErrorType. For LogOut, the
        // error description is passed into the logout dialog.
        val errorType = NetworkResponseErrorType.values()[it.errorType]
        when (errorType) {
            NetworkResponseErrorType.NoConnection -> {
                Toast.makeText(this@ViewProfileActivity, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.LogicalError -> {
                Toast.makeText(this@ViewProfileActivity, it.errorDescription, Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.NoData -> {
                Toast.makeText(this@ViewProfileActivity, it.errorDescription, Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.LogOut -> {
                MethodHelper.logoutDialog(this@ViewProfileActivity, it.errorDescription)
            }
            else -> {
            }
        }
    }
}
