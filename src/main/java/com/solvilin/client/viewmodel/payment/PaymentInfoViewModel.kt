/*
 * Fetches the price breakdown for a checkout and posts a referral bonus. Both go through the
 * shared send helper with one loading flag and one error stream, so overlapping calls drive a
 * single indicator. showPaymentInfo takes the site, checkout and discount choices from the caller
 * but takes the client ID from saved preferences. Calling it again with a new promo code or credit
 * choice replaces the value in myPaymentLiveData.
 */
package com.solvilin.client.viewmodel.payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.send

/**
 * The checkout summary of the payment screen, asked again whenever a promo code or account credit
 * is applied or removed, and the referral bonus after a member's first payment.
 */
class PaymentInfoViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)
    private val prefs = PreferenceHelper.defaultPrefs(application)

    private val paymentData = MutableLiveData<PaymentInfo>()
    val myPaymentLiveData: LiveData<PaymentInfo> = paymentData

    private val addReferralSuccess = MutableLiveData<String>()
    val addReferralSuccessLiveData: LiveData<String> = addReferralSuccess

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    fun showPaymentInfo(
        siteID: String, checkoutID: String, paymentType: String, accountCredit: String, promoCode: String,
        instructorID: String, sessionTime: String, sessionDate: String, checkoutAmount: Double
    ) {
        // checkoutAmount is sent through Double.toString, so 20.0 goes out as "20.0" and
        // 10000000.0 as "1.0E7". A null summary leaves the previous one in place.
        getRepository.getPaymentInfo(
            siteID, prefs.getString(PrefConstants.CLIENT_ID, null) ?: "", checkoutID, paymentType, accountCredit,
            promoCode, instructorID, sessionTime, sessionDate, checkoutAmount.toString()
        ).send(_isViewLoading, _onMessageError) { info -> info?.let { paymentData.value = it } }
    }

    fun addReferralBonus(referralID: String, clientID: String) {
        // Unlike showPaymentInfo, the client ID here comes only from the caller, with no fallback
        // to the saved member. A missing message posts an empty string.
        postRepository.addReferralBonus(hashMapOf("referralID" to referralID, "clientID" to clientID))
            .send(_isViewLoading, _onMessageError) { addReferralSuccess.value = it?.message ?: "" }
    }
}
