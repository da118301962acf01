package com.solvilin.client.data.network

import com.solvilin.client.data.response.AddReferralInfo
import com.solvilin.client.data.response.MessageInfo
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.ResetPasswordInfo
import com.solvilin.client.data.response.SignUpInfo
import com.solvilin.client.data.response.UpdateProfileImageInfo
import com.solvilin.client.data.response.UpdatePropertiesInfo
import com.solvilin.client.data.response.UserInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The studio server's write requests; form fields go as a JSON object.
 */
interface PostRepository {

    @POST("properties")
    fun updateProperties(@Body postFields: HashMap<String, String>): Call<NetworkResponse<UpdatePropertiesInfo>>

    @Multipart
    @POST("profile/image")
    fun uploadProfileImage(
        @Part image: MultipartBody.Part,
        @Part("clientID") clientID: RequestBody
    ): Call<NetworkResponse<UpdateProfileImageInfo>>

    @POST("signup")
    fun postSignUp(@Body postFields: HashMap<String, String>): Call<NetworkResponse<SignUpInfo>>

    @POST("referrals")
    fun addReferral(@Body addReferralRequest: AddReferralRequest): Call<NetworkResponse<AddReferralInfo>>

    /** email, password and siteID; answers the member with a fresh accessToken. */
    @POST("login")
    fun postLogin(@Body postFields: HashMap<String, String>): Call<NetworkResponse<UserInfo>>

    /** email and siteID; the member must set a new password at the next login. */
    @POST("password/reset")
    fun resetPassword(@Body postFields: HashMap<String, String>): Call<NetworkResponse<ResetPasswordInfo>>

    /**
     * oldPassword, newPassword and confirmPassword. oldPassword may be empty only after a reset
     * (creating a new password); changing a password needs the current one.
     */
    @POST("password")
    fun createNewPassword(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** siteID, clientID and policyIDs (comma separated). */
    @POST("policies/accept")
    fun acceptPolicies(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** Ends the session: the token stops working. */
    @POST("logout")
    fun logOut(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>
}
