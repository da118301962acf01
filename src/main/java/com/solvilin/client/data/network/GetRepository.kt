/*
 * Declares the studio server's read endpoints as Retrofit methods. Calling one sends nothing: it
 * returns a Call that the caller must execute or enqueue. Each Call runs only once, so a retry
 * needs clone(). Paths have no leading slash and resolve against the Retrofit base URL. Every
 * @Query value is non-null, so its name is always sent, and an empty String goes out as "name=".
 * The converter decodes each body into the NetworkResponse envelope, whose type argument is the
 * payload.
 */
package com.solvilin.client.data.network

import com.solvilin.client.data.response.AccuroFitSessionHistoryInfo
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
import com.solvilin.client.data.response.City
import com.solvilin.client.data.response.BillingHistoryInfo
import com.solvilin.client.data.response.VisitHistoryInfo
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.data.response.MyPackagesInfo
import com.solvilin.client.data.response.PackageDetailedInfo
import com.solvilin.client.data.response.SharedSitesInfo
import com.solvilin.client.data.response.PackageMembershipDetailsInfo
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.data.response.PackageAgreementInfo
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.data.response.MessageInfo
import com.solvilin.client.data.response.BillingInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The studio server's read requests. The member's token goes in the Authorization header
 * (RepositoryProvider adds it), so no request names it.
 */
interface GetRepository {

