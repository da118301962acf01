/*
 * Collects a postal address from a form and returns it to the calling screen as one formatted
 * string, plus the separate country, state and city values. Country and state are picked from
 * dialog lists, not typed. The country list comes from a cached JSON copy in default preferences
 * or, when that is absent, from CountryStateViewModel, whose LiveData results reach the observer
 * fields declared at the top of the class. Picking a country triggers a state request whose reply
 * refills stateList, which the state dialog reads. onCreate wires the view model, runs setupCall,
 * then setupUI styles the form and attaches the handlers, and Continue finishes with RESULT_OK.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.CountryInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.data.response.StateInfo
import com.solvilin.client.databinding.ActivityAddressBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getAvertaRegularFont
import com.solvilin.client.extensions.getAvertaSemiBoldFont
import com.solvilin.client.extensions.getCircularStdBold
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setBlockProperties
import com.solvilin.client.extensions.setProperties
import com.solvilin.client.extensions.setBlockLoginButton
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.start.CountryStateViewModel

/**
 * The starting intent supplies addressType (default 0) and userAddress. An addressType of 1000
 * picks the primary-address title and any other value the emergency title. addressType is sent
 * back unchanged in the result.
 */
class AddressActivity : AppCompatActivity() {

    private var addressType = 0
    private lateinit var binding: ActivityAddressBinding
    private lateinit var viewModel: CountryStateViewModel
    /**
     * Starts null and becomes an empty list in setupUI. It is replaced from the preference cache
     * each time the country field is tapped, and the country dialog opens only when it has
     * entries.
     */
    private var countryList: ArrayList<CountryInfo>? = null
    /**
     * Created empty in setupUI, then only cleared and refilled in place, never reassigned.
     * renderStateList and the state dialog therefore share one instance, and while it is null,
     * incoming state results are dropped.
     */
    private var stateList: ArrayList<StateInfo>? = null
    /**
     * These three are set only when Continue is pressed, from the field texts, and go straight
     * into the result intent. countryShortName holds whatever the country field shows: the name
     * picked from the list or the one filled in from site details.
     */
    private var countryShortName = ""
    private var stateShortName = ""
    private var city = ""

    /**
     * ID of the country filled in from site details, used to request its states. Picking a country
     * in the dialog requests states with that entry's ID directly and does not update this field.
     */
    private var countryID = ""

    /**
     * Non-empty when the caller passed an existing address. In that case neither setupCall nor
     * renderCountryList pre-fills the country from site details.
     */
    private var userAddress = ""

    /**
     * Runs when the view model delivers countries. The list is stored as JSON under countryList,
     * so later openings of this screen and later country taps read it from preferences. With no
     * userAddress, the site country is matched against the list; the first match fills the field
     * and its states are requested. With no match the field stays blank.
     */
    private val renderCountryList = Observer<ArrayList<CountryInfo>> { countryList ->
        if (countryList != null) {
            val json = Gson().toJson(countryList)
            val editor = PreferenceHelper.defaultPrefs(this)
            PreferenceHelper.set(editor, "countryList", json)

            if (userAddress.isEmpty()) {
                // Site details are read from the same preferences as JSON under
                // siteDetailsResponse and parsed with Gson; only siteCountry is used.
                val serverData = editor.getString("siteDetailsResponse", null)
                val typeServerResponse =
                    object : TypeToken<SiteDetailsInfo>() {}.type
                val siteDetailsInfo: SiteDetailsInfo =
                    Gson().fromJson(serverData, typeServerResponse)
                val setSiteCountry = siteDetailsInfo.siteCountry

                // The match is an exact, case-sensitive comparison of countryName with
                // siteCountry. For example, a site country of "Canada" does not match an entry
                // named "canada".
                val defaultCountry = countryList.filter { it.countryName == setSiteCountry }
                if (defaultCountry.isNotEmpty()) {

                    binding.countryEditText.setText(defaultCountry[0].countryName)
                    countryID = defaultCountry[0].countryID

                    viewModel.getStateList(countryID)
                }


            }

        }
    }

