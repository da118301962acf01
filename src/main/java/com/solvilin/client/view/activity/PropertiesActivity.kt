/*
 * Loads the member's profile fields through PropertiesViewModel and builds one PropertiesAdapter
 * section for each section name. When Save is tapped it sends the edited values collected in
 * postFields. onCreate reads screenType before setupViewModel and setupUI, because both branch on
 * it, and only then asks for the properties. After that the view model's LiveData drive the
 * screen: profile data rebuilds the form, validation toggles Save, a save result runs onSaved, and
 * errors swap in the no-internet or no-data layouts. postFields and sections are shared by the
 * activity, its adapters and the address launcher, while LogOutViewModel handles the log-out
 * button.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.databinding.ActivityPropertiesBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getUserShortName
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.block.BlockLandingActivity
import com.solvilin.client.view.activity.block.BlockTabsActivity
import com.solvilin.client.view.adapters.PropertiesAdapter
import com.solvilin.client.view.callbacks.DeleteUserCancelListener
import com.solvilin.client.view.fragment.DeleteUserBottomSheetDialogFragment
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.LogOutViewModel
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.profile.PropertiesViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.io.File

/**
 * The profile form, opened with "screenType": "signUp" (the fields a new member has left empty),
 * "customProperty" (the required fields still missing after log-in) or "editProfile" (every
 * field). Fields are shown in sections (PropertiesAdapter); Save is enabled once every required
 * field has a value. After saving, sign-up and custom property go on as the log-in flow does (the
 * tab screen), and edit profile goes back.
 */
class PropertiesActivity : AppCompatActivity(), DeleteUserCancelListener {

    /** A section of the form, told of the address picked in AddressActivity. */
    interface FilterableSection {
        /**
         * All five values come straight from AddressActivity's result extras. Any of them may be
         * null, and addressType is 0 when the extra is missing.
         */
        fun updatePlace(
            address: String?, addressType: Int?, countryShortName: String?,
            stateShortName: String?, city: String?
        )
    }

    private lateinit var binding: ActivityPropertiesBinding
    private lateinit var viewModel: PropertiesViewModel
    private lateinit var logOutViewModel: LogOutViewModel
    /**
     * Holds edit profile until onCreate reads the extra. setupUI, onSaved and onBackPressed treat
     * any value other than "editProfile" as sign-up or custom property.
     */
    private var screenType = "editProfile"
    /**
     * Read from the resource on every access. It is true when the build's appType integer equals
     * Block's ordinal, and it switches the layouts, back handling, landing screen and tab screen.
     */
    private val isBlock get() = resources.getInteger(R.integer.appType) == AppType.Block.ordinal

    /** What the member changed, by field name; the sections write into it and it is what Save sends. */
    private val postFields = HashMap<String, String>()
    /**
     * Refilled on every showProperties call, so an address result reaches only the adapters of the
     * form currently shown.
     */
    private val sections = ArrayList<FilterableSection>()

