/*
 * Runs a login screen: the typed email and password go to LoginViewModel, a user value then
 * triggers a SiteDetailsViewModel request, and arriving site details hand off to gotoDashboard to
 * pick the next screen. Validation results, loading flags and errors from both view models come
 * back through LiveData observers that redraw the email error line, the login button and a loader
 * image. A global layout listener infers the soft keyboard from the visible window frame and swaps
 * margins on the scroll view and login button. setupViewModel must run before setupUI, since the
 * input listeners call the view models.
 */
package com.solvilin.client.view.activity.block

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.Policies
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.data.response.UserInfo
import com.solvilin.client.databinding.ActivityBlockLoginBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setBlockLoginButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.CreateNewPassActivity
import com.solvilin.client.view.activity.PoliciesActivity
import com.solvilin.client.view.activity.PolicyScreenType
import com.solvilin.client.view.activity.PropertiesActivity
import com.solvilin.client.view.activity.ResetPasswordActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.sites.SiteDetailsViewModel
import com.solvilin.client.viewmodel.start.LoginViewModel

import java.lang.reflect.Type

/**
 * Holds no login state of its own beyond the keyboard flag; credentials are read from the text
 * fields each time a listener fires, and every result the activity reacts to arrives later through
 * the LiveData observers registered in setupViewModel.
 */
class BlockLoginActivity: AppCompatActivity() {

    private lateinit var binding: ActivityBlockLoginBinding

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var siteDetailsViewModel: SiteDetailsViewModel

    /**
     * Remembers the last keyboard state seen by the layout listener, so margins are swapped only
     * when the state flips and not on every layout pass.
     */
    private var isKeyboardShowing = false

    companion object{
        const val TAG = "BlockLoginActivity"
    }

