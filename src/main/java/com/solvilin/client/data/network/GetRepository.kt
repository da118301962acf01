package com.solvilin.client.data.network

import com.solvilin.client.data.response.CountryInfo
import com.solvilin.client.data.response.GiftCardTypeInfo
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.Policies
import com.solvilin.client.data.response.PolicyDetailsTextInfo
import com.solvilin.client.data.response.PropertiesInfo
import com.solvilin.client.data.response.SettingsInfo
import com.solvilin.client.data.response.SignUpPrimaryInfo
import com.solvilin.client.data.response.StateInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.data.response.UserInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The studio server's read requests. The member's token goes in the Authorization header
 * (RepositoryProvider adds it), so no request names it.
 */
interface GetRepository {

    @GET("properties")
    fun getProperties(
        @Query("signUp") signUp: String,
        @Query("afterLogin") afterLogin: String,
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<PropertiesInfo>>

    @GET("signup/properties")
    fun getPrimaryInfoSignUpData(
        @Query("signUp") signUp: String,
        @Query("siteID") siteID: String
    ): Call<NetworkResponse<SignUpPrimaryInfo>>

    @GET("giftcards/types")
    fun getGiftCardTypeList(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<GiftCardTypeInfo?>>

    /** The site's switches for this member (edit profile, pending properties, ...). */
    @GET("sites/details")
    fun getSiteDetails(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<SiteDetailsInfo>>

    /** The site's look and the app versions it wants (colours, update message, forced update). */
    @GET("settings")
    fun getSettings(@Query("siteID") siteID: String): Call<NetworkResponse<SettingsInfo>>

    @GET("user")
    fun getUserInfo(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<UserInfo>>

    /** The site's policies this member has not accepted yet. */
    @GET("policies/pending")
    fun getPendingPolicies(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<ArrayList<Policies>>>

    @GET("policies/details")
    fun getPolicyDetailsText(
        @Query("policyID") policyID: String,
        @Query("siteID") siteID: String
    ): Call<NetworkResponse<PolicyDetailsTextInfo>>

    /** The policy text as this member accepted it. */
    @GET("policies/client")
    fun getClientPolicyDetailsText(
        @Query("policyID") policyID: String,
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<PolicyDetailsTextInfo>>

    @GET("countries")
    fun getCountryList(): Call<NetworkResponse<ArrayList<CountryInfo>>>

    @GET("countries/states")
    fun getStateList(@Query("countryID") countryID: String): Call<NetworkResponse<ArrayList<StateInfo>>>
}
