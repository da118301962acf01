/*
 * Lets the user pick a new password, type it again to confirm it, and save it. Each edit to either
 * field is sent to CreateNewPassViewModel for checking. The results come back through LiveData
 * observers, which colour the underline, show or hide the hint and error text, and switch the save
 * button between enabled and disabled. Saving sends both fields to the view model. When a success
 * message comes back, the passwordReset flag is cleared and the user goes on to pending policies,
 * custom properties or the dashboard. Logging out clears every stored preference and restarts the
 * task at the landing screen for the configured app type.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.Policies
import com.solvilin.client.databinding.ActivityCreatenewpasswordScreenBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.hideKeyboard
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.block.BlockLandingActivity
import com.solvilin.client.view.activity.block.BlockTabsActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.start.CreateNewPassViewModel

class CreateNewPassActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before any other step, so every view access elsewhere depends on
     * onCreate having run.
     */
    private lateinit var binding: ActivityCreatenewpasswordScreenBinding
    /**
     * Assigned in setupViewModel, after the listeners are attached. The text watchers and click
     * listeners read it only when they fire, so it just has to be set before the first edit or
     * tap.
     */
    private lateinit var viewModel: CreateNewPassViewModel

    companion object {
        const val TAG = "CreateNewPassActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatenewpasswordScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar title is blanked before setSupportActionBar so the action bar shows no
        // default title. setupUI runs before setupViewModel, which is safe only because the
        // listeners defer their use of viewModel.
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        setupUI()
        setupViewModel()

    }

    private fun setupUI() {
        // The password variation masks the typed characters in both fields.
        binding.createNewPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.confirmNewPasswordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

        // The length rule starts out visible as a neutral grey hint.
        // onValidateNewPasswordErrorObserver later turns it red or hides it.
        binding.createNewPasswordLengthError.visibility = View.VISIBLE
        binding.createNewPasswordLengthError.text =
            resources.getString(R.string.passMustBeAtLeastEightChar)
        binding.createNewPasswordLengthError.setTextColor(this.getColorCompat(R.color.grey64))

        binding.logOut.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        // The button starts disabled and changes only when onValidateButton emits.
        setDisabledButton(this@CreateNewPassActivity, binding.btnSaveAndContinue)

        // The two thresholds leave a dead band where nothing changes. Scrolling from 0 to 180
        // raises the toolbar and shows the small title. Coming back to 120 keeps that state, and
        // only going below 90 resets it, so the header does not flicker near one cutoff.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            LogEx.d(TAG, scrollY.toString())
            if (scrollY > 170) {
                binding.toolbar.elevation = 8f
                binding.createNewPasswwordTextView.visibility = View.VISIBLE
            }
            if (scrollY < 90) {
                binding.toolbar.elevation = 0f
                binding.createNewPasswwordTextView.visibility = View.GONE
            }
        })

        binding.logOut.setOnSingleClickListener {
            // Clears the whole default preference file, not just the fields this screen wrote.
            PreferenceHelper.defaultPrefs(application).edit().clear().apply()

            // The integer resource appType is compared with the ordinal of AppType.Block to choose
            // which landing screen to open.
            val intent = if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                Intent(this, BlockLandingActivity::class.java)
            } else {
                Intent(this, LandingActivity::class.java)
            }
            // CLEAR_TASK together with NEW_TASK drops the whole back stack, so Back cannot return
            // to this screen after logout.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        }

        binding.createNewPasswordTextInputEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // A change here re-runs all three checks, because the confirm match and the button
            // state both depend on this field as well.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.validateNewPassword(binding.createNewPasswordTextInputEditText.text.toString())
                viewModel.validateConfirmNewPassword(
                    binding.createNewPasswordTextInputEditText.text.toString(),
                    binding.confirmNewPasswordTextInputEditText.text.toString()
                )
                viewModel.validateButton(
                    binding.createNewPasswordTextInputEditText.text.toString(),
                    binding.confirmNewPasswordTextInputEditText.text.toString()
                )
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.confirmNewPasswordTextInputEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The new-password check is skipped here, since its value has not changed. Only the
            // match and the button state are refreshed.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.validateConfirmNewPassword(
                    binding.createNewPasswordTextInputEditText.text.toString(),
                    binding.confirmNewPasswordTextInputEditText.text.toString()
                )
                viewModel.validateButton(
                    binding.createNewPasswordTextInputEditText.text.toString(),
                    binding.confirmNewPasswordTextInputEditText.text.toString()
                )
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.btnSaveAndContinue.setOnSingleClickListener {
            // The keyboard is hidden before the request starts, so the loader and any toast are
            // not hidden behind it. The result comes back through createNewPasswordInfoLiveData on
            // success or onMessageError on failure.
            hideKeyboard()
            viewModel.createNewPassword(
                "",
                binding.confirmNewPasswordTextInputEditText.text.toString(),
                binding.createNewPasswordTextInputEditText.text.toString()
            )
        }
    }

    private fun setupViewModel() {
        // ViewModelProvider keeps one CreateNewPassViewModel per activity scope, so the same
        // instance, and its LiveData, survives configuration changes.
        viewModel = ViewModelProvider(this, MyViewModelFactory(this.application))
            .get(CreateNewPassViewModel::class.java)
        // Every observer is tied to this activity's lifecycle, so updates arrive only while it is
        // at least started and stop when it is destroyed.
        viewModel.createNewPasswordInfoLiveData.observe(this, renderCreateNewPasswordInfo)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
        viewModel.onValidateNewPasswordError.observe(this, onValidateNewPasswordErrorObserver)
        viewModel.onValidateNewPassword.observe(this, onValidateNewPasswordObserver)
        viewModel.onValidateConfirmNewPasswordError.observe(this, onValidateConfirmNewPasswordErrorObserver)
        viewModel.onValidateConfirmNewPassword.observe(this, onValidateConfirmNewPasswordObserver)
        viewModel.onValidateButton.observe(this, onValidateButtonObserver)
    }

    /**
     * Receives the success message. The let block skips a null value, so a null emission shows no
     * toast and does not navigate.
     */
    private val renderCreateNewPasswordInfo = Observer<String>() {
        LogEx.d(TAG, "data updated $it")
        it?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()

            val preferences = PreferenceHelper.defaultPrefs(this)
            // Clears the passwordReset flag so the user is not sent back to this screen on a later
            // launch.
            PreferenceHelper.set(preferences, "passwordReset", false)

            // A missing key becomes an empty string, which skips parsing and leaves an empty
            // policy list.
            val pendingPoliciesStr =
                preferences.getString("pendingPolicies", null).orEmpty()
            val pendingProperties = preferences.getBoolean("pendingProperties", false)
            val editProfile = MethodHelper.siteDetailsInfo?.editProfile ?: false

            var pendingPolicies = arrayListOf<Policies>()
            if (pendingPoliciesStr.isNotEmpty()) {
                val policyType = object : TypeToken<ArrayList<Policies>>() {}.type
                // The JSON is parsed only to test whether the list is empty. The raw string itself
                // is what gets passed to PoliciesActivity.
                pendingPolicies = Gson().fromJson(pendingPoliciesStr, policyType)
            }

            when {
                // The branches are checked in order. For example, two pending policies plus
                // pendingProperties=true go to policies first, and properties are not opened from
                // here.
                pendingPolicies.isNotEmpty() -> {
                    val intent = Intent(this, PoliciesActivity::class.java)
                    intent.putExtra("policyScreenType", PolicyScreenType.FromLogin.ordinal)
                    intent.putExtra("policiesList", pendingPoliciesStr)
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
                // Both pendingProperties and the site's editProfile must be true. If
                // siteDetailsInfo is null, editProfile counts as false.
                pendingProperties && editProfile -> {
                    val intent = Intent(this, PropertiesActivity::class.java)
                    intent.putExtra("screenType", "customProperty")
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
                else -> gotoDashboard()
            }
        }
    }

    /**
     * While loading, only one loader appears, chosen by app type. The Block loader is an animated
     * drawable loaded through Glide.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG,"isViewLoading $it")
        val visibility = if (it) View.VISIBLE else View.GONE
        if (it) {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                binding.blockImageLoader.visibility = visibility
                Glide.with(this).load(R.drawable.ic_block_loader)
                    .into(binding.blockImageLoader)
            } else {
                binding.progressBar.visibility = visibility
            }
        } else {
            // On stop, both loaders are hidden without checking app type, so whichever one was
            // shown disappears.
            binding.progressBar.visibility = visibility
            binding.blockImageLoader.visibility = visibility
        }
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG,"error $it")
        // errorType is used as an index into the declaration order of NetworkErrorType.
        when (NetworkErrorType.values().get(it.errorType)) {
            NetworkErrorType.NoInternetMessage -> {
                // Both no-internet variants show the same fixed string. The data, logic and
                // no-response variants show the server's msg instead.
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoInternetLayout -> {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoDataLayout -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.LogicError -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoResponse -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.ServerError -> {
                // A server error shows a logout dialog rather than a toast.
                MethodHelper.logoutDialog(this)
            }
            else -> {

            }
        }
    }

    /**
     * The text is always the same eight-character rule. Only its colour and the underline change:
     * red with a red line when true, grey with a neutral line when false.
     */
    private val onValidateNewPasswordErrorObserver = Observer<Boolean> {
        LogEx.d(TAG,"onValidateNewPasswordError $it")
        binding.createNewPasswordLengthError.setTextColor(this.getColorCompat(R.color.red))
        if (it) {
            binding.createNewPassLine.setBackgroundColor(this.getColorCompat(R.color.red))
            binding.createNewPasswordLengthError.visibility = View.VISIBLE
            binding.createNewPasswordLengthError.text =
                resources.getString(R.string.passMustBeAtLeastEightChar)
        } else {
            binding.createNewPassLine.setBackgroundColor(this.getColorCompat(R.color.grey16))
            binding.createNewPasswordLengthError.visibility = View.VISIBLE
            binding.createNewPasswordLengthError.text =
                resources.getString(R.string.passMustBeAtLeastEightChar)
            binding.createNewPasswordLengthError.setTextColor(this.getColorCompat(R.color.grey64))
        }
    }

    /**
     * Only true has an effect, hiding the hint once the rule is met. False leaves whatever state
     * the error observer set.
     */
    private val onValidateNewPasswordObserver = Observer<Boolean> {
        LogEx.d(TAG,"onValidateNewPassword $it")
        if (it) {
            binding.createNewPassLine.setBackgroundColor(this.getColorCompat(R.color.grey16))
            binding.createNewPasswordLengthError.visibility = View.GONE
        }

    }

    /**
     * The mismatch message and red underline appear only on true. False hides the message and
     * restores the neutral line.
     */
    private val onValidateConfirmNewPasswordErrorObserver = Observer<Boolean> {
        LogEx.d(TAG,"onValidateConfirmNewPasswordError $it")
        if (it) {
            binding.confirmNewPassLine.setBackgroundColor(this.getColorCompat(R.color.red))
            binding.confirmNewPasswordLengthError.visibility = View.VISIBLE
            binding.confirmNewPasswordLengthError.text =
                resources.getString(R.string.passNotMatch)
        } else {
            binding.confirmNewPassLine.setBackgroundColor(this.getColorCompat(R.color.grey16))
            binding.confirmNewPasswordLengthError.visibility = View.GONE
        }
    }

    /**
     * Like the new-password success observer, only a true value acts, and here it repeats the
     * reset done by the error observer's false branch.
     */
    private val onValidateConfirmNewPasswordObserver = Observer<Boolean> {
        LogEx.d(TAG,"onValidateConfirmNewPassword $it")
        if (it) {
            binding.confirmNewPassLine.setBackgroundColor(this.getColorCompat(R.color.grey16))
            binding.confirmNewPasswordLengthError.visibility = View.GONE
        }
    }

    /**
     * setContainedButton and setDisabledButton style the button for enabled or disabled use.
     */
    private val onValidateButtonObserver = Observer<Boolean> {
        LogEx.d(TAG,"onValidateButton $it")

        if (it) {
            setContainedButton(this@CreateNewPassActivity, binding.btnSaveAndContinue)
        } else {
            setDisabledButton(this@CreateNewPassActivity, binding.btnSaveAndContinue)
        }
    }

    /**
     * After the default handling, finishAffinity also closes every activity below this one with
     * the same affinity, so Back leaves the flow entirely.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        finishAffinity()
    }

    /**
     * Called only after a successful save with no pending policies or properties from the stored
     * flags.
     */
    private fun gotoDashboard() {
        val editProfile = MethodHelper.siteDetailsInfo?.editProfile ?: false
        // Properties open only when MethodHelper.checkRedirectToPropertiesOrHome returns true and
        // editProfile is true. Otherwise the tab home for the app type starts, without clearing
        // the back stack.
        if (MethodHelper.checkRedirectToPropertiesOrHome(this)&&editProfile) {
            val intent = Intent(this, PropertiesActivity::class.java)
            intent.putExtra("screenType", "customProperty")
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        } else {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                startActivity(Intent(this, BlockTabsActivity::class.java))
            } else {
                startActivity(Intent(this, BottomMenuTabsActivity::class.java))
            }
        }
    }
}