    /**
     * Copies the new states into the existing stateList instead of replacing it. Observers
     * registered in onCreate are called only once the activity is started, and by then setupUI has
     * created the list.
     */
    private val renderStateList = Observer<ArrayList<StateInfo>> { stateListL ->
        if (stateListL != null) {
            stateList?.clear()
            stateList?.addAll(stateListL)
        }
    }

    /**
     * Shows the spinner and sets FLAG_NOT_TOUCHABLE on the window, so no touch reaches the form
     * while a request runs. Clearing the flag restores input, so each true must later be followed
     * by a false or the screen stays untouchable.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d("BillingHistoryActivity", "isViewLoading $it")
        if (it) {
            binding.progressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG, "error $it")
        // errorType is used as an index into NetworkErrorType.values(), so it must be a valid
        // ordinal; a value outside that range throws. Both no-internet types show the same toast.
        // The server message itself is shown only for LogicError and NoResponse.
        when (NetworkErrorType.values()[it.errorType]) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(
                    this,
                    resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.NoInternetLayout -> {
                Toast.makeText(
                    this,
                    resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.LogicError -> {

                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()

            }
            // A no-data reply empties stateList. Tapping the state field afterwards shows the
            // no-state toast instead of the previous country's states.
            NetworkErrorType.NoDataMessage -> {

                stateList?.clear()
            }
            NetworkErrorType.NoDataLayout -> {

                stateList?.clear()
            }
            NetworkErrorType.NoResponse -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.ServerError -> {
                // A server error hands control to MethodHelper.logoutDialog instead of showing a
                // toast.
                MethodHelper.logoutDialog(this)
            }
            else -> {}
        }
    }


    companion object {
        const val TAG = "AddressActivity"
    }


    /**
     * The order of the three setup calls matters. setupViewModel initialises the lateinit
     * viewModel that setupCall uses at once. setupUI then creates the country and state lists and
     * attaches the listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)

        // The toolbar shows no title text; the heading is set on addressTitle in setupUI.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        // Missing extras leave addressType at 0 and userAddress empty, and a null userAddress
        // extra is ignored.
        intent.apply {
            addressType = getIntExtra("addressType", 0)
            getStringExtra("userAddress")?.let {
                userAddress = it
            }
        }


        setupViewModel()
        setupCall()
        setupUI()
    }

    /**
     * The factory gets the application and an empty argument array. The four observers are bound
     * to this activity's lifecycle, so they stop receiving updates when it is destroyed.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            MyViewModelFactory(application, arrayOf())
        ).get(CountryStateViewModel::class.java)

        viewModel.countryListLiveData.observe(this, renderCountryList)
        viewModel.stateListLiveData.observe(this, renderStateList)
        viewModel.isViewLoading.observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * Creates the empty lists and styles every field in one of two looks, chosen by the appType
     * integer resource. It then attaches the country, state and Continue handlers and sets the
     * heading from addressType.
     */
    private fun setupUI() {

        countryList = ArrayList()
        stateList = ArrayList()
        // Country and state cannot be focused for typing. Their values come only from the pick
        // dialogs or from the site-details default.
        binding.countryEditText.isFocusable = false
        binding.stateEditText.isFocusable = false

        // The integer resource is compared with the ordinal of AppType.Block. Any other value
        // falls through to the default styling in the else branch.
        if (resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
            binding.toolbar.elevation = 0f
            binding.addressTitle.isAllCaps = true
            binding.btnContinue.isAllCaps = true
            setBlockProperties(
                binding.unitTextInputLayout,
                resources.getString(R.string.placeHolderUnit),
                getColorCompat(R.color.blockMidGrey1),
                getAvertaSemiBoldFont(this)
            )

            setBlockProperties(
                binding.streetNumberTextInputLayout,
                resources.getString(R.string.placeHolderStreetNumber),
                getColorCompat(R.color.blockMidGrey1),
                getAvertaSemiBoldFont(this)
            )

            setBlockProperties(
                binding.streetAddressTextInputLayout,
                resources.getString(R.string.placeHolderStreetAddress),
                getColorCompat(R.color.blockMidGrey1),
                getAvertaSemiBoldFont(this)
            )

            setBlockProperties(
                binding.countryTextInputLayout,
                resources.getString(R.string.placeHolderCountry),
                getColorCompat(R.color.blockMidGrey1),
                getAvertaSemiBoldFont(this)
            )

            setBlockProperties(
                binding.stateTextInputLayout,
                resources.getString(R.string.placeHolderState),
                getColorCompat(R.color.blockMidGrey1),
                getAvertaSemiBoldFont(this)
            )

            setBlockProperties(
                binding.cityTextInputLayout,
                resources.getString(R.string.placeHolderCity),
                getColorCompat(R.color.blockMidGrey1),
                getAvertaSemiBoldFont(this)
            )

            setBlockProperties(
                binding.postalCodeTextInputLayout,
                resources.getString(R.string.placeHolderPostalCodeZip),
                getColorCompat(R.color.blockMidGrey1),
                getAvertaSemiBoldFont(this)
            )

            setBlockProperties(
                binding.unitEditText,
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.grey56),
                getCircularStdBold(this)
            )

            setBlockProperties(
                binding.streetNumberEditText,
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.grey56),
                getCircularStdBold(this)
            )

