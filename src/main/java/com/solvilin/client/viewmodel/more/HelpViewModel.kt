/*
 * Loads the help screen's question-and-answer list for the site stored as the member's recent
 * site. getFaq reads that id from the default preferences and hands send the loading and error
 * LiveData with a callback that stores the list for faqLiveData. Here the loading flag and the
 * error are plain properties, not functions.
 */
package com.solvilin.client.viewmodel.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.FaqInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.send

/**
 * The help screen's questions and answers for the member's current site.
 */
class HelpViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val faqData = MutableLiveData<ArrayList<FaqInfo>>()
    val faqLiveData: LiveData<ArrayList<FaqInfo>> = faqData

    private val _faqViewLoading = MutableLiveData<Boolean>()
    val faqViewLoading: LiveData<Boolean> = _faqViewLoading

    private val _faqMessageError = MutableLiveData<NetworkErrorInfo>()
    val faqMessageError: LiveData<NetworkErrorInfo> = _faqMessageError

    fun getFaq() {
        val prefs = PreferenceHelper.defaultPrefs(getApplication())
        // Only the site id is sent; a missing one goes out as an empty string.
        getRepository.getFaq(prefs.getString(PrefConstants.RECENT_SITE_ID, null) ?: "")
            .send(_faqViewLoading, _faqMessageError) { faqData.value = it }
    }
}
