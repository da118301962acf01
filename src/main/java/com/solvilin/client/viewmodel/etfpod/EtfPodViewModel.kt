/*
 * Calls the heart-rate service's member, integration and history endpoints, keeping ids in the
 * default preferences and the first page of workout history in a local database. Member calls
 * report errors through memberError, which turns most failures into EtfPod errors; integration and
 * history calls report errors unchanged. Success handlers write preferences before publishing, so
 * observers can already read the new "etfMemberId" or "etfDeviceBleName". upDateMemberProfile and
 * getAccuroFitSessionHistory send the stored "etfMemberId", so they depend on an earlier
 * registration and otherwise send "". Cached workouts are stored as JSON and decoded back by
 * getDataList.
 */
package com.solvilin.client.viewmodel.etfpod

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.AccuroFitSessionDataInfo
import com.solvilin.client.data.response.AccuroFitSessionHistoryInfo
import com.solvilin.client.data.response.AddMemberInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.database.AccuroFitDatabase
import com.solvilin.client.database.entity.AccuroFitModel
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.viewmodel.send

/**
 * The member's heart-rate service: registering the member with a device ("etfMemberId"), saving
 * the device in the member's integrations ("etfDeviceBleName"), and the workout history, whose
 * first page is kept on the device.
 */
class EtfPodViewModel(application: Application) : AndroidViewModel(application) {

    private val postRepository: PostRepository = RepositoryProvider.providePostRepository(application)
    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val database = AccuroFitDatabase.getInstance(application)
    /**
     * A getter, so the preferences are looked up on every access instead of being held.
     */
    private val prefs get() = PreferenceHelper.defaultPrefs(getApplication())
    /**
     * Converts workouts to and from the JSON strings stored in AccuroFitModel.sessionData.
     */
    private val gson = Gson()

    private val _onAddMemberLiveData = MutableLiveData<AddMemberInfo>()
    val onAddMemberLiveData: LiveData<AddMemberInfo> = _onAddMemberLiveData
    private val _onUpdateClientIntegrationSuccess = MutableLiveData<String>()
    val onUpdateClientIntegrationSuccess: LiveData<String> = _onUpdateClientIntegrationSuccess
    private val _onUnLinkDeviceSuccess = MutableLiveData<String>()
    val onUnLinkDeviceSuccess: LiveData<String> = _onUnLinkDeviceSuccess
    private val _etfPodListSessionLiveData = MutableLiveData<AccuroFitSessionHistoryInfo?>()
    val etfPodListSessionLiveData: LiveData<AccuroFitSessionHistoryInfo?> = _etfPodListSessionLiveData
    private val _isViewLoading = MutableLiveData<Boolean>()
    fun isViewLoading(): LiveData<Boolean> = _isViewLoading
    /**
     * Changed only through setButtonEnable; no request handler touches it.
     */
    private val _isButtonEnable = MutableLiveData<Boolean>()
    fun isButtonEnable(): LiveData<Boolean> = _isButtonEnable
    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    /**
     * A refusal or no answer from the heart-rate service is reported as EtfPod (the screen offers
     * to go on without it); no connection and a stale session are reported as they are.
     */
    private val memberError = object : MutableLiveData<NetworkErrorInfo>() {
        // Any other error type keeps its message but arrives as EtfPod; for example, NoResponse
        // with message m becomes EtfPod with m. A null value is forwarded as null.
        override fun setValue(value: NetworkErrorInfo?) {
            _onMessageError.value = if (value == null || value.errorType == NetworkErrorType.NoInternetMessage.ordinal ||
                value.errorType == NetworkErrorType.ServerError.ordinal) value
            else NetworkErrorInfo(NetworkErrorType.EtfPod.ordinal, value.msg)
        }
    }

    fun setButtonEnable(enable: Boolean) {
        _isButtonEnable.value = enable
    }

    /**
     * Read on each call; when nothing is stored under "clientID", "" is sent.
     */
    private fun clientId() = prefs.getString("clientID", null) ?: ""

    /**
     * Every field is sent as a string, so a weight of 72 is sent as "72".
     */
    private fun memberFields(deviceName: String, dob: String, gender: String, weight: Int) = hashMapOf(
        "clientID" to clientId(), "deviceName" to deviceName, "dob" to dob, "gender" to gender, "weight" to weight.toString()
    )