    /**
     * Builds properties?signUp=…&afterLogin=…&siteID=…&clientID=…, with the query names in
     * parameter order. Retrofit URL-encodes each value, so spaces or ampersands inside an id
     * cannot split a parameter. signUp and afterLogin are plain Strings chosen by the caller, not
     * Booleans, so whatever text is passed reaches the server unchanged.
     */
    @GET("properties")
    fun getProperties(
        @Query("signUp") signUp: String,
        @Query("afterLogin") afterLogin: String,
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<PropertiesInfo>>

    /**
     * Shares the signUp and siteID parameters with getProperties but sends no clientID or
     * afterLogin. Its payload decodes as SignUpPrimaryInfo instead of PropertiesInfo, so the two
     * answers are parsed by different models.
     */
    @GET("signup/properties")
    fun getPrimaryInfoSignUpData(
        @Query("signUp") signUp: String,
        @Query("siteID") siteID: String
    ): Call<NetworkResponse<SignUpPrimaryInfo>>

    /**
     * Unlike the other reads here, the payload type argument is nullable, so Kotlin code reading
     * the data field must handle null before using it.
     */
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

    /**
     * Keyed by the same siteID and clientID pair as most reads here, with the record decoded as
     * UserInfo. With enqueue on Android, Retrofit's default callback executor delivers onResponse
     * and onFailure on the main thread, so results can update views directly.
     */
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

    /**
     * Takes no clientID, unlike getClientPolicyDetailsText, yet decodes into the same
     * PolicyDetailsTextInfo, so both answers share one model.
     */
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

    /**
     * Has no parameters, so the request is exactly the base URL plus "countries"; the payload is a
     * list of CountryInfo in the order the server sends.
     */
    @GET("countries")
    fun getCountryList(): Call<NetworkResponse<ArrayList<CountryInfo>>>

    /**
     * Carries only countryID, with no siteID or clientID; each item decodes as StateInfo.
     */
    @GET("countries/states")
    fun getStateList(@Query("countryID") countryID: String): Call<NetworkResponse<ArrayList<StateInfo>>>

    /** The help screen's questions and answers. */
    @GET("faq")
    fun getFaq(@Query("siteID") siteID: String): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.FaqInfo>>>

    /** The member's visit figures, counted from their visits. */
    @GET("stats")
    fun getStats(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<com.solvilin.client.data.response.StatsInfo>>

    /** The home tab's blocks: alerts, packages, stats and bookings of the member. */
    @GET("home")
    fun getHome(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<com.solvilin.client.data.response.HomeInfo>>

    /** The private session types the member can book (pageNo "1" for the first page). */
    @GET("private/sessiontypes")
    fun getPrivateSessionTypeList(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("pageNo") pageNo: String
    ): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.PrivateSessionTypeInfo>>>

    /** The instructors who teach the private session type (template). */
    @GET("private/instructors")
    fun getPrivateInstructorsList(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("templateID") templateID: String
    ): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.InstructorInfo>>>

    /** Free start times of the private session type on sessionDate; instructorID "" means any instructor. */
    @GET("private/times")
    fun getPrivateInstructorTimesList(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("templateID") templateID: String,
        @Query("instructorID") instructorID: String,
        @Query("sessionDate") sessionDate: String
    ): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.PrivateInstructorTimesInfo>>>

    /** Today's live (digital) sessions of the site that a member can join, with their booking status. */
    @GET("sessions/live")
    fun getLiveSessions(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.SessionInfo>>>

    /** The member's status for one content item (in My List, completed). */
    @GET("content/status")
    fun getContentStatus(
        @Query("clientID") clientID: String,
        @Query("contentID") contentID: String
    ): Call<NetworkResponse<com.solvilin.client.data.response.ContentStatusInfo>>

    /** The member's content lists; status (a ContentStatus value) names the list asked for. */
    @GET("content/list")
    fun getContentList(
        @Query("clientID") clientID: String,
        @Query("status") status: String
    ): Call<NetworkResponse<com.solvilin.client.data.response.ContentListInfo>>

    /** The studio's sites for the site picker; preferredlocation marks this member's favourites. */
    @GET("sites")
    fun getSites(@Query("clientID") clientID: String): Call<NetworkResponse<ArrayList<City>>>

    /**
     * Sends siteID and clientID, and each payload item decodes as BillingHistoryInfo. An HTTP
     * error status is not thrown: it arrives as a Response whose isSuccessful is false and whose
     * body is null.
     */
    @GET("billing/history")
    fun getBillingHistory(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<ArrayList<BillingHistoryInfo>>>

    /**
     * Takes the same parameters as getBillingHistory, with items decoded as VisitHistoryInfo. A
     * network or decoding failure, by contrast, reaches onFailure or makes execute throw, so
     * callers must handle both that and an unsuccessful Response.
     */
    @GET("visits/history")
    fun getVisitHistory(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<ArrayList<VisitHistoryInfo>>>

    /** The policies this member has accepted at the site. */
    @GET("policies/accepted")
    fun getAcceptedPolicies(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<ArrayList<Policies>>>

    /** The buddy accounts linked to this member. */
    @GET("buddies")
    fun getLinkedAccounts(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<ArrayList<LinkedAccountsInfo>>>

    /** The member's packages at the site; an empty packageType lists them all. */
    @GET("packages/my")
    fun getMyPackages(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("packageType") packageType: String
    ): Call<NetworkResponse<ArrayList<MyPackagesInfo>>>

    /** One of the member's packages (a subscription), with its status, credits and billing. */
    @GET("packages/subscription")
    fun getPackageDetail(
        @Query("packageSubscriptionID") packageSubscriptionID: String,
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<PackageDetailedInfo>>

    /** A package on sale, with its agreement and auto-renew settings. */
    @GET("packages/details")
    fun getBuyPackageDetail(
        @Query("packageID") packageID: String,
        @Query("siteID") siteID: String
    ): Call<NetworkResponse<PackageDetailedInfo>>

    /** The sites a shared package can be used at. */
    @GET("packages/sites")
    fun getSharedSites(@Query("packageID") packageID: String): Call<NetworkResponse<ArrayList<SharedSitesInfo>>>

    /** A membership's coming bills and credit allocations. */
    @GET("packages/membership")
    fun getPackageMembershipDetails(
        @Query("packageSubscriptionID") packageSubscriptionID: String,
        @Query("siteID") siteID: String
    ): Call<NetworkResponse<PackageMembershipDetailsInfo>>

    /** The packages on sale at the site; a sessionTypeID keeps those that pay for that session type. */
    @GET("packages")
    fun getBuyPackages(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("sessionTypeID") sessionTypeID: String
    ): Call<NetworkResponse<ArrayList<BuyPackagesInfo>>>

    /** The agreement of a package the member holds, to sign. */
    @GET("packages/agreement")
    fun getPackageAgreement(
        @Query("siteID") siteID: String,
        @Query("packageSubscriptionID") packageSubscriptionID: String
    ): Call<NetworkResponse<PackageAgreementInfo>>

    /** An agreement the member has signed. */
    @GET("packages/agreement/client")
    fun getClientPackageAgreement(
        @Query("siteID") siteID: String,
        @Query("agreementID") agreementID: String
    ): Call<NetworkResponse<PackageAgreementInfo>>

    /** The member's packages whose credits can pay for the session. */
    @GET("packages/credits")
    fun getValidCredits(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("sessionID") sessionID: String
    ): Call<NetworkResponse<ArrayList<ValidCredit>>>

    /** One page (from 0) of the member's heart-rate workouts, newest first. */
    @GET("accurofit/sessions")
    fun getAccuroFitSessionHistory(
        @Query("memberId") memberId: String,
        @Query("page") page: Int
    ): Call<NetworkResponse<AccuroFitSessionHistoryInfo>>

    /** The site's instructors, for the session filters. */
    @GET("instructors")
    fun getInstructorList(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.InstructorListInfo>>>

    /** The questions of the site's session feedback form. */
    @GET("feedback/questions")
    fun getFeedBackQuestions(
        @Query("siteID") siteID: String
    ): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.GetFeedBackQuestionsResponse>>>

    /** The dates of the session's series (same time and kind) that can be booked with it. */
    @GET("sessions/series")
    fun getMultipleBooking(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("sessionID") sessionID: String,
        @Query("sessionDate") sessionDate: String,
        @Query("startTime") startTime: String,
        @Query("sessionLocationType") sessionLocationType: String,
        @Query("timezone") timezone: String
    ): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.SessionSeriesInfo>>>

    /** The checkout summary of one thing to pay for, with the promo code and credits asked for. */
    @GET("payments/info")
    fun getPaymentInfo(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("checkoutID") checkoutID: String,
        @Query("paymentType") paymentType: String,
        @Query("accountCredit") accountCredit: String,
        @Query("promoCode") promoCode: String,
        @Query("instructorID") instructorID: String,
        @Query("sessionTime") sessionTime: String,
        @Query("sessionDate") sessionDate: String,
        @Query("checkoutAmount") checkoutAmount: String
    ): Call<NetworkResponse<PaymentInfo>>

    /** The member's saved payment methods, account credit and its recurring-use flag at a site. */
    @GET("billing")
    fun getBillingInformation(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<BillingInfo>>

    /** The address of the billing service's page where the member enters a card or bank account. */
    @GET("billing/token")
    fun getPaymentTokenPage(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<MessageInfo>>

    /**
     * The site's upcoming sessions of a kind ("class" or "workshop"); filters holds the chosen
     * sessionTemplates, rooms, sessionDayTime and sessionInstructors, each comma separated.
     */
    @GET("sessions")
    fun getSessions(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("sessionType") sessionType: String,
        @retrofit2.http.QueryMap filters: Map<String, String>
    ): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.SessionInfo>>>

    /** What the sessions can be filtered by: session types, rooms, instructors and favourite instructors. */
    @GET("sessions/filters")
    fun getSessionFilters(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<com.solvilin.client.data.response.SessionFiltersInfo>>

    /** One session with the member's (clientID's) booking of it. */
    @GET("sessions/detail")
    fun getSessionDetail(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("sessionID") sessionID: String,
        @Query("sessionDate") sessionDate: String
    ): Call<NetworkResponse<com.solvilin.client.data.response.SessionDetailInfo>>

    /** The member's upcoming bookings, own and for linked buddies. */
    @GET("bookings")
    fun getMyBookings(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String
    ): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.MyBookingInfo>>>

    /** The member's linked buddies with each one's booking status (buddyBookingStatus) for the session. */
    @GET("sessions/buddies")
    fun getSessionBuddies(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("sessionID") sessionID: String,
        @Query("sessionDate") sessionDate: String
    ): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.LinkedAccountsInfo>>>

    /** The policies the member has not yet accepted for the private session type (template). */
    @GET("private/policies")
    fun getPrivatePolicies(
        @Query("siteID") siteID: String,
        @Query("clientID") clientID: String,
        @Query("templateID") templateID: String
    ): Call<NetworkResponse<ArrayList<com.solvilin.client.data.response.SessionDetailPolicy>>>
}