            setBlockProperties(
                binding.streetAddressEditText,
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.grey56),
                getCircularStdBold(this)
            )

            setBlockProperties(
                binding.countryEditText,
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.grey56),
                getCircularStdBold(this)
            )

            setBlockProperties(
                binding.stateEditText,
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.grey56),
                getCircularStdBold(this)
            )

            setBlockProperties(
                binding.cityEditText,
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.grey56),
                getCircularStdBold(this)
            )

            setBlockProperties(
                binding.postalCodeEditText,
                getColorCompat(R.color.grey2),
                getColorCompat(R.color.grey56),
                getCircularStdBold(this)
            )

            // Every field ends with a Done action instead of moving on to the next field.
            binding.unitEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.streetNumberEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.streetAddressEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.countryEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.stateEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.cityEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.postalCodeEditText.imeOptions = EditorInfo.IME_ACTION_DONE

            // Continue is pinned to the bottom of its RelativeLayout parent and centred, with 30
            // dp above, 24 dp below and 28 dp of horizontal padding. The dpToPx results are
            // truncated with toInt.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)

            val topMargin = MethodHelper.dpToPx(this, 30)
            val bottomMargin = MethodHelper.dpToPx(this, 24)
            val startPadding = MethodHelper.dpToPx(this, 28)
            val endPadding = MethodHelper.dpToPx(this, 28)

            params.setMargins(0, topMargin.toInt(), 0, bottomMargin.toInt())
            binding.btnContinue.layoutParams = params
            binding.btnContinue.setPadding(startPadding.toInt(), 0, endPadding.toInt(), 0)
            setBlockLoginButton(true, this, binding.btnContinue)
            binding.unitLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dividerColor2
                )
            )
            binding.streetNumberLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dividerColor2
                )
            )
            binding.streetAddressLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dividerColor2
                )
            )
            binding.countryLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dividerColor2
                )
            )
            binding.stateLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dividerColor2
                )
            )
            binding.cityLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dividerColor2
                )
            )
            binding.postalCodeLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dividerColor2
                )
            )
        } else {
            // Default look: the same fields and hints as the Block branch, but with grey64 hints,
            // grey80 and grey56 text colours, the regular font, a contained Continue button and
            // grey16 divider lines.
            setProperties(
                binding.unitTextInputLayout,
                resources.getString(R.string.placeHolderUnit),
                getColorCompat(R.color.grey64),
                getAvertaSemiBoldFont(this)
            )

            setProperties(
                binding.streetNumberTextInputLayout,
                resources.getString(R.string.placeHolderStreetNumber),
                getColorCompat(R.color.grey64),
                getAvertaSemiBoldFont(this)
            )

            setProperties(
                binding.streetAddressTextInputLayout,
                resources.getString(R.string.placeHolderStreetAddress),
                getColorCompat(R.color.grey64),
                getAvertaSemiBoldFont(this)
            )

            setProperties(
                binding.countryTextInputLayout,
                resources.getString(R.string.placeHolderCountry),
                getColorCompat(R.color.grey64),
                getAvertaSemiBoldFont(this)
            )

            setProperties(
                binding.stateTextInputLayout,
                resources.getString(R.string.placeHolderState),
                getColorCompat(R.color.grey64),
                getAvertaSemiBoldFont(this)
            )

            setProperties(
                binding.cityTextInputLayout,
                resources.getString(R.string.placeHolderCity),
                getColorCompat(R.color.grey64),
                getAvertaSemiBoldFont(this)
            )

            setProperties(
                binding.postalCodeTextInputLayout,
                resources.getString(R.string.placeHolderPostalCodeZip),
                getColorCompat(R.color.grey64),
                getAvertaSemiBoldFont(this)
            )

            setProperties(
                binding.unitEditText,
                getColorCompat(R.color.grey80),
                getColorCompat(R.color.grey56),
                getAvertaRegularFont(this)
            )

            setProperties(
                binding.streetNumberEditText,
                getColorCompat(R.color.grey80),
                getColorCompat(R.color.grey56),
                getAvertaRegularFont(this)
            )

            setProperties(
                binding.streetAddressEditText,
                getColorCompat(R.color.grey80),
                getColorCompat(R.color.grey56),
                getAvertaRegularFont(this)
            )

            setProperties(
                binding.countryEditText,
                getColorCompat(R.color.grey80),
                getColorCompat(R.color.grey56),
                getAvertaRegularFont(this)
            )

            setProperties(
                binding.stateEditText,
                getColorCompat(R.color.grey80),
                getColorCompat(R.color.grey56),
                getAvertaRegularFont(this)
            )

            setProperties(
                binding.cityEditText,
                getColorCompat(R.color.grey80),
                getColorCompat(R.color.grey56),
                getAvertaRegularFont(this)
            )

            setProperties(
                binding.postalCodeEditText,
                getColorCompat(R.color.grey80),
                getColorCompat(R.color.grey56),
                getAvertaRegularFont(this)
            )

            setContainedButton(this, binding.btnContinue)
            binding.unitLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey16
                )
            )
            binding.streetNumberLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey16
                )
            )
            binding.streetAddressLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey16
                )
            )
            binding.countryLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey16
                )
            )
            binding.stateLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey16
                )
            )
            binding.cityLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey16
                )
            )
            binding.postalCodeLine.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey16
                )
            )
        }


        // Each tap reloads the list from the countryList cache, so a list stored by
        // renderCountryList after this screen opened is picked up. Without a cache, the in-memory
        // list is used instead; it stays empty unless set earlier, so no dialog opens.
        binding.countryEditText.setOnSingleClickListener {
            val jsonResponseServer = PreferenceHelper.defaultPrefs(this).getString(
                "countryList", null
            )

            if (jsonResponseServer != null) {
                val typeServerResponse =
                    object : TypeToken<ArrayList<CountryInfo>>() {}.type
                countryList =
                    Gson().fromJson<ArrayList<CountryInfo>>(jsonResponseServer, typeServerResponse) as ArrayList<CountryInfo>
            }

            countryList?.let {
                if (it.size > 0) {
                    setCountryListData(binding.countryEditText, it)
                }
            }
        }

        // States are offered only once a country is shown. The check looks at the field text, so a
        // defaulted country counts even if its state request has not returned yet; the still-empty
        // list then gives the no-state toast.
        binding.stateEditText.setOnSingleClickListener {

            if (binding.countryEditText.text.toString().isNotEmpty()) {
                stateList?.let { stateList ->

                    if (stateList.size > 0) {
                        setStateListData(binding.stateEditText, stateList)
                    } else {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.noState),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            } else {
                Toast.makeText(
                    this,
                    resources.getString(R.string.pleaseSelectCountryFirst),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        if (addressType == 1000) {
            binding.addressTitle.text = resources.getString(R.string.primaryAddressTitle)
        } else {
            binding.addressTitle.text = resources.getString(R.string.emergencyAddressTitle)
        }

        // Only the country is required. Every other field may be blank, and getAddress then leaves
        // it out of the address string.
        binding.btnContinue.setOnSingleClickListener {

            if (binding.countryEditText.text.toString().isEmpty()) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.pleaseSelectCountry),
                    Toast.LENGTH_SHORT
                ).show()
            } else {

                val unitString = binding.unitEditText.text.toString()
                val streetNumberString = binding.streetNumberEditText.text.toString()
                val streetAddressString = binding.streetAddressEditText.text.toString()
                val cityString = binding.cityEditText.text.toString()
                val stateString = binding.stateEditText.text.toString()
                val countryString = binding.countryEditText.text.toString()
                val postalCodeString = binding.postalCodeEditText.text.toString()

                // For example, unit "", street number "12", street address "King St", city
                // "Toronto", state "Ontario", country "Canada" and postal code "" give "12, King
                // St, Toronto, Ontario, Canada". Every part before the country gets ", " because a
                // later field is present, and the country is appended bare because the postal code
                // is empty.
                val selectAddressString = getAddress(
                    unitString, streetNumberString, streetAddressString, cityString,
                    stateString, countryString, postalCodeString
                )


                // These take the raw field texts, so the result carries the displayed country and
                // state names.
                countryShortName = binding.countryEditText.text.toString()
                stateShortName = binding.stateEditText.text.toString()
                city = binding.cityEditText.text.toString()

                // The caller receives RESULT_OK with these extras. requestCode 1100 travels as an
                // extra, not as the request code of the result. Back and the toolbar home button
                // finish without calling setResult, which reaches the caller as RESULT_CANCELED.
                val returnIntent = Intent()
                returnIntent.putExtra("addressType", addressType)
                returnIntent.putExtra("selectAddressString", selectAddressString)
                returnIntent.putExtra("countryShortName", countryShortName)
                returnIntent.putExtra("stateShortName", stateShortName)
                returnIntent.putExtra("city", city)
                returnIntent.putExtra("requestCode", 1100)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }

    }

    /**
     * Decides whether the country list must be fetched. A missing or empty cache asks the view
     * model, whose reply reaches renderCountryList. Otherwise the cached JSON is parsed here and
     * the same site-country default is applied directly, with no network request for countries.
     */
    private fun setupCall() {

        PreferenceHelper.defaultPrefs(this).let {
            val jsonResponseServer = it.getString("countryList", null)

            if (jsonResponseServer == null) {
                viewModel.getCountryList()
            } else {
                if (jsonResponseServer.isEmpty()) {
                    viewModel.getCountryList()

                } else {
                    // The default country is applied only when no existing address was passed in.
                    if (userAddress.isEmpty()) {

                        val serverData = it.getString("siteDetailsResponse", null)

                        val typeServerResponse =
                            object : TypeToken<SiteDetailsInfo>() {}.type
                        val siteDetailsInfo: SiteDetailsInfo =
                            Gson().fromJson(serverData, typeServerResponse)

                        val setSiteCountry = siteDetailsInfo.siteCountry
                        val typeServerResponse2 =
                            object : TypeToken<ArrayList<CountryInfo>>() {}.type
                        val dynamicCountryListData: ArrayList<CountryInfo> =
                            Gson().fromJson(jsonResponseServer, typeServerResponse2)

                        // This is the same exact-name match as in renderCountryList, and only the
                        // first match is used.
                        val defaultCountry =
                            dynamicCountryListData.filter { it1 -> it1.countryName == setSiteCountry }
                        if (defaultCountry.isNotEmpty()) {
                            binding.countryEditText.setText(defaultCountry[0].countryName)
                            countryID = defaultCountry[0].countryID
                            viewModel.getStateList(countryID)
                        }


                    }
                }
            }


        }
    }

    /**
     * Lists the country names in list order. Choosing index which sets the field, clears any
     * earlier state choice, and requests the states for arrayList[which], whose reply refills
     * stateList through renderStateList. The same index works for items and arrayList because
     * items is built from arrayList in order.
     */
    private fun setCountryListData(editText: EditText, arrayList: ArrayList<CountryInfo>) {

        val items = Array(arrayList.size) { i -> arrayList[i].countryName }
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setItems(items) { dialog, which ->
            // SET TEXT
            editText.setText(items[which])
            // reset state
            binding.stateEditText.setText("")


            viewModel.getStateList(arrayList[which].countryID)

        }

        val dialog = alertDialogBuilder.create()
        if (dialog.window != null) {
            if (!dialog.isShowing()) {
                dialog.show()
            }
        }
    }

    /**
     * Same pattern as the country dialog. Choosing a state only sets the field, because nothing
     * else in this screen depends on the state.
     */
    private fun setStateListData(editText: EditText, arrayList: ArrayList<StateInfo>) {

        val items = Array(arrayList.size) { i -> arrayList[i].stateName }
        val alertDialogBuilder = AlertDialog.Builder(this)

        alertDialogBuilder.setItems(items) { dialog, which ->
            // SET TEXT
            editText.setText(items[which])
        }

        val dialog = alertDialogBuilder.create()
        if (dialog.window != null) {
            if (!dialog.isShowing()) {
                dialog.show()
            }
        }
    }

    /**
     * Joins the non-empty parts in the order unit, street number, street address, city, state,
     * country, postal code. A part gets a trailing ", " only when some later field is non-empty,
     * otherwise it is appended bare. Example: unit "4", street number "", street address "Main
     * St", city "Oslo", others empty gives "4, Main St, Oslo", because the unit's separator
     * depends on all later fields.
     */
    private fun getAddress(
        unitString: String,
        streetNumberString: String,
        streetAddressString: String,
        cityString: String,
        stateString: String,
        countryString: String, postalCodeString: String
    ): String {
        val strAdd = StringBuilder()
        // The separator rule here looks at all later fields, so gaps of empty fields still leave
        // a separator between two present parts.
        if (allEmpty(streetNumberString, streetAddressString, cityString, stateString, countryString, postalCodeString)) {
            // On these non-null parameters isNullOrEmpty acts as isEmpty. A part made only of
            // spaces counts as present and is appended.
            if (unitString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append(unitString)
            }
        } else {
            if (unitString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append("$unitString, ")
            }
        }

        if (allEmpty(streetAddressString, cityString, stateString, countryString, postalCodeString)) {
            if (streetNumberString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append(streetNumberString)
            }
        } else {
            if (streetNumberString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append("$streetNumberString, ")
            }
        }

        if (allEmpty(cityString, stateString, countryString, postalCodeString)) {
            if (streetAddressString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append(streetAddressString)
            }
        } else {
            if (streetAddressString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append("$streetAddressString, ")
            }
        }

        if (allEmpty(stateString, countryString, postalCodeString)) {
            if (cityString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append(cityString)
            }
        } else {
            if (cityString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append("$cityString, ")
            }
        }

        if (allEmpty(countryString, postalCodeString)) {
            if (stateString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append(stateString)
            }
        } else {
            if (stateString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append("$stateString, ")
            }
        }

        // The country's separator depends only on the postal code, the one field after it.
        if (postalCodeString.isNullOrEmpty()) {
            if (countryString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append(countryString)
            }
        } else {
            if (countryString.isNullOrEmpty()) {
                //nothing to do
            } else {
                strAdd.append("$countryString, ")
            }
        }

        // The postal code comes last, so it never gets a separator. With only country "Canada" and
        // postal code "K1A" set, every earlier part is skipped and the result is "Canada, K1A".
        // With every field empty the result is an empty string.
        if (postalCodeString.isNullOrEmpty()) {
            //nothing to do
        } else {
            strAdd.append(postalCodeString)
        }

        return strAdd.toString()
    }

    /**
     * True when every part is empty, including when no parts are passed. Whitespace counts as
     * non-empty.
     */
    private fun allEmpty(vararg parts: String): Boolean = parts.all { it.isEmpty() }


    /**
     * The home (up) button finishes with the back animation. The event is still passed to super,
     * and its return value is what this method returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs the default back handling, then backPressed to apply the back transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * Ends the activity and replaces the closing transition with the back-in and back-out
     * animations. overridePendingTransition is called right after finish so that it applies to
     * this exit.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }


}