    /** Registers the member with the device; the new member id is kept as "etfMemberId". */
    fun addNewMember(deviceName: String, dob: String, gender: String, weight: Int) =
        postRepository.addAccuroFitMember(memberFields(deviceName, dob, gender, weight)).send(_isViewLoading, memberError) {
            onMember(it)
        }

    /** Changes the registered member's device and profile. */
    fun upDateMemberProfile(deviceName: String, dob: String, gender: String, weight: Int) {
        val fields = memberFields(deviceName, dob, gender, weight)
        // The member id stored by onMember; "" when no member has been registered yet.
        fields["memberId"] = prefs.getString("etfMemberId", null) ?: ""
        postRepository.updateAccuroFitMember(fields).send(_isViewLoading, memberError) { onMember(it) }
    }

    private fun onMember(info: AddMemberInfo?) {
        // A null body changes nothing: no id is stored and nothing is published.
        val member = info ?: return
        // The id is stored as text, so it is read back with getString.
        prefs["etfMemberId"] = member.memberId.toString()
        _onAddMemberLiveData.value = member
    }

    /** Saves the device as the member's new integration. */
    fun updateClientIntegrations(deviceName: String, memberId: String) =
        postRepository.addClientIntegration(integrationFields(deviceName, memberId)).send(_isViewLoading, _onMessageError) {
            // Adding and patching end the same way: the device name is stored even when the
            // response carries no message.
            onIntegration(deviceName, it?.message)
        }

    /** Changes the device of the member's saved integration. */
    fun updateClientIntegrationsPatch(deviceName: String, memberId: String) =
        postRepository.updateClientIntegration(integrationFields(deviceName, memberId)).send(_isViewLoading, _onMessageError) {
            onIntegration(deviceName, it?.message)
        }

    private fun integrationFields(deviceName: String, memberId: String) =
        hashMapOf("clientID" to clientId(), "memberId" to memberId, "deviceName" to deviceName)

    private fun onIntegration(deviceName: String, message: String?) {
        prefs["etfDeviceBleName"] = deviceName
        // A missing message is published as "", so observers always receive a value.
        _onUpdateClientIntegrationSuccess.value = message ?: ""
    }

    /** Removes the member's device from the integration; the stored device name is cleared. */
    fun unLinkDevice() =
        postRepository.unLinkClientIntegration(hashMapOf("clientID" to clientId())).send(_isViewLoading, _onMessageError) {
            // An empty name is written under the key instead of removing it, so readers get ""
            // rather than their default.
            prefs["etfDeviceBleName"] = ""
            _onUnLinkDeviceSuccess.value = it?.message ?: ""
        }

    /**
     * One page of the member's workouts. The first page replaces the workouts kept on the device.
     */
    fun getAccuroFitSessionHistory(page: Int) =
        getRepository.getAccuroFitSessionHistory(prefs.getString("etfMemberId", null) ?: "", page)
            .send(_isViewLoading, _onMessageError) {
                // A null body is treated as an empty history, so page 0 then empties the cache.
                val history = it ?: AccuroFitSessionHistoryInfo()
                // Only page 0 replaces the cache: every row is deleted, then each session is
                // stored as its own JSON row. Later pages are only published.
                if (page == 0) {
                    database.deleteAll()
                    database.insertAll(history.list.map { session -> AccuroFitModel(sessionData = gson.toJson(session)) })
                }
                // Published after the database write, so an observer that reads the cache on page
                // 0 sees the new rows.
                _etfPodListSessionLiveData.value = history
            }

    /** The workouts kept on the device, oldest saved first (the server's order). */
    fun getDataListFromDataBase(onData: (List<AccuroFitModel>) -> Unit) = onData(database.getAll())

    /** The kept workouts from index [start] to [end], both included. */
    fun getDataList(start: Int, end: Int, records: ArrayList<AccuroFitModel>): ArrayList<AccuroFitSessionDataInfo> =
        ArrayList(records.subList(start, end + 1).map { gson.fromJson(it.sessionData, AccuroFitSessionDataInfo::class.java) })
}
