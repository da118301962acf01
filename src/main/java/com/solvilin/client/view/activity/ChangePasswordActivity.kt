/*
 * Runs a change-password form with three masked fields (old, new, confirm) and styles it by the
 * appType integer resource. onCreate inflates the binding and styles the toolbar. setupUI then
 * hooks text watchers and the submit button to ChangePassViewModel, and setupViewModel subscribes
 * observers to that view model's LiveData. Each edit sends all three current texts to the view
 * model's validate methods, and the answers come back through LiveData to recolour underlines,
 * toggle hints and enable or disable the button. A non-null success message closes the screen,
 * sets a reload flag in preferences and opens a tab activity.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.ActivityChangepasswordScreenBinding
import com.solvilin.client.extensions.getAvertaRegularFont
import com.solvilin.client.extensions.getAvertaSemiBoldFont
import com.solvilin.client.extensions.getCircularStdBold
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.hideKeyboard
import com.solvilin.client.extensions.setBlockLoginButton
import com.solvilin.client.extensions.setBlockProperties
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setProperties
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.block.BlockTabsActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.more.ChangePassViewModel

/**
 * Keeps no form state of its own: the texts live in the EditTexts, and every validation outcome is
 * read from the view model's LiveData.
 */
class ChangePasswordActivity : AppCompatActivity() {

    companion object {
        /**
         * Log tag passed to every LogEx.d call in this activity.
         */
        const val TAG = "ChangePasswordActivity"
    }

