/*
 * Loads a client's profile properties from the server, turns them into a flat, sectioned field
 * list for sign-up, custom-property or edit-profile screens, and sends edited values and a profile
 * image back. Each network method checks connectivity, reads the site and client ids from default
 * preferences and enqueues a Retrofit call. Its callback clears the loading flag, then either
 * publishes the result to a LiveData or maps the failure to a NetworkErrorInfo on onMessageError.
 * getProperties passes successful data to createPropertiesData or createEditProfile, which refill
 * the shared propertyList and sectionsList and publish those same instances. validateButton and
 * postFields only publish derived state for the screen and make no calls.
 */
package com.solvilin.client.viewmodel.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ErrorInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.PropertiesInfo
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.data.response.SignUpDataInfo
import com.solvilin.client.data.response.SignUpPrimaryInfo
import com.solvilin.client.data.response.UpdateProfileImageInfo
import com.solvilin.client.data.response.UpdatePropertiesInfo
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.activity.PropertyFieldType
import com.solvilin.client.view.activity.SignUpFieldType
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * AndroidViewModel gives access to the Application, which the repositories need when they are
 * built below; string and integer resources are read through OFSApplication.context instead.
 */
class PropertiesViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Tag passed to LogEx.d for every log line written by this view model.
         */
        const val TAG = "PropertiesViewModel"
    }

    /**
     * Starts at null, so an observer gets null until createPropertiesData or createEditProfile
     * publishes propertyList.
     */
    private val profileData = MutableLiveData<ArrayList<PropertiesValue>?>().apply { value = null }
    val profileLiveData: LiveData<ArrayList<PropertiesValue>?> = profileData

    /**
     * Starts at null and later holds the very sectionsList instance, in the order each section was
     * first met.
     */
    private val sectionData = MutableLiveData<ArrayList<String>?>().apply { value = null }
    val sectionLiveData: LiveData<ArrayList<String>?> = sectionData

    /**
     * Set only when an updateProperties response reports success; on a failed update it keeps its
     * last value.
     */
    private val updatePropertiesInfoData = MutableLiveData<UpdatePropertiesInfo?>().apply { value = null }
    val updatePropertiesInfoLiveData: LiveData<UpdatePropertiesInfo?> = updatePropertiesInfoData

    /**
     * Set only when uploadProfileImage gets a success response; holds the server's data object as
     * it came back.
     */
    private val updateProfileImageData = MutableLiveData<UpdateProfileImageInfo?>().apply { value = null }
    val updateProfileImageLiveData: LiveData<UpdateProfileImageInfo?> = updateProfileImageData

    /**
     * Written with postValue, so it can be set from any thread; every path in the network methods
     * sets it back to false.
     */
    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> get() = _isViewLoading
    /**
     * Written with setValue (the value property), which LiveData allows only on the main thread;
     * callers must invoke the network methods from the main thread, because the no-internet
     * branches set it at once.
     */
    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo?> = _onMessageError
    /**
     * Holds whatever map the screen last handed to postFields; nothing in this class reads it
     * back.
     */
    private val _postFieldsHashMap = MutableLiveData<HashMap<String, String>>()
    val postFieldsHashMap: LiveData<HashMap<String, String>?> get() = _postFieldsHashMap
    /**
     * Result of the last validateButton call: true when no required field is empty, false
     * otherwise.
     */
    private val _validateButton = MutableLiveData<Boolean>()
    val validateButton: LiveData<Boolean?> get() = _validateButton
    /**
     * Filled by getPrimaryInfoSignUpData with the primary info and the policies from one response.
     */
    private val signUpData = MutableLiveData<SignUpDataInfo?>().apply { value = null }
    val signUpLiveData: LiveData<SignUpDataInfo?> = signUpData

    /**
     * Write operations (property update, image upload) go through PostRepository; reads go through
     * getRepository below.
     */
    private val repository: PostRepository = RepositoryProvider.providePostRepository(application)
    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * Shared, mutable working list: both builder methods clear and refill this same instance and
     * then publish it, so an observer holding the earlier list sees it change in place.
     */
    var propertyList = ArrayList<PropertiesValue>()
    /**
     * Never cleared by the builder methods, so section names from earlier loads stay and new ones
     * are appended after them.
     */
    var sectionsList = ArrayList<String>()
    /**
     * Fetches the property set for screenType; "customProperty" and "signUp" build a filtered list
     * through createPropertiesData, and any other value builds the full edit list through
     * createEditProfile.
     */
    fun getProperties(screenType: String) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // A missing site or client id becomes an empty string here, so the request is still
            // sent; the other methods use !! instead and throw.
            val siteId = prefs.get<String>("recentSiteID", null) ?: ""
            val clientId = prefs.get<String>("clientID", null) ?: ""
            // The second argument is "true" only for the custom-property screen; the first is
            // always "false" here, while getPrimaryInfoSignUpData passes "true" in the same
            // position.
            getRepository.getProperties(
                "false",
                if (screenType == "customProperty") "true" else "false",
                siteId,
                clientId
            ).enqueue(object : Callback<NetworkResponse<PropertiesInfo>> {
                override fun onResponse(
                    call: Call<NetworkResponse<PropertiesInfo>>,
                    response: Response<NetworkResponse<PropertiesInfo>>
                ) {
                    // Cleared before any branch, so the loading state ends even when the body is
                    // null and nothing else is posted.
                    _isViewLoading.postValue(false)
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.success) {
                                LogEx.d(TAG, it.data.toString())
                                // Data counts as present only when primaryInfo holds at least one
                                // entry; with an empty primaryInfo the response is reported as no
                                // data even if other groups are filled.
                                if ((it.data?.primaryInfo?.size ?: 0) > 0) {
                                    // The !! below is covered by the size check above, which fails
                                    // when data is null.
                                    if (screenType == "customProperty" || screenType == "signUp") {
                                        createPropertiesData(it.data!!, screenType)
                                    } else {
                                        createEditProfile(it.data!!)
                                    }
                                } else {
                                    // Shown as a no-data layout with a fixed message rather than
                                    // the server's text.
                                    var errorInfo = NetworkErrorInfo(
                                        NetworkErrorType.NoDataLayout.ordinal,
                                        "Record not found!"
                                    )
                                    _onMessageError.value = errorInfo
                                }
                            } else {
                                // Maps the server's error code to a display type: 4000 is a logic
                                // error, 4001 a no-data layout, and any other code a no-data
                                // message.
                                var errorType = when (it.errorCode) {
                                    4000 -> {
                                        NetworkErrorType.LogicError.ordinal
                                    }
                                    4001 -> {
                                        NetworkErrorType.NoDataLayout.ordinal
                                    }
                                    else -> {
                                        NetworkErrorType.NoDataMessage.ordinal
                                    }
                                }
                                // When the failure carries no message, nothing is posted, so the
                                // screen only sees loading end.
                                it.message?.let { it1 ->
                                    var errorInfo = NetworkErrorInfo(errorType, it1)
                                    _onMessageError.value = errorInfo
                                }

                            }
                        }
                    } else {
                        // A non-2xx response is read as an ErrorInfo JSON body; reading or parsing
                        // that body can throw, and the catch turns any such exception into a
                        // server-not-responding error.
                        try {
                            response.errorBody()?.let {
                                var errorInfo = Gson().fromJson(
                                    it.string(),
                                    ErrorInfo::class.java
                                )
                                LogEx.d(TAG, errorInfo.message)
                                // The two messages "Cancelled" and "RequestTimeOut" are treated as
                                // no response and every other message as a server error; in both
                                // cases the server's own message text is passed on.
                                if (errorInfo.message != "Cancelled" && errorInfo.message != "RequestTimeOut"
                                ) {
                                    var error = NetworkErrorInfo(
                                        NetworkErrorType.ServerError.ordinal,
                                        errorInfo.message
                                    )
                                    _onMessageError.value = error
                                } else {

                                    var error = NetworkErrorInfo(
                                        NetworkErrorType.NoResponse.ordinal,
                                        errorInfo.message
                                    )
                                    _onMessageError.value = error
                                }
                            }
                        } catch (e: Exception) {
                            // Reached when the error body cannot be read or parsed, or when
                            // reading its message throws.
                            var error = NetworkErrorInfo(
                                NetworkErrorType.ServerError.ordinal,
                                ServerErrorType.ServerNotResponding.errorType
                            )
                            _onMessageError.value = error
                        }
                    }
                }

                // Called for transport failures and for exceptions thrown while converting the
                // response body, so a malformed success body arrives here too.
                override fun onFailure(call: Call<NetworkResponse<PropertiesInfo>>, t: Throwable) {
                    LogEx.d(TAG, t.toString())
                    _isViewLoading.postValue(false)

                    // The throwable is classified by searching its toString text for a class name;
                    // for example a SocketTimeoutException prints its class name and maps to
                    // RequestTimeOut, while any unmatched failure maps to UnknownError.
                    var error = if (t.toString().contains("java.net.SocketTimeoutException")) {
                        NetworkErrorInfo(
                            NetworkErrorType.NoResponse.ordinal,
                            ServerErrorType.RequestTimeOut.errorType
                        )
                    } else if (t.toString()
                            .contains("com.google.gson.JsonSyntaxException")
                    ) {
                        NetworkErrorInfo(
                            NetworkErrorType.NoResponse.ordinal,
                            ServerErrorType.JsonParsingError.errorType
                        )
                    } else {
                        NetworkErrorInfo(
                            NetworkErrorType.NoResponse.ordinal,
                            ServerErrorType.UnknownError.errorType
                        )
                    }
                    _onMessageError.value = error
                }
            })
        } else {
            // Without a connection no request is made; this screen uses the full-layout
            // no-internet type.
            _isViewLoading.postValue(false)
            var error =
                NetworkErrorInfo(NetworkErrorType.NoInternetLayout.ordinal, "No Internet")
            _onMessageError.value = error
        }
    }

    /**
     * Sends the edited field map to the server; the caller's map is changed in place, gaining
     * clientID, siteID and, for the custom-property screen, afterLogin.
     */
    fun updateProperties(screenType: String, postFields: HashMap<String, String>) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val siteId = prefs.get<String>("recentSiteID", null)
            val clientId = prefs.get<String>("clientID", null)

            // Both preference values must be stored before this call; !! throws
            // NullPointerException if either is missing.
            postFields["clientID"] = clientId!!
            postFields["siteID"] = siteId!!
            // Only the custom-property screen adds this flag; other screens send the map without
            // it.
            if (screenType == "customProperty")
                postFields["afterLogin"] = "true"
            repository.updateProperties(postFields)
                .enqueue(object : Callback<NetworkResponse<UpdatePropertiesInfo>> {
                    override fun onResponse(
                        call: Call<NetworkResponse<UpdatePropertiesInfo>>,
                        response: Response<NetworkResponse<UpdatePropertiesInfo>>
                    ) {
                        // Cleared first so every outcome, including a null body, ends the loading
                        // state.
                        _isViewLoading.postValue(false)
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (it.success) {
                                    LogEx.d(TAG, it.data?.message.toString())
                                    // The whole data object is published, so an observer can read
                                    // its message as well as any other fields.
                                    updatePropertiesInfoData.value = it.data
                                } else {
                                    // Unlike the read methods, code 4001 maps to a no-data message
                                    // here, the same as the else branch, because an update has no
                                    // layout to replace.
                                    var errorType = when (it.errorCode) {
                                        4000 -> {
                                            NetworkErrorType.LogicError.ordinal
                                        }
                                        4001 -> {
                                            NetworkErrorType.NoDataMessage.ordinal
                                        }
                                        else -> {
                                            NetworkErrorType.NoDataMessage.ordinal
                                        }
                                    }
                                    it.message?.let { it1 ->
                                        var errorInfo = NetworkErrorInfo(errorType, it1)
                                        _onMessageError.value = errorInfo
                                    }

                                }
                            }
                        } else {
                            // Same error-body handling as in getProperties: Cancelled and
                            // RequestTimeOut mean no response, other messages a server error, and
                            // unreadable bodies a server-not-responding error.
                            try {
                                response.errorBody()?.let {
                                    var errorInfo = Gson().fromJson(
                                        it.string(),
                                        ErrorInfo::class.java
                                    )
                                    LogEx.d(TAG, errorInfo.message)
                                    if (errorInfo.message != "Cancelled" && errorInfo.message != "RequestTimeOut"
                                    ) {
                                        var error = NetworkErrorInfo(
                                            NetworkErrorType.ServerError.ordinal,
                                            errorInfo.message
                                        )
                                        _onMessageError.value = error
                                    } else {

                                        var error = NetworkErrorInfo(
                                            NetworkErrorType.NoResponse.ordinal,
                                            errorInfo.message
                                        )
                                        _onMessageError.value = error
                                    }
                                }
                            } catch (e: Exception) {
                                var error = NetworkErrorInfo(
                                    NetworkErrorType.ServerError.ordinal,
                                    ServerErrorType.ServerNotResponding.errorType
                                )
                                _onMessageError.value = error
                            }
                        }
                    }

                    // Maps timeouts, JSON syntax errors and anything else to the same three
                    // NoResponse errors used by the other calls.
                    override fun onFailure(
                        call: Call<NetworkResponse<UpdatePropertiesInfo>>,
                        t: Throwable
                    ) {
                        LogEx.d(TAG, t.toString())
                        _isViewLoading.postValue(false)

                        var error = if (t.toString().contains("java.net.SocketTimeoutException")) {
                            NetworkErrorInfo(
                                NetworkErrorType.NoResponse.ordinal,
                                ServerErrorType.RequestTimeOut.errorType
                            )
                        } else if (t.toString()
                                .contains("com.google.gson.JsonSyntaxException")
                        ) {
                            NetworkErrorInfo(
                                NetworkErrorType.NoResponse.ordinal,
                                ServerErrorType.JsonParsingError.errorType
                            )
                        } else {
                            NetworkErrorInfo(
                                NetworkErrorType.NoResponse.ordinal,
                                ServerErrorType.UnknownError.errorType
                            )
                        }
                        _onMessageError.value = error
                    }
                })
        } else {
            // Uses the message type of the no-internet error rather than the layout type, so the
            // current form stays on screen.
            _isViewLoading.postValue(false)
            var error = NetworkErrorInfo(
                NetworkErrorType.NoInternetMessage.ordinal,
                "No Internet"
            )
            _onMessageError.value = error
        }
    }

    /**
     * Fetches the primary sign-up fields and policies for the stored site and publishes them
     * together as one SignUpDataInfo.
     */
    fun getPrimaryInfoSignUpData() {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // The stored site id is required; the !! below throws if it was never saved.
            val siteId = prefs.get<String>("recentSiteID", null)
            getRepository.getPrimaryInfoSignUpData(
                "true",
                siteId!!
            ).enqueue(object : Callback<NetworkResponse<SignUpPrimaryInfo>> {
                override fun onResponse(
                    call: Call<NetworkResponse<SignUpPrimaryInfo>>,
                    response: Response<NetworkResponse<SignUpPrimaryInfo>>
                ) {
                    _isViewLoading.postValue(false)
                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.success) {
                                LogEx.d(TAG, it.data.toString())
                                // As in getProperties, an empty or missing primaryInfo is reported
                                // as "Record not found!" even when policies exist.
                                if ((it.data?.primaryInfo?.size ?: 0) > 0) {
                                    signUpData.value = SignUpDataInfo(
                                        it.data!!.primaryInfo,
                                        it.data!!.policies
                                    )
                                } else {
                                    var errorInfo = NetworkErrorInfo(
                                        NetworkErrorType.NoDataLayout.ordinal,
                                        "Record not found!"
                                    )
                                    _onMessageError.value = errorInfo
                                }
                            } else {
                                // Same code mapping as getProperties: 4000 logic error, 4001
                                // no-data layout, anything else no-data message.
                                var errorType = when (it.errorCode) {
                                    4000 -> {
                                        NetworkErrorType.LogicError.ordinal
                                    }
                                    4001 -> {
                                        NetworkErrorType.NoDataLayout.ordinal
                                    }
                                    else -> {
                                        NetworkErrorType.NoDataMessage.ordinal
                                    }
                                }
                                it.message?.let { it1 ->
                                    var errorInfo = NetworkErrorInfo(errorType, it1)
                                    _onMessageError.value = errorInfo
                                }

                            }
                        }
                    } else {
                        // Error-body parsing here follows the same rules as the other three calls.
                        try {
                            response.errorBody()?.let {
                                var errorInfo = Gson().fromJson(
                                    it.string(),
                                    ErrorInfo::class.java
                                )
                                LogEx.d(TAG, errorInfo.message)
                                if (errorInfo.message != "Cancelled" && errorInfo.message != "RequestTimeOut"
                                ) {
                                    var error = NetworkErrorInfo(
                                        NetworkErrorType.ServerError.ordinal,
                                        errorInfo.message
                                    )
                                    _onMessageError.value = error
                                } else {

                                    var error = NetworkErrorInfo(
                                        NetworkErrorType.NoResponse.ordinal,
                                        errorInfo.message
                                    )
                                    _onMessageError.value = error
                                }
                            }
                        } catch (e: Exception) {
                            var error = NetworkErrorInfo(
                                NetworkErrorType.ServerError.ordinal,
                                ServerErrorType.ServerNotResponding.errorType
                            )
                            _onMessageError.value = error
                        }
                    }
                }

                // Transport and conversion failures are classified by the throwable's text, as in
                // the other calls.
                override fun onFailure(
                    call: Call<NetworkResponse<SignUpPrimaryInfo>>,
                    t: Throwable
                ) {
                    LogEx.d(TAG, t.toString())
                    _isViewLoading.postValue(false)

                    var error = if (t.toString().contains("java.net.SocketTimeoutException")) {
                        NetworkErrorInfo(
                            NetworkErrorType.NoResponse.ordinal,
                            ServerErrorType.RequestTimeOut.errorType
                        )
                    } else if (t.toString()
                            .contains("com.google.gson.JsonSyntaxException")
                    ) {
                        NetworkErrorInfo(
                            NetworkErrorType.NoResponse.ordinal,
                            ServerErrorType.JsonParsingError.errorType
                        )
                    } else {
                        NetworkErrorInfo(
                            NetworkErrorType.NoResponse.ordinal,
                            ServerErrorType.UnknownError.errorType
                        )
                    }
                    _onMessageError.value = error
                }
            })
        } else {
            // A full-layout no-internet error is posted and no request is made.
            _isViewLoading.postValue(false)
            var error =
                NetworkErrorInfo(NetworkErrorType.NoInternetLayout.ordinal, "No Internet")
            _onMessageError.value = error
        }
    }

    /**
     * Builds the list of fields the user still has to fill: it merges the supported fields of
     * every group, tags each with a section, keeps only the empty (sign-up) or required-and-empty
     * (other screens) ones, then numbers them and publishes both lists.
     */
    fun createPropertiesData(propertiesInfo: PropertiesInfo, screenType: String) {
        // Every field type this client can render; a server field whose type is not in this list
        // is dropped from every group.
        var fieldsList = PropertyFieldType.values().map { it.value }.toCollection(ArrayList())
        // Cleared first so repeated loads do not duplicate fields; sectionsList is not cleared
        // here.
        propertyList.clear()
        if (propertiesInfo.primaryInfo != null && propertiesInfo.primaryInfo!!.isNotEmpty()) {
            for (value in propertiesInfo.primaryInfo!!) {
                // Exact, case-sensitive match of the field's type against the supported types; the
                // match list is only checked for emptiness.
                var filteredList = fieldsList.filter { it == value.fieldType }
                if (filteredList.isNotEmpty()) {
                    value.fieldSection = "All"
                    propertyList.add(value)
                }
                // The phone value is saved to preferences under "phone" even when its field type
                // is not supported and the field is dropped above.
                if (value.fieldType == SignUpFieldType.Phone.value) {
                    PreferenceHelper.defaultPrefs(OFSApplication.context)
                        .set("phone", value.fieldValue)
                }
            }
        }

        if (propertiesInfo.secondaryInfo != null && propertiesInfo.secondaryInfo!!.isNotEmpty()) {
            for (value in propertiesInfo.secondaryInfo!!) {
                var filteredList = fieldsList.filter { it == value.fieldType }
                if (filteredList.isNotEmpty()) {
                    // A DatePicker holding the all-zero date "0000-00-00" is blanked, so it counts
                    // as empty in the filtering step below.
                    if (value.fieldType == PropertyFieldType.DatePicker.value && value.fieldValue.equals(
                            "0000-00-00",
                            ignoreCase = false
                        )
                    ) {
                        value.fieldValue = ""
                    }
                    when {
                        // Section titles come from string resources chosen by exact,
                        // case-sensitive field name; a secondary field with any other name keeps
                        // whatever fieldSection it arrived with. If the context is null, the
                        // section becomes null.
                        value.fieldName.equals("gender", ignoreCase = false) -> {
                            value.fieldSection = OFSApplication.context?.resources?.getString(
                                R.string.genderString
                            )
                        }
                        value.fieldName.equals("dob", ignoreCase = false) -> {
                            value.fieldSection = OFSApplication.context?.resources?.getString(
                                R.string.dobString
                            )
                        }
                        value.fieldName.equals(
                            "primary_address",
                            ignoreCase = false
                        ) -> {
                            value.fieldSection = OFSApplication.context?.resources?.getString(
                                R.string.addressString
                            )
                        }
                        value.fieldName.equals(
                            "lead_source",
                            ignoreCase = false
                        ) -> {
                            value.fieldSection = OFSApplication.context?.resources?.getString(
                                R.string.leadSourceString
                            )
                        }
                        value.fieldName.equals(
                            "occupation",
                            ignoreCase = false
                        ) -> {
                            value.fieldSection = OFSApplication.context?.resources?.getString(
                                R.string.occupationString
                            )
                        }
                    }

                    propertyList.add(value)
                }
            }
        }

        if (propertiesInfo.emergencyInfo != null && propertiesInfo.emergencyInfo!!.isNotEmpty()) {
            for (value in propertiesInfo.emergencyInfo!!) {
                var filteredList = fieldsList.filter { it == value.fieldType }
                if (filteredList.isNotEmpty()) {
                    // All emergency fields share one section title.
                    value.fieldSection =
                        OFSApplication.context?.resources?.getString(
                            R.string.emergencyString
                        )
                    propertyList.add(value)
                }
            }
        }

        if (propertiesInfo.additionalProperties != null && propertiesInfo.additionalProperties!!.isNotEmpty()) {
            for (value in propertiesInfo.additionalProperties!!) {
                var filteredList = fieldsList.filter { it == value.fieldType }
                if (filteredList.isNotEmpty()) {
                    // A checkbox answered "No" is blanked, so it counts as unanswered: for example
                    // a required checkbox with value "No" is kept as missing on the
                    // custom-property screen.
                    if (value.fieldType == PropertyFieldType.Checkbox.value && value.fieldValue.equals(
                            "No",
                            ignoreCase = false
                        )
                    ) {
                        value.fieldValue = ""
                    }
                    value.fieldSection =
                        OFSApplication.context?.resources?.getString(
                            R.string.customString
                        )
                    propertyList.add(value)
                }
            }
        }

        // Filtered in place so the list instance handed out by getPropertyList() stays valid
        if (screenType == "signUp") {
            // Sign-up keeps only fields with a null or empty value, whether required or not; for
            // example the values "Ann", "" and null leave two fields.
            val emptyFields = propertyList.filter { it.fieldValue.isNullOrEmpty() }
            propertyList.clear()
            propertyList.addAll(emptyFields)
        } else {
            // Other screens keep only fields that are required and still empty; required == true
            // also rejects a null required flag.
            val missingRequired =
                propertyList.filter { (it.required == true && it.fieldValue.isNullOrEmpty()) }
            propertyList.clear()
            propertyList.addAll(missingRequired)
        }

        if (screenType == "signUp") {
            // Communication preferences are added after the filtering step, so they appear on
            // sign-up whatever their value, except when the appType resource equals the Block
            // ordinal.
            if (OFSApplication.context?.resources?.getInteger(R.integer.appType) != AppType.Block.ordinal
            ) {
                if (propertiesInfo.communicationPreferences != null && propertiesInfo.communicationPreferences!!.isNotEmpty()) {
                    for (value in propertiesInfo.communicationPreferences!!) {
                        var filteredList = fieldsList.filter { it == value.fieldType }
                        // Only checkbox-group and toggle preferences are shown; other preference
                        // field types are skipped even when supported.
                        if (filteredList.isNotEmpty() && (value.fieldType == PropertyFieldType.CheckboxGroup.value || value.fieldType == PropertyFieldType.Toggle.value)) {
                            value.fieldSection =
                                OFSApplication.context?.resources?.getString(
                                    R.string.communicationPreferences
                                )
                            propertyList.add(value)
                        }
                    }
                }
            }
        }

        // Collects section names in the order they first appear in the final list; for example the
        // sections All, Gender, All give [All, Gender].
        for (value in propertyList) {
            if (!sectionsList.contains(value.fieldSection)) {
                sectionsList.add(value.fieldSection.toString())
            }
        }

        // fieldIndex is set to the field's position in the final list, so for three fields it runs
        // 0, 1, 2, matching their order in profileLiveData.
        for (value in propertyList.indices) {
            propertyList[value].fieldIndex = value
        }
        // Sections are published before the fields, so an observer of the fields can already read
        // the section list.
        sectionData.value = sectionsList
        profileData.value = propertyList
    }

    /**
     * Builds the full edit-profile list with no filtering by value: primary and secondary fields
     * share the "All" section, followed by emergency, custom and communication-preference
     * sections, each section added once on its first field.
     */
    fun createEditProfile(propertiesInfo: PropertiesInfo) {
        var fieldsList = PropertyFieldType.values().map { it.value }.toCollection(ArrayList())
        propertyList.clear()
        // A section name is added only when at least one supported field belongs to it, so an
        // empty group gives no section tab.
        if (propertiesInfo.primaryInfo != null && propertiesInfo.primaryInfo!!.isNotEmpty()) {
            for (value in propertiesInfo.primaryInfo!!) {
                var filteredList = fieldsList.filter { it == value.fieldType }
                if (filteredList.isNotEmpty()) {
                    // The "All" section is added on the first supported primary or secondary field
                    // and then skipped by the contains check.
                    if (!sectionsList.contains("All")) {
                        sectionsList.add("All")
                    }
                    value.fieldSection = "All"
                    propertyList.add(value)
                }
            }
        }


        // Secondary fields also go under "All", unlike createPropertiesData, which gives each
        // secondary field its own section.
        if (propertiesInfo.secondaryInfo != null && propertiesInfo.secondaryInfo!!.isNotEmpty()) {
            for (value in propertiesInfo.secondaryInfo!!) {
                var filteredList = fieldsList.filter { it == value.fieldType }
                if (filteredList.isNotEmpty()) {
                    if (!sectionsList.contains("All")) {
                        sectionsList.add("All")
                    }
                    value.fieldSection = "All"
                    propertyList.add(value)
                }
            }
        }

        if (propertiesInfo.emergencyInfo != null && propertiesInfo.emergencyInfo!!.isNotEmpty()) {
            for (value in propertiesInfo.emergencyInfo!!) {
                var filteredList = fieldsList.filter { it == value.fieldType }
                if (filteredList.isNotEmpty()) {
                    // Emergency fields use the edit-screen title resource, which differs from the
                    // one createPropertiesData uses.
                    if (!sectionsList.contains(
                            OFSApplication.context?.resources?.getString(
                                R.string.emergencyEditString
                            )
                        )
                    ) {
                        sectionsList.add(
                            OFSApplication.context?.resources?.getString(
                                R.string.emergencyEditString
                            ).toString()
                        )
                    }
                    value.fieldSection =
                        OFSApplication.context?.resources?.getString(
                            R.string.emergencyEditString
                        )
                    propertyList.add(value)
                }
            }
        }

        if (propertiesInfo.additionalProperties != null && propertiesInfo.additionalProperties!!.isNotEmpty()) {
            for (value in propertiesInfo.additionalProperties!!) {
                var filteredList = fieldsList.filter { it == value.fieldType }
                if (filteredList.isNotEmpty()) {
                    // Custom properties keep their stored values here; checkbox "No" answers are
                    // not blanked as they are in createPropertiesData.
                    if (!sectionsList.contains(
                            OFSApplication.context?.resources?.getString(
                                R.string.customString
                            )
                        )
                    ) {
                        sectionsList.add(
                            OFSApplication.context?.resources?.getString(
                                R.string.customString
                            ).toString()
                        )
                    }
                    value.fieldSection =
                        OFSApplication.context?.resources?.getString(
                            R.string.customString
                        )
                    propertyList.add(value)
                }
            }
        }

        // Unlike createPropertiesData, communication preferences are added on the edit screen for
        // every screen type, except when the appType resource equals the Block ordinal.
        if (OFSApplication.context?.resources?.getInteger(R.integer.appType) != AppType.Block.ordinal
        ) {
            if (propertiesInfo.communicationPreferences != null && propertiesInfo.communicationPreferences!!.isNotEmpty()) {
                for (value in propertiesInfo.communicationPreferences!!) {
                    var filteredList = fieldsList.filter { it == value.fieldType }
                    // As in createPropertiesData, only checkbox-group and toggle preferences are
                    // listed.
                    if (filteredList.isNotEmpty() && (value.fieldType == PropertyFieldType.CheckboxGroup.value || value.fieldType == PropertyFieldType.Toggle.value)) {
                        if (!sectionsList.contains(
                                OFSApplication.context?.resources?.getString(
                                    R.string.communicationPreferences
                                )
                            )
                        ) {
                            sectionsList.add(
                                OFSApplication.context?.resources?.getString(
                                    R.string.communicationPreferences
                                ).toString()
                            )
                        }
                        value.fieldSection =
                            OFSApplication.context?.resources?.getString(
                                R.string.communicationPreferences
                            )
                        propertyList.add(value)
                    }
                }
            }
        }

        // Renumbers every field by position so fieldIndex matches the published order.
        for (value in propertyList.indices) {
            propertyList[value].fieldIndex = value
        }
        sectionData.value = sectionsList
        profileData.value = propertyList
    }

    /**
     * Publishes the screen's current field map; nothing is sent to the server from here.
     */
    fun postFields(postFields: HashMap<String, String>) {
        _postFieldsHashMap.value = postFields
    }

    /**
     * Decides whether the submit button should be enabled: true unless some field is required and
     * empty; an empty list also yields true.
     */
    fun validateButton(propertyList: ArrayList<PropertiesValue>) {
        if (propertyList.isNotEmpty()) {
            var validateBool = false
            var validateBool1 = false
            for (value in propertyList) {
                var required = value.required ?: false
                var fieldValue = value.fieldValue ?: ""
                // A field passes when it is optional or filled; the first required field with a
                // null or empty value sets false and stops the loop. For example [optional "",
                // required "x"] gives true, while [required "x", required ""] gives false.
                if ((required && fieldValue.length > 0) || !required) {
                    validateBool1 = true
                } else if (required && fieldValue.length == 0) {
                    validateBool = false
                    break
                }
                // Copies the pass flag after every field that passes, so the result only stays
                // false when the loop breaks on a required empty field.
                validateBool = validateBool1
            }
            _validateButton.value = validateBool
        } else {
            _validateButton.value = true
        }
    }

    /**
     * Uploads a profile image as a multipart request made of the image file and the client id.
     */
    fun uploadProfileImage(profileImageFile: File) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // The stored client id is required; the !! below throws if it is missing.
            val clientId = prefs.get<String>("clientID", null)

            // create RequestBody instance from file
            val requestFile: RequestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                profileImageFile
            )

            // The server receives the file under the form field "imageURL" with the file's own
            // name.
            val filePartData = MultipartBody.Part.createFormData(
                "imageURL", profileImageFile.name, requestFile
            )

            // The client id is sent as a separate text part built from the stored preference
            // value.
            val idPart: RequestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                clientId!!
            )

            // The let adds nothing but a scope; the call is enqueued once on the Call the
            // repository returns.
            repository.uploadProfileImage(filePartData, idPart).let {
                it.enqueue(object : Callback<NetworkResponse<UpdateProfileImageInfo>> {
                    override fun onResponse(
                        call: Call<NetworkResponse<UpdateProfileImageInfo>>,
                        response: Response<NetworkResponse<UpdateProfileImageInfo>>
                    ) {
                        // Cleared first so the loading indicator stops on every response.
                        _isViewLoading.postValue(false)
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (it.success) {
                                    LogEx.d(TAG, it.data?.message)
                                    updateProfileImageData.value = it.data
                                } else {
                                    // As in updateProperties, code 4001 and unknown codes both map
                                    // to a no-data message.
                                    var errorType = when (it.errorCode) {
                                        4000 -> {
                                            NetworkErrorType.LogicError.ordinal
                                        }
                                        4001 -> {
                                            NetworkErrorType.NoDataMessage.ordinal
                                        }
                                        else -> {
                                            NetworkErrorType.NoDataMessage.ordinal
                                        }
                                    }
                                    it.message?.let { it1 ->
                                        var errorInfo = NetworkErrorInfo(errorType, it1)
                                        this@PropertiesViewModel._onMessageError.value = errorInfo
                                    }

                                }
                            }
                        } else {
                            // A non-2xx upload response is parsed as ErrorInfo JSON; any exception
                            // while doing so becomes a server-not-responding error.
                            try {
                                response.errorBody()?.let {
                                    var errorInfo = Gson().fromJson(
                                        it.string(),
                                        ErrorInfo::class.java
                                    )
                                    LogEx.d(TAG, errorInfo.message)
                                    if (errorInfo.message != "Cancelled" && errorInfo.message != "RequestTimeOut"
                                    ) {
                                        var error = NetworkErrorInfo(
                                            NetworkErrorType.ServerError.ordinal,
                                            errorInfo.message
                                        )
                                        _onMessageError.value = error
                                    } else {

                                        var error = NetworkErrorInfo(
                                            NetworkErrorType.NoResponse.ordinal,
                                            errorInfo.message
                                        )
                                        _onMessageError.value = error
                                    }
                                }
                            } catch (e: Exception) {
                                var error = NetworkErrorInfo(
                                    NetworkErrorType.ServerError.ordinal,
                                    ServerErrorType.ServerNotResponding.errorType
                                )
                                _onMessageError.value = error
                            }
                        }
                    }

                    // Failures are classified by the throwable's text, as in the other calls.
                    override fun onFailure(
                        call: Call<NetworkResponse<UpdateProfileImageInfo>>,
                        t: Throwable
                    ) {
                        LogEx.d(TAG, t.toString())
                        _isViewLoading.postValue(false)

                        var error = if (t.toString().contains("java.net.SocketTimeoutException")) {
                            NetworkErrorInfo(
                                NetworkErrorType.NoResponse.ordinal,
                                ServerErrorType.RequestTimeOut.errorType
                            )
                        } else if (t.toString()
                                .contains("com.google.gson.JsonSyntaxException")
                        ) {
                            NetworkErrorInfo(
                                NetworkErrorType.NoResponse.ordinal,
                                ServerErrorType.JsonParsingError.errorType
                            )
                        } else {
                            NetworkErrorInfo(
                                NetworkErrorType.NoResponse.ordinal,
                                ServerErrorType.UnknownError.errorType
                            )
                        }
                        _onMessageError.value = error
                    }
                })
            }
        } else {
            // The no-internet error uses the message type, as in updateProperties.
            _isViewLoading.postValue(false)
            var error = NetworkErrorInfo(
                NetworkErrorType.NoInternetMessage.ordinal,
                "No Internet"
            )
            _onMessageError.value = error
        }
    }
}
