/*
 * Drives a sign-up screen by sending the form fields and an optional referral code through
 * PostRepository and by checking the form fields as the user types. Results reach the UI only
 * through read-only LiveData, and both network calls share one loading flag and one error stream.
 * Each request sets the loading flag to true before it is queued, and each callback sets it back
 * to false. A successful sign-up writes the client's details and access token to preferences, and
 * addReferral later reads the client and site IDs from them, so a referral sent before sign-up
 * goes out with empty IDs. The validation methods emit Boolean flags in which true means "show an
 * error", and a blank field never raises one.
 */
package com.solvilin.client.viewmodel.start

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.network.AddReferralRequest
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.AddReferralInfo
import com.solvilin.client.data.response.ErrorInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.data.response.SignUpInfo
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes the Application so the repository can be built from it when the ViewModel is created.
 */
class SignUpViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Both requests go through this repository; the calls are asynchronous and are queued with
     * Retrofit's enqueue.
     */
    private val postRepository: PostRepository =
        RepositoryProvider.providePostRepository(application)

    //Setup MutableLiveData in the ViewModel
    //UI (Activity or Fragment) can access this data but can't change the data
    private val signUpInfoData = MutableLiveData<SignUpInfo>().apply { value = null }
    /**
     * Starts as null and is set only by a successful sign-up response, so observers get null on
     * their first delivery and must skip it; the response data can also be null.
     */
    val signUpInfoLiveData: LiveData<SignUpInfo> = signUpInfoData

    private val addReferralData = MutableLiveData<AddReferralInfo>().apply { value = null }
    /**
     * Same pattern as signUpInfoLiveData: it is null until a successful referral response arrives.
     */
    val addReferralLiveData: LiveData<AddReferralInfo> = addReferralData

    /**
     * Updated with postValue while results use direct assignment, so observers can see a result or
     * an error before the loading flag turns false.
     */
    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    /**
     * Shared by both requests, so an observer cannot tell from the stream alone which call
     * produced an error.
     */
    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    // EditText Error
    private val _onValidateFirstName = MutableLiveData<Boolean>()
    /**
     * True when the first name is non-empty but shorter than 2 characters, and false otherwise,
     * including when it is blank.
     */
    val onValidateFirstName: LiveData<Boolean>
        get() = _onValidateFirstName

    // EditText Error
    private val _onValidateEmail = MutableLiveData<Boolean>()
    /**
     * True when non-empty text fails Android's email pattern.
     */
    val onValidateEmail: LiveData<Boolean>
        get() = _onValidateEmail

    // EditText Error
    private val _onValidatePhone = MutableLiveData<Boolean>()
    /**
     * True when the phone number is non-empty but shorter than 7 characters.
     */
    val onValidatePhone: LiveData<Boolean>
        get() = _onValidatePhone

    // EditText Error
    private val _validateNewPasswordError = MutableLiveData<Boolean>()
    /**
     * Set to true for a new password of 1 to 7 characters and to false for an empty one; no other
     * path writes it.
     */
    val onValidateNewPasswordError: LiveData<Boolean>
        get() = _validateNewPasswordError

    // EditText Error
    private val _validateNewPassword = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, by validateNewPassword, and only on paths where the new password has
     * 8 or more characters.
     */
    val onValidateNewPassword: LiveData<Boolean>
        get() = _validateNewPassword

    // EditText Error
    private val _validateConfirmNewPasswordError = MutableLiveData<Boolean>()
    /**
     * Written by both password validators: true when both fields are filled in and differ.
     */
    val onValidateConfirmNewPasswordError: LiveData<Boolean>
        get() = _validateConfirmNewPasswordError

    // EditText Error
    private val _validateConfirmNewPassword = MutableLiveData<Boolean>()
    /**
     * Only ever set to true, by validateConfirmNewPassword, when either password field is empty.
     */
    val onValidateConfirmNewPassword: LiveData<Boolean>
        get() = _validateConfirmNewPassword

    // Button Enable/ Disable
    private val _validateButton = MutableLiveData<Boolean>()
    /**
     * True only when every check in validateButton passes for the current field values.
     */
    val onValidateButton: LiveData<Boolean>
        get() = _validateButton

    /**
     * Sends the fields unchanged, so validation is left to the caller (see validateButton); the
     * loading flag goes up before the request is queued.
     */
    fun postSignUp(postFields: HashMap<String, String>) {
        _isViewLoading.postValue(true)

        postRepository.postSignUp(postFields)
            .enqueue(object : Callback<NetworkResponse<SignUpInfo>> {
                // Called when no HTTP response was received; every outcome here is typed
                // NoResponse.
                override fun onFailure(call: Call<NetworkResponse<SignUpInfo>>, t: Throwable) {
                    LogEx.d(TAG, t.toString())
                    _isViewLoading.postValue(false)
                    // Classifies the failure by matching the throwable's text, which starts with
                    // its class name; for example a SocketTimeoutException becomes RequestTimeOut,
                    // and anything that matches neither name becomes UnknownError.
                    val err = if (t.toString().contains("java.net.SocketTimeoutException")) {
                        NetworkErrorInfo(
                            NetworkErrorType.NoResponse.ordinal,
                            ServerErrorType.RequestTimeOut.errorType
                        )
                    } else if (t.toString().contains("com.google.gson.JsonSyntaxException")) {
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
                    _onMessageError.value = err
                }

                // There are three outcomes: a 2xx response whose body says success, a 2xx response
                // whose body reports an error code, and a non-2xx response whose error body is
                // parsed.
                override fun onResponse(
                    call: Call<NetworkResponse<SignUpInfo>>,
                    response: Response<NetworkResponse<SignUpInfo>>
                ) {
                    _isViewLoading.postValue(false)

                    // A 2xx response with a null body emits nothing, and only the loading flag
                    // changes.
                    if (response.isSuccessful) {
                        val dataList = response.body()
                        dataList?.let {
                            when (dataList.success) {
                                true -> {
                                    LogEx.d(TAG, dataList.data?.message.toString())
                                    // All fields are written to preferences before signUpInfoData
                                    // fires; addReferral reads clientID and recentSiteID back from
                                    // here.
                                    val preferences =
                                        PreferenceHelper.defaultPrefs(OFSApplication.context)
                                    PreferenceHelper.set(
                                        preferences,
                                        "clientID",
                                        dataList.data?.clientId
                                    )
                                    PreferenceHelper.set(
                                        preferences,
                                        "firstName",
                                        dataList.data?.firstName
                                    )
                                    PreferenceHelper.set(
                                        preferences,
                                        "lastName",
                                        dataList.data?.lastName
                                    )
                                    // Kotlin turns a null String into the text "null" when it is
                                    // added to a string, so a first name of "Ana" with a null last
                                    // name is stored as "Ana null".
                                    PreferenceHelper.set(
                                        preferences,
                                        "fullName",
                                        dataList.data?.firstName + " " + dataList.data?.lastName
                                    )
                                    PreferenceHelper.set(
                                        preferences,
                                        "email",
                                        dataList.data?.email
                                    )
                                    PreferenceHelper.set(
                                        preferences,
                                        "recentSiteID",
                                        dataList.data?.recentSiteID
                                    )
                                    PreferenceHelper.set(
                                        preferences,
                                        "helpEnabled",
                                        dataList.data?.helpEnabled
                                    )
                                    PreferenceHelper.set(
                                        preferences,
                                        "accessToken",
                                        dataList.data?.accessToken
                                    )
                                    // The logged-in flag is written even when the response data is
                                    // null.
                                    PreferenceHelper.set(preferences, "userLoggedIn", true)
                                    // The data is assigned directly rather than posted, so
                                    // observers receive it in this callback.
                                    signUpInfoData.value = dataList.data
                                }
                                false -> {
                                    // Every branch of the when below assigns this, which lets it
                                    // stay a val.
                                    val errorType: Int
                                    // Maps the server's error code: 4001 uses the server message
                                    // typed NoDataMessage, 4006 and 4007 swap in local string
                                    // resources typed LogicError, and any other code uses the
                                    // server message typed LogicError.
                                    val err: String? = when (dataList.errorCode) {
                                        4001 -> {
                                            errorType = NetworkErrorType.NoDataMessage.ordinal
                                            dataList.message
                                        }
                                        4006 -> {
                                            errorType = NetworkErrorType.LogicError.ordinal
                                            // If the application context is null this yields null,
                                            // and no error is emitted.
                                            OFSApplication.context?.resources?.getString(
                                                R.string.noSignUpError1
                                            )
                                        }
                                        4007 -> {
                                            errorType = NetworkErrorType.LogicError.ordinal
                                            OFSApplication.context?.resources?.getString(
                                                R.string.noSignUpError2
                                            )
                                        }
                                        else -> {
                                            errorType = NetworkErrorType.LogicError.ordinal
                                            dataList.message
                                        }
                                    }

                                    // A null message, from the server or from a missing context,
                                    // means nothing is emitted; the UI only sees loading end.
                                    err?.let {
                                        val err = NetworkErrorInfo(errorType, it)
                                        _onMessageError.value = err
                                    }
                                }
                            }
                        }
                    } else {
                        // Parses a non-2xx error body as ErrorInfo; any exception while reading or
                        // parsing it falls back to ServerNotResponding, and a null error body
                        // emits nothing.
                        try {
                            response.errorBody()?.let {
                                // The body text is read only once here, because an OkHttp response
                                // body can be consumed a single time.
                                val errorResponse: ErrorInfo =
                                    Gson().fromJson(it.string(), ErrorInfo::class.java)
                                LogEx.d(TAG, errorResponse.message)
                                val err = NetworkErrorInfo(
                                    NetworkErrorType.NoResponse.ordinal,
                                    errorResponse.message
                                )
                                // A message parsed from the server is still typed NoResponse on
                                // this path.
                                _onMessageError.value = err
                            }
                        } catch (e: Exception) {
                            val err = NetworkErrorInfo(
                                NetworkErrorType.ServerError.ordinal,
                                ServerErrorType.ServerNotResponding.errorType
                            )
                            _onMessageError.value = err
                        }
                    }
                }
            })
    }

    /**
     * Sends the referral ID unchanged (it may be null), together with the site and client IDs that
     * postSignUp stored.
     */
    fun addReferral(referralID: String?) {
        _isViewLoading.postValue(true)

        val preferences =
            PreferenceHelper.defaultPrefs(OFSApplication.context!!)
        var siteId = PreferenceHelper.get<String>(
            preferences,
            "recentSiteID",
            null
        )
        // A missing stored ID becomes an empty string, so the request always carries string IDs.
        if (siteId == null) {
            siteId = ""
        }
        var clientID = PreferenceHelper.get<String>(
            preferences,
            "clientID",
            null
        )
        if (clientID == null) {
            clientID = ""
        }
        // The arguments are passed in the order site ID, referral ID, client ID.
        val addReferralRequest = AddReferralRequest(siteId, referralID, clientID)
        postRepository.addReferral(addReferralRequest)
            .enqueue(object : Callback<NetworkResponse<AddReferralInfo>> {
                override fun onFailure(call: Call<NetworkResponse<AddReferralInfo>>, t: Throwable) {
                    LogEx.d(TAG, t.toString())
                    _isViewLoading.postValue(false)

                    // Uses the same text-based classification of throwables as postSignUp.
                    val err = if (t.toString().contains("java.net.SocketTimeoutException")) {
                        NetworkErrorInfo(
                            NetworkErrorType.NoResponse.ordinal,
                            ServerErrorType.RequestTimeOut.errorType
                        )
                    } else if (t.toString().contains("com.google.gson.JsonSyntaxException")) {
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

                    _onMessageError.value = err
                }

                override fun onResponse(
                    call: Call<NetworkResponse<AddReferralInfo>>,
                    response: Response<NetworkResponse<AddReferralInfo>>
                ) {
                    _isViewLoading.postValue(false)
                    // A 2xx response with a null body emits nothing beyond clearing the loading
                    // flag.
                    if (response.isSuccessful) {
                        val dataList = response.body()
                        dataList?.let {
                            when (dataList.success) {
                                true -> {
                                    addReferralData.value = dataList.data
                                }
                                false -> {
                                    val errorType: Int
                                    // Codes map differently from sign-up: 4000 is LogicError, 4001
                                    // is NoDataLayout and every other code is NoDataMessage, and
                                    // all of them carry the server's message.
                                    val err = when (dataList.errorCode) {
                                        4000 -> {
                                            errorType = NetworkErrorType.LogicError.ordinal
                                            dataList.message
                                        }
                                        4001 -> {
                                            errorType = NetworkErrorType.NoDataLayout.ordinal
                                            dataList.message
                                        }
                                        else -> {
                                            errorType = NetworkErrorType.NoDataMessage.ordinal
                                            dataList.message
                                        }
                                    }

                                    // A null server message emits no error.
                                    err?.let {
                                        val err = NetworkErrorInfo(errorType, it)
                                        _onMessageError.value = err
                                    }
                                }
                            }
                        }
                    } else {
                        try {
                            response.errorBody()?.let {
                                val errorResponse: ErrorInfo =
                                    Gson().fromJson(it.string(), ErrorInfo::class.java)
                                LogEx.d(TAG, errorResponse.message)

                                // The two listed messages count as no response and any other
                                // message counts as a server error; for example, "Cancelled"
                                // becomes NoResponse and "Invalid code" becomes ServerError.
                                val err = if (errorResponse.message == "Cancelled"
                                    || errorResponse.message == "RequestTimeOut"
                                ) {
                                    NetworkErrorInfo(
                                        NetworkErrorType.NoResponse.ordinal,
                                        errorResponse.message
                                    )
                                } else {
                                    NetworkErrorInfo(
                                        NetworkErrorType.ServerError.ordinal,
                                        errorResponse.message
                                    )
                                }

                                _onMessageError.value = err
                            }
                        } catch (e: Exception) {
                            // Reached when the error body cannot be read or is not valid ErrorInfo
                            // JSON.
                            val err = NetworkErrorInfo(
                                NetworkErrorType.ServerError.ordinal,
                                ServerErrorType.ServerNotResponding.errorType
                            )
                            _onMessageError.value = err
                        }
                    }
                }
            })
    }

    /**
     * "" gives false, "A" gives true and "Al" gives false, so only a one-character name is
     * flagged.
     */
    fun validateFirstNameValidOrNot(firstName: String) {
        if (firstName.length < 2) {
            _onValidateFirstName.value = firstName.isNotEmpty()
        } else {
            _onValidateFirstName.value = false
        }
    }

    /**
     * A valid address or a blank field gives false; "ann@" gives true.
     */
    fun validateEmailValidOrNot(userEmail: String) {
        val emailValidation = Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()

        if (emailValidation) {
            _onValidateEmail.value = false
        } else {
            _onValidateEmail.value = userEmail.isNotEmpty()
        }
    }

    /**
     * "12345" gives true and "1234567" gives false; length is the only check, and the characters
     * are not examined.
     */
    fun validatePhoneValidOrNot(phone: String) {
        if (phone.length < 7) {
            _onValidatePhone.value = phone.isNotEmpty()
        } else {
            _onValidatePhone.value = false
        }
    }

    /**
     * For 1 to 7 characters, for example "abc123", it flags the new password and clears the
     * confirm error if that field is filled in. An empty password clears the new-password error.
     * With 8 or more characters the password is compared with the confirmation.
     */
    fun validateNewPassword(newPassword: String, confirmNewPassword: String) {
        if (newPassword.length in 1..7) {
            _validateNewPasswordError.value = true

            if (confirmNewPassword.isNotEmpty()) {
                _validateConfirmNewPasswordError.value = false
            }
        } else if (newPassword.isEmpty()) {
            _validateNewPasswordError.value = false
        } else if (confirmNewPassword.isNotEmpty()) {
            if (newPassword.length in 1..7) {
                _validateNewPasswordError.value = true
                _validateConfirmNewPasswordError.value = false
            } else if (newPassword != confirmNewPassword) {
                _validateNewPassword.value = true
                _validateConfirmNewPasswordError.value = true
            } else {
                _validateNewPassword.value = true
                _validateConfirmNewPasswordError.value = false
            }
        } else {
            // The confirmation is still empty, so no mismatch is reported yet.
            _validateConfirmNewPasswordError.value = false
            _validateNewPassword.value = true
        }
    }

    /**
     * When both fields are filled in, the error flag equals the mismatch, so "secret12" against
     * "secret13" gives true. If either field is empty, only the other flag is set and the error
     * flag keeps its last value.
     */
    fun validateConfirmNewPassword(newPassword: String, confirmNewPassword: String) {
        if (confirmNewPassword.isNotEmpty()) {
            if (newPassword.isNotEmpty()) {
                _validateConfirmNewPasswordError.value = newPassword != confirmNewPassword
            } else {
                _validateConfirmNewPassword.value = true
            }
        } else {
            _validateConfirmNewPassword.value = true
        }
    }

    fun validateButton(
        firstName: String,
        lastName: String,
        userEmail: String,
        phone: String,
        newPassword: String,
        confirmNewPassword: String,
        phoneFieldRequired: Boolean
    ) {
        if (phoneFieldRequired) {
            if (!(firstName.length >= 2 && lastName.isNotEmpty() && userEmail.isNotEmpty() && phone.isNotEmpty() && newPassword.length >= 8 && confirmNewPassword.length >= 8)) {
                _validateButton.value = false
            } else {
                if (newPassword == confirmNewPassword) {
                    // The email pattern is checked only after the cheaper length and equality
                    // checks have passed.
                    val emailValidation = Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()

                    if (emailValidation) {
                        // Checking for phone number
                        if (phone.isNotEmpty() && phone.length >= 7) {
                            _validateButton.value = true
                        } else {
                            _validateButton.value = false
                        }
                    } else {
                        _validateButton.value = false
                    }
                } else {
                    _validateButton.value = false
                }
            }
        } else {
            // When no phone number is required, its value is ignored entirely, even if it is too
            // short.
            if (!(firstName.length >= 2 && lastName.isNotEmpty() && userEmail.isNotEmpty() && newPassword.length >= 8 && confirmNewPassword.length >= 8)) {
                _validateButton.value = false
            } else {
                if (newPassword == confirmNewPassword) {
                    val emailValidation = Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()

                    _validateButton.value = emailValidation
                } else {
                    _validateButton.value = false
                }
            }
        }
    }

    companion object {
        /**
         * Tag passed to LogEx.d for every log line written by this ViewModel.
         */
        const val TAG = "SignUpViewModel"
    }
}
