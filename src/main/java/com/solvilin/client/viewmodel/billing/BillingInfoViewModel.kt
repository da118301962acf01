/*
 * Loads and changes the member's billing at the site stored as the most recent one. Each public
 * method builds its request from the site and client ids read fresh from preferences. It sends the
 * request through send with the shared loading and error LiveData and posts a non-null result to
 * its own LiveData. A null result posts nothing, so observers keep the last value. The calls do
 * not depend on each other and may be made in any order.
 */
package com.solvilin.client.viewmodel.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.AccountBalancePreferenceInfo
import com.solvilin.client.data.response.BillingInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.RedeemGiftCardInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.send

/**
 * The member's billing at the current site: saved payment method, account credit and whether the
 * credit pays recurring bills; redeeming a gift card into the credit; and the billing service's
 * page where a card or bank account is added.
 */
class BillingInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)
    /**
     * Default preferences hold the ids that siteID and clientID read on every call, so a change of
     * the stored site takes effect on the next request.
     */
    private val prefs = PreferenceHelper.defaultPrefs(application)

    private val billingInfoData = MutableLiveData<BillingInfo>()
    val billingInfoLiveData: LiveData<BillingInfo> = billingInfoData
    private val accountBalancePreferenceInfoData = MutableLiveData<AccountBalancePreferenceInfo>()
    val accountBalancePreferenceInfoLiveData: LiveData<AccountBalancePreferenceInfo> = accountBalancePreferenceInfoData
    private val redeemGiftCardData = MutableLiveData<RedeemGiftCardInfo>()
    val redeemGiftCardLiveData: LiveData<RedeemGiftCardInfo> = redeemGiftCardData
    /**
     * Holds only the message text of the token page reply, not the whole response.
     */
    private val tokenPageData = MutableLiveData<String>()
    val tokenPageLiveData: LiveData<String> = tokenPageData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading
    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    /**
     * A missing preference becomes an empty string rather than null, so the requests always get a
     * string for both ids.
     */
    private fun siteID() = prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: ""
    private fun clientID() = prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""

    fun getBillingInformation() {
        getRepository.getBillingInformation(siteID(), clientID())
            .send(_isViewLoading, _onMessageError) { info -> info?.let { billingInfoData.value = it } }
    }

    fun postAccountBalancePreference(accountCreditRecurring: String) {
        // The preference goes to the server as the caller's string, unchanged, in one map with the
        // site and client ids.
        postRepository.postAccountBalancePreference(hashMapOf(
            "accountCreditRecurring" to accountCreditRecurring, "siteID" to siteID(), "clientID" to clientID()
        )).send(_isViewLoading, _onMessageError) { info -> info?.let { accountBalancePreferenceInfoData.value = it } }
    }

    fun redeemGiftCard(giftCardCode: String) {
        postRepository.redeemGiftCard(hashMapOf("giftCardCode" to giftCardCode, "siteID" to siteID(), "clientID" to clientID()))
            .send(_isViewLoading, _onMessageError) { info -> info?.let { redeemGiftCardData.value = it } }
    }

    /** siteID: the site whose billing gateway keeps the card (the checkout's, else the current one). */
    fun getPaymentTokenPage(siteID: String) {
        // An empty siteID falls back to the stored site: getPaymentTokenPage("") uses the recent
        // site and getPaymentTokenPage("12") uses site 12. A reply whose message is null posts
        // nothing.
        getRepository.getPaymentTokenPage(siteID.ifEmpty { siteID() }, clientID())
            .send(_isViewLoading, _onMessageError) { page -> page?.message?.let { tokenPageData.value = it } }
    }
}