    /** AddressActivity's result ("addressType" 1000 primary, else emergency) goes to every section. */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled pick or missing data leaves every section unchanged.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            sections.forEach {
                it.updatePlace(
                    data.getStringExtra("selectAddressString"), data.getIntExtra("addressType", 0),
                    data.getStringExtra("countryShortName"), data.getStringExtra("stateShortName"),
                    data.getStringExtra("city")
                )
            }
            // Rebuilds the form from the last loaded profile so the rows show the new address.
            // postFields is never cleared, so values typed before the rebuild survive it.
            viewModel.profileLiveData.value?.let { showProperties(it) }
        }
    }

    /**
     * GetContent returns null when nothing is chosen, and then nothing is uploaded.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { uploadProfileImage(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPropertiesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        // A missing extra means edit profile.
        screenType = intent.getStringExtra("screenType") ?: "editProfile"
        setupViewModel()
        setupUI()
        // The first load. Its result arrives through profileLiveData or onMessageError.
        viewModel.getProperties(screenType)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(PropertiesViewModel::class.java)
        // Null values are skipped, so the form is rebuilt only on real data.
        viewModel.profileLiveData.observe(this) { it?.let { showProperties(it) } }
        // Any change the sections report re-runs validation over the view model's propertyList.
        viewModel.postFieldsHashMap.observe(this) { viewModel.validateButton(viewModel.propertyList) }
        // Anything but true, including null, disables Save and gives it the disabled style.
        viewModel.validateButton.observe(this) { valid ->
            binding.btnSaveAndContinue.isEnabled = valid == true
            if (valid == true) setContainedButton(this, binding.btnSaveAndContinue)
            else setDisabledButton(this, binding.btnSaveAndContinue)
        }
        viewModel.updatePropertiesInfoLiveData.observe(this) { it?.let { onSaved(it.message) } }
        viewModel.updateProfileImageLiveData.observe(this) { info ->
            info ?: return@observe
            // The new image path is stored first, because showProfileImage reads it back from
            // preferences.
            PreferenceHelper.defaultPrefs(this)[PrefConstants.PROFILE_IMAGE] = info.profileImage
            showProfileImage()
            info.message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
            // The "ProfileImage" broadcast stays within this app's process, for screens registered
            // to refresh on it.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ProfileImage"))
        }
        viewModel.isViewLoading.observe(this) { showLoading(it) }
        viewModel.onMessageError.observe(this) { error ->
            error ?: return@observe
            // errorType is used as an index into NetworkErrorType's declared order.
            when (NetworkErrorType.values()[error.errorType]) {
                NetworkErrorType.NoInternetLayout -> showState(noInternet = true)
                NetworkErrorType.NoDataLayout -> {
                    showState(noData = true)
                    binding.noDataTextView.text = error.msg ?: getString(R.string.recordNotFound)
                }
                NetworkErrorType.NoInternetMessage ->
                    Toast.makeText(this, getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                // A server error opens the log-out dialog instead of showing a message.
                NetworkErrorType.ServerError -> MethodHelper.logoutDialog(this)
                else -> Toast.makeText(this, error.msg, Toast.LENGTH_SHORT).show()
            }
        }

        logOutViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(LogOutViewModel::class.java)
        logOutViewModel.isViewLoading().observe(this) { showLoading(it) }
        logOutViewModel.onMessageError.observe(this) { Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show() }
        // Logged out: the session is wiped and the landing screen starts a fresh task.
        logOutViewModel.logOutLiveData.observe(this) {
            // Every stored preference is removed, not only the login keys.
            PreferenceHelper.defaultPrefs(this).edit().clear().apply()
            val landing = if (isBlock) BlockLandingActivity::class.java else LandingActivity::class.java
            // NEW_TASK with CLEAR_TASK drops this activity and everything under it, so back cannot
            // return here.
            startActivity(Intent(this, landing).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    private fun setupUI() {
        val editProfile = screenType == "editProfile"
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        // The up arrow appears only in non-Block edit profile. The Block build hides the toolbar
        // and relies on blockBackButton instead.
        supportActionBar?.setDisplayHomeAsUpEnabled(editProfile && !isBlock)
        binding.toolbar.visibility = if (isBlock) View.GONE else View.VISIBLE
        for (view in listOf(binding.blockBackButton, binding.blockImageLoader, binding.blockProfileImgLayout))
            // In the Block build the loader and profile image always show, but the back button
            // shows only on edit profile. All three are hidden in other builds. For example, Block
            // sign-up shows the loader and image but no back button.
            view.visibility = if (isBlock && (editProfile || view != binding.blockBackButton)) View.VISIBLE else View.GONE
        for (view in listOf(binding.communicationRecyclerView, binding.deleteUserLayout, binding.helloNameText,
            binding.toContinueText, binding.textAllFieldsMandatory, binding.profilePictureTextView))
            // These start hidden; deleteUserLayout is turned back on just below for non-Block edit
            // profile.
            view.visibility = View.GONE
        // Edit profile also offers deleting the account: ticking the box opens the delete sheet.
        binding.deleteUserLayout.visibility = if (editProfile && !isBlock) View.VISIBLE else View.GONE
        // Only a tick opens the sheet. Unticking, including the untick done in
        // onClickDeleteUserCancel, opens nothing.
        binding.deleteUserCheckBox.setOnCheckedChangeListener { _, checked ->
            if (checked) DeleteUserBottomSheetDialogFragment.newInstance(this)
                .show(supportFragmentManager, DeleteUserBottomSheetDialogFragment.TAG)
        }
        binding.editProfileTextView.text = if (editProfile) getString(R.string.labelEditProfile) else ""
        // Sign-up and custom property must be completed (or the member logs out); edit profile may be cancelled.
        binding.btnCancel.visibility = if (editProfile) View.VISIBLE else View.GONE
        binding.logOut.visibility = if (editProfile) View.GONE else View.VISIBLE
        binding.btnCancel.text = getString(R.string.btnCancel)
        binding.logOut.text = getString(R.string.btnLogOut)
        binding.btnSaveAndContinue.text = getString(R.string.btnConfirm)
        binding.btnTryagain.text = getString(R.string.btnTryAgain)
        binding.noInternetDescription.text = getString(R.string.noInternetLongText)
        // Starts on the form layout, with any error state hidden until a load fails.
        showState()
        showProfileImage()

        binding.btnCancel.setOnSingleClickListener { backPressed() }
        binding.blockBackButton.setOnSingleClickListener { backPressed() }
        binding.logOut.setOnSingleClickListener { logOutViewModel.logOut() }
        // Try again returns to the form layout and reloads with the same screen type.
        binding.btnTryagain.setOnSingleClickListener {
            showState()
            viewModel.getProperties(screenType)
        }
        // Sends the whole postFields map. Save is enabled only after validation passes.
        binding.btnSaveAndContinue.setOnSingleClickListener { viewModel.updateProperties(screenType, postFields) }
        // Both the edit button and the image open the content picker limited to images.
        binding.profileImageEditButton.setOnSingleClickListener { imagePicker.launch("image/*") }
        binding.editProfileImg.setOnSingleClickListener { imagePicker.launch("image/*") }
    }

    /**
     * One PropertiesAdapter per section, in the view model's section order. A row's holder keeps
     * the text watchers of every row it showed, so holders must never move to another row: each
     * build gets a new adapter (fresh holders), and the cache keeps every row's holder for its row.
     */
    private fun showProperties(propertyList: ArrayList<PropertiesValue>) {
        // A successful load clears any error layout left from an earlier attempt.
        showState()
        val sectionAdapter = SectionedRecyclerViewAdapter()
        sections.clear()
        for (section in viewModel.sectionsList) {
            // fieldSection is compared as a string with each section name. Sections therefore
            // follow the view model's order, and a section with no fields gets no adapter.
            val fields = propertyList.filter { it.fieldSection.toString() == section }
            if (fields.isEmpty()) continue
            // Every adapter writes into the same postFields map, so values from all sections reach
            // Save together.
            val adapter = PropertiesAdapter(this, section, ArrayList(fields), postFields, viewModel, addressLauncher)
            sections.add(adapter)
            sectionAdapter.addSection(adapter)
        }
        binding.profileRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.profileRecyclerView.setItemViewCacheSize(sectionAdapter.itemCount)
        binding.profileRecyclerView.adapter = sectionAdapter
        // Validates at once, so Save reflects the loaded values before any edit.
        viewModel.validateButton(propertyList)
    }

    /** Shows the form, or the no-internet or no-data layout in its place. */
    private fun showState(noInternet: Boolean = false, noData: Boolean = false) {
        val form = if (noInternet || noData) View.GONE else View.VISIBLE
        binding.profileRecyclerView.visibility = form
        binding.btnLayout.visibility = form
        binding.btnSaveAndContinue.visibility = form
        // The Block build has its own no-internet layout, and only one of the two ever shows.
        binding.noInternetLayout.visibility = if (noInternet && !isBlock) View.VISIBLE else View.GONE
        binding.blockNoInternetLayout.visibility = if (noInternet && isBlock) View.VISIBLE else View.GONE
        // Try again appears only for no internet; the no-data layout offers no retry.
        binding.btnTryagain.visibility = if (noInternet) View.VISIBLE else View.GONE
        binding.recordNotFoundLayout.visibility = if (noData) View.VISIBLE else View.GONE
    }

    /** The stored profile image, or the member's initials on a tinted circle when there is none. */
    private fun showProfileImage() {
        val prefs = PreferenceHelper.defaultPrefs(this)
        // A missing preference becomes an empty string, which counts as no image.
        val profileImage = prefs.getString(PrefConstants.PROFILE_IMAGE, null) ?: ""
        // A path containing the no-image marker is treated like an empty one, so the initials show
        // instead.
        val hasImage = profileImage.isNotEmpty() && !profileImage.contains("/image/no_image.jpg")
        binding.profileImageView.visibility = if (hasImage) View.VISIBLE else View.GONE
        binding.noProfileImgLayout.visibility = if (hasImage) View.GONE else View.VISIBLE
        if (hasImage) {
            val placeholder = ColorDrawable(Color.parseColor(ColorHelper.secondaryColor))
            Glide.with(this).load(profileImage).placeholder(placeholder).into(binding.profileImageView)
            // The Block header image loads the same URL separately.
            if (isBlock) Glide.with(this).load(profileImage).placeholder(placeholder).into(binding.blockProfileImage)
        } else {
            binding.noProfileImgLayout.setCircleContainedDrawable(Color.parseColor(ColorHelper.secondaryColor))
            binding.userName.text = getUserShortName(
                prefs.getString(PrefConstants.FIRST_NAME, null), prefs.getString(PrefConstants.LAST_NAME, null)
            )
        }
    }

    /** Copies the picked image into the cache, keeping its type's extension, and uploads it. */
    private fun uploadProfileImage(uri: Uri) {
        // An unknown or missing MIME type falls back to jpg. For example, image/png gives
        // profile_image.png.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)) ?: "jpg"
        // The name depends only on the extension, so a new pick of the same type overwrites the
        // previous copy.
        val file = File(cacheDir, "profile_image.$extension")
        // If the stream cannot be opened, the method returns without uploading.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        viewModel.uploadProfileImage(file)
    }

    private fun showLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        // While loading, the window ignores all touches, so no second Save or pick can start
        // during a request.
        if (loading) window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Nothing is pending any more; the saved name is kept for the profile screens. Edit profile tells
     * them to reload and goes back; sign-up and custom property open the pending policies, else the
     * tab screen, in place of the log-in flow.
     */
    private fun onSaved(message: String?) {
        message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        val prefs = PreferenceHelper.defaultPrefs(this)
        prefs[PrefConstants.PENDING_PROPERTIES] = false
        // A name is stored only if the member changed it in this form, because only changed fields
        // are in postFields.
        postFields["firstName"]?.let { prefs[PrefConstants.FIRST_NAME] = it }
        postFields["lastName"]?.let { prefs[PrefConstants.LAST_NAME] = it }
        if (screenType == "editProfile") {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ProfileImage"))
            backPressed()
        } else {
            // Leaving the sign-up flow, the sign-up flag is cleared.
            prefs[PrefConstants.IS_SIGN_UP] = false
            // Policies still pending (stored at sign-up) are accepted before the tab screen, as the log-in routes do.
            val policies = prefs.getString(PrefConstants.PENDING_POLICIES, null) ?: ""
            // A non-empty stored policies string is passed unchanged to PoliciesActivity, with the
            // from-login screen type.
            startActivity(if (policies.isNotEmpty()) Intent(this, PoliciesActivity::class.java)
                .putExtra("policyScreenType", PolicyScreenType.FromLogin.ordinal).putExtra("policiesList", policies)
                else Intent(this, if (isBlock) BlockTabsActivity::class.java else BottomMenuTabsActivity::class.java))
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            // finishAffinity closes this task's earlier screens, so back from the next screen does
            // not return to the form.
            finishAffinity()
        }
    }

    /** The delete sheet closed: a cancel unticks the box; a deleted account leaves as a log-out does. */
    override fun onClickDeleteUserCancel(isCancel: Boolean, message: String) {
        if (isCancel) {
            // Setting the box to false fires the checked listener with false, which opens nothing.
            binding.deleteUserCheckBox.isChecked = false
            return
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Leaves the same way a log-out does: preferences are cleared and the landing screen
        // starts a fresh task.
        PreferenceHelper.defaultPrefs(this).edit().clear().apply()
        val landing = if (isBlock) BlockLandingActivity::class.java else LandingActivity::class.java
        startActivity(Intent(this, landing).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through backPressed, so it gets the back animation.
        if (item.itemId == android.R.id.home) backPressed()
        return super.onOptionsItemSelected(item)
    }

    /** Edit profile goes back; the sign-up and custom property forms leave the app, as the log-in flow does. */
    override fun onBackPressed() {
        // finishAffinity also closes earlier screens of this task, not only the form.
        if (screenType == "editProfile") backPressed() else finishAffinity()
    }

    private fun backPressed() {
        finish()
        // Called right after finish, so the closing uses the back animation.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
