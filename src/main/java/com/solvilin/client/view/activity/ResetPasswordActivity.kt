/*
 * Lets a user request a password reset by email: setupUI wires the input fields and button to
 * ResetPassViewModel, and setupViewModel subscribes five observers to its LiveData, which drive
 * the error text, button state, loading indicator and success dialog. Each visual choice forks on
 * the appType integer resource: when it equals AppType.Block.ordinal the block_ views and block
 * button style are used, otherwise the default ones. Typed text goes into validateEmailValidOrNot
 * and validateButton, and the button click passes the email to resetPassword. Results come back
 * only through the observers, and a success ends in a full-screen dialog whose close button
 * returns to the matching landing screen.
 */
package com.solvilin.client.view.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.ResetPasswordInfo
import com.solvilin.client.databinding.ActivityResetpasswordScreenBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.hideKeyboard
import com.solvilin.client.extensions.setBlockLoginButton
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.activity.block.BlockLandingActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.start.ResetPassViewModel

class ResetPasswordActivity : AppCompatActivity() {

    companion object {
        const val TAG = "ResetPasswordActivity"
    }

    /**
     * Inflated in onCreate before any observer is registered, because every observer and listener
     * below reads views through it.
     */
    private lateinit var binding: ActivityResetpasswordScreenBinding

    /**
     * Lateinit and read by the listeners set in setupUI, so those listeners depend on
     * setupViewModel having run before any input or click arrives.
     */
    private lateinit var viewModel: ResetPassViewModel

    /**
     * The null check guards a null value that the LiveData may deliver; a non-null result shows
     * the server message and then opens the success dialog.
     */
    private val renderReSetPasswordInfoData = Observer<ResetPasswordInfo> {
        LogEx.d(TAG, "data updated $it")
        it?.let {
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            showSuccessDialog()
        }
    }

