/*
 * Handles a package agreement in two ways. The two fetch methods load agreement text into one
 * LiveData, so the last reply wins, and postAgreement sends the signature and ids as a multipart
 * request. All three requests share one loading flag and one error LiveData. Null results are
 * dropped rather than published, so a LiveData keeps its previous value.
 */
package com.solvilin.client.viewmodel.packages

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.PackageAgreementInfo
import com.solvilin.client.data.response.SignatureInfo
import com.solvilin.client.viewmodel.sendForResponse
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * A package agreement: its text (to sign, or as signed), and the member's signature sent with it.
 */
class PkgAgreementViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)

    /**
     * This holds the server's reply to postAgreement; a null reply never reaches it.
     */
    private val signatureData = MutableLiveData<SignatureInfo>()
    fun isImageSuccessLiveData(): LiveData<SignatureInfo> = signatureData

    /**
     * Both fetch methods fill this; they differ only in the second id they send.
     */
    private val agreementData = MutableLiveData<PackageAgreementInfo>()
    fun isFetchAgreementSuccessLiveData(): LiveData<PackageAgreementInfo> = agreementData

    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    /** The agreement of a package the member holds. */
    fun fetchPackageAgreement(siteID: String, packageSubscriptionID: String) {
        getRepository.getPackageAgreement(siteID, packageSubscriptionID)
            .sendForResponse(_isViewLoading, _onMessageError) { it?.let { agreementData.value = it } }
    }

    /** An agreement the member has signed. */
    fun fetchClientPackageAgreement(siteID: String, agreementID: String) {
        getRepository.getClientPackageAgreement(siteID, agreementID)
            .sendForResponse(_isViewLoading, _onMessageError) { it?.let { agreementData.value = it } }
    }

    /** Sends the signature image (none when [signature] is null) for the package's agreement. */
    fun postAgreement(packageID: String, siteID: String, signature: File?, packageSubscriptionID: String) {
        // Each plain field is sent as its own text/plain part.
        val text = MediaType.parse("text/plain")
        // The parts go in the repository's order, with the signature first, which differs from
        // this method's parameter order.
        postRepository.postAgreement(
            signature?.let {
                // The file's own name is sent as the filename under the field "signature", typed
                // image/webp whatever the file holds. A null file sends no part at all.
                MultipartBody.Part.createFormData("signature", it.name, RequestBody.create(MediaType.parse("image/webp"), it))
            },
            RequestBody.create(text, packageID),
            RequestBody.create(text, siteID),
            RequestBody.create(text, packageSubscriptionID)
        ).sendForResponse(_isViewLoading, _onMessageError) { it?.let { signatureData.value = it } }
    }
}
