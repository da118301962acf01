/*
 * Loads the country list and, for a chosen country, its states. Each goes through the shared send
 * helper into its own list LiveData. The two calls share one loading flag and one error stream, so
 * an error does not say which list failed. A null answer posts an empty list.
 */
package com.solvilin.client.viewmodel.start

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.CountryInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.StateInfo
import com.solvilin.client.viewmodel.send

/**
 * Countries and their states for the address form.
 */
class CountryStateViewModel(application: Application) : AndroidViewModel(application) {

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    private val countryListData = MutableLiveData<ArrayList<CountryInfo>>()
    val countryListLiveData: LiveData<ArrayList<CountryInfo>> = countryListData

    private val stateListData = MutableLiveData<ArrayList<StateInfo>>()
    val stateListLiveData: LiveData<ArrayList<StateInfo>> = stateListData

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    fun getCountryList() {
        getRepository.getCountryList().send(_isViewLoading, _onMessageError) { countryListData.value = it ?: ArrayList() }
    }

    fun getStateList(countryID: String) {
        // Calling again for another country replaces the states in full, so the list never mixes
        // states from two countries.
        getRepository.getStateList(countryID).send(_isViewLoading, _onMessageError) { stateListData.value = it ?: ArrayList() }
    }
}
