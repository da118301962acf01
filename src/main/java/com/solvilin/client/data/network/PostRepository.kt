/*
 * Declares the studio server's write calls as a Retrofit interface; RepositoryProvider turns it
 * into a working object bound to the studio base URL. Each method only builds a Call, and nothing
 * is sent until the caller runs execute or enqueue on it. Most bodies are a HashMap that the Gson
 * converter writes as a flat JSON object of string values. The typed request classes are written
 * from their properties, and the multipart methods send form parts instead. Every answer is parsed
 * into NetworkResponse wrapping the call's own info type, and the provider's interceptor adds the
 * member's token header to each request.
 */
package com.solvilin.client.data.network

import retrofit2.http.PATCH
import com.solvilin.client.data.response.AddMemberInfo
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
import com.solvilin.client.data.response.DeleteUserInfo
import com.solvilin.client.data.response.CancelMembershipInfo
import com.solvilin.client.data.response.SignatureInfo
import com.solvilin.client.data.response.BookingInfo
import com.solvilin.client.data.response.RedeemGiftCardInfo
import com.solvilin.client.data.response.CheckInInfo
import com.solvilin.client.data.response.AccountBalancePreferenceInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The studio server's write requests; form fields go as a JSON object.
 */
interface PostRepository {

    /**
     * The map's keys go out as JSON field names exactly as given, and every value is a string. A
     * count, flag or id therefore reaches the server as text: a map of "siteID" to "12" becomes
     * {"siteID":"12"}. If a key is put twice, only its last value is sent, because a HashMap keeps
     * one entry per key.
     */
    @POST("properties")
    fun updateProperties(@Body postFields: HashMap<String, String>): Call<NetworkResponse<UpdatePropertiesInfo>>

    @Multipart
    @POST("profile/image")
    fun uploadProfileImage(
        @Part image: MultipartBody.Part,
        @Part("clientID") clientID: RequestBody
    ): Call<NetworkResponse<UpdateProfileImageInfo>>

    /**
     * At sign-up no accessToken is stored yet, so the interceptor in RepositoryProvider sends this
     * request without an Authorization header. The same holds for postLogin and resetPassword
     * before a member has signed in. Like the other map bodies, every field is sent as a string.
     */
    @POST("signup")
    fun postSignUp(@Body postFields: HashMap<String, String>): Call<NetworkResponse<SignUpInfo>>

    /**
     * Unlike the map-based calls, this one takes a typed AddReferralRequest, which Gson writes
     * from its property names and values. Gson's default settings leave out a property whose value
     * is null instead of writing it as null.
     */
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