    /**
     * The view models are created and observed before setupUI wires any listener, so a callback
     * can never reach an uninitialised lateinit view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        setupViewModel()
        setupUI()
    }

    /**
     * Sets the starting margins, then attaches the keyboard detector, input type, button state and
     * all click, touch, editor and text listeners; no listener fires until the user interacts.
     */
    private fun setupUI(){
        val layoutParams = RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.MATCH_PARENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
        // Starts in the keyboard-hidden layout: with a screen height of 1800 the top margin is
        // (1800 / 4.5).toInt() = 400, the same value the hidden branch below restores.
        layoutParams.setMargins(0,(MethodHelper.getScreenHeight()/4.5).toInt(),0,0)
        binding.nestedScrollView.layoutParams = layoutParams

        // Fires after every layout pass of the tree, including the passes caused by the
        // layoutParams assignments inside it, which is why the isKeyboardShowing guard is needed
        // to stop it re-applying the same params.
        binding.mainLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.mainLayout.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = binding.mainLayout.rootView.height

            // The height hidden below the visible frame: with a root height of 2000 and r.bottom
            // of 1200 this is 800, above the 300 threshold, so the keyboard counts as shown; a 120
            // navigation strip alone stays under it.
            val keypadHeight: Int = screenHeight - r.bottom

            // A visible frame shrunk by more than 15% of the root height means the soft keyboard is up
            if (keypadHeight > screenHeight * 0.15) {
                // Only the hidden-to-shown transition runs the margin swap; later layout passes
                // while the keyboard stays up fall through with no change.
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    // Branches on the exact densityDpi bucket, so a density value not listed in
                    // any branch goes to the else case, which keeps the hidden-keyboard layout.
                    val density = this.resources.displayMetrics.densityDpi
                    when (density){
                        // For these buckets the scroll view moves up to a top margin of
                        // getScreenHeight()/10 in integer division, e.g. 1805 / 10 = 180, and the
                        // button keeps an 84dp top margin and a 40dp bottom margin.
                        DisplayMetrics.DENSITY_HIGH, DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_440 ->{
                            val layoutParams = RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.MATCH_PARENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                            layoutParams.setMargins(0,MethodHelper.getScreenHeight()/10,0,0)
                            binding.nestedScrollView.layoutParams = layoutParams

                            // A fresh LayoutParams replaces whatever the layout file gave the
                            // button, so the bottom-align and horizontal-centre rules have to be
                            // restated each time.
                            val layoutParams2 = RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.WRAP_CONTENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            layoutParams2.setMargins(0,MethodHelper.dpToPx(this,84).toInt(),0,MethodHelper.dpToPx(this,40).toInt())
                            binding.btnLogin.layoutParams = layoutParams2
                        }
                        DisplayMetrics.DENSITY_MEDIUM -> {
                            val layoutParams = RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.MATCH_PARENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                            layoutParams.setMargins(0,MethodHelper.getScreenHeight()/10,0,0)
                            binding.nestedScrollView.layoutParams = layoutParams

                            val layoutParams2 = RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.WRAP_CONTENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            layoutParams2.setMargins(0,MethodHelper.dpToPx(this,84).toInt(),0,MethodHelper.dpToPx(this,40).toInt())
                            binding.btnLogin.layoutParams = layoutParams2
                        }
                        // For these denser buckets the compact layout is used only on Android 9
                        // (API 28) and lower; on newer releases the else part re-applies the
                        // keyboard-hidden margins, so the screen does not shift.
                        DisplayMetrics.DENSITY_400, DisplayMetrics.DENSITY_XXHIGH, DisplayMetrics.DENSITY_560, DisplayMetrics.DENSITY_XXXHIGH -> {
                            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                val layoutParams =
                                    RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.MATCH_PARENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                                layoutParams.setMargins(0,MethodHelper.getScreenHeight()/10,0,0)
                                binding.nestedScrollView.layoutParams = layoutParams

                                val layoutParams2 =
                                    RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.WRAP_CONTENT),
                                        (RelativeLayout.LayoutParams.WRAP_CONTENT))
                                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                layoutParams2.setMargins(0,MethodHelper.dpToPx(this,84).toInt(),0,MethodHelper.dpToPx(this,40).toInt())
                                binding.btnLogin.layoutParams = layoutParams2
                            }else{
                                // Same values as the keyboard-hidden state: top margin of screen
                                // height / 4.5 and a 50dp bottom margin on the button.
                                val layoutParams =
                                    RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.MATCH_PARENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                                layoutParams.setMargins(0,(MethodHelper.getScreenHeight()/4.5).toInt(),0,0)
                                binding.nestedScrollView.layoutParams = layoutParams

                                val layoutParams2 =
                                    RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.WRAP_CONTENT),
                                        (RelativeLayout.LayoutParams.WRAP_CONTENT))
                                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                layoutParams2.setMargins(0,MethodHelper.dpToPx(this,84).toInt(),0,MethodHelper.dpToPx(this,50).toInt())
                                binding.btnLogin.layoutParams = layoutParams2
                            }
                        }
                        // Density 420 follows the same rule as the buckets above: compact margins
                        // only up to Android 9, unchanged margins after it.
                        DisplayMetrics.DENSITY_420 -> {
                            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                val layoutParams =
                                    RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.MATCH_PARENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                                layoutParams.setMargins(0,MethodHelper.getScreenHeight()/10,0,0)
                                binding.nestedScrollView.layoutParams = layoutParams

                                val layoutParams2 =
                                    RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.WRAP_CONTENT),
                                        (RelativeLayout.LayoutParams.WRAP_CONTENT))
                                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                layoutParams2.setMargins(0,MethodHelper.dpToPx(this,84).toInt(),0,MethodHelper.dpToPx(this,40).toInt())
                                binding.btnLogin.layoutParams = layoutParams2
                            }else{
                                val layoutParams =
                                    RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.MATCH_PARENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                                layoutParams.setMargins(0,(MethodHelper.getScreenHeight()/4.5).toInt(),0,0)
                                binding.nestedScrollView.layoutParams = layoutParams

                                val layoutParams2 =
                                    RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.WRAP_CONTENT),
                                        (RelativeLayout.LayoutParams.WRAP_CONTENT))
                                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                layoutParams2.setMargins(0,MethodHelper.dpToPx(this,84).toInt(),0,MethodHelper.dpToPx(this,50).toInt())
                                binding.btnLogin.layoutParams = layoutParams2
                            }
                        }
                        else -> {
                            // Any density not matched above keeps the keyboard-hidden values, so a
                            // shown keyboard leaves the layout as it was.
                            val layoutParams = RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.MATCH_PARENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                            layoutParams.setMargins(0,(MethodHelper.getScreenHeight()/4.5).toInt(),0,0)
                            binding.nestedScrollView.layoutParams = layoutParams

                            val layoutParams2 = RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.WRAP_CONTENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            layoutParams2.setMargins(0,MethodHelper.dpToPx(this,84).toInt(),0,MethodHelper.dpToPx(this,50).toInt())
                            binding.btnLogin.layoutParams = layoutParams2
                        }
                    }

                }
            }else{
                // Runs once on the shown-to-hidden transition and restores the starting top margin
                // and the 50dp button bottom margin.
                if (isKeyboardShowing) {
                    isKeyboardShowing = false
                    val layoutParams = RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.MATCH_PARENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                    layoutParams.setMargins(0,(MethodHelper.getScreenHeight()/4.5).toInt(),0,0)
                    binding.nestedScrollView.layoutParams = layoutParams

                    val layoutParams2 = RelativeLayout.LayoutParams((RelativeLayout.LayoutParams.WRAP_CONTENT), (RelativeLayout.LayoutParams.WRAP_CONTENT))
                    layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    layoutParams2.setMargins(0,MethodHelper.dpToPx(this,84).toInt(),0,MethodHelper.dpToPx(this,50).toInt())
                    binding.btnLogin.layoutParams = layoutParams2
                }
            }
        }

        // Setting the input type in code overrides the layout's value and masks the typed
        // characters as a password.
        binding.passwordTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD

        // The button begins in the false state and changes only when onValidateButtonObserver
        // receives a new value from the view model.
        setBlockLoginButton(false, this, binding.btnLogin)
        // OR-ing in the underline flag keeps the paint flags the text view already had.
        binding.resetPasswordTextview.paintFlags = binding.resetPasswordTextview.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Sends the current field text as is; the outcome returns through renderUser on success or
        // onMessageErrorObserver on failure, not through this callback.
        binding.btnLogin.setOnSingleClickListener {
            loginViewModel.postLogin(binding.emailAddressTextInputEditText.text.toString(),binding.passwordTextInputEditText.text.toString())
        }

        // Opens the reset screen on top of this one without finishing it, so going back returns
        // here.
        binding.resetPasswordTextview.setOnSingleClickListener {
            startActivity(Intent(this,ResetPasswordActivity::class.java))
            this.overridePendingTransition(R.anim.activity_in,R.anim.activity_out)
        }

        binding.emailAddressTextInputEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Email validation runs from this watcher only when the field becomes empty; a
                // non-empty address is checked on the Done key or when the password field is
                // tapped.
                if (s.isEmpty()){
                   loginViewModel.validateEmailValidOrNot(binding.emailAddressTextInputEditText.text.toString())
                    loginViewModel.validateButton(binding.emailAddressTextInputEditText.text.toString(),binding.passwordTextInputEditText.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        // Validates the email and the button state when the keyboard's Done action is pressed in
        // the email field.
        binding.emailAddressTextInputEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginViewModel.validateEmailValidOrNot(binding.emailAddressTextInputEditText.text.toString())
                loginViewModel.validateButton(binding.emailAddressTextInputEditText.text.toString(),binding.passwordTextInputEditText.text.toString())
                // Returning true marks Done as handled, so TextView skips its own default handling
                // of that action.
                true
            }else{
                false
            }
        }

        // A tap that ends on the password field re-checks both the email and the button, which
        // covers the user moving from email to password.
        binding.passwordTextInputEditText.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    loginViewModel.validateEmailValidOrNot(binding.emailAddressTextInputEditText.text.toString())
                    loginViewModel.validateButton(binding.emailAddressTextInputEditText.text.toString(),binding.passwordTextInputEditText.text.toString())
                }
            }
            // Returning false leaves the touch unconsumed, so the field still takes focus and
            // places the cursor as usual.
            false
        }

        binding.passwordTextInputEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every password edit re-checks whether both fields allow the login button; the
                // result comes back through onValidateButtonObserver.
                loginViewModel.validateButton(binding.emailAddressTextInputEditText.text.toString(),binding.passwordTextInputEditText.text.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * First step after login: any non-null user value starts the site details request, and the
     * user value itself is not read here.
     */
    private val renderUser = Observer<UserInfo> { value ->
        value?.let {
            siteDetailsViewModel.getSiteDetails()
        }
    }

    /**
     * Second step: a non-null site details value is logged and then routes the user through
     * gotoDashboard.
     */
    private val renderSiteDetails = Observer<SiteDetailsInfo> { user ->
        user?.let {
            LogEx.d(TAG,"Site Details $user")
            gotoDashboard()
        }
    }

    /**
     * Both view models report into this one observer, so the loader follows whichever one emitted
     * last and can hide while the other is still loading.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG,"isViewLoading $it")
        when (it) {
            true -> {
                binding.blockImageLoader.visibility = View.VISIBLE
                // The loader drawable is loaded again through Glide each time true arrives.
                Glide.with(this)
                    .load(R.drawable.ic_block_loader)
                    .into(binding.blockImageLoader)
            }
            false -> {
                binding.blockImageLoader.visibility = View.GONE
            }
        }
    }

    /**
     * errorType is used as an ordinal of NetworkErrorType, so it must lie within that enum's range
     * or the values() lookup throws.
     */
    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG,"error $it")
        val networkErrorType = NetworkErrorType.values()[it.errorType]
        when (networkErrorType){
            // Only the missing-connection case uses a fixed local string; the other shown cases
            // display the message carried in the error itself.
            NetworkErrorType.NoInternetMessage -> Toast.makeText(this,resources.getString(R.string.noInternetLongText),Toast.LENGTH_SHORT).show()
            NetworkErrorType.LogicError -> Toast.makeText(this,it.msg,Toast.LENGTH_SHORT).show()
            NetworkErrorType.NoDataMessage -> Toast.makeText(this,it.msg,Toast.LENGTH_SHORT).show()
            NetworkErrorType.NoResponse -> Toast.makeText(this,it.msg,Toast.LENGTH_SHORT).show()
            // LogOut and any other type show nothing from this observer, unlike the site details
            // error observer, which opens a logout dialog.
            NetworkErrorType.LogOut -> { }
            else -> { }
        }
    }

    /**
     * Maps errorType the same way as the login error observer, but onto NetworkResponseErrorType,
     * and shows errorDescription instead of msg.
     */
    private val onsiteDetailsMessageErrorObserver = Observer<NetworkResponseErrorInfo> {
        LogEx.d(TAG,"error $it")
        when (NetworkResponseErrorType.values()[it.errorType]){
            NetworkResponseErrorType.NoConnection -> Toast.makeText(this,resources.getString(R.string.noInternetLongText),Toast.LENGTH_SHORT).show()
            NetworkResponseErrorType.LogicalError -> Toast.makeText(this,it.errorDescription,Toast.LENGTH_SHORT).show()
            NetworkResponseErrorType.NoData -> Toast.makeText(this,it.errorDescription,Toast.LENGTH_SHORT).show()
            // A LogOut from the site details call opens the logout dialog with the server's
            // description rather than a toast.
            NetworkResponseErrorType.LogOut -> MethodHelper.logoutDialog(this,it.errorDescription)
        }
    }

    /**
     * Here true means the address failed validation: the underline turns red and the invalid email
     * text is shown; false restores the grey line and hides the text.
     */
    private val onValidateEmailObserver = Observer<Boolean> {
        LogEx.d(TAG, "onValidateEmail $it")
        when(it){
            true -> {
                binding.emailLine.setBackgroundColor(this.getColorCompat(R.color.red))
                binding.emailErrorTextview.visibility = View.VISIBLE
                binding.emailErrorTextview.text = resources.getString(R.string.invalidEmailId)
            }
            false -> {
                binding.emailLine.setBackgroundColor(this.getColorCompat(R.color.grey16))
                binding.emailErrorTextview.visibility = View.GONE
            }
        }
    }

    /**
     * Forwards the view model's verdict on the login button straight to setBlockLoginButton, which
     * is the only place the button state changes after setup.
     */
    private val onValidateButtonObserver = Observer<Boolean> {
        LogEx.d(TAG, "onValidateButton $it")
        when(it){
            true -> setBlockLoginButton(true, this, binding.btnLogin)
            false -> setBlockLoginButton(false, this, binding.btnLogin)
        }
    }

    /**
     * Both view models come from the same factory and are scoped to this activity; observing with
     * the activity as lifecycle owner delivers values only while it is started and removes the
     * observers when it is destroyed.
     */
    private fun setupViewModel(){
        loginViewModel = ViewModelProvider((this), MyViewModelFactory(application)).get(
            LoginViewModel::class.java)
        loginViewModel.getUserLiveData().observe(this, renderUser)
        loginViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        loginViewModel.getOnMessageError().observe((this), onMessageErrorObserver)
        loginViewModel.getOnValidateEmail().observe(this, onValidateEmailObserver)
        loginViewModel.getOnValidateButton().observe(this, onValidateButtonObserver)


        siteDetailsViewModel = ViewModelProvider((this), MyViewModelFactory(application)).get(
            SiteDetailsViewModel::class.java)
        siteDetailsViewModel.siteDetailsLiveData.observe(this, renderSiteDetails)
        // The site details loading flag feeds the same loader observer as the login one.
        siteDetailsViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        siteDetailsViewModel.onMessageError.observe((this), onsiteDetailsMessageErrorObserver)
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles itself;
     * it shows a toast for a hardware keyboard being attached or removed, and an undefined state
     * shows nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) Toast.makeText(
            this,
            "keyboard visible",
            Toast.LENGTH_SHORT
        ).show() else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) Toast.makeText(
            this,
            "keyboard hidden",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * super.onBackPressed already finishes the activity; backPressed then also sets the back
     * transition animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    fun backPressed(){
        finish()
        // overridePendingTransition has to follow finish to replace the default exit animation.
        this.overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out)
    }

    /**
     * Picks exactly one next screen, in a fixed order of priority. A required password reset wins
     * over pending policies. Pending policies win over pending custom properties. Only when none
     * of these apply does the user reach the tab screen of the build. Reordering the branches changes which
     * requirement a user must clear first.
     */
    private fun gotoDashboard() {
        // A missing preference becomes an empty string, which skips JSON parsing and leaves the
        // policy list empty.
        val pendingPolicies: String =
            PreferenceHelper.defaultPrefs(this)
                .getString("pendingPolicies", null) ?: ""
        val passwordReset: Boolean =
            PreferenceHelper.defaultPrefs(this).getBoolean("passwordReset", false)
        val pendingProperties: Boolean =
            PreferenceHelper.defaultPrefs(this).getBoolean("pendingProperties", false)
        // Missing site details, or a null editProfile, count as false, which rules out the
        // properties screen.
        val uneditProfile: Boolean = MethodHelper.siteDetailsInfo?.editProfile ?: false
        var myCustomArrayList = ArrayList<Policies>()
        // An empty string is never parsed; a stored "[]" parses to an empty list and so also skips
        // the policies screen.
        if (pendingPolicies.length > 0) {
            val gson = Gson()
            val listType: Type = object : TypeToken<ArrayList<Policies>>() {}.type
            // Gson parses the stored JSON array into Policies objects; malformed JSON makes Gson
            // throw here, before any navigation happens.
            myCustomArrayList = gson.fromJson<Any>(pendingPolicies, listType) as ArrayList<Policies>
        }
        if (passwordReset) {
            startActivity(Intent(this, CreateNewPassActivity::class.java))
            this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        } else if (myCustomArrayList.isNotEmpty()) {
            val intent = Intent(this, PoliciesActivity::class.java)
            intent.putExtra("policyScreenType", PolicyScreenType.FromLogin.ordinal)
            // The raw JSON string is passed on, not the parsed list, so PoliciesActivity receives
            // the same text that was stored in preferences.
            intent.putExtra("policiesList", pendingPolicies)
            startActivity(intent)
            this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        } else if (pendingProperties && uneditProfile) {
            val intent = Intent(this, PropertiesActivity::class.java)
            intent.putExtra("screenType", "customProperty")
            startActivity(intent)
            this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        } else {
            // The appType integer resource is compared with the Block ordinal to choose between
            // the two tab activities; this activity is not finished, so it stays on the back
            // stack.
            startActivity(Intent(this, if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal)
                BlockTabsActivity::class.java else BottomMenuTabsActivity::class.java))
            this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }
}
