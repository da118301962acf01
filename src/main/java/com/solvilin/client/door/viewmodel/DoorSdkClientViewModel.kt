/*
 * Keeps the latest door SDK data in five LiveData holders so that observers can react to changes.
 * Each setter writes one holder through value, which LiveData allows only on the main thread.
 * updateOpenpathItems instead merges new entries into the list already stored. The holders are
 * created at construction and never reassigned in this class.
 */
package com.solvilin.client.door.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.norvevik.mobileaccesscore.OpenpathItem
import com.norvevik.mobileaccesscore.OpenpathItemState
import com.norvevik.mobileaccesscore.OpenpathLocationStatus
import com.norvevik.mobileaccesscore.OpenpathUserSettings

/**
 * Holds door SDK state for observers; each holder starts empty and the setters fill it.
 */
class DoorSdkClientViewModel(application: Application) :
    AndroidViewModel(application) {
        /**
         * Declared nullable, so every write goes through ?. or !!. A null holder would turn the ?.
         * writes into no-ops.
         */
        private var openpathItems: MutableLiveData<ArrayList<OpenpathItem>>? = MutableLiveData()
        private var openpathUserSettings: MutableLiveData<OpenpathUserSettings>? = MutableLiveData()
        private var openpathLocationStatus: MutableLiveData<OpenpathLocationStatus>? = MutableLiveData()
        private var isBluetoothEnabled: MutableLiveData<Boolean>? = MutableLiveData()
        private var itemState: MutableLiveData<OpenpathItemState>? = MutableLiveData()

        fun setOpenpathItems(openpathItems: ArrayList<OpenpathItem>) {
            this.openpathItems?.value = openpathItems
        }

        fun updateOpenpathItems(openpathItems: ArrayList<OpenpathItem>) {
            this.openpathItems?.let { items ->
                val value = items.value ?: return@let
                // Does nothing if the holder exists but has no list yet, since there is nothing
                // to replace.
                for (i in value.indices) {
                    // Replaces each stored entry whose id and type both match an incoming one;
                    // incoming entries with no match are not added. Example: stored [A(1,x),
                    // B(2,y)] and incoming [B'(2,y), C(3,z)] give [A, B']. If two incoming entries
                    // match the same slot, the later one wins.
                    for (j in openpathItems) {
                        if (value[i].id == j.id && value[i].type == j.type) {
                            value[i] = j
                        }
                    }
                }
                // The list was changed in place, so writing the same reference back is what makes
                // LiveData notify observers.
                this.openpathItems?.value = value
            }
        }

        fun setOpenpathUserSettings(userSettings: OpenpathUserSettings?) {
            userSettings?.let {
                // A null settings argument is ignored, leaving the previous value.
                this.openpathUserSettings?.value = userSettings
            }
        }

        fun setLocationStatus(locationStatus: OpenpathLocationStatus) {
            this.openpathLocationStatus?.value = locationStatus
        }

        fun setIsBluetoothEnabled(isBluetoothOn: Boolean, isBluetoothRestarting: Boolean) {
            this.isBluetoothEnabled?.value = isBluetoothOn
        }

        fun setItemState(itemState: OpenpathItemState?) {
            this.itemState!!.value = itemState
        }
}