    /**
     * Stores the member's status for a content item (contentID, contentType, contentName,
     * contentImageUrl, status, seekTime, videoLength, contentInfo JSON, sessionID).
     */
    @POST("content/update")
    fun updateContent(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** siteID, clientID and status ("true" marks the site as a favourite, "false" clears it). */
    @POST("sites/favorite")
    fun setFavoriteSite(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** clientID, siteID and the member's reason; the account and its session end. */
    @POST("user/delete")
    fun deleteUser(@Body postFields: HashMap<String, String>): Call<NetworkResponse<DeleteUserInfo>>

    /** clientID and buddyID. */
    @POST("buddies/unlink")
    fun unLinkBuddy(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** packageSubscriptionID, packageID, siteID and autoRenew ("true"/"false"). */
    @POST("packages/autorenew")
    fun updateAutoRenew(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** packageSubscriptionID and siteID; answers the package and the date it ends. */
    @POST("packages/cancel")
    fun cancelMembership(@Body postFields: HashMap<String, String>): Call<NetworkResponse<CancelMembershipInfo>>

    /** The signature image of a package agreement; answers the signature's id. */
    @Multipart
    @POST("packages/agreement")
    fun postAgreement(
        @Part signature: MultipartBody.Part?,
        @Part("packageID") packageID: RequestBody,
        @Part("siteID") siteID: RequestBody,
        @Part("packageSubscriptionID") packageSubscriptionID: RequestBody
    ): Call<NetworkResponse<SignatureInfo>>

    /** Registers the member with the heart-rate service: clientID, deviceName, dob (MM/yyyy), gender, weight. */
    @POST("accurofit/members")
    fun addAccuroFitMember(@Body postFields: HashMap<String, String>): Call<NetworkResponse<AddMemberInfo>>

    /** The same fields with the member's memberId, for a new device or profile. */
    @POST("accurofit/members/update")
    fun updateAccuroFitMember(@Body postFields: HashMap<String, String>): Call<NetworkResponse<AddMemberInfo>>

    /** clientID, memberId and deviceName: saves the member's heart-rate integration. */
    @POST("integrations")
    fun addClientIntegration(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** The same fields, changing the device of the saved integration. */
    @PATCH("integrations")
    fun updateClientIntegration(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** clientID: removes the member's heart-rate device from the integration. */
    @POST("integrations/unlink")
    fun unLinkClientIntegration(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** The answers of a visit's feedback ("fieldID": answer, comments, attendanceID, siteID, clientID); a visit is rated once. */
    @POST("feedback")
    fun postFeedBackQuestions(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** Pays a checkout (paymentType, checkoutID, paymentMode, promoCode, accountCredit, ...); a declined card answers 4002. */
    @POST("payments")
    fun makePayment(@Body postFields: HashMap<String, String>): Call<NetworkResponse<BookingInfo>>

    /** Books a session with the member's valid credits (packageSubscriptionIDs) instead of a payment. */
    @POST("payments/credits")
    fun makePaymentUsingCredits(@Body postFields: HashMap<String, String>): Call<NetworkResponse<BookingInfo>>

    /** unConfirmedPaymentID and clientID: cancels a payment held for a full session and refunds it. */
    @POST("payments/unconfirmed/cancel")
    fun cancelUnconfirmedPayment(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** referralID and clientID: credits the referrer after the member's first payment. */
    @POST("referrals/bonus")
    fun addReferralBonus(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** waitlistID, packageSubscriptionIDs, spotID, spotName, clientID: takes a freed place on the waitlist. */
    @POST("waitlist/confirm")
    fun confirmWaitlist(@Body postFields: HashMap<String, String>): Call<NetworkResponse<BookingInfo>>

    /** Moves a booking onto another spot. */
    @POST("bookings/resource")
    fun updateResourceBooking(@Body request: UpdateResourceBookingRequest): Call<NetworkResponse<MessageInfo>>

    /** bookingID and clientID: checks the member in to a booked session. */
    @POST("checkin")
    fun postCheckIn(@Body postFields: HashMap<String, String>): Call<NetworkResponse<CheckInInfo>>

    /** The session policies the member accepted (policyIDs), with clientID and siteID. */
    @POST("policies/session")
    fun postSessionPolicies(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** accountCreditRecurring ("true"/"false"), siteID, clientID: whether credit pays recurring bills. */
    @POST("billing/preference")
    fun postAccountBalancePreference(@Body postFields: HashMap<String, String>): Call<NetworkResponse<AccountBalancePreferenceInfo>>

    /** giftCardCode, siteID, clientID: adds a gift card's value to the member's account credit. */
    @POST("giftcards/redeem")
    fun redeemGiftCard(@Body postFields: HashMap<String, String>): Call<NetworkResponse<RedeemGiftCardInfo>>

    /** bookingID, siteID and clientID: cancels a booking or waitlist place (late if the session starts soon). */
    @POST("bookings/cancel")
    fun cancelBooking(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>

    /** siteID, clientID, sessionID and sessionDates (comma separated): books the session on each date. */
    @POST("bookings/multiple")
    fun bookMultipleSessions(@Body postFields: HashMap<String, String>): Call<NetworkResponse<MessageInfo>>
}