    /**
     * True shows the variant's loader and makes the window ignore touches; false undoes both.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        if (it) {
            // The block variant shows an animated drawable loaded through Glide in place of the
            // plain progress bar.
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                binding.blockImageLoader.visibility = View.VISIBLE
                Glide.with(this)
                    .load(R.drawable.ic_block_loader)
                    .into(binding.blockImageLoader)
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
            // Block touches while a request is running
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            // Both indicators are hidden whatever the variant, so this branch does not need to
            // know which one was shown.
            binding.progressBar.visibility = View.GONE
            binding.blockImageLoader.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")

        // errorType is read as an ordinal of NetworkErrorType, so it must lie in 0 until the
        // enum's size; only NoInternetMessage uses a local string, and the other listed types show
        // the server's msg.
        when (NetworkErrorType.values()[it.errorType]) {
            NetworkErrorType.NoInternetMessage -> Toast.makeText(
                this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT
            ).show()
            NetworkErrorType.LogicError -> Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            NetworkErrorType.NoDataMessage -> Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            NetworkErrorType.NoResponse -> Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            NetworkErrorType.ServerError -> Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    /**
     * True means the email failed validation: the underline turns red and the invalidEmailId text
     * is shown; false restores the grey16 underline and hides the error.
     */
    private val onValidateEmailObserver = Observer<Boolean> {
        LogEx.d(TAG, "onValidateEmail $it")
        if (it) {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                // Only the block variant also colours the error text red; the default layout keeps
                // its own text colour.
                binding.blockEmailLine.setBackgroundColor(getColorCompat(R.color.red))
                binding.blockEmailErrorTextview.setTextColor(getColorCompat(R.color.red))
                binding.blockEmailErrorTextview.visibility = View.VISIBLE
                binding.blockEmailErrorTextview.text =
                    resources.getString(R.string.invalidEmailId)
            } else {
                binding.emailLine.setBackgroundColor(getColorCompat(R.color.red))
                binding.emailErrorTextview.visibility = View.VISIBLE
                binding.emailErrorTextview.text = resources.getString(R.string.invalidEmailId)
            }
        } else {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                binding.blockEmailLine.setBackgroundColor(getColorCompat(R.color.grey16))
                binding.blockEmailErrorTextview.visibility = View.GONE
            } else {
                binding.emailLine.setBackgroundColor(getColorCompat(R.color.grey16))
                binding.emailErrorTextview.visibility = View.GONE
            }
        }
    }

    /**
     * True enables the reset button in the variant's active style, false applies the disabled
     * style; this is the only place the button changes state after setupUI.
     */
    private val onValidateButtonObserver = Observer<Boolean> {
        LogEx.d(TAG, "onValidateButton $it")
        if (it) {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                setBlockLoginButton(true, this, binding.btnResetPassword)
            } else {
                setContainedButton(this, binding.btnResetPassword)
            }
        } else {
            if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                setBlockLoginButton(false, this, binding.btnResetPassword)
            } else {
                setDisabledButton(this, binding.btnResetPassword)
            }
        }
    }

    /**
     * Order matters: the binding must exist before setupUI touches views, and the toolbar title is
     * cleared before it becomes the support action bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetpasswordScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        setupUI()
        setupViewModel()
    }

    /**
     * Starts the button in the disabled style for both variants, and for the block variant swaps
     * which email input layout is visible.
     */
    private fun setupUI() {
        if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
            binding.toolbar.elevation = 0F
            binding.emailAddressTextInputLayout.visibility = View.GONE
            binding.blockEmailAddressTextInputLayout.visibility = View.VISIBLE
            binding.enterTheEmail.setTextColor(getColorCompat(R.color.blockMidGrey1))
            setBlockLoginButton(false, this, binding.btnResetPassword)
        } else {
            setDisabledButton(this, binding.btnResetPassword)
        }
        // Reads the email from whichever field the current variant shows, so the hidden field's
        // text is never sent.
        binding.btnResetPassword.setOnSingleClickListener {
            hideKeyboard()
            val email =
                if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                    binding.blockEmailAddressTextInputEditText.text.toString()
                } else {
                    binding.emailAddressTextInputEditText.text.toString()
                }
            viewModel.resetPassword(email)
        }
        // The default field re-validates on every keystroke, so the error text and button state
        // follow the input as it is typed.
        binding.emailAddressTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Both calls get the field's full current text rather than the changed range.
                viewModel.validateEmailValidOrNot(binding.emailAddressTextInputEditText.text.toString())
                viewModel.validateButton(binding.emailAddressTextInputEditText.text.toString())
            }
        })
        // For the block field a change only triggers validation when the field becomes empty, so
        // clearing it resets the error and button state without waiting for the IME action.
        binding.blockEmailAddressTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The block layout validates on the IME action; here only a cleared field is re-validated
                if (s.length == 0) {
                    viewModel.validateEmailValidOrNot(binding.blockEmailAddressTextInputEditText.text.toString())
                    viewModel.validateButton(binding.blockEmailAddressTextInputEditText.text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Returning true consumes the DONE action once validation has run; any other action
        // returns false and is left to default handling.
        binding.blockEmailAddressTextInputEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.validateEmailValidOrNot(binding.blockEmailAddressTextInputEditText.text.toString())
                viewModel.validateButton(binding.blockEmailAddressTextInputEditText.text.toString())
                true
            } else {
                false
            }
        }
    }

    /**
     * The provider ties the view model to this activity, and each observe call uses this as
     * lifecycle owner, so updates arrive only while the activity is active.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            MyViewModelFactory(application)
        ).get(ResetPassViewModel::class.java)
        viewModel.reSetPasswordInfoLiveData.observe(this, renderReSetPasswordInfoData)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
        viewModel.onValidateEmail.observe(this, onValidateEmailObserver)
        viewModel.onValidateButton.observe(this, onValidateButtonObserver)
    }

    /**
     * Builds a title-less dialog with a transparent background from layout_sent_email, then widens
     * it to fill the screen.
     */
    private fun showSuccessDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_sent_email)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnOk = dialog.findViewById<ImageButton>(R.id.btnClose)
        dialog.show()
        // The attributes are copied from the dialog's window after show() and only width and
        // height are changed, so its other window settings are kept.
        val lp = android.view.WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = lp
        // Picks BlockLandingActivity or LandingActivity by the same appType check used everywhere
        // else.
        btnOk.setOnSingleClickListener {
            val intent: Intent
            if(resources.getInteger(R.integer.appType) == AppType.Block.ordinal){
                intent = Intent(this, BlockLandingActivity::class.java)
            } else {
                intent = Intent(this, LandingActivity::class.java)
            }
            // With CLEAR_TOP and SINGLE_TOP, if the landing activity is already in the task, the
            // activities above it are finished and the existing instance receives the intent
            // instead of a new one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        }
    }

    /**
     * The toolbar's home/up item closes the screen through backPressed; the result of super is
     * still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * Finishes the activity and plays the same back animations used when leaving through the
     * success dialog.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