    /**
     * Assigned first thing in onCreate; every other member reaches views through it, so it must
     * not be read before inflate runs.
     */
    private lateinit var binding: ActivityChangepasswordScreenBinding
    /**
     * Set only in setupViewModel; the watchers and click listener read it when they fire, not when
     * they are registered.
     */
    private lateinit var viewModel: ChangePassViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangepasswordScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this@ChangePasswordActivity, this@ChangePasswordActivity.window)

        // Compares the resource value with an enum ordinal, so the match depends on AppType's
        // declaration order. Only EtfPod gets bgColor2; every other type gets bgColor1.
        if (resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor2))
        } else {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor1))
        }
        // Cleared before setSupportActionBar so the action bar shows no default label.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        // setupUI runs before viewModel exists. That works because its listeners only touch
        // viewModel on a text change or tap, which comes after onCreate has finished.
        setupUI()
        setupViewModel()
    }

    private fun setupUI() {

        // The password variation masks typed characters; the same flags go on all three fields.
        binding.oldPasswordTextInputEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.newPasswordTextInputEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.confirmNewPasswordTextInputEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // The length rule starts as a visible grey hint, not an error.
        // onValidateNewPasswordErrorObserver later turns this same view red or back to grey.
        binding.newPasswordLengthError.visibility = View.VISIBLE
        binding.newPasswordLengthError.text =
            "Password must be at least 8 characters"
        binding.newPasswordLengthError.setTextColor(getColorCompat(R.color.grey64))

        // Block branch: flat toolbar, all-caps title and button, Block styling on each layout and
        // edit text, Done IME actions and a repositioned button.
        if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
            binding.toolbar.elevation = 0F
            binding.title.setAllCaps(true)
            binding.btnChangePassword.setAllCaps(true)

            setBlockProperties(binding.oldPasswordTextInputLayout, 
                getString(R.string.placeHolderOldPassword),
                getColorCompat(R.color.blockMidGrey1),
                getAvertaSemiBoldFont(this@ChangePasswordActivity)
            )
            setBlockProperties(binding.newPasswordTextInputLayout, 
                getString(R.string.placeHolderNewPassword),
                getColorCompat(R.color.blockMidGrey1),
                getAvertaSemiBoldFont(this@ChangePasswordActivity)
            )

            setBlockProperties(binding.confirmNewPasswordTextInputLayout, 
                getString(R.string.placeHolderConfirmNewPassword),
                getColorCompat(R.color.blockMidGrey1),
                getAvertaSemiBoldFont(this@ChangePasswordActivity)
            )

            setBlockProperties(binding.oldPasswordTextInputEditText, 
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.grey56),
                getCircularStdBold(this@ChangePasswordActivity)
            )

            setBlockProperties(binding.newPasswordTextInputEditText, 
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.grey56),
                getCircularStdBold(this@ChangePasswordActivity)
            )

            setBlockProperties(binding.confirmNewPasswordTextInputEditText, 
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.grey56),
                getCircularStdBold(this@ChangePasswordActivity)
            )

            // Done actions are set only in this branch; the other branch keeps whatever imeOptions
            // the layout declares.
            binding.oldPasswordTextInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.newPasswordTextInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.confirmNewPasswordTextInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE

            // Replaces the button's layout params outright, which assumes its parent is a
            // RelativeLayout and drops any params from XML. The button is pinned to the parent's
            // bottom and centred.
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            // Margins of 39 dp above and 24 dp below, plus 28 dp side padding, are converted to
            // pixels and truncated with toInt() when applied.
            val topMargin = MethodHelper.dpToPx(this@ChangePasswordActivity, 39)
            val bottomMargin = MethodHelper.dpToPx(this@ChangePasswordActivity, 24)
            val leftPadding = MethodHelper.dpToPx(this@ChangePasswordActivity, 28)
            val rightPadding = MethodHelper.dpToPx(this@ChangePasswordActivity, 28)
            layoutParams.setMargins(
                0,
                topMargin.toInt(),
                0,
                bottomMargin.toInt()
            )
            binding.btnChangePassword.layoutParams = layoutParams
            binding.btnChangePassword.setPadding(
                leftPadding.toInt(),
                0,
                rightPadding.toInt(),
                0
            )
            // The button starts in its disabled Block look; only onValidateButtonObserver with
            // true switches it on.
            setBlockLoginButton(false, this@ChangePasswordActivity, binding.btnChangePassword)
        } else {
            // Non-Block branch: grey64 labels, Averta fonts and the standard button styles.
            setProperties(binding.oldPasswordTextInputLayout, 
                getString(R.string.placeHolderOldPassword),
                getColorCompat(R.color.grey64),
                getAvertaSemiBoldFont(this@ChangePasswordActivity)
            )

            setProperties(binding.newPasswordTextInputLayout, 
                getString(R.string.placeHolderNewPassword),
                getColorCompat(R.color.grey64),
                getAvertaSemiBoldFont(this@ChangePasswordActivity)
            )

            setProperties(binding.confirmNewPasswordTextInputLayout, 
                getString(R.string.placeHolderConfirmNewPassword),
                getColorCompat(R.color.grey64),
                getAvertaSemiBoldFont(this@ChangePasswordActivity)
            )

            setProperties(binding.oldPasswordTextInputEditText, 
                getColorCompat(R.color.grey80),
                getColorCompat(R.color.grey56),
                getAvertaRegularFont(this@ChangePasswordActivity)
            )

            setProperties(binding.newPasswordTextInputEditText, 
                getColorCompat(R.color.grey80),
                getColorCompat(R.color.grey56),
                getAvertaRegularFont(this@ChangePasswordActivity)
            )

            setProperties(binding.confirmNewPasswordTextInputEditText, 
                getColorCompat(R.color.grey80),
                getColorCompat(R.color.grey56),
                getAvertaRegularFont(this@ChangePasswordActivity)
            )
            // Starts disabled, the same as the Block branch, until the view model reports a valid
            // form.
            setDisabledButton(this@ChangePasswordActivity, binding.btnChangePassword)
        }

        // The old-password field has no per-field check here, so its edits only re-evaluate
        // whether the button may be enabled.
        binding.oldPasswordTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Reads all three fields from the binding rather than s, so the view model always sees
            // the current value of every field, not just the one edited.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.validateButton(
                    binding.oldPasswordTextInputEditText.text.toString(),
                    binding.newPasswordTextInputEditText.text.toString(),
                    binding.confirmNewPasswordTextInputEditText.text.toString()
                )
            }
        })

        // Changing the new password can break or restore the match with the confirm field, so this
        // runs the length check, then the match check, then the button check.
        binding.newPasswordTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Drives onValidateNewPasswordError and onValidateNewPassword, which update the
                // underline and the length hint.
                viewModel.validateNewPassword(
                    binding.newPasswordTextInputEditText.text.toString()
                )
                viewModel.validateConfirmNewPassword(
                    binding.newPasswordTextInputEditText.text.toString(),
                    binding.confirmNewPasswordTextInputEditText.text.toString()
                )
                viewModel.validateButton(
                    binding.oldPasswordTextInputEditText.text.toString(),
                    binding.newPasswordTextInputEditText.text.toString(),
                    binding.confirmNewPasswordTextInputEditText.text.toString()
                )
            }
        })

        // Editing the confirm field cannot change the new password's length, so only the match and
        // button checks run.
        binding.confirmNewPasswordTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.validateConfirmNewPassword(
                    binding.newPasswordTextInputEditText.text.toString(),
                    binding.confirmNewPasswordTextInputEditText.text.toString()
                )
                viewModel.validateButton(
                    binding.oldPasswordTextInputEditText.text.toString(),
                    binding.newPasswordTextInputEditText.text.toString(),
                    binding.confirmNewPasswordTextInputEditText.text.toString()
                )
            }
        })
        // Hides the keyboard, then hands all three raw texts to the view model. Any checks at
        // submit time happen there, and the outcome returns through changePasswordInfoLiveData or
        // onMessageError.
        binding.btnChangePassword.setOnSingleClickListener {
            this@ChangePasswordActivity.hideKeyboard()
            viewModel.changePassword(
                binding.oldPasswordTextInputEditText.text.toString(),
                binding.newPasswordTextInputEditText.text.toString(),
                binding.confirmNewPasswordTextInputEditText.text.toString()
            )
        }
    }

    private fun setupViewModel() {
        // A provider scoped to this activity keeps the same view model instance across
        // configuration changes, so a request in flight survives rotation.
        viewModel = ViewModelProvider(
            this,
            MyViewModelFactory(application)
        ).get(ChangePassViewModel::class.java)
        // Every observer is bound to this activity's lifecycle, so updates arrive only while it is
        // started and stop after it is destroyed.
        viewModel.changePasswordInfoLiveData.observe(this, renderChangePasswordInfo)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
        viewModel.onValidateNewPasswordError.observe(
            this,
            onValidateNewPasswordErrorObserver
        )
        viewModel.onValidateNewPassword.observe(this, onValidateNewPasswordObserver)
        viewModel.onValidateConfirmNewPasswordError.observe(
            this,
            onValidateConfirmNewPasswordErrorObserver
        )
        viewModel.onValidateConfirmNewPassword.observe(
            this,
            onValidateConfirmNewPasswordObserver
        )
        viewModel.onValidateButton.observe(this, onValidateButtonObserver)
    }

    /**
     * Any non-null string counts as success and is shown as a toast. Null values are ignored.
     */
    private val renderChangePasswordInfo = Observer<String> {
        LogEx.d(TAG, "data updated $it")
        it?.let {
            val applicationType = this@ChangePasswordActivity.resources.getInteger(R.integer.appType)
            val prefManager = PreferenceHelper.defaultPrefs(OFSApplication.context)
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            // finish() only schedules the close, so the rest of this block still runs and starts
            // the next screen.
            finish()
            // Default target is BottomMenuTabsActivity with CLEAR_TOP and SINGLE_TOP, so an
            // existing instance is brought forward instead of stacked.
            var intent =
                Intent(applicationContext, BottomMenuTabsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // For Block, the reloadTrainingDay flag is stored and the intent is replaced with one
            // for BlockTabsActivity. That new intent carries neither flag and asks for the library
            // tab. Other types set reloadHome and ask for the home tab.
            if (applicationType == AppType.Block.ordinal) {
                prefManager["reloadTrainingDay"] = true
                intent = Intent(this@ChangePasswordActivity, BlockTabsActivity::class.java)
                intent.putExtra("reload_screen", resources.getString(R.string.tabLibrary))
            } else {
                prefManager["reloadHome"] = true
                intent.putExtra("reload_screen", resources.getString(R.string.tabHome))
            }
            startActivity(intent)
            // Uses the same back animation as backPressed, so a successful change looks like
            // returning.
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        }
    }

    /**
     * True shows the Block loader (an image loaded with Glide) or the progress bar, depending on
     * appType. False hides both whatever the type, so neither can stay visible.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        if (it) {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                binding.blockImageLoader.visibility = View.VISIBLE
                Glide.with(this).load(R.drawable.ic_block_loader)
                    .into(binding.blockImageLoader)
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
        } else {
            binding.progressBar.visibility = View.GONE
            binding.blockImageLoader.visibility = View.GONE
        }
    }

    /**
     * Maps the view model's error info to feedback: a fixed no-internet toast, the server's own
     * message, or the logout dialog.
     */
    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")
        // errorType is used as an index into NetworkErrorType.values(), so it must be a valid
        // ordinal of that enum.
        val errorType = NetworkErrorType.values()[it.errorType]
        when (errorType) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(
                    this,
                    this@ChangePasswordActivity.resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Both no-internet variants show the same long text; the layout variant gets no
            // separate screen here.
            NetworkErrorType.NoInternetLayout -> {
                Toast.makeText(
                    this,
                    this@ChangePasswordActivity.resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.LogicError -> {
                Toast.makeText(
                    this,
                    it.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }

            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(
                    this,
                    it.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }

            NetworkErrorType.NoDataLayout -> {
                Toast.makeText(
                    this,
                    it.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }

            NetworkErrorType.NoResponse -> {
                Toast.makeText(
                    this,
                    it.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }

            // A server error does not show a toast and goes straight to MethodHelper.logoutDialog.
            NetworkErrorType.ServerError -> {
                MethodHelper.logoutDialog(this@ChangePasswordActivity)
            }
            else -> {}
        }
    }

    /**
     * The text is first turned red. True keeps it red with a red underline. False restores the
     * grey underline and the grey hint, so the length rule stays on screen in both cases.
     */
    private val onValidateNewPasswordErrorObserver = Observer<Boolean> {
        LogEx.d(TAG, "onValidateNewPasswordError $it")
        binding.newPasswordLengthError.setTextColor(getColorCompat(R.color.red))
        if (it) {
            binding.newPassLine.setBackgroundColor(getColorCompat(R.color.red))
            binding.newPasswordLengthError.visibility = View.VISIBLE
            binding.newPasswordLengthError.text =
                "Password must be at least 8 characters"
        } else {
            binding.newPassLine.setBackgroundColor(getColorCompat(R.color.grey16))
            binding.newPasswordLengthError.visibility = View.VISIBLE
            binding.newPasswordLengthError.text =
                "Password must be at least 8 characters"
            binding.newPasswordLengthError.setTextColor(getColorCompat(R.color.grey64))
        }
    }

    /**
     * Only true has an effect: it hides the length hint and resets the underline. False leaves
     * whatever the error observer last drew.
     */
    private val onValidateNewPasswordObserver = Observer<Boolean> {
        LogEx.d(TAG, "onValidateNewPassword $it")
        if (it) {
            binding.newPassLine.setBackgroundColor(getColorCompat(R.color.grey16))
            binding.newPasswordLengthError.visibility = View.GONE
        }
    }

    /**
     * True shows a red underline and the mismatch text. False resets the underline and hides the
     * message.
     */
    private val onValidateConfirmNewPasswordErrorObserver = Observer<Boolean> {
        LogEx.d(TAG, "onValidateConfirmNewPasswordError $it")
        if (it) {
            binding.confirmNewPassLine.setBackgroundColor(
                getColorCompat(
                    R.color.red
                )
            )
            binding.confirmNewPasswordLengthError.visibility = View.VISIBLE
            binding.confirmNewPasswordLengthError.text =
                "Password not match"
        } else {
            binding.confirmNewPassLine.setBackgroundColor(
                getColorCompat(
                    R.color.grey16
                )
            )
            binding.confirmNewPasswordLengthError.visibility = View.GONE
        }
    }

    /**
     * Like the new-password pair, only true acts here, clearing the mismatch state. False is left
     * to the error observer.
     */
    private val onValidateConfirmNewPasswordObserver = Observer<Boolean> {
        LogEx.d(TAG, "onValidateConfirmNewPassword $it")
        if (it) {
            binding.confirmNewPassLine.setBackgroundColor(getColorCompat(R.color.grey16))
            binding.confirmNewPasswordLengthError.visibility = View.GONE
        }
    }

    /**
     * Enables or disables the submit button in the style matching appType, the same split used
     * when setupUI first disabled it.
     */
    private val onValidateButtonObserver = Observer<Boolean> {
        LogEx.d(TAG, "onValidateButton $it")
        if (it) {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                setBlockLoginButton(
                    true,
                    this@ChangePasswordActivity,
                    binding.btnChangePassword
                )
            } else {
                setContainedButton(this@ChangePasswordActivity, binding.btnChangePassword)
            }
        } else {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                setBlockLoginButton(
                    false,
                    this@ChangePasswordActivity,
                    binding.btnChangePassword
                )
            } else {
                setDisabledButton(this@ChangePasswordActivity, binding.btnChangePassword)
            }
        }
    }

    /**
     * The toolbar's home button closes with the back animation, and the super result is still
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The default back handling runs first; backPressed then adds the reverse transition
     * animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * Shared by the toolbar home button and system back: it closes this screen and plays the
     * back-in/back-out animation.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
