// Stand-in for the door-access SDK's entry point (the SDK provisions the phone as a door key with
// a door device and its server, neither of which can be had here): one instance that keeps which
// opals (door-access users) are provisioned on this phone.
package com.norvevik.mobileaccesscore

class OpenpathMobileAccessCore private constructor() {

    /** The opal ids provisioned on this phone. */
    private val provisioned = LinkedHashSet<String>()

    /** Removes one opal's provisioning from this phone, or every opal's when opalId is null. */
    fun unprovision(opalId: String?) {
        if (opalId == null) provisioned.clear() else provisioned.remove(opalId)
    }

    companion object {
        private val instance = OpenpathMobileAccessCore()

        @JvmStatic
        fun getInstance(): OpenpathMobileAccessCore = instance
    }
}
