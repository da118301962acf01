/*
 * Collects a new member's sign-up form, checks it as it is typed, and posts it. The fixed fields
 * are EditTexts whose watchers run a SignUpViewModel check for that field and then a whole-form
 * check. The site's remaining fields come from PropertiesViewModel and are drawn by a
 * PropertiesAdapter section that writes its values into postFields. On tap, the fixed values are
 * merged over a copy of postFields and posted. A successful result stores the sign-up flag and the
 * pending policies, sends the referral code if there is one, and then replaces the task with
 * NavigateActivity.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.Policies
import com.solvilin.client.databinding.ActivitySignUpBinding
import com.solvilin.client.extensions.hideKeyboard
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.adapters.PropertiesAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.profile.PropertiesViewModel
import com.solvilin.client.viewmodel.start.SignUpViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * Sign-up at the site chosen in SiteChildActivity (stored as the recent site). Name, e-mail,
 * phone (when the site asks for it) and password are checked as they are typed; the site's other
 * sign-up fields are shown by PropertiesAdapter. After sign-up the member is logged in: an
 * optional referral code is sent, the site's policies are left pending for acceptance, and
 * NavigateActivity routes the new member.
 */
class SignUpActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignUpBinding
    private lateinit var signUpViewModel: SignUpViewModel
    private lateinit var propertiesViewModel: PropertiesViewModel
    private var selectedSiteCountry = ""
    /**
     * Whether the site's phone field is required. It stays false until the site's fields load, and
     * every whole-form check receives it.
     */
    private var phoneFieldRequired = false
    /**
     * The site's policies from the same load. They are saved as pending after sign-up, and an
     * empty list is stored as an empty string.
     */
    private var policies = ArrayList<Policies>()
    /**
     * Field names that are drawn as fixed EditTexts. Site fields with these names are kept out of
     * the adapter, so the member is not asked for them twice.
     */
    private val fixedFields = listOf("firstName", "lastName", "email", "phone")

    /** The values of the site's other sign-up fields, written by their PropertiesAdapter section. */
    private val postFields = HashMap<String, String>()
    /**
     * The adapter section from the latest field load. It is null until then, so an address result
     * that arrives before the load is dropped.
     */
    private var section: PropertiesAdapter? = null

    /**
     * Receives a picked address from the screen the section opens. Only an OK result that carries
     * data is applied.
     */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // Hands the section the address text, its type (0 when absent), the country, the state
            // and the city. The section decides where they are stored.
            section?.updatePlace(
                data.getStringExtra("selectAddressString"), data.getIntExtra("addressType", 0),
                data.getStringExtra("countryShortName"), data.getStringExtra("stateShortName"), data.getStringExtra("city")
            )
            // Redraws the whole list so the rows show the updated place.
            binding.signUpFieldsRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Country of the chosen site. It is empty when the extra is absent, and then no country is
        // added on submit.
        selectedSiteCountry = intent.getStringExtra("selectedSiteCountry").orEmpty()
        setupUI()
        setupViewModel()
        // Loads the site's sign-up fields and policies, which the signUpLiveData observer then
        // draws.
        propertiesViewModel.getPrimaryInfoSignUpData()
    }

    private fun setupUI() {
        binding.title.text = getString(R.string.labelSignUp)
        binding.btnSignUp.text = getString(R.string.labelSignUp)
        binding.firstNameEditText.hint = getString(R.string.placeHolderFirstName)
        binding.lastNameEditText.hint = getString(R.string.placeHolderLastName)
        binding.emailEditText.hint = getString(R.string.placeHolderEmail)
        binding.phoneEditText.hint = getString(R.string.placeHolderPhone)
        binding.passwordEditText.hint = getString(R.string.placeHolderNewPassword)
        binding.confirmPasswordEditText.hint = getString(R.string.placeHolderConfirmNewPassword)
        binding.referralEditText.hint = getString(R.string.placeHolderReferralCode)
        binding.emailEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.phoneEditText.inputType = InputType.TYPE_CLASS_PHONE
        binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.confirmPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The error labels, the phone field and the progress bar start hidden. The field load
        // shows the phone field only when the site has one.
        for (view in listOf(binding.firstNameError, binding.emailError, binding.phoneError, binding.passwordError,
            binding.confirmPasswordError, binding.phoneEditText, binding.progressBar)) view.visibility = View.GONE
        binding.signUpFieldsRecyclerView.layoutManager = LinearLayoutManager(this)
        // The button stays disabled until a whole-form check reports the form as valid.
        setDisabledButton(this, binding.btnSignUp)

        // Checked after trimming, which is the same form in which the value is posted.
        onTextChanged(binding.firstNameEditText) { signUpViewModel.validateFirstNameValidOrNot(it.trim()) }
        // Last name has no check of its own, but editing it still re-runs the whole-form check.
        onTextChanged(binding.lastNameEditText) {}
        onTextChanged(binding.emailEditText) { signUpViewModel.validateEmailValidOrNot(it.trim()) }
        onTextChanged(binding.phoneEditText) { signUpViewModel.validatePhoneValidOrNot(it.trim()) }
        // Passwords are not trimmed. Each password watcher passes both values, so a change to
        // either one re-evaluates whether they match.
        onTextChanged(binding.passwordEditText) {
            signUpViewModel.validateNewPassword(it, binding.confirmPasswordEditText.text.toString())
        }
        onTextChanged(binding.confirmPasswordEditText) {
            signUpViewModel.validateConfirmNewPassword(binding.passwordEditText.text.toString(), it)
        }
        binding.btnSignUp.setOnSingleClickListener {
            hideKeyboard()
            // Copied so the fixed values below go only into this request. They overwrite any key
            // with the same name that the section wrote.
            val fields = HashMap(postFields)
            fields["firstName"] = binding.firstNameEditText.text.toString().trim()
            fields["lastName"] = binding.lastNameEditText.text.toString().trim()
            fields["email"] = binding.emailEditText.text.toString().trim()
            // Phone is sent even when its field is hidden, with whatever the hidden EditText
            // holds.
            fields["phone"] = binding.phoneEditText.text.toString().trim()
            fields["password"] = binding.passwordEditText.text.toString()
            // The site picked earlier is read from preferences. A missing id is posted as an empty
            // string.
            fields["siteID"] = PreferenceHelper.defaultPrefs(this).getString(PrefConstants.RECENT_SITE_ID, null) ?: ""
            // The site's country is added only when the section gave none. For example, with
            // selectedSiteCountry "AU" and no "country" key, "country" becomes "AU". A country
            // from an address field wins.
            if (selectedSiteCountry.isNotEmpty() && !fields.containsKey("country")) fields["country"] = selectedSiteCountry
            signUpViewModel.postSignUp(fields)
        }
    }

    /** Runs the field's check, then re-checks the whole form for the sign-up button. */
    private fun onTextChanged(editText: EditText, check: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // Each keystroke runs the field's own check, then the whole-form check on every
            // current value. All values are trimmed as on submit, except the passwords.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                check(s.toString())
                // Passes phoneFieldRequired as it was last read from the site's fields.
                signUpViewModel.validateButton(
                    binding.firstNameEditText.text.toString().trim(), binding.lastNameEditText.text.toString().trim(),
                    binding.emailEditText.text.toString().trim(), binding.phoneEditText.text.toString().trim(),
                    binding.passwordEditText.text.toString(), binding.confirmPasswordEditText.text.toString(),
                    phoneFieldRequired
                )
            }
        })
    }

    /**
     * A null or false flag hides the label. The text is set either way.
     */
    private fun showError(view: TextView, show: Boolean?, text: Int) {
        view.visibility = if (show == true) View.VISIBLE else View.GONE
        view.text = getString(text)
    }

    private fun setupViewModel() {
        signUpViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(SignUpViewModel::class.java)
        propertiesViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(PropertiesViewModel::class.java)

        // Each validation flag drives one error label and its message.
        signUpViewModel.onValidateFirstName.observe(this) { showError(binding.firstNameError, it, R.string.firstNameErrorMsg) }
        signUpViewModel.onValidateEmail.observe(this) { showError(binding.emailError, it, R.string.emailIsInvalid) }
        signUpViewModel.onValidatePhone.observe(this) { showError(binding.phoneError, it, R.string.phoneNumberMinimumSevenDigits) }
        signUpViewModel.onValidateNewPasswordError.observe(this) { showError(binding.passwordError, it, R.string.passMustBeAtLeastEightChar) }
        // A valid password only hides the label. Showing it is left to the error flag.
        signUpViewModel.onValidateNewPassword.observe(this) { if (it) binding.passwordError.visibility = View.GONE }
        signUpViewModel.onValidateConfirmNewPasswordError.observe(this) { showError(binding.confirmPasswordError, it, R.string.passNotMatch) }
        signUpViewModel.onValidateConfirmNewPassword.observe(this) { if (it) binding.confirmPasswordError.visibility = View.GONE }
        // Switches the button between its contained and disabled styles.
        signUpViewModel.onValidateButton.observe(this) {
            if (it) setContainedButton(this, binding.btnSignUp) else setDisabledButton(this, binding.btnSignUp)
        }
        // Both view models drive one progress bar, so the latest update from either one decides
        // whether it shows.
        signUpViewModel.isViewLoading.observe(this) { showLoading(it) }
        propertiesViewModel.isViewLoading.observe(this) { showLoading(it) }
        signUpViewModel.onMessageError.observe(this) { showMessageError(it) }
        // This stream can carry null, which is skipped.
        propertiesViewModel.onMessageError.observe(this) { it?.let { error -> showMessageError(error) } }

        // Null data is ignored. Each load rebuilds the phone state, the policies and the field
        // list from scratch.
        propertiesViewModel.signUpLiveData.observe(this) { data ->
            data ?: return@observe
            // A missing field list behaves as empty: the phone field is hidden and not required,
            // and there are no extra fields.
            val fields = data.primaryInfo ?: ArrayList()
            // The phone field is found by name or by type. For example, a field named "mobile"
            // with type Phone counts as phone and is then kept out of the adapter.
            val phone = fields.firstOrNull { it.fieldName == "phone" || it.fieldType == SignUpFieldType.Phone.value }
            binding.phoneEditText.visibility = if (phone != null) View.VISIBLE else View.GONE
            phoneFieldRequired = phone?.required == true
            policies = data.policies ?: ArrayList()
            // Lists the policy names joined by commas, such as "Terms, Privacy". The label is
            // blank when there are none.
            binding.policiesTextView.text = if (policies.isEmpty()) "" else
                getString(R.string.labelSignUpPolicies, policies.joinToString(", ") { it.policyName })
            // Every remaining field is tagged "All", which is the same section name the adapter is
            // given below.
            val otherFields = ArrayList(fields.filter { it.fieldName !in fixedFields && it != phone }.onEach { it.fieldSection = "All" })
            // The section writes entered values into postFields and starts address picking through
            // addressLauncher.
            val fieldsSection = PropertiesAdapter(this, "All", otherFields, postFields, propertiesViewModel, addressLauncher)
            // Kept so that address results reach the current section.
            section = fieldsSection
            // Each load creates a new outer adapter, which replaces any earlier field list.
            binding.signUpFieldsRecyclerView.adapter = SectionedRecyclerViewAdapter().apply { addSection(fieldsSection) }
        }

        // Signed up (and logged in): the referral goes next, then the member is routed.
        signUpViewModel.signUpInfoLiveData.observe(this) { info ->
            info ?: return@observe
            val prefs = PreferenceHelper.defaultPrefs(this)
            // Sets the sign-up flag in preferences before routing.
            prefs[PrefConstants.IS_SIGN_UP] = true
            // Saves the loaded policies as a JSON array for later acceptance, or an empty string
            // when there are none.
            prefs[PrefConstants.PENDING_POLICIES] = if (policies.isEmpty()) "" else Gson().toJson(policies)
            info.message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
            val referral = binding.referralEditText.text.toString().trim()
            // Without a code, the member is routed now. With a code, routing waits for the
            // referral result or its error.
            if (referral.isEmpty()) goToNavigate() else signUpViewModel.addReferral(referral)
        }
        signUpViewModel.addReferralLiveData.observe(this) { info ->
            info ?: return@observe
            // The server's message is shown as it is.
            Toast.makeText(this, info.message, Toast.LENGTH_SHORT).show()
            goToNavigate()
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** A refused referral does not undo the sign-up: the member is routed on after the message. */
    private fun showMessageError(error: NetworkErrorInfo) {
        // errorType is read as an ordinal of NetworkErrorType.
        when (NetworkErrorType.values()[error.errorType]) {
            NetworkErrorType.NoInternetMessage, NetworkErrorType.NoInternetLayout ->
                Toast.makeText(this, getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            // A server error opens the logout dialog instead of a toast.
            NetworkErrorType.ServerError -> MethodHelper.logoutDialog(this)
            else -> Toast.makeText(this, error.msg, Toast.LENGTH_SHORT).show()
        }
        // Before sign-up has succeeded this value is null, so the member stays on the form and can
        // try again.
        if (signUpViewModel.signUpInfoLiveData.value != null) goToNavigate()
    }

    private fun goToNavigate() {
        val intent = Intent(this, NavigateActivity::class.java)
        // Clears the task so that back from NavigateActivity cannot return to sign-up.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen the same way back does.
        if (item.itemId == android.R.id.home) backPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    private fun backPressed() {
        finish()
        // The back animation is set right after finish, so it plays for this exit.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
